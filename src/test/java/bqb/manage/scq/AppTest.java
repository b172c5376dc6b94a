/*
 * Drives the app's screens under Robolectric. Each test starts from the screen a user would come
 * from and checks the next screen, a toast, a stored record or a saved file. click and clickItem
 * tap and then drain the main looper, and waitFor polls while background threads finish. next
 * opens the last started activity, and tab selects a main-screen tab. picture and mediaLibrary
 * give the device pictures to find.
 */
package bqb.manage.scq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import bqb.manage.scq.activty.LauncherActivity;
import bqb.manage.scq.activty.MainActivity;
import bqb.manage.scq.activty.PicStickersActivity;
import bqb.manage.scq.activty.PickpicActivity;
import bqb.manage.scq.activty.PrivacyActivity;
import bqb.manage.scq.activty.PsStickerActivity;
import bqb.manage.scq.activty.StartActivity;
import bqb.manage.scq.adapter.StickerAdapter;
import bqb.manage.scq.b.PickpicAdapter;
import bqb.manage.scq.entity.DataModel;
import bqb.manage.scq.entity.MyDiyModel;
import bqb.manage.scq.fragment.HomeFrament;
import bqb.manage.scq.fragment.SettingFragment;
import bqb.manage.scq.fragment.Tab2Frament;
import bqb.manage.scq.fragment.Tab3Frament;

import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.sun.net.httpserver.HttpServer;
import com.zero.magicshow.core.widget.MagicImageView;

import device.MediaStoreStandIn;

import f.a.a.PreviewActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import l.f.i.p;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import zuobqb.shoudiy.sskh.R;

/** One test a job, from where the app leads to it; the static helpers are the host's part, which AppStart shares. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppTest {
    /**
     * Colour of the generated photos; a saved work must still hold it, which shows the photo lies
     * under the stickers.
     */
    static final int PHOTO = Color.rgb(0, 120, 200);

    @Test
    public void firstStartAsksConsentThenShowsTheFourTabs() throws Exception {
        // setup runs create, start and resume, so the latest dialog is the consent dialog
        // StartActivity shows.
        Activity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        Activity splash = next(start);
        AppCompatActivity main = next(splash);
        // Both earlier screens must have finished once they handed on.
        assertTrue(start.isFinishing() && splash.isFinishing() && main instanceof MainActivity);
        Class<?>[] fragments = {HomeFrament.class, Tab2Frament.class, Tab3Frament.class, SettingFragment.class};
        for (int i = 0; i < fragments.length; i++) {
            assertTrue(tab(main, i).isShown());
            // FragmentPagerAdapter tags its fragments as "android:switcher:<pager id>:<position>",
            // which lets position i be checked for its class.
            assertEquals(fragments[i], main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + i).getClass());
        }
        // A second start shows no dialog and goes straight to LauncherActivity, because the agreed
        // flag stays in the preferences during this test.
        assertTrue(next(Robolectric.buildActivity(StartActivity.class).setup().get()) instanceof LauncherActivity);
    }

    @Test
    public void disagreeClosesTheApp() {
        Activity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE));
        // Disagreeing must finish the start screen and start nothing else.
        assertTrue(start.isFinishing());
        assertNull(shadowOf(start).getNextStartedActivity());
    }

    @Test
    public void homePacksOpenTheirPicturesAndThePreviewDownloads() throws Exception {
        AppCompatActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View home = tab(main, 0);
        int[] headers = {R.id.crazy_rabbit, R.id.qi_banner, R.id.lovely_rabbit};
        for (int i = 0; i < headers.length; i++) {
            click(home.findViewById(headers[i]));
            // The three headers send -1, -2 and -3 in that order, the values that DownActivity
            // maps to its fixed sets.
            assertEquals(-1 - i, shadowOf(main).getNextStartedActivity().getIntExtra("type", 0));
        }
        clickItem(home.findViewById(R.id.list), 2);
        Activity down = next(main);
        RecyclerView pictures = down.findViewById(R.id.list);
        // The third home pack's ids must reach the grid unchanged and in order.
        assertEquals(DataModel.getHome().get(2).getImgs(), ((StickerAdapter) pictures.getAdapter()).getData());

        clickItem(pictures, 1);
        View preview = next(down).getWindow().getDecorView();
        // The view tagged 1 must hold a drawable before the download is pressed; the picture loads
        // asynchronously, hence waitFor.
        waitFor(() -> ((ImageView) preview.findViewWithTag(1)).getDrawable() != null);
        ArrayList<View> download = new ArrayList<>();
        preview.findViewsWithText(download, "下载", View.FIND_VIEWS_WITH_TEXT);
        click(download.get(0));
        // The download is expected as the first entry of the public Pictures folder, and it is
        // decoded and checked for the given pixel colour.
        File[] saved = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
        assertTrue(hasColor(BitmapFactory.decodeFile(saved[0].getPath()), Color.rgb(0, 104, 139)));
    }

    @Test
    public void wallpapersFromTheAssetsOpenThePreviewOfTheirList() {
        AppCompatActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View wallpaper = tab(main, 2);
        RecyclerView grid = wallpaper.findViewById(R.id.list2);
        // The grid must hold six wallpapers.
        assertEquals(6, grid.getAdapter().getItemCount());
        clickItem(wallpaper.findViewById(R.id.list1), 1);
        Intent preview = shadowOf(main).getNextStartedActivity();
        // Tapping item 1 of the top row hands PreviewActivity the whole getTab3Top list and index
        // 1.
        assertEquals(DataModel.getTab3Top(), preview.getStringArrayListExtra(PreviewActivity.IMAGES));
        assertEquals(1, preview.getIntExtra(PreviewActivity.INDEX, -1));
        clickItem(grid, 4);
        preview = shadowOf(main).getNextStartedActivity();
        // Item 4 of the grid must arrive as entry 4 of the handed list, with the same index.
        assertEquals("file:///android_asset/wallpaper/animal_5.png", preview.getStringArrayListExtra(PreviewActivity.IMAGES).get(4));
        assertEquals(4, preview.getIntExtra(PreviewActivity.INDEX, -1));
    }

    @Test
    public void pickedPictureGetsStickersAndShowsOnTheDiyTab() throws Exception {
        ShadowEnvironment.addExternalDir("emulated");
        // An emulated external folder plus a refused all-files mode make the picker start without
        // access.
        allFilesAccess(AppOpsManager.MODE_ERRORED);
        mediaLibrary(picture("one.png", PHOTO), picture("two.png", PHOTO));
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        View diy = tab(main.get(), 1);
        click(diy.findViewById(R.id.start));
        ActivityController<PickpicActivity> picker = Robolectric.buildActivity(PickpicActivity.class, shadowOf(main.get()).getNextStartedActivity()).setup();
        // Without access, the empty view's button must lead to the all-files access settings
        // screen.
        click(picker.get().findViewById(com.qmuiteam.qmui.R.id.empty_view_button));
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, shadowOf(picker.get()).getNextStartedActivity().getAction());

        allFilesAccess(AppOpsManager.MODE_ALLOWED);
        // Stopping and restarting imitates the return from the settings screen; with access now
        // allowed, the picker must load both library pictures.
        picker.pause().stop().restart().start().resume();
        RecyclerView list = picker.get().findViewById(R.id.recycler_picker_video);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        View confirm = picker.get().findViewById(R.id.ib_picker_video);
        clickItem(list, 0);
        // Two taps on the same picture select it and then clear it, which must hide the confirm
        // button.
        clickItem(list, 0);
        assertEquals(View.GONE, confirm.getVisibility());
        clickItem(list, 1);
        click(confirm);
        AppCompatActivity editor = next(picker.get());
        // The editor must receive the chosen path in the "Picture" extra.
        assertEquals(((PickpicAdapter) list.getAdapter()).getItem(1).getPath(), editor.getIntent().getStringExtra("Picture"));
        ImageView image = editor.findViewById(R.id.image);
        waitFor(() -> image.getDrawable() != null);
        stickAndSave(editor);
        assertTrue(editor.isFinishing());
        // Pausing and resuming the main screen must make the DIY tab read the stored works again.
        main.pause().resume();
        assertEquals(1, ((RecyclerView) diy.findViewById(R.id.list)).getAdapter().getItemCount());
    }

    @Test
    public void stickerEditorClosesWithoutPictureAndSavesNothingWithoutSticker() throws Exception {
        // Without the Picture extra, the editor must close at once.
        assertTrue(Robolectric.buildActivity(PsStickerActivity.class).setup().get().isFinishing());
        Intent intent = new Intent().putExtra("Picture", picture("one.png", PHOTO).getPath());
        Activity editor = Robolectric.buildActivity(PsStickerActivity.class, intent).setup().get();
        click(editor.findViewById(R.id.topbar_right_btn));
        waitFor(editor::isFinishing);
        // Saving before any sticker is placed must close the editor without storing a work.
        assertTrue(LitePal.order("id desc").find(MyDiyModel.class).isEmpty());
    }

    @Test
    public void diyTabListsWorksNewestFirstAndPreviewsThem() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        RecyclerView list = tab(main.get(), 1).findViewById(R.id.list);
        assertEquals(0, list.getAdapter().getItemCount());
        for (String img : new String[]{"first.png", "second.png"}) {
            MyDiyModel work = new MyDiyModel();
            work.setImg(img);
            work.save();
        }
        // Resuming must reload the tab, listing the newest work first.
        main.pause().resume();
        clickItem(list, 1);
        Intent preview = shadowOf(main.get()).getNextStartedActivity();
        // Item 1 is the older work, "first.png"; the preview still gets the whole list, index 1,
        // and download turned off.
        assertEquals(Arrays.asList("second.png", "first.png"), preview.getStringArrayListExtra(PreviewActivity.IMAGES));
        assertEquals(1, preview.getIntExtra(PreviewActivity.INDEX, -1));
        assertFalse(preview.getBooleanExtra(PreviewActivity.DOWNLOAD, true));
    }

    @Test
    public void picStickersSavesStickersOverThePictureOrClosesWithoutOne() throws Exception {
        Intent intent = new Intent().putExtra("path", picture("photo.png", PHOTO).getPath());
        AppCompatActivity editor = Robolectric.buildActivity(PicStickersActivity.class, intent).setup().get();
        MagicImageView image = editor.findViewById(R.id.magic_image_view);
        waitFor(() -> image.getBitmap() != null);
        stickAndSave(editor);
        // A save must end with the success toast.
        assertEquals("保存成功！", ShadowToast.getTextOfLatestToast());
        // An empty path must close the editor at once.
        assertTrue(Robolectric.buildActivity(PicStickersActivity.class, new Intent().putExtra("path", "")).setup().get().isFinishing());
    }

    @Test
    public void settingRowsFeedbackAndTheKeptSwitch() {
        AppCompatActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View setting = tab(main, 3);
        click(setting.findViewById(R.id.layoutPrivacy));
        // The two rows differ only in the type extra, 0 and 1, the same values that loadedPage
        // passes to PrivacyActivity.
        assertEquals(0, shadowOf(main).getNextStartedActivity().getIntExtra("type", -1));
        click(setting.findViewById(R.id.policy));
        assertEquals(1, shadowOf(main).getNextStartedActivity().getIntExtra("type", -1));
        click(setting.findViewById(R.id.feedback));
        Activity feedback = next(main);
        click(feedback.findViewById(R.id.submit));
        // An empty form must keep the screen open; any text closes it.
        assertFalse(feedback.isFinishing());
        ((EditText) feedback.findViewById(R.id.content)).setText("好用");
        click(feedback.findViewById(R.id.submit));
        assertTrue(feedback.isFinishing());

        click(setting.findViewById(R.id.qib_user_notice));
        assertEquals("个性化推荐已关闭", ShadowToast.getTextOfLatestToast());
        ImageView kept = tab(Robolectric.buildActivity(MainActivity.class).setup().get(), 3).findViewById(R.id.qib_user_notice);
        // A new main screen must show the closed icon, proving the switch state is kept in the
        // preferences.
        assertEquals(R.mipmap.icon_set_notice_close, shadowOf(kept.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void policyPageComesFromTheApiOrTheAssets() throws Exception {
        // Port 0 lets the system choose a free port. answer is a one-slot array so that the
        // handler reads whatever the test puts there later.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        StringBuilder form = new StringBuilder();
        String[] answer = {"{\"code\":200,\"obj\":{\"pageUrl\":\"policy.html\"}}"};
        server.createContext("/api/getPolicyInfo", exchange -> {
            // The request body is collected so that the form fields sent can be checked.
            form.append(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            exchange.sendResponseHeaders(200, 0);
            exchange.getResponseBody().write(answer[0].getBytes(StandardCharsets.UTF_8));
            exchange.close();
        });
        server.start();
        p.setBaseUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/");
        // A code-200 answer must make the page load from pageUrl under a fixed prefix, not from
        // the server's address.
        assertEquals("http://203.0.113.10/m/policy.html", loadedPage(0));
        assertEquals("umengid=zuobqb.shoudiy.sskh&channelId=vivo", form.toString());
        answer[0] = "{\"code\":500}";
        // Any other code must fall back to the bundled agreement page for type 1.
        assertEquals("file:///android_asset/user_agreement.html", loadedPage(1));
        server.stop(0);
        // With the server stopped, type 0 must fall back to the bundled privacy page, and no
        // dialog may be left showing.
        assertEquals("file:///android_asset/privacy_policy.html", loadedPage(0));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * Opens PrivacyActivity with the given type, waits until its web view has been asked to load a
     * URL, and returns that URL.
     */
    private static String loadedPage(int type) {
        WebView webView = Robolectric.buildActivity(PrivacyActivity.class, new Intent().putExtra("type", type)).setup().get().findViewById(R.id.webView);
        waitFor(() -> shadowOf(webView).getLastLoadedUrl() != null);
        return shadowOf(webView).getLastLoadedUrl();
    }

    /** Adds a sticker from each of the first two tabs, saves, and checks the work that was stored. */
    private static void stickAndSave(AppCompatActivity editor) {
        for (int page = 0; page < 2; page++) {
            ((ViewPager) editor.findViewById(R.id.pagers)).setCurrentItem(page);
            // Each sticker page is made current and given looper time to create its fragment
            // before its first sticker is tapped.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            View stickers = editor.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pagers + ":" + page).getView();
            clickItem(stickers.findViewById(R.id.recycler_stickers), 0);
        }
        click(editor.findViewById(R.id.topbar_right_btn));
        List<MyDiyModel> works = new ArrayList<>();
        // addAll returns true only once the query finds a row, so waitFor runs until the save has
        // been stored.
        waitFor(() -> works.addAll(LitePal.order("id desc").find(MyDiyModel.class)));
        Bitmap saved = BitmapFactory.decodeFile(works.get(0).getImg());
        // The saved picture must hold the photo colour and both other given colours.
        assertTrue(hasColor(saved, PHOTO) && hasColor(saved, Color.rgb(255, 105, 180)) && hasColor(saved, Color.rgb(255, 69, 0)));
    }

    private static boolean hasColor(Bitmap bitmap, int color) {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        // Only exact ARGB matches count, so blended or scaled edges do not; a solid area of each
        // colour must survive.
        return Arrays.stream(pixels).anyMatch(pixel -> pixel == color);
    }

    private static void allFilesAccess(int mode) {
        Application app = RuntimeEnvironment.getApplication();
        // Sets the all-files app-op mode for this app's uid and package, so later checks see
        // access granted or refused.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, app.getApplicationInfo().uid, app.getPackageName(), mode);
    }

    /** Runs the main looper, and lets background work post to it, until the condition holds. */
    static void waitFor(BooleanSupplier condition) {
        for (int i = 0; !condition.getAsBoolean(); i++) {
            // 500 rounds, each with 20 ms of real sleep, give up after at least 10 seconds.
            assertTrue("timed out", i < 500);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                // The real sleep lets background threads, such as MediaLoader's, post their
                // results before the next idle.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    static void click(View view) {
        view.performClick();
        // idle runs everything already posted to the main looper, so the tap's effects are visible
        // on return.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void clickItem(RecyclerView list, int position) {
        // A holder exists only for rows the list has bound, so this waits for the row to be laid
        // out.
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        click(list.findViewHolderForAdapterPosition(position).itemView);
    }

    /** Starts, as the system would, the activity that the given one started last. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            // The class is loaded from the intent's component name and built with that intent, so
            // its extras reach the new activity.
            return Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Shows that tab of the main screen and returns its fragment's view. */
    static View tab(AppCompatActivity main, int index) {
        ((QMUITabSegment) main.findViewById(R.id.tabs)).selectTab(index);
        // 100 ms of looper time lets the pager attach the selected fragment before its view is
        // looked up by tag.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + index).getView();
    }

    /** A picture file of one colour. */
    static File picture(String name, int color) throws Exception {
        // A 200x150 PNG, large enough to keep a solid area of its colour after scaling.
        Bitmap bitmap = Bitmap.createBitmap(200, 150, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Gives the device's media library (its stand-in) these pictures. */
    static void mediaLibrary(File... pictures) {
        // Registers a MediaStoreStandIn under the MediaStore authority, so media queries such as
        // MediaLoader's return these files.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new MediaStoreStandIn(Arrays.asList(pictures)));
    }
}
