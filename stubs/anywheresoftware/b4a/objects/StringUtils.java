// Replacement for B4A's StringUtils, written for this project: measures the height of text wrapped
// at the view's width less its left and right padding.
// The height is capped at 1.5 x text size per line, so text-fitting loops also end where the font
// metrics ignore the text size (Robolectric's legacy graphics).
package anywheresoftware.b4a.objects;

import android.text.StaticLayout;
import android.view.ViewGroup;
import android.widget.TextView;
import anywheresoftware.b4a.BALayout;

public class StringUtils {
    public int MeasureMultilineTextHeight(TextView tv, CharSequence text) {
        ViewGroup.LayoutParams p = tv.getLayoutParams();
        int w = p instanceof BALayout.LayoutParams ? p.width : tv.getWidth();
        StaticLayout l = StaticLayout.Builder.obtain(text, 0, text.length(), tv.getPaint(),
                Math.max(0, w - tv.getPaddingLeft() - tv.getPaddingRight())).build();
        return Math.min(l.getHeight(), (int) (l.getLineCount() * tv.getPaint().getTextSize() * 1.5f));
    }
}
