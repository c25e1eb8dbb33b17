// Stand-in for the BASIC-to-Android toolkit's runtime (not the toolkit's own code): the language's
// keywords that the app calls.
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.os.Process;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.util.Log;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class Common {
	public static final boolean False = false;
	public static final File File = new File();
	public static float Density = 1;

	public static double Floor(double d) {
		return Math.floor(d);
	}

	public static double Abs(double d) {
		return Math.abs(d);
	}

	public static double Power(double base, double exponent) {
		return Math.pow(base, exponent);
	}

	public static boolean Not(boolean b) {
		return !b;
	}

	public static void LogImpl(String logId, String message, int color) {
		Log.i("B4A", message);
	}

	/** Shows a message box with the message and the title. */
	public static void Msgbox(CharSequence message, CharSequence title, BA ba) {
		// This stub shows the dialog and returns at once, while the toolkit's Msgbox is modal and
		// returns only after the user closes it.
		Msgbox.show(new AlertDialog.Builder(ba.context).setTitle(title).setMessage(message)
				.setPositiveButton(android.R.string.ok, null).create());
	}

	/** Resumes the sub after the given milliseconds, on the main looper. */
	public static void Sleep(final BA ba, final BA.ResumableSub rsub, int milliseconds) {
		BA.handler.postDelayed(new Runnable() {
			public void run() {
				try {
					rsub.resume(ba, null);
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			}
		}, milliseconds);
	}

	/** Runs the messages of this thread's looper that are due; with none due, lets 10 ms pass. */
	public static void DoEvents() {
		boolean ran = false;
		for (Message m = nextDueMessage(); m != null; m = nextDueMessage()) {
			m.getTarget().dispatchMessage(m);
			ran = true;
		}
		if (!ran)
			SystemClock.sleep(10);
	}

	/** Takes the message that the looper would run next, if it is due (behind a barrier only asynchronous messages run). */
	private static Message nextDueMessage() {
		MessageQueue queue = Looper.myQueue();
		try {
			Field head = MessageQueue.class.getDeclaredField("mMessages");
			Field next = Message.class.getDeclaredField("next");
			head.setAccessible(true);
			next.setAccessible(true);
			synchronized (queue) {
				Message m = (Message) head.get(queue);
				if (m != null && m.getTarget() == null) {
					do
						m = (Message) next.get(m);
					while (m != null && !m.isAsynchronous());
				}
				if (m == null || m.getWhen() > SystemClock.uptimeMillis())
					return null;
			}
			Method take = MessageQueue.class.getDeclaredMethod("next");
			take.setAccessible(true);
			return (Message) take.invoke(queue);
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}

	/** Loads a bitmap from the folder, or from the app's assets when the folder is File.getDirAssets(). */
	public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String fileName) throws IOException {
		InputStream in = dir.equals(File.getDirAssets())
				? BA.applicationContext.getAssets().open(fileName)
				: new FileInputStream(new java.io.File(dir, fileName));
		try {
			CanvasWrapper.BitmapWrapper b = new CanvasWrapper.BitmapWrapper();
			b.setObject(BitmapFactory.decodeStream(in));
			return b;
		} finally {
			in.close();
		}
	}

	public static void StartActivity(BA ba, Object intent) {
		BA activityBA = ba.sharedProcessBA.activityBA == null ? null : ba.sharedProcessBA.activityBA.get();
		Context context = activityBA != null ? activityBA.context : ba.context;
		Intent i = (Intent) intent;
		if (!(context instanceof Activity))
			i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(i);
	}

	/** Ends the app's process. */
	public static void ExitApplication() {
		Process.killProcess(Process.myPid());
	}

	public static LayoutValues GetDeviceLayoutValues(BA ba) {
		DisplayMetrics dm = ba.context.getResources().getDisplayMetrics();
		LayoutValues lv = new LayoutValues();
		lv.Width = dm.widthPixels;
		lv.Height = dm.heightPixels;
		return lv;
	}
}
