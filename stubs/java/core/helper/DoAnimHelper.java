package core.helper;

import android.app.Activity;

/** Stand-in for the app runtime: page transition animations; the stand-in pages use the default ones. */
public class DoAnimHelper {
	public static void initAnimationGroup(Activity _activity) {
	}
}
