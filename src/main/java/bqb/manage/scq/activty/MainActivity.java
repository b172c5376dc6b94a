/*
 * Hosts four fragments in a view pager tied to a bottom tab segment, with the tab labels taken
 * from TITLES. Swiping is off, so pages change only through the tab bar, and all four pages are
 * kept alive at once.
 */
package bqb.manage.scq.activty;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import bqb.manage.scq.base.BaseActivity;
import bqb.manage.scq.fragment.HomeFrament;
import bqb.manage.scq.fragment.SettingFragment;
import bqb.manage.scq.fragment.Tab2Frament;
import bqb.manage.scq.fragment.Tab3Frament;

import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import zuobqb.shoudiy.sskh.R;

/** The main screen: the four tabs behind a bottom tab bar. */
public class MainActivity extends BaseActivity {
    private static final String[] TITLES = {"表情包", "DIY", "壁纸", "我的"};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initViews() {
        // The order must match TITLES, since page i is labelled TITLES[i]. The fragments are
        // created once here, and getItem returns these same instances every time.
        Fragment[] fragments = {new HomeFrament(), new Tab2Frament(), new Tab3Frament(), new SettingFragment()};
        QMUIViewPager pager = findViewById(R.id.pager);
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public int getCount() {
                return fragments.length;
            }

            @Override
            public Fragment getItem(int position) {
                return fragments[position];
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return TITLES[position];
            }
        });
        pager.setSwipeable(false);
        // An offscreen limit equal to the page count keeps every page's view built, so switching
        // tabs never rebuilds them. With the resume-only-current behaviour, only the shown tab
        // reaches resumed.
        pager.setOffscreenPageLimit(fragments.length);
        QMUITabSegment tabs = findViewById(R.id.tabs);
        tabs.setupWithViewPager(pager, true);
    }
}
