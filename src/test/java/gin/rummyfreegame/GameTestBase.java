package gin.rummyfreegame;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import anywheresoftware.b4a.objects.PanelWrapper;
import java.util.ArrayList;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** Launches main as the launcher would, and answers its modal message boxes. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestBase {
    protected static main launch() {
        return Robolectric.buildActivity(main.class).setup().get();
    }

    /** Clicks button `which` (DialogInterface.BUTTON_…) of the next modal box that shows. */
    protected static void answerDialog(int which) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                Dialog dialog = ShadowDialog.getLatestDialog();
                if (dialog instanceof AlertDialog && dialog.isShowing()) {
                    ((AlertDialog) dialog).getButton(which).performClick();
                } else {
                    handler.postDelayed(this, 10);
                }
            }
        });
    }

    /** The text of the last modal box shown. */
    protected static String lastDialogMessage() {
        return String.valueOf(org.robolectric.Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }

    /** The cards in a player's hand slots (row 1 the computer, 3 the person). */
    protected static ArrayList<String> hand(main activity, int row) {
        ArrayList<String> cards = new ArrayList<>();
        for (PanelWrapper slot : activity._player[row]) {
            if (!"nothing".equals(slot.getTag())) cards.add((String) slot.getTag());
        }
        return cards;
    }
}
