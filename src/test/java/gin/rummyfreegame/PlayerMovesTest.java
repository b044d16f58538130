/*
 * Tests of the person's moves after taking the board card: tap selects a hand slot by its card
 * tag, and tapPanelAnswering clicks a panel with an answer queued for the refusal box it may open.
 * startWithHand overwrites the eleven hand slots after the take, so each test controls exactly
 * which cards are selected, melded or laid off.
 */
package gin.rummyfreegame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import org.junit.Test;

/** The person's moves on a hand the test deals: select, discard refusals, meld, lay off, take back. */
public class PlayerMovesTest extends GameTestBase {
    /**
     * Set by takeTheBoardCard; the helpers below all act on it.
     */
    private main activity;

    /** New game; the person answers Yes to the board card and so takes it. */
    private String takeTheBoardCard() {
        activity = launch();
        main._deals = "YOU";
        activity._new_game1.getObject().performClick();
        // Read before Yes, since taking the card leaves the board tagged "nothing".
        String board = String.valueOf(activity._mid.getTag());
        activity._mymsgbox._yesbuttonpanel.getObject().performClick();
        return board;
    }

    /** After taking the board card the person holds the given 11 cards. */
    private void startWithHand(String... cards) {
        takeTheBoardCard();
        // Needs eleven tags, one per slot 0 to 10, and replaces whatever the take left, the board
        // card included; each slot is made visible.
        for (int slot = 0; slot <= 10; slot++) {
            activity._player[3][slot].setTag(cards[slot]);
            activity._player[3][slot].setVisible(true);
        }
    }

    /**
     * Clicks the first slot holding the card, which selects or lowers it, and fails the test if no
     * slot holds it.
     */
    private void tap(String card) {
        for (int slot = 0; slot <= 10; slot++) {
            if (card.equals(activity._player[3][slot].getTag())) {
                activity._player[3][slot].getObject().performClick();
                return;
            }
        }
        throw new AssertionError(card + " is not in the hand");
    }

    /**
     * Only for moves that open a modal refusal box; a click that opens none would leave the queued
     * answer polling.
     */
    private void tapPanelAnswering(View panel) {
        answerDialog(DialogInterface.BUTTON_POSITIVE);
        panel.performClick();
    }

    @Test
    public void takingTheBoardCardAndTheDiscardRefusals() {
        String board = takeTheBoardCard();
        assertTrue(hand(activity, 3).contains(board));
        assertEquals("nothing", activity._mid.getTag());
        tap(board);
        assertEquals(View.VISIBLE, activity._mid2.getObject().getVisibility());
        tapPanelAnswering(activity._mid2.getObject());
        assertEquals("You can't discard a card you've just picked up from the discard pile.", lastDialogMessage());
        assertTrue(hand(activity, 3).contains(board));
        // Some card other than the board card: slot 0 unless the board card lies there, then slot
        // 1.
        String other = String.valueOf(activity._player[3][board.equals(activity._player[3][0].getTag()) ? 1 : 0].getTag());
        tap(board);
        tap(other);
        tapPanelAnswering(activity._mid2.getObject());
        assertEquals("You selected more than one card to discard", lastDialogMessage());
        // After the refusal no card stays selected.
        assertEquals(0, main._p1_mate_select.getSize());
    }

    @Test
    public void aMeldIsLaidDownLaidOffAndTakenBackAndWrongMovesAreRefused() {
        // 5H 6H 7H form a heart run that 8H can later extend; KS and KD fit neither.
        startWithHand("5H.png", "6H.png", "7H.png", "KS.png", "KD.png", "2C.png", "9D.png", "QC.png", "3S.png", "8H.png", "4D.png");
        View panel = activity._mates_panel[3].getObject();
        tap("5H.png");
        tap("6H.png");
        // Two cards are too few for a meld.
        tapPanelAnswering(panel);
        assertEquals("You did not select 3 or more Cards", lastDialogMessage());
        tap("5H.png");
        tap("6H.png");
        tap("KS.png");
        // 5H 6H KS is neither a run nor a set, so nothing reaches the panel's list.
        tapPanelAnswering(panel);
        assertEquals("The Selected Cards are not a set!", lastDialogMessage());
        assertEquals(0, main._mates_panel_list[3].getSize());
        tap("5H.png");
        tap("6H.png");
        tap("7H.png");
        // A valid meld opens no box, so no answer is queued.
        panel.performClick();
        assertEquals(3, main._mates_panel_list[3].getSize());
        assertNotEquals("nothing", activity._mates_panel[3].getTag());
        assertTrue(!hand(activity, 3).contains("6H.png") && hand(activity, 3).contains("KS.png"));
        // lay off: a card that doesn't fit is refused, 8H extends the run
        tap("KD.png");
        tapPanelAnswering(panel);
        assertEquals("You can't hit with this card", lastDialogMessage());
        assertEquals(3, main._mates_panel_list[3].getSize());
        assertEquals(0, main._p1_mate_select.getSize()); // KD, lowered, is no longer selected
        tap("8H.png");
        panel.performClick();
        assertEquals(4, main._mates_panel_list[3].getSize());
        assertTrue(!hand(activity, 3).contains("8H.png"));
        tap("KS.png"); // a selection enables the meld panels again
        // A long click takes the meld back into the hand, emptying the panel's list and its tag.
        panel.performLongClick();
        assertEquals(0, main._mates_panel_list[3].getSize());
        assertEquals("nothing", activity._mates_panel[3].getTag());
        assertTrue(hand(activity, 3).contains("5H.png") && hand(activity, 3).contains("8H.png"));
    }
}
