package core.interfaces;

/** Stand-in for the app runtime: the activity that shows a page. */
public interface DoIPageView {
	void registActivityListener(DoBaseActivityListener _listener);
}
