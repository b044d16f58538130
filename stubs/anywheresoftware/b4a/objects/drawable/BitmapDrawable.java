// Replacement for B4A's BitmapDrawable wrapper, written for this project.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;
import anywheresoftware.b4a.BA;

public class BitmapDrawable {
    private android.graphics.drawable.BitmapDrawable d;

    public void Initialize(Bitmap b) { d = new android.graphics.drawable.BitmapDrawable(BA.applicationContext.getResources(), b); }
    public android.graphics.drawable.BitmapDrawable getObject() { return d; }
}
