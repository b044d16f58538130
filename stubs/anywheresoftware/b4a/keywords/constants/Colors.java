// Replacement for B4A's Colors constants, written for this project.
package anywheresoftware.b4a.keywords.constants;

import android.graphics.Color;

public class Colors {
    public static final int Black = Color.BLACK, Blue = Color.BLUE, Cyan = Color.CYAN, DarkGray = Color.DKGRAY,
            Gray = Color.GRAY, Green = Color.GREEN, LightGray = Color.LTGRAY, Magenta = Color.MAGENTA,
            Red = Color.RED, Transparent = Color.TRANSPARENT, White = Color.WHITE, Yellow = Color.YELLOW;

    /**
     * Only ARGB is given here; B4A's Colors also has RGB.
     */
    public static int ARGB(int a, int r, int g, int b) { return Color.argb(a, r, g, b); }

}
