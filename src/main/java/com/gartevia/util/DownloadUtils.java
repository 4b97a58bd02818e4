/*
 * Downloads a URL to a file path while a progress dialog shows the bytes received, then closes the
 * dialog and reports success or failure to an optional listener. The listener is read when a
 * callback fires, so one set after downLoad but before the download ends is still notified.
 */
package com.gartevia.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.Window;

import deviceone.net.tsz.afinal.FinalHttp;
import deviceone.net.tsz.afinal.http.AjaxCallBack;

import java.io.File;

public class DownloadUtils{
	
	private OnDownloadListener listener;

	private ProgressBarDialog pd;
	/**下载
	 * @param ctx
	 * @param savePath
	 * @param url
	 */
	public void downLoad(final Activity ctx, final String savePath, final String url,	String messageStr) {
		pd  = new ProgressBarDialog(ctx);
		pd.setTitle("正在下载");
		pd.setCanceledOnTouchOutside(false);
		pd.setCancelable(true);
		pd.show();
		Rect rectangle = new Rect();
		Window window = ctx.getWindow();
		window.getDecorView().getWindowVisibleDisplayFrame(rectangle);
		// Sizes the dialog to the full visible width of the activity window and a fixed height of
		// 500.
		pd.getWindow().setLayout(rectangle.width(), 500);
		FinalHttp fh = new FinalHttp();
		// One retry and a timeout of 1 * 60 * 1000 = 60000, one minute in milliseconds.
		fh.configRequestExecutionRetryCount(1);
		fh.configTimeout(1 * 60 * 1000);
		fh.download(url, savePath, false, new AjaxCallBack<File>() {
			@Override
			public void onSuccess(File t, String strMsg) {
				pd.dismiss();
				if(listener != null){
					listener.success();
				}
				super.onSuccess(t, strMsg);
			}
			@Override
			public void onLoading(long count, long current) {
				// count is the total size and current the bytes received so far, fed to the dialog
				// as its maximum and progress on each update.
				pd.setDMax(count);
				pd.setDProgress(current);
				super.onLoading(count, current);
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg, String taskId) {
				pd.dismiss();
				if(listener != null){
					listener.failure();
				}
				super.onFailure(t, errorNo, strMsg, taskId);
			}
		}, null);
	}
	
	/**
	 * 设置下载监听
	 * @param listener
	 */
	public void setOnDownloadListener(OnDownloadListener listener){
		this.listener = listener;
	}

	public interface OnDownloadListener {
		public void success();

		public void failure();
	}
}
