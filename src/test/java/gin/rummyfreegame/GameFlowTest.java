package gin.rummyfreegame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import java.util.ArrayList;
import org.junit.Test;

/** New Game's deal, a discard followed by the computer's turn, and the run search and sort. */
public class GameFlowTest extends GameTestBase {
    /** Launches and presses New Game with the person offered the board card first. */
    private static main deal() {
        main a = launch();
        main._deals = "YOU";
        a._new_game1.getObject().performClick();
        return a;
    }

    private static List list(String... cards) {
        List l = new List();
        l.Initialize();
        for (String c : cards) l.Add(c);
        return l;
    }

    /** Gives the computer the given cards ("KS" for "KS.png"), each swapped with where it lay. */
    private static void giveComputer(main a, String... cards) {
        for (int i = 0; i < cards.length; i++) {
            String card = cards[i] + ".png";
            Object old = a._player[1][i].getTag();
            for (PanelWrapper[] row : new PanelWrapper[][]{a._player[1], a._player[3]}) {
                for (PanelWrapper slot : row) if (card.equals(slot.getTag())) slot.setTag(old);
            }
            int d = a._card_hand.IndexOf(card);
            if (d >= 0) a._card_hand.getObject().set(d, old);
            if (card.equals(a._mid.getTag())) a._mid.setTag(old);
            a._player[1][i].setTag(card);
        }
    }

    @Test
    public void newGameDealsTenEachAndAsksAboutTheBoardCard() {
        main a = deal();
        assertEquals("Game", main._current_view);
        assertEquals(0, a._game_back.getLeft());
        assertFalse(a._new_game1.getObject().isEnabled());
        assertEquals(10, hand(a, 1).size());
        ArrayList<String> mine = hand(a, 3);
        assertEquals(10, mine.size());
        // the person's hand is sorted by rank, ace low
        for (int i = 1; i < mine.size(); i++) {
            assertTrue(mine.toString(), "A23456789TJQK".indexOf(mine.get(i - 1).charAt(0))
                    <= "A23456789TJQK".indexOf(mine.get(i).charAt(0)));
        }
        assertEquals(31, a._card_hand.getSize());
        assertTrue(a._mymsgbox._visible);
        assertTrue(a._mymsgbox._message.getText().matches("Do you need the .+ of .+ on the Board\\?"));
    }

    @Test
    public void aDiscardIsFollowedByTheComputersTurnAndTheTurnComesBack() {
        main a = deal();
        // no pair and no same-suit neighbours: the computer can neither meld nor knock this turn
        giveComputer(a, "KS", "QH", "JC", "TD", "9S", "8H", "7C", "6D", "5S", "4H");
        a._mymsgbox._yesbuttonpanel.getObject().performClick(); // take the board card
        ArrayList<String> mine = hand(a, 3);
        assertEquals(11, mine.size());
        String discard = mine.get(0).equals(main._save_card) ? mine.get(1) : mine.get(0);
        for (PanelWrapper slot : a._player[3]) if (discard.equals(slot.getTag())) slot.getObject().performClick();
        a._mid2.getObject().performClick();
        assertFalse(hand(a, 3).contains(discard));
        assertEquals(10, hand(a, 3).size());
        assertTrue(main._all_cards.IndexOf(discard) >= 0);
        // the computer took or drew, discarded onto the board, and the person is asked again
        String board = (String) a._mid.getTag();
        assertEquals(10, hand(a, 1).size());
        assertFalse(hand(a, 1).contains(board));
        assertTrue(main._all_cards.IndexOf(board) >= 0);
        assertEquals(3, main._turn);
        assertTrue(a._mymsgbox2._visible);
        assertTrue(a._mymsgbox2._message.getText().endsWith("on the Board?"));
    }

    @Test
    public void theComputerKnocksTheHandIsScoredAndTheNextHandIsDealt() {
        main a = deal();
        main._score_list[0].Clear(); // process-wide, kept from an earlier test
        main._score_list[1].Clear();
        // three sets and an ace: whatever it draws, the computer can knock
        giveComputer(a, "2S", "2H", "2C", "5S", "5H", "5C", "9S", "9H", "9C", "AD");
        a._mymsgbox._yesbuttonpanel.getObject().performClick();
        String discard = hand(a, 3).get(0).equals(main._save_card) ? hand(a, 3).get(1) : hand(a, 3).get(0);
        for (PanelWrapper slot : a._player[3]) if (discard.equals(slot.getTag())) slot.getObject().performClick();
        answerDialog(DialogInterface.BUTTON_POSITIVE); // "End of Hand"
        a._mid2.getObject().performClick();
        assertTrue(lastDialogMessage(), lastDialogMessage().matches("(?s).*(Knock|UnderCut|Gin).*"));
        assertEquals(1, main._score_list[0].getSize());
        assertEquals(1, main._score_list[1].getSize());
        assertTrue(main._score[0] + main._score[1] > 0);
        // the next hand: ten fresh cards for me (the computer, offered the board card first, may meld)
        assertEquals(10, hand(a, 3).size());
        assertEquals(31, a._card_hand.getSize());
    }

    @Test
    public void theComputersDrawAfterAPassedDefault3QuestionEndsTheGameOnTheResultScreen() throws Exception {
        main a = deal();
        main._score[0] = main._xyscore - 1; // any score of this hand ends the game
        main._score[1] = main._xyscore - 1;
        giveComputer(a, "2S", "2H", "2C", "5S", "5H", "5C", "9S", "9H", "9C", "AD");
        main._fullcustom_click3("Do you need the board card?", (String) a._mid.getTag()); // the computer passed it
        answerDialog(DialogInterface.BUTTON_POSITIVE); // "End of Hand"
        a._mymsgbox._nobuttonpanel.getObject().performClick();
        assertTrue(a._drop_screen.getObject().isShown());
        // no new hand: no question over the result screen
        assertTrue(main._endofgame);
        assertFalse(a._mymsgbox._visible);
        assertFalse(a._mymsgbox2._visible);
    }

    @Test
    public void aDeckThatRunsOutIsRedealt() throws Exception {
        main a = deal();
        giveComputer(a, "KS", "QH", "JC", "TD", "9S", "8H", "7C", "6D", "5S", "4H"); // too far from melds to knock
        a._mymsgbox._nobuttonpanel.getObject().performClick(); // computer's turn, then mine again
        while (a._card_hand.getSize() > 2) a._card_hand.RemoveAt(0);
        main._default_click(); // asks about the board card
        answerDialog(DialogInterface.BUTTON_POSITIVE); // "ALL CARDS HAVE BEEN PULLED FROM THE DECK"
        a._mymsgbox2._nobuttonpanel.getObject().performClick(); // draw
        assertEquals("ALL CARDS HAVE BEEN PULLED FROM THE DECK", lastDialogMessage());
        assertEquals(10, hand(a, 3).size());
        assertEquals(31, a._card_hand.getSize());
    }

    @Test
    public void runsAreFoundInOneSuitAndCardsSortByRank() throws Exception {
        launch();
        List cards = list("KS", "nothing", "4H", "AS", "2H", "TD", "3H", "9C", "5H", "4D");
        assertEquals("[nothing, AS, 2H, 3H, 4H, 4D, 5H, 9C, TD, KS]", String.valueOf(main._xsort_list(cards).getObject()));
        // a run of one suit, ascending, out of mixed cards; the list passed in stays as it was
        assertEquals("[2H, 3H, 4H, 5H]", String.valueOf(main._check_for_run2(cards).getObject()));
        assertEquals(10, cards.getSize());
        assertEquals("KS", cards.Get(0));
        assertEquals("[AC, 2C, 3C]", String.valueOf(main._check_for_run2(list("3C", "KC", "AC", "2C")).getObject()));
        // none: two neighbours then a gap, and no wrap past the king
        assertEquals(0, main._check_for_run2(list("4H", "5H", "7H", "QD", "KD", "AD", "nothing")).getSize());
    }
}
