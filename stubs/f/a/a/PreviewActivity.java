// Stand-in for the image preview library's screen (not served): the pictures full screen, one a
// page, with a close and a download button as asked.
package f.a.a;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

public class PreviewActivity extends Activity {
    public static final String IMAGES = "images", INDEX = "index", CLOSE = "close", DOWNLOAD = "download";
    private ViewPager pager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<String> images = getIntent().getStringArrayListExtra(IMAGES);
        pager = new ViewPager(this);
        pager.setBackgroundColor(Color.BLACK);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView image = new ImageView(PreviewActivity.this);
                image.setTag(position);
                Glide.with(PreviewActivity.this).load(images.get(position)).into(image);
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.setCurrentItem(getIntent().getIntExtra(INDEX, 0), false);
        LinearLayout bar = new LinearLayout(this);
        if (getIntent().getBooleanExtra(CLOSE, false)) {
            bar.addView(button("关闭", v -> finish()));
        }
        if (getIntent().getBooleanExtra(DOWNLOAD, false)) {
            bar.addView(button("下载", v -> save()));
        }
        FrameLayout root = new FrameLayout(this);
        root.addView(pager);
        root.addView(bar, new FrameLayout.LayoutParams(-2, -2, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        setContentView(root);
    }

    private Button button(String text, View.OnClickListener listener) {
        Button button = new Button(this);
        button.setText(text);
        button.setOnClickListener(listener);
        return button;
    }

    /** Saves the picture shown into the device's Pictures. */
    private void save() {
        ImageView image = pager.findViewWithTag(pager.getCurrentItem());
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        if (image.getDrawable() instanceof BitmapDrawable) {
            try (FileOutputStream out = new FileOutputStream(new File(dir, "preview_" + System.currentTimeMillis() + ".png"))) {
                ((BitmapDrawable) image.getDrawable()).getBitmap().compress(Bitmap.CompressFormat.PNG, 100, out);
                Toast.makeText(this, "已保存到相册", Toast.LENGTH_SHORT).show();
                return;
            } catch (IOException ignored) {
                // told below
            }
        }
        Toast.makeText(this, "保存失败", Toast.LENGTH_SHORT).show();
    }
}
