// Replacement for B4A's Common keywords, written for this project: static helpers, a modal
// message box and DoEvents that run the current looper's due messages.
package anywheresoftware.b4a.keywords;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.os.SystemClock;
import android.util.Log;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import java.lang.reflect.Method;
import java.util.Random;

public class Common {
    public static final boolean True = true, False = false;
    public static final String CRLF = "\n";
    public static Colors Colors;
    public static File File;
    public static Gravity Gravity;
    public static TypefaceWrapper Typeface;
    public static DateTime DateTime;
    private static final Random random = new Random();
    private static Method next;

    public static int DipToCurrent(int v) {
        return Math.round(v * BA.applicationContext.getResources().getDisplayMetrics().density);
    }

    public static int PerXToCurrent(float pct, BA ba) {
        return (int) (pct / 100 * ba.context.getResources().getDisplayMetrics().widthPixels);
    }

    public static int PerYToCurrent(float pct, BA ba) {
        return (int) (pct / 100 * ba.context.getResources().getDisplayMetrics().heightPixels);
    }

    public static int Rnd(int min, int max) { return min + random.nextInt(max - min); }

    public static void Log(String s) { Log.i("B4A", s); }

    /**
     * The color argument is ignored here, unlike B4A's LogColor, which shows the message in that
     * color in the IDE log.
     */
    public static void LogColor(String s, int color) { Log.i("B4A", s); }

    public static Object Sender(BA ba) { return ba.sender; }

    public static Object LastException(BA ba) { return BA.lastException; }

    public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String file) throws java.io.IOException {
        CanvasWrapper.BitmapWrapper b = new CanvasWrapper.BitmapWrapper();
        b.Initialize(dir, file);
        return b;
    }

    /** Runs the next due message of this thread's looper; false when none is due. */
    private static boolean runOne() {
        MessageQueue q = Looper.myQueue();
        if (q.isIdle()) return false;
        try {
            if (next == null) {
                next = MessageQueue.class.getDeclaredMethod("next");
                next.setAccessible(true);
            }
            Message m = (Message) next.invoke(q);
            m.getTarget().dispatchMessage(m);
            return true;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    public static void DoEvents() {
        for (int i = 0; i < 1000 && runOne(); i++) ;
    }

    public static void Msgbox(CharSequence msg, CharSequence title, BA ba) {
        Msgbox2(msg, title, "OK", "", "", null, ba);
    }

    public static int Msgbox2(CharSequence msg, CharSequence title, String positive, String cancel,
            String negative, Bitmap icon, BA ba) {
        int[] res = {0};
        AlertDialog.Builder b = new AlertDialog.Builder(ba.context).setMessage(msg).setTitle(title)
                .setOnCancelListener(d -> res[0] = DialogResponse.CANCEL);
        if (!positive.isEmpty()) b.setPositiveButton(positive, (d, w) -> res[0] = w);
        if (!cancel.isEmpty()) b.setNeutralButton(cancel, (d, w) -> res[0] = w);
        if (!negative.isEmpty()) b.setNegativeButton(negative, (d, w) -> res[0] = w);
        if (icon != null) b.setIcon(new android.graphics.drawable.BitmapDrawable(ba.context.getResources(), icon));
        AlertDialog d = b.create();
        d.setCanceledOnTouchOutside(false);
        d.show();
        // Unlike B4A's modal Msgbox2, which waits until a button is chosen, this stub gives up
        // after 3000 idle sleeps of 10 ms, about 30 seconds, and returns CANCEL.
        for (int i = 0; res[0] == 0 && i < 3000; ) if (!runOne()) { SystemClock.sleep(10); i++; }
        if (res[0] != 0) return res[0];
        d.dismiss();
        return DialogResponse.CANCEL;
    }
}
