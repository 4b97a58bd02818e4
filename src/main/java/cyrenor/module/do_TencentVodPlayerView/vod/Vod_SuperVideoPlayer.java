/*
 * Stacks a video frame, a cover image and a bottom control row, and plays through TXVodPlayer.
 * Callers pick a source with setPlayUrl or playFileID, then loadVideo plays it. Taps on the
 * control row reach onClick, which either acts itself or passes them to the callback. Player
 * events update the controls, and a successful fileId lookup stores the resolved URL in a JSON
 * cache file. mCallback is used without a null check, so setVideoPlayCallback must come before
 * playback or taps.
 */
package cyrenor.module.do_TencentVodPlayerView.vod;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXPlayerAuthBuilder;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import core.helper.DoIOHelper;

import java.io.FileOutputStream;
import java.util.Iterator;

import org.json.JSONObject;

/**
 * 视频播放器：视频画面、封面图、控制条，经腾讯播放器SDK播放
 */
public class Vod_SuperVideoPlayer extends RelativeLayout implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {
	protected ImageView mCoverImage;
	/**
	 * The owner sets these four directly; they take effect only when setCache,
	 * setCaptionBtnVISIBLE or setBackBtnWhenPortraitVISIBLE runs.
	 */
	protected boolean enabledCache = true;
	protected int maxCache = 5;
	protected boolean hideCaptureBtn;
	protected int hideBackBtnWhenPortrait = VISIBLE;
	private final TXVodPlayer mPlayer;
	private final Vod_MyMediaController mController;
	private VideoPlayCallbackImpl mCallback;
	private Vod_TXPlayerAuthParam mVodInfo;
	private String mUrl;
	private TXPlayerAuthBuilder mAuth;
	/**
	 * True from loadVideo until playback ends or onDestroy runs; it lets the play button resume
	 * instead of asking the callback for a new start.
	 */
	private boolean mStarted;
	private int mCacheItems;//0: 不缓存

	public interface VideoPlayCallbackImpl {
		void onCloseVideo();
		void onSwitchPageType();
		void onPlayFinish();
		void onBack();
		void onLoadVideoInfo(Vod_VodRspData data);
		void onPlay();
	}

	public Vod_SuperVideoPlayer(Context context) {
		super(context);
		TXCloudVideoView _video = new TXCloudVideoView(context);
		addView(_video, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		mCoverImage = new ImageView(context);
		mCoverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
		addView(mCoverImage, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		mController = new Vod_MyMediaController(context, this);
		mController.mProgress.setOnSeekBarChangeListener(this);
		LayoutParams _lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		_lp.addRule(ALIGN_PARENT_BOTTOM);
		addView(mController, _lp);
		mPlayer = new TXVodPlayer(context);
		mPlayer.setPlayerView(_video);
		mPlayer.setVodListener((_player, _event, _param) -> {
			// The resolved URL is cached only after setCache has made mCacheItems positive.
			if (_event == ITXVodPlayListener.PLAY_EVT_GET_PLAYINFO_SUCC && mCacheItems > 0)
				saveCache(_param.getString(ITXVodPlayListener.EVT_PLAY_URL));
			// At end of playback the button returns to 播放, and a later tap goes to onPlay rather
			// than resume.
			if (_event == ITXVodPlayListener.PLAY_EVT_PLAY_END) {
				mStarted = false;
				mController.setPlaying(false);
				mCallback.onPlayFinish();
			}
		});
	}

	@Override
	public void onClick(View _v) {
		// Playing leads to pause, started but paused leads to resume, and never started or
		// finished lets the callback decide what to load.
		if (_v == mController.mPlay) {
			if (mPlayer.isPlaying())
				pause();
			else if (mStarted)
				resume();
			else
				mCallback.onPlay();
		} else if (_v == mController.mFull) {
			mCallback.onSwitchPageType();
		} else if (_v == mController.mBack) {
			mCallback.onBack();
		} else if (_v == mController.mClose) {
			mCallback.onCloseVideo();
		} else {
			// From the control row, only the capture button reaches this branch.
			capture();
		}
	}

	@Override
	public void onProgressChanged(SeekBar _bar, int _progress, boolean _fromUser) {
	}

	@Override
	public void onStartTrackingTouch(SeekBar _bar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar _bar) {
		// Seeks once when the drag ends, not on every progress change.
		mPlayer.seek(_bar.getProgress());
	}

	/** 截图：存为PNG，再广播其路径 */
	private void capture() {
		mPlayer.snapshot(_bmp -> {
			// The millisecond timestamp gives each snapshot its own file under txcache.
			String _file = getInnerSDCardPath() + "/txcache/screenshot_" + System.currentTimeMillis() + ".png";
			DoIOHelper.createDirectory(getInnerSDCardPath() + "/txcache");
			try (FileOutputStream _out = new FileOutputStream(_file)) {
				_bmp.compress(Bitmap.CompressFormat.PNG, 100, _out);
			} catch (Exception _err) {
				_err.printStackTrace();
				// On a write error nothing is broadcast.
				return;
			}
			// Receivers find the PNG's file path in the extra named path.
			getContext().sendBroadcast(new Intent("com.do_TencentVodPlayerView.fireScreenShot").putExtra("path", _file));
		});
	}

	/** 记下 appId+fileId 解析出的播放地址，最多 mCacheItems 条，最早的先去掉 */
	private void saveCache(String _url) {
		try {
			String _file = getInnerSDCardPath() + "/txcache/do_TencentVodPlayerView_Cache.json";
			JSONObject _json = new JSONObject(DoIOHelper.existFile(_file) ? DoIOHelper.readUTF8File(_file) : "{}");
			// Concatenates the ids without a separator, e.g. appId 1400 and fileId abc give the
			// key 1400abc; mVodInfo comes from addVodInfo.
			String _key = mVodInfo.appId + mVodInfo.fileId;
			// Removed first, so a replayed video counts as newest and does not take up a slot
			// while trimming.
			_json.remove(_key);
			Iterator<String> _keys = _json.keys();
			// Drops entries from the front of the key order until there is room. With mCacheItems
			// 5 and five stored, one is dropped, leaving four, and the put makes five.
			while (_json.length() >= mCacheItems && _keys.hasNext()) {
				_keys.next();
				_keys.remove();
			}
			DoIOHelper.writeUTF8File(_file, _json.put(_key, _url).toString());
		} catch (Exception _err) {
			// Any failure, including an unset mVodInfo, is only printed, and the file is left as
			// it was.
			_err.printStackTrace();
		}
	}

	public void setVideoPlayCallback(VideoPlayCallbackImpl callback) {
		mCallback = callback;
	}

	public void setPageType(Vod_MyMediaController.PageType pageType) {
		mController.setPageType(pageType);
	}

	public void setCache() {
		// Until this runs, mCacheItems stays 0 and nothing is cached.
		mCacheItems = enabledCache ? maxCache : 0;
	}

	public void setCaptionBtnVISIBLE() {
		mController.mCapture.setVisibility(hideCaptureBtn ? GONE : VISIBLE);
	}

	public void setBackBtnWhenPortraitVISIBLE() {
		mController.setBackWhenPortrait(hideBackBtnWhenPortrait);
	}

	public void getCoverUrl(String appId, String fileId) {
		Vod_VodRspData _data = new Vod_VodRspData();
		// appId must parse as an int, or NumberFormatException is thrown; element 1 of the
		// returned array is used as the cover, and the callback runs synchronously.
		_data.cover = TXVodPlayer.getPlayInfo(Integer.parseInt(appId), fileId)[1];
		mCallback.onLoadVideoInfo(_data);
	}

	public String getInnerSDCardPath() {
		return Environment.getExternalStorageDirectory().getPath();
	}

	public void addVodInfo(Vod_TXPlayerAuthParam param) {
		mVodInfo = param;
	}

	public void setPlayUrl(String url) {
		mUrl = url;
		// The two sources exclude each other, so loadVideo plays whichever was set last.
		mAuth = null;
	}

	public void playFileID(TXPlayerAuthBuilder builder) {
		mAuth = builder;
		mUrl = null;
	}

	/** 播放最后给出的地址或 fileId */
	public void loadVideo() {
		// Stopping first lets loadVideo restart or switch sources; the cover hides and the button
		// shows 暂停 before any frame arrives.
		mPlayer.stopPlay(true);
		if (mAuth != null)
			mPlayer.startPlay(mAuth);
		else
			mPlayer.startPlay(mUrl);
		mStarted = true;
		mCoverImage.setVisibility(GONE);
		mController.setPlaying(true);
	}

	public void pause() {
		mPlayer.pause();
		mController.setPlaying(false);
	}

	public void resume() {
		// Does nothing until loadVideo has started playback that has not yet ended.
		if (mStarted) {
			mPlayer.resume();
			mController.setPlaying(true);
		}
	}

	public void onDestroy() {
		mPlayer.stopPlay(true);
		mStarted = false;
		mController.setPlaying(false);
	}
}
