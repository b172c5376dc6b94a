/*
 * Reads the file paths of all external images on a new thread, newest first, and hands the list to
 * the callback on the main thread. scanFile asks the system media scanner to add a newly written
 * file to the library.
 */
package bqb.manage.scq.d;

import android.content.Context;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import bqb.manage.scq.entity.MediaModel;

import java.util.ArrayList;

/** Reads the pictures of the media library. */
public class MediaLoader {

    public interface MediaLoadCallback {
        void onLoaded(ArrayList<MediaModel> list);
    }

    /** Queries off the main thread and calls back on it, newest first. */
    public static void load(Context context, MediaLoadCallback callback) {
        // The Handler is made on the calling side, tied to the main looper, so the callback always
        // runs on the main thread whatever thread did the query.
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            ArrayList<MediaModel> list = new ArrayList<>();
            // Only the DATA column is requested, so index 0 is the path. A null cursor gives an
            // empty list, and a non-null one is closed when the block ends.
            try (Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
                while (cursor != null && cursor.moveToNext()) {
                    list.add(new MediaModel(cursor.getString(0)));
                }
            }
            main.post(() -> callback.onLoaded(list));
        }).start();
    }

    public static void scanFile(Context context, String path) {
        MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
    }
}
