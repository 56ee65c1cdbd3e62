/*
 * Regular-expression checks for mobile numbers, mail addresses and fax numbers, where each pattern
 * must match the whole value.
 */
package net.weltero.bsiclient.client;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 正则验证类
 * 
 */
public class PatternUtils {

	/**
	 * 手机号码匹配
	 */
	public static final String MOBILE_REGEXP = "^([1][3458])([0-9]{9})$";

	/**
	 * 邮件地址匹配
	 */
	public static final String MAIL_REGEXP = "^([a-zA-Z0-9][a-zA-Z0-9_\\-]*([\\.][a-zA-Z0-9_\\-]+){0,1}[@]\\S+[\\.]\\S+)$";

	/**
	 * 传真号码匹配
	 */
	public static final String FAXNUMBER_REGEXP = "^[0-9]+$";

	/**
	 * Compiles the pattern on every call and requires a full match, so "13812345678" passes
	 * MOBILE_REGEXP but the same digits with a trailing space fail.
	 */
	public static Boolean isHardRegexpValidate(String value, String reg) {

		Pattern pattern = Pattern.compile(reg);

		Matcher matcher = pattern.matcher(value);

		if (!matcher.matches()) {
			return false;
		}
		return true;
	}

	/**
	 * A null or empty list gives false; otherwise every element must match, and the first mismatch
	 * returns false.
	 */
	public static Boolean isHardRegexpValidateList(List<String> stringList,
			String reg) {
		if (null == stringList || stringList.size() < 1) {
			return false;
		}
		for (String value : stringList) {
			if (!isHardRegexpValidate(value, reg)) {
				return false;
			}
		}
		return true;
	}

}
