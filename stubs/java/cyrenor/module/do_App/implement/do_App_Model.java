package cyrenor.module.do_App.implement;

import core.DoServiceContainer;
import core.interfaces.DoIApp;
import core.object.DoSingletonModule;

import frame.object.DoDataFS;
import frame.object.DoSourceFS;

/** Stand-in for the app runtime's do_App: the running app, with the file systems that the container holds. */
public class do_App_Model extends DoSingletonModule implements DoIApp {
	private final String appID;

	public do_App_Model(String _appID) {
		appID = _appID;
	}

	@Override
	public String getAppID() {
		return appID;
	}

	@Override
	public DoDataFS getDataFS() {
		return DoServiceContainer.getDataFS();
	}

	@Override
	public DoSourceFS getSourceFS() {
		return DoServiceContainer.getSourceFS();
	}
}
