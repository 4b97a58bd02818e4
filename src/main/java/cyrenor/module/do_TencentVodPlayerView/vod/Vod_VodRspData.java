/*
 * Carries a looked-up video's cover to onLoadVideoInfo.
 */
package cyrenor.module.do_TencentVodPlayerView.vod;

/**
 * 点播视频信息
 */
public class Vod_VodRspData {
	public String cover;
}
