package core.interfaces;

/** Stand-in for the app runtime: hears a page's lifecycle. */
public interface DoBaseActivityListener {
	void onResume();

	void onPause();

	void onRestart();

	void onStop();
}
