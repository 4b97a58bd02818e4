package core.object;

import core.DoServiceContainer;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BiConsumer;

/** Stand-in for the app runtime: logs each fired event and hands it to the listeners (the host's script side). */
public class DoEventCenter {
	public static final List<BiConsumer<String, DoInvokeResult>> listeners = new CopyOnWriteArrayList<>();

	public void fireEvent(String _eventName, DoInvokeResult _result) {
		DoServiceContainer.getLogEngine().writeInfo("event " + _eventName + " " + (_result == null ? null : _result.getResult()));
		for (BiConsumer<String, DoInvokeResult> _listener : listeners)
			_listener.accept(_eventName, _result);
	}
}
