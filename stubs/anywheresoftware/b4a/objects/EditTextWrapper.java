// Stand-in for the BASIC-to-Android toolkit's runtime (not the toolkit's own code): a text field.
package anywheresoftware.b4a.objects;

import android.widget.EditText;

public class EditTextWrapper extends TextViewWrapper<EditText> {
}
