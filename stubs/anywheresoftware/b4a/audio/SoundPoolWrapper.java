// Replacement for B4A's SoundPoolWrapper, written for this project: a SoundPool loading sounds from
// the assets or a file; Play does nothing before Initialize.
package anywheresoftware.b4a.audio;

import android.media.SoundPool;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.streams.File;
import java.io.IOException;

public class SoundPoolWrapper {
    private SoundPool pool;

    public void Initialize(int maxStreams) { pool = new SoundPool.Builder().setMaxStreams(maxStreams).build(); }

    public int Load(String dir, String file) throws IOException {
        if (!dir.equals(File.getDirAssets())) return pool.load(new java.io.File(dir, file).getPath(), 1);
        try (android.content.res.AssetFileDescriptor fd = BA.applicationContext.getAssets().openFd(file)) {
            return pool.load(fd, 1);
        }
    }

    public int Play(int id, float left, float right, int priority, int loop, float rate) {
        return pool == null ? 0 : pool.play(id, left, right, priority, loop, rate);
    }
}
