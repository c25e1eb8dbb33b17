// Stand-in for the BASIC-to-Android toolkit's runtime (not the toolkit's own code): date and time.
package anywheresoftware.b4a.keywords;

public class DateTime {
	/** The current time, in milliseconds since 1970. */
	public static long getNow() {
		return System.currentTimeMillis();
	}
}
