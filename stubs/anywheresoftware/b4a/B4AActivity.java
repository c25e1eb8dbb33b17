// Stand-in for the BASIC-to-Android toolkit's runtime (not the toolkit's own code): what an
// activity of the app offers to the runtime.
package anywheresoftware.b4a;

public interface B4AActivity {
	void addMenuItem(B4AMenuItem item);
}
