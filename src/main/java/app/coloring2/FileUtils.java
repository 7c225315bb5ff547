/*
 * Static file helpers: a recursive delete, a UTF-8 reader for bundled assets, and a copier that
 * buffers a whole file in memory before writing it to a stream. I/O failures are printed rather
 * than thrown.
 */
package app.coloring2;

import androidx.annotation.Nullable;

import com.welmero.newcolor.App;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class FileUtils {

    public static void deleteRecursively(File file) {
        // Any exception while walking the tree is printed and swallowed, so callers get no sign of
        // failure.
        try {
            if (file != null && file.exists()) {
                if (file.isDirectory()) {
                    File[] files = file.listFiles();
                    if (files == null || files.length <= 0) {
                        file.delete();
                    } else {
                        for (File childFile : files) {
                            deleteRecursively(childFile);
                        }
                    }
                } else {
                    file.delete();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Nullable
    public static String readAssetAsString(App app, String filePath) {
        try {
            InputStream is = app.getAssets().open(filePath);
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            // Decodes the bytes as UTF-8; an IOException while opening or reading the asset yields
            // null.
            return new String(buffer, "UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void writeFileToStream(File file, OutputStream outputStream) {
        byte[] result = null;
        // Returns early, without closing the stream, when the stream is null or the file does not
        // exist.
        if (outputStream == null || !file.exists()) {
            return;
        }
        if (file.exists() && file.isFile()) {
            try (InputStream is = new FileInputStream(file)) {
                try (ByteArrayOutputStream buffer = new ByteArrayOutputStream()) {
                    // Copies in 1024-byte chunks until read returns -1, so the whole file ends up
                    // in memory.
                    byte[] b = new byte[1024];
                    while (true) {
                        int n = is.read(b);
                        if (n == -1) {
                            break;
                        }
                        buffer.write(b, 0, n);
                    }
                    result = buffer.toByteArray();
                } catch (IOException e) {
                    e.printStackTrace();
                    result = null;
                }
            } catch (FileNotFoundException e) {
                // result stays null
            } catch (IOException e) {
                e.printStackTrace();
                result = null;
            }
        }
        // If the path is not a regular file or reading failed, result is null and the exception
        // from write is caught and printed; every path that reaches here closes the stream.
        try {
            outputStream.write(result);
        } catch (Exception e3) {
            e3.printStackTrace();
        } finally {
            try {
                outputStream.close();
            } catch (IOException e4) {
                e4.printStackTrace();
            }
        }
    }
}
