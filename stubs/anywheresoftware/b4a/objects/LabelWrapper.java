// Stand-in for the BASIC-to-Android toolkit's runtime (not the toolkit's own code): a label.
package anywheresoftware.b4a.objects;

import android.widget.TextView;

public class LabelWrapper extends TextViewWrapper<TextView> {
}
