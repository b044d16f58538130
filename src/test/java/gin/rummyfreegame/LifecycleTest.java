/*
 * Back key and pause/resume handling during a game. The first test leaves a game through the quit
 * question and then the app from the intro; the second keeps the controller so it can pause and
 * resume while a message box is open.
 */
package gin.rummyfreegame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.KeyEvent;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class LifecycleTest extends GameTestBase {
    @Test
    public void backKeyInAGameAsksThenReturnsToTheIntroAndOnTheIntroLeavesTheApp() {
        main activity = launch();
        activity._new_game1.getObject().performClick();
        // The back key in a game opens a modal quit question; its Yes is queued here.
        answerDialog(DialogInterface.BUTTON_POSITIVE); // "Do you really want to quit the Game?"
        // onKeyDown returning true means the key was handled, and the game ends back on the intro.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals("Intro", main._current_view);
        assertTrue(main._endofgame);
        assertTrue(activity._new_game1.getObject().isEnabled());
        assertFalse(activity.isFinishing());
        // On the intro a full down/up back press goes through the normal dispatch and finishes the
        // activity.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void resumeClosesTheOpenBoxAndAsksThePersonAgain() {
        ActivityController<main> controller = Robolectric.buildActivity(main.class).setup();
        main activity = controller.get();
        main._deals = "YOU"; // the person is offered the first board card
        activity._new_game1.getObject().performClick();
        assertTrue(activity._mymsgbox._visible);
        // After resume the first box is hidden and the second box asks about the board card again.
        controller.pause().resume();
        assertFalse(activity._mymsgbox._visible);
        assertTrue(activity._mymsgbox2._visible);
        assertTrue(activity._mymsgbox2._message.getText().startsWith("Do you need the"));
    }
}
