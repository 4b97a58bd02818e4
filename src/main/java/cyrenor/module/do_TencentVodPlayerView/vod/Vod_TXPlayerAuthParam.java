/*
 * Holds the appId and fileId that name a video to play by id.
 */
package cyrenor.module.do_TencentVodPlayerView.vod;

/**
 * 按fileId点播的参数
 */
public class Vod_TXPlayerAuthParam {
	public String appId;
	public String fileId;
}
