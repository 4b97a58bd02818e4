package core.interfaces;

import core.object.DoSingletonModule;

/** Stand-in for the app runtime: serves one instance of each singleton module. */
public interface DoISingletonModuleFactory {
	DoSingletonModule getSingletonModuleByID(DoIScriptEngine _scriptEngine, String _typeID) throws Exception;
}
