// Replacement for the B4A TastyToast library, written for this project: plain short Android toasts.
package tastytoastwrapper;

import android.widget.Toast;
import anywheresoftware.b4a.BA;

public class tastytoastWrapper {
    public void showInfoToast(String s) { Toast.makeText(BA.applicationContext, s, Toast.LENGTH_SHORT).show(); }
    public void showWarningToast(String s) { showInfoToast(s); }
}
