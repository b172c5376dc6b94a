// Stand-in for the minified image-preview library: collects options, starts PreviewActivity.
package f.a.a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import java.util.ArrayList;
import java.util.List;

public class a {
    private static final a INSTANCE = new a();
    private Context context;
    private int index;
    private List<String> images;
    private boolean showClose, showDownload;

    public static a l() {
        return INSTANCE;
    }

    public void F(Context context) {
        this.context = context;
    }

    public void H(int index) {
        this.index = index;
    }

    public void G(List<String> images) {
        this.images = images;
    }

    public void I(boolean showClose) {
        this.showClose = showClose;
    }

    public void J(boolean showDownload) {
        this.showDownload = showDownload;
    }

    public void K() {
        Intent intent = new Intent(context, PreviewActivity.class)
                .putStringArrayListExtra(PreviewActivity.IMAGES, new ArrayList<>(images))
                .putExtra(PreviewActivity.INDEX, index)
                .putExtra(PreviewActivity.CLOSE, showClose)
                .putExtra(PreviewActivity.DOWNLOAD, showDownload);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
