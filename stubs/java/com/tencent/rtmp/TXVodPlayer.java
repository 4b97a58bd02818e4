package com.tencent.rtmp;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;

import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * Stand-in for the Tencent player SDK (native, not served): no decoder, so it keeps the play state,
 * resolves appId+fileId from the play-info setting and reports the play events; a stream's length
 * is unknown, so seek positions are in percent.
 */
public class TXVodPlayer {
	private TXCloudVideoView view;
	private ITXVodPlayListener listener;
	private boolean playing;

	public interface ITXSnapshotListener {
		void onSnapshot(Bitmap _bmp);
	}

	public TXVodPlayer(Context _context) {
	}

	/** {play url, cover url} of appId+fileId, from System property txvod.playinfo (default: this machine). */
	public static String[] getPlayInfo(int _appId, String _fileId) {
		String _base = System.getProperty("txvod.playinfo", "http://127.0.0.1:9399/vod") + "/" + _appId + "/" + _fileId;
		return new String[] { _base + ".mp4", _base + ".jpg" };
	}

	public void setPlayerView(TXCloudVideoView _view) {
		view = _view;
	}

	public void setVodListener(ITXVodPlayListener _listener) {
		listener = _listener;
	}

	public int startPlay(String _url) {
		playing = true;
		return 0;
	}

	public int startPlay(TXPlayerAuthBuilder _auth) {
		String[] _info = getPlayInfo(_auth.getAppId(), _auth.getFileId());
		Bundle _param = new Bundle();
		_param.putString(ITXVodPlayListener.EVT_PLAY_URL, _info[0]);
		_param.putString(ITXVodPlayListener.EVT_PLAY_COVER_URL, _info[1]);
		event(ITXVodPlayListener.PLAY_EVT_GET_PLAYINFO_SUCC, _param);
		return startPlay(_info[0]);
	}

	public void pause() {
		playing = false;
	}

	public void resume() {
		playing = true;
	}

	public int stopPlay(boolean _clearLastFrame) {
		playing = false;
		return 0;
	}

	public boolean isPlaying() {
		return playing;
	}

	/** Seeking to the end (100) ends the play. */
	public void seek(int _percent) {
		if (_percent >= 100) {
			playing = false;
			event(ITXVodPlayListener.PLAY_EVT_PLAY_END, new Bundle());
		}
	}

	/** A frame of the view's size: plain black, as no renderer draws into it. */
	public void snapshot(ITXSnapshotListener _listener) {
		Bitmap _bmp = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
		_bmp.eraseColor(Color.BLACK);
		_listener.onSnapshot(_bmp);
	}

	private void event(int _event, Bundle _param) {
		if (listener != null)
			listener.onPlayEvent(this, _event, _param);
	}
}
