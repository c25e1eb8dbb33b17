/*
 * Rescales every view of an activity by how much the layout grew or shrank, keeping the factors in
 * shared static fields. Callers supply the new layout values and the original width and height,
 * and each view's position, size and, for text views, font size is multiplied in place.
 */
package apollo.agc;

import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class viewresize {
	private static viewresize mostCurrent = new viewresize();
    public static double scaleX = 0;
    public static double scaleY = 0;
	public Common __c = null;
	public main _main = null;
	public starter _starter = null;
	public appsettingsio _appsettingsio = null;
	public statemanager _statemanager = null;

public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
}
// Scales position, size and text size of every view by the ratio of the new layout to the original size.
public static String  _resizeviews(BA ba,anywheresoftware.b4a.keywords.LayoutValues _newvalue,anywheresoftware.b4a.objects.ActivityWrapper _activity,int _origwidth,int _origheight) throws Exception{
int _w = 0;
int _h = 0;
anywheresoftware.b4a.objects.ConcreteViewWrapper _v = null;
anywheresoftware.b4a.objects.LabelWrapper _l = null;
_w = _newvalue.Width;
_h = _newvalue.Height;
// The double cast avoids integer division; for example, 1080 wide over an original 720 gives
// scaleX 1.5.
scaleX = _w/(double)_origwidth;
scaleY = _h/(double)_origheight;
// The recursive list includes nested views, and its size is read once before the loop.
final BA.IterableList views = _activity.GetAllViewsRecursive();
final int viewCount = views.getSize()
;int index = 0;
;
for (; index < viewCount;index++){
_v = anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), views.Get(index));
// The int cast truncates, so a left of 101 at scale 1.5 becomes 151, not 151.5.
_v.setLeft((int) (_v.getLeft()*scaleX));
_v.setTop((int) (_v.getTop()*scaleY));
_v.setWidth((int) (_v.getWidth()*scaleX));
_v.setHeight((int) (_v.getHeight()*scaleY));
// Only TextView instances get a font change, scaled by the vertical factor so text tracks row
// height.
if (_v.getObjectOrNull() instanceof TextView) { 
_l = anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), _v.getObject());
_l.setTextSize((float) (_l.getTextSize()*scaleY));
 };
 }
;
return "";
}
public static String  _process_globals() throws Exception{
// Both factors stay zero until _resizeviews first runs.
scaleX = 0;
scaleY = 0;
return "";
}
}
