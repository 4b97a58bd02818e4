/*
 * Lazily created singleton delegate tied to the host app's lifecycle, whose type ID names this
 * module.
 */
package cyrenor.module.M0017_TencentUGSV.app;

import android.content.Context;

import core.interfaces.DoIAppDelegate;

/**
 * 该类是APP全局唯一对象，对应于宿主APP的生命周期
 * 可以在该类中管理全局变量
 */
public class M0017_TencentUGSV_App implements DoIAppDelegate {
	private static M0017_TencentUGSV_App instance;
	private M0017_TencentUGSV_App(){
		
	}
	public static M0017_TencentUGSV_App getInstance() {
		if(instance == null){
			instance=new M0017_TencentUGSV_App();
		}
		return instance;
	}
	/**
	 * 应用启动时会执行该函数
	 */
	@Override
	public void onCreate(Context context) {
		
	}
	@Override
	public String getTypeID() {
		// The broadcast receiver passes this string to the singleton factory to find this module's
		// instance.
		return "M0017_TencentUGSV";
	}
}
