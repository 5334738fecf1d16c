/*
 * Builds dialogs from inflated custom layouts: a yes/no confirm, a text edit, a text edit with a
 * one-to-five star rating, and a single-button prompt. Each dialog sets the title text, wires the
 * layout's confirm and cancel views, and shows itself with zero spacing around the custom view.
 * Confirm dismisses the dialog and then calls the given callback, passing the trimmed text and,
 * for the star dialog, the rating; cancel only dismisses and calls nothing. The star rating lives
 * in one static field that each star dialog resets to 5 when it opens.
 */
package com.talmedor.pxjymerchant.tool;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.talmedor.pxjymerchant.R;

public class CustomDialog {
	
	/**
	 * 
	 * @param mContext
	 * @param title
	 *            对话框标题
	 * @param execute
	 *            回调接口
	 */
	public static void showConfirmDialog(final Context mContext, String title,
			final Execute execute) {
		final AlertDialog dialog = new AlertDialog.Builder(mContext).create();
		LayoutInflater mInflater = LayoutInflater.from(mContext);
		View mWindow = mInflater.inflate(R.layout.custom_dialog_confirm, null);
		TextView mMessageView = (TextView) mWindow
				.findViewById(R.id.message_view);
		// A null title shows as empty text instead of being passed to setText.
		mMessageView.setText(title == null ? "" : title);

		TextView mConfirmView = (TextView) mWindow
				.findViewById(R.id.confirm_view);
		TextView mCancelView = (TextView) mWindow
				.findViewById(R.id.cancel_view);
		
		mConfirmView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The dialog closes before the callback runs, so the callback sees it already
				// dismissed; execute must be non-null or this click throws.
				dialog.dismiss();
				execute.executeResult();
			}
		});
		mCancelView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Cancel only closes the dialog; the callback is never called on this path.
				dialog.dismiss();
			}
		});
		// Zero spacing on all four sides lets the inflated layout fill the dialog without the
		// default padding.
		dialog.setView(mWindow, 0, 0, 0, 0);
		dialog.show();
	}
	
	/**
	 * 
	 * @param mContext
	 * @param title
	 *            对话框标题
	 * @param content
	 *            输入框显示数据
	 * @param execute
	 *            回调接口
	 */
	public static void showEditDialog(final Context mContext, String title,
			String content, final ExecuteResult execute) {
		final AlertDialog dialog = new AlertDialog.Builder(mContext).create();
		LayoutInflater mInflater = LayoutInflater.from(mContext);
		View mWindow = mInflater.inflate(R.layout.custom_dialog_edit, null);
		TextView mMessageView = (TextView) mWindow
				.findViewById(R.id.message_view);
		mMessageView.setText(title == null ? "" : title);
		final EditText mContentView = (EditText) mWindow
				.findViewById(R.id.content_view);
		// Prefills the field; null content leaves it empty.
		mContentView.setText(content == null ? "" : content);

		TextView mConfirmView = (TextView) mWindow
				.findViewById(R.id.confirm_view);
		TextView mCancelView = (TextView) mWindow
				.findViewById(R.id.cancel_view);
		
		mConfirmView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				// Surrounding whitespace is dropped before the callback, so "  abc " arrives as
				// "abc" and a blank field arrives as an empty string.
				execute.executeResult(mContentView.getText().toString().trim());
			}
		});
		mCancelView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		dialog.setView(mWindow, 0, 0, 0, 0);
		dialog.show();
	}

	/**
	 *
	 * @param mContext
	 * @param title
	 *            对话框标题
	 * @param content
	 *            输入框显示数据
	 * @param execute
	 *            回调接口
	 */
	public static void showEditStarDialog(final Context mContext, String title,
										  String content, final ExecuteCommentResult execute) {
		// Each opening starts the rating at 5, so a confirm without touching any star reports 5,
		// whatever an earlier dialog left.
		starLevel = 5;
		final AlertDialog dialog = new AlertDialog.Builder(mContext).create();
		LayoutInflater mInflater = LayoutInflater.from(mContext);
		View mWindow = mInflater.inflate(R.layout.custom_dialog_edit_star, null);
		TextView mMessageView = (TextView) mWindow
				.findViewById(R.id.message_view);
		mMessageView.setText(title == null ? "" : title);
		final EditText mContentView = (EditText) mWindow
				.findViewById(R.id.content_view);
		mContentView.setText(content == null ? "" : content);

		final ImageView star1 = (ImageView) mWindow
				.findViewById(R.id.star1);
		final ImageView star2 = (ImageView) mWindow
				.findViewById(R.id.star2);
		final ImageView star3 = (ImageView) mWindow
				.findViewById(R.id.star3);
		final ImageView star4 = (ImageView) mWindow
				.findViewById(R.id.star4);
		final ImageView star5 = (ImageView) mWindow
				.findViewById(R.id.star5);

		TextView mConfirmView = (TextView) mWindow
				.findViewById(R.id.confirm_view);
		TextView mCancelView = (TextView) mWindow
				.findViewById(R.id.cancel_view);

		// Each star click sets the rating to its position and fills that many stars from the left;
		// for example star3 shows stars one to three selected and four and five unselected.
		star1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				starLevel = 1;
				star1.setImageResource(R.mipmap.star_select);
				star2.setImageResource(R.mipmap.star_not_select);
				star3.setImageResource(R.mipmap.star_not_select);
				star4.setImageResource(R.mipmap.star_not_select);
				star5.setImageResource(R.mipmap.star_not_select);
			}
		});
		star2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				starLevel = 2;
				star1.setImageResource(R.mipmap.star_select);
				star2.setImageResource(R.mipmap.star_select);
				star3.setImageResource(R.mipmap.star_not_select);
				star4.setImageResource(R.mipmap.star_not_select);
				star5.setImageResource(R.mipmap.star_not_select);
			}
		});
		star3.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				starLevel = 3;
				star1.setImageResource(R.mipmap.star_select);
				star2.setImageResource(R.mipmap.star_select);
				star3.setImageResource(R.mipmap.star_select);
				star4.setImageResource(R.mipmap.star_not_select);
				star5.setImageResource(R.mipmap.star_not_select);
			}
		});
		star4.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				starLevel = 4;
				star1.setImageResource(R.mipmap.star_select);
				star2.setImageResource(R.mipmap.star_select);
				star3.setImageResource(R.mipmap.star_select);
				star4.setImageResource(R.mipmap.star_select);
				star5.setImageResource(R.mipmap.star_not_select);
			}
		});
		star5.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				starLevel = 5;
				star1.setImageResource(R.mipmap.star_select);
				star2.setImageResource(R.mipmap.star_select);
				star3.setImageResource(R.mipmap.star_select);
				star4.setImageResource(R.mipmap.star_select);
				star5.setImageResource(R.mipmap.star_select);
			}
		});

		mConfirmView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
				// Reads the static rating at click time, so it reports the last star clicked in
				// any star dialog since this one opened.
				execute.executeResult(mContentView.getText().toString().trim(), starLevel);
			}
		});
		mCancelView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		dialog.setView(mWindow, 0, 0, 0, 0);
		dialog.show();
	}
	
	// 只显示一个确认按钮的dialog
	public static void showPromptDialog(final Activity mContext, String title) {
		final AlertDialog dialog = new AlertDialog.Builder(mContext).create();
		// Neither a touch outside nor the back key closes this prompt; only the confirm view does.
		dialog.setCanceledOnTouchOutside(false);
		dialog.setCancelable(false);
		LayoutInflater mInflater = LayoutInflater.from(mContext);
		View mWindow = mInflater.inflate(R.layout.custom_dialog_prompt, null);
		TextView messageView = (TextView) mWindow.findViewById(R.id.messageView);
		TextView confirmView = (TextView) mWindow.findViewById(R.id.confirmView);
		messageView.setText(title == null ? "" : title);

		confirmView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		dialog.setView(mWindow, 0, 0, 0, 0);
		dialog.show();
	}
	
	/**
	 * Callback for the confirm dialog, called with no arguments after a confirm click.
	 */
	public interface Execute {
		public void executeResult();
	}

	/**
	 * Callback for the edit dialog, given the trimmed field text.
	 */
	public interface ExecuteResult {
		public void executeResult(String content);
	}

	/**
	 * Callback for the star dialog, given the trimmed text and the rating from 1 to 5.
	 */
	public interface ExecuteCommentResult {
		public void executeResult(String content, int star);
	}


	/**
	 * Rating shared by every star dialog; each star click writes it and the confirm of
	 * showEditStarDialog reads it.
	 */
	private static int starLevel = 5;
}
