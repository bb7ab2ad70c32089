/*
 * Builds an alert dialog for editing a device's IP address, gateway and netmask. It shows the
 * phone's own Wi-Fi IPv4 address, fills the fields from local network values and then from the
 * given NetworkConfig, and on OK passes the listener a new NetworkConfig with the original MAC and
 * port plus the edited values.
 */
package com.prideza.sdk2;

import android.app.AlertDialog;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

/** 设置ip对话框 */
public class SetIpDialog extends AlertDialog {

  public SetIpDialog(Context context, final NetworkConfig config,
      final IpSetListener listener) {
    super(context);

    View contentView =
        LayoutInflater.from(context).inflate(R.layout.psdk_dialog_set_ip, null, false);

    //获取本地IPv4地址
    final String myIpAddress = getLocalIp(context);

    TextView tvMyIp = (TextView) contentView.findViewById(R.id.tv_my_ip);
    final EditText et_ip = (EditText) contentView.findViewById(R.id.et_ip);
    final EditText et_gateway = (EditText) contentView.findViewById(R.id.et_gateway);
    final EditText et_netmask = (EditText) contentView.findViewById(R.id.et_netmask);

    tvMyIp.setText(
        String.format(context.getString(R.string.my_ip_address), myIpAddress));

    // Proposes the phone's address with its last octet plus one, so a last octet of 20 becomes 21;
    // if parsing fails the phone's address itself is used.
    try {
      String ipPrefix = myIpAddress.substring(0, myIpAddress.lastIndexOf("."));
      String ipSuffix = myIpAddress.substring(myIpAddress.lastIndexOf(".") + 1);

      String myIp = ipPrefix + "." + (Integer.valueOf(ipSuffix) + 1);
      et_ip.setText(myIp);
    } catch (Exception e) {
      e.printStackTrace();
      et_ip.setText(myIpAddress);
    }

    et_gateway.setText(NetworkUtils.getGateway(context));
    et_netmask.setText(NetworkUtils.getNetmask(context));

    // These calls replace the values set above, so the fields end up showing the config's values.
    et_ip.setText(config.getIp());
    et_gateway.setText(config.getGateway());
    et_netmask.setText(config.getNetmask());

    contentView.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        try {
          // The dialog is dismissed before the fields are read; the text is trimmed and passed on
          // as entered.
          dismiss();
          String newIp = et_ip.getText().toString().trim();
          String gateway = et_gateway.getText().toString().trim();
          String netmask = et_netmask.getText().toString().trim();
          if (listener != null) {
            // MAC and port come from the original config; only IP, gateway and netmask reflect the
            // user's edits.
            listener.onIpSet(new NetworkConfig(config.getMac(), newIp, config.getPort(), gateway,
                netmask));
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    });

    contentView.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        cancel();
      }
    });

    setView(contentView);
  }

  public String getLocalIp(Context context) {
    /** wifi管理器 */
    WifiManager wifiManager =
        (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
    /** Wifi连接信息 */
    WifiInfo wifiInfo = wifiManager.getConnectionInfo();

    // WifiInfo holds the IPv4 address as an int with the first octet in the lowest byte, so the
    // shifts read bytes from low to high to build dotted form.
    return (wifiInfo.getIpAddress() & 0xff)
        + "."
        + ((wifiInfo.getIpAddress() >> 8) & 0xff)
        + "."
        + ((wifiInfo.getIpAddress() >> 16) & 0xff)
        + "."
        + ((wifiInfo.getIpAddress() >> 24) & 0xff);
  }

  public interface IpSetListener {
    /** 处理设置后的新ip地址 */
    void onIpSet(NetworkConfig networkConfig);
  }
}
