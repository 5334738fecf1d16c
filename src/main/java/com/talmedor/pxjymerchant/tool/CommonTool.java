/*
 * Shows and closes one shared indeterminate progress dialog held in a static field, and maps null
 * or the text "null" to an empty string.
 */
package com.talmedor.pxjymerchant.tool;

import android.app.ProgressDialog;
import android.content.Context;

public class CommonTool {

	private static String CHECK_REMIND_TIME = "check_remind_time";

	public static void showLoadingDialog(Context context, String message, boolean outsideable){
        // Only one dialog exists at a time: a call while the field is set does nothing, even with
        // a new message.
        if(processDialog == null){
            processDialog = new ProgressDialog(context);
            processDialog.setCanceledOnTouchOutside(outsideable);
            processDialog.setCancelable(true);
            processDialog.setIndeterminate(true);
            processDialog.setMessage(message);
            processDialog.show();
        }
    }

    public static void closeLoadingDialog(){
        if(processDialog != null){
            if(processDialog.isShowing())
                processDialog.cancel();
            // Clearing the field lets the next show call build a new dialog; a dialog the user
            // cancelled stays in the field until this runs.
            processDialog = null;
        }
    }

	public static String noNullTo(String value){
		if(value == null || value.equals("null"))
			return "";
		else
			return value;
	}



	private static ProgressDialog processDialog;
}
