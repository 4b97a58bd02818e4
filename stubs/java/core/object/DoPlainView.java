/*
 * loadView must run before onPropertiesChanged or onRedraw, which read the model; changes are
 * always accepted and invocations report unhandled.
 */
package core.object;

import android.content.Context;
import android.widget.FrameLayout;

import core.helper.DoUIModuleHelper;
import core.interfaces.DoIScriptEngine;
import core.interfaces.DoIUIModuleView;

import java.util.Map;

import org.json.JSONObject;

/** Stand-in for the runtime's other UI modules: one plain view base that they all share. */
public class DoPlainView extends FrameLayout implements DoIUIModuleView {
	private DoUIModule model;

	public DoPlainView(Context _context) {
		super(_context);
	}

	@Override
	public void loadView(DoUIModule _doUIModule) {
		model = _doUIModule;
	}

	@Override
	public boolean onPropertiesChanging(Map<String, String> _changedValues) {
		return true;
	}

	@Override
	public void onPropertiesChanged(Map<String, String> _changedValues) {
		DoUIModuleHelper.handleBasicViewProperChanged(model, _changedValues);
	}

	@Override
	public boolean invokeSyncMethod(String _methodName, JSONObject _dictParas, DoIScriptEngine _scriptEngine, DoInvokeResult _invokeResult) {
		return false;
	}

	@Override
	public boolean invokeAsyncMethod(String _methodName, JSONObject _dictParas, DoIScriptEngine _scriptEngine, String _callbackFuncName) {
		return false;
	}

	@Override
	public void onDispose() {
	}

	@Override
	public void onRedraw() {
		setLayoutParams(DoUIModuleHelper.getLayoutParams(model));
	}

	@Override
	public DoUIModule getModel() {
		return model;
	}
}
