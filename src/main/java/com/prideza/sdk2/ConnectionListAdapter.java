/*
 * Adapter that shows a list of ConnectParams in a view, one text row per entry, labelled by
 * connection type and address. Rows are inflated once and then reused: each row caches its
 * TextView in its tag. addItem appends an entry and notifies the view so it redraws.
 */
package com.prideza.sdk2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class ConnectionListAdapter extends BaseAdapter {
    /**
     * Backing list, also handed out by getItems; changes made through that list are not shown
     * until the view is notified, and in this class only addItem does that.
     */
    public List<ConnectParams> items = new ArrayList<>();

    @Override
    public ConnectParams getItem(int position) {
        return items.get(position);
    }

    public List<ConnectParams> getItems() {
        return items;
    }

    public void addItem(ConnectParams params) {
        items.add(params);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items == null? 0 : items.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView;
        // A freshly inflated row stores its TextView as its tag, so a recycled row skips the
        // findViewById lookup.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.psdk_widget_text_item, parent, false);
            textView = (TextView) convertView.findViewById(R.id.text);
            convertView.setTag(textView);
        } else {
            textView = (TextView) convertView.getTag();
        }

        String address = "";
        // The label prefix comes from the connect_method string array by fixed index; both USB
        // types share index 1, and a type not listed leaves the text empty.
        String[] types = parent.getContext().getResources().getStringArray(R.array.connect_method);
        switch (getItem(position).getType()) {
            case WIFI:
                address = types[3]+":"+getItem(position).getAddress();
                break;
            case BLUETOOTH:
                address = types[0]+":"+getItem(position).getAddress();
                break;
            case USB_ACCESSORY:
            case USB_DEVICE:
                address = types[1]+":"+getItem(position).getAddress();
                break;
            case SERIAL_PORT:
                address = types[2]+":"+getItem(position).getAddress();
                break;
        }

        textView.setText(address);

        return convertView;
    }
}
