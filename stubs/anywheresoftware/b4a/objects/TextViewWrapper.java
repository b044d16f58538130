// Replacement for B4A's text view wrapper, written for this project: text members shared by
// LabelWrapper, ButtonWrapper and RadioButtonWrapper. Text sizes are in sp.
package anywheresoftware.b4a.objects;

import android.graphics.Typeface;
import android.widget.TextView;

public abstract class TextViewWrapper<T extends TextView> extends ViewWrapper<T> {
    private float textSize = Float.NaN;

    public void setText(CharSequence s) { view.setText(s); }
    public String getText() { return view.getText().toString(); }
    public void setTextColor(int c) { view.setTextColor(c); }
    public void setGravity(int g) { view.setGravity(g); }
    public void setTypeface(Typeface t) { view.setTypeface(t); }

    public void setTextSize(float s) {
        textSize = s;
        view.setTextSize(s);
    }

    public float getTextSize() {
        return Float.isNaN(textSize) ? view.getTextSize() / view.getResources().getDisplayMetrics().scaledDensity : textSize;
    }
}
