package com.melbelia.muslimcalendar.prayertimes.qiblacompass;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in for the three web services the app calls (string resources place_url, locationurl and
 * timezone_url): place search, geocoding and time zone, answered from the small table of cities
 * in cities.csv beside this file. Start it from the project folder with
 * {@code java stubs/server/PlaceServer.java}; tests call {@link #start()}.
 *   /place?input=TEXT     {"predictions":[{"description":"City, Country"}]}, cities whose name holds TEXT
 *   /geocode?address=A    {"results":[{"geometry":{"location":{"lat":..,"lng":..}}}]}, empty when A is unknown
 *   /timezone?location=LAT,LNG   {"timeZoneId":".."} of the nearest city
 */
public class PlaceServer {

    public static final int PORT = 8765;
    static final String DATA = "stubs/server/cities.csv";
    private static HttpServer server;

    public static void main(String[] args) throws IOException {
        start();
        System.out.println("PlaceServer on http://127.0.0.1:" + PORT + "/");
    }

    /** Starts the server once; a second call, or a server already on the port, is left as is. */
    public static synchronized void start() throws IOException {
        if (server != null) {
            return;
        }
        List<String[]> cities = new ArrayList<>();
        for (String line : Files.readAllLines(Paths.get(DATA), StandardCharsets.UTF_8)) {
            if (!line.isEmpty() && !line.startsWith("#")) {
                cities.add(line.split(","));
            }
        }
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        } catch (BindException e) {
            return;
        }
        server.createContext("/place", exchange -> reply(exchange, places(cities, query(exchange).get("input"))));
        server.createContext("/geocode", exchange -> reply(exchange, geocode(cities, query(exchange).get("address"))));
        server.createContext("/timezone", exchange -> reply(exchange, timeZone(cities, query(exchange).get("location"))));
        server.start();
    }

    static String places(List<String[]> cities, String input) {
        StringBuilder json = new StringBuilder("{\"predictions\":[");
        String text = input == null ? "" : input.trim().toLowerCase(Locale.ROOT);
        for (String[] city : cities) {
            if (!text.isEmpty() && city[0].toLowerCase(Locale.ROOT).contains(text)) {
                json.append(json.charAt(json.length() - 1) == '[' ? "" : ",")
                        .append("{\"description\":\"").append(quote(city[0] + ", " + city[1])).append("\"}");
            }
        }
        return json.append("]}").toString();
    }

    static String geocode(List<String[]> cities, String address) {
        for (String[] city : cities) {
            if ((city[0] + ", " + city[1]).equalsIgnoreCase(address == null ? "" : address.trim())) {
                return "{\"results\":[{\"geometry\":{\"location\":{\"lat\":" + city[2] + ",\"lng\":" + city[3] + "}}}]}";
            }
        }
        return "{\"results\":[]}";
    }

    static String timeZone(List<String[]> cities, String location) {
        String[] parts = location == null ? new String[0] : location.split(",");
        if (parts.length != 2) {
            return "{\"status\":\"INVALID_REQUEST\"}";
        }
        // The zone is simply that of the table city at the smallest haversine angle, so any point,
        // even far from every listed city, gets that city's zone.
        double lat = Double.parseDouble(parts[0]), lng = Double.parseDouble(parts[1]);
        String[] nearest = null;
        double best = Double.MAX_VALUE;
        for (String[] city : cities) {
            double distance = distance(lat, lng, Double.parseDouble(city[2]), Double.parseDouble(city[3]));
            if (distance < best) {
                best = distance;
                nearest = city;
            }
        }
        return "{\"timeZoneId\":\"" + quote(nearest[4]) + "\"}";
    }

    /** Central angle between two places (haversine), in radians. */
    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double a = Math.pow(Math.sin(Math.toRadians(lat2 - lat1) / 2), 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(Math.toRadians(lng2 - lng1) / 2), 2);
        return 2 * Math.asin(Math.sqrt(a));
    }

    static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> values = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                values.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return values;
    }

    static String quote(String text) {
        return text.replace("\\", "\\\\").replace("\"", "\\\"");
    }

    static void reply(HttpExchange exchange, String json) throws IOException {
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
