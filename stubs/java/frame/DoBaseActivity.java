package frame;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import core.DoServiceContainer;
import core.interfaces.DoBaseActivityListener;
import core.interfaces.DoIApp;
import core.interfaces.DoIPage;
import core.interfaces.DoIPageView;
import core.interfaces.DoKeyCodeListener;
import core.object.DoUIModule;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the app runtime: a page's activity; passes lifecycle and key events to its listeners, disposes its modules. */
public class DoBaseActivity extends Activity implements DoIPageView, DoIPage {
	private static boolean landscape;
	private final List<DoBaseActivityListener> listeners = new ArrayList<>();
	private final List<DoUIModule> uiModules = new ArrayList<>();

	public static void setLandscape(boolean _landscape) {
		landscape = _landscape;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (landscape)
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
	}

	public void addUIModule(DoUIModule _module) {
		uiModules.add(_module);
		addContentView((View) _module.getCurrentUIModuleView(), ((View) _module.getCurrentUIModuleView()).getLayoutParams());
	}

	@Override
	public void registActivityListener(DoBaseActivityListener _listener) {
		listeners.add(_listener);
	}

	@Override
	public DoIPageView getPageView() {
		return this;
	}

	@Override
	public DoIApp getCurrentApp() {
		return DoServiceContainer.getApp();
	}

	@Override
	protected void onResume() {
		super.onResume();
		DoServiceContainer.getPageViewFactory().setCurrentActivity(this);
		for (DoBaseActivityListener _listener : listeners)
			_listener.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		for (DoBaseActivityListener _listener : listeners)
			_listener.onPause();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		for (DoBaseActivityListener _listener : listeners)
			_listener.onRestart();
	}

	@Override
	protected void onStop() {
		super.onStop();
		for (DoBaseActivityListener _listener : listeners)
			_listener.onStop();
	}

	@Override
	protected void onDestroy() {
		for (DoUIModule _module : uiModules)
			_module.dispose();
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		for (DoBaseActivityListener _listener : listeners)
			if (_listener instanceof DoKeyCodeListener && ((DoKeyCodeListener) _listener).keyDown(keyCode, event))
				return true;
		return super.onKeyDown(keyCode, event);
	}
}
