/*
 * Script-callable operations of the module, each given JSON parameters, the page's script engine
 * and a result holder.
 */
package cyrenor.module.M0017_TencentUGSV.define;

import core.interfaces.DoIScriptEngine;
import core.object.DoInvokeResult;

import org.json.JSONObject;

public interface M0017_TencentUGSV_IMethod {
	
	/**
	 * Each name here matches a string that the model's invokeSyncMethod dispatches on.
	 */
	void startLiveRecord(JSONObject _dictParas ,DoIScriptEngine _scriptEngine, DoInvokeResult _invokeResult) throws Exception;
	void startVideoEdit(JSONObject _dictParas ,DoIScriptEngine _scriptEngine, DoInvokeResult _invokeResult) throws Exception;
	void startPictureEdit(JSONObject _dictParas ,DoIScriptEngine _scriptEngine, DoInvokeResult _invokeResult) throws Exception;
}
