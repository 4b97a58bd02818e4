package cyrenor.module.do_TencentVodPlayerView.vod;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.tencent.rtmp.TXPlayerAuthBuilder;

public class Vod_SuperVideoPlayer extends RelativeLayout {
	protected ImageView mCoverImage;
	protected boolean enabledCache = true;
	protected int maxCache = 5;
	protected boolean hideCaptureBtn;
	protected int hideBackBtnWhenPortrait = VISIBLE;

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
		mCoverImage = new ImageView(context);
		addView(mCoverImage);
	}

	public void setVideoPlayCallback(VideoPlayCallbackImpl callback) {}
	public void setPageType(Vod_MyMediaController.PageType pageType) {}
	public void setCache() {}
	public void setCaptionBtnVISIBLE() {}
	public void setBackBtnWhenPortraitVISIBLE() {}
	public void getCoverUrl(String appId, String fileId) {}
	public String getInnerSDCardPath() { return null; }
	public void addVodInfo(Vod_TXPlayerAuthParam param) {}
	public void setPlayUrl(String url) {}
	public void playFileID(TXPlayerAuthBuilder builder) {}
	public void loadVideo() {}
	public void pause() {}
	public void resume() {}
	public void onDestroy() {}
}
