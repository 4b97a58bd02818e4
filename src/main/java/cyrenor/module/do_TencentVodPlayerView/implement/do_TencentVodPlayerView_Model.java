/*
 * Routes script method calls to the model's current view first. The base module gets the call only
 * when there is no view or the view leaves the name unhandled.
 */
package cyrenor.module.do_TencentVodPlayerView.implement;

import core.interfaces.DoIScriptEngine;
import core.interfaces.DoIUIModuleView;
import core.object.DoInvokeResult;

import cyrenor.module.do_TencentVodPlayerView.define.do_TencentVodPlayerView_MAbstract;

import org.json.JSONObject;

/**
 * 自定义扩展UIView组件Model实现，脚本调用的方法交给它的View处理
 */
public class do_TencentVodPlayerView_Model extends do_TencentVodPlayerView_MAbstract {

	@Override
	public boolean invokeSyncMethod(String _methodName, JSONObject _dictParas, DoIScriptEngine _scriptEngine, DoInvokeResult _invokeResult) throws Exception {
		DoIUIModuleView _view = getCurrentUIModuleView();
		// A true from the view ends the call here; a false, e.g. for a name the view does not
		// know, lets the base class try.
		if (_view != null && _view.invokeSyncMethod(_methodName, _dictParas, _scriptEngine, _invokeResult)) {
			return true;
		}
		return super.invokeSyncMethod(_methodName, _dictParas, _scriptEngine, _invokeResult);
	}

	@Override
	public boolean invokeAsyncMethod(String _methodName, JSONObject _dictParas, DoIScriptEngine _scriptEngine, String _callbackFuncName) throws Exception {
		DoIUIModuleView _view = getCurrentUIModuleView();
		if (_view != null && _view.invokeAsyncMethod(_methodName, _dictParas, _scriptEngine, _callbackFuncName)) {
			return true;
		}
		return super.invokeAsyncMethod(_methodName, _dictParas, _scriptEngine, _callbackFuncName);
	}
}
