/*
 * DoUIModule asks onPropertiesChanging first, then calls onPropertiesChanged and onRedraw; dispose
 * calls onDispose.
 */
package core.interfaces;

import core.object.DoInvokeResult;
import core.object.DoUIModule;

import java.util.Map;

import org.json.JSONObject;

/** Stand-in for the app runtime: the view side of a UI module. */
public interface DoIUIModuleView {
	void loadView(DoUIModule _doUIModule) throws Exception;

	boolean onPropertiesChanging(Map<String, String> _changedValues);

	void onPropertiesChanged(Map<String, String> _changedValues);

	boolean invokeSyncMethod(String _methodName, JSONObject _dictParas, DoIScriptEngine _scriptEngine, DoInvokeResult _invokeResult) throws Exception;

	boolean invokeAsyncMethod(String _methodName, JSONObject _dictParas, DoIScriptEngine _scriptEngine, String _callbackFuncName) throws Exception;

	void onDispose();

	void onRedraw();

	DoUIModule getModel();
}
