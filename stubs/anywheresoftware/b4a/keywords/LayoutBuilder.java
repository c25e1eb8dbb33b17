// Stand-in for the BASIC-to-Android toolkit's runtime (not the toolkit's own code): loads a layout
// from the app's assets, a text file <name>.txt with one view a line:
// type|name|parent|left|top|width|height|visible|background|text colour|text size|text or image
// (sizes in dip; colours as #RRGGBB; a parent is named before its children, "Activity" is the root).
package anywheresoftware.b4a.keywords;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.TextViewWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.streams.File;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;

public class LayoutBuilder {
	private static final int DESIGN_WIDTH = 320, DESIGN_HEIGHT = 480;
	private static double scaleRate;
	private static int screenWidth, screenHeight;

	public static class ViewWrapperAndAnchor {
		public final ViewWrapper<?> vw;

		ViewWrapperAndAnchor(ViewWrapper<?> vw) {
			this.vw = vw;
		}
	}

	/** Adds the layout's views to root, binds each to the module's field _<name> and wires its events, then runs the designer script. */
	public static void loadLayout(String name, final BA ba, ViewGroup root) throws Exception {
		LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<String, ViewWrapperAndAnchor>();
		HashMap<String, ViewGroup> parents = new HashMap<String, ViewGroup>();
		parents.put("activity", root);
		// The layout is read from a plain text file named <name>.txt in the assets, unlike B4A,
		// which loads the binary .bal files that its visual designer writes.
		BufferedReader reader = new BufferedReader(new InputStreamReader(
				ba.context.getAssets().open(name.toLowerCase(BA.cul) + ".txt"), StandardCharsets.UTF_8));
		try {
			for (String line = reader.readLine(); line != null; line = reader.readLine()) {
				if (line.isEmpty() || line.startsWith("#"))
					continue;
				String[] f = line.split("\\|", -1);
				final String lname = f[1].toLowerCase(BA.cul);
				View v;
				ViewWrapper<?> w;
				String text = f[11].replace("\\n", "\n");
				switch (f[0]) {
				case "Panel":
					v = new BALayout(ba.context);
					w = new PanelWrapper();
					parents.put(lname, (ViewGroup) v);
					break;
				case "Label":
					v = new TextView(ba.context);
					((TextView) v).setGravity(Gravity.CENTER);
					w = new LabelWrapper();
					break;
				case "Button":
					v = new Button(ba.context);
					w = new ButtonWrapper();
					break;
				case "EditText":
					v = new EditText(ba.context);
					w = new EditTextWrapper();
					break;
				case "RadioButton":
					v = new RadioButton(ba.context);
					w = new CompoundButtonWrapper.RadioButtonWrapper();
					((RadioButton) v).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
						public void onCheckedChanged(CompoundButton b, boolean checked) {
							ViewGroup parent = (ViewGroup) b.getParent();
							for (int i = 0; checked && i < parent.getChildCount(); i++) {
								if (parent.getChildAt(i) != b && parent.getChildAt(i) instanceof RadioButton)
									((RadioButton) parent.getChildAt(i)).setChecked(false);
							}
							ba.raiseEvent(b, lname + "_checkedchange", checked);
						}
					});
					break;
				case "ImageView":
					v = new ImageView(ba.context);
					((ImageView) v).setScaleType(ImageView.ScaleType.FIT_XY);
					w = new ImageViewWrapper();
					if (!text.isEmpty())
						((ImageView) v).setImageBitmap(Common.LoadBitmap(File.getDirAssets(), text).getObject());
					break;
				default:
					throw new IllegalArgumentException("Unknown view type: " + line);
				}
				if (v instanceof TextView) {
					((TextView) v).setText(text);
					if (!f[9].isEmpty())
						((TextView) v).setTextColor(Color.parseColor(f[9]));
					if (!f[10].isEmpty())
						((TextView) v).setTextSize(Float.parseFloat(f[10]));
				}
				if (!f[8].isEmpty())
					v.setBackgroundColor(Color.parseColor(f[8]));
				v.setVisibility(f[7].equals("1") ? View.VISIBLE : View.GONE);
				if (ba.subExists(lname + "_click")) {
					v.setOnClickListener(new View.OnClickListener() {
						public void onClick(View view) {
							ba.raiseEvent(view, lname + "_click");
						}
					});
				}
				parents.get(f[2].toLowerCase(BA.cul)).addView(v, new BALayout.LayoutParams(dip(f[3]), dip(f[4]), dip(f[5]), dip(f[6])));
				views.put(lname, new ViewWrapperAndAnchor(bind(ba, lname, w, v)));
			}
		} finally {
			reader.close();
		}
		screenWidth = root.getWidth();
		screenHeight = root.getHeight();
		Class.forName(BA.packageName + ".designerscripts.LS_" + name.toLowerCase(BA.cul))
				.getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class)
				.invoke(null, views, screenWidth, screenHeight, Common.Density);
	}

	private static int dip(String value) {
		return Math.round(Integer.parseInt(value) * Common.Density);
	}

	/** Puts the view in the module's field _<name> (the wrapper that it holds), or in the given wrapper where the module has no such field. */
	private static ViewWrapper<?> bind(BA ba, String lname, ViewWrapper<?> wrapper, View view) throws IllegalAccessException {
		try {
			Field field = ba.activity.getClass().getField("_" + lname);
			if (field.get(ba.activity) == null)
				field.set(ba.activity, wrapper);
			wrapper = (ViewWrapper<?>) field.get(ba.activity);
		} catch (NoSuchFieldException e) {
			// a view that the code only reaches through its events
		}
		return AbsObjectWrapper.ConvertToWrapper(wrapper, view);
	}

	public static void setScaleRate(double rate) {
		scaleRate = rate;
	}

	/** Scales every view's place, size and text size from the design size to this screen, by the scale rate. */
	public static void scaleAll(LinkedHashMap<String, ViewWrapperAndAnchor> views) {
		double ratio = (screenWidth + screenHeight) / (Common.Density * (DESIGN_WIDTH + DESIGN_HEIGHT));
		double factor = 1 + scaleRate * (ratio - 1);
		for (ViewWrapperAndAnchor va : views.values()) {
			ViewWrapper<?> w = va.vw;
			w.setLeft((int) (w.getLeft() * factor));
			w.setTop((int) (w.getTop() * factor));
			w.setWidth((int) (w.getWidth() * factor));
			w.setHeight((int) (w.getHeight() * factor));
			if (w instanceof TextViewWrapper)
				((TextViewWrapper<?>) w).setTextSize((float) (((TextViewWrapper<?>) w).getTextSize() * factor));
		}
	}
}
