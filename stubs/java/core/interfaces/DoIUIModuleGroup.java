package core.interfaces;

import core.object.DoUIModule;

/** Stand-in for the app runtime: makes UI module models and views by type ID. */
public interface DoIUIModuleGroup {
	DoUIModule createUIModule(String _typeID) throws Exception;

	DoIUIModuleView createUIModuleView(DoUIModule _uiModule) throws Exception;
}
