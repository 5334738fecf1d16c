package com.talmedor.pxjymerchant.tool;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

public class PhotoSelectUtil {

	/**
	 * The file path of an image picked from the gallery: a file:// uri's path, else the
	 * MediaStore _data column (media documents are looked up by id). "" when none is found.
	 */
	public static String getPath(Context context, Intent data) {
		Uri uri = data.getData();
		if (uri == null)
			return "";
		if ("file".equals(uri.getScheme()))
			return uri.getPath();
		String selection = null;
		String[] args = null;
		if (DocumentsContract.isDocumentUri(context, uri)
				&& "com.android.providers.media.documents".equals(uri.getAuthority())) {
			// The document id is "image:<id>".
			args = new String[]{DocumentsContract.getDocumentId(uri).split(":")[1]};
			selection = MediaStore.Images.Media._ID + "=?";
			uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
		}
		String path = "";
		Cursor cursor = context.getContentResolver().query(uri,
				new String[]{MediaStore.Images.Media.DATA}, selection, args, null);
		if (cursor != null) {
			if (cursor.moveToFirst() && cursor.getString(0) != null)
				path = cursor.getString(0);
			cursor.close();
		}
		return path;
	}
}
