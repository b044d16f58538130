// Replacement for B4A's AdViewWrapper, written for this project: a plain stand-in, no ad is ever shown.
package anywheresoftware.b4a.admobwrapper;

public class AdViewWrapper {
    public boolean IsInitialized() { return false; }
    public void Pause() {}
    public void Resume() {}
    public void LoadAd() {}
    public void BringToFront() {}
    public void setVisible(boolean v) {}
}
