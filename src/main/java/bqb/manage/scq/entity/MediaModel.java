/*
 * Wraps one library file path, set once at construction and read by PickpicAdapter.
 */
package bqb.manage.scq.entity;

/** A picture of the media library. */
public class MediaModel {
    private final String path;

    public MediaModel(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
