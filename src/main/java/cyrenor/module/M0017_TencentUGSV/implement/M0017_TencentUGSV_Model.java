/*
 * Registers the short-video SDK licence and lets scripts open its recording, video-edit and
 * picture-edit screens. The constructor reads the licence key and URL from the app's manifest
 * metadata and hands them to TXUGCBase before any method can run. invokeSyncMethod then maps each
 * method name to a start method that launches the matching activity.
 */
package cyrenor.module.M0017_TencentUGSV.implement;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.tencent.ugc.TXUGCBase;

import core.DoServiceContainer;
import core.interfaces.DoIScriptEngine;
import core.object.DoInvokeResult;
import core.object.DoSingletonModule;

import cyrenor.module.M0017_TencentUGSV.define.M0017_TencentUGSV_IMethod;
import cyrenor.module.M0017_TencentUGSV.tencentugsv.videochoose.TCPictureChooseActivity;
import cyrenor.module.M0017_TencentUGSV.tencentugsv.videochoose.TCVideoChooseActivity;
import cyrenor.module.M0017_TencentUGSV.tencentugsv.videorecord.TCVideoRecordActivity;

import org.json.JSONObject;

/**
 * 自定义扩展SM组件Model实现，继承DoSingletonModule，并实现M0017_TencentUGSV_IMethod接口；
 */
public class M0017_TencentUGSV_Model extends DoSingletonModule implements M0017_TencentUGSV_IMethod {

	public M0017_TencentUGSV_Model() throws Exception {
		init();
	}

	/**
	 * Both values come from manifest metadata, and a missing entry yields null, which is passed on
	 * to setLicence unchanged.
	 */
	private void init(){
		Context context = DoServiceContainer.getPageViewFactory().getAppContext();

		String ugcKey = getMetaValue(context, "M0017_TencentUGSV_ugcKey");
		String ugcLicenceUrl = getMetaValue(context,"M0017_TencentUGSV_ugcLicenceUrl");

		TXUGCBase.getInstance().setLicence(context, ugcLicenceUrl, ugcKey);
	}

	/**
	 * Reads a string under the given key from the application's manifest meta-data bundle. It
	 * returns null when either argument is null, the package is not found, there is no bundle, or
	 * the key holds no string value.
	 */
	public String getMetaValue(Context context, String MobValue) {
		Bundle metaData = null;
		String apiKey = null;
		if (context == null || MobValue == null) {
			return null;
		}
		try {
			// GET_META_DATA is required, because without it ApplicationInfo.metaData is not filled
			// in.
			ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
			if (null != ai) {
				metaData = ai.metaData;
			}
			if (null != metaData) {
				apiKey = metaData.getString(MobValue);
			}
		} catch (PackageManager.NameNotFoundException e) {

		}
		return apiKey;
	}

	@Override
	public boolean invokeSyncMethod(String _methodName, JSONObject _dictParas, DoIScriptEngine _scriptEngine, DoInvokeResult _invokeResult) throws Exception {
		// A matched name runs synchronously and returns true. The parameters and result holder are
		// passed through, but the start methods neither read nor fill them.
		if ("startLiveRecord".equals(_methodName)) {
			this.startLiveRecord(_dictParas, _scriptEngine, _invokeResult);
			return true;
		}
		if ("startVideoEdit".equals(_methodName)) {
			this.startVideoEdit(_dictParas, _scriptEngine, _invokeResult);
			return true;
		}
		if ("startPictureEdit".equals(_methodName)) {
			this.startPictureEdit(_dictParas, _scriptEngine, _invokeResult);
			return true;
		}
		// Any other name goes to the base module, which decides what an unknown method returns.
		return super.invokeSyncMethod(_methodName, _dictParas, _scriptEngine, _invokeResult);
	}
	/**
	 * 异步方法；
	 * 
	 * @_dictParas 参数（K,V），可以通过此对象提供相关方法，来实现异步方法（需要在注释中说明异步方法参数）；
	 * @_scriptEngine 当前page JS上下文环境
	 * @_callbackFuncName 回调函数名
	 */
	@Override
	public boolean invokeAsyncMethod(String _methodName, JSONObject _dictParas ,DoIScriptEngine _scriptEngine, String _callbackFuncName) throws Exception {
		return super.invokeAsyncMethod(_methodName, _dictParas, _scriptEngine, _callbackFuncName);
	}

	@Override
	public void startLiveRecord(JSONObject _dictParas ,DoIScriptEngine _scriptEngine, DoInvokeResult _invokeResult) throws Exception{
		// The app context is used as an Activity, so the screen opens from it, and the call
		// returns once the intent is sent without touching the result.
		Activity activity = DoServiceContainer.getPageViewFactory().getAppContext();
		Intent intent = new Intent(activity, TCVideoRecordActivity.class);
		activity.startActivity(intent);
	}

	@Override
	public void startVideoEdit(JSONObject _dictParas ,DoIScriptEngine _scriptEngine, DoInvokeResult _invokeResult) throws Exception{
		Activity activity = DoServiceContainer.getPageViewFactory().getAppContext();
		Intent intent = new Intent(activity, TCVideoChooseActivity.class);
		activity.startActivity(intent);
	}

	@Override
	public void startPictureEdit(JSONObject _dictParas ,DoIScriptEngine _scriptEngine, DoInvokeResult _invokeResult) throws Exception{
		Activity activity = DoServiceContainer.getPageViewFactory().getAppContext();
		Intent intent = new Intent(activity, TCPictureChooseActivity.class);
		activity.startActivity(intent);
	}
}
