// Stand-in for the BASIC-to-Android toolkit's runtime (not the toolkit's own code): a list.
package anywheresoftware.b4a.objects.collections;

import java.util.ArrayList;

public class List {
	final ArrayList<Object> items = new ArrayList<Object>();

	public void Add(Object item) {
		items.add(item);
	}

	public Object[] toArray() {
		return items.toArray();
	}
}
