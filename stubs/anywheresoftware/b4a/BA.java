// Replacement for B4A's BA, written for this project: raises events on subs by name (reflection)
// and holds the static converters the generated code calls.
package anywheresoftware.b4a;

import android.app.Activity;
import android.content.Context;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class BA {
    public static Context applicationContext;
    public static Exception lastException;
    public final Context context;
    public final Object target;
    public Object sender;

    public BA(Context context, Object target) {
        this.context = context;
        this.target = target;
        applicationContext = context.getApplicationContext();
    }

    public Activity activity() { return (Activity) context; }

    public Object raiseEvent(Object sender, String sub, Object... params) {
        Class<?> c = target instanceof Class ? (Class<?>) target : target.getClass();
        String name = "_" + sub.toLowerCase();
        for (Method m : c.getDeclaredMethods()) {
            if (!m.getName().equals(name) || m.getParameterCount() != params.length) continue;
            Object old = this.sender;
            this.sender = sender;
            try {
                m.setAccessible(true);
                return m.invoke(target instanceof Class ? null : target, params);
            } catch (InvocationTargetException e) {
                Throwable t = e.getCause();
                throw t instanceof RuntimeException ? (RuntimeException) t : new RuntimeException(t);
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            } finally {
                this.sender = old;
            }
        }
        return null;
    }

    public void setLastException(Exception e) { lastException = e; }

    public static String NumberToString(int n) { return String.valueOf(n); }

    public static boolean ObjectToBoolean(Object o) {
        return o instanceof Boolean ? (Boolean) o : Boolean.parseBoolean(String.valueOf(o));
    }

    public static char ObjectToChar(Object o) {
        return o instanceof Character ? (Character) o : String.valueOf(o).charAt(0);
    }

    public static CharSequence ObjectToCharSequence(Object o) {
        return o instanceof CharSequence ? (CharSequence) o : String.valueOf(o);
    }

    public static double ObjectToNumber(Object o) {
        return o instanceof Number ? ((Number) o).doubleValue() : Double.parseDouble(String.valueOf(o).trim());
    }

    public static String ObjectToString(Object o) { return String.valueOf(o); }

    /**
     * Values are matched with equals only, so an Integer 1 does not match a Double 1.0 here; B4A
     * compares numbers by their double value.
     */
    public static int switchObjectToInt(Object o, Object... values) {
        for (int i = 0; i < values.length; i++) if (values[i].equals(o)) return i;
        return -1;
    }
}
