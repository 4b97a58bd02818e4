package com.tencent.rtmp.ui;

import android.content.Context;
import android.widget.FrameLayout;

/** Stand-in for the Tencent SDKs' video view (native, not served): the video surface or camera preview; no renderer, a plain view. */
public class TXCloudVideoView extends FrameLayout {
	public TXCloudVideoView(Context _context) {
		super(_context);
	}
}
