// Stand-in for the BASIC-to-Android toolkit's runtime (not the toolkit's own code): a wrapper of any view.
package anywheresoftware.b4a.objects;

import android.view.View;

public class ConcreteViewWrapper extends ViewWrapper<View> {
}
