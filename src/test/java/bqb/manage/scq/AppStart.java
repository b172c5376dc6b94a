/*
 * Walks through a first start under Robolectric with native graphics. It fills the media library
 * with two pictures, starts StartActivity, accepts the consent dialog, follows the splash to the
 * main screen and visits its four tabs. It moves on through AppTest.next and AppTest.tab, and show
 * records each screen as text on standard output and as a PNG file.
 */
package bqb.manage.scq;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import bqb.manage.scq.activty.StartActivity;

import com.qmuiteam.qmui.qqface.QMUIQQFaceView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The app's start under Robolectric (not a test; the README runs it): a first start, consent
 * dialog, splash and main screen with its four tabs. Prints each screen's visible texts and
 * writes a PNG of it to target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        AppTest.mediaLibrary(AppTest.picture("photo1.png", Color.rgb(0, 150, 136)), AppTest.picture("photo2.png", Color.rgb(255, 193, 7)));
        Activity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        AlertDialog consent = (AlertDialog) ShadowDialog.getLatestDialog();
        show("1-consent", consent.getWindow().getDecorView());
        AppTest.click(consent.getButton(DialogInterface.BUTTON_POSITIVE));
        // next builds the activity that the previous one started, so each step depends on the
        // earlier screen having started exactly that one.
        Activity splash = AppTest.next(start);
        show("2-splash", splash.getWindow().getDecorView());
        AppCompatActivity main = AppTest.next(splash);
        for (int i = 0; i < 4; i++) {
            AppTest.tab(main, i);
            show("3-main-tab" + (i + 1), main.getWindow().getDecorView());
        }
    }

    private static void show(String name, View root) throws Exception {
        StringBuilder texts = new StringBuilder();
        collect(root, texts);
        System.out.println("== " + name + ":" + texts);
        // The bitmap takes the root's laid-out size, so the view must already have been measured;
        // zero width or height would make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // FileOutputStream does not create folders, so target/ must already exist.
        try (FileOutputStream out = new FileOutputStream("target/start-" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void collect(View view, StringBuilder texts) {
        // Hidden views, and views entirely off screen, are skipped together with their children,
        // so only texts a user could see are printed.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        // QMUIQQFaceView is not a TextView, so its text is read separately.
        CharSequence text = view instanceof TextView ? ((TextView) view).getText()
                : view instanceof QMUIQQFaceView ? ((QMUIQQFaceView) view).getText() : null;
        if (text != null && text.length() > 0) {
            // Each text is appended as " [text]", for example " [DIY]" for a tab label.
            texts.append(" [").append(text).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
