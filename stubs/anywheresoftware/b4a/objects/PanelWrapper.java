// Replacement for B4A's PanelWrapper, written for this project: a BALayout holding absolutely
// placed child views.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import anywheresoftware.b4a.BALayout;

public class PanelWrapper extends ViewWrapper<ViewGroup> {
    @Override protected ViewGroup create(Context c) { return new BALayout(c); }

    public void AddView(View v, int left, int top, int width, int height) {
        view.addView(v, new BALayout.LayoutParams(left, top, width, height));
    }

    public void RemoveAllViews() { view.removeAllViews(); }

    public void SetBackgroundImage(Bitmap b) {
        view.setBackground(new android.graphics.drawable.BitmapDrawable(view.getResources(), b));
    }
}
