/*
 * Holds six int counters for a printer and moves them between processes as an Android Parcelable.
 * writeToParcel writes them in field order, and the Parcel constructor, reached through CREATOR,
 * reads them back in that same order.
 */
package com.lanrolor.hcdpos.printer;

import android.os.Parcel;
import android.os.Parcelable;

public class PrinterExtraData implements Parcelable {
	private int printerNum;
	private int printerLength;
	private int cutterNum;
	private int cutterExcNum;
	private int tempExcNum;
	private int coverExcNum;

	public PrinterExtraData(int printerNum, int printerLength, int cutterNum, int cutterExcNum, int tempExcNum, int coverExcNum) {
		this.printerNum = printerNum;
		this.printerLength = printerLength;
		this.cutterNum = cutterNum;
		this.cutterExcNum = cutterExcNum;
		this.tempExcNum = tempExcNum;
		this.coverExcNum = coverExcNum;
	}
	
	/**
	 * Leaves every counter at 0 for the setters to fill.
	 */
	public PrinterExtraData() {
	}

	@Override
	public int describeContents() {
		// 0 means the parcel carries no file descriptors.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int i) {
		// Parcels store values by position, not by name, so this write order must match the read
		// order in the Parcel constructor exactly. A new field has to be added at the same
		// position in both.
		parcel.writeInt(printerNum);
		parcel.writeInt(printerLength);
		parcel.writeInt(cutterNum);
		parcel.writeInt(cutterExcNum);
		parcel.writeInt(tempExcNum);
		parcel.writeInt(coverExcNum);
	}

	protected PrinterExtraData(Parcel parcel) {
		printerNum = parcel.readInt();
		printerLength = parcel.readInt();
		cutterNum = parcel.readInt();
		cutterExcNum = parcel.readInt();
		tempExcNum = parcel.readInt();
		coverExcNum = parcel.readInt();
	}

	/**
	 * Android finds this static field by name to rebuild instances from a parcel. newArray only
	 * allocates, so every slot starts as null.
	 */
	public static final Parcelable.Creator<PrinterExtraData> CREATOR = new Parcelable.Creator<PrinterExtraData>() {
		@Override
		public PrinterExtraData createFromParcel(Parcel parcel) {
			return new PrinterExtraData(parcel);
		}

		@Override
		public PrinterExtraData[] newArray(int i) {
			return new PrinterExtraData[i];
		}
	};

	public int getPrinterNum() {
		return printerNum;
	}

	public void setPrinterNum(int printerNum) {
		this.printerNum = printerNum;
	}

	public int getPrinterLength() {
		return printerLength;
	}

	public void setPrinterLength(int printerLength) {
		this.printerLength = printerLength;
	}

	public int getCutterNum() {
		return cutterNum;
	}

	public void setCutterNum(int cutterNum) {
		this.cutterNum = cutterNum;
	}

	public int getCutterExcNum() {
		return cutterExcNum;
	}

	public void setCutterExcNum(int cutterExcNum) {
		this.cutterExcNum = cutterExcNum;
	}

	public int getTempExcNum() {
		return tempExcNum;
	}

	public void setTempExcNum(int tempExcNum) {
		this.tempExcNum = tempExcNum;
	}

	public int getCoverExcNum() {
		return coverExcNum;
	}

	public void setCoverExcNum(int coverExcNum) {
		this.coverExcNum = coverExcNum;
	}
}
