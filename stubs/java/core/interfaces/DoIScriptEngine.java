package core.interfaces;

/** Stand-in for the app runtime: a page's script context (no script engine runs here). */
public interface DoIScriptEngine {
}
