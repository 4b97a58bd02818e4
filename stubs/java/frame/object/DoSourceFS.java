package frame.object;

import core.DoServiceContainer;
import core.interfaces.DoIApp;

/** Stand-in for the app runtime: an app's source:// folder. */
public class DoSourceFS extends DoDataFS {
	public DoSourceFS(DoIApp _app) {
		super(DoServiceContainer.sourceRootPath + "/source");
	}
}
