/*
 * Backs an AdapterView with a list of address strings, splitting each address at its first comma
 * into two lines. getView inflates a new pickuplocation_adapter row on every call and fills its
 * two text views. An address with no comma goes whole on the first line, and the second line is
 * hidden.
 */
package com.melbelia.muslimcalendar.prayertimes.qiblacompass.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melbelia.muslimcalendar.prayertimes.qiblacompass.R;

import java.util.ArrayList;
import java.util.List;

public class PickupLocationAdapter extends BaseAdapter {

    private List<String> arr_address = new ArrayList<>();
    Context context;

    /**
     * The given list replaces the empty one from the field initializer and is kept by reference.
     */
    public PickupLocationAdapter(Context context, ArrayList<String> arr_address) {
        this.context = context;
        this.arr_address = arr_address;
    }

    @Override
    public int getCount() {
        return arr_address.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View row = null;
        TextView txt_address1, txt_address2;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        row = inflater.inflate(R.layout.pickuplocation_adapter, null);
        txt_address1 = row.findViewById(R.id.pladapter_address1);
        txt_address2 = row.findViewById(R.id.pladapter_address2);

        // For a position past the end of the list, the row is returned with its layout's default
        // text.
        if (arr_address.size() > position) {
            String address;
            address = arr_address.get(position);
            try {
                txt_address2.setVisibility(View.VISIBLE);
                String address1, address2;
                // For "A, B, C", address1 is "A" and address2 is " B, C", which is trimmed to "B,
                // C"; only the first comma splits, and later commas stay on the second line. With
                // no comma, indexOf returns -1, so substring throws
                // StringIndexOutOfBoundsException and control passes to the catch.
                address1 = address.substring(0, address.indexOf(","));
                address2 = address.substring(address.indexOf(",") + 1, address.length());
                txt_address1.setText(address1);
                txt_address2.setText(address2.trim());
            } catch (Exception e) {
                // no comma in the address: show it whole on the first line
                txt_address1.setText(address);
                txt_address2.setVisibility(View.GONE);
            }

        }
        return row;
    }
}
