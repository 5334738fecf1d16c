package com.talmedor.pxjymerchant.view;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.view.Window;

/**
 * A borderless dialog of a given layout, width, gravity and window animation (the photo source
 * picker at the bottom of the screen).
 */
public class TipsDialog extends Dialog {

	private TipsDialog(Context context, int theme) {
		super(context, theme);
	}

	public static TipsDialog creatTipsDialog(Context context, int width, int layoutRes, int gravity, int animStyle) {
		TipsDialog dialog = new TipsDialog(context, android.R.style.Theme_Translucent_NoTitleBar);
		dialog.setContentView(layoutRes);
		Window window = dialog.getWindow();
		window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
		window.setGravity(gravity);
		window.setWindowAnimations(animStyle);
		return dialog;
	}
}
