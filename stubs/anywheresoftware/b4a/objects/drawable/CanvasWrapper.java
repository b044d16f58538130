// Replacement for B4A's CanvasWrapper, written for this project: only its BitmapWrapper, which
// decodes a bitmap from the assets or a file.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import anywheresoftware.b4a.objects.streams.File;
import java.io.IOException;
import java.io.InputStream;

public class CanvasWrapper {
    public static class BitmapWrapper {
        private Bitmap bitmap;

        public void Initialize(String dir, String file) throws IOException {
            try (InputStream in = File.open(dir, file)) {
                bitmap = BitmapFactory.decodeStream(in);
            }
        }

        public Bitmap getObject() { return bitmap; }
    }
}
