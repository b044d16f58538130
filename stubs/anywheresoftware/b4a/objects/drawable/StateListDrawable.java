// Replacement for B4A's StateListDrawable wrapper, written for this project.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.drawable.Drawable;

public class StateListDrawable {
    private android.graphics.drawable.StateListDrawable d;

    public void Initialize() { d = new android.graphics.drawable.StateListDrawable(); }
    public void AddState2(int[] state, Drawable drawable) { d.addState(state, drawable); }
    public android.graphics.drawable.StateListDrawable getObject() { return d; }
}
