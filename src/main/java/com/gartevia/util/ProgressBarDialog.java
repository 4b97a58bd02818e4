/*
 * A dialog whose whole content is one horizontal progress bar; callers set its maximum and current
 * value as longs.
 */
package com.gartevia.util;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

/**
 * A dialog with a title and a horizontal progress bar.
 */
public class ProgressBarDialog extends Dialog {

	private final ProgressBar progressBar;

	public ProgressBarDialog(Context context) {
		super(context);
		progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
		setContentView(progressBar);
	}

	public void setDMax(long max) {
		// Narrowed to int, because the bar's range is int.
		progressBar.setMax((int) max);
	}

	public void setDProgress(long progress) {
		progressBar.setProgress((int) progress);
	}
}
