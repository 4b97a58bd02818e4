package frame.object;

import core.DoServiceContainer;
import core.interfaces.DoIApp;

/** Stand-in for the app runtime: an app's data:// folder. */
public class DoDataFS {
	private final String rootPath;

	public DoDataFS(DoIApp _app) {
		this(DoServiceContainer.dataRootPath + "/data");
	}

	protected DoDataFS(String _rootPath) {
		rootPath = _rootPath;
	}

	public String getRootPath() {
		return rootPath;
	}
}
