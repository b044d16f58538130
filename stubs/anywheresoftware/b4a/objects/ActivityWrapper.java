// Replacement for B4A's ActivityWrapper, written for this project: a BALayout set as the
// activity's content view; its size is the display's.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.View;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ActivityWrapper {
    private BALayout layout;
    private Activity activity;

    public void Initialize(BA ba, String eventName) {
        activity = (Activity) ba.context;
        layout = new BALayout(activity);
        activity.setContentView(layout);
    }

    public BALayout getObject() { return layout; }

    public void AddView(View v, int left, int top, int width, int height) {
        layout.addView(v, new BALayout.LayoutParams(left, top, width, height));
    }

    private DisplayMetrics dm() { return activity.getResources().getDisplayMetrics(); }

    public int getWidth() { return dm().widthPixels; }
    public int getHeight() { return dm().heightPixels; }
    public int getLeft() { return 0; }
    public void Finish() { activity.finish(); }
}
