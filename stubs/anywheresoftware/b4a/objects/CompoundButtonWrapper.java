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
            view.setOnCheckedChangeListener((b, checked) -> {
                // radio buttons that share a parent are one group: checking one unchecks the others
                android.view.ViewGroup p = (android.view.ViewGroup) b.getParent();
                for (int i = 0; checked && p != null && i < p.getChildCount(); i++)
                    if (p.getChildAt(i) != b && p.getChildAt(i) instanceof RadioButton)
                        ((RadioButton) p.getChildAt(i)).setChecked(false);
                if (!eventName.isEmpty()) ba.raiseEvent(b, eventName + "_checkedchange", checked);
            });
        }

        public void setChecked(boolean c) { view.setChecked(c); }
    }
}
