package gin.rummyfreegame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class SlipsTest extends GameTestBase {
    private static void computerHand(main activity, String... cards) {
        for (int i = 0; i <= 10; i++) {
            activity._player[1][i].setTag(i < cards.length ? cards[i] + ".png" : "nothing");
        }
        for (int i = 0; i <= 5; i++) {
            main._mates_panel_list[i].Clear();
        }
    }

    @Test
    public void aRunTheComputerHoldsIsNotDeadwood() throws Exception {
        main activity = launch();
        // sets first (set of 4s, run 9D-JD), then runs first (run 9D-JD only)
        computerHand(activity, "2H", "3H", "4H", "4S", "4C", "9D", "TD", "JD", "KS", "7C");
        main._show_player_cards(1);
        assertEquals(2 + 3 + 10 + 7, main._knock_check_amount(1));
        computerHand(activity, "9D", "TD", "JD", "2H", "KS", "7C");
        main._show_player_cards(1);
        assertEquals(2 + 10 + 7, main._knock_check_amount(1));
    }

    @Test
    public void deadCardCheckCountsEachMeldCard() throws Exception {
        launch();
        main._save_card = "";
        main._all_cards.Clear();
        main._all_cards.Add("4H.png"); // gone below 5H-6H
        main._all_cards.Add("TH.png");
        for (int i = 0; i <= 5; i++) {
            main._mates_panel_list[i].Clear();
        }
        for (String card : new String[] {"7H.png", "8H.png", "9H.png"}) {
            main._mates_panel_list[0].Add(card); // 7H, above 5H-6H, is in a meld
        }
        assertTrue(main._dead_card_check("5H.png", "6H.png", "Run"));
    }

    @Test
    public void theComputerDoesNotDiscardTheBoardCardItTook() throws Exception {
        main activity = launch();
        main._deals = "YOU"; // the deal asks the person about its up card; the box stays open
        main._newgame1_click();
        for (int site = 0; site < 2; site++) { // _first_pull, then _default2_click after "no"
            // 5H pairs with 5C; 5H-6H is dead, 4H and 7H being gone
            computerHand(activity, "5C", "6H", "KS", "JD", "9C", "2S", "8D", "QC", "3D", "TS");
            main._all_cards.Clear();
            main._all_cards.Add("4H.png");
            main._all_cards.Add("7H.png");
            main._save_card = "";
            main._endofgame = false;
            if (site == 0) {
                activity._card_hand.Add("5H.png");
                main._first_pull(1);
            } else {
                main._all_cards.Add("5H.png");
                activity._mid.setTag("5H.png");
                activity._mymsgbox._buttonselected = "no";
                main._default2_click();
            }
            assertNotEquals("site " + site, "5H.png", activity._mid.getTag());
        }
    }
}
