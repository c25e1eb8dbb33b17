/*
 * Declares references to the app's other modules and a process-globals sub that sets nothing;
 * getObject always throws, since a code module has no instance to return.
 */
package apollo.agc;

import anywheresoftware.b4a.keywords.Common;

public class starter {
	private static starter mostCurrent = new starter();
	public Common __c = null;
	public main _main = null;
	public viewresize _viewresize = null;
	public appsettingsio _appsettingsio = null;
	public statemanager _statemanager = null;

public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
}
public static String  _process_globals() throws Exception{
return "";
}
}
