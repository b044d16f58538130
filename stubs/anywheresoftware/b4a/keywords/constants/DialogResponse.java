// Replacement for B4A's DialogResponse constants, written for this project (AlertDialog's button ids).
package anywheresoftware.b4a.keywords.constants;

public class DialogResponse {
    public static final int POSITIVE = -1, NEGATIVE = -2, CANCEL = -3;
}
