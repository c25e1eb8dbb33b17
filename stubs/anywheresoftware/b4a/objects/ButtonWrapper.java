// Stand-in for the BASIC-to-Android toolkit's runtime (not the toolkit's own code): a button.
package anywheresoftware.b4a.objects;

import android.widget.Button;

public class ButtonWrapper extends TextViewWrapper<Button> {
}
