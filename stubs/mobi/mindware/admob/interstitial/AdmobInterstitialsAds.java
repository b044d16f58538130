// Replacement for the B4A interstitial ads library, written for this project: a plain stand-in,
// never ready, nothing shown.
package mobi.mindware.admob.interstitial;

import anywheresoftware.b4a.BA;

public class AdmobInterstitialsAds {
    public int Status = 0;

    public void Show(BA ba) {}
}
