package core.interfaces;

import android.content.Context;

/** Stand-in for the app runtime: a module's app-wide delegate. */
public interface DoIAppDelegate {
	void onCreate(Context context);

	String getTypeID();
}
