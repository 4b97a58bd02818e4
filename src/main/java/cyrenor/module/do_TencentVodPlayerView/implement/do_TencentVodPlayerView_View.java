/*
 * Wraps a video player view as a script-driven UI component: script property changes set cache,
 * button and cover options, and onRedraw applies them and may start playback. startPlay either
 * plays a plain path or plays by appId and fileId, first looking for a locally cached copy in a
 * JSON index file. A broadcast receiver relays screenshot paths to script as "screenShot" events,
 * and back or close actions switch the activity between landscape and portrait. The constructor
 * registers the receiver and the activity listener, and onDispose unregisters the receiver.
 * loadView must run before any property, redraw or script call, because all of them read model.
 */
package cyrenor.module.do_TencentVodPlayerView.implement;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import com.tencent.rtmp.TXPlayerAuthBuilder;

import core.DoServiceContainer;
import core.helper.DoIOHelper;
import core.helper.DoImageLoadHelper;
import core.helper.DoTextHelper;
import core.helper.DoUIModuleHelper;
import core.interfaces.DoBaseActivityListener;
import core.interfaces.DoIPageView;
import core.interfaces.DoIScriptEngine;
import core.interfaces.DoIUIModuleView;
import core.interfaces.DoKeyCodeListener;
import core.object.DoEventCenter;
import core.object.DoInvokeResult;
import core.object.DoUIModule;

import cyrenor.module.do_TencentVodPlayerView.define.do_TencentVodPlayerView_IMethod;
import cyrenor.module.do_TencentVodPlayerView.define.do_TencentVodPlayerView_MAbstract;
import cyrenor.module.do_TencentVodPlayerView.vod.Vod_MyMediaController;
import cyrenor.module.do_TencentVodPlayerView.vod.Vod_SuperVideoPlayer;
import cyrenor.module.do_TencentVodPlayerView.vod.Vod_TXPlayerAuthParam;
import cyrenor.module.do_TencentVodPlayerView.vod.Vod_VodRspData;

import java.util.Map;

import org.json.JSONObject;

/**
 * One object serves as the rendered view, the script method handler, the activity lifecycle
 * listener and the key listener.
 */
public class do_TencentVodPlayerView_View extends Vod_SuperVideoPlayer implements DoIUIModuleView,
		do_TencentVodPlayerView_IMethod, DoBaseActivityListener, DoKeyCodeListener {

	/**
	 * 每个UIview都会引用一个具体的model实例；
	 */
	private do_TencentVodPlayerView_MAbstract model;

	public do_TencentVodPlayerView_View(Context context) {
		super(context);
		// The context must be an Activity that also implements DoIPageView, or the casts here and
		// below throw ClassCastException.
		mContext = (Activity) context;
		myBroadCastReceiver = new MyBroadCastReceiver();
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("com.do_TencentVodPlayerView.fireScreenShot");
		// Registered once per instance and unregistered in onDispose.
		mContext.registerReceiver(myBroadCastReceiver, intentFilter);
		DoIPageView doIPageView = (DoIPageView) mContext;
		// This registration routes the page's onResume and onPause here, so playback pauses and
		// resumes with the page.
		doIPageView.registActivityListener(this);
	}

	@Override
	public void onResume() {
		resume();
	}

	@Override
	public void onPause() {
		pause();
	}

	@Override
	public void onRestart() {
	}

	@Override
	public void onStop() {
	}

	/**
	 * 初始化加载view准备,_doUIModule是对应当前UIView的model实例
	 * 
	 * @throws Exception
	 */
	@Override
	public void loadView(DoUIModule _doUIModule) throws Exception {
		// Every later method dereferences model, so this must run first; the callback set here
		// receives close, back, page-switch and play events from the player.
		this.model = (do_TencentVodPlayerView_MAbstract) _doUIModule;
		// 获取播放各种回调事件
		setVideoPlayCallback(mVideoPlayCallback);
	}

	/**
	 * 用于回到竖屏幕页面，并更改MediaController 控件的参数
	 */
	private void resetPageToPortrait() {
		// Acts only when leaving landscape; in any other orientation nothing changes.
		if (mContext.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
			mContext.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			setPageType(Vod_MyMediaController.PageType.SHRINK);
		}
	}

	/**
	 * 动态修改属性值时会被调用，方法返回值为true表示赋值有效，并执行onPropertiesChanged，否则不进行赋值；
	 * 
	 * @_changedValues<key,value>属性集（key名称、value值）；
	 */
	@Override
	public boolean onPropertiesChanging(Map<String, String> _changedValues) {
		// Every value is accepted, so onPropertiesChanged always follows.
		return true;
	}

	/**
	 * 属性赋值成功后被调用，可以根据组件定义相关属性值
	 * 
	 * @_changedValues<key,value>属性集（key名称、value值）；
	 */
	@Override
	public void onPropertiesChanged(Map<String, String> _changedValues) {
		DoUIModuleHelper.handleBasicViewProperChanged(this.model,
				_changedValues);
		if (_changedValues.containsKey("placeHolderImage")) {//封面图
			try {
				setCover(_changedValues.get("placeHolderImage"));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		if (_changedValues.containsKey("enableCache")) {//是否支持边下边播
			// Only the exact string "false" disables caching; "0" or "FALSE" leave it enabled.
			if (_changedValues.get("enableCache").equals("false")) {
				enabledCache = false;
			} else {
				enabledCache = true;
			}
		}
		if (_changedValues.containsKey("maxCacheItems")) {//最大边下边播数
			// 5 is passed as the default for a value that is not an integer.
			maxCache = DoTextHelper.strToInt(_changedValues.get("maxCacheItems"), 5);
		}
		if (_changedValues.containsKey("hideCaptureBtn")) {//是否隐藏 截屏功能
			// Only the exact string "true" hides the button; "TRUE" keeps it shown.
			if (_changedValues.get("hideCaptureBtn").equals("true")) {
				hideCaptureBtn = true;
			} else {
				hideCaptureBtn = false;
			}
		}
		if (_changedValues.containsKey("hideBackBtnWhenPortrait")) {//竖屏时是否隐藏返回按钮
			if (_changedValues.get("hideBackBtnWhenPortrait").equals("true")) {
				// The value is stored as a View visibility constant and applied in onRedraw.
				hideBackBtnWhenPortrait = View.INVISIBLE;
			} else {
				hideBackBtnWhenPortrait = View.VISIBLE;
			}
		}
		//腾讯点播需要的属性设置
		if(_changedValues.containsKey("appId")||_changedValues.containsKey("fileId")){
			try {
				if (model.getPropertyValue("appId").length() > 0) {
					if (model.getPropertyValue("fileId").length() > 0) {
						if (!getModel().getPropertyValue("enableVod").equals("false")) {
							getCoverUrl(getModel().getPropertyValue("appId"), getModel().getPropertyValue("fileId"));
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * @param coverpath
	 * @throws Exception
	 */
	private void setCover(final String coverpath) throws Exception {
		// A null result means the path is not an http URL, so it is resolved inside the app and
		// decoded synchronously at the model's size.
		if (DoIOHelper.getHttpUrlPath(coverpath) == null) {
			String path = DoIOHelper.getLocalFileFullPath(model.getCurrentPage().getCurrentApp(), coverpath);
			Bitmap bitmap = DoImageLoadHelper.getInstance().loadLocal(path,	(int) model.getWidth(), (int) model.getHeight());
			mCoverImage.setImageBitmap(bitmap);
		} else {
			DoImageLoadHelper.getInstance().loadURL(coverpath, "temporary",
					(int) model.getWidth(), (int) model.getHeight(),
					new DoImageLoadHelper.OnPostExecuteListener() {
						@Override
						public void onResultExecute(Bitmap bitmap, String url) {
							// The bitmap is applied only if decoding succeeded and the listener
							// reports the URL that was requested.
							if (bitmap != null && url.equals(coverpath)) {
								mCoverImage.setImageBitmap(bitmap);
							}
						}
					}
			);
		}
	}

	/**
	 * 同步方法，JS脚本调用该组件对象方法时会被调用，可以根据_methodName调用相应的接口实现方法；
	 * 
	 * @_methodName 方法名称
	 * @_dictParas
	 *            参数（K,V），可以通过此对象提供相关方法参数及取值；该JSON对象可以定义可支持的事件数据
	 * @_scriptEngine 当前page JS上下文环境
	 * @throws Exception
	 */
	@Override
	public boolean invokeSyncMethod(String _methodName, JSONObject _dictParas, DoIScriptEngine _scriptEngine, DoInvokeResult _invokeResult) throws Exception {
		// Names are matched case-sensitively; returning false reports the method as not handled
		// here.
		if ("pause".equals(_methodName)) {
			this.pause(_dictParas, _scriptEngine, _invokeResult);
			return true;
		}
		if ("resume".equals(_methodName)) {
			this.resume(_dictParas, _scriptEngine, _invokeResult);
			return true;
		}
		return false;
	}

	/**
	 * 异步方法（通常都处理些耗时操作，避免UI线程阻塞），JS脚本调用该组件对象方法时会被调用，可以根据_methodName调用相应的接口实现方法；
	 * 
	 * @_methodName 方法名称
	 * @_dictParas
	 *            参数（K,V），可以通过此对象提供相关方法参数及取值；该JSON对象可以定义可支持的事件数据
	 * @_scriptEngine 当前Page JS上下文环境对象
	 * @_callbackFuncName 回调函数名
	 * @throws Exception
	 */
	@Override
	public boolean invokeAsyncMethod(String _methodName, JSONObject _dictParas, DoIScriptEngine _scriptEngine, String _callbackFuncName) throws Exception {
		// play is the only asynchronous method.
		if ("play".equals(_methodName)) {
			this.play(_dictParas, _scriptEngine, _callbackFuncName);
			return true;
		}
		return false;
	}

	/**
	 * 释放资源：必须要实现，在页面针对以下两种场景时，会调用该方法： 1、当该组件对应的页面被关闭时（无论是通过open还是close方法）；
	 * 2、当触发该组件的父组件的释放方法时；
	 */
	@Override
	public void onDispose() {
		// The player is destroyed first, then the screenshot receiver is removed and the
		// keep-screen-on flag is cleared.
		onDestroy();
		mContext.unregisterReceiver(myBroadCastReceiver);
		mContext.getWindow().clearFlags(
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}

	@Override
	public boolean keyDown(int keyCode, KeyEvent event) {
		// A key press in landscape drops back to portrait; returning false reports the key as not
		// handled.
		if (mContext.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
			mContext.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			setPageType(Vod_MyMediaController.PageType.SHRINK);
		}
		return false;
	}

	@Override
	public void onRedraw() {
		try {
			// Applies the flags stored by onPropertiesChanged; autoPlay is checked on every
			// redraw, so each redraw with autoPlay "true" calls startPlay again, and an exception
			// skips the remaining steps but not the layout update below.
			setCache();//设置边下边播
			setCaptionBtnVISIBLE();
			setBackBtnWhenPortraitVISIBLE();
			if (getModel().getPropertyValue("autoPlay").equals("true")) {
				startPlay();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		this.setLayoutParams(DoUIModuleHelper.getLayoutParams(model));
	}

	/**
	 * 获取当前model实例
	 */
	@Override
	public DoUIModule getModel() {
		return model;
	}

	@Override
	public void pause(JSONObject _dictParas, DoIScriptEngine _scriptEngine, DoInvokeResult _invokeResult) throws Exception {
		pause();
	}

	@Override
	public void resume(JSONObject _dictParas, DoIScriptEngine _scriptEngine, DoInvokeResult _invokeResult) throws Exception {
		resume();
	}

	@Override
	public void play(JSONObject _dictParas,	DoIScriptEngine _scriptEngine,String _callbackFuncName) throws Exception {
		startPlay();
	}

	// ----------------------------
	Activity mContext = null;
	// 获取播放各种回调事件的监听类
	private Vod_SuperVideoPlayer.VideoPlayCallbackImpl mVideoPlayCallback = new Vod_SuperVideoPlayer.VideoPlayCallbackImpl() {

		@Override
		public void onCloseVideo() {
			// Closing destroys the player and then returns the page to portrait.
			onDestroy();
			resetPageToPortrait();
		}

		@Override
		public void onSwitchPageType() {
			// Toggles full screen: landscape becomes portrait with SHRINK controls; any other
			// orientation becomes landscape with EXPAND controls.
			if (mContext.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
				mContext.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
				setPageType(Vod_MyMediaController.PageType.SHRINK);
			} else {
				mContext.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
				setPageType(Vod_MyMediaController.PageType.EXPAND);
			}
		}

		@Override
		public void onPlayFinish() {
		}

		@Override
		public void onBack() {
			// In landscape, back only leaves full screen; in portrait it raises playBackBtnClick
			// to script.
			if (mContext.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
				mContext.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
				setPageType(Vod_MyMediaController.PageType.SHRINK);
			} else {
				firePlayBackBtnClick();
			}
		}

		@Override
		public void onLoadVideoInfo(Vod_VodRspData data) {
			String coverUrl = data.cover;
			try {
				// A null or empty cover from the video info leaves the current cover in place.
				if (!TextUtils.isEmpty(coverUrl)) {
					setCover(coverUrl);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		/**
		 * 点击播放事件
		 */
		@Override
		public void onPlay() {
			try {
				startPlay();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};

	/**
	 * 判断视频播放方式并播放视频
	 * @throws Exception
	 */
	private void startPlay() throws Exception {
		// Only an exact "false" selects path mode; any other value, including empty, selects
		// appId/fileId mode, which does nothing unless both are non-empty.
		if (model.getPropertyValue("enableVod").equals("false")) {//按路径播放
            if (model.getPropertyValue("path").length() > 0) {
                playByPath(model.getPropertyValue("path"));
            }
        } else {//按appId和fileId点播，有缓存时播放缓存
            if (model.getPropertyValue("appId").length() > 0) {
                if (getModel().getPropertyValue("fileId").length() > 0) {
					// The cache index is a JSON object whose keys are appId and fileId joined with
					// no separator, e.g. appId "12" and fileId "345" give key "12345", and whose
					// values are local paths.
					String file = getInnerSDCardPath() + "/txcache/do_TencentVodPlayerView_Cache.json";
					if(DoIOHelper.existFile(file)){
						String content = DoIOHelper.readUTF8File(file);
						JSONObject jsonObject = new JSONObject(content);
						String saveKey = model.getPropertyValue("appId") + getModel().getPropertyValue("fileId");
						// A hit plays the cached copy by path; a miss, or a missing index file,
						// plays online by fileId.
						if (jsonObject.has(saveKey)){
							String path = jsonObject.getString(saveKey);
							playByPath(path);
						}else{
							playByFileId(getModel().getPropertyValue("fileId"), getModel().getPropertyValue("appId"));
						}
					}else{
						playByFileId(getModel().getPropertyValue("fileId"), getModel().getPropertyValue("appId"));
					}
                }
            }
        }
    }

	private void playByFileId(String fileID,String AppId){
		try {
			Vod_TXPlayerAuthParam param = new Vod_TXPlayerAuthParam();
			param.appId = AppId;
			param.fileId = fileID;
			addVodInfo(param);
			// Exceptions from building or starting playback are printed and playback is not
			// started.
			playVideoWithFileId(param);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void playByPath(final String path){
		// Runs on the UI thread, since startPlay is reached from script method calls as well as
		// from player callbacks.
		mContext.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				try {
					String fullPath = path;
					if (path.startsWith("data://") || path.startsWith("source://")) {
						fullPath = DoIOHelper.getLocalFileFullPath(model.getCurrentPage().getCurrentApp(), path);
					}
					setPlayUrl(fullPath);
					loadVideo();
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		});
	}

	/**
	 * 按fileId播放腾讯点播视频
	 */
	private void playVideoWithFileId(final Vod_TXPlayerAuthParam param) {
		TXPlayerAuthBuilder authBuilder = new TXPlayerAuthBuilder();
		try {
			if (!TextUtils.isEmpty(param.appId)){
				// An empty appId skips setAppId; a non-numeric one throws NumberFormatException,
				// which is logged below, and loadVideo is then never posted.
				authBuilder.setAppId(Integer.parseInt(param.appId));//setAppId必须为int类型
			}
			authBuilder.setFileId(param.fileId);
			playFileID(authBuilder);
			// The view load is posted to the UI thread after the auth builder has been handed to
			// the player.
			mContext.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					loadVideo();
				}
			});
		} catch (NumberFormatException e) {
			DoServiceContainer.getLogEngine().writeError("do_TencentVodPlayerView play", new Exception("请输入正确的AppId和FileId"));
		}
	}

	private void fireScreenShot(String path) {
		// The event's result text is the screenshot path, and the event is dropped when the model
		// has no event center.
		DoInvokeResult _invokeResult = new DoInvokeResult(getModel().getUniqueKey());
		_invokeResult.setResultText(path);
		DoEventCenter eventCenter = getModel().getEventCenter();
		if (eventCenter != null)
			eventCenter.fireEvent("screenShot", _invokeResult);
	}

	private void firePlayBackBtnClick() {
		// The back event carries no data beyond the component's unique key.
		DoInvokeResult _invokeResult = new DoInvokeResult(getModel().getUniqueKey());
		DoEventCenter eventCenter = getModel().getEventCenter();
		if (eventCenter != null)
			eventCenter.fireEvent("playBackBtnClick", _invokeResult);
	}

	MyBroadCastReceiver myBroadCastReceiver;

	/**
	 * Receives the broadcast registered in the constructor; the "path" extra is forwarded as is,
	 * even if absent.
	 */
	class MyBroadCastReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals("com.do_TencentVodPlayerView.fireScreenShot")) {
				String path = intent.getStringExtra("path");
				fireScreenShot(path);
			}
		}
	}
}
