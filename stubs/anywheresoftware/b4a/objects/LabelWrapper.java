// Replacement for B4A's LabelWrapper, written for this project: wraps a TextView.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.widget.TextView;

public class LabelWrapper extends TextViewWrapper<TextView> {
    @Override protected TextView create(Context c) { return new TextView(c); }
}
