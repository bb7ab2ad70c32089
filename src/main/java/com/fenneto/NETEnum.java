/*
 * Finds network printers by broadcasting UDP search packets and reading the replies.
 * NetsearchDevice runs searchPort once per search type and merges the two result sets, skipping
 * second-search entries whose MAC the first search already found. searchPort sends one packet,
 * then parses replies into SearchPortInfo objects until a timeout, an empty reply, the limit or a
 * repeated MAC. sameMAC is the shared test for both deduplication steps.
 */
package com.fenneto;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.Socket;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;

public class NETEnum {
	public static final int SEARCHTIOMEOUT = 8000;

	// 搜索端口最大数量
	public static final int printer_num_max = 20;

	// where the search packets (UDP 3000) go; a setting may point it elsewhere
	public static String broadcastAddress = "255.255.255.255";

	protected Socket mSocket = null;

	/**
	 * Appends each printer as "name|IP@" to array[0], which should already hold a string, and
	 * returns the count, at most printer_num_max. Example: search one finds P1 and P2, and search
	 * two finds P2 again (same MAC) and P3, so three entries are appended and 3 is returned.
	 */
	public int NetsearchDevice(String[] array) {
		int printer_num = 0, printer_num1 = 0;
		boolean isrepeat;
		Map<String, String> addressMap = new HashMap<String, String>();
		SearchPortInfo[] printer_portinfo = new SearchPortInfo[printer_num_max];
		SearchPortInfo[] printer_portinfo1 = new SearchPortInfo[printer_num_max];

		for (int i = 0; i < printer_num_max; i++) {
			printer_portinfo[i] = new SearchPortInfo();
			printer_portinfo1[i] = new SearchPortInfo();
		}

		printer_num = searchPort(printer_portinfo, printer_num_max, 1);
		printer_num1 = searchPort(printer_portinfo1, printer_num_max, 2);

		for (int i = 0; i < printer_num; i++) {
			// 数据结果存储在map里面,key为ip，value为打印机名字;
			addressMap.put(printer_portinfo[i].GetIPAddress(),
					printer_portinfo[i].GetPrtName());

			array[0] += printer_portinfo[i].GetPrtName() + "|"
					+ printer_portinfo[i].GetIPAddress() + "@";
		}

		if (printer_num >= printer_num_max) {
			return printer_num;
		}

		isrepeat = false;
		for (int i = 0; i < printer_num1; i++) {
			isrepeat = false;
			for (int j = 0; j < printer_num; j++) {
				isrepeat = sameMAC(printer_portinfo[j].GetMACAddress(),
						printer_portinfo1[i].GetMACAddress());
				if (isrepeat)
					break;
			}

			if (isrepeat == false) {
				printer_num++;
				addressMap.put(printer_portinfo1[i].GetIPAddress(),
						printer_portinfo1[i].GetPrtName());
				array[0] = array[0] + printer_portinfo1[i].GetPrtName() + "|"
						+ printer_portinfo1[i].GetIPAddress() + "@";

				if (printer_num >= printer_num_max) {
					break;
				}
			}
		}

		return printer_num;
	}

	/**
	 * Fills Prtinfo from index 0 and returns how many entries were filled; every setup failure
	 * returns 0. synchronized keeps two searches on one instance from interleaving.
	 */
	private synchronized int searchPort(SearchPortInfo[] Prtinfo,
			int limit_num, int search_type) {
		boolean repeat = false;
		int Prtcount = 0;
		DatagramSocket dataSocket = null;

		// 建立套接字
		try {
			dataSocket = new DatagramSocket();
		} catch (SocketException e1) {
			e1.printStackTrace();
			return 0;
		}

		String sendString = null;
		if (search_type == 1) {
			sendString = new String("BG");
		} else if (search_type == 2) {
			sendString = new String("B[]G");
		} else {
			return 0;
		}

		byte[] ensend1 = sendString.getBytes();
		InetAddress address1 = null;
		try {
			address1 = InetAddress.getByName(broadcastAddress);
		} catch (UnknownHostException e) {
			e.printStackTrace();
			dataSocket.close();
			return 0;
		}

		int UDP_PORT = 3000;
		DatagramPacket datasend = new DatagramPacket(ensend1, ensend1.length,
				address1, UDP_PORT);

		try {
			dataSocket.send(datasend);
		} catch (IOException e) {
			e.printStackTrace();
			return 0;
		}

		byte[] time = new byte[1024];
		DatagramPacket timet = new DatagramPacket(time, time.length);

		try {
			// A receive that waits 3000 ms with no reply throws an IOException, and that simply
			// ends the loop.
			dataSocket.setSoTimeout(3000);
		} catch (SocketException e) {
			e.printStackTrace();
			return 0;
		}

		do {
			try {
				dataSocket.receive(timet);
			} catch (IOException e) {
				e.printStackTrace();
				break;
			}

			if (timet.getLength() == 0)
				break;

			String timestr = new String(time, 0, timet.getLength());
			char[] tmpstring = timestr.toCharArray();
			if (timestr.length() < 1)
				break;

			Prtinfo[Prtcount].SetAllinfo(timestr);

			String strIP = "IP:";
			int tmpIP = timestr.indexOf(strIP);
			// Each field runs from just after its tag (3, 11 or 4 characters) to the next ';'.
			// Example: "IP:X;DEVICENAME:P1;MAC:M1;" yields X, P1 and M1; a missing tag, or one
			// with no ';' after it, leaves that field null.
			for (int j = tmpIP; tmpIP >= 0 && j < tmpstring.length; j++) {
				if (tmpstring[j] == ';') {
					Prtinfo[Prtcount].SetIPAddress(timestr.substring(
							tmpIP + 3, j));
					break;
				}
			}
			strIP = "DEVICENAME:";
			tmpIP = timestr.indexOf(strIP);
			for (int j = tmpIP; tmpIP >= 0 && j < tmpstring.length; j++) {
				if (tmpstring[j] == ';') {
					Prtinfo[Prtcount].SetPrtName(timestr.substring(
							tmpIP + 11, j));
					break;
				}
			}
			strIP = "MAC:";
			tmpIP = timestr.indexOf(strIP);
			for (int j = tmpIP; tmpIP >= 0 && j < tmpstring.length; j++) {
				if (tmpstring[j] == ';') {
					Prtinfo[Prtcount]
							.SetMACAddress(timestr.substring(tmpIP + 4, j));
					break;
				}
			}

			Prtcount++;
			// This check comes before the repeat scan, so no reply is ever written past
			// Prtinfo[limit_num - 1].
			if (Prtcount >= limit_num)
				break;

			for (int i = 0; i < Prtcount - 1; i++) {
				repeat = sameMAC(Prtinfo[i].GetMACAddress(),
						Prtinfo[Prtcount - 1].GetMACAddress());
				if (repeat == true)
					break;
			}
		} while (!repeat);

		dataSocket.close();

		return Prtcount;
	}

	/**
	 * A null first MAC never matches, so replies without a MAC are never treated as duplicates.
	 */
	private static boolean sameMAC(String a, String b) {
		return a != null && a.equals(b);
	}
}
