/*
 * Holds a pack's title and drawable ids, and builds new fixed lists on each call. These are four
 * titled home packs, three untitled sets of four stickers, and three wallpaper asset addresses.
 * Every list comes from Arrays.asList, so it is fixed-size, and adding or removing items throws.
 */
package bqb.manage.scq.entity;

import java.util.Arrays;
import java.util.List;

import zuobqb.shoudiy.sskh.R;

/** The app's data: the sticker packs, and a wallpaper item read from the assets JSON. */
public class DataModel {
    private String title;
    private List<Integer> imgs;
    private String imgBz;

    public DataModel(String title, Integer... imgs) {
        this.title = title;
        // The list wraps the varargs array. With no ids it is empty, yet HomeAdapter reads get(0),
        // so a home pack needs at least one id.
        this.imgs = Arrays.asList(imgs);
    }

    public String getTitle() {
        return title;
    }

    public List<Integer> getImgs() {
        return imgs;
    }

    public String getImgBz() {
        return imgBz;
    }

    public static List<DataModel> getHome() {
        // A pack's index here is the "type" that DownActivity receives; for instance, index 2
        // opens the third pack. Each call returns new objects, so no state is shared between
        // callers.
        return Arrays.asList(
                new DataModel("开心", R.drawable.pack_happy_1, R.drawable.pack_happy_2, R.drawable.pack_happy_3),
                new DataModel("生气", R.drawable.pack_angry_1, R.drawable.pack_angry_2, R.drawable.pack_angry_3),
                new DataModel("酷", R.drawable.pack_cool_1, R.drawable.pack_cool_2, R.drawable.pack_cool_3),
                new DataModel("晚安", R.drawable.pack_sleep_1, R.drawable.pack_sleep_2, R.drawable.pack_sleep_3));
    }

    public static List<Integer> getLovely() {
        return Arrays.asList(R.drawable.sticker_lovely_1, R.drawable.sticker_lovely_2, R.drawable.sticker_lovely_3, R.drawable.sticker_lovely_4);
    }

    public static List<Integer> getCrazy() {
        return Arrays.asList(R.drawable.sticker_crazy_1, R.drawable.sticker_crazy_2, R.drawable.sticker_crazy_3, R.drawable.sticker_crazy_4);
    }

    public static List<Integer> getDeer() {
        return Arrays.asList(R.drawable.sticker_deer_1, R.drawable.sticker_deer_2, R.drawable.sticker_deer_3, R.drawable.sticker_deer_4);
    }

    public static List<String> getTab3Top() {
        return Arrays.asList("file:///android_asset/wallpaper/top_1.png", "file:///android_asset/wallpaper/top_2.png",
                "file:///android_asset/wallpaper/top_3.png");
    }
}
