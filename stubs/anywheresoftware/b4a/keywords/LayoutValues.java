// Stand-in for the BASIC-to-Android toolkit's runtime (not the toolkit's own code): a screen's size
// in pixels.
package anywheresoftware.b4a.keywords;

public class LayoutValues {
	public int Width;
	public int Height;
}
