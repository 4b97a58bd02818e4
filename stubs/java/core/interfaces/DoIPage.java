package core.interfaces;

/** Stand-in for the app runtime: a script page. */
public interface DoIPage {
	DoIPageView getPageView();

	DoIApp getCurrentApp();
}
