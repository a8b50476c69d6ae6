/*
 * Static helpers that turn raw strings into display text: full-width to half-width conversion with
 * whitespace collapsing, thousands grouping, comma joining, taking the last URL path segment, and
 * parsing a date-time to epoch milliseconds.
 */
package jp.miveza.hamiand1.util;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils {

	public static StringBuilder createCopyRight(List<String> listCopyRigTitle) {
		StringBuilder copyRightStr = new StringBuilder();
		String copyRightTitleStr;

		for (int i = 0; i < listCopyRigTitle.size(); i++) {

			copyRightTitleStr = ToDBC(listCopyRigTitle.get(i).trim());
			Pattern p = Pattern.compile("\\s+|\t|\r|\n");
			Matcher m = p.matcher(copyRightTitleStr);
			copyRightTitleStr = m.replaceAll("　");
			copyRightTitleStr = copyRightTitleStr.replace("\n", "　");
			copyRightTitleStr = copyRightTitleStr.replaceAll("\\s+", " ");

			copyRightStr.append(ToDBC(copyRightTitleStr.trim()));
			copyRightStr.append("　");

		}
		return copyRightStr;
	}

	// 全角字符转换为半角字符
	private static String ToDBC(String input) {
		// U+3000 becomes an ASCII space, and U+FF01 to U+FF5E shift down by 65248 to ASCII, e.g.
		// 'Ａ' 65313 becomes 'A' 65; other characters are left as they are.
		char c[] = input.toCharArray();
		for (int i = 0; i < c.length; i++) {
			if (c[i] == 12288) {
				c[i] = (char) 32;
				continue;
			}
			if (c[i] > 65280 && c[i] < 65375)
				c[i] = (char) (c[i] - 65248);
		}
		return new String(c);
	}

	/**
	 * Throws NumberFormatException for non-integer text; "1234567" gives "1,234,567" with the
	 * default locale's grouping separator.
	 */
	public static String numberFormat(String num) {
		DecimalFormat decimalFormat = new DecimalFormat("#,###");
		// 格式化以后的字符串
		return decimalFormat.format(Long.valueOf(num));
	}

	public static String listToString(List<Integer> tverCodeList) {
		if (tverCodeList == null) {
			return null;
		}
		StringBuilder result = new StringBuilder();
		boolean flag = false;
		for (Integer tverCode : tverCodeList) {
			if (flag) {
				result.append(",");
			} else {
				flag = true;
			}
			result.append(tverCode);
		}
		return result.toString();
	}

	/**
	 * 解析Url 获取Url中id值
	 * 
	 * @param url
	 * @return
	 */
	public static String getIdInUrl(String url) {
		// Takes the alphanumeric segment after the last slash and ignores trailing slashes:
		// ".../abc123/" gives "abc123", and no match gives "".
		Matcher matcher = Pattern.compile("\\/([a-zA-Z0-9]*)\\/*$").matcher(url);
		String id = "";
		while (matcher.find()) {
			id = matcher.group(1);
		}
		return id.replaceAll("/", "");
	}

	/**
	 * 取得毫秒时间戳
	 * 
	 * @param time
	 * @return
	 */
	public static long strToTimeStamp(String time) {
		// Returns the current time if parsing fails.
		long timestamp = System.currentTimeMillis();
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		try {
			Date date = format.parse(time);
			timestamp = date.getTime();
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return timestamp;
	}

}
