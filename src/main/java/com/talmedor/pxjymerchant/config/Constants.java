package com.talmedor.pxjymerchant.config;

import android.os.Environment;

public class Constants {

	/** Folder for camera photos. Callers append the file name, so it ends in "/". */
	public static final String cachedir = Environment.getExternalStorageDirectory() + "/pxjymerchant/";
}
