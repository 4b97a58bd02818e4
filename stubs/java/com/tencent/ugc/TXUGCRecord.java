/*
 * Start and stop both report the refusal to the listener at once, returning its code.
 */
package com.tencent.ugc;

import android.content.Context;

import com.tencent.rtmp.ui.TXCloudVideoView;

/** Stand-in for the Tencent UGC SDK's recorder (native, not served): a dark preview; the licence check refuses recording. */
public class TXUGCRecord {
	private static final TXUGCRecord instance = new TXUGCRecord();
	private TXRecordCommon.ITXVideoRecordListener listener;

	public static TXUGCRecord getInstance(Context _context) {
		return instance;
	}

	public void setVideoRecordListener(TXRecordCommon.ITXVideoRecordListener _listener) {
		listener = _listener;
	}

	public void startCameraSimplePreview(TXCloudVideoView _view) {
		_view.setBackgroundColor(0xff444444);
	}

	public int startRecord() {
		return refuse();
	}

	public int stopRecord() {
		return refuse();
	}

	private int refuse() {
		TXRecordCommon.TXRecordResult _result = new TXRecordCommon.TXRecordResult();
		_result.retCode = TXUGCBase.LICENCE_ERR;
		_result.descMsg = TXUGCBase.LICENCE_MSG;
		listener.onRecordComplete(_result);
		return _result.retCode;
	}
}
