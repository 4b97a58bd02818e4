/*
 * A random UUID keys each instance and its fired results; both invoke methods always return false.
 */
package core.object;

import core.interfaces.DoIScriptEngine;

import java.util.UUID;

import org.json.JSONObject;

/** Stand-in for the app runtime: a module with a type ID (its class name less _Model), a key and an event centre. */
public class DoModule {
	private final String uniqueKey = UUID.randomUUID().toString();
	private final DoEventCenter eventCenter = new DoEventCenter();

	public String getTypeID() {
		String _name = getClass().getSimpleName();
		return _name.endsWith("_Model") ? _name.substring(0, _name.length() - 6) : _name;
	}

	public String getUniqueKey() {
		return uniqueKey;
	}

	public DoEventCenter getEventCenter() {
		return eventCenter;
	}

	public void fireEvent(String _eventName, JSONObject _data) throws Exception {
		DoInvokeResult _result = new DoInvokeResult(uniqueKey);
		_result.setResultNode(_data);
		eventCenter.fireEvent(_eventName, _result);
	}

	public boolean invokeSyncMethod(String _methodName, JSONObject _dictParas, DoIScriptEngine _scriptEngine, DoInvokeResult _invokeResult) throws Exception {
		return false;
	}

	public boolean invokeAsyncMethod(String _methodName, JSONObject _dictParas, DoIScriptEngine _scriptEngine, String _callbackFuncName) throws Exception {
		return false;
	}
}
