package com.talmedor.pxjymerchant.tool;

public class StringUtil {

	/**
	 * An 11-digit mainland China mobile number: 1, then 3-9, then nine digits.
	 */
	public static boolean isPhoneValid(String phone) {
		return phone.matches("^1[3-9]\\d{9}$");
	}
}
