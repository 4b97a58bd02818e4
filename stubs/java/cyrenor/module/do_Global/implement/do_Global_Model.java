package cyrenor.module.do_Global.implement;

import core.DoServiceContainer;
import core.helper.DoIOHelper;
import core.interfaces.DoIApp;
import core.object.DoSingletonModule;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/** Stand-in for the app runtime's do_Global: the main app ID from app.doproj, memory values, the screen size. */
public class do_Global_Model extends DoSingletonModule {
	private final Map<String, Object> memory = new HashMap<>();
	private String mainAppID;
	private int screenWidth;
	private int screenHeight;

	public void clearMemory() {
		memory.clear();
	}

	public Map<String, Object> getMemory() {
		return memory;
	}

	public void clearAllApps() {
		mainAppID = null;
	}

	/** Reads app.doproj, a JSON object whose mainAppID names the main app. */
	public void loadConfig(String _path) throws Exception {
		mainAppID = new JSONObject(DoIOHelper.readUTF8File(_path)).getString("mainAppID");
	}

	public String getMainAppID() {
		return mainAppID;
	}

	public DoIApp getAppByID(String _appID) {
		DoIApp _app = DoServiceContainer.getApp();
		return _app != null && _appID != null && _appID.equals(_app.getAppID()) ? _app : null;
	}

	public void setScreenWidth(int _width) {
		screenWidth = _width;
	}

	public int getScreenWidth() {
		return screenWidth;
	}

	public void setScreenHeight(int _height) {
		screenHeight = _height;
	}

	public int getScreenHeight() {
		return screenHeight;
	}
}
