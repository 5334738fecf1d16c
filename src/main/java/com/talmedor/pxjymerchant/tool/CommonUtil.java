package com.talmedor.pxjymerchant.tool;

import android.content.Context;
import android.view.View;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;

import java.text.SimpleDateFormat;
import java.util.Date;

public class CommonUtil {

	/**
	 * Shakes the view sideways for half a second, pointing at a field that failed validation.
	 */
	public static void startShakeAnim(Context context, View view) {
		TranslateAnimation anim = new TranslateAnimation(0, 8 * context.getResources().getDisplayMetrics().density, 0, 0);
		anim.setDuration(500);
		anim.setInterpolator(new CycleInterpolator(4));
		view.startAnimation(anim);
	}

	/**
	 * Unix seconds to "yyyy-MM-dd", the pickers' date form. null, "" and "null" give "";
	 * text that is not a number (e.g. already a date) is returned unchanged.
	 */
	public static String timestampToDateString(String timestamp) {
		String value = CommonTool.noNullTo(timestamp);
		try {
			return new SimpleDateFormat("yyyy-MM-dd").format(new Date(Long.parseLong(value) * 1000));
		} catch (NumberFormatException e) {
			return value;
		}
	}
}
