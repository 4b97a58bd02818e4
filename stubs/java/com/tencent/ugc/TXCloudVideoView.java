package com.tencent.ugc;

import android.content.Context;
import android.view.View;

/** Stand-in for the Tencent SDK's video view (native, not served): a plain view for the camera picture. */
public class TXCloudVideoView extends View {
	public TXCloudVideoView(Context _context) {
		super(_context);
	}
}
