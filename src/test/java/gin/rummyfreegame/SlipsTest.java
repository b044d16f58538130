package gin.rummyfreegame;

import static org.junit.Assert.assertEquals;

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
}
