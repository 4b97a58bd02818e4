/*
 * Static fields hold one shared instance of each runtime service plus the three root paths; each
 * getter returns null until its setter has run, so the setters must come before any module reads
 * them.
 */
package core;

import android.app.Activity;

import core.interfaces.DoIApp;
import core.interfaces.DoISingletonModuleFactory;

import cyrenor.module.do_Global.implement.do_Global_Model;

import frame.DoPageViewFactory;
import frame.DoUIModuleFactory;
import frame.framework.DoLogEngine;
import frame.object.DoDataFS;
import frame.object.DoInitDataFS;
import frame.object.DoSourceFS;

/** Stand-in for the app runtime: holds its services and the source, init-data and data roots. */
public class DoServiceContainer {
	public static String sourceRootPath;
	public static String initDataRootPath;
	public static String dataRootPath;
	private static DoLogEngine logEngine;
	private static DoPageViewFactory pageViewFactory;
	private static DoUIModuleFactory uiModuleFactory;
	private static DoISingletonModuleFactory singletonModuleFactory;
	private static do_Global_Model global;
	private static DoIApp app;
	private static DoDataFS dataFS;
	private static DoSourceFS sourceFS;
	private static DoInitDataFS initDataFS;

	public static DoLogEngine getLogEngine() { return logEngine; }
	public static void setLogEngine(DoLogEngine _logEngine) { logEngine = _logEngine; }
	public static DoPageViewFactory getPageViewFactory() { return pageViewFactory; }
	public static void setPageViewFactory(DoPageViewFactory _factory) { pageViewFactory = _factory; }
	public static DoUIModuleFactory getUIModuleFactory() { return uiModuleFactory; }
	public static void setUIModuleFactory(DoUIModuleFactory _factory) { uiModuleFactory = _factory; }
	public static DoISingletonModuleFactory getSingletonModuleFactory() { return singletonModuleFactory; }
	public static void setSingletonModuleFactory(DoISingletonModuleFactory _factory) { singletonModuleFactory = _factory; }
	public static do_Global_Model getGlobal() { return global; }
	public static void setGlobal(do_Global_Model _global) { global = _global; }
	public static DoIApp getApp() { return app; }
	public static void setApp(DoIApp _app) { app = _app; }
	public static DoDataFS getDataFS() { return dataFS; }
	public static void setDataFS(DoDataFS _fs) { dataFS = _fs; }
	public static DoSourceFS getSourceFS() { return sourceFS; }
	public static void setSourceFS(DoSourceFS _fs) { sourceFS = _fs; }
	public static void setInitDataFS(DoInitDataFS _fs) { initDataFS = _fs; }

	/** The height of the system's status bar, 0 when the system names none. */
	public static int getBarHeight(Activity _activity) {
		int _id = _activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
		return _id > 0 ? _activity.getResources().getDimensionPixelSize(_id) : 0;
	}
}
