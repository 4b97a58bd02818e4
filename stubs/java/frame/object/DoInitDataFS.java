package frame.object;

import core.DoServiceContainer;
import core.interfaces.DoIApp;

/** Stand-in for the app runtime: an app's initdata:// folder. */
public class DoInitDataFS extends DoDataFS {
	public DoInitDataFS(DoIApp _app) {
		super(DoServiceContainer.initDataRootPath + "/initdata");
	}
}
