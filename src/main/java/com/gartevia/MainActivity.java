/*
 * Debugger launcher screen that prepares the app framework, downloads a packaged app from a
 * designer server and unpacks it, then starts that app with a launch payload. The server address
 * lives in static host and port fields. They are restored from preferences at start, changed
 * through an address-picker screen, and read when building the download and log-upload URLs.
 * onCreate must run first: it calls initFramework and sets the source and data roots that update,
 * tryLoadAppFile and initApp all rely on. The run button always starts whatever was last unpacked
 * into the source root.
 */
package com.gartevia;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.gartevia.util.DownloadUtils;
import com.gartevia.util.JsonParse;
import com.gartevia.util.MessageBox;
import com.gartevia.util.MyUtils;
import com.malai.R;

import core.DoServiceContainer;
import core.helper.DoAnimHelper;
import core.helper.DoIOHelper;
import core.helper.DoResourcesHelper;
import core.interfaces.DoIApp;
import core.interfaces.DoIApplication;

import cyrenor.module.do_App.implement.do_App_Model;
import cyrenor.module.do_Global.implement.do_Global_Model;

import frame.DoBaseActivity;
import frame.DoPageViewFactory;
import frame.activity.Test10Activity;
import frame.activity.Test11Activity;
import frame.activity.Test12Activity;
import frame.activity.Test13Activity;
import frame.activity.Test14Activity;
import frame.activity.Test15Activity;
import frame.activity.Test16Activity;
import frame.activity.Test1Activity;
import frame.activity.Test2Activity;
import frame.activity.Test3Activity;
import frame.activity.Test4Activity;
import frame.activity.Test5Activity;
import frame.activity.Test6Activity;
import frame.activity.Test7Activity;
import frame.activity.Test8Activity;
import frame.activity.Test9Activity;
import frame.framework.DoLogEngine;
import frame.helper.DoHttpHelper;
import frame.helper.DoRuntimeHelper;
import frame.object.DoDataFS;
import frame.object.DoInitDataFS;
import frame.object.DoSourceFS;

import java.io.IOException;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.LinkedList;
import java.util.Locale;
import java.util.Set;

import org.json.JSONObject;

/**
 * Debugger entry activity; its checkbox states persist in private preferences and are read again
 * when the app is launched or the screen is paused.
 */
public class MainActivity extends Activity {
	private String sourceRootPath;
	private String initDataRootPath;
	private String dataRootPath;
	private String appdataFilePath;
	private SharedPreferences sp;
	private EditText et_ip;
	private static final int REQUEST_STORAGE_PERMISSION = 1;

	/**
	 * Default designer host, replaced at start by the saved "host:port" value; public static so
	 * the address is shared process-wide.
	 */
	public static String appServerIP = "192.168.1.100";
	public static String appServerPort = "9399";
	/**
	 * Launch payload built once in onCreate and passed with the "launch" event in initApp; it
	 * carries a "type" and a "data" entry.
	 */
	private JSONObject resultData;

	private CheckTextView cb_log;
	private CheckTextView cb_landscape;
	/**
	 * When checked, a successful update also wipes the data directory, a preference file and the
	 * global memory.
	 */
	private CheckTextView cb_clear;// 清除缓存
	private MyReceiver receiver;

	private String title = "消息";

	private TextView tv_ver;
	public static final String CONNECTIVITY_CHANGE_ACTION = "android.net.conn.CONNECTIVITY_CHANGE";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A second launch into an existing task closes at once, so only one instance owns the
		// framework and the receiver; onDestroy then finds receiver null.
		if (!isTaskRoot()) {
			finish();
			return;
		}

		// Any failure during setup is only logged, so later code may find null views.
		try {
			initFramework();
			setContentView(DoResourcesHelper.getIdentifier("appworker_activity_main", "layout", null));

			sp = getSharedPreferences("doDebugger_preferences",Context.MODE_PRIVATE);

			tv_ver = (TextView) findViewById(DoResourcesHelper.getIdentifier("tv_ver", "id", null));
			tv_ver.setText("本机IP地址: " + getIpAddr() + "  当前版本：" + getApplicationPackageInfo().versionName);

			cb_log = (CheckTextView)findViewById(DoResourcesHelper.getIdentifier("cb_log", "id", null));
			// Debug logging defaults to on the first time, while landscape and clear-cache default
			// to off.
			cb_log.setChecked(sp.getBoolean("isDebugFlag", true));
			cb_log.setOnCheckedChangeListener(new CheckTextView.OnCheckedChangeListener() {

				@Override
				public void onCheckedChanged(TextView buttonView, boolean isChecked) {
					sp.edit().putBoolean("isDebugFlag", isChecked).commit();
				}
			});

			cb_landscape = (CheckTextView)findViewById(DoResourcesHelper.getIdentifier("cb_landscape", "id", null));
			cb_landscape.setChecked(sp.getBoolean("landscapeFlag", false));
			cb_landscape.setOnCheckedChangeListener(new CheckTextView.OnCheckedChangeListener() {

				@Override
				public void onCheckedChanged(TextView buttonView, boolean isChecked) {
					sp.edit().putBoolean("landscapeFlag", isChecked).commit();
				}
			});

			// 清除缓存
			cb_clear = (CheckTextView)findViewById(DoResourcesHelper.getIdentifier("cb_clear", "id", null));
			cb_clear.setChecked(sp.getBoolean("isClearFlag", false));
			cb_clear.setOnCheckedChangeListener(new CheckTextView.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(TextView buttonView, boolean isChecked) {
					sp.edit().putBoolean("isClearFlag", isChecked).commit();
				}
			});


			int et_ip_id = DoResourcesHelper.getIdentifier("et_ip", "id", null);
			et_ip = (EditText)findViewById(et_ip_id);

			et_ip.setHint(Html.fromHtml("<font color = #CACBC8>请输入IP地址:端口号</font>"));
			// 先把软键盘不能弹出
			et_ip.setInputType (InputType.TYPE_NULL);
			et_ip.setText(sp.getString("lastServiceIP", appServerIP));			
			appServerIP = et_ip.getText().toString();
			// A saved "a.b.c.d:8080" splits into host and port. A value without a colon keeps the
			// whole text as host and leaves the port as it was.
			if(appServerIP.indexOf(":") != -1){
				String[] temp = appServerIP.split(":");
				if(temp != null && temp.length == 2){
					appServerIP = temp[0];
					appServerPort = temp[1];
				}
			}

			et_ip.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					int do_open_id = DoResourcesHelper.getIdentifier("do_open", "anim", null);

					Intent i = new Intent(MainActivity.this, IPListActivity.class);
							
					i.putExtra("ip", et_ip.getText().toString());
					// Request code 1000 must match the check in onActivityResult, which also
					// expects result code 1000.
					startActivityForResult(i, 1000);
					overridePendingTransition(do_open_id, 0);

				}
			});

		} catch (Exception _err) {
			DoServiceContainer.getLogEngine().writeError("onCreate \t", _err);
		}

		// 设置网络监听
		IntentFilter filter = new IntentFilter();
		filter.addAction(CONNECTIVITY_CHANGE_ACTION);
		// 设置优先级最大
		filter.setPriority(Integer.MAX_VALUE);
		receiver = new MyReceiver();
		registerReceiver(receiver, filter);
		
		
		resultData = new JSONObject();
		String _pushData = getIntent().getStringExtra("pushData");
		String _localNotificationData = getIntent().getStringExtra("locaLNotificationData");
		try {
			// Payload precedence: push data wins, then local notification data, then intent extras
			// merged with URI query parameters.
			if (_pushData != null) {
				resultData.put("type", "notification");
				resultData.put("data", _pushData);
				return;
			}
			if(_localNotificationData!=null){
				resultData.put("type", "locaLNotification");
				resultData.put("data", _localNotificationData);
				return;
			}
			JSONObject _mData=new JSONObject();
			Bundle _bundle = getIntent().getExtras();
			if(_bundle!=null){
				// The "__TYPE" extra sets the type and is removed so it is not copied into the
				// data object; extras without it get type "other".
				if(_bundle.containsKey("__TYPE")){
					resultData.put("type", _bundle.getString("__TYPE"));
					_bundle.remove("__TYPE");
				}
				else
					resultData.put("type", "other");
				Set<String> _keys = _bundle.keySet();
				for (String _key : _keys)
					_mData.put(_key, _bundle.get(_key));
				
			}
			Uri _uri = getIntent().getData();
			if (_uri != null) {
				// A URI always sets the type to "other", overriding any type taken from the
				// extras.
				resultData.put("type", "other");
				// A URI without a query returns before "data" is stored, so the payload then holds
				// only a type.
				String[] _values = _uri.toString().split("\\?");
				if (_values == null || _values.length < 2)
					return;
				_values = _values[1].split("&");
				if (_values == null)
					return;
				int _len = _values.length;
				for (int i = 0; i < _len; i++) {
					String[] _keyValue = _values[i].split("=");
					String _key = null;
					String _val = null;
					if (_keyValue != null) {

						// For "?a=1&b&c=2=3", "a" maps to "1", "b" gets a null value, which
						// org.json drops, and "c=2=3" splits into three parts and is skipped.
						int _keyValueLen = _keyValue.length;
						if (_keyValueLen == 1)
							_key = _keyValue[0];
						else if (_keyValueLen == 2) {
							_key = _keyValue[0];
							_val = _keyValue[1];
						}
					}
					if(_key!=null)
						_mData.put(_key, _val);
				}
			}
			resultData.put("data", _mData);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 更新
	 */
	public void checkPermission(View view) {
		// Before API 23 storage permission is granted at install, so the update starts directly.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			int hasWritePermission = checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
			if (hasWritePermission != PackageManager.PERMISSION_GRANTED) {
				requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE,
						getString(R.string.mis_permission_rationale_write_storage),
						REQUEST_STORAGE_PERMISSION);
			} else {
				update();
			}
		} else {
			update();
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		if (requestCode == REQUEST_STORAGE_PERMISSION) {
			// Only the first result is checked, which is the storage permission placed first in
			// the request array.
			if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				update();
			}
		} else {
			super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		}
	}

	@Override
	protected void onDestroy() {

		// The receiver is unregistered once and nulled so a repeated call cannot unregister it
		// twice.
		if(receiver != null){
			unregisterReceiver(receiver);
			receiver = null;
		}

		super.onDestroy();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if(resultCode == 1000 && requestCode == 1000){
			String ipAddress= data.getStringExtra("ip");
			if(ipAddress != null && ipAddress.length() > 0){
				et_ip.setText(ipAddress);
				et_ip.setSelection(ipAddress.length());

				// A picked value with no port resets the port to the default rather than keeping
				// the previous one.
				if(ipAddress.indexOf(":") != -1){
					String[] temp = ipAddress.split(":");
					if(temp != null && temp.length == 2){
						appServerIP = temp[0];
						appServerPort = temp[1];
					}
				}else{
					appServerIP = ipAddress;
					appServerPort = "9399";
				}
			}
		}
	}

	/**
	 * 初始化资源
	 */
	private void initFramework() throws Exception {
		// 初始化source（数据模型）目录
		sourceRootPath = DoRuntimeHelper.getSourceRootPath(this) + "/deviceone";
		// 初始化source_init目录（初始化模型）
		initDataRootPath = DoRuntimeHelper.getSourceRootPath(this)  + "/deviceone";
		// 初始化数据目录
		dataRootPath = DoRuntimeHelper.getDataRootPath(this)  + "/deviceone";

		// 创建目录
		if (!DoIOHelper.existDirectory(sourceRootPath))
			DoIOHelper.createDirectory(sourceRootPath);
		// Only the source and data roots are created; the init-data root points at the same
		// directory as the source root.
		if (!DoIOHelper.existDirectory(dataRootPath))
			DoIOHelper.createDirectory(dataRootPath);

		// The global model must be in the container before the debug services start; the page view
		// factory then gets this activity as root and the application as context, which getLogText
		// uses later.
		DoServiceContainer.setGlobal(new do_Global_Model());
		DoServiceDebug.init(sourceRootPath, sourceRootPath, initDataRootPath, dataRootPath, false);
		DoPageViewFactory pageViewFactory = (DoPageViewFactory) DoServiceContainer.getPageViewFactory();
		pageViewFactory.setRootActivity(this);
		pageViewFactory.setApplicationContext(getApplication());

	}

	/**
	 * 版本更新
	 */
	private void update() {
		// The background step does no work, so this task only shows and then closes the progress
		// dialog before starting the download from the main thread.
		new AsyncTask<Void, Void, Void>(){

			@Override
			protected void onPreExecute() {
				MessageBox.showLoadDataDialog(MainActivity.this, "正在更新...");
			}

			@Override
			protected Void doInBackground(Void... voids) {
				return null;
			}
			@Override
			protected void onPostExecute(Void result) {
				MessageBox.closeLoadDataDialog();

				DownloadUtils downloadUtils = new DownloadUtils();

				// The URL is built from the current static host and port, so a server picked just
				// before takes effect here.
				String url = "http://" + appServerIP + ":" + appServerPort + "/get_current_app";
				appdataFilePath = DoRuntimeHelper.getDataRootPath(MainActivity.this) + "/build.do";

				downloadUtils.downLoad(MainActivity.this, appdataFilePath, url, null);

				// 反馈下载结果
				downloadUtils.setOnDownloadListener(new DownloadUtils.OnDownloadListener() {
					@Override
					public void success() {
						try {
							// The previous unpacked app is wiped before the new archive is
							// unpacked into an empty source root.
							if (DoIOHelper.existDirectory(sourceRootPath)) {
								DoIOHelper.deleteDirectory(sourceRootPath);
								DoIOHelper.createDirectory(sourceRootPath);
							}
							// Clearing cache also empties a separate private preference file, the
							// global memory and the data root, so the new app starts without old
							// state.
							if (cb_clear.isChecked()){
								final SharedPreferences.Editor _editor = getSharedPreferences("deviceone", Context.MODE_PRIVATE).edit();
								_editor.clear();
								_editor.commit();

								DoServiceContainer.getGlobal().clearMemory();

								if (DoIOHelper.existDirectory(dataRootPath)) {
									DoIOHelper.deleteDirectory(dataRootPath);//删除
									DoIOHelper.createDirectory(dataRootPath);
								}

							}
							// Unpacking runs only on success; any IOException from the directory
							// work shows the connection error message instead.
							tryLoadAppFile();
						} catch (IOException _err) {
							DoServiceContainer.getLogEngine().writeError("连接服务错误，请检查配置或网络！ \t", _err);
							MessageBox.Show(MainActivity.this, title, "连接服务错误，请检查配置或网络！");
						}
					}

					@Override
					public void failure() {
						MessageBox.Show(MainActivity.this, title, "连接服务错误，请检查配置或网络！");
					}
				});
			}
		}.execute();
	}

	/**
	 * Button handler: starts the most recently unpacked app, whether or not an update ran this
	 * session.
	 */
	public void run(View view) {
		initApp();
	}

	/**
	 * 初始化app
	 */
	private void initApp() {
		try {
			// The keyboard is hidden before the framework takes over the screen.
			hideSystemKeyBoard(this.getWindow().getDecorView());
			// The sixteen activity classes are passed to the page view factory as a fixed list, in
			// this order.
			LinkedList<Class<?>> aClasses = new LinkedList<>();
			aClasses.add(Test1Activity.class);
			aClasses.add(Test2Activity.class);
			aClasses.add(Test3Activity.class);
			aClasses.add(Test4Activity.class);
			aClasses.add(Test5Activity.class);
			aClasses.add(Test6Activity.class);
			aClasses.add(Test7Activity.class);
			aClasses.add(Test8Activity.class);
			aClasses.add(Test9Activity.class);
			aClasses.add(Test10Activity.class);

			aClasses.add(Test11Activity.class);
			aClasses.add(Test12Activity.class);
			aClasses.add(Test13Activity.class);
			aClasses.add(Test14Activity.class);
			aClasses.add(Test15Activity.class);
			aClasses.add(Test16Activity.class);

			((DoLogEngine)(DoServiceContainer.getLogEngine())).setDebugModel(cb_log.isChecked());
			((DoLogEngine)(DoServiceContainer.getLogEngine())).setDesignerIpAndPort(appServerIP, appServerPort);

			// Logging, animations, the activity list and orientation are set before the config is
			// loaded, so the pages the app opens use them.
			DoAnimHelper.initAnimationGroup(this);
			DoPageViewFactory pageViewFactory = (DoPageViewFactory) DoServiceContainer.getPageViewFactory();
			pageViewFactory.setUnUseActivitys(aClasses);
 			DoBaseActivity.setLandscape(cb_landscape.isChecked());
			// Previously loaded apps are cleared, then the project file under the source root
			// decides the main app ID used for the app model and its three file systems.
			DoServiceContainer.getGlobal().clearAllApps();
			DoServiceContainer.getGlobal().loadConfig(sourceRootPath + "/app.doproj");
			DoServiceContainer.setApp(new do_App_Model(DoServiceContainer.getGlobal().getMainAppID()));
			DoServiceContainer.setDataFS(new DoDataFS(DoServiceContainer.getApp()));
			DoServiceContainer.setSourceFS(new DoSourceFS(DoServiceContainer.getApp()));
			DoServiceContainer.setInitDataFS(new DoInitDataFS(DoServiceContainer.getApp()));

			// A missing main app aborts the launch; the error is logged by the catch below and no
			// event fires.
			DoIApp _app = DoServiceContainer.getGlobal().getAppByID(DoServiceContainer.getGlobal().getMainAppID());
			if (_app == null)throw new Exception("初始化主应用失败");
			Application _application = this.getApplication();
			if (_application instanceof DoIApplication) {
				String _logPath = _app.getDataFS().getRootPath() + "/log/crashLog.txt";
				// A crash log left by an earlier run is uploaded only when debug logging is
				// checked. The path is still registered so new crashes are written there.
				if (DoIOHelper.existFile(_logPath) && cb_log.isChecked())
					submitCrashLog(_logPath);
				((DoIApplication)_application).setCrashLogFile(_logPath);
			}
			// The launch payload goes to the global model before the app receives "loaded".
			DoServiceContainer.getGlobal().fireEvent("launch", resultData);
			DoServiceContainer.getApp().fireEvent("loaded", null);
		} catch (Exception _err) {
			DoServiceContainer.getLogEngine().writeError("initApp \t", _err);
		}
	}

	@SuppressLint("MissingPermission")
	private String getLogText(String text) throws Exception {
		JSONObject node = new JSONObject();
		TelephonyManager tm =(TelephonyManager)
				DoServiceContainer.getPageViewFactory().getAppContext().getSystemService(Context.TELEPHONY_SERVICE);
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS"
				, Locale.US);
		Date curDate = new Date(System.currentTimeMillis());
		node.put("level", "error");
		node.put("time", formatter.format(curDate));
		node.put("os", "Android");
		node.put("id", tm.getDeviceId() == null ? "id:none-"+ Build.MODEL : tm.getDeviceId());
		node.put("tag", "Error");
		node.put("text", text);
		return node.toString();
	}
	/**
	 * Uploads on a separate thread so network I/O stays off the main thread; failures are only
	 * printed.
	 */
	private void submitCrashLog(final String _logPath) {
		Thread _t = new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					String logText = DoIOHelper.readUTF8File(_logPath);
					String sendUrl = "http://" + appServerIP + ":" + appServerPort + "/send_log";
					// The helper's result is taken as a two-element array whose second item is the
					// HTTP status; the timeout is 5000.
					String[] result = DoHttpHelper.getInstance().requestPost(sendUrl, "json", getLogText(logText), 5000, "utf-8");
					if (result != null && result.length == 2) {
						// The file is deleted only on status 200, so a failed upload is retried at
						// the next launch with logging on.
						if (Integer.parseInt(result[1]) == 200)
							DoIOHelper.deleteFile(_logPath);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		_t.start();
	}

	/**
	 * 解压文件并移动到文件到指定目录
	 */
	private void tryLoadAppFile() throws IOException {
		// Unpacks the downloaded archive into the source root in the background and remembers the
		// server address only after a successful unpack.
		new AsyncTask<Void, Void, Boolean>() {
			@Override
			protected void onPreExecute() {
				MessageBox.showLoadDataDialog(MainActivity.this, "正在解压...");
			}

			@Override
			protected Boolean doInBackground(Void... voids) {
				try {
					// The archive path is the one update set in appdataFilePath, so this must run
					// after a download.
					DoRuntimeHelper.tryLoadApp(appdataFilePath, sourceRootPath);
				} catch (Exception _err) {
					DoServiceContainer.getLogEngine().writeError("打开app异常！ \t", _err);
					MessageBox.Show(MainActivity.this, title, "打开app异常！");
					return false;
				}
				return true;
			}

			@Override
			protected void onPostExecute(Boolean result) {
				// A failed unpack keeps the designer out of the list and reports no success.
				if (!result) {
					MessageBox.closeLoadDataDialog();
					return;
				}
				// The address saved here is what onCreate restores on the next start.
				String lastServiceIP = et_ip.getText().toString();
				Editor edit = sp.edit();
				edit.putString("lastServiceIP", lastServiceIP);
				edit.commit();
				MyUtils.saveData(MainActivity.this.getApplicationContext(), lastServiceIP);
				MessageBox.closeLoadDataDialog();
				Toast.makeText(MainActivity.this, "更新完成！", Toast.LENGTH_SHORT).show();
			}
		}.execute();
	}

	/**
	 * Parses the dependency module file under the data root and fills the static version maps in
	 * JsonParse; errors are only printed.
	 */
	public void compareComponentVersion(){
		try {
			JsonParse.getInstance().parse(this, dataRootPath + "/data/app-dependency-modules.json");
			JsonParse.noSameVersionMap.size();
			JsonParse.sameVersionMap.size();
			JsonParse.totalVersionMap.size();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	/**
	 * 得到应用程序信息
	 *
	 * @throws PackageManager.NameNotFoundException
	 */
	private PackageInfo getApplicationPackageInfo() throws PackageManager.NameNotFoundException {

		PackageManager pm = getApplicationContext().getPackageManager();
		PackageInfo pi = pm.getPackageInfo(getPackageName(), 0);

		return pi;
	}

	/**
	 * Refreshes the IP and version line whenever the connectivity broadcast arrives; other actions
	 * are ignored.
	 */
	private class MyReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			if (TextUtils.equals(intent.getAction(), CONNECTIVITY_CHANGE_ACTION)) {
				try {
					tv_ver.setText("本机IP地址: " + getIpAddr() + "  当前版本：" + getApplicationPackageInfo().versionName);
				} catch (Exception e) {
					e.printStackTrace();
				}

			}

		}

	}

	/**
	 * Returns the first non-loopback IPv4 address across all interfaces in enumeration order.
	 * Returns "unknow" when none exists or enumeration throws.
	 */
	private String getIpAddr() throws PackageManager.NameNotFoundException {
		try {
			for (Enumeration<NetworkInterface> en = NetworkInterface
					.getNetworkInterfaces(); en.hasMoreElements();) {
				NetworkInterface intf = en.nextElement();
				for (Enumeration<InetAddress> enumIpAddr = intf
						.getInetAddresses(); enumIpAddr.hasMoreElements();) {
					InetAddress inetAddress = enumIpAddr.nextElement();
					if (!inetAddress.isLoopbackAddress() && inetAddress instanceof Inet4Address) {
						return inetAddress.getHostAddress();
					}
				}
			}
		} catch (SocketException ex) {
			ex.printStackTrace();
		}
		return "unknow";
	}

	// 离开当前Activity时记录屏幕可视区域尺寸
	@Override
	protected void onPause() {
		super.onPause();
		try {
			Rect r = new Rect();
			//获取可视区域的大小
			getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
			// In landscape, axes are swapped and the bar height moves from one axis to the other.
			// A 1920x1000 visible frame with an 80 bar stores width 1080 and height 1840.
			if(cb_landscape.isChecked()) {
				int barHeight = DoServiceContainer.getBarHeight(this);
				DoServiceContainer.getGlobal().setScreenWidth(r.height() + barHeight);
				DoServiceContainer.getGlobal().setScreenHeight(r.width() - barHeight);
			}else {
				DoServiceContainer.getGlobal().setScreenWidth(r.width());
				DoServiceContainer.getGlobal().setScreenHeight(r.height());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Hides the soft keyboard
	 */
	public void hideSystemKeyBoard(View v){
		// Uses the window token of the given view, so any view attached to this window works.
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
	}

	protected void requestPermission(final String permission, String rationale, final int requestCode) {
		// When a rationale is due, a dialog explains it first and asks only for the given
		// permission if the user accepts. Cancel leaves the request unsent.
		if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
			new AlertDialog.Builder(this)
					.setTitle(R.string.mis_permission_dialog_title)
					.setMessage(rationale)
					.setPositiveButton(R.string.mis_permission_dialog_ok, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							ActivityCompat.requestPermissions(MainActivity.this, new String[]{permission}, requestCode);
						}
					})
					.setNegativeButton(R.string.mis_permission_dialog_cancel, null)
					.create().show();
		} else {
			// The direct request also asks for phone state, which getLogText needs to read the
			// device id.
			ActivityCompat.requestPermissions(this, new String[]{permission, Manifest.permission.READ_PHONE_STATE}, requestCode);
		}
	}
}
