package core.interfaces;

import frame.object.DoDataFS;
import frame.object.DoSourceFS;

import org.json.JSONObject;

/** Stand-in for the app runtime: an app loaded from app.doproj. */
public interface DoIApp {
	String getAppID();

	DoDataFS getDataFS();

	DoSourceFS getSourceFS();

	void fireEvent(String _eventName, JSONObject _data) throws Exception;
}
