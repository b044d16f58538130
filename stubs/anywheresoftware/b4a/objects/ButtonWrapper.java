// Replacement for B4A's ButtonWrapper, written for this project: wraps a Button.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.widget.Button;

public class ButtonWrapper extends TextViewWrapper<Button> {
    @Override protected Button create(Context c) { return new Button(c); }
}
