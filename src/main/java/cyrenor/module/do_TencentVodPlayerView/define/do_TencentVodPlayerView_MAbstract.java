/*
 * Registers the player view's ten script properties, each with a string default; flags and numbers
 * are stored as text, such as "true" and "5".
 */
package cyrenor.module.do_TencentVodPlayerView.define;

import core.object.DoUIModule;

/**
 * 声明自定义扩展组件的属性，每个属性都有默认值
 */
public abstract class do_TencentVodPlayerView_MAbstract extends DoUIModule {

	protected do_TencentVodPlayerView_MAbstract() {
		registProperty("path", "");
		registProperty("appId", "");
		registProperty("fileId", "");
		registProperty("enableVod", "true");
		registProperty("autoPlay", "false");
		registProperty("placeHolderImage", "");
		registProperty("enableCache", "true");
		registProperty("maxCacheItems", "5");
		registProperty("hideCaptureBtn", "false");
		registProperty("hideBackBtnWhenPortrait", "false");
	}
}
