package cyrenor.module.do_TencentVodPlayerView.vod;

public class Vod_MyMediaController {
	public enum PageType {
		EXPAND, SHRINK
	}
}
