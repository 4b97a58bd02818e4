package core.object;

/** Stand-in for the app runtime: a module with one instance per app. */
public class DoSingletonModule extends DoModule {
}
