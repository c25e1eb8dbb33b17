/*
 * Emulates a guidance-computer display and keypad on one Android screen. The lifecycle methods
 * pass framework events to the event runtime held in processBA, which then calls the
 * underscore-prefixed handlers further down. Keypad handlers build a pending two-digit verb and
 * noun through _enterdigit. ENTR checks them before _processenter sends verb 16/noun 65 to a clock
 * or launch countdown, verb 35 to a lamp test and verb 37/noun 00 to the idle program. A
 * one-second timer advances the shared counters _sec and _ftime. In launch mode each tick releases
 * the next timed notice from _messages and, from liftoff on, redraws three five-digit registers
 * from piecewise telemetry formulas. Digits are drawn by indexing _digit_bitmaps, so
 * _process_globals and _loaddigitbitmaps must run before any display routine.
 */
package apollo.agc;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.audio.Beeper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.LayoutValues;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.PackageManagerWrapper;
import anywheresoftware.b4a.phone.Phone;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class main extends Activity implements B4AActivity{
	/**
	 * The instance currently in the foreground. onCreate and onResume set it, and onPause clears
	 * it unless dontPause is set. Every handler reaches views through it, so a handler running
	 * while it is null would fail.
	 */
	public static main mostCurrent;
	/**
	 * Set once WaitForLayout has seen a non-zero layout width. It stops the layout poll from
	 * running afterFirstLayout a second time.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has been raised. It is passed to that
	 * handler as its first-time flag.
	 */
	static boolean isFirst = true;
    /**
     * Ensures the process-level globals of this module and its companion modules are set up only
     * once per process.
     */
    private static boolean processGlobalsRun = false;
    /**
     * Caches the package-derived key arrays used by decodeString across calls.
     */
    private static byte[][] bb;
	BALayout layout;
	/**
	 * Event runtime for the whole process, created by the first onCreate and reused by later
	 * instances.
	 */
	public static BA processBA;
	/**
	 * Event runtime bound to this instance's layout. It is null until afterFirstLayout runs, which
	 * onResume uses to tell whether creation has finished.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing. The next onCreate finishes it
     * so that only one instance stays alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause raises activity_pause but keeps mostCurrent and leaves the runtime marked
     * as running.
     */
    public static boolean dontPause;
    /**
     * Lazily cached result of looking up the activity_keypress handler, so the lookup runs only on
     * the first key press.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    public static String _splash_note = "";
/**
 * Counts splash timer ticks, wrapping from 99 to 0. _startsecstimer draws its two digits into the
 * centisecond positions of register 3.
 */
public static int _splashticks = 0;
public static Timer _splashtimer = null;
public static int _hr = 0;
public static int _min = 0;
public static Timer _secstimer = null;
/**
 * Seconds part of the clock. It is negative during the countdown (it starts at -30) and is reset
 * to 0 each time the minutes roll.
 */
public static int _sec = 0;
public static Timer _blinktimer = null;
public static Timer _sparetimer1 = null;
public static int _spare_1_secs = 0;
public static Timer _sparetimer2 = null;
public static int _centisecs = 0;
/**
 * Flight time in seconds relative to liftoff, advanced together with _sec. The message schedule
 * and the telemetry phases are keyed on it.
 */
public static int _ftime = 0;
public static int _prevcentisecstens = 0;
/**
 * Current keypad mode, one of _no_mode, _verb_mode, _noun_mode or _program_mode (0 to 3). Digits
 * are ignored only in _no_mode.
 */
public static int _input_mode = 0;
/**
 * Progress of a two-digit entry: 0 means no digit yet, 1 means the tens digit was typed, and 2
 * means the value is complete and further digits are ignored.
 */
public static int _entry_state = 0;
public static boolean _blinkon = false;
/**
 * Value being typed. It holds tens times ten after the first digit and the full two-digit number
 * after the second.
 */
public static int _entry_value = 0;
public static int _no_mode = 0;
public static int _verb_mode = 0;
public static int _noun_mode = 0;
public static int _program_mode = 0;
public static int _blank_index = 0;
public static int _dimmed_index = 0;
public static int _dot_index = 0;
public static int _grayline_index = 0;
public static int _plus_index = 0;
public static int _minus_index = 0;
public static int _char_image_count = 0;
/**
 * Verb waiting for ENTR, or _no_verb_value (-1) when none is pending. It must stay within 0 to 99
 * because its two digits index _digit_bitmaps.
 */
public static int _pend_verb = 0;
public static int _pend_noun = 0;
/**
 * Sixteen images: slots 0 to 9 hold the lit digits, so a digit value is its own index, and slots
 * 10 to 15 hold the blank, dimmed, dot, gray line, plus and minus images.
 */
public static CanvasWrapper.BitmapWrapper[] _digit_bitmaps = null;
public static int _idle_prog = 0;
public static int _lamp_test = 0;
public static int _prelaunch2 = 0;
public static int _dummy_clock = 0;
public static int _pre_loi = 0;
/**
 * Which program the display is running: idle, lamp test, launch countdown or clock. Several
 * handlers change their behaviour when it equals _prelaunch2.
 */
public static int _display_mode = 0;
/**
 * Program number shown in the PROG digits. _no_prog_running (-1) shows dimmed digits, and the PRO
 * key treats values of 0 or less as no program running.
 */
public static int _prog_num = 0;
public static int _display_limit = 0;
public static int _first_stage_off = 0;
public static int _second_stage_off = 0;
public static int _third_stage_1st_off = 0;
public static int _orbit_achieved = 0;
/**
 * Timed launch notices, in ascending Ftime order, with exactly _display_limit entries.
 */
public static _reportedmessage[] _messages = null;
/**
 * Index of the next notice still to be shown. The code that re-shows the last notice reads the
 * entry just before it.
 */
public static int _message_ptr = 0;
public static Beeper _beeper = null;
/**
 * Decides what the hardware Back key does: _back_key_exit quits, while either return value makes
 * Back act like the on-screen back button.
 */
public static int _back_key_target = 0;
public static int _back_key_exit = 0;
public static int _back_key_return_from_user_options = 0;
public static int _back_key_return_from_other = 0;
public static boolean _prog_running = false;
/**
 * Records which panel opened the back button: 1 for settings, so that returning restarts the
 * selected mode, or 0 for the about and instructions panels.
 */
public static int _option_val = 0;
public static String _settings_option = "";
public static String _other_option = "";
/**
 * Tick count taken at create time. The clock mode derives its start time from the time elapsed
 * since then.
 */
public static long _starttime = 0L;
/**
 * Becomes White when orbit is reached, which arms KEY REL for one use. Pressing KEY REL sets it
 * back to Gray.
 */
public static int _key_rel_color = 0;
public static String _settings_file = "";
/**
 * Saved preferences as space-separated tokens such as "notify:on beep:off". They are read once at
 * create time and rebuilt when the back button is pressed.
 */
public static String _settings_text = "";
/**
 * The three -1 sentinels (no program, no verb, no noun) are assigned in _globals. They must be set
 * before any handler compares against them.
 */
public static int _no_prog_running = 0;
public static int _no_verb_value = 0;
public static int _no_noun_value = 0;
/**
 * True while the idle program is active. Only then does ENTR accept commands other than verb 37.
 */
public static boolean _no_prog_active = false;
/**
 * Mirrors the OPR ERR lamp: _showoperror sets it and _clearoperror clears it. The PRO key refuses
 * to work while it is set.
 */
public static boolean _operator_error = false;
public Common __c = null;
public ImageViewWrapper _imgfirstdot = null;
public ImageViewWrapper _imggrayline = null;
public ImageViewWrapper _imglastdot1 = null;
public ImageViewWrapper _imglastdot2 = null;
public ImageViewWrapper _imgmid2dot1 = null;
public ImageViewWrapper _imgmid2dot2 = null;
public ImageViewWrapper _imgmiddot1 = null;
public ImageViewWrapper _imgmiddot2 = null;
public ImageViewWrapper _imgnoundigit1 = null;
public ImageViewWrapper _imgnoundigit2 = null;
public ImageViewWrapper _imgprogdigit1 = null;
public ImageViewWrapper _imgprogdigit2 = null;
public ImageViewWrapper _imgreg1digit1 = null;
public ImageViewWrapper _imgreg1digit2 = null;
public ImageViewWrapper _imgreg1digit3 = null;
public ImageViewWrapper _imgreg1digit4 = null;
public ImageViewWrapper _imgreg1digit5 = null;
public ImageViewWrapper _imgreg1sign = null;
public ImageViewWrapper _imgreg2digit1 = null;
public ImageViewWrapper _imgreg2digit2 = null;
public ImageViewWrapper _imgreg2digit3 = null;
public ImageViewWrapper _imgreg2digit4 = null;
public ImageViewWrapper _imgreg2digit5 = null;
public ImageViewWrapper _imgreg2sign = null;
public ImageViewWrapper _imgreg3digit1 = null;
public ImageViewWrapper _imgreg3digit2 = null;
public ImageViewWrapper _imgreg3digit3 = null;
public ImageViewWrapper _imgreg3digit4 = null;
public ImageViewWrapper _imgreg3digit5 = null;
public ImageViewWrapper _imgreg3sign = null;
public ImageViewWrapper _imgseconddot = null;
public ImageViewWrapper _imgverbdigit1 = null;
public ImageViewWrapper _imgverbdigit2 = null;
public LabelWrapper _label10 = null;
public LabelWrapper _label12 = null;
public LabelWrapper _lblalt = null;
public LabelWrapper _lblcompacty = null;
public LabelWrapper _lblgimballock = null;
public LabelWrapper _lblkeyrel = null;
public LabelWrapper _lblnoatt = null;
public LabelWrapper _lblnoun = null;
public LabelWrapper _lbloprerr = null;
public LabelWrapper _lblprog = null;
public LabelWrapper _lblproghdr = null;
public LabelWrapper _lblrestart = null;
public LabelWrapper _lblstdby = null;
public LabelWrapper _lbltemp = null;
public LabelWrapper _lbltracker = null;
public LabelWrapper _lbluplinkacty = null;
public LabelWrapper _lblvel = null;
public LabelWrapper _lblverb = null;
public PanelWrapper _pnlactivity = null;
public PanelWrapper _pnlagc = null;
public PanelWrapper _pnldisplay = null;
public PanelWrapper _pnlkeyboard = null;
public LabelWrapper _lbl1btn = null;
public LabelWrapper _lbl2btn = null;
public LabelWrapper _lbl3btn = null;
public LabelWrapper _lbl4btn = null;
public LabelWrapper _lbl5btn = null;
public LabelWrapper _lbl6btn = null;
public LabelWrapper _lbl7btn = null;
public LabelWrapper _lbl8btn = null;
public LabelWrapper _lbl9btn = null;
public LabelWrapper _lblentrbtn = null;
public LabelWrapper _lblminusbtn = null;
public LabelWrapper _lblnounbtn = null;
public LabelWrapper _lblplusbtn = null;
public LabelWrapper _lblrsetbtn = null;
public LabelWrapper _lblverbbtn = null;
public LabelWrapper _lblzerobtn = null;
public ImageViewWrapper _imgsplash = null;
public PanelWrapper _pnlsplash = null;
public PanelWrapper _pnlsettings = null;
public ButtonWrapper _btnback = null;
public CompoundButtonWrapper.RadioButtonWrapper _rdodummyclock = null;
public CompoundButtonWrapper.RadioButtonWrapper _rdoprelaunch = null;
public CompoundButtonWrapper.RadioButtonWrapper _rdopreloi = null;
public LabelWrapper _lbleventreport = null;
public LabelWrapper _lbldatadescr1 = null;
public LabelWrapper _lbldatadescr2 = null;
public LabelWrapper _lbldatadescr3 = null;
public PanelWrapper _pnlmain = null;
public LayoutValues _laycur = null;
public LabelWrapper _lblagc = null;
public LabelWrapper _lblsplashnote = null;
public PackageManagerWrapper _packmgr = null;
public LabelWrapper _lblsplashtitle = null;
public LabelWrapper _lbluseroptions = null;
public PanelWrapper _pnlmenu = null;
public ButtonWrapper _btnsettings = null;
public ButtonWrapper _btnabout = null;
public ButtonWrapper _btnuserinstr = null;
public CompoundButtonWrapper.RadioButtonWrapper _rdoidleprog = null;
public CompoundButtonWrapper.RadioButtonWrapper _rdolamptest = null;
public LabelWrapper _lblnullspace = null;
public PanelWrapper _pnluserinstructions = null;
public EditTextWrapper _txtuserinstructions = null;
public LabelWrapper _lblabouttitle = null;
public PanelWrapper _pnlabout = null;
public EditTextWrapper _txtabouttext = null;
public EditTextWrapper _txtsetttingsexplanation = null;
public LabelWrapper _lblclrbtn = null;
public LabelWrapper _lblprobtn = null;
public LabelWrapper _lblkeyrelbtn = null;
public ImageViewWrapper _imglogo = null;
public LabelWrapper _lblbeepswitchoff = null;
/**
 * The visibility of this label is the stored beep setting: it is visible when beeping is on, and
 * _beeponnotify and the settings writer read it.
 */
public LabelWrapper _lblbeepswitchon = null;
public LabelWrapper _lblbeepnotification = null;
public LabelWrapper _lblnotificationsoff = null;
/**
 * The visibility of this label is the stored notifications setting. Descriptions and notices are
 * written only while it is visible.
 */
public LabelWrapper _lblnotificationson = null;
public LabelWrapper _lblshownotifications = null;
public LabelWrapper _lblversion = null;
public LabelWrapper _lblversionlabel = null;
public LabelWrapper _lblnullspacebottom = null;
public LabelWrapper _lblnullspaceleft = null;
public LabelWrapper _lblnullspacetop = null;
public starter _starter = null;
public viewresize _viewresize = null;
public appsettingsio _appsettingsio = null;
public statemanager _statemanager = null;

/**
 * Reports whether an instance is current. This is false between onPause and the next onResume,
 * because onPause clears mostCurrent.
 */
public static boolean isAnyActivityVisible() {
    boolean vis = false;
vis = vis | (main.mostCurrent != null);
return vis;}

@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
mostCurrent = this;
		// Only the first instance in the process builds processBA, loads the handler table and
		// records the screen density. A later instance instead finishes the one kept in
		// previousOne.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "apollo.agc", "apollo.agc.main");
			processBA.loadHtSubs(this.getClass());
			float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
			BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
				p.finish();
			}
		}
        // Marks the runtime as paused until the first layout pass is complete and afterFirstLayout
        // resumes it.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // The title bar is removed before setContentView, because Android accepts window features
        // only before content is set.
        this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// A new layout means a new size, so the poll in WaitForLayout must run again.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The helper receives wl. When it returns true the first poll is posted here after 5 ms,
        // otherwise the helper is left to run it.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Reposts itself every 5 ms until the layout has a non-zero width. It then fixes the layout
	 * parameters to the measured size and calls afterFirstLayout exactly once; it gives up if no
	 * instance is current.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Runs once the layout is measured. It builds the activity runtime, initialises the process
	 * globals and then the instance globals, raises activity_create and then resumes. The globals
	 * must exist before activity_create, because its handler uses them.
	 */
	private void afterFirstLayout() {
        // A newer instance may have replaced this one while the poll was waiting, in which case
        // this call does nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "apollo.agc", "apollo.agc.main");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "apollo.agc.main", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        initializeProcessGlobals();
        initializeGlobals();
        
        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// The create handler may finish this instance or start another one, so the resume is
		// skipped if it is no longer current.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called by reflection on API 11 and later, so the menu is
        // rebuilt with any items added during create.
        if (Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
	}
	/**
	 * Collects menu items in order. onCreateOptionsMenu turns them into real menu entries.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
			e.printStackTrace();
		} 
        // A hook that returns true takes over menu creation completely. With no collected items,
        // false is returned so that no menu is shown.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;        
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // The value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, which puts the item in
				        // the action bar when there is space.
				        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Event names are lowercased with the runtime's culture, so the click raises
			// "<name>_click" in lower case.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(MenuItem item) {
    // The action bar home button is reported as its own event and counted as handled.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 @Override
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 @Override
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // This event is raised only if a handler for it exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
    private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
	public static Class<?> getObject() {
		return main.class;
	}
    /**
     * Returns true when the key is consumed. A hook gets the first chance, then activity_keypress
     * if such a handler exists.
     */
    private Boolean onKeyDownHandler(int keyCode, KeyEvent event) {
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            // On API 18 and later the Back key is handled on a later handler turn and reported as
            // consumed at once, so its handler runs after key dispatch has returned.
            if (keyCode == KeyEvent.KEYCODE_BACK && Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hke = new HandleKeyDelayed();
                hke.kc = keyCode;
                BA.handler.post(hke);
                return true;
            }
            else {
                if (new HandleKeyDelayed().runDirectly(keyCode))
                    return true;
            }
		}
		return false;
    }
    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event)  {
	    if (onKeyDownHandler(keyCode, event)) 
            return true;
		return super.onKeyDown(keyCode, event);
	}
    /**
     * Runs activity_keypress for one key code, either straight away or when posted.
     */
    private class HandleKeyDelayed implements Runnable {
        int kc;
        public void run() {
            runDirectly(kc);
        }
        public boolean runDirectly(int keyCode) {
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
		    // A null or true result consumes the key. For Back, a false result finishes the
		    // activity instead of passing the key to the system.
		    if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
                finish();
                return true;
            }
            return false;
        }
        
    }
    @Override
	public boolean onKeyUp(int keyCode, KeyEvent event)  {
		// Key-up follows the same order as key-down: hook first, then a lazily found
		// activity_keyup handler whose null or true result consumes the key.
		if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
                return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	 public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// The new intent replaces the stored one, so later calls to getIntent see it.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	 public void onPause() {
		super.onPause();
        // A stale instance, or one paused before creation finished, raises no pause event.
        if (_activity == null || this != mostCurrent)
            return;
		Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (main) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // Unless dontPause is set, the runtime is marked paused and mostCurrent is cleared, so
        // handlers stop reaching this instance.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // An instance that is not finishing is remembered so that the next onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Clearing previousOne stops a destroyed instance from being finished again by a later
		// create.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	 public void onResume() {
		super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// Resume is posted rather than raised directly, so it runs after the platform's
        	// onResume has returned.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    
	 /**
	  * Raises activity_resume only if the instance it was created for is still current when it
	  * runs. A pause in between makes it do nothing.
	  */
	 private static class ResumeMessage implements Runnable {
		 private final WeakReference<Activity> activity;
		 public ResumeMessage(Activity activity) {
			 this.activity = new WeakReference<Activity>(activity);
		 }
		 public void run() {
		     main mc = mostCurrent;
			 if (mc == null || mc != activity.get())
				 return;
		     processBA.setActivityPaused(false);
		     BA.LogInfo("** Activity (main) Resume **");
		     if (mc != mostCurrent)
		    	 return;
		     processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		 }
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		// Runs the globals handler, which gives each view field of the new instance a fresh empty
		// wrapper.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		for (int i = 0; i < permissions.length; i++) {
			// One permission event is raised per permission. A grant result of 0 is
			// PackageManager.PERMISSION_GRANTED, so the second value is true when the permission
			// was granted.
			Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
			processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, o);
		}
	}

/**
 * Sets up the screen after layout. It reads saved settings, loads the layout, fills in the titles,
 * starts the blink and splash timers, hides the side panels, loads the digit images, fills the
 * notice table, applies the saved beep and notification switches and scales the views.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
// The beeper is initialised here, before any notice can try to use it.
_beeper.Initialize(300,500);
try {
// Reads the settings line from _settings_file. If this fails, the user is told to grant storage
// permission and the activity is asked to finish.
_settings_text = appsettingsio._readorcreateline(mostCurrent.activityBA,_settings_file);
 } 
       catch (Exception e7) {
			processBA.setLastException(e7);
Common.Msgbox(BA.ObjectToCharSequence("Apollo 8 Launch Emulator can't access its setup info. Go To your device's Settings app, choose Apps option, select Apollo 8 Launch Emulator and under Permissions turn on Storage"),BA.ObjectToCharSequence("Settings Error"),mostCurrent.activityBA);
mostCurrent._activity.Finish();
 };
_starttime = DateTime.getNow();
mostCurrent._activity.LoadLayout("layGuidanceComputer",mostCurrent.activityBA);
String _appname = mostCurrent._packmgr.GetApplicationLabel("apollo.agc");
mostCurrent._lblabouttitle.setText(BA.ObjectToCharSequence(mostCurrent._packmgr.GetApplicationLabel("apollo.agc")));
mostCurrent._lblversion.setText(BA.ObjectToCharSequence(mostCurrent._packmgr.GetVersionName("apollo.agc")));
mostCurrent._lblsplashtitle.setText(BA.ObjectToCharSequence(_appname));
mostCurrent._lblsplashnote.setText(BA.ObjectToCharSequence(_splash_note));
// The COMP ACTY lamp toggles once a second from the moment the screen appears.
_blinktimer.Initialize(processBA,"tmrActivityBlink",(long) (1000));
_blinktimer.setEnabled(true);
mostCurrent._pnlsplash.BringToFront();
// The splash panel is hidden by the first tick of this 10-second timer, or earlier by a tap on it.
_splashtimer.Initialize(processBA,"tmrSplash",(long) (100*100));
mostCurrent._pnlsettings.setVisible(false);
mostCurrent._pnluserinstructions.setVisible(false);
mostCurrent._pnlmenu.setVisible(false);
_splashtimer.setEnabled(true);
mostCurrent._rdoidleprog.setChecked(true);
mostCurrent._lblproghdr.setColor(Colors.Green);
mostCurrent._lblverb.setColor(Colors.Green);
mostCurrent._lblnoun.setColor(Colors.Green);
// The digit images must be loaded before any handler draws a digit, and the notice table must be
// filled before a countdown starts.
_loaddigitbitmaps();
_initmessages();
_entry_state = (int) (0);
// No verb or noun is pending at startup. Both use the -1 sentinels, so _refreshpendingverbnoun
// draws nothing.
_pend_verb = _no_verb_value;
_pend_noun = _no_noun_value;
_hr = (int) (0);
_splashticks = (int) (0);
mostCurrent._lblkeyrelbtn.setEnabled(false);
mostCurrent._laycur = Common.GetDeviceLayoutValues(mostCurrent.activityBA);
if ((_settings_text).equals("")) { 
 // no saved settings yet: labels and beep on
_lblnotificationsoff_click();
_lblbeepswitchoff_click();
 }else {
// The click handler of the "off" switch turns that setting on, so calling _lblbeepswitchoff_click
// turns beeping on and _lblbeepswitchon_click turns it off. The notification pair works the same
// way.
if (_settings_text.contains("beep:on")) { 
_lblbeepswitchoff_click();
 }else {
_lblbeepswitchon_click();
 };
if (_settings_text.contains("notify:on")) { 
_lblnotificationsoff_click();
 }else {
_lblnotificationson_click();
 };
 };
// Views are scaled to the size of the main panel only after every panel and label has been set up.
viewresize._resizeviews(mostCurrent.activityBA,mostCurrent._laycur,mostCurrent._activity,mostCurrent._pnlmain.getWidth(),mostCurrent._pnlmain.getHeight());
return "";
}
/**
 * When Back is pressed on the settings, about or instructions panel, it acts like the on-screen
 * back button and is consumed. In any other case Back exits the application, and other keys get
 * default handling because the method returns false.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==KeyCodes.KEYCODE_BACK && (_back_key_target==_back_key_return_from_user_options || _back_key_target==_back_key_return_from_other)) { 
_btnback_click();
return true;
 }else {
if (_keycode==KeyCodes.KEYCODE_BACK) { 
Common.ExitApplication();
 };
return false;
 }
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Draws the pending verb and noun as two digits each, and only when both are set. For example,
 * verb 16 and noun 65 light 1, 6 and 6, 5. It also marks a program as running.
 */
public static String  _refreshpendingverbnoun() throws Exception{
int _digit1 = 0;
int _digit2 = 0;
if (_pend_verb!=_no_verb_value && _pend_noun!=_no_noun_value) { 
_prog_running = true;
// The tens digit is floor(value / 10) and the ones digit is the remainder, so both are valid
// indexes into _digit_bitmaps for values 0 to 99.
_digit1 = (int) (Common.Floor(_pend_verb/(double)10));
mostCurrent._imgverbdigit1.setBitmap(_digit_bitmaps[_digit1].getObject());
_digit2 = (int) (_pend_verb-(_digit1*10));
mostCurrent._imgverbdigit2.setBitmap(_digit_bitmaps[_digit2].getObject());
_digit1 = (int) (Common.Floor(_pend_noun/(double)10));
mostCurrent._imgnoundigit1.setBitmap(_digit_bitmaps[_digit1].getObject());
_digit2 = (int) (_pend_noun-(_digit1*10));
mostCurrent._imgnoundigit2.setBitmap(_digit_bitmaps[_digit2].getObject());
 };
return "";
}
/**
 * Beeps only when both the beep switch and the notifications switch are on.
 */
public static String  _beeponnotify() throws Exception{
if (mostCurrent._lblbeepswitchon.getVisible() && mostCurrent._lblnotificationson.getVisible()) { 
_beeper.Beep();
 };
return "";
}
/**
 * Paints every view under the activity panel an opaque mid-gray, turning all status lamps off.
 * Each view is wrapped as a TextView, so that panel must hold only text views.
 */
public static String  _grayalllabels() throws Exception{
BA.IterableList _views = mostCurrent._pnlactivity.GetAllViewsRecursive();
final int _count = _views.getSize();
for (int _i = 0; _i < _count; _i++) {
LabelWrapper _lbl = AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) _views.Get(_i));
_lbl.setColor(Colors.ARGB((int) (255),(int) (128),(int) (128),(int) (128)));
 }
return "";
}
/**
 * Shows every verb, noun and register digit as the dimmed image and every register sign as the
 * blank image. The PROG digits are left as they are. The PRO key relies on the blank sign to know
 * the display was cleared.
 */
public static String  _blankalldigits() throws Exception{
mostCurrent._imgverbdigit1.setBitmap(_digit_bitmaps[_dimmed_index].getObject());
mostCurrent._imgverbdigit2.setBitmap(_digit_bitmaps[_dimmed_index].getObject());
mostCurrent._imgnoundigit1.setBitmap(_digit_bitmaps[_dimmed_index].getObject());
mostCurrent._imgnoundigit2.setBitmap(_digit_bitmaps[_dimmed_index].getObject());
mostCurrent._imgreg1digit1.setBitmap(_digit_bitmaps[_dimmed_index].getObject());
mostCurrent._imgreg1sign.setBitmap(_digit_bitmaps[_blank_index].getObject());
mostCurrent._imgreg1digit2.setBitmap(_digit_bitmaps[_dimmed_index].getObject());
mostCurrent._imgreg1digit3.setBitmap(_digit_bitmaps[_dimmed_index].getObject());
mostCurrent._imgreg1digit4.setBitmap(_digit_bitmaps[_dimmed_index].getObject());
mostCurrent._imgreg1digit5.setBitmap(_digit_bitmaps[_dimmed_index].getObject());
mostCurrent._imgreg2digit1.setBitmap(_digit_bitmaps[_dimmed_index].getObject());
mostCurrent._imgreg2sign.setBitmap(_digit_bitmaps[_blank_index].getObject());
mostCurrent._imgreg2digit2.setBitmap(_digit_bitmaps[_dimmed_index].getObject());
mostCurrent._imgreg2digit3.setBitmap(_digit_bitmaps[_dimmed_index].getObject());
mostCurrent._imgreg2digit4.setBitmap(_digit_bitmaps[_dimmed_index].getObject());
mostCurrent._imgreg2digit5.setBitmap(_digit_bitmaps[_dimmed_index].getObject());
mostCurrent._imgreg3sign.setBitmap(_digit_bitmaps[_blank_index].getObject());
mostCurrent._imgreg3digit1.setBitmap(_digit_bitmaps[_dimmed_index].getObject());
mostCurrent._imgreg3digit2.setBitmap(_digit_bitmaps[_dimmed_index].getObject());
mostCurrent._imgreg3digit3.setBitmap(_digit_bitmaps[_dimmed_index].getObject());
mostCurrent._imgreg3digit4.setBitmap(_digit_bitmaps[_dimmed_index].getObject());
mostCurrent._imgreg3digit5.setBitmap(_digit_bitmaps[_dimmed_index].getObject());
return "";
}
/**
 * Shows the about panel. _option_val is set to the "other" option, so returning does not restart a
 * mode, and the Back key is routed to the back button.
 */
public static String  _btnabout_click() throws Exception{
_option_val = (int) (Double.parseDouble(_other_option));
mostCurrent._btnback.setVisible(true);
mostCurrent._pnlabout.setVisible(true);
mostCurrent._pnlsettings.setVisible(false);
mostCurrent._pnluserinstructions.setVisible(false);
mostCurrent._pnlagc.setVisible(false);
mostCurrent._pnlmenu.setVisible(false);
_back_key_target = _back_key_return_from_user_options;
return "";
}
/**
 * Starts the back-button routine. It runs until its first sleep, if any, and continues later on
 * the message loop.
 */
public static void  _btnback_click() throws Exception{
ResumableSub_btnBack_Click rsub = new ResumableSub_btnBack_Click(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_btnBack_Click extends BA.ResumableSub {
public ResumableSub_btnBack_Click(main parent) {
this.parent = parent;
}
main parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each case runs one step, sets the state of the next step and breaks to loop again. A step
    // that sleeps returns instead and is resumed later at the state it set, and state -1 ends the
    // routine.
    while (true) {
        switch (state) {
            case -1:
return;

// Returns to the main guidance-computer panel and hides every side panel.
case 0:
this.state = 1;
mostCurrent._btnback.setVisible(false);
mostCurrent._pnlagc.setVisible(true);
mostCurrent._pnlsettings.setVisible(false);
mostCurrent._pnluserinstructions.setVisible(false);
mostCurrent._pnlabout.setVisible(false);
break;

case 1:
this.state = 14;
 // returning from the settings panel restarts the selected mode
if (_option_val==Double.parseDouble(_settings_option)) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
mostCurrent._lbleventreport.setText(BA.ObjectToCharSequence(""));
mostCurrent._lbldatadescr1.setText(BA.ObjectToCharSequence(""));
mostCurrent._lbldatadescr2.setText(BA.ObjectToCharSequence(""));
mostCurrent._lbldatadescr3.setText(BA.ObjectToCharSequence(""));
break;

// The first checked radio button, in the order prelaunch, idle, lamp test, clock, chooses the mode
// to restart. If none of these is checked (for example the pre-LOI button), no mode is started.
case 4:
this.state = 13;
if (mostCurrent._rdoprelaunch.getChecked()) { 
this.state = 6;
}else if (mostCurrent._rdoidleprog.getChecked()) { 
this.state = 8;
}else if (mostCurrent._rdolamptest.getChecked()) { 
this.state = 10;
}else if (mostCurrent._rdodummyclock.getChecked()) { 
this.state = 12;
}
break;

// Selects the launch mode and program 02, then enters verb 16 noun 65. _processenter sees
// _prelaunch2 with program 2 and starts the T-30 countdown.
case 6:
this.state = 13;
_rdoprelaunch_checkedchange(true);
_pend_verb = (int) (16);
_pend_noun = (int) (65);
_refreshpendingverbnoun();
_processenter();
break;

// Enters verb 37 noun 00 to return to the idle program. The keypad is then left in _no_mode, so
// digits are ignored until CLR and PRO are pressed.
case 8:
this.state = 13;
_display_mode = _idle_prog;
_pend_verb = (int) (37);
_pend_noun = (int) (0);
_refreshpendingverbnoun();
_processenter();
_input_mode = _no_mode;
break;

// The lamp-test verb is staged, then the routine waits 500 ms before drawing and entering it.
case 10:
this.state = 13;
_display_mode = _lamp_test;
_pend_verb = (int) (35);
_pend_noun = (int) (0);
Common.Sleep(mostCurrent.activityBA,this,(int) (500));
this.state = 25;
return;

// Resumed after the sleep. It draws 35/00, starts blinking, sets COMP ACTY to its tan off colour
// and enters the command, which runs the lamp test.
case 25:
this.state = 13;
_refreshpendingverbnoun();
_blinktimer.setEnabled(true);
mostCurrent._lblcompacty.setColor(Colors.RGB((int) (210),(int) (180),(int) (140)));
_processenter();
break;

// Clock mode uses the same verb 16 noun 65 as the countdown. Because the display mode is
// _dummy_clock, _processenter takes its elapsed-time branch instead.
case 12:
this.state = 13;
_display_mode = _dummy_clock;
_pend_verb = (int) (16);
_pend_noun = (int) (65);
_refreshpendingverbnoun();
_processenter();
break;

// The restart steps call _refreshpendingverbnoun, which marks a program as running, so the flag is
// cleared again here.
case 13:
this.state = 14;
_prog_running = false;
break;

// Rebuilds the settings text from the visible switch labels, notification token first, giving for
// example "notify:on beep:off". _activity_create searches for these same tokens.
case 14:
this.state = 19;
if (mostCurrent._lblnotificationson.getVisible()) { 
this.state = 16;
}else {
this.state = 18;
}
break;

case 16:
this.state = 19;
_settings_text = "notify:on";
break;

case 18:
this.state = 19;
_settings_text = "notify:off";
break;

case 19:
this.state = 24;
if (mostCurrent._lblbeepswitchon.getVisible()) { 
this.state = 21;
}else {
this.state = 23;
}
break;

case 21:
this.state = 24;
_settings_text = _settings_text+" beep:on";
break;

case 23:
this.state = 24;
_settings_text = _settings_text+" beep:off";
break;

// The settings are saved on every return, whichever panel was left. The Back key then goes back to
// exiting the application.
case 24:
this.state = -1;
appsettingsio._writefile(mostCurrent.activityBA,_settings_file,_settings_text);
_back_key_target = _back_key_exit;
break;

            }
        }
    }
}
/**
 * Timers are stopped before the settings panel opens, and _option_val is set to the settings
 * option, so the back button restarts the chosen mode afterwards.
 */
public static String  _btnsettings_click() throws Exception{
_stoptimers();
_option_val = (int) (Double.parseDouble(_settings_option));
mostCurrent._btnback.setVisible(true);
mostCurrent._pnlsettings.setVisible(true);
mostCurrent._pnluserinstructions.setVisible(false);
mostCurrent._pnlabout.setVisible(false);
mostCurrent._pnlagc.setVisible(false);
mostCurrent._pnlmenu.setVisible(false);
_back_key_target = _back_key_return_from_user_options;
return "";
}
/**
 * Shows the instructions panel. Like the about panel, it leaves the running mode alone when
 * closed.
 */
public static String  _btnuserinstr_click() throws Exception{
_option_val = (int) (Double.parseDouble(_other_option));
mostCurrent._btnback.setVisible(true);
mostCurrent._pnluserinstructions.setVisible(true);
mostCurrent._pnlabout.setVisible(false);
mostCurrent._pnlagc.setVisible(false);
mostCurrent._pnlmenu.setVisible(false);
_back_key_target = _back_key_return_from_user_options;
return "";
}
/**
 * Darkens a key for 150 ms to show it was pressed, without blocking the caller.
 */
public static void  _flashbutton(LabelWrapper _lblbutton) throws Exception{
ResumableSub_FlashButton rsub = new ResumableSub_FlashButton(null,_lblbutton);
rsub.resume(processBA, null);
}
/**
 * Sets the key dark gray, sleeps 150 ms, and on resume sets it back to black.
 */
public static class ResumableSub_FlashButton extends BA.ResumableSub {
public ResumableSub_FlashButton(main parent,LabelWrapper _lblbutton) {
this.parent = parent;
this._lblbutton = _lblbutton;
}
main parent;
LabelWrapper _lblbutton;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = -1;
_lblbutton.setColor(Colors.DarkGray);
Common.Sleep(mostCurrent.activityBA,this,(int) (150));
this.state = 1;
return;
case 1:
this.state = -1;
_lblbutton.setColor(Colors.Black);
break;

            }
        }
    }
}
/**
 * During the launch countdown, the keypad is refused. A warning is shown, events are pumped until
 * _ftime has advanced three seconds, and then the previous notice is shown again. Returns true
 * when the command must be ignored.
 */
public static boolean  _iscommandblocked() throws Exception{
int _noticeftime = _ftime;
if (_display_mode==_prelaunch2) { 
_shownotice("*** You can't type a command during launch ***");
 // keep the warning visible for about three simulated seconds
while (_ftime<_noticeftime+3) {
// DoEvents lets the seconds timer run while this loop waits. Without it _ftime would never change
// and the loop would not end.
Common.DoEvents();
 }
// _message_ptr is at least 1 once the countdown has started, so the entry before it is the notice
// last shown.
_shownotice(_messages[_message_ptr-1].Notice);
return true;
 }
return false;
}
public static String  _checkcommandsblocked() throws Exception{
if (_display_mode==_prelaunch2) { 
 };
return "";
}
/**
 * Builds a two-digit value from key presses. For example, in verb mode 3 then 7 gives 30 and then
 * 37, stores 37 in _pend_verb and lights the verb digits 3 and 7. A third digit is ignored until
 * _entry_state is reset.
 */
public static String  _enterdigit(int _digit) throws Exception{
if (_input_mode!=_no_mode && _entry_state!=2) { 
if (_entry_state==0) { 
_entry_state = (int) (1);
_entry_value = (int) (_digit*10);
 }else {
_entry_state = (int) (2);
_entry_value = (int) (_entry_value+_digit);
// The value is committed only when the second digit arrives. In program mode the digits are
// counted but neither stored nor drawn.
if (_input_mode==_verb_mode) { 
_pend_verb = _entry_value;
 }else if (_input_mode==_noun_mode) { 
_pend_noun = _entry_value;
 }
 };
if (_input_mode==_verb_mode) { 
if (_entry_state==1) { 
mostCurrent._imgverbdigit1.setBitmap(_digit_bitmaps[_digit].getObject());
 }else {
mostCurrent._imgverbdigit2.setBitmap(_digit_bitmaps[_digit].getObject());
 };
 }else if (_input_mode==_noun_mode) { 
if (_entry_state==1) { 
mostCurrent._imgnoundigit1.setBitmap(_digit_bitmaps[_digit].getObject());
 }else {
mostCurrent._imgnoundigit2.setBitmap(_digit_bitmaps[_digit].getObject());
 };
 }
 };
return "";
}
/**
 * Shows a signed number in register 1. The sign image comes from the presence of "-", and the
 * digits come from the absolute value, padded to five places. "1336" becomes 01336, and "123456"
 * keeps only its last five digits, 23456.
 */
public static String  _showregister1(String _s) throws Exception{
int _required = 0;
String _digits = "";
if (_s.contains("-")) { 
mostCurrent._imgreg1sign.setBitmap(_digit_bitmaps[_minus_index].getObject());
_s = BA.NumberToString(Common.Abs(Double.parseDouble(_s)));
 }else {
mostCurrent._imgreg1sign.setBitmap(_digit_bitmaps[_plus_index].getObject());
 };
 // left-pad with zeros to five digits
_required = _s.length();
if (_required<5) { 
for (int _i = _required; _i <= 4; _i++) {
_s = "0"+_s;
 }
_required = (int) (5);
 };
// Taking the last five characters both drops extra leading digits and keeps a padded string whole.
_digits = _s.substring((int) (_required-5));
// Each character is parsed to a number and used as an index into _digit_bitmaps. Every character
// must therefore be a digit 0 to 9.
mostCurrent._imgreg1digit1.setBitmap(_digit_bitmaps[(int) (Double.parseDouble(_digits.substring(0,1)))].getObject());
mostCurrent._imgreg1digit2.setBitmap(_digit_bitmaps[(int) (Double.parseDouble(_digits.substring(1,2)))].getObject());
mostCurrent._imgreg1digit3.setBitmap(_digit_bitmaps[(int) (Double.parseDouble(_digits.substring(2,3)))].getObject());
mostCurrent._imgreg1digit4.setBitmap(_digit_bitmaps[(int) (Double.parseDouble(_digits.substring(3,4)))].getObject());
mostCurrent._imgreg1digit5.setBitmap(_digit_bitmaps[(int) (Double.parseDouble(_digits.substring(4)))].getObject());
return "";
}
/**
 * Same conversion as _showregister1, drawn into register 2.
 */
public static String  _showregister2(String _s) throws Exception{
int _required = 0;
String _digits = "";
if (_s.contains("-")) { 
mostCurrent._imgreg2sign.setBitmap(_digit_bitmaps[_minus_index].getObject());
_s = BA.NumberToString(Common.Abs(Double.parseDouble(_s)));
 }else {
mostCurrent._imgreg2sign.setBitmap(_digit_bitmaps[_plus_index].getObject());
 };
_required = _s.length();
if (_required<5) { 
for (int _i = _required; _i <= 4; _i++) {
_s = "0"+_s;
 }
_required = (int) (5);
 };
_digits = _s.substring((int) (_required-5));
mostCurrent._imgreg2digit1.setBitmap(_digit_bitmaps[(int) (Double.parseDouble(_digits.substring(0,1)))].getObject());
mostCurrent._imgreg2digit2.setBitmap(_digit_bitmaps[(int) (Double.parseDouble(_digits.substring(1,2)))].getObject());
mostCurrent._imgreg2digit3.setBitmap(_digit_bitmaps[(int) (Double.parseDouble(_digits.substring(2,3)))].getObject());
mostCurrent._imgreg2digit4.setBitmap(_digit_bitmaps[(int) (Double.parseDouble(_digits.substring(3,4)))].getObject());
mostCurrent._imgreg2digit5.setBitmap(_digit_bitmaps[(int) (Double.parseDouble(_digits.substring(4)))].getObject());
return "";
}
/**
 * Same conversion as _showregister1, drawn into register 3.
 */
public static String  _showregister3(String _s) throws Exception{
int _required = 0;
String _digits = "";
if (_s.contains("-")) { 
mostCurrent._imgreg3sign.setBitmap(_digit_bitmaps[_minus_index].getObject());
_s = BA.NumberToString(Common.Abs(Double.parseDouble(_s)));
 }else {
mostCurrent._imgreg3sign.setBitmap(_digit_bitmaps[_plus_index].getObject());
 };
_required = _s.length();
if (_required<5) { 
for (int _i = _required; _i <= 4; _i++) {
_s = "0"+_s;
 }
_required = (int) (5);
 };
_digits = _s.substring((int) (_required-5));
mostCurrent._imgreg3digit1.setBitmap(_digit_bitmaps[(int) (Double.parseDouble(_digits.substring(0,1)))].getObject());
mostCurrent._imgreg3digit2.setBitmap(_digit_bitmaps[(int) (Double.parseDouble(_digits.substring(1,2)))].getObject());
mostCurrent._imgreg3digit3.setBitmap(_digit_bitmaps[(int) (Double.parseDouble(_digits.substring(2,3)))].getObject());
mostCurrent._imgreg3digit4.setBitmap(_digit_bitmaps[(int) (Double.parseDouble(_digits.substring(3,4)))].getObject());
mostCurrent._imgreg3digit5.setBitmap(_digit_bitmaps[(int) (Double.parseDouble(_digits.substring(4)))].getObject());
return "";
}
/**
 * Runs the pending command and then clears the pending verb, noun and entry state, whatever the
 * verb was. The seconds timer is stopped first, so a clock or countdown always restarts from a
 * freshly computed time.
 */
public static String  _processenter() throws Exception{
_flashbutton(mostCurrent._lblentrbtn);
_secstimer.setEnabled(false);
switch (_pend_verb) {
case 16:
// Verb 16 does something only with noun 65. In launch mode with program 2 it starts the countdown,
// otherwise it shows the time elapsed since the app started.
if (_pend_noun==65) { 
_zeroregisters();
if (_display_mode==_prelaunch2 && _prog_num==2) { 
_hr = (int) (0);
_min = (int) (0);
if (mostCurrent._lblnotificationson.getVisible()) { 
mostCurrent._lbldatadescr1.setText(BA.ObjectToCharSequence("Hours"));
mostCurrent._lbldatadescr2.setText(BA.ObjectToCharSequence("Minutes"));
mostCurrent._lbldatadescr3.setText(BA.ObjectToCharSequence("Seconds (digits 1 through 3)"));
 };
// The first notice is shown at once and the pointer moves on to entry 1, so the seconds tick
// releases the rest of the schedule.
_message_ptr = (int) (0);
_shownotice(_messages[_message_ptr].Notice);
_message_ptr = (int) (1);
 // countdown starts at T-30 seconds
_sec = (int) (-30);
_ftime = _sec;
// All three register signs show minus while the countdown is negative. _startsecstimer turns them
// to plus only when _sec is positive.
mostCurrent._imgreg1sign.setBitmap(_digit_bitmaps[_minus_index].getObject());
mostCurrent._imgreg2sign.setBitmap(_digit_bitmaps[_minus_index].getObject());
mostCurrent._imgreg3sign.setBitmap(_digit_bitmaps[_minus_index].getObject());
 }else {
_display_mode = _dummy_clock;
 // elapsed time since start, split into hours, minutes and seconds
long _diff = DateTime.getNow()-_starttime;
// Worked example: a difference of 3,725,000 ms gives _hr 1 and _min 2. Each is lowered by one and
// then advanced by its tick routine, which also draws it, so the display shows 01 and 02. The
// remainder gives _sec 5.
_hr = (int) (_diff/3.6E06);
_min = (int) ((_diff-(long) _hr*3600000L)/60000.0);
// The tick routines add one before drawing, so each value is lowered first. The minute tick also
// resets _sec, which is why _sec is computed after it.
_hr = _hr-1;
_tmrtimehours_tick();
_min = _min-1;
_tmrtimeminutes_tick();
_sec = (int) ((_diff-(long) _hr*3600000L-(long) _min*60000L)/1000.0);
_ftime = _sec;
 };
// Starts the seconds and centisecond timers and puts the keypad into program mode, so VERB then
// asks for the Prog 0 sequence.
_startsecstimer();
_blinktimer.setEnabled(true);
 };
 break;
// Verb 35 runs the lamp test whatever noun is pending.
case 35:
_runlamptest();
 break;
// Verb 37 with noun 00 returns to the idle program. Other nouns are rejected earlier by the ENTR
// handler.
case 37:
if (_pend_noun==0) { 
_enteridleprogram();
 };
 break;
default:
 break;
}
;
_entry_state = (int) (0);
_pend_verb = _no_verb_value;
_pend_noun = _no_noun_value;
return "";
}
/**
 * Gives the instance fields fresh empty wrappers and resets the per-instance values. It also sets
 * the settings file name and the -1 sentinels that the later handlers compare against.
 */
public static String  _globals() throws Exception{
mostCurrent._imgfirstdot = new ImageViewWrapper();
mostCurrent._imggrayline = new ImageViewWrapper();
mostCurrent._imglastdot1 = new ImageViewWrapper();
mostCurrent._imglastdot2 = new ImageViewWrapper();
mostCurrent._imgmid2dot1 = new ImageViewWrapper();
mostCurrent._imgmid2dot2 = new ImageViewWrapper();
mostCurrent._imgmiddot1 = new ImageViewWrapper();
mostCurrent._imgmiddot2 = new ImageViewWrapper();
mostCurrent._imgnoundigit1 = new ImageViewWrapper();
mostCurrent._imgnoundigit2 = new ImageViewWrapper();
mostCurrent._imgprogdigit1 = new ImageViewWrapper();
mostCurrent._imgprogdigit2 = new ImageViewWrapper();
mostCurrent._imgreg1digit1 = new ImageViewWrapper();
mostCurrent._imgreg1digit2 = new ImageViewWrapper();
mostCurrent._imgreg1digit3 = new ImageViewWrapper();
mostCurrent._imgreg1digit4 = new ImageViewWrapper();
mostCurrent._imgreg1digit5 = new ImageViewWrapper();
mostCurrent._imgreg1sign = new ImageViewWrapper();
mostCurrent._imgreg2digit1 = new ImageViewWrapper();
mostCurrent._imgreg2digit2 = new ImageViewWrapper();
mostCurrent._imgreg2digit3 = new ImageViewWrapper();
mostCurrent._imgreg2digit4 = new ImageViewWrapper();
mostCurrent._imgreg2digit5 = new ImageViewWrapper();
mostCurrent._imgreg2sign = new ImageViewWrapper();
mostCurrent._imgreg3digit1 = new ImageViewWrapper();
mostCurrent._imgreg3digit2 = new ImageViewWrapper();
mostCurrent._imgreg3digit3 = new ImageViewWrapper();
mostCurrent._imgreg3digit4 = new ImageViewWrapper();
mostCurrent._imgreg3digit5 = new ImageViewWrapper();
mostCurrent._imgreg3sign = new ImageViewWrapper();
mostCurrent._imgseconddot = new ImageViewWrapper();
mostCurrent._imgverbdigit1 = new ImageViewWrapper();
mostCurrent._imgverbdigit2 = new ImageViewWrapper();
mostCurrent._label10 = new LabelWrapper();
mostCurrent._label12 = new LabelWrapper();
mostCurrent._lblalt = new LabelWrapper();
mostCurrent._lblcompacty = new LabelWrapper();
mostCurrent._lblgimballock = new LabelWrapper();
mostCurrent._lblkeyrel = new LabelWrapper();
mostCurrent._lblnoatt = new LabelWrapper();
mostCurrent._lblnoun = new LabelWrapper();
mostCurrent._lbloprerr = new LabelWrapper();
mostCurrent._lblprog = new LabelWrapper();
mostCurrent._lblproghdr = new LabelWrapper();
mostCurrent._lblrestart = new LabelWrapper();
mostCurrent._lblstdby = new LabelWrapper();
mostCurrent._lbltemp = new LabelWrapper();
mostCurrent._lbltracker = new LabelWrapper();
mostCurrent._lbluplinkacty = new LabelWrapper();
mostCurrent._lblvel = new LabelWrapper();
mostCurrent._lblverb = new LabelWrapper();
mostCurrent._pnlactivity = new PanelWrapper();
mostCurrent._pnlagc = new PanelWrapper();
mostCurrent._pnldisplay = new PanelWrapper();
mostCurrent._pnlkeyboard = new PanelWrapper();
mostCurrent._lbl1btn = new LabelWrapper();
mostCurrent._lbl2btn = new LabelWrapper();
mostCurrent._lbl3btn = new LabelWrapper();
mostCurrent._lbl4btn = new LabelWrapper();
mostCurrent._lbl5btn = new LabelWrapper();
mostCurrent._lbl6btn = new LabelWrapper();
mostCurrent._lbl7btn = new LabelWrapper();
mostCurrent._lbl8btn = new LabelWrapper();
mostCurrent._lbl9btn = new LabelWrapper();
mostCurrent._lblentrbtn = new LabelWrapper();
mostCurrent._lblminusbtn = new LabelWrapper();
mostCurrent._lblnounbtn = new LabelWrapper();
mostCurrent._lblplusbtn = new LabelWrapper();
mostCurrent._lblrsetbtn = new LabelWrapper();
mostCurrent._lblverbbtn = new LabelWrapper();
mostCurrent._lblzerobtn = new LabelWrapper();
mostCurrent._imgsplash = new ImageViewWrapper();
mostCurrent._pnlsplash = new PanelWrapper();
mostCurrent._pnlsettings = new PanelWrapper();
mostCurrent._btnback = new ButtonWrapper();
mostCurrent._rdodummyclock = new CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._rdoprelaunch = new CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._rdopreloi = new CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._lbleventreport = new LabelWrapper();
mostCurrent._lbldatadescr1 = new LabelWrapper();
mostCurrent._lbldatadescr2 = new LabelWrapper();
mostCurrent._lbldatadescr3 = new LabelWrapper();
mostCurrent._pnlmain = new PanelWrapper();
mostCurrent._laycur = new LayoutValues();
mostCurrent._lblagc = new LabelWrapper();
mostCurrent._lblsplashnote = new LabelWrapper();
mostCurrent._packmgr = new PackageManagerWrapper();
mostCurrent._lblsplashtitle = new LabelWrapper();
mostCurrent._lbluseroptions = new LabelWrapper();
mostCurrent._pnlmenu = new PanelWrapper();
mostCurrent._btnsettings = new ButtonWrapper();
mostCurrent._btnabout = new ButtonWrapper();
mostCurrent._btnuserinstr = new ButtonWrapper();
mostCurrent._rdoidleprog = new CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._rdolamptest = new CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._lblnullspace = new LabelWrapper();
mostCurrent._pnluserinstructions = new PanelWrapper();
mostCurrent._txtuserinstructions = new EditTextWrapper();
mostCurrent._lblabouttitle = new LabelWrapper();
mostCurrent._pnlabout = new PanelWrapper();
mostCurrent._txtabouttext = new EditTextWrapper();
mostCurrent._txtsetttingsexplanation = new EditTextWrapper();
_starttime = (long) (0);
mostCurrent._lblclrbtn = new LabelWrapper();
mostCurrent._lblprobtn = new LabelWrapper();
mostCurrent._lblkeyrelbtn = new LabelWrapper();
_key_rel_color = (int) (0);
mostCurrent._imglogo = new ImageViewWrapper();
mostCurrent._lblbeepswitchoff = new LabelWrapper();
mostCurrent._lblbeepswitchon = new LabelWrapper();
mostCurrent._lblbeepnotification = new LabelWrapper();
_settings_file = "AGCSettings.txt";
_settings_text = "";
mostCurrent._lblnotificationsoff = new LabelWrapper();
mostCurrent._lblnotificationson = new LabelWrapper();
mostCurrent._lblshownotifications = new LabelWrapper();
_no_prog_running = (int) (-1);
_no_verb_value = (int) (-1);
_no_noun_value = (int) (-1);
_no_prog_active = true;
_operator_error = false;
mostCurrent._lblversion = new LabelWrapper();
mostCurrent._lblversionlabel = new LabelWrapper();
mostCurrent._lblnullspacebottom = new LabelWrapper();
mostCurrent._lblnullspaceleft = new LabelWrapper();
mostCurrent._lblnullspacetop = new LabelWrapper();
return "";
}
/**
 * Stops the seconds, centisecond and spare timers. The blink and splash timers keep running.
 */
public static String  _stoptimers() throws Exception{
_sparetimer2.setEnabled(false);
_sparetimer1.setEnabled(false);
_secstimer.setEnabled(false);
return "";
}
/**
 * Starts the lamp-test routine. It runs until its first sleep and then continues asynchronously.
 */
public static void  _runlamptest() throws Exception{
ResumableSub_RunLampTest rsub = new ResumableSub_RunLampTest(null);
rsub.resume(processBA, null);
}
/**
 * Lights every digit as 8 with plus signs and every lamp in white or yellow. It then blinks the
 * verb and noun digits and the KEY REL and OPR ERR lamps six times, 375 ms per half cycle, and
 * finally grays every lamp and stops the blink timer.
 */
public static class ResumableSub_RunLampTest extends BA.ResumableSub {
public ResumableSub_RunLampTest(main parent) {
this.parent = parent;
}
main parent;
int _i = 0;
int step25;
int limit25;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_i = (int) (0);
// No program number is set and the keypad is in program mode, so during and after the test VERB
// asks for the Prog 0 sequence. Clearing _no_prog_active makes ENTR accept only verb 37.
_prog_num = _no_prog_running;
_input_mode = _program_mode;
_pend_verb = _no_verb_value;
_pend_noun = _no_noun_value;
_no_prog_active = false;
_setalleights();
mostCurrent._imgprogdigit1.setBitmap(_digit_bitmaps[(int) (8)].getObject());
mostCurrent._imgprogdigit2.setBitmap(_digit_bitmaps[(int) (8)].getObject());
mostCurrent._imgreg1sign.setBitmap(_digit_bitmaps[_plus_index].getObject());
mostCurrent._imgreg2sign.setBitmap(_digit_bitmaps[_plus_index].getObject());
mostCurrent._imgreg3sign.setBitmap(_digit_bitmaps[_plus_index].getObject());
mostCurrent._lbluplinkacty.setColor(Colors.White);
mostCurrent._lblnoatt.setColor(Colors.White);
mostCurrent._lblstdby.setColor(Colors.White);
mostCurrent._lblkeyrel.setColor(Colors.White);
mostCurrent._lbloprerr.setColor(Colors.White);
mostCurrent._lblgimballock.setColor(Colors.Yellow);
mostCurrent._lblrestart.setColor(Colors.Yellow);
mostCurrent._lblalt.setColor(Colors.Yellow);
mostCurrent._lblvel.setColor(Colors.Yellow);
mostCurrent._lbltemp.setColor(Colors.Yellow);
mostCurrent._lblprog.setColor(Colors.Yellow);
mostCurrent._lbltracker.setColor(Colors.Yellow);
break;

case 1:
 // blink the verb/noun digits six times
this.state = 4;
step25 = 1;
limit25 = (int) (6);
_i = (int) (1) ;
this.state = 5;
break;

// First half of a blink: the verb and noun digits are dimmed and the two lamps lit, followed by a
// 375 ms sleep.
case 3:
this.state = 6;
mostCurrent._imgverbdigit1.setBitmap(_digit_bitmaps[_dimmed_index].getObject());
mostCurrent._imgverbdigit2.setBitmap(_digit_bitmaps[_dimmed_index].getObject());
mostCurrent._imgnoundigit1.setBitmap(_digit_bitmaps[_dimmed_index].getObject());
mostCurrent._imgnoundigit2.setBitmap(_digit_bitmaps[_dimmed_index].getObject());
mostCurrent._lblkeyrel.setColor(Colors.White);
mostCurrent._lbloprerr.setColor(Colors.White);
Common.Sleep(mostCurrent.activityBA,this,(int) (375));
this.state = 7;
return;

// Loop exit: all lamps are grayed and the COMP ACTY blinking stops.
case 4:
this.state = -1;
_grayalllabels();
_blinktimer.setEnabled(false);
break;

// Loop test written to work for either step direction. With step 1 and limit 6 it lets _i take the
// values 1 to 6.
case 5:
this.state = 4;
if (step25 > 0 && _i <= limit25 || step25 < 0 && _i >= limit25) {
this.state = 3;
}
break;

case 6:
this.state = 5;
_i = ((int)(0 + _i + step25)) ;
break;

// Second half of a blink: the digits are relit as 8 and the two lamps grayed, followed by another
// sleep, after which the loop counter advances.
case 7:
this.state = 6;
mostCurrent._imgverbdigit1.setBitmap(_digit_bitmaps[(int) (8)].getObject());
mostCurrent._imgverbdigit2.setBitmap(_digit_bitmaps[(int) (8)].getObject());
mostCurrent._imgnoundigit1.setBitmap(_digit_bitmaps[(int) (8)].getObject());
mostCurrent._imgnoundigit2.setBitmap(_digit_bitmaps[(int) (8)].getObject());
mostCurrent._lblkeyrel.setColor(Colors.Gray);
mostCurrent._lbloprerr.setColor(Colors.Gray);
Common.Sleep(mostCurrent.activityBA,this,(int) (375));
this.state = 8;
return;

case 8:
this.state = 6;
break;

            }
        }
    }
}
/**
 * Lights the verb, noun and register digits as 8 with plus signs. The PROG digits are not
 * included.
 */
public static String  _setalleights() throws Exception{
mostCurrent._imgverbdigit1.setBitmap(_digit_bitmaps[(int) (8)].getObject());
mostCurrent._imgverbdigit2.setBitmap(_digit_bitmaps[(int) (8)].getObject());
mostCurrent._imgnoundigit1.setBitmap(_digit_bitmaps[(int) (8)].getObject());
mostCurrent._imgnoundigit2.setBitmap(_digit_bitmaps[(int) (8)].getObject());
mostCurrent._imgreg1sign.setBitmap(_digit_bitmaps[_plus_index].getObject());
mostCurrent._imgreg2sign.setBitmap(_digit_bitmaps[_plus_index].getObject());
mostCurrent._imgreg3sign.setBitmap(_digit_bitmaps[_plus_index].getObject());
mostCurrent._imgreg1digit1.setBitmap(_digit_bitmaps[(int) (8)].getObject());
mostCurrent._imgreg1digit2.setBitmap(_digit_bitmaps[(int) (8)].getObject());
mostCurrent._imgreg1digit3.setBitmap(_digit_bitmaps[(int) (8)].getObject());
mostCurrent._imgreg1digit4.setBitmap(_digit_bitmaps[(int) (8)].getObject());
mostCurrent._imgreg1digit5.setBitmap(_digit_bitmaps[(int) (8)].getObject());
mostCurrent._imgreg2digit1.setBitmap(_digit_bitmaps[(int) (8)].getObject());
mostCurrent._imgreg2digit2.setBitmap(_digit_bitmaps[(int) (8)].getObject());
mostCurrent._imgreg2digit3.setBitmap(_digit_bitmaps[(int) (8)].getObject());
mostCurrent._imgreg2digit4.setBitmap(_digit_bitmaps[(int) (8)].getObject());
mostCurrent._imgreg2digit5.setBitmap(_digit_bitmaps[(int) (8)].getObject());
mostCurrent._imgreg3digit1.setBitmap(_digit_bitmaps[(int) (8)].getObject());
mostCurrent._imgreg3digit2.setBitmap(_digit_bitmaps[(int) (8)].getObject());
mostCurrent._imgreg3digit3.setBitmap(_digit_bitmaps[(int) (8)].getObject());
mostCurrent._imgreg3digit4.setBitmap(_digit_bitmaps[(int) (8)].getObject());
mostCurrent._imgreg3digit5.setBitmap(_digit_bitmaps[(int) (8)].getObject());
return "";
}
/**
 * Redraws velocity, altitude rate and altitude on even flight seconds only. It picks a phase by
 * _ftime: at liftoff, first stage, second stage, third stage, then orbit. Each phase has its own
 * polynomial in t.
 */
public static String  _updatetelemetry() throws Exception{
int _velocity = 0;
int _rate = 0;
int _altitude = 0;
double _t = 0;
// The formulas are evaluated at 0.7 s before the current flight time.
_t = _ftime-0.7;
 // telemetry is refreshed on even seconds only
if (_ftime%2==0) { 
// At liftoff the registers show fixed values: 1336 ft/s velocity and zero rate and altitude.
if (_ftime==0) { 
_velocity = (int) (1336);
_rate = (int) (0);
_altitude = (int) (0);
if (mostCurrent._lblnotificationson.getVisible()) { 
mostCurrent._lbldatadescr1.setText(BA.ObjectToCharSequence("Space Fixed Velocity (ft/sec)"));
mostCurrent._lbldatadescr2.setText(BA.ObjectToCharSequence("Altitude Rate (ft/sec)"));
mostCurrent._lbldatadescr3.setText(BA.ObjectToCharSequence("Altitude (0.1 naut. mi.)"));
 };
 }else if (_ftime<_first_stage_off) { 
_velocity = (int) (0.000992948123016255*Common.Power(_t,3)+0.0979978743458917*Common.Power(_t,2)+11.1278259275425*_t+1336);
// For the first 12 seconds, altitude and rate use simple forms in t. After that, higher-order
// polynomials take over until first stage cutoff at T+154.
if (_ftime<12) { 
// The altitude divides feet by 6076.12, the number of feet in a nautical mile, and multiplies by
// 10, giving tenths of a nautical mile as the register label states.
_altitude = (int) (2.95246299631921*Common.Power(_t,2)/(double)6076.12*10);
_rate = (int) (_t*5.9049259926384);
 }else {
_altitude = (int) ((-1.34986070600457e-06*Common.Power(_t,5)+0.000333652264890528*Common.Power(_t,4)+0.00256164851846656*Common.Power(_t,3)+6.06885743294484*Common.Power(_t,2)-36.0017707614825*_t)/(double)6076.12*10);
_rate = (int) (_t*12.13771486589+(-6.7493035300225e-06*Common.Power(_t,4)+0.0013346090595621*Common.Power(_t,3)+0.0076849455553995*Common.Power(_t,2))-36);
 };
 }else if (_ftime<_second_stage_off) { 
// Second stage, from T+154 up to T+524.
_velocity = (int) (0.000119655588285519*Common.Power(_t,3)-0.022584952724736*Common.Power(_t,2)+6.55916832733359*_t+7984.43270063543);
_altitude = (int) ((1.6615321157437e-12*Common.Power(_t,7)-3.21294374669752e-09*Common.Power(_t,6)+2.31589462565355e-06*Common.Power(_t,5)-0.00071361056729933*Common.Power(_t,4)+0.0583933871963765*Common.Power(_t,3)+7.8021112326125*Common.Power(_t,2)+2223.49238300739*_t-282878.607456506)/(double)6076.12*10);
_rate = (int) ((_t-154.5)*0.67658998646+(1.1630724810206e-11*Common.Power(_t,6)-1.9277662480185e-08*Common.Power(_t,5)+1.1579473128268e-05*Common.Power(_t,4)-0.0028544422691973*Common.Power(_t,3)+0.17518016158913*Common.Power(_t,2)+15.604222465225*_t+1973.4923830073)+8);
 }else if (_ftime<_orbit_achieved) { 
// Third stage, from T+524 up to T+694.
_velocity = (int) (-0.000859215548454774*Common.Power(_t,3)+1.52136156135184*Common.Power(_t,2)-872.098743832471*_t+185259.05933944);
_altitude = (int) ((2.66485666568409e-06*Common.Power(_t,4)-0.00481286016959644*Common.Power(_t,3)+2.73204607769836*Common.Power(_t,2)-399.465503405569*_t+579588.842558814)/(double)6076.12*10);
_rate = (int) (_t*5.4640921553966+(1.0659426662763e-05*Common.Power(_t,3)-0.014438580508789*Common.Power(_t,2))-399.46550340556);
 }else if (_ftime>=_orbit_achieved) { 
_velocity = (int) (25567);
_altitude = (int) (1033);
_rate = (int) (0);
_shownotice(_messages[_message_ptr].Notice);
_stoptimers();
mostCurrent._lblkeyrel.setColor(Colors.White);
mostCurrent._lblkeyrelbtn.setEnabled(true);
_blinktimer.setEnabled(false);
mostCurrent._lblcompacty.setColor(Colors.RGB((int) (210),(int) (180),(int) (140)));
_key_rel_color = Colors.White;
 }
// All three registers are written in the same call, and a negative rate shows a minus sign.
_showregister1(BA.NumberToString(_velocity));
_showregister2(BA.NumberToString(_rate));
_showregister3(BA.NumberToString(_altitude));
 };
return "";
}
/**
 * Like every digit key, this flashes itself and passes its value to _enterdigit, which ignores it
 * unless a verb or noun is being entered.
 */
public static String  _lbl1btn_click() throws Exception{
_flashbutton(mostCurrent._lbl1btn);
_enterdigit((int) (1));
return "";
}
public static String  _lbl2btn_click() throws Exception{
_flashbutton(mostCurrent._lbl2btn);
_enterdigit((int) (2));
return "";
}
public static String  _lbl3btn_click() throws Exception{
_flashbutton(mostCurrent._lbl3btn);
_enterdigit((int) (3));
return "";
}
public static String  _lbl4btn_click() throws Exception{
_flashbutton(mostCurrent._lbl4btn);
_enterdigit((int) (4));
return "";
}
public static String  _lbl5btn_click() throws Exception{
_flashbutton(mostCurrent._lbl5btn);
_enterdigit((int) (5));
return "";
}
public static String  _lbl6btn_click() throws Exception{
_flashbutton(mostCurrent._lbl6btn);
_enterdigit((int) (6));
return "";
}
public static String  _lbl7btn_click() throws Exception{
_flashbutton(mostCurrent._lbl7btn);
_enterdigit((int) (7));
return "";
}
public static String  _lbl8btn_click() throws Exception{
_flashbutton(mostCurrent._lbl8btn);
_enterdigit((int) (8));
return "";
}
public static String  _lbl9btn_click() throws Exception{
_flashbutton(mostCurrent._lbl9btn);
_enterdigit((int) (9));
return "";
}
/**
 * Turns beeping on by showing the "on" switch. That label's visibility is what the beep check and
 * the settings writer read.
 */
public static String  _lblbeepswitchoff_click() throws Exception{
mostCurrent._lblbeepswitchoff.setVisible(false);
mostCurrent._lblbeepswitchon.setVisible(true);
mostCurrent._lblbeepnotification.setText(BA.ObjectToCharSequence("Beep at notification: ON"));
return "";
}
/**
 * Turns beeping off by showing the "off" switch.
 */
public static String  _lblbeepswitchon_click() throws Exception{
mostCurrent._lblbeepswitchoff.setVisible(true);
mostCurrent._lblbeepswitchon.setVisible(false);
mostCurrent._lblbeepnotification.setText(BA.ObjectToCharSequence("Beep at notification: OFF"));
return "";
}
/**
 * CLR clears the operator error, the notices and descriptions, stops every clock timer and the
 * blink, dims the PROG digits and blanks the display. It then resets the entry and returns to
 * program mode unless a verb or noun is being typed. It is refused during the countdown.
 */
public static String  _lblclrbtn_click() throws Exception{
if (_iscommandblocked()) { 
return "";
 };
_clearoperror();
mostCurrent._lbleventreport.setText(BA.ObjectToCharSequence(""));
mostCurrent._lbldatadescr1.setText(BA.ObjectToCharSequence(""));
mostCurrent._lbldatadescr2.setText(BA.ObjectToCharSequence(""));
mostCurrent._lbldatadescr3.setText(BA.ObjectToCharSequence(""));
_stoptimers();
mostCurrent._lblcompacty.setColor(Colors.RGB((int) (210),(int) (180),(int) (140)));
_blinktimer.setEnabled(false);
mostCurrent._imgprogdigit1.setBitmap(_digit_bitmaps[_dimmed_index].getObject());
mostCurrent._imgprogdigit2.setBitmap(_digit_bitmaps[_dimmed_index].getObject());
_blankalldigits();
_entry_state = (int) (0);
_prog_num = _no_prog_running;
_pend_verb = _no_verb_value;
_pend_noun = _no_noun_value;
// A verb or noun entry in progress keeps its mode, so CLR does not cut it off.
if (_input_mode!=_verb_mode && _input_mode!=_noun_mode) { 
_input_mode = _program_mode;
 };
return "";
}
/**
 * ENTR accepts a command only after several checks pass, in this order: not during the countdown,
 * verb 37 required when no program is idle, no clock running, and verb 37 needing noun 00. Only
 * then does it run the command.
 */
public static String  _lblentrbtn_click() throws Exception{
if (_display_mode==_prelaunch2 && _iscommandblocked()) { 
return "";
 };
// Outside the idle program, only verb 37 is accepted. This forces a return to Prog 0 before any
// other command.
if (!_no_prog_active && _pend_verb!=37) { 
_showoperror();
_shownotice("*** <CLR><PRO><VERB> 37 <NOUN> 00 required before other commands ***");
return "";
 };
// While the seconds timer runs, a clock or countdown is active, and it must be erased with CLR
// before another command.
if (_secstimer.getEnabled()) { 
_showoperror();
_shownotice("*** Erase and terminate System Time with <CLR> program entry ***");
return "";
 };
if (_pend_verb==37) { 
if (_pend_noun==_no_noun_value) { 
_showoperror();
_shownotice("*** <PRO><VERB> 37 <NOUN> ## - missing prog ID ***");
return "";
 };
if (_pend_noun!=0) { 
_showoperror();
_shownotice("*** Noun value 00 needed to start Prog 0 ***");
return "";
 };
 };
 // lamp test needs no noun; default it to 00
if (_pend_verb==35 && _pend_noun==_no_noun_value) { 
_pend_noun = (int) (0);
 };
// Both values must be set. For example, verb 16 with no noun yet is rejected with an operator
// error.
if (_pend_verb!=_no_verb_value && _pend_noun!=_no_noun_value) { 
_processenter();
 }else {
_showoperror();
_shownotice("*** VERB and/or NOUN needed ***");
 };
return "";
}
/**
 * Works once after orbit is reached. It shows noun 44 and three fixed orbit values, then disarms
 * itself by setting the colour marker back to Gray.
 */
public static String  _lblkeyrelbtn_click() throws Exception{
if (_key_rel_color==Colors.White) { 
mostCurrent._lblkeyrel.setColor(Colors.Gray);
mostCurrent._lblkeyrelbtn.setEnabled(false);
mostCurrent._imgnoundigit1.setBitmap(_digit_bitmaps[(int) (4)].getObject());
mostCurrent._imgnoundigit2.setBitmap(_digit_bitmaps[(int) (4)].getObject());
if (mostCurrent._lblnotificationson.getVisible()) { 
mostCurrent._lbldatadescr1.setText(BA.ObjectToCharSequence("Orbit Apogee (0.1 naut. mi.)"));
mostCurrent._lbldatadescr2.setText(BA.ObjectToCharSequence("Orbit Perigee (0.1 naut. mi.)"));
mostCurrent._lbldatadescr3.setText(BA.ObjectToCharSequence("Orbital Period (min sec)"));
 };
_showregister1("01000");
_showregister2("00996");
_showregister3("88019");
// Blanking the middle digit of register 3 splits 88019 into 88 and 19, matching the minutes and
// seconds label for the period.
mostCurrent._imgreg3digit3.setBitmap(_digit_bitmaps[_blank_index].getObject());
_shownotice("See preliminary parking orbit parameters above");
_display_mode = _no_mode;
_blinktimer.setEnabled(false);
_key_rel_color = Colors.Gray;
 };
return "";
}
/**
 * Turns labels and notifications on. That label's visibility is what the notice and description
 * code checks.
 */
public static String  _lblnotificationsoff_click() throws Exception{
mostCurrent._lblnotificationson.setVisible(true);
mostCurrent._lblnotificationsoff.setVisible(false);
mostCurrent._lblshownotifications.setText(BA.ObjectToCharSequence("Labels and notifications: ON"));
return "";
}
/**
 * Turns labels and notifications off.
 */
public static String  _lblnotificationson_click() throws Exception{
mostCurrent._lblnotificationson.setVisible(false);
mostCurrent._lblnotificationsoff.setVisible(true);
mostCurrent._lblshownotifications.setText(BA.ObjectToCharSequence("Labels and notifications: OFF"));
return "";
}
/**
 * NOUN is refused during the countdown and gives an operator error unless a verb or noun is being
 * entered. It switches to noun entry only after both verb digits are typed. In any other case it
 * does nothing.
 */
public static String  _lblnounbtn_click() throws Exception{
if (_iscommandblocked()) { 
return "";
 };
if ((_input_mode!=_verb_mode) && (_input_mode!=_noun_mode)) { 
_showoperror();
_shownotice("VERB word needed before NOUN -- hit CLR to clear this warning");
 }else if (_input_mode==_verb_mode && _entry_state==2) { 
_entry_state = (int) (0);
_input_mode = _noun_mode;
_flashbutton(mostCurrent._lblnounbtn);
_clearentryvalue();
 };
return "";
}
/**
 * Taps on the empty areas, and on the panels below, close the options menu.
 */
public static String  _lblnullspace_click() throws Exception{
mostCurrent._pnlmenu.setVisible(false);
return "";
}
public static String  _lblnullspacebottom_click() throws Exception{
mostCurrent._pnlmenu.setVisible(false);
return "";
}
public static String  _lblnullspaceleft_click() throws Exception{
mostCurrent._pnlmenu.setVisible(false);
return "";
}
public static String  _lblnullspacetop_click() throws Exception{
mostCurrent._pnlmenu.setVisible(false);
return "";
}
/**
 * PRO leaves program mode for _no_mode so that VERB can start a new entry, completing the CLR,
 * PRO, VERB sequence. It refuses while an operator error is lit or a program or clock is running.
 */
public static String  _lblprobtn_click() throws Exception{
if (_iscommandblocked()) { 
return "";
 };
if (_operator_error) { 
_shownotice("*** Clear Op Err by pressing <CLR> button ***");
 }else {
Common.LogImpl("","intProgNum ="+BA.NumberToString(_prog_num),0);
if (_prog_num<=0 && !_secstimer.getEnabled()) { 
// The sign is compared with the plus image to detect an uncleared display. CLR sets the sign to
// the blank image, so PRO passes only after CLR.
if (mostCurrent._imgreg1sign.getBitmap().equals(_digit_bitmaps[_plus_index].getObject())) { 
_showoperror();
_shownotice("*** Erase current display with <CLR> button ***");
 }else {
_input_mode = _no_mode;
_prog_num = _no_prog_running;
mostCurrent._lbleventreport.setText(BA.ObjectToCharSequence(""));
 };
 }else {
_showoperror();
_shownotice("*** Erase currently running command with <CLR> button ***");
 };
 };
return "";
}
/**
 * Opens the store page for this package in a browser.
 */
public static String  _lblrateapp_click() throws Exception{
Phone.PhoneIntents _phoneintents = null;
_phoneintents = new Phone.PhoneIntents();
Common.StartActivity(processBA,_phoneintents.OpenBrowser("https://play.google.com/store/apps/details?id=apollo.agc"));
return "";
}
/**
 * Starts an email composer intent through the phone library.
 */
public static String  _lblreportissue_click() throws Exception{
Phone.Email _issueemailer = null;
_issueemailer = new Phone.Email();
_issueemailer.To.Add("");
Common.StartActivity(processBA,_issueemailer.GetIntent());
return "";
}
/**
 * RSET flashes its key and clears the operator error without touching the display.
 */
public static String  _lblrsetbtn_click() throws Exception{
_flashbutton(mostCurrent._lblrsetbtn);
_clearoperror();
return "";
}
/**
 * Opens the options menu if it is hidden, or hides it if it is showing.
 */
public static String  _lbluseroptions_click() throws Exception{
mostCurrent._pnlmenu.setVisible(Common.Not(mostCurrent._pnlmenu.getVisible()));
return "";
}
/**
 * VERB in program mode only reports the Prog 0 sequence. Otherwise it clears the descriptions,
 * stops the blink, grays PROG and, if no entry is half typed, starts verb entry with the PROG,
 * verb and noun digits dimmed.
 */
public static String  _lblverbbtn_click() throws Exception{
if (_iscommandblocked()) { 
return "";
 };
if (_input_mode==_program_mode) { 
_startprogzero();
 }else {
mostCurrent._lbldatadescr1.setText(BA.ObjectToCharSequence(""));
mostCurrent._lbldatadescr2.setText(BA.ObjectToCharSequence(""));
mostCurrent._lbldatadescr3.setText(BA.ObjectToCharSequence(""));
_blinktimer.setEnabled(false);
mostCurrent._lblprog.setColor(Colors.ARGB((int) (255),(int) (128),(int) (128),(int) (128)));
if (_entry_state==0) { 
_blinkon = false;
_input_mode = _verb_mode;
_flashbutton(mostCurrent._lblverbbtn);
_clearentryvalue();
mostCurrent._imgprogdigit1.setBitmap(_digit_bitmaps[_dimmed_index].getObject());
mostCurrent._imgprogdigit2.setBitmap(_digit_bitmaps[_dimmed_index].getObject());
mostCurrent._imgverbdigit1.setBitmap(_digit_bitmaps[_dimmed_index].getObject());
mostCurrent._imgverbdigit2.setBitmap(_digit_bitmaps[_dimmed_index].getObject());
mostCurrent._imgnoundigit1.setBitmap(_digit_bitmaps[_dimmed_index].getObject());
mostCurrent._imgnoundigit2.setBitmap(_digit_bitmaps[_dimmed_index].getObject());
 };
 };
return "";
}
/**
 * The zero key follows the same path as the other digit keys.
 */
public static String  _lblzerobtn_click() throws Exception{
_flashbutton(mostCurrent._lblzerobtn);
_enterdigit((int) (0));
return "";
}
/**
 * Loads the images into fixed slots. The ten digits go to slots 0 to 9 so a digit value is its own
 * index, and the extra images go to the indexes set in _process_globals.
 */
public static String  _loaddigitbitmaps() throws Exception{
_digit_bitmaps[(int) (0)] = Common.LoadBitmap(File.getDirAssets(),"zero lit.png");
_digit_bitmaps[(int) (1)] = Common.LoadBitmap(File.getDirAssets(),"one lit.png");
_digit_bitmaps[(int) (2)] = Common.LoadBitmap(File.getDirAssets(),"two lit.png");
_digit_bitmaps[(int) (3)] = Common.LoadBitmap(File.getDirAssets(),"three lit.png");
_digit_bitmaps[(int) (4)] = Common.LoadBitmap(File.getDirAssets(),"four lit.png");
_digit_bitmaps[(int) (5)] = Common.LoadBitmap(File.getDirAssets(),"five lit.png");
_digit_bitmaps[(int) (6)] = Common.LoadBitmap(File.getDirAssets(),"six lit.png");
_digit_bitmaps[(int) (7)] = Common.LoadBitmap(File.getDirAssets(),"seven lit.png");
_digit_bitmaps[(int) (8)] = Common.LoadBitmap(File.getDirAssets(),"eight lit.png");
_digit_bitmaps[(int) (9)] = Common.LoadBitmap(File.getDirAssets(),"nine lit.png");
_digit_bitmaps[_blank_index] = Common.LoadBitmap(File.getDirAssets(),"blankdigit.png");
_digit_bitmaps[_dimmed_index] = Common.LoadBitmap(File.getDirAssets(),"dimmed.png");
_digit_bitmaps[_dot_index] = Common.LoadBitmap(File.getDirAssets(),"dot.png");
_digit_bitmaps[_grayline_index] = Common.LoadBitmap(File.getDirAssets(),"grayline.png");
_digit_bitmaps[_plus_index] = Common.LoadBitmap(File.getDirAssets(),"plus.png");
_digit_bitmaps[_minus_index] = Common.LoadBitmap(File.getDirAssets(),"minus.png");
return "";
}
/**
 * Fills the 22 timed notices, each with a flight time in seconds from liftoff. The seconds tick
 * releases at most one per second and stops at the first entry still in the future, so the times
 * must stay in ascending order.
 */
public static String  _initmessages() throws Exception{
_messages[(int) (0)].Ftime = (int) (-30);
_messages[(int) (0)].Notice = "Countdown in progress";
_messages[(int) (1)].Ftime = (int) (-9);
_messages[(int) (1)].Notice = "Booster ignites: hold down while thrust builds";
_messages[(int) (2)].Ftime = (int) (0);
_messages[(int) (2)].Notice = "Liftoff";
_messages[(int) (3)].Ftime = (int) (12);
_messages[(int) (3)].Notice = "T+12 secs - Rocket clears tower";
_messages[(int) (4)].Ftime = (int) (16);
_messages[(int) (4)].Notice = "Accelerating with first stage";
_messages[(int) (5)].Ftime = (int) (79);
_messages[(int) (5)].Notice = "Max Q (maximum dynamic pressure)";
_messages[(int) (6)].Ftime = (int) (83);
_messages[(int) (6)].Notice = "First stage acceleration continuing";
_messages[(int) (7)].Ftime = (int) (126);
_messages[(int) (7)].Notice = "S-IC center engine cutoff";
_messages[(int) (8)].Ftime = (int) (130);
_messages[(int) (8)].Notice = "First stage acceleration continuing";
_messages[(int) (9)].Ftime = (int) (154);
_messages[(int) (9)].Notice = "S-IC outboard engine cutoff";
_messages[(int) (10)].Ftime = (int) (156);
_messages[(int) (10)].Notice = "SI/SII separation followed by SII Engine ignition";
_messages[(int) (11)].Ftime = (int) (160);
_messages[(int) (11)].Notice = "Accelerating with second stage";
_messages[(int) (12)].Ftime = (int) (184);
_messages[(int) (12)].Notice = "Interstage jettison";
_messages[(int) (13)].Ftime = (int) (188);
_messages[(int) (13)].Notice = "Launch escape tower jettison";
_messages[(int) (14)].Ftime = (int) (192);
_messages[(int) (14)].Notice = "Second stage acceleration continuing";
_messages[(int) (15)].Ftime = (int) (524);
_messages[(int) (15)].Notice = "SII engine cutoff and 2nd stage separation";
_messages[(int) (16)].Ftime = (int) (526);
_messages[(int) (16)].Notice = "SIVB engine ignition";
_messages[(int) (17)].Ftime = (int) (530);
_messages[(int) (17)].Notice = "Accelerating with third stage - ascent to max pre-orbit altitude";
_messages[(int) (18)].Ftime = (int) (567);
_messages[(int) (18)].Notice = "Accelerating with third stage - descent to parking orbit altitude";
_messages[(int) (19)].Ftime = (int) (686);
_messages[(int) (19)].Notice = "S-IVB engine shutdown";
_messages[(int) (20)].Ftime = (int) (690);
_messages[(int) (20)].Notice = "Heading toward initial parking orbit";
_messages[(int) (21)].Ftime = (int) (696);
_messages[(int) (21)].Notice = "Initial parking orbit - Press KEY REL button for orbit parameters";
return "";
}
/**
 * At liftoff, stops the centisecond display and shows program 11 with verb 06 and noun 62.
 */
public static String  _startprelaunch() throws Exception{
_sparetimer2.setEnabled(false);
_prog_num = (int) (11);
_showprognum();
_pend_verb = (int) (6);
_pend_noun = (int) (62);
_refreshpendingverbnoun();
return "";
}
/**
 * Starts the seconds and centisecond timers. It resets the centisecond counters and shows plus
 * signs once _sec is positive. It runs one seconds tick immediately, so the display advances at
 * once, and seeds the two centisecond digits from _splashticks.
 */
public static String  _startsecstimer() throws Exception{
int _digit1 = 0;
int _digit2 = 0;
_centisecs = (int) (0);
_prevcentisecstens = (int) (0);
if (_sec>0) { 
mostCurrent._imgreg1sign.setBitmap(_digit_bitmaps[_plus_index].getObject());
mostCurrent._imgreg2sign.setBitmap(_digit_bitmaps[_plus_index].getObject());
mostCurrent._imgreg3sign.setBitmap(_digit_bitmaps[_plus_index].getObject());
 };
// This tick adds one to both _sec and _ftime before the timers start. A countdown that set _sec to
// -30 therefore first shows 29.
_tmrtimesecs_tick();
_digit1 = (int) (Common.Floor(_splashticks/(double)10));
mostCurrent._imgreg3digit4.setBitmap(_digit_bitmaps[_digit1].getObject());
_digit2 = (int) (_splashticks-(_digit1*10));
mostCurrent._imgreg3digit5.setBitmap(_digit_bitmaps[_digit2].getObject());
_secstimer.Initialize(processBA,"tmrTimeSecs",(long) (1000));
_secstimer.setEnabled(true);
// The centisecond display is driven by a 10 ms timer alongside the 1000 ms seconds timer.
_sparetimer2.Initialize(processBA,"tmrTimeCentisecs",(long) (10));
_sparetimer2.setEnabled(true);
_input_mode = _program_mode;
return "";
}
public static String  _pnlactivity_click() throws Exception{
mostCurrent._pnlmenu.setVisible(false);
return "";
}
public static String  _pnldisplay_click() throws Exception{
mostCurrent._pnlmenu.setVisible(false);
return "";
}
public static String  _pnlkeyboard_click() throws Exception{
mostCurrent._pnlmenu.setVisible(false);
return "";
}
/**
 * Hides the splash panel and stops its timer, then reveals the options label.
 */
public static String  _pnlsplash_click() throws Exception{
mostCurrent._pnlsplash.setVisible(false);
_splashtimer.setEnabled(false);
mostCurrent._lbluseroptions.setVisible(true);
return "";
}
/**
 * Runs the process-level setup of this module and its companion modules once, in a fixed order.
 * Any failure is rethrown unchecked.
 */
public static void initializeProcessGlobals() {
    if (!processGlobalsRun) {
        processGlobalsRun = true;
        try {
            _process_globals();
            starter._process_globals();
            viewresize._process_globals();
            appsettingsio._process_globals();
            statemanager._process_globals();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
// Decodes an obfuscated string literal by XOR-ing it with package name, version name, version code and a key.
public static String decodeString(final byte[] data, final int key) throws Exception {
    new Runnable() {
        {
            int mixedKey = key / 5 + 819407;
            // The package-derived arrays are built on the first call and kept in bb. Only the
            // fourth array, taken from the key argument, is rebuilt on every call.
            if (main.bb == null) {
                main.bb = new byte[4][];
                main.bb[0] = BA.packageName.getBytes("UTF8");
                main.bb[1] = BA.applicationContext.getPackageManager().getPackageInfo(BA.packageName, 0).versionName.getBytes("UTF8");
                if (main.bb[1].length == 0) {
                    main.bb[1] = "".getBytes("UTF8");
                }
                main.bb[2] = new byte[] {(byte) BA.applicationContext.getPackageManager().getPackageInfo(BA.packageName, 0).versionCode};
            }
            // The mixed key is split into four bytes, most significant first.
            main.bb[3] = new byte[] {(byte) (mixedKey >>> 24), (byte) (mixedKey >>> 16), (byte) (mixedKey >>> 8), (byte) mixedKey};
            // Each of the four passes XORs every byte of data in place, cycling through one array
            // by index modulo its length. The caller's array is changed.
            for (int round = 0; round < 4; round++) {
                int index = 0;
                try {
                    for (; index < data.length; index++) {
                        data[index] ^= main.bb[round][index % main.bb[round].length];
                    }
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        }

        @Override
        public void run() {
        }
    };
    return new String(data, "UTF8");
}
/**
 * Sets up the process-wide constants and objects: keypad modes, image indexes, display modes,
 * stage times, timers, the image and message arrays, and the Back-key targets. It must run before
 * any other routine here, because they all index these arrays or compare against these constants.
 */
public static String  _process_globals() throws Exception{
_splash_note = decodeString(new byte[] {}, 609678);
_splashticks = 0;
_splashtimer = new Timer();
_hr = 0;
_min = 0;
_secstimer = new Timer();
_sec = 0;
_blinktimer = new Timer();
_sparetimer1 = new Timer();
_spare_1_secs = 0;
_sparetimer2 = new Timer();
_centisecs = 0;
_ftime = 0;
_prevcentisecstens = 0;
_input_mode = 0;
_entry_state = 0;
_blinkon = false;
_entry_value = 0;
// Keypad modes, which are the values of _input_mode.
_no_mode = (int) (0);
_verb_mode = (int) (1);
_noun_mode = (int) (2);
_program_mode = (int) (3);
 // indices into digit_bitmaps beyond the digits 0-9
_blank_index = (int) (10);
_dimmed_index = (int) (11);
_dot_index = (int) (12);
_grayline_index = (int) (13);
_plus_index = (int) (14);
_minus_index = (int) (15);
_char_image_count = (int) (16);
_pend_verb = (int) (0);
_pend_noun = (int) (0);
// Every image slot gets an empty wrapper, so a slot is never null even before _loaddigitbitmaps
// fills it.
_digit_bitmaps = new CanvasWrapper.BitmapWrapper[_char_image_count];
{
int d0 = _digit_bitmaps.length;
for (int i0 = 0;i0 < d0;i0++) {
_digit_bitmaps[i0] = new CanvasWrapper.BitmapWrapper();
}
}
;
_no_mode = (int) (0);
// Display modes, which are the values of _display_mode.
_idle_prog = (int) (1);
_lamp_test = (int) (2);
_prelaunch2 = (int) (3);
_dummy_clock = (int) (4);
_pre_loi = (int) (4);
_display_mode = (int) (0);
_prog_num = (int) (0);
// _display_limit sets both the size of the notice table and the bound on _message_ptr.
_display_limit = (int) (22);
// Flight times in seconds at which _updatetelemetry changes from one set of formulas to the next.
_first_stage_off = (int) (154);
_second_stage_off = (int) (524);
_third_stage_1st_off = (int) (684);
_orbit_achieved = (int) (694);
_messages = new _reportedmessage[_display_limit];
{
int d0 = _messages.length;
for (int i0 = 0;i0 < d0;i0++) {
_messages[i0] = new _reportedmessage();
}
}
;
_message_ptr = (int) (0);
_beeper = new Beeper();
// Back-key targets. _back_key_target starts at the exit value.
_back_key_target = (int) (0);
_back_key_exit = (int) (0);
_back_key_return_from_user_options = (int) (1);
_back_key_return_from_other = (int) (2);
_prog_running = false;
_option_val = (int) (0);
// The two panel options are kept as strings and parsed back to numbers when compared with
// _option_val.
_settings_option = BA.NumberToString(1);
_other_option = BA.NumberToString(0);
return "";
}
/**
 * Selecting the clock mode clears the program number, so the PROG digits dim.
 */
public static String  _rdodummyclock_checkedchange(boolean _checked) throws Exception{
if (_checked) { 
_display_mode = _dummy_clock;
_prog_num = _no_prog_running;
_showprognum();
 };
return "";
}
/**
 * Selecting idle enters the idle program straight away.
 */
public static String  _rdoidleprog_checkedchange(boolean _checked) throws Exception{
if (_checked) { 
_enteridleprogram();
 };
return "";
}
/**
 * Selecting the lamp test only records the mode. The test runs when the back button restarts it.
 */
public static String  _rdolamptest_checkedchange(boolean _checked) throws Exception{
if (_checked) { 
_display_mode = _lamp_test;
 };
return "";
}
/**
 * Selecting launch sets program 02, which _processenter requires before it will start the
 * countdown.
 */
public static String  _rdoprelaunch_checkedchange(boolean _checked) throws Exception{
if (_checked) { 
_display_mode = _prelaunch2;
_prog_num = (int) (2);
_showprognum();
 };
return "";
}
public static String  _rdopreloi_checkedchange(boolean _checked) throws Exception{
if (_checked) { 
_display_mode = _pre_loi;
 };
return "";
}
/**
 * Beeps if enabled, then writes the text only while notifications are on. With notifications off,
 * the beep still sounds but the text is not shown.
 */
public static String  _shownotice(String _s) throws Exception{
_beeponnotify();
if (mostCurrent._lblnotificationson.getVisible()) { 
mostCurrent._lbleventreport.setText(BA.ObjectToCharSequence(_s));
 };
return "";
}
/**
 * Lights OPR ERR and shows the key sequence that returns to Prog 0.
 */
public static String  _startprogzero() throws Exception{
_beeponnotify();
_showoperror();
_shownotice("*** Start Prog 0: <CLR><PRO><VERB> 37 <NOUN> 00 ***");
return "";
}
/**
 * Zeros the register digits but leaves the signs. The countdown relies on this, because it sets
 * minus signs right afterwards.
 */
public static String  _zeroregisters() throws Exception{
_zeroregisterdigits();
return "";
}
/**
 * Sets plus signs and zeros every register digit, as used at liftoff.
 */
public static String  _zeroregistersandsigns() throws Exception{
mostCurrent._imgreg1sign.setBitmap(_digit_bitmaps[_plus_index].getObject());
mostCurrent._imgreg2sign.setBitmap(_digit_bitmaps[_plus_index].getObject());
mostCurrent._imgreg3sign.setBitmap(_digit_bitmaps[_plus_index].getObject());
_zeroregisterdigits();
return "";
}
public static String  _zeroregisterdigits() throws Exception{
mostCurrent._imgreg1digit1.setBitmap(_digit_bitmaps[(int) (0)].getObject());
mostCurrent._imgreg1digit2.setBitmap(_digit_bitmaps[(int) (0)].getObject());
mostCurrent._imgreg1digit3.setBitmap(_digit_bitmaps[(int) (0)].getObject());
mostCurrent._imgreg1digit4.setBitmap(_digit_bitmaps[(int) (0)].getObject());
mostCurrent._imgreg1digit5.setBitmap(_digit_bitmaps[(int) (0)].getObject());
mostCurrent._imgreg2digit1.setBitmap(_digit_bitmaps[(int) (0)].getObject());
mostCurrent._imgreg2digit2.setBitmap(_digit_bitmaps[(int) (0)].getObject());
mostCurrent._imgreg2digit3.setBitmap(_digit_bitmaps[(int) (0)].getObject());
mostCurrent._imgreg2digit4.setBitmap(_digit_bitmaps[(int) (0)].getObject());
mostCurrent._imgreg2digit5.setBitmap(_digit_bitmaps[(int) (0)].getObject());
mostCurrent._imgreg3digit1.setBitmap(_digit_bitmaps[(int) (0)].getObject());
mostCurrent._imgreg3digit2.setBitmap(_digit_bitmaps[(int) (0)].getObject());
mostCurrent._imgreg3digit3.setBitmap(_digit_bitmaps[(int) (0)].getObject());
mostCurrent._imgreg3digit4.setBitmap(_digit_bitmaps[(int) (0)].getObject());
mostCurrent._imgreg3digit5.setBitmap(_digit_bitmaps[(int) (0)].getObject());
return "";
}
/**
 * Shows zeros in the verb and noun digits.
 */
public static String  _clrverbnoun() throws Exception{
mostCurrent._imgverbdigit1.setBitmap(_digit_bitmaps[(int) (0)].getObject());
mostCurrent._imgverbdigit2.setBitmap(_digit_bitmaps[(int) (0)].getObject());
mostCurrent._imgnoundigit1.setBitmap(_digit_bitmaps[(int) (0)].getObject());
mostCurrent._imgnoundigit2.setBitmap(_digit_bitmaps[(int) (0)].getObject());
return "";
}
/**
 * Shows the program number as two digits, for example 11 as 1 and 1, or dims both when no program
 * is running.
 */
public static String  _showprognum() throws Exception{
int _digit1 = 0;
int _digit2 = 0;
if (_prog_num==_no_prog_running) { 
mostCurrent._imgprogdigit1.setBitmap(_digit_bitmaps[_dimmed_index].getObject());
mostCurrent._imgprogdigit2.setBitmap(_digit_bitmaps[_dimmed_index].getObject());
 }else {
_digit1 = (int) (Common.Floor(_prog_num/(double)10));
mostCurrent._imgprogdigit1.setBitmap(_digit_bitmaps[_digit1].getObject());
_digit2 = (int) ((_prog_num-(_digit1*10)));
mostCurrent._imgprogdigit2.setBitmap(_digit_bitmaps[_digit2].getObject());
 };
return "";
}
/**
 * Enters Prog 0. It starts the COMP ACTY blink, turns every lamp and digit off, shows 00 in PROG
 * and marks the idle program active, so ENTR accepts any verb again.
 */
public static String  _enteridleprogram() throws Exception{
_blinktimer.setEnabled(true);
_grayalllabels();
_blankalldigits();
_display_mode = _idle_prog;
_prog_num = (int) (0);
_showprognum();
_no_prog_active = true;
return "";
}
public static String  _clearentryvalue() throws Exception{
_entry_value = (int) (0);
return "";
}
/**
 * Alternates COMP ACTY between green and the tan used as its off colour on each 1-second tick.
 */
public static String  _tmractivityblink_tick() throws Exception{
if (_blinkon) { 
mostCurrent._lblcompacty.setColor(Colors.Green);
 }else {
mostCurrent._lblcompacty.setColor(Colors.RGB((int) (210),(int) (180),(int) (140)));
 };
_blinkon = Common.Not(_blinkon);
return "";
}
/**
 * Hides the splash on the first tick and advances _splashticks, wrapping it from 99 to 0.
 */
public static String  _tmrsplash_tick() throws Exception{
_pnlsplash_click();
_splashticks = (int) (_splashticks+1);
if (_splashticks>99) { 
_splashticks = (int) (0);
 };
return "";
}
/**
 * Advances the centisecond count from 0 to 99 and draws it in the last two digits of register 3.
 * The tens image is redrawn only when the tens digit is higher than the one last drawn.
 */
public static String  _tmrtimecentisecs_tick() throws Exception{
int _digit1 = 0;
int _digit2 = 0;
_centisecs = (int) (_centisecs+1);
if (_centisecs>99) { 
_centisecs = (int) (0);
 };
_digit1 = (int) (Common.Floor(_centisecs/(double)10));
if (_prevcentisecstens<_digit1) { 
mostCurrent._imgreg3digit4.setBitmap(_digit_bitmaps[_digit1].getObject());
 };
_digit2 = (int) (_centisecs-(_digit1*10));
mostCurrent._imgreg3digit5.setBitmap(_digit_bitmaps[_digit2].getObject());
_prevcentisecstens = _digit1;
return "";
}
/**
 * Adds an hour, wrapping 24 to 0, and draws it in digits 4 and 5 of register 1, with a leading 0
 * below 10. It does nothing during the countdown.
 */
public static String  _tmrtimehours_tick() throws Exception{
int _digit1 = 0;
int _digit2 = 0;
if (_display_mode!=_prelaunch2) { 
_hr = (int) (_hr+1);
if (_hr==24) { 
_hr = (int) (0);};
if (_display_mode!=_prelaunch2) { 
if (_hr<10) { 
mostCurrent._imgreg1digit4.setBitmap(_digit_bitmaps[(int) (0)].getObject());
mostCurrent._imgreg1digit5.setBitmap(_digit_bitmaps[_hr].getObject());
 }else {
_digit1 = (int) (Common.Floor(_hr/(double)10));
mostCurrent._imgreg1digit4.setBitmap(_digit_bitmaps[_digit1].getObject());
_digit2 = (int) (_hr-(_digit1*10));
mostCurrent._imgreg1digit5.setBitmap(_digit_bitmaps[_digit2].getObject());
 };
 };
 };
return "";
}
/**
 * Adds a minute, drawn in digits 4 and 5 of register 2. At 60 it wraps to 0 and carries into the
 * hour. Each minute also resets _sec to 0. It does nothing during the countdown.
 */
public static String  _tmrtimeminutes_tick() throws Exception{
int _digit1 = 0;
int _digit2 = 0;
if (_display_mode!=_prelaunch2) { 
_min = (int) (_min+1);
if (_min==60) { 
_min = (int) (0);
_tmrtimehours_tick();
 };
_digit1 = (int) (Common.Floor(_min/(double)10));
mostCurrent._imgreg2digit4.setBitmap(_digit_bitmaps[_digit1].getObject());
_digit2 = (int) (_min-(_digit1*10));
mostCurrent._imgreg2digit5.setBitmap(_digit_bitmaps[_digit2].getObject());
_sec = (int) (0);
 };
return "";
}
/**
 * Called once a second. It advances _sec and _ftime and carries into minutes past 59. In launch
 * mode it releases due notices and switches to telemetry from liftoff on. Otherwise it draws the
 * seconds in digits 2 and 3 of register 3.
 */
public static String  _tmrtimesecs_tick() throws Exception{
int _digit1 = 0;
int _digit2 = 0;
_sec = (int) (_sec+1);
_ftime = (int) (_ftime+1);
if (_sec>59) { 
_sec = (int) (0);
// Setting the count to 100 makes the next centisecond tick, which adds one and finds it over 99,
// start again from zero.
_centisecs = (int) (100);
_tmrtimeminutes_tick();
 };
if (_display_mode==_prelaunch2) { 
 // show the next launch event once its time is reached
if ((_message_ptr<_display_limit) && (_messages[_message_ptr].Ftime<=_ftime)) { 
_shownotice(_messages[_message_ptr].Notice);
_message_ptr = (int) (_message_ptr+1);
 };
// At liftoff the registers are zeroed with plus signs, program 11 is shown, and the first
// telemetry frame is drawn in the same tick.
if (_ftime==0) { 
_zeroregistersandsigns();
_startprelaunch();
_updatetelemetry();
return "";
 };
// After liftoff the registers hold telemetry, so the seconds digits are no longer drawn.
if (_ftime>0) { 
_updatetelemetry();
return "";
 };
 };
// Absolute values let negative countdown seconds show correctly. For example, -29 gives floor(2.9)
// = 2 and 29 - 20 = 9.
_digit1 = (int) (Common.Floor(Common.Abs(_sec/(double)10)));
mostCurrent._imgreg3digit2.setBitmap(_digit_bitmaps[_digit1].getObject());
_digit2 = (int) (Common.Abs(_sec)-(_digit1*10));
mostCurrent._imgreg3digit3.setBitmap(_digit_bitmaps[_digit2].getObject());
return "";
}
/**
 * Grays the OPR ERR lamp and clears the error flag checked by the PRO key.
 */
public static String  _clearoperror() throws Exception{
mostCurrent._lbloprerr.setColor(Colors.Gray);
_operator_error = false;
return "";
}
/**
 * Lights the OPR ERR lamp and sets the flag that the PRO key checks.
 */
public static String  _showoperror() throws Exception{
mostCurrent._lbloprerr.setColor(Colors.White);
_operator_error = true;
return "";
}
/**
 * One timed notice: Ftime is the flight second at which it becomes due, and Notice is the text
 * shown.
 */
public static class _reportedmessage {
public boolean IsInitialized;
public int Ftime;
public String Notice;
public void Initialize() {
IsInitialized = true;
Ftime = 0;
Notice = "";
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
}
