/*
 * Shows a dialog where the user types a printer IP address and port, checks both when the OK
 * button is pressed, and hands valid values to an OnAddDeviceListener before closing; on invalid
 * input it shows a toast and stays open.
 */
package com.prideza.sdk2;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import java.util.regex.Pattern;

public class AddDeviceDialog extends AlertDialog implements android.view.View.OnClickListener {
    public OnAddDeviceListener listener;
    public EditText ipEditText;
    public EditText portEditText;

    public AddDeviceDialog(Context context, String ip, int port) {
        super(context);

        View root = LayoutInflater.from(context).inflate(R.layout.psdk_dialog_add_device, null, false);
        ipEditText = (EditText) root.findViewById(R.id.et_ip);
        portEditText = (EditText) root.findViewById(R.id.et_port);
        root.findViewById(R.id.btn_ok).setOnClickListener(this);
        setView(root);
    }

    public AddDeviceDialog setListener(OnAddDeviceListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onClick(View v) {


        String ipString = ipEditText.getText().toString().trim();
        int port;
        try {
            // An empty or non-numeric port, such as "" or "91a", falls back to 9100 instead of
            // failing.
            port = Integer.parseInt(portEditText.getText().toString().trim());
        } catch (Exception e) {
            port = 9100;
        }
        boolean verifyIp = ipString.length() > 0 && Pattern.matches("((2[0-4]\\d|25[0-5]|[01]?\\d\\d?)\\.){3}(2[0-4]\\d|25[0-5]|[01]?\\d\\d?)", ipString);
        boolean verifyPort = port > 0 && port < 65536;
        if (!verifyIp) {
            Toast.makeText(getContext(), R.string.prompt_invalid_ip, Toast.LENGTH_SHORT).show();
            return;
        } else if (!verifyPort) {
            Toast.makeText(getContext(), String.format(getContext().getString(R.string.prompt_invalid_ip_port), "1", "65535"), Toast.LENGTH_SHORT).show();
            return;
        } else if (listener != null) {
            listener.onAddDevice(ipString, port);
        }
        // Reached only when both checks pass; the dialog closes even when no listener is set.
        this.dismiss();
    }

    public interface OnAddDeviceListener {
        void onAddDevice(String address, int port);
    }
}
