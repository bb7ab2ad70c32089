/*
 * Holds one reply from the network search: the raw reply text plus the printer name, IP and MAC
 * parsed from it. Fields stay null until set, and a null MAC never counts as a duplicate.
 */
package com.fenneto;

public class SearchPortInfo {

	private String Allinfo;
	private String Prt_name;// 打印机名字
	private String IP_address;// ip地址
	private String MAC_address;// mac地址

	public void SetAllinfo(String Allinfo) {
		this.Allinfo = Allinfo;
	}

	public void SetPrtName(String strPrtName) {
		this.Prt_name = strPrtName;
	}

	public void SetIPAddress(String strIP) {
		this.IP_address = strIP;
	}

	public void SetMACAddress(String strMAC) {
		this.MAC_address = strMAC;
	}

	public String GetAllinfo() {
		return Allinfo;
	}

	public String GetPrtName() {
		return Prt_name;
	}

	public String GetIPAddress() {
		return IP_address;
	}

	public String GetMACAddress() {
		return MAC_address;
	}
}
