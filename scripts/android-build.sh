#!/usr/bin/env bash
# Build steps Maven has no plugin for: unpack the AARs, put their classes on the class path and
# package the resources (R.java and the resource table) with Debian's aapt.
#   android-build.sh unpack  <aar-dir>               unzip each AAR into <aar-dir>/<name>/
#   android-build.sh classes <aar-dir> <classes-dir> unzip their classes.jar and libs/*.jar there
#   android-build.sh aapt    <aar-dir> <target-dir>  R.java into <target>/generated-sources/r,
#                                                     the table into <target>/resources.ap_
set -euo pipefail
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

unpack() {
    for aar in "$1"/*.aar; do
        [ -e "$aar" ] || continue
        dir="${aar%.aar}"
        rm -rf "$dir" && mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
    done
}

classes() {
    mkdir -p "$2"
    for dir in "$1"/*/; do
        for jar in "$dir"classes.jar "$dir"libs/*.jar; do
            [ -e "$jar" ] && unzip -q -o "$jar" -d "$2"
        done
    done
    return 0
}

# Every resource type gets a fixed type id, so that androidx.cardview's R.java (kept in the
# sources) matches the table: its attr, color, dimen and style ids are pinned as they stand.
public_xml() {
    local table="$1" out="$2"
    mkdir -p "$(dirname "$out")"
    {
        echo '<?xml version="1.0" encoding="utf-8"?>'
        echo '<resources>'
        awk '/class [a-z]+ \{/ { type = $5 }
             type != "styleable" && /public static final int [A-Za-z_]+ = [0-9]+;/ {
                 gsub(/;/, "", $7); if (type == "style") gsub(/_/, ".", $5); printf "    <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", type, $5, $7 }' \
            src/main/java/androidx/cardview/R.java
        aapt dump resources "$table" | sed -n 's/.*spec resource 0x[0-9a-f]* [^:]*:\([a-z]*\)\/\([^:]*\):.*/\1 \2/p' |
            awk '!seen[$1]++ && $1 !~ /^(attr|color|dimen|style)$/ { print }' |
            awk 'BEGIN { id = 5 }
                 { while (id == 6 || id == 7 || id == 19) id++
                   printf "    <public type=\"%s\" name=\"%s\" id=\"0x7f%02x0000\"/>\n", $1, $2, id++ }'
        echo '</resources>'
    } > "$out"
}

package_resources() {
    local aars="$1" target="$2" res=(-S src/main/res) pkgs=()
    for dir in "$aars"/*/; do
        [ -d "${dir}res" ] && res+=(-S "${dir}res")
        if [ -s "${dir}R.txt" ]; then
            pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "${dir}AndroidManifest.xml" | head -1)
            [ "$pkg" != androidx.cardview ] && pkgs+=("$pkg")
        fi
    done
    local common=(package -f --auto-add-overlay -M src/main/AndroidManifest.xml -I "$FRAMEWORK")
    [ -d src/main/assets ] && common+=(-A src/main/assets)
    aapt "${common[@]}" "${res[@]}" -F "$target/resources-pass1.ap_"
    public_xml "$target/resources-pass1.ap_" "$target/public-res/values/public.xml"
    rm -rf "$target/generated-sources/r" && mkdir -p "$target/generated-sources/r"
    aapt "${common[@]}" -S "$target/public-res" "${res[@]}" -m -J "$target/generated-sources/r" \
        --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F "$target/resources.ap_"
}

case "$1" in
    unpack) unpack "$2" ;;
    classes) classes "$2" "$3" ;;
    aapt) package_resources "$2" "$3" ;;
esac
