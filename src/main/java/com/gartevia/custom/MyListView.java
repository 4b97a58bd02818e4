package com.gartevia.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * A ListView whose display hint can be set from outside: the filter uses it to hide the text
 * filter's popup.
 */
public class MyListView extends ListView {

	public MyListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setDisplayHint(int hint) {
		onDisplayHint(hint);
	}
}
