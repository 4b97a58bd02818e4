package frame;

import core.interfaces.DoIScriptEngine;
import core.interfaces.DoISingletonModuleFactory;
import core.interfaces.DoISingletonModuleGroup;
import core.object.DoSingletonModule;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the app runtime: makes each singleton module on first use, from its group, and keeps it. */
public class DoSingletonModuleFactory implements DoISingletonModuleFactory {
	private final DoISingletonModuleGroup group;
	private final Map<String, DoSingletonModule> modules = new HashMap<>();

	public DoSingletonModuleFactory(DoISingletonModuleGroup _group) {
		group = _group;
	}

	@Override
	public synchronized DoSingletonModule getSingletonModuleByID(DoIScriptEngine _scriptEngine, String _typeID) throws Exception {
		DoSingletonModule _module = modules.get(_typeID);
		if (_module == null) {
			_module = group.createSingletonModule(_typeID);
			if (_module != null)
				modules.put(_typeID, _module);
		}
		return _module;
	}
}
