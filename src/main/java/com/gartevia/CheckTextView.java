/*
 * Draws a checked flag as a box mark in front of a label that is read once from the layout text. A
 * tap toggles the flag before the usual click handling runs, and the listener hears only real
 * changes of state.
 */
package com.gartevia;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Checkable;
import android.widget.TextView;

/**
 * A TextView that flips its checked state on each tap, shows it with a check mark before its text,
 * and tells a listener.
 */
public class CheckTextView extends TextView implements Checkable {
	private boolean checked;
	private CharSequence label;
	private OnCheckedChangeListener listener;

	public interface OnCheckedChangeListener {
		void onCheckedChanged(TextView buttonView, boolean isChecked);
	}

	public CheckTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Each later setChecked rebuilds the text from this saved label, so marks never pile up;
		// setChecked(false) then draws the empty box.
		label = getText();
		setChecked(false);
	}

	@Override
	public boolean performClick() {
		toggle();
		return super.performClick();
	}

	@Override
	public void setChecked(boolean isChecked) {
		boolean changed = checked != isChecked;
		checked = isChecked;
		setText((checked ? "☑ " : "☐ ") + label);
		if (changed && listener != null) {
			listener.onCheckedChanged(this, checked);
		}
	}

	@Override
	public boolean isChecked() {
		return checked;
	}

	@Override
	public void toggle() {
		setChecked(!checked);
	}

	public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
		this.listener = listener;
	}
}
