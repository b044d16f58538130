/*
 * Drives the end-of-game result screen under Robolectric. A helper starts a game, replaces the
 * per-round score lists and totals, flags the game as over and cycles pause/resume. The tests then
 * read the result labels, the rounds table, the saved stats and the Close control.
 */
package gin.rummyfreegame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import anywheresoftware.b4a.objects.streams.File;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class ResultScreenTest extends GameTestBase {
    /** Three rounds played (computer, person), the game ended with these totals, and the app resumed. */
    private static main resumeAtTheEnd(int computer, int person) {
        ActivityController<main> controller = Robolectric.buildActivity(main.class).setup();
        main activity = controller.get();
        activity._new_game1.getObject().performClick();
        // Cleared after the click so that only the three rounds below are in the lists, whatever
        // the new game put there.
        main._score_list[0].Clear();
        main._score_list[1].Clear();
        // Each pair is (computer, person), so the person wins rounds one and three and the
        // computer wins round two, and the table gets one row per pair.
        int[][] rounds = {{0, 40}, {25, 0}, {0, 60}};
        for (int[] round : rounds) {
            main._score_list[0].Add(round[0]);
            main._score_list[1].Add(round[1]);
        }
        main._score[0] = computer;
        main._score[1] = person;
        // The end flag must be set before the pause/resume cycle, since the tests expect the
        // resume to bring up the result screen.
        main._endofgame = true;
        controller.pause().resume();
        return activity;
    }

    @Test
    public void aTotalAtTheTargetShowsTheRoundsAndTheWinnerThenCloseReturnsToTheIntro() throws Exception {
        main activity = resumeAtTheEnd(25, 100);
        assertTrue(activity._drop_screen.getObject().isShown());
        assertEquals(3, activity._table1._rows.getChildCount());
        assertEquals("YOU WIN!", activity._drop_lbl.getText());
        assertEquals("250", activity._lblh4[1].getText()); // 2 rounds won: 50 + 100 + 100
        // The win is also stored in the Stats5.txt map in internal storage, so Wins reads 1 after
        // this one won game.
        assertEquals("1", File.ReadMap(File.getDirInternal(), "Stats5.txt").Get("Wins"));
        ViewGroup screen = activity._drop_screen.getObject();
        // Close is found as the screen's last child, so adding a child after it would change what
        // this clicks.
        screen.getChildAt(screen.getChildCount() - 1).performClick(); // Close
        assertFalse(activity._drop_screen.getObject().isShown());
        assertEquals("Intro", main._current_view);
        // Closing empties the rounds table, so a later result screen does not start with these
        // rows.
        assertEquals(0, activity._table1._rows.getChildCount());
    }

    @Test
    public void aLossGivesTheGameBonusToTheComputersColumn() {
        main activity = resumeAtTheEnd(100, 25);
        assertEquals("YOU LOSE!", activity._drop_lbl.getText());
        // Index 1 is the person's column and index 2 the computer's, as the totals checked with
        // lblh4 in both tests show.
        assertEquals("0", activity._lblh3[1].getText());
        assertEquals("100", activity._lblh3[2].getText());
        assertEquals("225", activity._lblh4[2].getText()); // 1 round won: 25 + 100 + 100
    }
}
