/*
 * Runs a remote panel for a networked home controller. It opens a TCP connection to port 9002 at
 * the address in the server-IP field and sends text commands made of "SG", the stored password and
 * a command word, framed by a leading byte 2 and a trailing byte 3 plus 'Z'. Replies become power,
 * temperature, clock, lamp, thermostat and energy displays. The Android callbacks create the
 * process BA once, wait for the first layout, then raise globals, activity_create and
 * activity_resume, which the BA runtime dispatches by name to the underscore-prefixed static subs
 * below. Timer1 drives a five-step polling cycle, and _tcpstreams_newdata parses each reply into
 * static state that _barre and _calcolabt draw. One layout holds three screens (home,
 * password-gated setup and weekly schedule), chosen by which of three background images is
 * visible; views hang off mostCurrent, while the socket and stream objects are created once per
 * process.
 */
package b4a.HomeSmartY5;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Hosts the single full-screen layout and relays lifecycle, key, menu and focus callbacks to the
 * event subs through processBA. The static subs reach this instance only through mostCurrent.
 */
public class main extends Activity implements B4AActivity{
	/**
	 * Points to the instance from onCreate or onResume until the next onPause. The static subs
	 * dereference it for every view, so they can run only while it is set. ResumeMessage and
	 * afterFirstLayout compare against it to drop work meant for a replaced instance.
	 */
	public static main mostCurrent;
	/**
	 * Cleared in each onCreate and set by WaitForLayout once the layout has a width. This makes
	 * the first-layout setup run once per created instance, even when several WaitForLayout posts
	 * are queued.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first afterFirstLayout in the process finishes. onCreate builds processBA
	 * only while it is true, and its value reaches activity_create as the first-time flag before
	 * it is cleared.
	 */
	static boolean isFirst = true;
    /**
     * Makes initializeProcessGlobals run _process_globals at most once per process, so the socket
     * and stream objects created there persist when the activity is recreated.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide BA that dispatches events, drives the timers and receives the socket and stream
	 * events. It is created on the first onCreate and reused by later instances.
	 */
	public static BA processBA;
	/**
	 * Per-instance BA bound to the layout; it stays null until afterFirstLayout. onResume uses
	 * that null to tell a first start from a real resume.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that was paused without finishing. The next onCreate finishes
     * it when it is a different object, and onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The first creation in the process builds processBA, loads the event subs of this class
		// and records the display density used for dip conversions, all before any layout exists.
		if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "b4a.HomeSmartY5", "b4a.HomeSmartY5.main");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity previous = previousOne.get();
			if (previous != null && previous != this) {
                BA.LogInfo("Killing previous instance (main).");
				previous.finish();
			}
		}
        // Android accepts requestFeature only before content is set, so the title removal and the
        // full-screen flag come ahead of setContentView.
        getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN, android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
		mostCurrent = this;
        // Drops the shared link to the previous instance's activity BA; afterFirstLayout installs
        // the new one once this layout has been measured.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// The layout has no size yet, so setup is deferred: WaitForLayout re-posts itself every 5
		// ms until the width is non-zero.
		afterFirstLayout = false;
		BA.handler.postDelayed(new WaitForLayout(), 5);
	}

	/**
	 * Returns the class object that the cswheel pickers receive as their module in
	 * _activity_create.
	 */
	public static Class<?> getObject() {
		return main.class;
	}
	/**
	 * Cached result of the activity_keypress lookup. Null means not checked yet, so subExists runs
	 * only on the first key press.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and later, Back is handled after onKeyDown returns. The press is reported
			// consumed at once, and HandleKeyDelayed raises activity_keypress from the handler,
			// where _activity_keypress may open its close dialog.
			if (keyCode == android.view.KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// Other keys run the sub synchronously; a false result falls through to the
				// default Android handling.
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Raises activity_keypress and turns its answer into a key result. A null or true answer
	 * consumes the key, and a false answer on Back finishes the activity. _activity_keypress
	 * returns false only after the user confirms closing and returns true in every other case, so
	 * with that sub present every key press is reported as consumed.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		@Override
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;
			
		}
		
	}
    /**
     * Follows the same pattern for key-up: activity_keyup is looked up once, and a null or true
     * answer consumes the event. Without such a sub the default handling runs.
     */
    @Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	/**
	 * Only replaces the intent returned by getIntent; no event is raised for it.
	 */
	@Override
	public void onNewIntent(Intent intent) {
		this.setIntent(intent);
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Before afterFirstLayout has built _activity there is nothing to pause, so the method
        // returns right after the framework call.
        if (_activity == null)
            return;
		// Closes any open modal message box before activity_pause runs.
		Msgbox.dismiss(true);
        BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // UserClosed is isFinishing(): true when the activity is ending, false when it only goes
        // to the background. _activity_pause closes the socket in both cases.
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Clearing mostCurrent makes isAnyActivityVisible false, and it makes queued WaitForLayout
        // or ResumeMessage work for this instance return without acting.
        mostCurrent = null;
        // Only an instance that may come back is remembered, so that the next onCreate can finish
        // it.
        if (!activityBA.activity.isFinishing())
            previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
	}
	@Override
    public void onDestroy() {
        super.onDestroy();
		previousOne = null;
    }
	@Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// Resume is raised through the handler rather than here. It therefore runs after
        	// onResume returns, and only if this instance is still current at that time.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }		
	}
    /**
     * Holds the resumed activity weakly, so a pending message does not keep a finished instance in
     * memory. run drops the message when mostCurrent is null or is another instance.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			// Unpauses event delivery before activity_resume, whose handler reconnects the socket
			// when it is down.
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
            processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    Intent data) {
		// Results of activities started through the BA runtime go back to it for dispatch.
		processBA.onActivityResult(requestCode, resultCode, data);
	}
	/**
	 * Raises the globals event, which runs _globals: it creates fresh view wrappers and resets the
	 * per-activity data for this instance.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * True from onCreate or onResume until onPause clears mostCurrent.
     */
    public static boolean isAnyActivityVisible() {
        return mostCurrent != null;
    }
	/**
	 * Menu items are collected into a lazily created list; onCreateOptionsMenu turns them into
	 * Android menu entries.
	 */
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        // Returning false when there are no items means Android shows no options menu.
        if (menuItems == null)
			return false;
        for (B4AMenuItem bmi : menuItems) {
            android.view.MenuItem mi = menu.add(bmi.title);
            if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            // setShowAsAction is called through reflection because it exists only from API 11. The
            // value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, and a failure is only printed.
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				       android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
            // The event name is lower-cased with BA.cul before the listener appends _click to it.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
        }
        
		return true;
	}   
@Override
public void onWindowFocusChanged(boolean hasFocus) {
	super.onWindowFocusChanged(hasFocus);
    // The focus event is raised only when a matching sub exists, and the sub receives the new
    // focus state.
    if (processBA.subExists("activity_windowfocuschanged"))
        processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
}
/**
 * Raises "<event name>_click" with the item title as the sender and reports every click as
 * handled.
 */
private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
    private final String eventName;
    public B4AMenuItemsClickListener(String eventName) {
    	this.eventName = eventName;
    }
	public boolean onMenuItemClick(android.view.MenuItem item) {
		processBA.raiseEvent(item.getTitle(), eventName + "_click");
		return true;
	}
}
	/**
	 * Polls for the first real layout of the current instance, then runs afterFirstLayout once per
	 * creation. It stops if the activity was paused meanwhile or the flag is already set.
	 */
	private static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
            if (mostCurrent == null)
                return;
            
			// A width of 0 means Android has not laid the view out yet, so the check repeats in 5
			// ms.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Pins the layout params to the measured size before the activity BA is built on this
			// layout.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds the activity BA and the wrapper for this instance, runs the process and activity
	 * globals, raises activity_create and then activity_resume. It returns at once if another
	 * instance became current while the layout was pending.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "b4a.HomeSmartY5", "b4a.HomeSmartY5.main");
        // Publishes the new activity BA through a weak reference, replacing the null set in
        // onCreate.
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // In shell mode it raises SHELL on the first creation and CREATE with this instance's BA
        // objects, then rebinds _activity; the normal path skips this block.
        if (BA.shellMode) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "b4a.HomeSmartY5.main", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // The order matters. Process globals create the socket and streams, then _globals creates
        // the view wrappers that _activity_create initializes, so both must run before
        // activity_create.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared only after activity_create has seen true, so later creations in the same process
		// report false.
		isFirst = false;
		// mostCurrent is checked again because activity_create may run long enough for another
		// instance to take over. Only the current instance gets the resume event.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        // The first activity_resume is raised here directly, because onResume skipped it while
        // activityBA was still null.
        processBA.raiseEvent(null, "activity_resume");
        // Asks Android to rebuild the options menu from any items added during activity_create.
        // invalidateOptionsMenu is reached through reflection because it exists only from API 11.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
	}

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Full-screen panel that loads layout "1" and sends its touch events to _tocco_touch.
 */
public anywheresoftware.b4a.objects.PanelWrapper _finestra1 = null;
public anywheresoftware.b4a.phone.Phone.PhoneVibrate _vibra = null;
/**
 * Polling timer. It is created disabled at 2000 ms and started when the socket connects or on
 * resume. _timer1_tick stretches it to 600000 ms after 150 quiet ticks, and user actions set it
 * back to 2000 ms.
 */
public anywheresoftware.b4a.objects.Timer _timer1 = null;
/**
 * Enabled from creation at 60000 ms; each tick checks the clock for the midnight reconnect.
 */
public anywheresoftware.b4a.objects.Timer _timer2 = null;
/**
 * Stream pair over the socket, initialized in _socket1_connected. All commands are written through
 * it, and replies arrive in _tcpstreams_newdata.
 */
public static anywheresoftware.b4a.randomaccessfile.AsyncStreams _tcpstreams = null;
/**
 * Static, so the connection object survives recreation of the activity; it is re-initialized
 * before each Connect.
 */
public static anywheresoftware.b4a.objects.SocketWrapper _socket1 = null;
public static anywheresoftware.b4a.objects.SocketWrapper.ServerSocketWrapper _serversocket1 = null;
/**
 * Set as soon as Connect is issued and cleared on close or a failed connect. This stops a second
 * Connect while one is still pending.
 */
public static boolean _flagcon = false;
/**
 * True once a weekly schedule reply has filled _termogiorni. Until then, automatic and manual
 * readings leave the thermostat label unchanged. _globals, _activity_create and _activity_pause
 * clear it.
 */
public static boolean _readt = false;
public anywheresoftware.b4a.objects.ImageViewWrapper _sfondo1 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _sfondo3 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtserverip = null;
public anywheresoftware.b4a.objects.ButtonWrapper _connect = null;
public anywheresoftware.b4a.objects.LabelWrapper _potenza = null;
/**
 * Text of the last polling reply, which _tcpstreams_newdata reads by fixed character offsets.
 */
public static String _polling = "";
/**
 * Screen-to-reference size factor computed in _activity_create; text sizes are base sizes
 * multiplied by it.
 */
public static double _fontscale = 0;
/**
 * Last power reading in watts, parsed from the polling reply.
 */
public static int _potenzaval = 0;
public anywheresoftware.b4a.objects.EditTextWrapper _txtpassword = null;
/**
 * Ringtone lookup and media player used when a RING reply arrives.
 */
public anywheresoftware.b4a.phone.RingtoneManagerWrapper _rm = null;
public anywheresoftware.b4a.objects.MediaPlayerWrapper _mp = null;
public anywheresoftware.b4a.keywords.constants.TypefaceWrapper _myfont = null;
public anywheresoftware.b4a.objects.LabelWrapper _temperatura = null;
/**
 * Progress bar that shows power as a percentage of 3000 W.
 */
public anywheresoftware.b4a.objects.ProgressBarWrapper _powerbar = null;
public anywheresoftware.b4a.objects.LabelWrapper _ora = null;
public anywheresoftware.b4a.objects.LabelWrapper _day = null;
public anywheresoftware.b4a.objects.LabelWrapper _termostato = null;
/**
 * Thermostat mode as last shown: 0 off, 1 automatic, 2 manual. The polling reply sets 1 or 2 only
 * after a schedule has arrived. _termonbut_click and _termobut_click choose their dialogs from it.
 */
public static int _term = 0;
/**
 * One character from polling offset 47. "H" selects the flame icon and any other value selects the
 * cold icon. It is echoed after THRON in the on and manual commands.
 */
public static String _caldfre = "";
/**
 * Position in the polling cycle that _timer1_tick steps: 1 sends POL, 2 TRW, 3 DAH, 4 DAD and 0
 * nothing. Other code sets it to 0 or 2 to choose what the next tick sends.
 */
public static int _richiesta = 0;
/**
 * Weekly schedule of 8 rows by 25 bytes. Rows 1..7 are days and columns 1..24 are hours; row and
 * column 0 are not filled by the schedule reply. Each byte is a temperature in °C.
 */
public static byte[][] _termogiorni = null;
/**
 * Hourly power values at indexes 1..24, filled from the SGADAH reply and drawn by _barre.
 */
public static int[] _potore = null;
/**
 * Daily values at indexes 1..30, filled ten at a time from SGADAD or DEMO replies.
 */
public static int[] _potmese = null;
/**
 * Mode text under the thermostat reading: "Auto", "Manual for N min", or empty when off.
 */
public anywheresoftware.b4a.objects.LabelWrapper _auto = null;
/**
 * Manual setpoint text taken from the polling reply and shown in manual mode.
 */
public static String _tempman = "";
/**
 * Three characters of the polling reply that the manual-mode text shows as minutes.
 */
public static String _minman = "";
/**
 * Manual-mode button and on/off button of the thermostat on the home screen.
 */
public anywheresoftware.b4a.objects.ButtonWrapper _termobut = null;
public anywheresoftware.b4a.objects.ButtonWrapper _termonbut = null;
/**
 * Two-column picker for temperature and duration of the manual command; its close event reaches
 * _whltemptime_closed.
 */
public b4a.HomeSmartY5.cswheel _whltemptime = null;
/**
 * Column lists of the manual picker. Three lists are created, and _initwheels fills the first two.
 */
public anywheresoftware.b4a.objects.collections.List[] _whlcontent = null;
/**
 * Column lists of the schedule picker: temperatures and the 24 whole hours.
 */
public anywheresoftware.b4a.objects.collections.List[] _whlcontentt = null;
/**
 * Temperature-and-hour picker opened from a schedule bar; its close event reaches _whltemp_closed.
 */
public b4a.HomeSmartY5.cswheel _whltemp = null;
/**
 * Wheel results: _ind is 5..35 and _ind1 is 15..255 minutes for the manual command; _ind2 is 5..35
 * and _ind3 is the hour slot 1..24 for schedule edits.
 */
public static int _ind = 0;
public static int _ind1 = 0;
public static int _ind2 = 0;
public static int _ind3 = 0;
/**
 * Twelve bars of the hourly power chart on the home screen; _barre sizes and colours them.
 */
public anywheresoftware.b4a.objects.LabelWrapper _bar1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _bar10 = null;
public anywheresoftware.b4a.objects.LabelWrapper _bar11 = null;
public anywheresoftware.b4a.objects.LabelWrapper _bar12 = null;
public anywheresoftware.b4a.objects.LabelWrapper _bar2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _bar3 = null;
public anywheresoftware.b4a.objects.LabelWrapper _bar4 = null;
public anywheresoftware.b4a.objects.LabelWrapper _bar5 = null;
public anywheresoftware.b4a.objects.LabelWrapper _bar6 = null;
public anywheresoftware.b4a.objects.LabelWrapper _bar7 = null;
public anywheresoftware.b4a.objects.LabelWrapper _bar8 = null;
public anywheresoftware.b4a.objects.LabelWrapper _bar9 = null;
/**
 * Current device hour 0..23 from the polling reply. It anchors the hourly chart and selects the
 * highlighted schedule bar.
 */
public static int _orev = 0;
public anywheresoftware.b4a.objects.ButtonWrapper _gate = null;
public anywheresoftware.b4a.objects.ButtonWrapper _lamp = null;
/**
 * Lamp state from the polling reply. _lamp_click sends OFF when it is true and ON when it is
 * false.
 */
public static boolean _luce = false;
public anywheresoftware.b4a.objects.ButtonWrapper _setup = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _sfondo2 = null;
/**
 * Icon shown while the polling reply flags heating or cooling as active.
 */
public anywheresoftware.b4a.objects.LabelWrapper _fiamma = null;
public anywheresoftware.b4a.objects.LabelWrapper _datapot = null;
/**
 * False until the first polling reply of an activity has set _giocamp; later replies leave
 * _giocamp to the daily-data countdown.
 */
public static boolean _fineload = false;
/**
 * Block of ten days that the next daily reply fills: 0 for days 1..10, 1 for 11..20, 2 for 21..30.
 */
public static int _decade = 0;
/**
 * Daily blocks still expected. It is set once from the polling reply, decremented per daily reply,
 * and sent with each DAD request as four digits.
 */
public static int _giocamp = 0;
/**
 * Top-row status icons: timer active, lamp on, and overload alert.
 */
public anywheresoftware.b4a.objects.LabelWrapper _timerico = null;
public anywheresoftware.b4a.objects.LabelWrapper _lampico = null;
public anywheresoftware.b4a.objects.LabelWrapper _overload = null;
public anywheresoftware.b4a.objects.ButtonWrapper _graphbut = null;
public anywheresoftware.b4a.objects.ButtonWrapper _option = null;
/**
 * Page of the right-hand button column, 1 or 2, switched by _option_click.
 */
public static int _opt = 0;
public anywheresoftware.b4a.objects.ButtonWrapper _weektbut = null;
public anywheresoftware.b4a.objects.ButtonWrapper _timerbut = null;
public static int _sectimer = 0;
/**
 * Wake-state wrapper used by KeepAlive in _activity_create.
 */
public anywheresoftware.b4a.phone.Phone.PhoneWakeState _p = null;
/**
 * Ticks left before polling slows down. User actions reset it to 150, which at 2000 ms is 300
 * seconds.
 */
public static int _timeout = 0;
public static boolean _noric = false;
/**
 * Internal files directory, and below it the folder that holds setup.txt.
 */
public static String _root = "";
public static String _path1 = "";
/**
 * Reader for setup.txt, used by _leggifile.
 */
public anywheresoftware.b4a.objects.streams.File.TextReaderWrapper _textreader1 = null;
/**
 * Cost field stored as the third line of setup.txt; it stays hidden.
 */
public anywheresoftware.b4a.objects.EditTextWrapper _costo = null;
public anywheresoftware.b4a.objects.ButtonWrapper _saveall = null;
/**
 * Tone generator for the change-notice and overload beeps.
 */
public anywheresoftware.b4a.audio.Beeper _b = null;
public static int _freq = 0;
public anywheresoftware.b4a.objects.ButtonWrapper _settimbut = null;
public anywheresoftware.b4a.objects.ButtonWrapper _lunedi = null;
public anywheresoftware.b4a.objects.ButtonWrapper _martedi = null;
public anywheresoftware.b4a.objects.ButtonWrapper _mercoledi = null;
public anywheresoftware.b4a.objects.ButtonWrapper _giovedi = null;
public anywheresoftware.b4a.objects.ButtonWrapper _venerdi = null;
public anywheresoftware.b4a.objects.ButtonWrapper _sabato = null;
public anywheresoftware.b4a.objects.ButtonWrapper _domenica = null;
public anywheresoftware.b4a.objects.LabelWrapper _bart1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _bart10 = null;
public anywheresoftware.b4a.objects.LabelWrapper _bart11 = null;
public anywheresoftware.b4a.objects.LabelWrapper _bart12 = null;
public anywheresoftware.b4a.objects.LabelWrapper _bart13 = null;
public anywheresoftware.b4a.objects.LabelWrapper _bart14 = null;
public anywheresoftware.b4a.objects.LabelWrapper _bart15 = null;
public anywheresoftware.b4a.objects.LabelWrapper _bart17 = null;
public anywheresoftware.b4a.objects.LabelWrapper _bart18 = null;
public anywheresoftware.b4a.objects.LabelWrapper _bart19 = null;
public anywheresoftware.b4a.objects.LabelWrapper _bart2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _bart20 = null;
public anywheresoftware.b4a.objects.LabelWrapper _bart21 = null;
public anywheresoftware.b4a.objects.LabelWrapper _bart22 = null;
public anywheresoftware.b4a.objects.LabelWrapper _bart23 = null;
public anywheresoftware.b4a.objects.LabelWrapper _bart24 = null;
public anywheresoftware.b4a.objects.LabelWrapper _bart3 = null;
public anywheresoftware.b4a.objects.LabelWrapper _bart4 = null;
public anywheresoftware.b4a.objects.LabelWrapper _bart5 = null;
public anywheresoftware.b4a.objects.LabelWrapper _bart6 = null;
public anywheresoftware.b4a.objects.LabelWrapper _bart7 = null;
public anywheresoftware.b4a.objects.LabelWrapper _bart8 = null;
public anywheresoftware.b4a.objects.LabelWrapper _bart9 = null;
/**
 * Day row selected on the schedule screen, 1..7 as in _termogiorni. Row 1 is the Sunday button, 2
 * Monday, and so on to 7 Saturday.
 */
public static int _giornot = 0;
/**
 * Last valid day digit from the polling reply, "0" to "6". "0" matches Sunday as in the SET
 * command, and adding 1 gives the _termogiorni row.
 */
public static String _dayv = "";
public anywheresoftware.b4a.objects.LabelWrapper _bart16 = null;
/**
 * Yellow send button on the schedule screen; it runs _programmaz_click.
 */
public anywheresoftware.b4a.objects.ButtonWrapper _programmaz = null;
/**
 * True from a touch on a schedule bar until _programmaz_click runs or the schedule screen is left.
 * While it is set, incoming schedules are ignored and _calcolabt stores the last picker choice.
 */
public static boolean _programmazione = false;

/**
 * Wraps the checked exceptions of _process_globals in a RuntimeException, so callers need not
 * declare them.
 */
public static void initializeProcessGlobals() {
    if (processGlobalsRun == false) {
	    processGlobalsRun = true;
		try {
		    _process_globals();
        } catch (Exception e) {
			throw new RuntimeException(e);
		}
    }
}
/**
 * Builds the home screen. It loads layout "1" into a full-screen panel, places each view as a
 * percentage of the activity, and sets up timers, images, fonts and pickers. Then it reads saved
 * settings and starts the connection. The views of the setup and schedule screens start hidden.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._finestra1.Initialize(mostCurrent.activityBA,"tocco");
mostCurrent._finestra1.LoadLayout("1",mostCurrent.activityBA);
mostCurrent._activity.AddView((android.view.View)(mostCurrent._finestra1.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
// Default server address, replaced by _leggifile when setup.txt exists.
mostCurrent._txtserverip.setText((Object)("192.168.1.10"));
// Timer1 starts disabled; it is enabled when a connect succeeds or in _activity_resume.
mostCurrent._timer1.Initialize(processBA,"Timer1",(long) (2000));
// Timer2 runs from the start for the midnight reconnect check.
mostCurrent._timer2.Initialize(processBA,"Timer2",(long) (60000));
mostCurrent._timer2.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._timer1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
// Font factor = (activity width + height in pixels) / (320 dip + 430 dip in pixels). Example: 1080
// x 1920 at density 3 gives 3000 / 2250 = 1.33, so a base size of 50 becomes about 66.7.
_fontscale = (double)((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA))/(double)(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (320))+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (430))));
// The three full-screen background images share the same frame; visibility alone decides which
// screen is shown.
mostCurrent._sfondo1.SetLayout(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._sfondo2.SetLayout(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._sfondo3.SetLayout(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
// Reading labels on the home screen. Positions and sizes are percentages of the activity, so the
// layout scales with the screen.
mostCurrent._potenza.SetLayout(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (41),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (12),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (41),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (40),mostCurrent.activityBA));
mostCurrent._overload.SetLayout(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (46),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (12.2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (31),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (37),mostCurrent.activityBA));
mostCurrent._datapot.SetLayout(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (45),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (55),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (35),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (12),mostCurrent.activityBA));
mostCurrent._powerbar.SetLayout(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (41),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (41),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (15),mostCurrent.activityBA));
mostCurrent._temperatura.SetLayout(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (12),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (41),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (40),mostCurrent.activityBA));
mostCurrent._termostato.SetLayout(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (60),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (41),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (40),mostCurrent.activityBA));
mostCurrent._termobut.SetLayout(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (70),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (30),mostCurrent.activityBA));
mostCurrent._termonbut.SetLayout(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (55),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (15),mostCurrent.activityBA));
mostCurrent._auto.SetLayout(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (55),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._connect.SetLayout(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (75),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (7),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (12),mostCurrent.activityBA));
mostCurrent._fiamma.SetLayout(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (66),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (7),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (11.5),mostCurrent.activityBA));
mostCurrent._timerico.SetLayout(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (57),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (7),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (11.5),mostCurrent.activityBA));
mostCurrent._lampico.SetLayout(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (48),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (7),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (11.5),mostCurrent.activityBA));
mostCurrent._ora.SetLayout(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (12),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (12),mostCurrent.activityBA));
mostCurrent._day.SetLayout(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (12),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (12),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (12),mostCurrent.activityBA));
// Right-column buttons share frames in pairs: gate with week schedule, lamp with lamp timer, graph
// with set-time. Visibility decides which member of a pair can be pressed.
mostCurrent._gate.SetLayout(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (83),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (79),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (16),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (20),mostCurrent.activityBA));
mostCurrent._weektbut.SetLayout(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (83),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (79),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (16),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (20),mostCurrent.activityBA));
mostCurrent._lamp.SetLayout(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (83),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (57),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (16),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (20),mostCurrent.activityBA));
mostCurrent._timerbut.SetLayout(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (83),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (57),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (16),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (20),mostCurrent.activityBA));
mostCurrent._graphbut.SetLayout(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (83),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (35),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (16),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (20),mostCurrent.activityBA));
mostCurrent._settimbut.SetLayout(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (83),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (35),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (16),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (20),mostCurrent.activityBA));
mostCurrent._option.SetLayout(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (83),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (21),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (16),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (13),mostCurrent.activityBA));
mostCurrent._setup.SetLayout(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (83),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (16),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (20),mostCurrent.activityBA));
mostCurrent._programmaz.SetLayout(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (13),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA));
// Day buttons stack down the left edge in steps of 11%, from Sunday at 24% to Saturday at 90%,
// matching _termogiorni rows 1..7.
mostCurrent._domenica.SetLayout(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (24),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._lunedi.SetLayout(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (35),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._martedi.SetLayout(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (46),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._mercoledi.SetLayout(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (57),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._giovedi.SetLayout(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (68),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._venerdi.SetLayout(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (79),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._sabato.SetLayout(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (90),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._lunedi.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._martedi.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._mercoledi.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._giovedi.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._venerdi.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._sabato.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._domenica.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._programmaz.setColor(anywheresoftware.b4a.keywords.Common.Colors.Yellow);
// Schedule widgets start hidden. _barre draws the hourly chart from _potore, which is still all
// zero here, so all twelve bars are green with zero height.
_giornioff();
_barre();
// Backgrounds go behind the other views, and only the home background stays visible.
mostCurrent._sfondo1.SendToBack();
mostCurrent._sfondo2.SendToBack();
mostCurrent._sfondo3.SendToBack();
mostCurrent._sfondo2.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._sfondo3.setVisible(anywheresoftware.b4a.keywords.Common.False);
// Lets the first polling reply load the daily-block count.
_fineload = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._setup.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"iconSET.png").getObject()));
mostCurrent._gate.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"gate.jpg").getObject()));
mostCurrent._lamp.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"bulboff.jpg").getObject()));
mostCurrent._connect.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"antR.png").getObject()));
mostCurrent._termobut.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"puls.png").getObject()));
mostCurrent._termonbut.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"off.png").getObject()));
mostCurrent._graphbut.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"graph.png").getObject()));
mostCurrent._settimbut.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"TimeSet.png").getObject()));
mostCurrent._graphbut.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._option.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"menu.jpg").getObject()));
mostCurrent._weektbut.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"thermtime.png").getObject()));
mostCurrent._timerbut.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"lamptime.png").getObject()));
// Picker lists must be filled before the cswheel objects are initialized with them; both pickers
// are given two columns.
_initwheels();
mostCurrent._whltemptime._initialize(mostCurrent.activityBA,getObject(),mostCurrent._activity.getObject(),"Temp.°C and Time",(int) (2),mostCurrent._whlcontent,(float) (40),(int) (4),anywheresoftware.b4a.keywords.Common.False);
mostCurrent._whltemp._initialize(mostCurrent.activityBA,getObject(),mostCurrent._activity.getObject(),"Temp.°C ",(int) (2),mostCurrent._whlcontentt,(float) (40),(int) (4),anywheresoftware.b4a.keywords.Common.False);
mostCurrent._txtserverip.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._txtserverip.SetLayout(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (20),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._txtpassword.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._txtpassword.SetLayout(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (30),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (16),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._saveall.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._saveall.SetLayout(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (50),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (16),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._costo.setVisible(anywheresoftware.b4a.keywords.Common.False);
// State before any reply: day "0", thermostat off, first daily block, button page 1, and readings
// shown as ND.
_dayv = BA.NumberToString(0);
mostCurrent._day.setText((Object)(0));
_term = (int) (0);
_decade = (int) (0);
_richiesta = (int) (0);
// _opt starts at 1, so the first Option press switches to page 2.
_opt = (int) (1);
_sectimer = (int) (2);
mostCurrent._termostato.setText((Object)("ND"));
mostCurrent._potenza.setText((Object)("ND"));
mostCurrent._temperatura.setText((Object)("ND"));
_readt = anywheresoftware.b4a.keywords.Common.False;
_luce = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._fiamma.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._overload.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._weektbut.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._timerbut.setVisible(anywheresoftware.b4a.keywords.Common.False);
// The large reading labels use the font from assets; the text sizes for _auto and _datapot scale
// with _fontscale.
mostCurrent._myfont.setObject((android.graphics.Typeface)(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("framd.ttf")));
mostCurrent._potenza.setTypeface((android.graphics.Typeface)(mostCurrent._myfont.getObject()));
mostCurrent._temperatura.setTypeface((android.graphics.Typeface)(mostCurrent._myfont.getObject()));
mostCurrent._termostato.setTypeface((android.graphics.Typeface)(mostCurrent._myfont.getObject()));
mostCurrent._datapot.setTypeface((android.graphics.Typeface)(mostCurrent._myfont.getObject()));
mostCurrent._auto.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._auto.setTextSize((float) (15*_fontscale));
mostCurrent._datapot.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._datapot.setTextSize((float) (20*_fontscale));
mostCurrent._potenza.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._temperatura.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._ora.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._day.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._termostato.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// Saved address and password are loaded before the first connect, so that connect uses them rather
// than the defaults.
_leggifile();
// Starts the first connection. It sets _flagcon, so the activity_resume raised right after
// creation does not connect a second time.
_connect_click();
// Keeps the device awake while this activity runs; the false argument lets the screen dim.
mostCurrent._p.KeepAlive(processBA,anywheresoftware.b4a.keywords.Common.False);
// Polling starts at the fast rate with a full countdown.
_timeout = (int) (150);
_noric = anywheresoftware.b4a.keywords.Common.False;
return "";
}
/**
 * Any key press counts as activity: the poll interval returns to 2000 ms and the countdown
 * restarts. Back on home asks before closing, and Back on setup or schedule returns home. Every
 * other case reports the key as handled.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
mostCurrent._timer1.setInterval((long) (2000));
_timeout = (int) (150);
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK && mostCurrent._sfondo1.getVisible()==anywheresoftware.b4a.keywords.Common.True) { 
// Only the positive button closes. The socket is closed, the application exits, and false is
// returned so HandleKeyDelayed finishes the activity.
if (anywheresoftware.b4a.keywords.Common.Msgbox2("Do you want to close?","","Yes","Cancel","No",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA)==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
_socket1.Close();
anywheresoftware.b4a.keywords.Common.ExitApplication();
return anywheresoftware.b4a.keywords.Common.False;
 };
// Cancel and No both keep the app open.
return anywheresoftware.b4a.keywords.Common.True;
 }else if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK && mostCurrent._sfondo2.getVisible()==anywheresoftware.b4a.keywords.Common.True) { 
_vishome();
return anywheresoftware.b4a.keywords.Common.True;
 }else if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK && mostCurrent._sfondo3.getVisible()==anywheresoftware.b4a.keywords.Common.True) { 
_vishome();
return anywheresoftware.b4a.keywords.Common.True;
 };
return anywheresoftware.b4a.keywords.Common.True;
}
/**
 * Every pause drops the connection and stops polling, whether or not the user closed the app.
 * Clearing _flagcon lets _activity_resume connect again.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
_socket1.Close();
mostCurrent._timer1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._connect.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"antR.png").getObject()));
_readt = anywheresoftware.b4a.keywords.Common.False;
_flagcon = anywheresoftware.b4a.keywords.Common.False;
return "";
}
/**
 * Reconnects on return only when the socket is down and no connect is pending, using the address
 * now in the field. Polling is enabled at once, and ticks before the connect completes log
 * "Connection lost" instead of writing.
 */
public static String  _activity_resume() throws Exception{
if (_socket1.getConnected()==anywheresoftware.b4a.keywords.Common.False && _flagcon==anywheresoftware.b4a.keywords.Common.False) { 
_socket1.Initialize("Socket1");
_socket1.Connect(processBA,mostCurrent._txtserverip.getText(),(int) (9002),(int) (0));
_flagcon = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._timer1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Paints all 24 schedule bars red, so that _calcolabt can then mark only the current hour green.
 */
public static String  _allbarred() throws Exception{
mostCurrent._bart1.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
mostCurrent._bart2.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
mostCurrent._bart3.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
mostCurrent._bart4.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
mostCurrent._bart5.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
mostCurrent._bart6.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
mostCurrent._bart7.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
mostCurrent._bart8.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
mostCurrent._bart9.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
mostCurrent._bart10.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
mostCurrent._bart11.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
mostCurrent._bart12.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
mostCurrent._bart13.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
mostCurrent._bart14.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
mostCurrent._bart15.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
mostCurrent._bart16.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
mostCurrent._bart17.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
mostCurrent._bart18.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
mostCurrent._bart19.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
mostCurrent._bart20.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
mostCurrent._bart21.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
mostCurrent._bart22.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
mostCurrent._bart23.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
mostCurrent._bart24.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
return "";
}
/**
 * Draws the hourly power chart from _potore: twelve bars, newest at the right, each scaled against
 * 3000 and coloured by its value. It runs at creation and after each hourly reply.
 */
public static String  _barre() throws Exception{
int[] _height = null;
int[] _top = null;
int[] _tipo = null;
int _h = 0;
int _i = 0;
// The arrays have 25 slots so indexes 1..12 can be used directly; slot 0 stays unused.
_height = new int[(int) (25)];
;
_top = new int[(int) (25)];
;
_tipo = new int[(int) (25)];
;
// walk back over the last 12 hours, starting from the current one
if (_orev==0) { 
// Hour 0 maps to index 24 of _potore, so a midnight reading starts the walk at the last slot.
_h = (int) (24);
 }else {
_h = _orev;
 };
{
final int step8 = 1;
final int limit8 = (int) (12);
_i = (int) (1) ;
// Bar i shows the reading i-1 hours back. Example with _orev = 3: bars 1..3 use _potore[3], [2]
// and [1]. The index then wraps from 1 to 24, and bars 4..12 use [24] down to [16].
for (;_i <= limit8 ;_i = _i + step8 ) {
// Colour class: 1 up to 1000, 2 above 1000, 3 above 2000. The later test overrides the earlier
// one.
_tipo[_i] = (int) (1);
if (_potore[_h]>1000) { 
_tipo[_i] = (int) (2);
 };
if (_potore[_h]>2000) { 
_tipo[_i] = (int) (3);
 };
_height[_i] = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (25),mostCurrent.activityBA);
// Height is the value's share of 3000 within a band of 25% of the activity height. Example: 1500
// on a 1000 px tall activity gives 250 * 0.5 = 125 px. Values above 3000 make a bar taller than
// the band.
_height[_i] = (int) (_height[_i]*(_potore[_h]/(double)3000));
_top[_i] = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (70),mostCurrent.activityBA);
// Bottoms align at 95% of the height: top = 70% + (25% band - height). In the example, 700 + 125 =
// 825 px.
_top[_i] = (int) (_top[_i]+(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (25),mostCurrent.activityBA)-_height[_i]));
if (_h==1) { 
_h = (int) (25);
 };
_h = (int) (_h-1);
 }
};
// All bars are reset to green first; classes 2 and 3 then switch to orange and red.
mostCurrent._bar1.setColor(anywheresoftware.b4a.keywords.Common.Colors.Green);
mostCurrent._bar2.setColor(anywheresoftware.b4a.keywords.Common.Colors.Green);
mostCurrent._bar3.setColor(anywheresoftware.b4a.keywords.Common.Colors.Green);
mostCurrent._bar4.setColor(anywheresoftware.b4a.keywords.Common.Colors.Green);
mostCurrent._bar5.setColor(anywheresoftware.b4a.keywords.Common.Colors.Green);
mostCurrent._bar6.setColor(anywheresoftware.b4a.keywords.Common.Colors.Green);
mostCurrent._bar7.setColor(anywheresoftware.b4a.keywords.Common.Colors.Green);
mostCurrent._bar8.setColor(anywheresoftware.b4a.keywords.Common.Colors.Green);
mostCurrent._bar9.setColor(anywheresoftware.b4a.keywords.Common.Colors.Green);
mostCurrent._bar10.setColor(anywheresoftware.b4a.keywords.Common.Colors.Green);
mostCurrent._bar11.setColor(anywheresoftware.b4a.keywords.Common.Colors.Green);
mostCurrent._bar12.setColor(anywheresoftware.b4a.keywords.Common.Colors.Green);
if (_tipo[(int) (1)]==2) { 
mostCurrent._bar1.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (127),(int) (39)));};
if (_tipo[(int) (1)]==3) { 
mostCurrent._bar1.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);};
if (_tipo[(int) (2)]==2) { 
mostCurrent._bar2.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (127),(int) (39)));};
if (_tipo[(int) (2)]==3) { 
mostCurrent._bar2.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);};
if (_tipo[(int) (3)]==2) { 
mostCurrent._bar3.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (127),(int) (39)));};
if (_tipo[(int) (3)]==3) { 
mostCurrent._bar3.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);};
if (_tipo[(int) (4)]==2) { 
mostCurrent._bar4.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (127),(int) (39)));};
if (_tipo[(int) (4)]==3) { 
mostCurrent._bar4.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);};
if (_tipo[(int) (5)]==2) { 
mostCurrent._bar5.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (127),(int) (39)));};
if (_tipo[(int) (5)]==3) { 
mostCurrent._bar5.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);};
if (_tipo[(int) (6)]==2) { 
mostCurrent._bar6.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (127),(int) (39)));};
if (_tipo[(int) (6)]==3) { 
mostCurrent._bar6.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);};
if (_tipo[(int) (7)]==2) { 
mostCurrent._bar7.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (127),(int) (39)));};
if (_tipo[(int) (7)]==3) { 
mostCurrent._bar7.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);};
if (_tipo[(int) (8)]==2) { 
mostCurrent._bar8.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (127),(int) (39)));};
if (_tipo[(int) (8)]==3) { 
mostCurrent._bar8.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);};
if (_tipo[(int) (9)]==2) { 
mostCurrent._bar9.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (127),(int) (39)));};
if (_tipo[(int) (9)]==3) { 
mostCurrent._bar9.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);};
if (_tipo[(int) (10)]==2) { 
mostCurrent._bar10.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (127),(int) (39)));};
if (_tipo[(int) (10)]==3) { 
mostCurrent._bar10.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);};
if (_tipo[(int) (11)]==2) { 
mostCurrent._bar11.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (127),(int) (39)));};
if (_tipo[(int) (11)]==3) { 
mostCurrent._bar11.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);};
if (_tipo[(int) (12)]==2) { 
mostCurrent._bar12.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (127),(int) (39)));};
if (_tipo[(int) (12)]==3) { 
mostCurrent._bar12.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);};
// X positions step by 2.5%, from bar12 at 47% to bar1 at 74.5%, so the current hour sits
// rightmost; each bar is 2.3% wide.
mostCurrent._bar12.SetLayout(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (47),mostCurrent.activityBA),_top[(int) (12)],anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2.3),mostCurrent.activityBA),_height[(int) (12)]);
mostCurrent._bar11.SetLayout(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (49.5),mostCurrent.activityBA),_top[(int) (11)],anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2.3),mostCurrent.activityBA),_height[(int) (11)]);
mostCurrent._bar10.SetLayout(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (52),mostCurrent.activityBA),_top[(int) (10)],anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2.3),mostCurrent.activityBA),_height[(int) (10)]);
mostCurrent._bar9.SetLayout(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (54.5),mostCurrent.activityBA),_top[(int) (9)],anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2.3),mostCurrent.activityBA),_height[(int) (9)]);
mostCurrent._bar8.SetLayout(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (57),mostCurrent.activityBA),_top[(int) (8)],anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2.3),mostCurrent.activityBA),_height[(int) (8)]);
mostCurrent._bar7.SetLayout(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (59.5),mostCurrent.activityBA),_top[(int) (7)],anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2.3),mostCurrent.activityBA),_height[(int) (7)]);
mostCurrent._bar6.SetLayout(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (62),mostCurrent.activityBA),_top[(int) (6)],anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2.3),mostCurrent.activityBA),_height[(int) (6)]);
mostCurrent._bar5.SetLayout(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (64.5),mostCurrent.activityBA),_top[(int) (5)],anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2.3),mostCurrent.activityBA),_height[(int) (5)]);
mostCurrent._bar4.SetLayout(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (67),mostCurrent.activityBA),_top[(int) (4)],anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2.3),mostCurrent.activityBA),_height[(int) (4)]);
mostCurrent._bar3.SetLayout(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (69.5),mostCurrent.activityBA),_top[(int) (3)],anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2.3),mostCurrent.activityBA),_height[(int) (3)]);
mostCurrent._bar2.SetLayout(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (72),mostCurrent.activityBA),_top[(int) (2)],anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2.3),mostCurrent.activityBA),_height[(int) (2)]);
mostCurrent._bar1.SetLayout(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (74.5),mostCurrent.activityBA),_top[(int) (1)],anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2.3),mostCurrent.activityBA),_height[(int) (1)]);
return "";
}
/**
 * Hides the hourly chart when leaving the home screen; _barreon shows it again.
 */
public static String  _barreoff() throws Exception{
mostCurrent._bar1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._bar2.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._bar3.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._bar4.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._bar5.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._bar6.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._bar7.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._bar8.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._bar9.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._bar10.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._bar11.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._bar12.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _barreon() throws Exception{
mostCurrent._bar1.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._bar2.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._bar3.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._bar4.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._bar5.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._bar6.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._bar7.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._bar8.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._bar9.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._bar10.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._bar11.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._bar12.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Each schedule bar opens the temperature-and-hour picker preset to 20°C at its own hour, from
 * bart1 at 00:00 to bart24 at 23:00. It then marks the schedule as being edited.
 */
public static String  _bart1_click() throws Exception{
mostCurrent._whltemp._show2("whlTemp","20°C 00:00");
_programmat();
return "";
}
public static String  _bart10_click() throws Exception{
mostCurrent._whltemp._show2("whlTemp","20°C 09:00");
_programmat();
return "";
}
public static String  _bart11_click() throws Exception{
mostCurrent._whltemp._show2("whlTemp","20°C 10:00");
_programmat();
return "";
}
public static String  _bart12_click() throws Exception{
mostCurrent._whltemp._show2("whlTemp","20°C 11:00");
_programmat();
return "";
}
public static String  _bart13_click() throws Exception{
mostCurrent._whltemp._show2("whlTemp","20°C 12:00");
_programmat();
return "";
}
public static String  _bart14_click() throws Exception{
mostCurrent._whltemp._show2("whlTemp","20°C 13:00");
_programmat();
return "";
}
public static String  _bart15_click() throws Exception{
mostCurrent._whltemp._show2("whlTemp","20°C 14:00");
_programmat();
return "";
}
public static String  _bart16_click() throws Exception{
mostCurrent._whltemp._show2("whlTemp","20°C 15:00");
_programmat();
return "";
}
public static String  _bart17_click() throws Exception{
mostCurrent._whltemp._show2("whlTemp","20°C 16:00");
_programmat();
return "";
}
public static String  _bart18_click() throws Exception{
mostCurrent._whltemp._show2("whlTemp","20°C 17:00");
_programmat();
return "";
}
public static String  _bart19_click() throws Exception{
mostCurrent._whltemp._show2("whlTemp","20°C 18:00");
_programmat();
return "";
}
public static String  _bart2_click() throws Exception{
mostCurrent._whltemp._show2("whlTemp","20°C 01:00");
_programmat();
return "";
}
public static String  _bart20_click() throws Exception{
mostCurrent._whltemp._show2("whlTemp","20°C 19:00");
_programmat();
return "";
}
public static String  _bart21_click() throws Exception{
mostCurrent._whltemp._show2("whlTemp","20°C 20:00");
_programmat();
return "";
}
public static String  _bart22_click() throws Exception{
mostCurrent._whltemp._show2("whlTemp","20°C 21:00");
_programmat();
return "";
}
public static String  _bart23_click() throws Exception{
mostCurrent._whltemp._show2("whlTemp","20°C 22:00");
_programmat();
return "";
}
public static String  _bart24_click() throws Exception{
mostCurrent._whltemp._show2("whlTemp","20°C 23:00");
_programmat();
return "";
}
public static String  _bart3_click() throws Exception{
mostCurrent._whltemp._show2("whlTemp","20°C 02:00");
_programmat();
return "";
}
public static String  _bart4_click() throws Exception{
mostCurrent._whltemp._show2("whlTemp","20°C 03:00");
_programmat();
return "";
}
public static String  _bart5_click() throws Exception{
mostCurrent._whltemp._show2("whlTemp","20°C 04:00");
_programmat();
return "";
}
public static String  _bart6_click() throws Exception{
mostCurrent._whltemp._show2("whlTemp","20°C 05:00");
_programmat();
return "";
}
public static String  _bart7_click() throws Exception{
mostCurrent._whltemp._show2("whlTemp","20°C 06:00");
_programmat();
return "";
}
public static String  _bart8_click() throws Exception{
mostCurrent._whltemp._show2("whlTemp","20°C 07:00");
_programmat();
return "";
}
public static String  _bart9_click() throws Exception{
mostCurrent._whltemp._show2("whlTemp","20°C 08:00");
_programmat();
return "";
}
/**
 * Redraws the schedule screen for day _giornot: it highlights the day's button, stores a pending
 * picker choice, sizes the 24 bars from _termogiorni and marks the current hour. It runs on day
 * clicks, on opening the schedule screen and after each reply other than a change notice.
 */
public static String  _calcolabt() throws Exception{
int[] _height = null;
int[] _top = null;
int _g = 0;
int _i = 0;
_height = new int[(int) (25)];
;
_top = new int[(int) (25)];
;
// Day 1 is Sunday through 7 Saturday. _giornot 0, its value before any day is chosen, highlights
// no button.
switch (_giornot) {
case (int) (1): {
mostCurrent._domenica.setColor(anywheresoftware.b4a.keywords.Common.Colors.Green);
 break; }
case (int) (2): {
mostCurrent._lunedi.setColor(anywheresoftware.b4a.keywords.Common.Colors.Green);
 break; }
case (int) (3): {
mostCurrent._martedi.setColor(anywheresoftware.b4a.keywords.Common.Colors.Green);
 break; }
case (int) (4): {
mostCurrent._mercoledi.setColor(anywheresoftware.b4a.keywords.Common.Colors.Green);
 break; }
case (int) (5): {
mostCurrent._giovedi.setColor(anywheresoftware.b4a.keywords.Common.Colors.Green);
 break; }
case (int) (6): {
mostCurrent._venerdi.setColor(anywheresoftware.b4a.keywords.Common.Colors.Green);
 break; }
case (int) (7): {
mostCurrent._sabato.setColor(anywheresoftware.b4a.keywords.Common.Colors.Green);
 break; }
}
;
// Row used for the bars. Row 0 is not filled by the schedule reply, so with _giornot 0 the bars
// show whatever that row holds, zero after _globals.
_g = _giornot;
// store the temperature picked on the wheel for the selected hour
if (_programmazione) { 
// The write uses the last values from _whltemp_closed, so each call while editing rewrites that
// cell of the selected day, including calls from day clicks and incoming replies. Example: a pick
// of 22°C at 07:00 on row 3 stores 22 in _termogiorni[3][8].
_termogiorni[_g][_ind3] = (byte) (_ind2);};
{
final int step9 = 1;
final int limit9 = (int) (24);
_i = (int) (1) ;
for (;_i <= limit9 ;_i = _i + step9 ) {
_height[_i] = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8.4),mostCurrent.activityBA);
// Height is 8.4% of the activity height per 5°C. Example on a 1000 px tall activity: 20°C gives 84
// * 4 = 336 px, and 35°C gives 588 px.
_height[_i] = (int) (_height[_i]*(_termogiorni[_g][_i]/(double)5));
// Bottoms align at 89% of the height, so the top of the 20°C bar is at 890 - 336 = 554 px.
_top[_i] = (int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (89),mostCurrent.activityBA)-_height[_i]);
 }
};
// Every bar turns red first. The switch then turns the current hour's bar green, with hour 0 on
// bart1 and hour 23 on bart24.
_allbarred();
switch (_orev) {
case (int) (0): {
mostCurrent._bart1.setColor(anywheresoftware.b4a.keywords.Common.Colors.Green);
 break; }
case (int) (1): {
mostCurrent._bart2.setColor(anywheresoftware.b4a.keywords.Common.Colors.Green);
 break; }
case (int) (2): {
mostCurrent._bart3.setColor(anywheresoftware.b4a.keywords.Common.Colors.Green);
 break; }
case (int) (3): {
mostCurrent._bart4.setColor(anywheresoftware.b4a.keywords.Common.Colors.Green);
 break; }
case (int) (4): {
mostCurrent._bart5.setColor(anywheresoftware.b4a.keywords.Common.Colors.Green);
 break; }
case (int) (5): {
mostCurrent._bart6.setColor(anywheresoftware.b4a.keywords.Common.Colors.Green);
 break; }
case (int) (6): {
mostCurrent._bart7.setColor(anywheresoftware.b4a.keywords.Common.Colors.Green);
 break; }
case (int) (7): {
mostCurrent._bart8.setColor(anywheresoftware.b4a.keywords.Common.Colors.Green);
 break; }
case (int) (8): {
mostCurrent._bart9.setColor(anywheresoftware.b4a.keywords.Common.Colors.Green);
 break; }
case (int) (9): {
mostCurrent._bart10.setColor(anywheresoftware.b4a.keywords.Common.Colors.Green);
 break; }
case (int) (10): {
mostCurrent._bart11.setColor(anywheresoftware.b4a.keywords.Common.Colors.Green);
 break; }
case (int) (11): {
mostCurrent._bart12.setColor(anywheresoftware.b4a.keywords.Common.Colors.Green);
 break; }
case (int) (12): {
mostCurrent._bart13.setColor(anywheresoftware.b4a.keywords.Common.Colors.Green);
 break; }
case (int) (13): {
mostCurrent._bart14.setColor(anywheresoftware.b4a.keywords.Common.Colors.Green);
 break; }
case (int) (14): {
mostCurrent._bart15.setColor(anywheresoftware.b4a.keywords.Common.Colors.Green);
 break; }
case (int) (15): {
mostCurrent._bart16.setColor(anywheresoftware.b4a.keywords.Common.Colors.Green);
 break; }
case (int) (16): {
mostCurrent._bart17.setColor(anywheresoftware.b4a.keywords.Common.Colors.Green);
 break; }
case (int) (17): {
mostCurrent._bart18.setColor(anywheresoftware.b4a.keywords.Common.Colors.Green);
 break; }
case (int) (18): {
mostCurrent._bart19.setColor(anywheresoftware.b4a.keywords.Common.Colors.Green);
 break; }
case (int) (19): {
mostCurrent._bart20.setColor(anywheresoftware.b4a.keywords.Common.Colors.Green);
 break; }
case (int) (20): {
mostCurrent._bart21.setColor(anywheresoftware.b4a.keywords.Common.Colors.Green);
 break; }
case (int) (21): {
mostCurrent._bart22.setColor(anywheresoftware.b4a.keywords.Common.Colors.Green);
 break; }
case (int) (22): {
mostCurrent._bart23.setColor(anywheresoftware.b4a.keywords.Common.Colors.Green);
 break; }
case (int) (23): {
mostCurrent._bart24.setColor(anywheresoftware.b4a.keywords.Common.Colors.Green);
 break; }
}
;
// X positions step by 2.5%, from 19.95% for 00:00 to 77.45% for 23:00, and each bar is 2.4% wide.
mostCurrent._bart1.SetLayout(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (19.95),mostCurrent.activityBA),_top[(int) (1)],anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2.4),mostCurrent.activityBA),_height[(int) (1)]);
mostCurrent._bart2.SetLayout(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (22.45),mostCurrent.activityBA),_top[(int) (2)],anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2.4),mostCurrent.activityBA),_height[(int) (2)]);
mostCurrent._bart3.SetLayout(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (24.95),mostCurrent.activityBA),_top[(int) (3)],anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2.4),mostCurrent.activityBA),_height[(int) (3)]);
mostCurrent._bart4.SetLayout(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (27.45),mostCurrent.activityBA),_top[(int) (4)],anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2.4),mostCurrent.activityBA),_height[(int) (4)]);
mostCurrent._bart5.SetLayout(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (29.95),mostCurrent.activityBA),_top[(int) (5)],anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2.4),mostCurrent.activityBA),_height[(int) (5)]);
mostCurrent._bart6.SetLayout(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (32.45),mostCurrent.activityBA),_top[(int) (6)],anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2.4),mostCurrent.activityBA),_height[(int) (6)]);
mostCurrent._bart7.SetLayout(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (34.95),mostCurrent.activityBA),_top[(int) (7)],anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2.4),mostCurrent.activityBA),_height[(int) (7)]);
mostCurrent._bart8.SetLayout(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (37.45),mostCurrent.activityBA),_top[(int) (8)],anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2.4),mostCurrent.activityBA),_height[(int) (8)]);
mostCurrent._bart9.SetLayout(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (39.95),mostCurrent.activityBA),_top[(int) (9)],anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2.4),mostCurrent.activityBA),_height[(int) (9)]);
mostCurrent._bart10.SetLayout(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (42.45),mostCurrent.activityBA),_top[(int) (10)],anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2.4),mostCurrent.activityBA),_height[(int) (10)]);
mostCurrent._bart11.SetLayout(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (44.95),mostCurrent.activityBA),_top[(int) (11)],anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2.4),mostCurrent.activityBA),_height[(int) (11)]);
mostCurrent._bart12.SetLayout(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (47.45),mostCurrent.activityBA),_top[(int) (12)],anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2.4),mostCurrent.activityBA),_height[(int) (12)]);
mostCurrent._bart13.SetLayout(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (49.95),mostCurrent.activityBA),_top[(int) (13)],anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2.4),mostCurrent.activityBA),_height[(int) (13)]);
mostCurrent._bart14.SetLayout(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (52.45),mostCurrent.activityBA),_top[(int) (14)],anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2.4),mostCurrent.activityBA),_height[(int) (14)]);
mostCurrent._bart15.SetLayout(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (54.95),mostCurrent.activityBA),_top[(int) (15)],anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2.4),mostCurrent.activityBA),_height[(int) (15)]);
mostCurrent._bart16.SetLayout(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (57.45),mostCurrent.activityBA),_top[(int) (16)],anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2.4),mostCurrent.activityBA),_height[(int) (16)]);
mostCurrent._bart17.SetLayout(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (59.95),mostCurrent.activityBA),_top[(int) (17)],anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2.4),mostCurrent.activityBA),_height[(int) (17)]);
mostCurrent._bart18.SetLayout(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (62.45),mostCurrent.activityBA),_top[(int) (18)],anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2.4),mostCurrent.activityBA),_height[(int) (18)]);
mostCurrent._bart19.SetLayout(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (64.95),mostCurrent.activityBA),_top[(int) (19)],anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2.4),mostCurrent.activityBA),_height[(int) (19)]);
mostCurrent._bart20.SetLayout(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (67.45),mostCurrent.activityBA),_top[(int) (20)],anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2.4),mostCurrent.activityBA),_height[(int) (20)]);
mostCurrent._bart21.SetLayout(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (69.95),mostCurrent.activityBA),_top[(int) (21)],anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2.4),mostCurrent.activityBA),_height[(int) (21)]);
mostCurrent._bart22.SetLayout(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (72.45),mostCurrent.activityBA),_top[(int) (22)],anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2.4),mostCurrent.activityBA),_height[(int) (22)]);
mostCurrent._bart23.SetLayout(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (74.95),mostCurrent.activityBA),_top[(int) (23)],anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2.4),mostCurrent.activityBA),_height[(int) (23)]);
mostCurrent._bart24.SetLayout(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (77.45),mostCurrent.activityBA),_top[(int) (24)],anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2.4),mostCurrent.activityBA),_height[(int) (24)]);
return "";
}
/**
 * Returns every day button to white before one is marked green.
 */
public static String  _canccol() throws Exception{
mostCurrent._lunedi.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._martedi.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._mercoledi.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._giovedi.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._venerdi.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._sabato.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._domenica.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
return "";
}
/**
 * Toggles the connection. When disconnected it starts a connect to port 9002 unless one is already
 * pending. When connected it closes the socket, stops polling and shows the red icon. A press
 * while a connect is pending only vibrates.
 */
public static String  _connect_click() throws Exception{
mostCurrent._vibra.Vibrate(processBA,(long) (100));
if (_socket1.getConnected()==anywheresoftware.b4a.keywords.Common.False) { 
if (_flagcon==anywheresoftware.b4a.keywords.Common.False) { 
_socket1.Initialize("Socket1");
// Connect returns before the outcome is known; the result is delivered to _socket1_connected.
_socket1.Connect(processBA,mostCurrent._txtserverip.getText(),(int) (9002),(int) (0));
_flagcon = anywheresoftware.b4a.keywords.Common.True;
 }
;
 }else {
_socket1.Close();
mostCurrent._timer1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_flagcon = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._connect.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"antR.png").getObject()));
 };
return "";
}
/**
 * Loops until DateTime.Now reaches the start time plus _millsec and writes the time to the log on
 * each pass. A value of 0 or less returns without looping.
 */
public static String  _delay(long _millsec) throws Exception{
long _et = 0L;
long _now = 0L;
// busy-wait that keeps the UI responsive through DoEvents
_et = (long) (anywheresoftware.b4a.keywords.Common.DateTime.getNow()+_millsec);
_now = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
while (_now<_et) {
_now = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
anywheresoftware.b4a.keywords.Common.Log(BA.NumberToString(_now));
if (_et<_now) { 
break;};
anywheresoftware.b4a.keywords.Common.DoEvents();
 }
;
return "";
}
/**
 * Opens a password-mode input dialog with a lock icon and returns the text read right after Show
 * returns; _setup_click compares that text with the password field.
 */
public static String  _digitpwd() throws Exception{
anywheresoftware.b4a.agraham.dialogs.InputDialog _in = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _icon = null;
_in = new anywheresoftware.b4a.agraham.dialogs.InputDialog();
_icon = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_in.setPasswordMode(anywheresoftware.b4a.keywords.Common.True);
_icon.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"lock.jpeg");
_in.setInput("");
_in.setHint("Enter Password 4 digit");
_in.setHintColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (196),(int) (255),(int) (140),(int) (0)));
_in.Show("Factory password is 1234","PASSWORD","OK","","",mostCurrent.activityBA,(android.graphics.Bitmap)(_icon.getObject()));
return _in.getInput();
}
/**
 * Each day button sets _giornot to its row (Sunday is 1), clears the other highlights and redraws
 * the bars for that day.
 */
public static String  _domenica_click() throws Exception{
_giornot = (int) (1);
_canccol();
mostCurrent._domenica.setColor(anywheresoftware.b4a.keywords.Common.Colors.Green);
_calcolabt();
return "";
}
/**
 * Sends the IMP3 command, then resets the polling rate. The framing is the same as in the other
 * commands: the text starts with the digit '2' and ends with "3Z", and both digits are overwritten
 * with the raw bytes 2 and 3.
 */
public static String  _gate_click() throws Exception{
String _imp = "";
mostCurrent._vibra.Vibrate(processBA,(long) (100));
// Example with a four-character password abcd: "2SGabcdIMP33Z" has 13 characters. Byte 0 becomes 2
// and byte 11, the second '3', becomes 3, so IMP3 stays intact as the command text.
_imp = BA.NumberToString(2)+"SG"+mostCurrent._txtpassword.getText()+"IMP3"+BA.NumberToString(3)+"Z";
if (_socket1.getConnected()==anywheresoftware.b4a.keywords.Common.True) { 
try {
final byte[] _bytes = _imp.getBytes("UTF8");
// Positions come from the String length, which equals the byte count only while every character is
// one UTF-8 byte.
_bytes[(int) (0)] = (byte) (2);
_bytes[(int) (_imp.length()-2)] = (byte) (3);
_tcpstreams.Write(_bytes);
 } 
       catch (Exception e10) {
			// A write failure is recorded on processBA and logged, and the method goes on to reset
			// the polling rate.
			processBA.setLastException(e10);
anywheresoftware.b4a.keywords.Common.Log("TcpStreams.Write Error");
 };
 }else {
anywheresoftware.b4a.keywords.Common.Log("Connection lost");
 };
mostCurrent._timer1.setInterval((long) (2000));
_timeout = (int) (150);
return "";
}
public static String  _giornioff() throws Exception{
mostCurrent._lunedi.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._martedi.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._mercoledi.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._giovedi.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._venerdi.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._sabato.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._domenica.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._programmaz.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._bart1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._bart2.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._bart3.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._bart4.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._bart5.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._bart6.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._bart7.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._bart8.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._bart9.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._bart10.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._bart11.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._bart12.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._bart13.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._bart14.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._bart15.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._bart16.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._bart17.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._bart18.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._bart19.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._bart20.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._bart21.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._bart22.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._bart23.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._bart24.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _giornion() throws Exception{
mostCurrent._lunedi.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._martedi.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._mercoledi.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._giovedi.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._venerdi.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._sabato.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._domenica.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._programmaz.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._bart1.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._bart2.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._bart3.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._bart4.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._bart5.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._bart6.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._bart7.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._bart8.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._bart9.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._bart10.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._bart11.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._bart12.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._bart13.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._bart14.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._bart15.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._bart16.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._bart17.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._bart18.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._bart19.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._bart20.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._bart21.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._bart22.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._bart23.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._bart24.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _giovedi_click() throws Exception{
_giornot = (int) (5);
_canccol();
mostCurrent._giovedi.setColor(anywheresoftware.b4a.keywords.Common.Colors.Green);
_calcolabt();
return "";
}
/**
 * Runs on every creation of the activity. It creates new wrappers for the views this instance uses
 * and resets the per-activity data, including the schedule, hourly and daily arrays. The socket
 * objects from _process_globals are left as they are.
 */
public static String  _globals() throws Exception{
mostCurrent._finestra1 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._vibra = new anywheresoftware.b4a.phone.Phone.PhoneVibrate();
mostCurrent._timer1 = new anywheresoftware.b4a.objects.Timer();
mostCurrent._timer2 = new anywheresoftware.b4a.objects.Timer();
_flagcon = false;
_readt = false;
mostCurrent._sfondo1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._sfondo3 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._txtserverip = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._connect = new anywheresoftware.b4a.objects.ButtonWrapper();
_polling = "";
mostCurrent._potenza = new anywheresoftware.b4a.objects.LabelWrapper();
_fontscale = 0;
_potenzaval = 0;
mostCurrent._txtpassword = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._rm = new anywheresoftware.b4a.phone.RingtoneManagerWrapper();
mostCurrent._mp = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
mostCurrent._myfont = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
mostCurrent._temperatura = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._powerbar = new anywheresoftware.b4a.objects.ProgressBarWrapper();
mostCurrent._ora = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._day = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._termostato = new anywheresoftware.b4a.objects.LabelWrapper();
_term = 0;
_caldfre = "";
_richiesta = 0;
// Sized 8 x 25 so day rows 1..7 and hour columns 1..24 can be indexed directly.
_termogiorni = new byte[(int) (8)][];
for (int _d = 0;_d < _termogiorni.length;_d++) {
_termogiorni[_d] = new byte[(int) (25)];
}
_potore = new int[(int) (25)];
_potmese = new int[(int) (31)];
mostCurrent._auto = new anywheresoftware.b4a.objects.LabelWrapper();
_tempman = "";
_minman = "";
mostCurrent._termobut = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._termonbut = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._whltemptime = new b4a.HomeSmartY5.cswheel();
// Three column lists per picker; _initwheels fills two of them, and both pickers are initialized
// with two columns.
mostCurrent._whlcontent = new anywheresoftware.b4a.objects.collections.List[(int) (3)];
for (int _w = 0;_w < mostCurrent._whlcontent.length;_w++) {
mostCurrent._whlcontent[_w] = new anywheresoftware.b4a.objects.collections.List();
}
mostCurrent._whlcontentt = new anywheresoftware.b4a.objects.collections.List[(int) (3)];
for (int _w = 0;_w < mostCurrent._whlcontentt.length;_w++) {
mostCurrent._whlcontentt[_w] = new anywheresoftware.b4a.objects.collections.List();
}
mostCurrent._whltemp = new b4a.HomeSmartY5.cswheel();
_ind = 0;
_ind1 = 0;
_ind2 = 0;
_ind3 = 0;
mostCurrent._bar1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._bar10 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._bar11 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._bar12 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._bar2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._bar3 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._bar4 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._bar5 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._bar6 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._bar7 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._bar8 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._bar9 = new anywheresoftware.b4a.objects.LabelWrapper();
_orev = 0;
mostCurrent._gate = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._lamp = new anywheresoftware.b4a.objects.ButtonWrapper();
_luce = false;
mostCurrent._setup = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._sfondo2 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._fiamma = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._datapot = new anywheresoftware.b4a.objects.LabelWrapper();
_fineload = false;
_decade = 0;
_giocamp = 0;
mostCurrent._timerico = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lampico = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._overload = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._graphbut = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._option = new anywheresoftware.b4a.objects.ButtonWrapper();
_opt = 0;
mostCurrent._weektbut = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._timerbut = new anywheresoftware.b4a.objects.ButtonWrapper();
_sectimer = 0;
mostCurrent._p = new anywheresoftware.b4a.phone.Phone.PhoneWakeState();
_timeout = 0;
_noric = false;
_root = "";
_path1 = "";
mostCurrent._textreader1 = new anywheresoftware.b4a.objects.streams.File.TextReaderWrapper();
mostCurrent._costo = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._saveall = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._b = new anywheresoftware.b4a.audio.Beeper();
_freq = (int) (500);
mostCurrent._settimbut = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._lunedi = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._martedi = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._mercoledi = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._giovedi = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._venerdi = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._sabato = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._domenica = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._bart1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._bart10 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._bart11 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._bart12 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._bart13 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._bart14 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._bart15 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._bart17 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._bart18 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._bart19 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._bart2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._bart20 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._bart21 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._bart22 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._bart23 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._bart24 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._bart3 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._bart4 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._bart5 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._bart6 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._bart7 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._bart8 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._bart9 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._bart16 = new anywheresoftware.b4a.objects.LabelWrapper();
_giornot = 0;
_dayv = "";
mostCurrent._programmaz = new anywheresoftware.b4a.objects.ButtonWrapper();
_programmazione = false;
return "";
}
/**
 * Runs once per process through initializeProcessGlobals; the socket and stream wrappers created
 * here are shared by every later instance.
 */
public static String  _process_globals() throws Exception{
_tcpstreams = new anywheresoftware.b4a.randomaccessfile.AsyncStreams();
_socket1 = new anywheresoftware.b4a.objects.SocketWrapper();
_serversocket1 = new anywheresoftware.b4a.objects.SocketWrapper.ServerSocketWrapper();
return "";
}
public static String  _graphbut_click() throws Exception{
return "";
}
/**
 * Sends the manual-mode command built from the picker values _ind and _ind1. Polling is paused
 * while it is written and restarted at 2000 ms afterwards.
 */
public static String  _impman() throws Exception{
String _imp = "";
mostCurrent._timer1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
// Example with password abcd, _caldfre "H", 21°C for 90 min: "2SGabcdTHRONHMxy3Z" has 19
// characters. Byte 15 ('x') becomes 21, byte 16 ('y') becomes 90, byte 17 becomes 3 and byte 0
// becomes 2.
_imp = BA.NumberToString(2)+"SG"+mostCurrent._txtpassword.getText()+"THRON"+_caldfre+"Mxy"+BA.NumberToString(3)+"Z";
if (_socket1.getConnected()==anywheresoftware.b4a.keywords.Common.True) { 
try {
final byte[] _bytes = _imp.getBytes("UTF8");
_bytes[(int) (0)] = (byte) (2);
// the "x" and "y" placeholders carry the duration and the temperature as raw bytes
_bytes[(int) (_imp.length()-3)] = (byte) (_ind1);
// The temperature sits one byte before the duration. The casts keep the low 8 bits, so the longest
// duration, 255 minutes, still fits one unsigned byte.
_bytes[(int) (_imp.length()-4)] = (byte) (_ind);
_bytes[(int) (_imp.length()-2)] = (byte) (3);
_tcpstreams.Write(_bytes);
 } 
       catch (Exception e10) {
			processBA.setLastException(e10);
anywheresoftware.b4a.keywords.Common.Log("TcpStreams.Write Error");
 };
 }else {
anywheresoftware.b4a.keywords.Common.Log("Connection lost");
 };
mostCurrent._timer1.setInterval((long) (2000));
_timeout = (int) (150);
mostCurrent._timer1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Fills the picker columns. The list order must match the switch tables in _whltemp_closed and
 * _whltemptime_closed, which turn a picked string back into a number.
 */
public static String  _initwheels() throws Exception{
mostCurrent._whlcontent[(int) (0)].Initialize();
mostCurrent._whlcontent[(int) (0)].Add((Object)("5°C"));
mostCurrent._whlcontent[(int) (0)].Add((Object)("6°C"));
mostCurrent._whlcontent[(int) (0)].Add((Object)("7°C"));
mostCurrent._whlcontent[(int) (0)].Add((Object)("8°C"));
mostCurrent._whlcontent[(int) (0)].Add((Object)("9°C"));
mostCurrent._whlcontent[(int) (0)].Add((Object)("10°C"));
mostCurrent._whlcontent[(int) (0)].Add((Object)("11°C"));
mostCurrent._whlcontent[(int) (0)].Add((Object)("12°C"));
mostCurrent._whlcontent[(int) (0)].Add((Object)("13°C"));
mostCurrent._whlcontent[(int) (0)].Add((Object)("14°C"));
mostCurrent._whlcontent[(int) (0)].Add((Object)("15°C"));
mostCurrent._whlcontent[(int) (0)].Add((Object)("16°C"));
mostCurrent._whlcontent[(int) (0)].Add((Object)("17°C"));
mostCurrent._whlcontent[(int) (0)].Add((Object)("18°C"));
mostCurrent._whlcontent[(int) (0)].Add((Object)("19°C"));
mostCurrent._whlcontent[(int) (0)].Add((Object)("20°C"));
mostCurrent._whlcontent[(int) (0)].Add((Object)("21°C"));
mostCurrent._whlcontent[(int) (0)].Add((Object)("22°C"));
mostCurrent._whlcontent[(int) (0)].Add((Object)("23°C"));
mostCurrent._whlcontent[(int) (0)].Add((Object)("24°C"));
mostCurrent._whlcontent[(int) (0)].Add((Object)("25°C"));
mostCurrent._whlcontent[(int) (0)].Add((Object)("26°C"));
mostCurrent._whlcontent[(int) (0)].Add((Object)("27°C"));
mostCurrent._whlcontent[(int) (0)].Add((Object)("28°C"));
mostCurrent._whlcontent[(int) (0)].Add((Object)("29°C"));
mostCurrent._whlcontent[(int) (0)].Add((Object)("30°C"));
mostCurrent._whlcontent[(int) (0)].Add((Object)("31°C"));
mostCurrent._whlcontent[(int) (0)].Add((Object)("32°C"));
mostCurrent._whlcontent[(int) (0)].Add((Object)("33°C"));
mostCurrent._whlcontent[(int) (0)].Add((Object)("34°C"));
mostCurrent._whlcontent[(int) (0)].Add((Object)("35°C"));
// 17 durations in 15-minute steps, from 15 min to 4h 15min (255 minutes).
mostCurrent._whlcontent[(int) (1)].Initialize();
mostCurrent._whlcontent[(int) (1)].Add((Object)("15min"));
mostCurrent._whlcontent[(int) (1)].Add((Object)("30min"));
mostCurrent._whlcontent[(int) (1)].Add((Object)("45min"));
mostCurrent._whlcontent[(int) (1)].Add((Object)("1h"));
mostCurrent._whlcontent[(int) (1)].Add((Object)("1h 15min"));
mostCurrent._whlcontent[(int) (1)].Add((Object)("1h 30min"));
mostCurrent._whlcontent[(int) (1)].Add((Object)("1h 45min"));
mostCurrent._whlcontent[(int) (1)].Add((Object)("2h"));
mostCurrent._whlcontent[(int) (1)].Add((Object)("2h 15min"));
mostCurrent._whlcontent[(int) (1)].Add((Object)("2h 30min"));
mostCurrent._whlcontent[(int) (1)].Add((Object)("2h 45min"));
mostCurrent._whlcontent[(int) (1)].Add((Object)("3h"));
mostCurrent._whlcontent[(int) (1)].Add((Object)("3h 15min"));
mostCurrent._whlcontent[(int) (1)].Add((Object)("3h 30min"));
mostCurrent._whlcontent[(int) (1)].Add((Object)("3h 45min"));
mostCurrent._whlcontent[(int) (1)].Add((Object)("4h"));
mostCurrent._whlcontent[(int) (1)].Add((Object)("4h 15min"));
mostCurrent._whlcontentt[(int) (0)].Initialize();
mostCurrent._whlcontentt[(int) (0)].Add((Object)("5°C"));
mostCurrent._whlcontentt[(int) (0)].Add((Object)("6°C"));
mostCurrent._whlcontentt[(int) (0)].Add((Object)("7°C"));
mostCurrent._whlcontentt[(int) (0)].Add((Object)("8°C"));
mostCurrent._whlcontentt[(int) (0)].Add((Object)("9°C"));
mostCurrent._whlcontentt[(int) (0)].Add((Object)("10°C"));
mostCurrent._whlcontentt[(int) (0)].Add((Object)("11°C"));
mostCurrent._whlcontentt[(int) (0)].Add((Object)("12°C"));
mostCurrent._whlcontentt[(int) (0)].Add((Object)("13°C"));
mostCurrent._whlcontentt[(int) (0)].Add((Object)("14°C"));
mostCurrent._whlcontentt[(int) (0)].Add((Object)("15°C"));
mostCurrent._whlcontentt[(int) (0)].Add((Object)("16°C"));
mostCurrent._whlcontentt[(int) (0)].Add((Object)("17°C"));
mostCurrent._whlcontentt[(int) (0)].Add((Object)("18°C"));
mostCurrent._whlcontentt[(int) (0)].Add((Object)("19°C"));
mostCurrent._whlcontentt[(int) (0)].Add((Object)("20°C"));
mostCurrent._whlcontentt[(int) (0)].Add((Object)("21°C"));
mostCurrent._whlcontentt[(int) (0)].Add((Object)("22°C"));
mostCurrent._whlcontentt[(int) (0)].Add((Object)("23°C"));
mostCurrent._whlcontentt[(int) (0)].Add((Object)("24°C"));
mostCurrent._whlcontentt[(int) (0)].Add((Object)("25°C"));
mostCurrent._whlcontentt[(int) (0)].Add((Object)("26°C"));
mostCurrent._whlcontentt[(int) (0)].Add((Object)("27°C"));
mostCurrent._whlcontentt[(int) (0)].Add((Object)("28°C"));
mostCurrent._whlcontentt[(int) (0)].Add((Object)("29°C"));
mostCurrent._whlcontentt[(int) (0)].Add((Object)("30°C"));
mostCurrent._whlcontentt[(int) (0)].Add((Object)("31°C"));
mostCurrent._whlcontentt[(int) (0)].Add((Object)("32°C"));
mostCurrent._whlcontentt[(int) (0)].Add((Object)("33°C"));
mostCurrent._whlcontentt[(int) (0)].Add((Object)("34°C"));
mostCurrent._whlcontentt[(int) (0)].Add((Object)("35°C"));
// 24 whole hours, 00:00 to 23:00, matching schedule columns 1..24.
mostCurrent._whlcontentt[(int) (1)].Initialize();
mostCurrent._whlcontentt[(int) (1)].Add((Object)("00:00"));
mostCurrent._whlcontentt[(int) (1)].Add((Object)("01:00"));
mostCurrent._whlcontentt[(int) (1)].Add((Object)("02:00"));
mostCurrent._whlcontentt[(int) (1)].Add((Object)("03:00"));
mostCurrent._whlcontentt[(int) (1)].Add((Object)("04:00"));
mostCurrent._whlcontentt[(int) (1)].Add((Object)("05:00"));
mostCurrent._whlcontentt[(int) (1)].Add((Object)("06:00"));
mostCurrent._whlcontentt[(int) (1)].Add((Object)("07:00"));
mostCurrent._whlcontentt[(int) (1)].Add((Object)("08:00"));
mostCurrent._whlcontentt[(int) (1)].Add((Object)("09:00"));
mostCurrent._whlcontentt[(int) (1)].Add((Object)("10:00"));
mostCurrent._whlcontentt[(int) (1)].Add((Object)("11:00"));
mostCurrent._whlcontentt[(int) (1)].Add((Object)("12:00"));
mostCurrent._whlcontentt[(int) (1)].Add((Object)("13:00"));
mostCurrent._whlcontentt[(int) (1)].Add((Object)("14:00"));
mostCurrent._whlcontentt[(int) (1)].Add((Object)("15:00"));
mostCurrent._whlcontentt[(int) (1)].Add((Object)("16:00"));
mostCurrent._whlcontentt[(int) (1)].Add((Object)("17:00"));
mostCurrent._whlcontentt[(int) (1)].Add((Object)("18:00"));
mostCurrent._whlcontentt[(int) (1)].Add((Object)("19:00"));
mostCurrent._whlcontentt[(int) (1)].Add((Object)("20:00"));
mostCurrent._whlcontentt[(int) (1)].Add((Object)("21:00"));
mostCurrent._whlcontentt[(int) (1)].Add((Object)("22:00"));
mostCurrent._whlcontentt[(int) (1)].Add((Object)("23:00"));
return "";
}
/**
 * Sends OUT2ON when the last polled lamp state is off and OUT2OFF when it is on. It then shows the
 * waiting bulb until the next polling reply sets the on or off image.
 */
public static String  _lamp_click() throws Exception{
String _imp = "";
mostCurrent._vibra.Vibrate(processBA,(long) (100));
if (_luce==anywheresoftware.b4a.keywords.Common.False) { 
// Example with password abcd: "2SGabcdOUT2ON3Z" has 15 characters, and byte 13 becomes 3.
_imp = BA.NumberToString(2)+"SG"+mostCurrent._txtpassword.getText()+"OUT2"+"ON"+BA.NumberToString(3)+"Z";
if (_socket1.getConnected()==anywheresoftware.b4a.keywords.Common.True) { 
try {
final byte[] _bytes = _imp.getBytes("UTF8");
_bytes[(int) (0)] = (byte) (2);
_bytes[(int) (_imp.length()-2)] = (byte) (3);
_tcpstreams.Write(_bytes);
 } 
       catch (Exception e9) {
			processBA.setLastException(e9);
anywheresoftware.b4a.keywords.Common.Log("TcpStreams.Write Error");
 };
 }else {
anywheresoftware.b4a.keywords.Common.Log("Connection lost");
 };
mostCurrent._lamp.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"bulbwait.jpg").getObject()));
mostCurrent._timer1.setInterval((long) (2000));
_timeout = (int) (150);
 }else {
_imp = BA.NumberToString(2)+"SG"+mostCurrent._txtpassword.getText()+"OUT2"+"OFF"+BA.NumberToString(3)+"Z";
if (_socket1.getConnected()==anywheresoftware.b4a.keywords.Common.True) { 
try {
final byte[] _bytes = _imp.getBytes("UTF8");
_bytes[(int) (0)] = (byte) (2);
_bytes[(int) (_imp.length()-2)] = (byte) (3);
_tcpstreams.Write(_bytes);
 } 
       catch (Exception e18) {
			processBA.setLastException(e18);
anywheresoftware.b4a.keywords.Common.Log("TcpStreams.Write Error");
 };
 }else {
anywheresoftware.b4a.keywords.Common.Log("Connection lost");
 };
mostCurrent._lamp.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"bulbwait.jpg").getObject()));
mostCurrent._timer1.setInterval((long) (2000));
_timeout = (int) (150);
 };
return "";
}
/**
 * Reads three lines from setup.txt in the app's internal folder: server address, password and
 * cost. Without the file the fields keep their defaults.
 */
public static String  _leggifile() throws Exception{
_root = anywheresoftware.b4a.keywords.Common.File.getDirInternal();
_path1 = _root+"/com.HomeSmartY5";
if (anywheresoftware.b4a.keywords.Common.File.Exists(_path1,"setup.txt")) { 
mostCurrent._textreader1.Initialize((java.io.InputStream)(anywheresoftware.b4a.keywords.Common.File.OpenInput(_path1,"setup.txt").getObject()));
mostCurrent._txtserverip.setText((Object)(mostCurrent._textreader1.ReadLine()));
mostCurrent._txtpassword.setText((Object)(mostCurrent._textreader1.ReadLine()));
mostCurrent._costo.setText((Object)(mostCurrent._textreader1.ReadLine()));
mostCurrent._textreader1.Close();
 };
return "";
}
public static String  _lunedi_click() throws Exception{
_giornot = (int) (2);
_canccol();
mostCurrent._lunedi.setColor(anywheresoftware.b4a.keywords.Common.Colors.Green);
_calcolabt();
return "";
}
public static String  _martedi_click() throws Exception{
_giornot = (int) (3);
_canccol();
mostCurrent._martedi.setColor(anywheresoftware.b4a.keywords.Common.Colors.Green);
_calcolabt();
return "";
}
public static String  _mercoledi_click() throws Exception{
_giornot = (int) (4);
_canccol();
mostCurrent._mercoledi.setColor(anywheresoftware.b4a.keywords.Common.Colors.Green);
_calcolabt();
return "";
}
/**
 * Switches the right-hand column between page 1 (graph, set-time, gate, lamp) and page 2 (week
 * schedule). Example: _opt 1 becomes 2; _opt 2 becomes 3 and wraps to 1.
 */
public static String  _option_click() throws Exception{
mostCurrent._vibra.Vibrate(processBA,(long) (100));
_opt = (int) (_opt+1);
if (_opt==3) { 
_opt = (int) (1);};
if (_opt==1) { 
mostCurrent._graphbut.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._settimbut.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._gate.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lamp.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._weektbut.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._timerbut.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
if (_opt==2) { 
mostCurrent._graphbut.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._gate.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lamp.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._weektbut.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._settimbut.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
mostCurrent._timer1.setInterval((long) (2000));
_timeout = (int) (150);
return "";
}
/**
 * Marks the schedule as being edited and sets the cycle to 2, so the next tick advances to 3 and
 * sends DAH.
 */
public static String  _programmat() throws Exception{
_programmazione = anywheresoftware.b4a.keywords.Common.True;
_richiesta = (int) (2);
return "";
}
/**
 * Sends the whole edited week to the device after confirmation, and acts only while
 * _programmazione is set. Afterwards the flag is cleared whatever the answer or connection state,
 * so a later schedule reply may replace the local edits.
 */
public static String  _programmaz_click() throws Exception{
byte[] _buffer = null;
byte[] _bt = null;
int _k = 0;
int _i = 0;
int _j = 0;
mostCurrent._vibra.Vibrate(processBA,(long) (100));
if (_programmazione) { 
mostCurrent._timer1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
// The header is all of "2SG" + password + "TDA", as long as the password makes it (10 bytes for
// a four-character one).
_bt = (BA.NumberToString(2)+"SG"+mostCurrent._txtpassword.getText()+"TDA").getBytes("UTF8");
// header, 7 x 24 schedule bytes, then ETX and 'Z'
_buffer = new byte[(int) (_bt.length+170)];
// The header starts the buffer, and schedule bytes follow from offset _bt.length.
System.arraycopy(_bt,(int) (0),_buffer,(int) (0),_bt.length);
_k = (int) (0);
{
final int step18 = 1;
final int limit18 = (int) (7);
_i = (int) (1) ;
// Day i, hour j goes to offset _bt.length + (i-1)*24 + (j-1). Example: with a 10-byte header, day
// 2 at hour slot 8 lands at 10 + 24 + 7 = 41.
for (;_i <= limit18 ;_i = _i + step18 ) {
{
final int step19 = 1;
final int limit19 = (int) (24);
_j = (int) (1) ;
for (;_j <= limit19 ;_j = _j + step19 ) {
_buffer[(int) (_k+_bt.length)] = _termogiorni[_i][_j];
_k = (int) (_k+1);
 }
};
 }
};
// The header copy put the character '2' into byte 0, so the raw value 2 is restored here. _k is
// 168 after the loops, so byte 3 follows the schedule and 'Z' comes last.
_buffer[(int) (0)] = (byte) (2);
_buffer[(int) (_k+_bt.length)] = (byte) (3);
_k = (int) (_k+_bt.length+1);
_buffer[_k] = (byte) (90);
// Nothing is sent unless the positive button is chosen; polling resumes either way.
if (anywheresoftware.b4a.keywords.Common.Msgbox2("Do you want to send program?","PROG","YES","","NO",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA)==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
if (_socket1.getConnected()==anywheresoftware.b4a.keywords.Common.True) { 
try {
_tcpstreams.Write(_buffer);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Wait"),anywheresoftware.b4a.keywords.Common.True);
 } 
       catch (Exception e20) {
			processBA.setLastException(e20);
anywheresoftware.b4a.keywords.Common.Log("TcpStreams.Write Error");
 };
 }else {
anywheresoftware.b4a.keywords.Common.Log("Connection lost");
 };
 };
_timeout = (int) (150);
mostCurrent._timer1.setInterval((long) (2000));
_timeout = (int) (150);
mostCurrent._timer1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_programmazione = anywheresoftware.b4a.keywords.Common.False;
};
return "";
}
public static String  _sabato_click() throws Exception{
_giornot = (int) (7);
_canccol();
mostCurrent._sabato.setColor(anywheresoftware.b4a.keywords.Common.Colors.Green);
_calcolabt();
return "";
}
/**
 * Saves the three settings, then calls _setup_click, which returns to the home screen because the
 * home background is hidden.
 */
public static String  _saveall_click() throws Exception{
_scrivifile();
_setup_click();
mostCurrent._timer1.setInterval((long) (2000));
_timeout = (int) (150);
return "";
}
/**
 * Creates the folder if needed and rewrites setup.txt, without appending, with address, password
 * and cost, in the order _leggifile reads them.
 */
public static String  _scrivifile() throws Exception{
anywheresoftware.b4a.objects.streams.File.TextWriterWrapper _tw1 = null;
_tw1 = new anywheresoftware.b4a.objects.streams.File.TextWriterWrapper();
_root = anywheresoftware.b4a.keywords.Common.File.getDirInternal();
_path1 = _root+"/com.HomeSmartY5";
anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"com.HomeSmartY5");
_tw1.Initialize((java.io.OutputStream)(anywheresoftware.b4a.keywords.Common.File.OpenOutput(_path1,"setup.txt",anywheresoftware.b4a.keywords.Common.False).getObject()));
_tw1.WriteLine(mostCurrent._txtserverip.getText());
_tw1.WriteLine(mostCurrent._txtpassword.getText());
_tw1.WriteLine(mostCurrent._costo.getText());
_tw1.Close();
return "";
}
/**
 * Offers to send the phone's time and weekday, only from the home screen while connected. Polling
 * is stopped first, and inside the branch it is restarted at 2000 ms.
 */
public static String  _settimbut_click() throws Exception{
String _imp = "";
mostCurrent._timer1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._vibra.Vibrate(processBA,(long) (100));
if (mostCurrent._sfondo1.getVisible()==anywheresoftware.b4a.keywords.Common.True && _socket1.getConnected()==anywheresoftware.b4a.keywords.Common.True) { 
// setTimeFormat changes the shared time format; _timer2_tick sets its own format before each read.
anywheresoftware.b4a.keywords.Common.DateTime.setTimeFormat("HH:mm");
final String _s = anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
// GetDayOfWeek counts Sunday as 1, so subtracting 1 gives 0 for Sunday up to 6 for Saturday. This
// is the range accepted for the day in the polling reply.
final String _sday = BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfWeek(anywheresoftware.b4a.keywords.Common.DateTime.getNow())-1);
// Example at 14:05 on a Tuesday with password abcd: "2SGabcdSET14:05D23Z" has 19 characters, and
// byte 17 becomes 3.
_imp = BA.NumberToString(2)+"SG"+mostCurrent._txtpassword.getText()+"SET"+_s+"D"+_sday+BA.NumberToString(3)+"Z";
if (anywheresoftware.b4a.keywords.Common.Msgbox2("Do you want to send current Time and Day?","Set Time","YES","","NO",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA)==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
if (_socket1.getConnected()==anywheresoftware.b4a.keywords.Common.True) { 
try {
final byte[] _bytes = _imp.getBytes("UTF8");
_bytes[(int) (0)] = (byte) (2);
_bytes[(int) (_imp.length()-2)] = (byte) (3);
_tcpstreams.Write(_bytes);
 } 
       catch (Exception e17) {
			processBA.setLastException(e17);
anywheresoftware.b4a.keywords.Common.Log("TcpStreams.Write Error");
 };
 }else {
anywheresoftware.b4a.keywords.Common.Log("Connection lost");
 };
 };
mostCurrent._timer1.setInterval((long) (2000));
_timeout = (int) (150);
mostCurrent._timer1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * From home it asks for the password and opens the setup screen with the address, password and
 * save controls; from any other screen it returns home. A mismatch shows an error and changes
 * nothing.
 */
public static String  _setup_click() throws Exception{
mostCurrent._vibra.Vibrate(processBA,(long) (100));
if (mostCurrent._sfondo1.getVisible()==anywheresoftware.b4a.keywords.Common.True) { 
// The entry is compared with the password field's current text, which is also the password sent in
// every command.
if ((_digitpwd()).equals(mostCurrent._txtpassword.getText()) == false) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Password not correct"),BA.ObjectToCharSequence("Error"),mostCurrent.activityBA);
return "";
 };
mostCurrent._datapot.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._sfondo1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._sfondo2.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._termobut.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._termonbut.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._temperatura.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._potenza.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._termostato.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._powerbar.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._auto.setVisible(anywheresoftware.b4a.keywords.Common.False);
_barreoff();
mostCurrent._txtserverip.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._txtpassword.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._saveall.setVisible(anywheresoftware.b4a.keywords.Common.True);
 }else {
_vishome();
 };
mostCurrent._timer1.setInterval((long) (2000));
_timeout = (int) (150);
return "";
}
/**
 * Receives the connect outcome. On success the streams are attached to the socket, polling starts
 * and the icon turns green. On failure the icon turns red and _flagcon is cleared, so the button
 * or a resume can retry.
 */
public static boolean  _socket1_connected(boolean _connected) throws Exception{
if (_connected) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Connected"),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._vibra.Vibrate(processBA,(long) (100));
// The two 100 ms vibrations are separated by a 200 ms _delay.
_delay((long) (200));
mostCurrent._vibra.Vibrate(processBA,(long) (100));
// The stream event prefix is tcpStreams, so replies arrive in _tcpstreams_newdata.
_tcpstreams.Initialize(processBA,_socket1.getInputStream(),_socket1.getOutputStream(),"tcpStreams");
mostCurrent._timer1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._connect.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"antG.png").getObject()));
 }else {
mostCurrent._connect.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"antr.png").getObject()));
_flagcon = anywheresoftware.b4a.keywords.Common.False;
 };
return anywheresoftware.b4a.keywords.Common.True;
}
/**
 * Parses one received chunk. The text is taken without the first and last byte. A change notice
 * beeps and polls at once. Any other reply is tested against the hourly, daily, schedule and
 * polling formats in turn, and the schedule bars are redrawn between the last two.
 */
public static String  _tcpstreams_newdata(byte[] _buffer) throws Exception{
String _te = "";
long _k = 0L;
long _tot = 0L;
long _day = 0L;
int _pos = 0;
int _i = 0;
int _loadv = 0;
// Chunks shorter than 2 bytes carry no text and are ignored.
if (_buffer.length<2) { 
return "";};
// Offsets in the text are one less than in the buffer: text 0..5 is buffer 1..6, so after a
// six-letter tag the data starts at buffer offset 7.
_te = anywheresoftware.b4a.keywords.Common.BytesToString(_buffer,(int) (1),(int) (_buffer.length-2),"UTF8");
// The RING reply plays the default ringtone.
if (_te.startsWith("RING")) { 
mostCurrent._mp.Initialize();
// The default ringtone is loaded from the ringtone content directory and played through the media
// player.
mostCurrent._mp.Load(mostCurrent._rm.GetContentDir(),mostCurrent._rm.GetDefault(android.media.RingtoneManager.TYPE_RINGTONE));
mostCurrent._mp.Play();
 };
if (_te.startsWith("CNG")) { 
// Two 300 ms beeps at 1000 and 500 Hz, then _richiesta 0 and an immediate tick. The tick advances
// to 1 and sends POL, so new state is fetched without waiting.
mostCurrent._b.Initialize((int) (300),(int) (1000));
mostCurrent._b.Beep();
mostCurrent._b.Initialize((int) (300),(int) (500));
mostCurrent._b.Beep();
_richiesta = (int) (0);
_timer1_tick();
 }else {
_noric = anywheresoftware.b4a.keywords.Common.False;
// hourly power readings: big-endian 16-bit words from offset 7
if (_buffer.length>56 && _te.startsWith("SGADAH")) { 
_k = 0L;
{
final int step17 = 1;
final int limit17 = (int) (24);
_i = (int) (1) ;
for (;_i <= limit17 ;_i = _i + step17 ) {
// Each value is a 16-bit big-endian pair masked to unsigned bytes. Example: bytes 0x05 and 0xDC
// give 5*256 + 220 = 1500. The length test requires at least 57 bytes; the 24 pairs end at buffer
// offset 54.
_potore[_i] = (int) (256*anywheresoftware.b4a.keywords.Common.Bit.And(_buffer[(int) (7+_k)],0xff)+anywheresoftware.b4a.keywords.Common.Bit.And(_buffer[(int) (8+_k)],0xff));
_k = (long) (_k+2);
 }
};
_barre();
 };
// daily readings arrive ten days at a time
if (_buffer.length>28 && (_te.startsWith("SGADAD") || _te.startsWith("DEMO"))) { 
_k = 0L;
{
final int step23 = 1;
final int limit23 = (int) (10);
_i = (int) (1) ;
for (;_i <= limit23 ;_i = _i + step23 ) {
// Block _decade fills slots _decade*10+1 to _decade*10+10, so block 0 fills 1..10 and block 2
// fills 21..30. The length test requires at least 29 bytes; the ten pairs end at offset 26.
_potmese[(int) ((_decade*10)+_i)] = (int) (256*anywheresoftware.b4a.keywords.Common.Bit.And(_buffer[(int) (7+_k)],0xff)+anywheresoftware.b4a.keywords.Common.Bit.And(_buffer[(int) (8+_k)],0xff));
_k = (long) (_k+2);
 }
};
// After each block the pending count drops and the block index advances; it returns to 0 after
// block 2 or once no blocks remain. Example: _giocamp 3 with _decade 0 goes to 2 and 1, then 1 and
// 2, then 0 and 0.
if (_giocamp>0) { 
_giocamp = (int) (_giocamp-1);};
_decade = (int) (_decade+1);
if (_decade==3 || _giocamp==0) { 
_decade = (int) (0);};
_tot = 0L;
{
final int step30 = 1;
final int limit30 = (int) (30);
_i = (int) (1) ;
for (;_i <= limit30 ;_i = _i + step30 ) {
// The total multiplies each day's value by 24 and divides the sum by 1000. Example: 500 on every
// day gives 500*24*30 = 360000, shown as "360kWh 30 days".
_tot = (long) (_tot+(long) (_potmese[_i]*24));
 }
};
mostCurrent._datapot.setText((Object)(BA.NumberToString((long) (_tot/(double)1000))+"kWh 30 days"));
 };
// weekly thermostat schedule: 7 days x 24 hours from offset 7
if (_buffer.length>176 && _te.startsWith("SGATDW") && _programmazione==anywheresoftware.b4a.keywords.Common.False) { 
// Buffer bytes 7..174 fill days 1..7, hours 1..24 in order, so the length test requires at least
// 177 bytes. While a local edit is pending the reply is skipped, so it cannot overwrite that edit.
_pos = (int) (0);
for (_day = 1L;_day <= 7L;_day = _day + 1L) {
for (_i = 1;_i <= 24;_i = _i + 1) {
_termogiorni[(int) (_day)][_i] = _buffer[(int) (_pos+7)];
_pos = (int) (_pos+1);
 }
}
_readt = anywheresoftware.b4a.keywords.Common.True;
 };
// Runs for every reply other than a change notice, so an edit pending in _ind2 and _ind3 is stored
// on the next reply even without a day click.
_calcolabt();
// A polling reply needs at least 65 characters of text; its fields are read at fixed offsets.
if (_te.length()>=65 && _te.startsWith("SGAPOL")) { 
_polling = _te;
mostCurrent._potenza.setTextSize((float) (50*_fontscale));
// Power is characters 13..16. Example: "1500" shows "1500 W" and sets the bar to 1500/3000*100 =
// 50; being above 999, it is then rewritten as "1.5 kW".
mostCurrent._potenza.setText((Object)(_polling.substring((int) (13),(int) (17))+" W"));
// parseDouble throws on a non-numeric field, which ends this handler at that point.
_potenzaval = (int)(Double.parseDouble(_polling.substring((int) (13),(int) (17))));
mostCurrent._powerbar.setProgress((int) ((_potenzaval/(double)3000)*100));
if (_potenzaval>999) { 
mostCurrent._potenza.setText((Object)(anywheresoftware.b4a.keywords.Common.NumberFormat(Double.parseDouble(_polling.substring((int) (13),(int) (17)))/(double)1000,(int) (0),(int) (1))+" kW"));
 };
// Above 2800 W one 300 ms beep at 300 Hz sounds, the alert icon shows and the phone vibrates; at
// 2800 or less the icon is hidden.
if (_potenzaval>2800) { 
mostCurrent._b.Initialize((int) (300),(int) (300));
mostCurrent._b.Beep();
mostCurrent._overload.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"alert.png").getObject()));
mostCurrent._overload.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._vibra.Vibrate(processBA,(long) (200));
 }else {
mostCurrent._overload.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
mostCurrent._temperatura.setTextSize((float) (50*_fontscale));
mostCurrent._temperatura.setText((Object)(_polling.substring((int) (18),(int) (21))+"°C"));
mostCurrent._ora.setTextSize((float) (20*_fontscale));
// Characters 28..32 are shown as the clock. The first two become _orev only when they parse to
// 0..23, so a bad hour keeps the previous one.
mostCurrent._ora.setText((Object)(_polling.substring((int) (28),(int) (33))));
final int _orevp = (int)(Double.parseDouble(_polling.substring((int) (28),(int) (30))));
if (_orevp>=0 && _orevp<=23) { 
_orev = _orevp;};
mostCurrent._day.setTextSize((float) (20*_fontscale));
final String _dayp = _polling.substring((int) (50),(int) (51));
// The day is a single character accepted only from "0" to "6" by string comparison; the label
// shows it even when it is rejected.
if (_dayp.compareTo("0")>=0 && _dayp.compareTo("6")<=0) { 
_dayv = _dayp;};
mostCurrent._day.setText((Object)("Day "+_polling.substring((int) (50),(int) (51))));
_caldfre = _polling.substring((int) (47),(int) (48));
_minman = _polling.substring((int) (62),(int) (65));
mostCurrent._termostato.setTextSize((float) (50*_fontscale));
// Manual setpoint from characters 58..60. "OFF", or a '+' in the last place, leaves _tempman
// unchanged; a '+' in the middle keeps only the last digit; otherwise the last two characters are
// used. Example: " 21" gives "21" and " +7" gives "7".
if ((_polling.substring((int) (58),(int) (61))).equals("OFF") == false) { 
if ((_polling.substring((int) (60),(int) (61))).equals("+") == false) { 
if ((_polling.substring((int) (59),(int) (60))).equals("+")) { 
_tempman = _polling.substring((int) (60),(int) (61));}
else {
_tempman = _polling.substring((int) (59),(int) (61));};
 };
 };
// Character 25 is the lamp output. '1' shows the lit bulb and small lamp icon and sets _luce;
// anything else shows the dark bulb and clears it.
if ((_polling.substring((int) (25),(int) (26))).equals("1")) { 
mostCurrent._lamp.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"bulbon.jpg").getObject()));
mostCurrent._lampico.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"lampadina.png").getObject()));
_luce = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._lampico.setVisible(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._lamp.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"bulboff.jpg").getObject()));
_luce = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._lampico.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
// A '1' at character 52 shows the timer icon.
if ((_polling.substring((int) (52),(int) (53))).equals("1")) { 
mostCurrent._timerico.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._timerico.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Timer.png").getObject()));
 }else {
mostCurrent._timerico.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
// A '1' at character 24 shows the active icon: a flame when _caldfre is "H", the cold icon
// otherwise.
if ((_polling.substring((int) (24),(int) (25))).equals("1")) { 
mostCurrent._fiamma.setVisible(anywheresoftware.b4a.keywords.Common.True);
if ((_caldfre).equals("H")) { 
mostCurrent._fiamma.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"fiamma.png").getObject()));
 }else {
mostCurrent._fiamma.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"freddo.png").getObject()));
 };
 }else {
mostCurrent._fiamma.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
// Character 48 is the thermostat mode: '0' off, '1' automatic, '2' manual.
if ((_polling.substring((int) (48),(int) (49))).equals("0")) { 
mostCurrent._termostato.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._termostato.setText((Object)("OFF"));
_term = (int) (0);
mostCurrent._auto.setText((Object)(""));
 };
if ((_polling.substring((int) (48),(int) (49))).equals("1")) { 
if (_readt==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._termostato.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// In automatic mode the label shows the scheduled temperature for now, from row _dayv+1 and column
// _orev+1. Example: day "2" at hour 14 reads _termogiorni[3][15].
mostCurrent._termostato.setText((Object)(BA.NumberToString(_termogiorni[(int) (Double.parseDouble(_dayv)+1)][(int) (_orev+1)])+"°C"));
_term = (int) (1);
 };
mostCurrent._auto.setText((Object)("Auto"));
 };
if ((_polling.substring((int) (48),(int) (49))).equals("2")) { 
// Manual mode shows the remaining minutes and, once a schedule has arrived, the manual setpoint in
// yellow.
mostCurrent._auto.setText((Object)("Manual for "+_minman+" min"));
if (_readt==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._termostato.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Yellow);
mostCurrent._termostato.setText((Object)(_tempman+"°C"));
_term = (int) (2);
 };
 };
// On the first reply only, characters 54..56 give the daily-block count: a tenth of the value,
// truncated. Example: 125 gives 12.
_loadv = (int)(Double.parseDouble(_polling.substring((int) (54),(int) (57))));
if (_fineload==anywheresoftware.b4a.keywords.Common.False) { 
_giocamp = (int) ((_loadv/(double)10));
_fineload = anywheresoftware.b4a.keywords.Common.True;
 };
 };
 };
return "";
}
/**
 * Opens the temperature-and-duration picker preset to 20°C 1h; outside manual mode the user
 * confirms first. The label shows "Wait" until a later polling reply rewrites it, and
 * _whltemptime_closed sends the picked values.
 */
public static String  _termobut_click() throws Exception{
mostCurrent._vibra.Vibrate(processBA,(long) (100));
if (_term!=2) { 
if (anywheresoftware.b4a.keywords.Common.Msgbox2("Do you want thermostat in manual mode?","MANUAL","YES","","NO",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA)==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
mostCurrent._whltemptime._show2("whlTempTime","20°C 1h");
mostCurrent._termostato.setText((Object)("Wait"));
 };
 }else if(_term==2) { 
mostCurrent._whltemptime._show2("whlTempTime","20°C 1h");
mostCurrent._termostato.setText((Object)("Wait"));
 };
mostCurrent._timer1.setInterval((long) (2000));
_timeout = (int) (150);
return "";
}
/**
 * Switches the thermostat on or off. When off, it offers to turn on in automatic mode (THRON,
 * _caldfre, 'A'); in automatic or manual mode it offers to turn off (THROFF). _term changes only
 * on a polling reply, so one press shows at most one of the two dialogs.
 */
public static String  _termonbut_click() throws Exception{
String _imp = "";
String _imp1 = "";
mostCurrent._vibra.Vibrate(processBA,(long) (100));
if (_term==0) { 
if (anywheresoftware.b4a.keywords.Common.Msgbox2("Do you want turn on thermostat?","Thermostat","YES","","NO",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA)==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
_imp = BA.NumberToString(2)+"SG"+mostCurrent._txtpassword.getText()+"THRON"+_caldfre+"A"+BA.NumberToString(3)+"Z";
if (_socket1.getConnected()==anywheresoftware.b4a.keywords.Common.True) { 
try {
final byte[] _bytes = _imp.getBytes("UTF8");
_bytes[(int) (0)] = (byte) (2);
_bytes[(int) (_imp.length()-2)] = (byte) (3);
_tcpstreams.Write(_bytes);
mostCurrent._termostato.setText((Object)("Wait"));
 } 
       catch (Exception e30) {
			processBA.setLastException(e30);
anywheresoftware.b4a.keywords.Common.Log("TcpStreams.Write Error");
 };
 }else {
anywheresoftware.b4a.keywords.Common.Log("Connection lost");
 };
 };
 };
if (_term==1 || _term==2) { 
if (anywheresoftware.b4a.keywords.Common.Msgbox2("Do you want turn off thermostat?","Thermostat","YES","","NO",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA)==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
// Example with password abcd: "2SGabcdTHROFF3Z" has 15 characters, and byte 13 becomes 3.
_imp1 = BA.NumberToString(2)+"SG"+mostCurrent._txtpassword.getText()+"THROFF"+BA.NumberToString(3)+"Z";
if (_socket1.getConnected()==anywheresoftware.b4a.keywords.Common.True) { 
try {
final byte[] _bytes = _imp1.getBytes("UTF8");
_bytes[(int) (0)] = (byte) (2);
_bytes[(int) (_imp1.length()-2)] = (byte) (3);
_tcpstreams.Write(_bytes);
mostCurrent._termostato.setText((Object)("Wait"));
 } 
       catch (Exception e45) {
			processBA.setLastException(e45);
anywheresoftware.b4a.keywords.Common.Log("TcpStreams.Write Error");
 };
 }else {
anywheresoftware.b4a.keywords.Common.Log("Connection lost");
 };
 };
 };
mostCurrent._timer1.setInterval((long) (2000));
_timeout = (int) (150);
return "";
}
/**
 * Drives polling. Each tick counts _timeout down and steps _richiesta through 1 POL, 2 TRW, 3 DAH,
 * 4 DAD and 0 idle, so at 2000 ms each request goes out once every 10 seconds. Writes happen only
 * while the socket reports connected.
 */
public static String  _timer1_tick() throws Exception{
_noric = anywheresoftware.b4a.keywords.Common.True;
_timeout = (int) (_timeout-1);
// slow down polling after a long time without user interaction
if (_timeout==0) { 
// After 150 ticks (300 seconds at 2000 ms) the interval becomes 600000 ms, ten minutes, until a
// user action sets it back.
mostCurrent._timer1.setInterval((long) (600000));
_timeout = (int) (150);
 };
_richiesta = (int) (_richiesta+1);
// Wraps the cycle: step 4 moves to 5, which becomes 0.
if (_richiesta==5) { 
_richiesta = (int) (0);};
if (_richiesta==1) { 
final String _imp = BA.NumberToString(2)+"SG"+mostCurrent._txtpassword.getText()+"POL"+BA.NumberToString(3)+"Z";
if (_socket1.getConnected()==anywheresoftware.b4a.keywords.Common.True) { 
try {
final byte[] _bytes = _imp.getBytes("UTF8");
_bytes[(int) (0)] = (byte) (2);
_bytes[(int) (_imp.length()-2)] = (byte) (3);
_tcpstreams.Write(_bytes);
 } 
       catch (Exception e14) {
			processBA.setLastException(e14);
anywheresoftware.b4a.keywords.Common.Log("TcpStreams.Write Error");
 };
 }else {
anywheresoftware.b4a.keywords.Common.Log("Connection lost");
 };
 }else if(_richiesta==2) { 
if (_socket1.getConnected()==anywheresoftware.b4a.keywords.Common.True) { 
final String _imp = BA.NumberToString(2)+"SG"+mostCurrent._txtpassword.getText()+"TRW"+BA.NumberToString(3)+"Z";
try {
final byte[] _bytes = _imp.getBytes("UTF8");
_bytes[(int) (0)] = (byte) (2);
_bytes[(int) (_imp.length()-2)] = (byte) (3);
_tcpstreams.Write(_bytes);
 } 
       catch (Exception e22) {
			processBA.setLastException(e22);
anywheresoftware.b4a.keywords.Common.Log("TcpStreams.Write Error");
 };
 }else {
anywheresoftware.b4a.keywords.Common.Log("Connection lost");
 };
 }else if(_richiesta==3) { 
final String _imp = BA.NumberToString(2)+"SG"+mostCurrent._txtpassword.getText()+"DAH"+BA.NumberToString(3)+"Z";
if (_socket1.getConnected()==anywheresoftware.b4a.keywords.Common.True) { 
try {
final byte[] _bytes = _imp.getBytes("UTF8");
_bytes[(int) (0)] = (byte) (2);
_bytes[(int) (_imp.length()-2)] = (byte) (3);
_tcpstreams.Write(_bytes);
 } 
       catch (Exception e30) {
			processBA.setLastException(e30);
anywheresoftware.b4a.keywords.Common.Log("TcpStreams.Write Error");
 };
 }else {
anywheresoftware.b4a.keywords.Common.Log("Connection lost");
 };
 }else if(_richiesta==4) { 
// The pending block count goes out as at least four digits, without grouping. Example: 12 becomes
// "0012", and the text reads "...DAD00123Z" before framing.
final String _gio = anywheresoftware.b4a.keywords.Common.NumberFormat2(_giocamp,(int) (4),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.False);
final String _imp = BA.NumberToString(2)+"SG"+mostCurrent._txtpassword.getText()+"DAD"+_gio+BA.NumberToString(3)+"Z";
if (_socket1.getConnected()==anywheresoftware.b4a.keywords.Common.True) { 
try {
final byte[] _bytes = _imp.getBytes("UTF8");
_bytes[(int) (0)] = (byte) (2);
_bytes[(int) (_imp.length()-2)] = (byte) (3);
_tcpstreams.Write(_bytes);
 } 
       catch (Exception e40) {
			processBA.setLastException(e40);
anywheresoftware.b4a.keywords.Common.Log("TcpStreams.Write Error");
 };
 }else {
anywheresoftware.b4a.keywords.Common.Log("Connection lost");
 };
 };
return "";
}
/**
 * Runs every 60 s and reads the hour and minute in two separate formats. During the 00:00 minute
 * it closes the socket, waits 500 ms, clears _flagcon and calls _connect_click, which then opens a
 * new connection.
 */
public static String  _timer2_tick() throws Exception{
int _h = 0;
int _m = 0;
anywheresoftware.b4a.keywords.Common.DateTime.setTimeFormat("HH");
_h = (int)(Double.parseDouble(anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow())));
anywheresoftware.b4a.keywords.Common.DateTime.setTimeFormat("mm");
_m = (int)(Double.parseDouble(anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow())));
// reconnect once a day at midnight
if (_h==0 && _m==0) { 
_socket1.Close();
_delay((long) (500));
_flagcon = anywheresoftware.b4a.keywords.Common.False;
_connect_click();
 };
return "";
}
public static String  _timerbut_click() throws Exception{
return "";
}
/**
 * Any touch on the main panel vibrates, restarts the timer at 2000 ms with a full countdown and
 * polls at once by calling the tick directly. Returning true marks the touch as handled.
 */
public static boolean  _tocco_touch(int _action,float _x,float _y) throws Exception{
mostCurrent._vibra.Vibrate(processBA,(long) (100));
_timeout = (int) (150);
mostCurrent._timer1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._timer1.setInterval((long) (2000));
_timeout = (int) (150);
mostCurrent._timer1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_timer1_tick();
return anywheresoftware.b4a.keywords.Common.True;
}
public static String  _venerdi_click() throws Exception{
_giornot = (int) (6);
_canccol();
mostCurrent._venerdi.setColor(anywheresoftware.b4a.keywords.Common.Colors.Green);
_calcolabt();
return "";
}
/**
 * Returns to the home screen: the home background and readings become visible, the setup fields
 * are hidden, the hourly chart is shown and the schedule widgets are hidden.
 */
public static String  _vishome() throws Exception{
mostCurrent._powerbar.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._datapot.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._sfondo1.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._sfondo2.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._sfondo3.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._termobut.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._termonbut.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._temperatura.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._potenza.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._termostato.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._auto.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._txtserverip.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._txtpassword.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._saveall.setVisible(anywheresoftware.b4a.keywords.Common.False);
_barreon();
_giornioff();
return "";
}
/**
 * From home it opens the schedule screen on today's row and sets _richiesta 2, so the next tick
 * sends DAH. From the schedule or setup screen it clears the edit flag and returns home, so a
 * later schedule reply may replace unsent edits.
 */
public static String  _weektbut_click() throws Exception{
_richiesta = (int) (2);
mostCurrent._vibra.Vibrate(processBA,(long) (100));
if (mostCurrent._sfondo1.getVisible()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._datapot.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._sfondo1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._sfondo3.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._termobut.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._termonbut.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._temperatura.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._potenza.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._termostato.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._powerbar.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._auto.setVisible(anywheresoftware.b4a.keywords.Common.False);
_barreoff();
_giornion();
// _delay lets queued UI messages run for 200 ms before the row is chosen.
_delay((long) (200));
// Today's row is the last polled day plus 1. Before any polling reply _dayv is "0", which gives
// Sunday, row 1.
_giornot = (int) (Double.parseDouble(_dayv)+1);
_canccol();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Touch bars to program"),anywheresoftware.b4a.keywords.Common.True);
_calcolabt();
 }else {
_programmazione = anywheresoftware.b4a.keywords.Common.False;
_vishome();
 };
return "";
}
/**
 * Turns the picked schedule values into numbers: _ind2 from the temperature column (5..35) and
 * _ind3 from the hour column (1..24). A cancelled picker leaves both unchanged; an unlisted string
 * keeps the defaults 5 and 1.
 */
public static String  _whltemp_closed(boolean _cancelled,String[] _itm) throws Exception{
if (_cancelled==anywheresoftware.b4a.keywords.Common.False) { 
_ind2 = (int) (5);
// switchObjectToInt returns the position of the text in this list, so position n maps to n + 5
// degrees. Example: "22°C" is position 17 and gives 22.
switch (BA.switchObjectToInt(_itm[(int) (0)],"5°C","6°C","7°C","8°C","9°C","10°C","11°C","12°C","13°C","14°C","15°C","16°C","17°C","18°C","19°C","20°C","21°C","22°C","23°C","24°C","25°C","26°C","27°C","28°C","29°C","30°C","31°C","32°C","33°C","34°C","35°C")) {
case 0: {
_ind2 = (int) (5);
 break; }
case 1: {
_ind2 = (int) (6);
 break; }
case 2: {
_ind2 = (int) (7);
 break; }
case 3: {
_ind2 = (int) (8);
 break; }
case 4: {
_ind2 = (int) (9);
 break; }
case 5: {
_ind2 = (int) (10);
 break; }
case 6: {
_ind2 = (int) (11);
 break; }
case 7: {
_ind2 = (int) (12);
 break; }
case 8: {
_ind2 = (int) (13);
 break; }
case 9: {
_ind2 = (int) (14);
 break; }
case 10: {
_ind2 = (int) (15);
 break; }
case 11: {
_ind2 = (int) (16);
 break; }
case 12: {
_ind2 = (int) (17);
 break; }
case 13: {
_ind2 = (int) (18);
 break; }
case 14: {
_ind2 = (int) (19);
 break; }
case 15: {
_ind2 = (int) (20);
 break; }
case 16: {
_ind2 = (int) (21);
 break; }
case 17: {
_ind2 = (int) (22);
 break; }
case 18: {
_ind2 = (int) (23);
 break; }
case 19: {
_ind2 = (int) (24);
 break; }
case 20: {
_ind2 = (int) (25);
 break; }
case 21: {
_ind2 = (int) (26);
 break; }
case 22: {
_ind2 = (int) (27);
 break; }
case 23: {
_ind2 = (int) (28);
 break; }
case 24: {
_ind2 = (int) (29);
 break; }
case 25: {
_ind2 = (int) (30);
 break; }
case 26: {
_ind2 = (int) (31);
 break; }
case 27: {
_ind2 = (int) (32);
 break; }
case 28: {
_ind2 = (int) (33);
 break; }
case 29: {
_ind2 = (int) (34);
 break; }
case 30: {
_ind2 = (int) (35);
 break; }
}
;
_ind3 = (int) (1);
// Hour position n maps to column n + 1. Example: "07:00" is position 7 and gives 8.
switch (BA.switchObjectToInt(_itm[(int) (1)],"00:00","01:00","02:00","03:00","04:00","05:00","06:00","07:00","08:00","09:00","10:00","11:00","12:00","13:00","14:00","15:00","16:00","17:00","18:00","19:00","20:00","21:00","22:00","23:00")) {
case 0: {
_ind3 = (int) (1);
 break; }
case 1: {
_ind3 = (int) (2);
 break; }
case 2: {
_ind3 = (int) (3);
 break; }
case 3: {
_ind3 = (int) (4);
 break; }
case 4: {
_ind3 = (int) (5);
 break; }
case 5: {
_ind3 = (int) (6);
 break; }
case 6: {
_ind3 = (int) (7);
 break; }
case 7: {
_ind3 = (int) (8);
 break; }
case 8: {
_ind3 = (int) (9);
 break; }
case 9: {
_ind3 = (int) (10);
 break; }
case 10: {
_ind3 = (int) (11);
 break; }
case 11: {
_ind3 = (int) (12);
 break; }
case 12: {
_ind3 = (int) (13);
 break; }
case 13: {
_ind3 = (int) (14);
 break; }
case 14: {
_ind3 = (int) (15);
 break; }
case 15: {
_ind3 = (int) (16);
 break; }
case 16: {
_ind3 = (int) (17);
 break; }
case 17: {
_ind3 = (int) (18);
 break; }
case 18: {
_ind3 = (int) (19);
 break; }
case 19: {
_ind3 = (int) (20);
 break; }
case 20: {
_ind3 = (int) (21);
 break; }
case 21: {
_ind3 = (int) (22);
 break; }
case 22: {
_ind3 = (int) (23);
 break; }
case 23: {
_ind3 = (int) (24);
 break; }
}
;
 };
return "";
}
/**
 * Turns the manual picker result into _ind (5..35 °C) and _ind1 (minutes) and sends the command
 * through _impman. A cancelled picker sends nothing.
 */
public static String  _whltemptime_closed(boolean _cancelled,String[] _itm) throws Exception{
if (_cancelled==anywheresoftware.b4a.keywords.Common.False) { 
_ind = (int) (5);
switch (BA.switchObjectToInt(_itm[(int) (0)],"5°C","6°C","7°C","8°C","9°C","10°C","11°C","12°C","13°C","14°C","15°C","16°C","17°C","18°C","19°C","20°C","21°C","22°C","23°C","24°C","25°C","26°C","27°C","28°C","29°C","30°C","31°C","32°C","33°C","34°C","35°C")) {
case 0: {
_ind = (int) (5);
 break; }
case 1: {
_ind = (int) (6);
 break; }
case 2: {
_ind = (int) (7);
 break; }
case 3: {
_ind = (int) (8);
 break; }
case 4: {
_ind = (int) (9);
 break; }
case 5: {
_ind = (int) (10);
 break; }
case 6: {
_ind = (int) (11);
 break; }
case 7: {
_ind = (int) (12);
 break; }
case 8: {
_ind = (int) (13);
 break; }
case 9: {
_ind = (int) (14);
 break; }
case 10: {
_ind = (int) (15);
 break; }
case 11: {
_ind = (int) (16);
 break; }
case 12: {
_ind = (int) (17);
 break; }
case 13: {
_ind = (int) (18);
 break; }
case 14: {
_ind = (int) (19);
 break; }
case 15: {
_ind = (int) (20);
 break; }
case 16: {
_ind = (int) (21);
 break; }
case 17: {
_ind = (int) (22);
 break; }
case 18: {
_ind = (int) (23);
 break; }
case 19: {
_ind = (int) (24);
 break; }
case 20: {
_ind = (int) (25);
 break; }
case 21: {
_ind = (int) (26);
 break; }
case 22: {
_ind = (int) (27);
 break; }
case 23: {
_ind = (int) (28);
 break; }
case 24: {
_ind = (int) (29);
 break; }
case 25: {
_ind = (int) (30);
 break; }
case 26: {
_ind = (int) (31);
 break; }
case 27: {
_ind = (int) (32);
 break; }
case 28: {
_ind = (int) (33);
 break; }
case 29: {
_ind = (int) (34);
 break; }
case 30: {
_ind = (int) (35);
 break; }
}
;
_ind1 = (int) (5);
// Duration position n gives 15 * (n + 1) minutes. Example: "1h 30min" is position 5 and gives 90.
// An unlisted string leaves the default 5.
switch (BA.switchObjectToInt(_itm[(int) (1)],"15min","30min","45min","1h","1h 15min","1h 30min","1h 45min","2h","2h 15min","2h 30min","2h 45min","3h","3h 15min","3h 30min","3h 45min","4h","4h 15min")) {
case 0: {
_ind1 = (int) (15);
 break; }
case 1: {
_ind1 = (int) (30);
 break; }
case 2: {
_ind1 = (int) (45);
 break; }
case 3: {
_ind1 = (int) (60);
 break; }
case 4: {
_ind1 = (int) (75);
 break; }
case 5: {
_ind1 = (int) (90);
 break; }
case 6: {
_ind1 = (int) (105);
 break; }
case 7: {
_ind1 = (int) (120);
 break; }
case 8: {
_ind1 = (int) (135);
 break; }
case 9: {
_ind1 = (int) (150);
 break; }
case 10: {
_ind1 = (int) (165);
 break; }
case 11: {
_ind1 = (int) (180);
 break; }
case 12: {
_ind1 = (int) (195);
 break; }
case 13: {
_ind1 = (int) (210);
 break; }
case 14: {
_ind1 = (int) (225);
 break; }
case 15: {
_ind1 = (int) (240);
 break; }
case 16: {
_ind1 = (int) (255);
 break; }
}
;
// The command is built only after both values have been set.
_impman();
 };
return "";
}
}
