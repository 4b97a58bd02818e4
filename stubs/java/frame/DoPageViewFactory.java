package frame;

import android.app.Activity;
import android.app.Application;

import java.util.LinkedList;

/** Stand-in for the app runtime: knows the root activity, the page in front and the free page activities. */
public class DoPageViewFactory {
	private Activity rootActivity;
	private Activity currentActivity;
	private Application applicationContext;
	private LinkedList<Class<?>> unUseActivitys = new LinkedList<>();

	public void setRootActivity(Activity _activity) {
		rootActivity = _activity;
	}

	public void setCurrentActivity(Activity _activity) {
		currentActivity = _activity;
	}

	public void setApplicationContext(Application _application) {
		applicationContext = _application;
	}

	public void setUnUseActivitys(LinkedList<Class<?>> _activitys) {
		unUseActivitys = _activitys;
	}

	/** The page activity in front, or the root activity before any page opened. */
	public Activity getAppContext() {
		return currentActivity != null && !currentActivity.isFinishing() ? currentActivity : rootActivity;
	}
}
