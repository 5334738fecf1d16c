package com.talmedor.pxjymerchant.tool;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtil {

	/**
	 * Unix seconds (values above 1e11 are taken as milliseconds) to "yyyy-MM-dd HH:mm".
	 */
	public static String getTime(long time) {
		if (time < 100000000000L)
			time *= 1000;
		return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(time));
	}
}
