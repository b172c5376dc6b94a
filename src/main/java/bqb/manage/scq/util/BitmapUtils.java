/*
 * Bitmap helpers for the sticker work. They decode a file at a reduced size, lay one bitmap over
 * another, and write the result as a timestamped PNG in App's picture folder.
 */
package bqb.manage.scq.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;

import bqb.manage.scq.App;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class BitmapUtils {

    /** Decodes the file scaled down by powers of two while it stays at least width x height. */
    public static Bitmap decodeBitmap(String path, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = 1;
        // Example: a 4000x3000 file with target 1000x750 gives size 2 (2000x1500) and then 4
        // (1000x750); 8 would give 500 wide, so 4 is used. An unreadable file leaves outWidth
        // negative and the size at 1.
        while (options.outWidth / (options.inSampleSize * 2) >= width && options.outHeight / (options.inSampleSize * 2) >= height) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    /** Draws the foreground, stretched to the background's size, over a copy of the background. */
    public static Bitmap mergeBitmap(Bitmap background, Bitmap foreground) {
        // The copy leaves the background untouched and is a mutable ARGB_8888 bitmap, which Canvas
        // needs to draw into.
        Bitmap result = background.copy(Bitmap.Config.ARGB_8888, true);
        // A null source rect takes the whole foreground and stretches it over the full destination
        // rect, so the two bitmaps may differ in aspect ratio.
        new Canvas(result).drawBitmap(foreground, null, new Rect(0, 0, result.getWidth(), result.getHeight()), null);
        return result;
    }

    /** Saves the bitmap as a PNG in the app's picture folder and returns its path. */
    public static String saveBitmap(Context context, Bitmap bitmap) {
        File file = new File(((App) context.getApplicationContext()).getDirectory(), createTitle() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            // I/O failures become an unchecked exception, so no path is returned for a failed
            // write.
            throw new UncheckedIOException(e);
        }
        return file.getAbsolutePath();
    }

    public static String createTitle() {
        // Locale.US keeps the digits ASCII. Millisecond precision gives two saves within the same
        // second different names, and the names sort by time.
        return "DIY_" + new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(new Date());
    }
}
