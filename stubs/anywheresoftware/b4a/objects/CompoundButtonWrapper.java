// Replacement for B4A's CompoundButtonWrapper, written for this project: only the RadioButton
// wrapper, raising <event>_checkedchange(boolean) on a change.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.widget.RadioButton;
import anywheresoftware.b4a.BA;

public class CompoundButtonWrapper {
    public static class RadioButtonWrapper extends TextViewWrapper<RadioButton> {
        @Override protected RadioButton create(Context c) { return new RadioButton(c); }

        @Override public void Initialize(BA ba, String eventName) {
            super.Initialize(ba, eventName);
            if (!eventName.isEmpty())
                view.setOnCheckedChangeListener((b, checked) -> ba.raiseEvent(b, eventName + "_checkedchange", checked));
        }

        public void setChecked(boolean c) { view.setChecked(c); }
        public boolean getChecked() { return view.isChecked(); }
    }
}
