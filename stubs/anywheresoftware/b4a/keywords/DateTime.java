// Replacement for B4A's DateTime keyword, written for this project: only the current time.
package anywheresoftware.b4a.keywords;

public class DateTime {
    public static long getNow() { return System.currentTimeMillis(); }
}
