/*
 * Launch tests: the intro the activity shows on start, saved as a screenshot, and options read
 * back from Stats5.txt before launch.
 */
package gin.rummyfreegame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/**
 * Native graphics make root.draw paint real pixels into the bitmap instead of a blank one.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchTest extends GameTestBase {
    @Test
    public void launchShowsTheIntroWithItsButtons() throws Exception {
        main activity = launch();
        assertEquals("Intro", main._current_view);
        assertTrue(activity._intro.getObject().isShown());
        assertEquals("New Game", activity._new_game1.getText());
        assertEquals("Exit", activity._exit11.getText());
        // the README's start command: a screenshot of what the launch shows
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        // The path is relative to the working directory the tests run in.
        try (FileOutputStream out = new FileOutputStream("target/screenshot.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void savedOptionsAreRestoredAtLaunch() throws Exception {
        // These keys and values are what the launch reads from Stats5.txt to set speed, target
        // score, sound and radio buttons.
        Map saved = new Map();
        saved.Initialize();
        saved.Put("Deuces", false);
        saved.Put("Animation", "Slow");
        saved.Put("Sound", false);
        saved.Put("Game_Type", false);
        saved.Put("Mates_Prompt", true);
        saved.Put("Games", 0);
        saved.Put("Wins", 0);
        new main(); // File needs the app context, which BA records
        File.WriteMap(org.robolectric.RuntimeEnvironment.getApplication().getFilesDir().getPath(), "Stats5.txt", saved);
        main activity = launch();
        // "Slow" animation gives speed 12, and Game_Type false gives the 30-point quick game,
        // checking radios 1 and 5.
        assertEquals(12, main._speed);
        assertEquals(30, main._xyscore);
        assertEquals(false, main._xsound);
        assertTrue(activity._radio[1].getObject().isChecked());
        assertTrue(activity._radio[5].getObject().isChecked());
    }
}
