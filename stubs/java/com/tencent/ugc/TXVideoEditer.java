/*
 * Only the listener is kept; generateVideo hands it the licence refusal at once, before returning.
 */
package com.tencent.ugc;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.List;

/** Stand-in for the Tencent UGC SDK's editor (native, not served): the licence check refuses making a video. */
public class TXVideoEditer {
	private TXVideoGenerateListener listener;

	public interface TXVideoGenerateListener {
		void onGenerateComplete(TXVideoEditConstants.TXGenerateResult _result);
	}

	public TXVideoEditer(Context _context) {
	}

	/** 输入在生成时才读，而生成先过许可校验 */
	public void setVideoPath(String _path) {
	}

	public void setPictureList(List<Bitmap> _bitmaps, int _fps) {
	}

	public void setVideoGenerateListener(TXVideoGenerateListener _listener) {
		listener = _listener;
	}

	public void generateVideo(int _videoCompressed, String _videoOutputPath) {
		TXVideoEditConstants.TXGenerateResult _result = new TXVideoEditConstants.TXGenerateResult();
		_result.retCode = TXUGCBase.LICENCE_ERR;
		_result.descMsg = TXUGCBase.LICENCE_MSG;
		listener.onGenerateComplete(_result);
	}
}
