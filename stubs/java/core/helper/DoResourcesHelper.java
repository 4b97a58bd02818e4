package core.helper;

/** Stand-in for the app runtime: finds a resource id of the app by name and type (0 when there is none). */
public class DoResourcesHelper {
	public static int getIdentifier(String _name, String _type, Object _typeID) {
		try {
			return Class.forName("com.malai.R$" + _type).getField(_name).getInt(null);
		} catch (Exception _err) {
			return 0;
		}
	}
}
