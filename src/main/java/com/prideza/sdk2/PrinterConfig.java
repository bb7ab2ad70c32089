/*
 * Holds the settings for one print job as mutable fields with defaults, such as one copy, a 60 by
 * 40 label, density 8, gap paper, 203 dpi, tear-off output and TSC instructions, and hands them
 * back through getters. Each setter stores its argument as given, except setDensity, which clamps
 * into 0 to 15, and setSize, which writes width and height together.
 */
package com.prideza.sdk2;

import com.prideza.sdk2.model.Dpi;
import com.prideza.sdk2.model.Instruction;
import com.prideza.sdk2.model.PaperType;
import com.prideza.sdk2.model.PrintMode;
import com.prideza.sdk2.model.TearMode;

/**
 * 打印相关配置
 *
 */
public class PrinterConfig {
	// 打印份数
	private int printCount = 1;
	// 标签宽
	private int labelWidth = 60;
	// 标签高
	private int labelHeight = 40;
	// 标签间隙
	private int gap = 2;
	// 黑标高度
	private int blackLineHeight = 2;
	// 速度，默认4
	private float speed = 4.0f;
	// 浓度0-15档
	private int density = 8;
	// 旋转方向
	private int rotation = 0;
	// 纸张类型，默认间隙纸
	private PaperType paperType = PaperType.PAPER_TYPE_INTERVAL;
	// 分辨率：默认203dpi
	private Dpi dpi = Dpi.DPI_203;
	// 图片是否压缩，默认不压缩
	private boolean isCompressBitmap = false;
	// 出纸模式,默认撕纸
	private TearMode tearMode = TearMode.TEAR;
	// 是否鸣声提示，默认不发出蜂鸣声
	private boolean isBeep = false;
	// 是否切割图片，默认切割
	private boolean isSlice = true;
	// 指令类型，默认TSC
	private Instruction instruction = Instruction.TSC;
	// 打印横偏移，默认0
	private int xOffset = 0;
	// 打印纵偏移，默认0
	private int yOffset = 0;
	// 打印图片是否抖动,默认不抖动
	private boolean isBitmapShake = false;
	// 打印模式，默认热敏
	private PrintMode printMode = PrintMode.DIRECT_THERMAL;
	// 扩展字段
	private String extras;

	public int getBlackLineHeight() {
		return blackLineHeight;
	}

	public int getDensity() {
		return density;
	}

	public Dpi getDpi() {
		return dpi;
	}

	/**
	 * The extras field has no initializer, so this returns null until setExtras has been called.
	 */
	public String getExtras() {
		return extras;
	}

	public int getGap() {
		return gap;
	}

	public Instruction getInstruction() {
		return instruction;
	}

	public int getLabelHeight() {
		return labelHeight;
	}

	public int getLabelWidth() {
		return labelWidth;
	}

	public PaperType getPaperType() {
		return paperType;
	}

	public int getPrintCount() {
		return printCount;
	}

	public PrintMode getPrintMode() {
		return printMode;
	}

	public int getRotation() {
		return rotation;
	}

	/**
	 * Speed is held as a float with default 4.0, so a fractional value passed to setSpeed comes
	 * back unchanged.
	 */
	public float getSpeed() {
		return speed;
	}

	public TearMode getTearMode() {
		return tearMode;
	}

	public int getxOffset() {
		return xOffset;
	}

	public int getyOffset() {
		return yOffset;
	}

	/**
	 * Boolean getters keep the "is" prefix while their setters drop it, so setBeep pairs with
	 * isBeep and setSlice with isSlice.
	 */
	public boolean isBeep() {
		return isBeep;
	}

	public boolean isBitmapShake() {
		return isBitmapShake;
	}

	public boolean isCompressBitmap() {
		return isCompressBitmap;
	}

	public boolean isSlice() {
		return isSlice;
	}

	public void setBeep(boolean isBeep) {
		this.isBeep = isBeep;
	}

	public void setBitmapShake(boolean isBitmapShake) {
		this.isBitmapShake = isBitmapShake;
	}

	public void setBlackLineHeight(int blackLineHeight) {
		this.blackLineHeight = blackLineHeight;
	}

	public void setCompressBitmap(boolean isCompressBitmap) {
		this.isCompressBitmap = isCompressBitmap;
	}

	public void setDensity(int density) {
		// Out-of-range levels are clamped rather than rejected: -3 becomes 0, 20 becomes 15 and 8
		// passes through, so getDensity always returns a value from 0 to 15.
		if (density < 0) {
			density = 0;
		}

		if (density > 15) {
			density = 15;
		}

		this.density = density;
	}

	public void setDpi(Dpi dpi) {
		this.dpi = dpi;
	}

	public void setExtras(String extras) {
		this.extras = extras;
	}

	public void setGap(int gap) {
		this.gap = gap;
	}

	public void setInstruction(Instruction instruction) {
		this.instruction = instruction;
	}

	public void setLabelHeight(int labelHeight) {
		this.labelHeight = labelHeight;
	}

	public void setLabelWidth(int labelWidth) {
		this.labelWidth = labelWidth;
	}

	public void setPaperType(PaperType paperType) {
		this.paperType = paperType;
	}

	public void setPrintCount(int printCount) {
		this.printCount = printCount;
	}

	public void setPrintMode(PrintMode printMode) {
		this.printMode = printMode;
	}

	public void setRotation(int rotation) {
		this.rotation = rotation;
	}

	/**
	 * setSize(80, 50) leaves getLabelWidth at 80 and getLabelHeight at 50, the same as calling
	 * setLabelWidth and setLabelHeight one after the other.
	 */
	public void setSize(int width, int height) {
		this.labelWidth = width;
		this.labelHeight = height;
	}

	/**
	 * Slicing starts enabled, so it stays on unless this is called with false.
	 */
	public void setSlice(boolean shouldSlice) {
		this.isSlice = shouldSlice;
	}

	public void setSpeed(float speed) {
		this.speed = speed;
	}

	public void setTearMode(TearMode tearMode) {
		this.tearMode = tearMode;
	}

	public void setxOffset(int xOffset) {
		this.xOffset = xOffset;
	}

	public void setyOffset(int yOffset) {
		this.yOffset = yOffset;
	}

}
