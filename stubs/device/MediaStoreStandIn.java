// Stand-in for the device's media store (nothing answers MediaStore under Robolectric): answers
// the images query from the picture files it is given, newest first.
package device;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MediaStoreStandIn extends ContentProvider {
    private final List<File> pictures;

    public MediaStoreStandIn(List<File> pictures) {
        this.pictures = pictures;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Unlike MediaStore, this ignores uri, selection, selectionArgs and sortOrder, so rows
        // always come newest first, and only _id, _data and date_added are filled.
        MatrixCursor cursor = new MatrixCursor(projection);
        List<File> newestFirst = new ArrayList<>(pictures);
        newestFirst.sort((a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        for (File file : newestFirst) {
            cursor.newRow().add("_id", pictures.indexOf(file) + 1).add("_data", file.getPath())
                    .add("date_added", file.lastModified() / 1000);
        }
        return cursor;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
