/*
 * Keeps the running App in a static field from onCreate on, sets up LitePal, passes the api_url
 * string to p.setBaseUrl, and supplies the folder that finished pictures are written to.
 */
package bqb.manage.scq;

import android.app.Application;
import android.os.Environment;

import java.io.File;

import l.f.i.p;

import org.litepal.LitePal;

import zuobqb.shoudiy.sskh.R;

public class App extends Application {
    private static App context;

    public static App getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // getContext returns null until this line has run, so static helpers such as
        // RecommendSettings and ChannelIdConfig work only after onCreate.
        context = this;
        LitePal.initialize(this);
        p.setBaseUrl(getString(R.string.api_url));
    }

    /** DIY pictures are saved in the public Pictures folder, so the gallery sees them. */
    public File getDirectory() {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), getString(R.string.app_name));
        dir.mkdirs();
        return dir;
    }
}
