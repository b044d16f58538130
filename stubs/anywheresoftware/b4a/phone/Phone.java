// Replacement for B4A's Phone, written for this project: only the manufacturer.
package anywheresoftware.b4a.phone;

public class Phone {
    public static String getManufacturer() { return android.os.Build.MANUFACTURER; }
}
