// Replacement for B4A's B4AActivity, written for this project: an empty marker interface.
package anywheresoftware.b4a;

public interface B4AActivity {
}
