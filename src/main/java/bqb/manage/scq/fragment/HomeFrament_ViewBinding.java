/*
 * Connects HomeFrament to its inflated layout by looking up each required view by id and assigning
 * it to the matching package-visible field. It also routes clicks on the banner and the two rabbit
 * views to target.onClick. A missing or wrongly typed view makes the lookup throw, and the quoted
 * strings name the field or method in that error.
 */
package bqb.manage.scq.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import zuobqb.shoudiy.sskh.R;

public class HomeFrament_ViewBinding implements Unbinder {
    public HomeFrament_ViewBinding(final HomeFrament target, View source) {
        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
        // qi_banner is both a field and a click source, so this one lookup feeds both the cast and
        // the listener.
        View view = Utils.findRequiredView(source, R.id.qi_banner, "field 'bannerView' and method 'onClick'");
        target.bannerView = Utils.castView(view, R.id.qi_banner, "field 'bannerView'", QMUIRadiusImageView2.class);

        // ButterKnife's debouncing listener drops further clicks until its posted re-enable runs,
        // then forwards the accepted one through doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        Utils.findRequiredView(source, R.id.lovely_rabbit, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        Utils.findRequiredView(source, R.id.crazy_rabbit, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
