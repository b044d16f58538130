package gin.rummyfreegame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.ViewGroup;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.streams.File;
import org.junit.Test;

public class IntroTest extends GameTestBase {
    @Test
    public void moreGamesSlideInAndATileOpensItsLink() {
        main activity = launch();
        activity._more_games_btn.getObject().performClick();
        assertEquals(0, activity._more_games.getLeft());
        ViewGroup tile = (ViewGroup) activity._more_games.getObject().getChildAt(3);
        tile.performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(tile.getTag(), opened.getData().toString());
        activity._more_games_close.getObject().performClick();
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
        assertEquals("false", Common.File.ReadMap(File.getDirInternal(), "Stats5.txt").Get("Game_Type"));
        ((ViewGroup) activity._win.getObject()).getChildAt(5).performClick(); // OK
        assertFalse(activity._win.getObject().isShown());
    }

    @Test
    public void statsShowsWinsGamesAndWinRate() throws Exception {
        main activity = launch();
        main._win_cnt(3);
        main._win_cnt(1);
        main._win_cnt(1);
        main._win_cnt(1);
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
