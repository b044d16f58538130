// Replacement for B4A's ColorDrawable wrapper, written for this project: a GradientDrawable with
// a color, rounded corners and an optional border.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.drawable.GradientDrawable;

public class ColorDrawable {
    private GradientDrawable d;

    public void Initialize(int color, int cornerRadius) {
        d = new GradientDrawable();
        d.setColor(color);
        d.setCornerRadius(cornerRadius);
    }

    public void Initialize2(int color, int cornerRadius, int borderWidth, int borderColor) {
        Initialize(color, cornerRadius);
        d.setStroke(borderWidth, borderColor);
    }

    public GradientDrawable getObject() { return d; }
}
