package core.interfaces;

import core.object.DoSingletonModule;

/** Stand-in for the app runtime: makes singleton modules by type ID. */
public interface DoISingletonModuleGroup {
	DoSingletonModule createSingletonModule(String _typeID) throws Exception;
}
