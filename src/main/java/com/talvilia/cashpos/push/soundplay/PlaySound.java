/*
 * Static text helpers, mainly capitalValueOf, which spells an amount given in hundredths as
 * Chinese capital numerals with digit-position units for the payment announcement.
 * formatDoubleToString rounds a number to a DecimalFormat pattern. subString and trim return an
 * empty string instead of throwing, so the conversion can probe past either end of its text.
 */
package com.talvilia.cashpos.push.soundplay;

import java.text.DecimalFormat;

public class PlaySound {
	
	/**
	 * Any exception, such as a null string or an index out of range, yields "" instead.
	 */
	public static String subString(String string, int beginIndex, int endIndex) {
		try {
			return string.substring(beginIndex, endIndex);
		} catch (Exception e) {

		}
		return "";
	}

	/**
	 * Null becomes "". The blank entries of cashName are reduced to "" this way.
	 */
	public static final String trim(String text) {
		try {
			return (text == null) ? "" : text.trim();

		} catch (Exception e) {
			return "";
		}
	}

	/**
	 * Formats with DecimalFormat, whose default rounding is half-even. If the result equals the
	 * leading part of String.valueOf(Num) and the next digit (the one after the point, if the next
	 * character is '.') is 5 or more, one unit of the last place is added. For example, "1.22"
	 * from "1.225" becomes 1.22 + 0.01 = "1.23", and "2" from "2.5" with pattern "0" becomes "3".
	 */
	public static String formatDoubleToString(double Num, String PatternString) {
		String initStr = String.valueOf(Num);
		String formatStr = "";
		java.text.DecimalFormat decimalFormat = new java.text.DecimalFormat(
				PatternString);
		formatStr = decimalFormat.format(Num);
		if (initStr.length() > formatStr.length()
				&& formatStr.equals(initStr.substring(0, formatStr.length()))) {
			String secondInt = initStr.substring(formatStr.length(),
					formatStr.length() + 1);
			// 找到格式化结果之后的一位，如果是小数点则再取其后一位
			if (".".equals(secondInt)) {
				secondInt = initStr.substring(formatStr.length() + 1,
						formatStr.length() + 2);
			}
			if (Integer.valueOf(secondInt) > 4) {
				// 将格式的最后一位改为1，加到结果上进位
				PatternString = PatternString.substring(0, PatternString
						.length() - 1)
						+ "1";
				formatStr = decimalFormat.format(Double.valueOf(formatStr)
						+ Double.valueOf(PatternString));
			}

		}
		return formatStr;
	}

	/**
	 * 将阿拉伯数字的金额转换为人民币大写的实现程序
	 * 
	 * @param nubmer
	 *            double 阿拉伯金额（先除以100）
	 * @return String 人民币大写金额
	 */
	public static String capitalValueOf(double nubmer) {
		// The input is in hundredths, so 1234 means 12.34. Results of 100000000 or more, and
		// negatives, return "" without the trailing 元.
		double nubNum = nubmer / 100;
		String uppderCash = "";
		if (nubNum >= 100000000 || nubNum < 0) {
			return "";
		} else if (nubNum == 0) {
			// Zero returns here, before the 元 append at the end.
			uppderCash = "零元";
			return uppderCash;
		} else {
			// 四舍五入金额数字保留两位小数点
			String value = trim(formatDoubleToString(nubNum, "0.00"));
			int valueLength = value.length();
			if (valueLength == 0)
				return "";
			// Indexed by position counted from the right of the "0.00"-formatted value. Positions
			// 0 and 1 are the decimals, 2 the point and 3 the ones, all blank. Then 4 is tens, 5
			// hundreds, 6 thousands, 7 万, and so on.
			String cashName = "    拾佰仟万拾佰仟亿拾佰仟万";// 金额大小显示数组
			final String subeffective = "零壹贰叁肆伍陆柒捌玖";// 存储零至玖的大写数字
			// Builds from the rightmost character leftward. 12.34 gives 肆, 叁, 点, 贰, then 壹 with 拾,
			// so the text becomes "壹拾贰点叁肆".
			for (int i = 0; i < valueLength; i++) {
				String sunitNum = "";
				int indexi = valueLength - i;
				String soloNum = subString(value, indexi - 1, indexi);
				if (".".equals(soloNum)) {
					// 小数点读作“点”
					sunitNum = "点";
				} else {
					sunitNum = subString(subeffective, Integer.valueOf(soloNum),
							Integer.valueOf(soloNum) + 1);

				}
				sunitNum += trim(subString(cashName, i, i + 1));
				uppderCash = sunitNum + uppderCash;
			}
			// 反复替换多余的零，直到没有可替换的内容
			boolean ncentainText = true;
			// Each pass applies every rule once, and the loop stops after a pass with no change.
			// 10.05 starts as "壹拾零点零伍" and becomes "壹拾点零伍".
			while (ncentainText) {
				int tatoal = 0;
				// 表示金额左侧有“拾零万”，且其后为仟位时调整为“拾万零”
				if (uppderCash.indexOf("拾零万零仟") < 0
						&& uppderCash.indexOf("拾零万") >= 0) {
					String thousand = subString(uppderCash, uppderCash
							.indexOf("拾零万") + 4, uppderCash.indexOf("拾零万") + 5);
					if ("仟".equals(thousand)) {
						uppderCash = uppderCash.replaceFirst("拾零万", "拾万零");
						tatoal += 1;
					}
				}
				if (uppderCash.indexOf("零点") >= 0) {
					tatoal += 1;
					uppderCash = uppderCash.replaceAll("零点", "点");
				}
				if (uppderCash.indexOf("零元") >= 0) {
					tatoal += 1;
					uppderCash = uppderCash.replaceAll("零元", "元");
				}
				if (uppderCash.indexOf("零拾") >= 0) {
					tatoal += 1;
					uppderCash = uppderCash.replaceAll("零拾", "零");
				}
				if (uppderCash.indexOf("零佰") >= 0) {
					tatoal += 1;
					uppderCash = uppderCash.replaceAll("零佰", "零");
				}
				if (uppderCash.indexOf("零仟") >= 0) {
					tatoal += 1;
					uppderCash = uppderCash.replaceAll("零仟", "零");
				}
				if (uppderCash.indexOf("零万") >= 0) {
					tatoal += 1;
					uppderCash = uppderCash.replaceAll("零万", "万");
				}
				if (uppderCash.indexOf("零亿") >= 0) {
					tatoal += 1;
					uppderCash = uppderCash.replaceAll("零亿", "亿");
				}
				if (uppderCash.indexOf("零零") >= 0) {
					tatoal += 1;
					uppderCash = uppderCash.replaceAll("零零", "零");
				}
				if (uppderCash.indexOf("零角零分") >= 0) {
					tatoal += 1;
					uppderCash = uppderCash.replaceAll("零角零分", "整");
				}
				if (uppderCash.indexOf("零分") >= 0) {
					tatoal += 1;
					uppderCash = uppderCash.replaceAll("零分", "整");
				}

				// 角为零，替换为“零”
				if (uppderCash.indexOf("零角") >= 0) {
					tatoal++;
					uppderCash = uppderCash.replaceAll("零角", "零");
				}
				// 亿以下全为零，替换为“亿元”
				if (uppderCash.indexOf("零亿零万零元") >= 0) {
					tatoal++;
					uppderCash = uppderCash.replaceAll("零亿零万零元", "亿元");
				}
				if (uppderCash.indexOf("亿零万零元") >= 0) {
					tatoal++;
					uppderCash = uppderCash.replaceAll("亿零万零元", "亿元");
				}
				if (uppderCash.indexOf("零亿零万") >= 0) {
					tatoal++;
					uppderCash = uppderCash.replaceAll("零亿零万", "亿");
				}
				// 万以下全为零，替换为“万元”
				if (uppderCash.indexOf("零万零元") >= 0) {
					tatoal++;
					uppderCash = uppderCash.replaceAll("零万零元", "万元");
				}
				if (uppderCash.indexOf("万零元") >= 0) {
					tatoal++;
					uppderCash = uppderCash.replaceAll("万零元", "万元");
				}

				if (tatoal == 0) {
					ncentainText = false;
				}
			}

			while ("元".equals(subString(uppderCash, 0, 1))
					|| "零".equals(subString(uppderCash, 0, 1))
					|| "角".equals(subString(uppderCash, 0, 1))
					|| "分".equals(subString(uppderCash, 0, 1))
					|| "整".equals(subString(uppderCash, 0, 1))) {// 去除左侧多余的元、零、角、分、整字
				uppderCash = subString(uppderCash, 1, uppderCash.length());
			}

			// For 10.00 the text after the rules is "壹拾点零". This loop strips the 零 and then the 点,
			// leaving "壹拾".
			while ("零".equals(subString(uppderCash, uppderCash.length() - 1,
					uppderCash.length()))
					|| "点".equals(subString(uppderCash, uppderCash.length() - 1,
							uppderCash.length()))) {// 去除末尾多余的零和点
				uppderCash = subString(uppderCash, 0, uppderCash.length() - 1);
			}

			// Amounts under 1.00 start with the point: 0.05 reduces to "点零伍" and becomes "零点零伍".
			// After one prepend the first character is 零, so the loop ends.
			while ("点".equals(subString(uppderCash, 0, 1))) {// 如果第一位存在单独的一个点，在其左边添加一个大写的零
				uppderCash = "零" + uppderCash;
			}

		}
		// Appended to every nonzero result, so 10.00 ends as "壹拾元".
		uppderCash += "元";
		return uppderCash;

	}

	public static void main(String[] args) {

	}

}
