/*
 * Scales every view in a designer layout by a fixed rate, ignoring the passed dimensions.
 */
package apollo.agc.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_layguidancecomputer{

public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
// The rate is set first so the following scaleAll call uses it.
LayoutBuilder.setScaleRate(0.30);
LayoutBuilder.scaleAll(views);
}
}
