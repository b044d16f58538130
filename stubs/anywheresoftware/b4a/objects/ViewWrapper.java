// Replacement for B4A's view wrapper base, written for this project: wraps one Android view, wires
// its events to subs and reads/writes its position through BALayout.LayoutParams.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public abstract class ViewWrapper<T extends View> {
    protected T view;

    protected abstract T create(Context context);

    public void Initialize(BA ba, String eventName) {
        view = create(ba.context);
        if (eventName.isEmpty()) return;
        view.setOnClickListener(v -> ba.raiseEvent(v, eventName + "_click"));
        view.setOnLongClickListener(v -> {
            ba.raiseEvent(v, eventName + "_longclick");
            return true;
        });
    }

    public T getObject() { return view; }

    public void setObject(T v) { view = v; }

    public boolean IsInitialized() { return view != null; }

    private BALayout.LayoutParams lp() {
        ViewGroup.LayoutParams p = view.getLayoutParams();
        if (p instanceof BALayout.LayoutParams) return (BALayout.LayoutParams) p;
        BALayout.LayoutParams n = new BALayout.LayoutParams(view.getLeft(), view.getTop(), view.getWidth(), view.getHeight());
        view.setLayoutParams(n);
        return n;
    }

    public int getLeft() { return lp().left; }
    public int getTop() { return lp().top; }
    public int getWidth() { return lp().width; }
    public int getHeight() { return lp().height; }
    public void setLeft(int v) { lp().left = v; view.requestLayout(); }
    public void setTop(int v) { lp().top = v; view.requestLayout(); }

    public void setVisible(boolean v) { view.setVisibility(v ? View.VISIBLE : View.GONE); }
    /**
     * The duration is ignored and the view shows or hides at once, unlike B4A, which fades it over
     * that many milliseconds.
     */
    public void SetVisibleAnimated(int ms, boolean v) { setVisible(v); }
    public void setEnabled(boolean v) { view.setEnabled(v); }
    public void setTag(Object o) { view.setTag(o); }
    public Object getTag() { return view.getTag(); }
    public void BringToFront() { view.bringToFront(); }

    public void SendToBack() {
        ViewGroup p = (ViewGroup) view.getParent();
        if (p == null) return;
        p.removeView(view);
        p.addView(view, 0);
    }

    public void setBackground(Drawable d) { view.setBackground(d); }
    public void setColor(int c) { view.setBackgroundColor(c); }
    public void Invalidate() { view.invalidate(); }

    public void RemoveView() {
        ViewGroup p = (ViewGroup) view.getParent();
        if (p != null) p.removeView(view);
    }
}
