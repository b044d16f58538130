package gin.rummyfreegame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/** The person ends a hand with the Knock / Gin button that _knock_cnt(3) shows. */
public class KnockTest extends GameTestBase {
    private static main newGame() {
        main a = launch();
        main._score_list[0].Clear(); // process-wide lists, kept from an earlier test
        main._score_list[1].Clear();
        a._new_game1.getObject().performClick();
        return a;
    }

    /** Gives both sides a hand (card codes), as a deal leaves them, and lets _knock_cnt(3) offer the button. */
    private static void hands(main a, String mine, String comp) throws Exception {
        String[] m = mine.split(" "), c = comp.split(" ");
        // no melds yet: the computer may have melded (in _mates_panel_list 0 to 2) on its first move
        for (int i = 0; i <= 5; i++) main._mates_panel_list[i].Clear();
        for (int i = 0; i <= 3; i++) main._p[i].Clear();
        for (int i = 0; i <= 10; i++) {
            a._player[3][i].setTag(i < m.length ? m[i] + ".png" : "nothing");
            a._player[1][i].setTag(i < c.length ? c[i] + ".png" : "nothing");
        }
        main._sort_hand(1);
        main._sort_hand(3);
        main._knock_cnt(3);
    }

    /** Presses the button, answers "End of Hand" and returns its message. */
    private static String press(main a) {
        answerDialog(DialogInterface.BUTTON_POSITIVE);
        a._gin_btn.getObject().performClick();
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    @Test
    public void knockScoresTheDifferenceAfterLayoffsAndAnUndercutGoesToTheComputer() throws Exception {
        main a = newGame();
        // my deadwood 3 after discarding KD; the computer lays 2D off on my 2s: 8 + 10 + 10 = 28
        hands(a, "2S 2H 2C 5S 5H 5C 9S 9H 9C 3D KD", "6S 6H 6C JS JH JC 2D 8D QH KS");
        assertEquals("Knock", a._gin_btn.getText());
        assertEquals("Knock\n28 - 3 = 25", press(a));
        assertEquals(25, main._score[1]);
        assertEquals("ME: 25", a._score_lbl[1].getText());
        assertEquals("COMP: 0", a._score_lbl[0].getText());
        // the next hand is dealt: ten fresh cards for me
        assertEquals(10, hand(a, 3).size());
        // my deadwood 8 against the computer's 3: undercut, 25 + 5 to the computer
        hands(a, "2S 2H 2C 5S 5H 5C 9S 9H 9C 8D KD", "6S 6H 6C JS JH JC QS QH QC 3D");
        assertEquals("UnderCut\n8 - 3 + 25 = 30", press(a));
        assertEquals(30, main._score[0]);
        assertEquals(25, main._score[1]);
        assertEquals("COMP: 30", a._score_lbl[0].getText());
        assertEquals("[25, 0]", main._score_list[1].getObject().toString());
        assertEquals("[0, 30]", main._score_list[0].getObject().toString());
    }

    @Test
    public void ginAtTheTargetBringsTheResultScreen() throws Exception {
        main a = newGame();
        main._score[1] = 50;
        // one unmatched card, KD, discarded: 25 + the computer's 4 + 8 + 10 + 10
        hands(a, "2S 2H 2C 2D 5S 5H 5C 9S 9H 9C KD", "6S 6H 6C JS JH JC 4D 8D QH KS");
        assertEquals("Gin", a._gin_btn.getText());
        assertEquals("Gin\n25 + 32 = 57", press(a));
        assertEquals(107, main._score[1]);
        assertEquals("KD.png", a._mid.getTag());
        assertTrue(a._drop_screen.getObject().isShown());
        assertEquals("YOU WIN!", a._drop_lbl.getText());
        assertEquals("107", a._lblh[1].getText());
    }
}
