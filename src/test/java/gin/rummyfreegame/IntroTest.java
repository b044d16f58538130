/*
 * Robolectric tests of the intro screen's buttons: the more-games grid, how to play, options,
 * stats and exit. Each test starts from a fresh launch() and drives views with performClick,
 * except the grid test, which sends real touch events through the window so that hit-testing picks
 * the view. Modal boxes are answered by queuing answerDialog before the action that opens them.
 */
package gin.rummyfreegame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.streams.File;
import org.junit.Test;

public class IntroTest extends GameTestBase {
    @Test
    public void moreGamesSlideInAndATileTouchedOverAnIntroButtonOpensItsLink() {
        main activity = launch();
        activity._more_games_btn.getObject().performClick();
        assertEquals(0, activity._more_games.getLeft());
        // a finger on the grid where New Game lies beneath, touching the screen through the window
        int[] at = new int[2];
        // The touch point is the centre of New Game in window coordinates; the array is reused
        // below for each tile's position.
        activity._new_game1.getObject().getLocationInWindow(at);
        float x = at[0] + activity._new_game1.getWidth() / 2f, y = at[1] + activity._new_game1.getHeight() / 2f;
        View tile = null;
        ViewGroup grid = activity._more_games.getObject();
        // The last grid child whose window rectangle holds the point is the tile expected to get
        // the tap; if none does, tile stays null and the later getTag call throws.
        for (int i = 0; i < grid.getChildCount(); i++) {
            View c = grid.getChildAt(i);
            c.getLocationInWindow(at);
            if (x >= at[0] && x < at[0] + c.getWidth() && y >= at[1] && y < at[1] + c.getHeight()) tile = c;
        }
        // The events go to the decor view so the view tree decides who gets the touch, showing
        // that the grid above takes it and New Game beneath does not.
        View window = activity.getWindow().getDecorView();
        long t = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Down at t and up 50 ms later at the same point form a tap.
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Idling the main looper runs posted work, so the started intent is recorded before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        // The tapped tile's tag is the link text the VIEW intent carries as its data.
        assertEquals(tile.getTag(), opened.getData().toString());
        assertEquals("Intro", main._current_view); // no game started beneath the grid
        activity._more_games_close.getObject().performClick();
        // Closing moves the grid back off-screen, its left edge at the activity's width.
        assertEquals(activity._activity.getWidth(), activity._more_games.getLeft());
    }

    @Test
    public void howToPlayShowsTheRulesAndATapClosesThem() {
        main activity = launch();
        activity._how.getObject().performClick();
        assertTrue(activity._how_to.getObject().isShown());
        activity._how_to.getObject().performClick();
        assertFalse(activity._how_to.getObject().isShown());
    }

    @Test
    public void anOptionChangesTheGameAndIsSaved() throws Exception {
        main activity = launch();
        activity._opts.getObject().performClick();
        assertTrue(activity._win.getObject().isShown());
        activity._radio[5].getObject().performClick(); // Quick Game(30)
        assertEquals(30, main._xyscore);
        assertFalse(activity._radio[4].getObject().isChecked());
        // The choice is saved to Stats5.txt in the internal folder and compared as the text read
        // back.
        assertEquals("false", Common.File.ReadMap(File.getDirInternal(), "Stats5.txt").Get("Game_Type"));
        ((ViewGroup) activity._win.getObject()).getChildAt(5).performClick(); // OK
        assertFalse(activity._win.getObject().isShown());
    }

    @Test
    public void statsShowsWinsGamesAndWinRate() throws Exception {
        main activity = launch();
        // Argument 3 counts a game the person won and 1 a game lost, so 1 win in 4 games gives 1/4
        // = 25%.
        main._win_cnt(3);
        main._win_cnt(1);
        main._win_cnt(1);
        main._win_cnt(1);
        // Queued before the click, since the click does not return until its modal stats box is
        // answered.
        answerDialog(DialogInterface.BUTTON_POSITIVE);
        activity._stats1.getObject().performClick();
        assertEquals("Wins 1\nGames 4\nWin Rate 25%\n", lastDialogMessage());
    }

    @Test
    public void exitFinishesTheActivity() {
        main activity = launch();
        activity._exit11.getObject().performClick();
        assertTrue(activity.isFinishing());
    }
}
