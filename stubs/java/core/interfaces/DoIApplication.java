package core.interfaces;

/** Stand-in for the app runtime: the host Application's contract. */
public interface DoIApplication {
	void setCrashLogFile(String _path);
}
