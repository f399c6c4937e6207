// Replacement for the language runtime's class of the same name: written from the callers in
// main.java and cswheel.java.
package anywheresoftware.b4a.objects.collections;

import java.util.ArrayList;

/** A list of items. */
public class List {
	private ArrayList<Object> items;

	public void Initialize() {
		items = new ArrayList<Object>();
	}

	public void Add(Object item) {
		items.add(item);
	}

	public int getSize() {
		return items.size();
	}

	public Object Get(int index) {
		return items.get(index);
	}

	public int IndexOf(Object item) {
		return items.indexOf(item);
	}
}
