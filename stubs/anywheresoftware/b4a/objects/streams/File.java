// Replacement for B4A's File, written for this project: assets and the app's files folder; maps
// are text files of key=value lines.
package anywheresoftware.b4a.objects.streams;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public class File {
    public static String getDirAssets() { return "AssetsDir"; }

    public static String getDirInternal() { return BA.applicationContext.getFilesDir().getPath(); }

    public static InputStream open(String dir, String file) throws IOException {
        return dir.equals(getDirAssets()) ? BA.applicationContext.getAssets().open(file)
                : new FileInputStream(new java.io.File(dir, file));
    }

    public static boolean Exists(String dir, String file) {
        if (!dir.equals(getDirAssets())) return new java.io.File(dir, file).exists();
        try (InputStream in = open(dir, file)) {
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public static String ReadString(String dir, String file) throws IOException {
        try (InputStream in = open(dir, file)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    public static void WriteString(String dir, String file, String text) throws IOException {
        Files.write(Paths.get(dir, file), text.getBytes(StandardCharsets.UTF_8));
    }

    public static Map ReadMap(String dir, String file) throws IOException {
        Map m = new Map();
        m.Initialize();
        // Unlike B4A, which parses properties format, each line splits at its first '=', with no
        // escapes or comment lines, and lines without a key are dropped.
        for (String line : ReadString(dir, file).split("\r?\n")) {
            int i = line.indexOf('=');
            if (i > 0) m.Put(line.substring(0, i), line.substring(i + 1));
        }
        return m;
    }

    public static void WriteMap(String dir, String file, Map m) throws IOException {
        StringBuilder sb = new StringBuilder();
        // Entries are written unescaped, unlike B4A.
        for (java.util.Map.Entry<Object, Object> e : m.getObject().entrySet())
            sb.append(e.getKey()).append('=').append(e.getValue()).append('\n');
        WriteString(dir, file, sb.toString());
    }
}
