/*
 * Implements the Printer interface on a galmedex PrinterInstance. Receipt calls become the SDK's
 * text, table, barcode and image commands, and label calls become TSPL commands. One shared object
 * is kept, and every getInstance call rebinds it to the printer passed in, so callers share
 * whichever printer was given last. Alignment (setting 8), character multiple and bold (setting 9)
 * stay on the printer between calls, so text methods set them again before each line. Table
 * methods pad rows to four cells and join them with ";" for the SDK Table. Static helpers print
 * sample output or reshape bitmaps.
 */
package com.talvilia.cashpos.print.mht;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ThumbnailUtils;

import com.blankj.utilcode.util.LogUtils;
import com.talvilia.cashpos.R;
import com.talvilia.cashpos.print.Align;
import com.talvilia.cashpos.print.Bold;
import com.talvilia.cashpos.print.DishData;
import com.talvilia.cashpos.print.DishVo;
import com.talvilia.cashpos.print.Fontsize;
import com.talvilia.cashpos.print.MeituanTagReceipt;
import com.talvilia.cashpos.print.Printer;
import com.talvilia.cashpos.print.TagReceipt;
import com.galmedex.print.sdk.Barcode;
import com.galmedex.print.sdk.PrinterInstance;
import com.galmedex.print.sdk.Table;
import com.galmedex.print.sdk.TsplCommand;

import java.util.ArrayList;
import java.util.List;

public class MhtPrintUtils implements Printer {

	private PrinterInstance mPrinter;
	private static MhtPrintUtils instance;
	private static final String TAG = "PRINT";

	private MhtPrintUtils(PrinterInstance ins) {
		this.mPrinter = ins;
	}

	public static MhtPrintUtils getInstance(PrinterInstance ins) {
		if (instance == null)
			synchronized (MhtPrintUtils.class) {
				if (instance == null)
					instance = new MhtPrintUtils(ins);
			}
		// The printer is rebound even when the object already exists, so an older reference now
		// prints through the newest printer.
		instance.setPrinter(ins);
		return instance;
	}

	private void setPrinter(PrinterInstance printer) {
		this.mPrinter = printer;
	}


	@Override
	public void printBlank() {
		mPrinter.printText("\n");
	}

	@Override
	public void printLine() {
		// Resets to normal size so the rule does not take the enlarged size left by an earlier
		// printText call.
		mPrinter.setCharacterMultiple(0x00, 0x00);
		mPrinter.printText("-------------------------------\n");
	}

	@Override
	public void printText(String text, Align align, Fontsize fontsize, Bold bold) {
		// Empty text prints nothing, not even a blank line. Null text throws here.
		if (text.isEmpty()) return;
		// 8: 对齐方式, 0 左 / 1 中 / 2 右
		switch (align) {
			case left:mPrinter.setPrinter(8, 0);break;
			case right: mPrinter.setPrinter(8, 2);break;
			case center: mPrinter.setPrinter(8, 1);break;
		}
		// Any size other than normal uses the one enlarged multiple.
		if (fontsize == Fontsize.normal) {
			mPrinter.setCharacterMultiple(0x00, 0x00);
		} else {
			// 字体放大
			mPrinter.setCharacterMultiple(0x01, 0x01);
		}
		int value = (bold == Bold.normal) ? 0 : 1;
		// 9: 加粗
		mPrinter.setPrinter(9, value);
		// Only the print itself is guarded. A failure while changing the settings above still
		// propagates.
		try {
			mPrinter.printText(text+"\n");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void printTextKeyValue(String key, String value, Align align, Fontsize fontsize) {
		// When the value is null, empty or the literal text "null", the key is left out too and no
		// settings change.
		if(value != null && !value.equals("") && !value.equals("null"))
		{
			switch (align) {
				case left:mPrinter.setPrinter(8, 0);break;
				case right: mPrinter.setPrinter(8, 2);break;
				case center: mPrinter.setPrinter(8, 1);break;
			}
			if (fontsize == Fontsize.normal) {
				mPrinter.setCharacterMultiple(0x00, 0x00);
			} else {
				// 字体放大
				mPrinter.setCharacterMultiple(0x01, 0x01);
			}
			// Key-value lines are never bold, whatever an earlier call set.
			mPrinter.setPrinter(9, 0x00);
			String s;
				// For example, key "Total" and value "12.00" print "Total:12.00" followed by a
				// newline.
				s = String.format("%s:%s", key, value) + "\n";
			mPrinter.printText(s);
		}
	}

	/**
	 * Prints a fixed three-row sample table under the note_title header, which is split on ";".
	 * The 58mm widths sum to 32 and the 80mm widths sum to 50.
	 */
	public static void printTable1(Resources resources, PrinterInstance printer, boolean isSmall) {
		printer.init();
		Table table;
		String str = resources.getString(R.string.note_title);
		if (isSmall) { //58mm
			table = new Table(str, ";", new int[] { 14, 6, 6, 6 });
		} else {//80mm
			table = new Table(str, ";", new int[] { 18, 10, 10, 12 });
		}
		table.addRow(resources.getString(R.string.bags)+";10.00;1;10.00");
		table.addRow(resources.getString(R.string.hook)+";5.00;2;10.00");
		table.addRow(resources.getString(R.string.umbrella)+";5.00;3;15.00");
		printer.printTable(table);
	}

	/**
	 * Converts each pixel to grey using the weights 0.3/0.59/0.11 and forces it opaque. It does
	 * not threshold to black and white. For example, pure red (255,0,0) becomes grey 76. The
	 * RGB_565 result is then scaled and centre-cropped to 380×460.
	 */
	public static Bitmap convertToBlackWhite(Bitmap bmp) {
		int width = bmp.getWidth(); // 获取位图的宽
		int height = bmp.getHeight(); // 获取位图的高
		int[] pixels = new int[width * height]; // 通过位图的大小创建像素点数组
		bmp.getPixels(pixels, 0, width, 0, 0, width, height);
		int alpha = 0xFF << 24;
		for (int i = 0; i < height; i++) {
			for (int j = 0; j < width; j++) {
				int grey = pixels[width * i + j];
				int red = ((grey & 0x00FF0000) >> 16);
				int green = ((grey & 0x0000FF00) >> 8);
				int blue = (grey & 0x000000FF);
				grey = (int) (red * 0.3 + green * 0.59 + blue * 0.11);
				grey = alpha | (grey << 16) | (grey << 8) | grey;
				pixels[width * i + j] = grey;
			}
		}
		Bitmap newBmp = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
		newBmp.setPixels(pixels, 0, width, 0, 0, width, height);
		newBmp = ThumbnailUtils.extractThumbnail(newBmp, 380, 460);
		return newBmp;
	}

	public static Bitmap handleBitmap(float newWidth, float newHeight, Bitmap bmp, int direction) {
		int oldWidth = bmp.getWidth();
		int oldHeight = bmp.getHeight();
		// Scale factors are worked out against the unrotated size, or against the swapped size
		// for 90 or 270 degrees, so the rotated output still ends up newWidth by newHeight.
		float scaleWidth = newWidth / oldWidth;
		float scaleHeight = newHeight / oldHeight;
		// An angle such as 450 is reduced to 90 here.
		direction %= 360;
		if (direction == 90 || direction == 270) {
			scaleWidth = newWidth / oldHeight;
			// For example, a 200×100 bitmap turned 90° toward 384×200 gets x scale 384/100 = 3.84
			// and y scale 200/200 = 1. The upright 100×200 image then becomes 384×200.
			scaleHeight = newHeight / oldWidth;
		}
		Matrix matrix = new Matrix(); // 创建操作图片用的矩阵对象
		// 执行图片的旋转，缩放和平移
		if (direction != 0) {
			// Rotation turns about the bitmap's centre and is applied before the scale.
			// createBitmap then places the transformed bounds at the origin.
			matrix.setRotate(direction, bmp.getWidth() / 2, bmp.getHeight() / 2);
		}
		matrix.postScale(scaleWidth, scaleHeight);

		// 创建并返回旋转后的位图对象
		return Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, true);
	}

	/**
	 * Sample strip: after a reset with a left margin, it prints a caption line before each of
	 * seven barcode types, then six line feeds.
	 */
	public static void printBarCode(PrinterInstance mPrinter) {
		mPrinter.init();
		mPrinter.setCharacterMultiple(0x00, 0x00);
		mPrinter.setLeftMargin(15, 0x00);
		mPrinter.printText("UPC_A\n");
		Barcode barcode = new Barcode((byte) 0, 0x03, 72, 0x02, "123456789012");
		mPrinter.printBarCode(barcode);

		mPrinter.printText("JAN13(EAN13)\n");
		barcode = new Barcode((byte) 2, 0x03, 72, 0x02, "123456789012");
		mPrinter.printBarCode(barcode);

		mPrinter.printText("JAN8(EAN8)\n");
		barcode = new Barcode((byte) 3, 0x03, 72, 0x02, "1234567");
		mPrinter.printBarCode(barcode);

		mPrinter.printText("CODE39\n");
		barcode = new Barcode((byte) 4, 0x03, 72, 0x02, "123456");
		mPrinter.printBarCode(barcode);

		mPrinter.printText("CODABAR\n");
		barcode = new Barcode((byte) 6, 0x03, 72, 0x02, "123456");
		mPrinter.printBarCode(barcode);

		mPrinter.printText("CODE93\n");
		barcode = new Barcode((byte) 72, 0x03, 72, 0x02, "123456");
		mPrinter.printBarCode(barcode);

		mPrinter.printText("CODE128\n");
		barcode = new Barcode((byte) 73, 0x02, 72, 0x02, "123456");
		mPrinter.printBarCode(barcode);
		mPrinter.printText("\n\n\n\n\n\n");
	}

	/**
	 * Sample QR code with fixed content, followed by six line feeds.
	 */
	public static void printQRCode(PrinterInstance mPrinter) {
		mPrinter.init();
		// 102: 二维码
		Barcode barcode = new Barcode((byte) 102);
		// 二维码块大小
		barcode.setQrcodeSize(5);
		barcode.setBarcodeContent("123456");

		mPrinter.printBarCode(barcode);
		mPrinter.printText("\n\n\n\n\n\n");
	}

	/**
	 * Every row is first padded by appendLists. The header row's cell count after padding then
	 * picks the column widths for the whole table. For example, a header of {"Item","Amount"}
	 * becomes {"Item","","","Amount"}, which is sent as "Item;;;Amount" with widths 15/5/5/7.
	 */
	@Override
	public void printTable(ArrayList<String[]> data) {
		if (data.isEmpty())
			return;
		data = appendLists(data);
		Table table;
		int colNums = data.get(0).length;
		switch (colNums) {
		case 2:
			table = new Table(splitArray(data.get(0)), ";", new int[] { 18, 18 });
			break;
		case 3:
			table = new Table(splitArray(data.get(0)), ";", new int[] { 18, 2 });
			break;
		default:
			table = new Table(splitArray(data.get(0)), ";", new int[] { 15, 5, 5, 7 });
			break;
		}
		table.setColumnAlignRight(false);
		// Row 0 became the header above, so body rows start at index 1.
		for (int i = 1; i < data.size(); i++) {
			table.addRow(splitArray(data.get(i)));
		}
		mPrinter.printTable(table);
	}
	/**
	 * Builds a new list and leaves the caller's list unchanged. Rows that already have four or
	 * more cells are added as the same array, not copied.
	 */
	private ArrayList<String[]> appendLists(ArrayList<String[]> data) {
		ArrayList<String[]> newData = new ArrayList<String[]>();
		String[] strs;
		for (String[] str : data) {
			strs = appendStrings(str);
			newData.add(strs);
		}
		return newData;
	}

	/**
	 * Pads to four cells and always moves the last value into the fourth column. For example,
	 * {"Tea","2","6.00"} becomes {"Tea","2","","6.00"}. An empty array, or one with four or more
	 * cells, is returned unchanged.
	 */
	private String[] appendStrings(String[] str) {
		String[] strs;
		if (str.length == 1) {
			strs = new String[] { str[0], "", "", "" };
		} else if (str.length == 2) {
			strs = new String[] { str[0], "", "", str[1] };
		} else if (str.length == 3) {
			strs = new String[] { str[0], str[1], "", str[2] };
		} else {
			strs = str;
		}
		return strs;
	}

	/**
	 * Prints one row as a header-only table. Unlike printTable, it uses widths 12/6/6/8 and aligns
	 * columns right.
	 */
	@Override
	public void printSingleTable(String[] data) {
		if (data == null) {
			return;
		}
		data = appendStrings(data);
		Table table;
		int colNums = data.length;
		switch (colNums) {
			case 2:
				table = new Table(splitArray(data), ";", new int[] { 18, 18 });
				break;
			case 3:
				table = new Table(splitArray(data), ";", new int[] { 18, 2 });
				break;
			default:
				table = new Table(splitArray(data), ";", new int[] { 12, 6, 6, 8 });
				break;
		}
		table.setColumnAlignRight(true);
		mPrinter.printTable(table);
	}
	/**
	 * Joins the cells with ";" and then drops the trailing separator, so {"a","b"} gives "a;b". An
	 * empty array throws, because there is no separator to delete.
	 */
	public String splitArray(String[] strArray) {
		StringBuilder sb = new StringBuilder();
		for (String str : strArray) {
			sb.append(str);
			sb.append(";");
		}
		sb.deleteCharAt(sb.length()-1);
		return sb.toString();
	}

	@Override
	public void initPrinter() {
		mPrinter.init();
	}

	@Override
	public int getPrintingStatus(int time) {
		// Printer status 108 is reported as -1, and every other status as 0.
		int status = mPrinter.getPrinterStatus();
		if (status == 108) {
			return -1;
		} else
			return 0;
	}

	@Override
	public void setFont(Fontsize fontsize) {
		if (fontsize == Fontsize.normal) {
			mPrinter.setCharacterMultiple(0x00, 0x00);
		} else {
			// 字体放大
			mPrinter.setCharacterMultiple(0x01, 0x01);
		}
	}

	@Override
	public void printBitmap(Bitmap bitmap) {
		LogUtils.e("打印图片");
		// The reset clears text settings left by earlier calls before the image is sent.
		mPrinter.init();
		mPrinter.printEscImage(bitmap);
		mPrinter.printText("\n");
	}

	@Override
	public void printBarcode(String value) {
		mPrinter.init();
		// 102: 二维码
		Barcode barcode = new Barcode((byte) 102);
		// 二维码块大小
		barcode.setQrcodeSize(8);
		barcode.setBarcodeContent(value);
		mPrinter.printBarCode(barcode);
		mPrinter.printText("\n");
	}

	@Override
	public void printTag(TagReceipt receipt) {
		// Each label is sent below as its own TSPL command.
		mPrinter.init();
		LogUtils.e("打印标签-->");
		final ArrayList<DishData> mDishList = receipt.getDishList();
		List<DishData> mOldList = new ArrayList<>();
		// Dishes that are not weighed and have a count above 1 appear count times in a row. For
		// example, a count of 3 adds the same object three times, giving labels [1/n] to [3/n]. A
		// weighed dish gets one label, whatever its count.
		for (int i = 0; i < mDishList.size(); i++) {
			DishData data = mDishList.get(i);
			mOldList.add(data);
			if (data != null && data.getCount().intValue() > 1 && !data.getWeighDishFlag()) {
				for (int j = 1; j < data.getCount().intValue(); j++) {
					mOldList.add(mOldList.size() - 1, data);
				}
			}
		}

		for (int position = 0; position < mOldList.size(); position++) {
			TsplCommand tsplCommand = new TsplCommand();
			tsplCommand.clearCanvas();
			tsplCommand.initCanvas(40, 30);
			tsplCommand.setDirection(1);
			// For example, the header reads eat type, "#", flow number, spaces, then "[2/5]". When
			// the flow number is null or the text "null", the "#" part is left out.
			String number = receipt.getEatTypeString() + "#" + receipt.getFlowNo() +
					"        " + String.format("[%s/%s]", position + 1, mOldList.size());
			if (receipt.getFlowNo() == null || "null".equals(receipt.getFlowNo())) {
				number = receipt.getEatTypeString() + "        "
						+ String.format("[%s/%s]", position + 1, mOldList.size());
			}
			tsplCommand.setText(15, 5, 1, 1, number);
			DishData data = mOldList.get(position);
			String title = "";
			if (data.getSize() != null && !"".equals(data.getSize())) {
				title = String.format("%s(%s)", data.getDishName(), data.getSize());
			} else {
				title = String.format("%s", data.getDishName());
			}
			// Titles over 13 characters are split at character 13, and everything after it goes on
			// a second line at y 90, however long.
			if (title.length() > 13) {
				tsplCommand.setText(15, 48, 1, 1, title.substring(0, 13));
				tsplCommand.setText(15, 90, 1, 1, title.substring(13, title.length()));
			} else {
				tsplCommand.setText(15, 48, 1, 1, title);
			}

			StringBuilder sb = new StringBuilder();
			// With flavours present, each flavour is followed by a space and each side is preceded
			// by one, so "Hot" plus "Egg" gives "Hot  Egg". Without flavours, each side is
			// followed by a space.
			if (data.getFlavor() != null && data.getFlavor().size() > 0) {
				for(String flavor : data.getFlavor()) {
					sb.append(flavor + " ");
				}
				if (data.getSide() != null && data.getSide().size() > 0) {
					for (DishData.SideData side : data.getSide()) {
						sb.append(" " + side.getSideName());
					}
				}
			} else {
				if (data.getSide() != null && data.getSide().size() > 0) {
					for (DishData.SideData side : data.getSide()) {
						sb.append(side.getSideName() + " ");
					}
				} else {
					sb.append("");
				}
			}
			// A weighed dish uses the line at y 120 for weight and unit. Its options then move
			// down to y 152/194 instead of 142/184, again split at 13 characters.
			if (data.getWeighDishFlag()) {
				tsplCommand.setText(15, 120, 1, 1, "重量：" + data.getWeightCount() + data.getUnitName());
				if (sb.toString().length() > 13) {
					tsplCommand.setText(15, 152, 1, 1, sb.substring(0, 13));
					tsplCommand.setText(15, 194, 1, 1, sb.substring(13, sb.toString().length()));
				} else {
					tsplCommand.setText(15, 152, 1, 1, sb.toString());
				}
			} else {
				if (sb.toString().length() > 13) {
					tsplCommand.setText(15, 142, 1, 1, sb.substring(0, 13));
					tsplCommand.setText(15, 184, 1, 1, sb.substring(13, sb.toString().length()));
				} else {
					tsplCommand.setText(15, 142, 1, 1, sb.toString());
				}
			}

			// One copy per command, so each expanded unit prints exactly one label.
			tsplCommand.setPrintNumber(1);
			byte[] command = tsplCommand.getCommand();
			mPrinter.sendByteData(command);
		}
	}

	@Override
	public void printMeituanTag(MeituanTagReceipt receipt, boolean isRepeat) {
		// Label layout matches printTag, but quantity alone drives the repeats, with no weighing
		// check, and no option lines are printed.
		mPrinter.init();
		LogUtils.e("打印美团标签-->");
		List<DishVo> mDishList = receipt.getDishPrintList();
		List<DishVo> mOldList = new ArrayList<>();
		for (int i = 0; i < mDishList.size(); i++) {
			DishVo data = mDishList.get(i);
			mOldList.add(data);
			if (data != null && data.getQuantity() > 1) {
				for (int j = 1; j < data.getQuantity(); j++) {
					mOldList.add(mOldList.size() - 1, data);
				}
			}
		}

		for (int position = 0; position < mOldList.size(); position++) {
			TsplCommand tsplCommand = new TsplCommand();
			tsplCommand.clearCanvas();
			tsplCommand.initCanvas(40, 30);
			tsplCommand.setDirection(1);
			String number = receipt.getEatTypeString() + "#" + receipt.getSerialNo() +
					"        " + String.format("[%s/%s]", position + 1, mOldList.size());
			if (receipt.getSerialNo() == null || "null".equals(receipt.getSerialNo())) {
				number = receipt.getEatTypeString() + "        "
						+ String.format("[%s/%s]", position + 1, mOldList.size());
			}
			tsplCommand.setText(15, 5, 1, 1, number);
			DishVo data = mOldList.get(position);
			// Food name and spec are joined with no separator. The reprint mark added below counts
			// toward the 13-character split.
			String title = String.format("%s%s", data.getFoodName(), data.getSpec());
			// 判断打印标签的内容有没有补打
			if (isRepeat) {
				title = "【补】" + title;
			}
			if (title.length() > 13) {
				tsplCommand.setText(15, 48, 1, 1, title.substring(0, 13));
				tsplCommand.setText(15, 90, 1, 1, title.substring(13, title.length()));
			} else {
				tsplCommand.setText(15, 48, 1, 1, title);
			}

			tsplCommand.setPrintNumber(1);
			byte[] command = tsplCommand.getCommand();
			mPrinter.sendByteData(command);
		}
	}

	/**
	 * Same layout as printTable, except that a two-cell header would use widths 15/15.
	 */
	@Override
	public void printReportTable(ArrayList<String[]> data) {
		if (data.isEmpty())
			return;
		data = appendLists(data);
		Table table;
		int colNums = data.get(0).length;
		switch (colNums) {
			case 2:
				table = new Table(splitArray(data.get(0)), ";", new int[] { 15, 15 });
				break;
			case 3:
				table = new Table(splitArray(data.get(0)), ";", new int[] { 18, 2 });
				break;
			default:
				table = new Table(splitArray(data.get(0)), ";", new int[] { 15, 5, 5, 7 });
				break;
		}
		table.setColumnAlignRight(false);
		for (int i = 1; i < data.size(); i++) {
			table.addRow(splitArray(data.get(i)));
		}
		// Forces left alignment, so alignment left by an earlier printText does not carry into the
		// report.
		mPrinter.setPrinter(8, 0);
		mPrinter.printTable(table);
	}

	@Override
	public void printKitchenTable(ArrayList<String[]> data) {

	}

	@Override
	public int sendPrintOrder() {
		return 1;
	}

	@Override
	public void closeConnection() {

	}

	@Override
	public void cutPaper(int fullCut, int feedCount) {

	}

}
