/*
 * A horizontal control row with five buttons around a seek bar that takes the spare width. All
 * buttons share one click listener, which tells them apart by identity. setPageType and
 * setBackWhenPortrait together decide whether the back button shows.
 */
package cyrenor.module.do_TencentVodPlayerView.vod;

import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;

/**
 * 播放控制条：返回、播放/暂停、进度、截图、全屏、关闭
 */
public class Vod_MyMediaController extends LinearLayout {
	public enum PageType {
		EXPAND, SHRINK
	}

	Button mBack, mPlay, mCapture, mFull, mClose;
	SeekBar mProgress;
	private PageType mPageType = PageType.SHRINK;
	/**
	 * A View visibility constant that the back button takes in SHRINK mode.
	 */
	private int mBackWhenPortrait = VISIBLE;

	public Vod_MyMediaController(Context _context, OnClickListener _onClick) {
		super(_context);
		mBack = add("返回", _onClick);
		mPlay = add("播放", _onClick);
		mProgress = new SeekBar(_context);
		addView(mProgress, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		mCapture = add("截图", _onClick);
		mFull = add("全屏", _onClick);
		mClose = add("关闭", _onClick);
	}

	private Button add(String _text, OnClickListener _onClick) {
		Button _btn = new Button(getContext());
		_btn.setText(_text);
		_btn.setOnClickListener(_onClick);
		addView(_btn);
		return _btn;
	}

	/** 全屏时返回按钮总是显示，竖屏时按 setBackWhenPortrait 的设置 */
	public void setPageType(PageType _type) {
		mPageType = _type;
		mFull.setText(_type == PageType.EXPAND ? "退出全屏" : "全屏");
		// In EXPAND the back button always shows; otherwise it follows mBackWhenPortrait.
		mBack.setVisibility(_type == PageType.EXPAND ? VISIBLE : mBackWhenPortrait);
	}

	public void setBackWhenPortrait(int _visibility) {
		mBackWhenPortrait = _visibility;
		// Reapplied at once so that SHRINK shows the change right away; in EXPAND the change
		// appears only after switching back.
		setPageType(mPageType);
	}

	public void setPlaying(boolean _playing) {
		mPlay.setText(_playing ? "暂停" : "播放");
	}
}
