/*
 * Static dialog helpers. At most one loading dialog is kept in a shared field, so showing a new
 * one first dismisses the old one. Plain alerts are posted to the UI thread.
 */
package com.gartevia.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;

public class MessageBox {

	private static ProgressDialog loadDataDialog;

	/**
	 * 显示加载对话框
	 */
	public static void showLoadDataDialog(Activity ctx, String message) {
		closeLoadDataDialog();
		// Indeterminate and not cancelable, so the back key does not close it.
		loadDataDialog = ProgressDialog.show(ctx, null, message, true, false);
	}

	public static void closeLoadDataDialog() {
		if (loadDataDialog != null) {
			loadDataDialog.dismiss();
			loadDataDialog = null;
		}
	}

	/**
	 * 显示消息，可在任一线程调用
	 */
	public static void Show(final Activity ctx, final String title, final String message) {
		ctx.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				new AlertDialog.Builder(ctx).setTitle(title).setMessage(message).setPositiveButton("确定", null).show();
			}
		});
	}
}
