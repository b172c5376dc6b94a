package bqb.manage.scq.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.b.b;
import butterknife.b.c;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import zuobqb.shoudiy.sskh.R;

/**
 * Copies the found views into HomeFrament and wires its clicks. Every id used here must be present
 * in the source view.
 */
public class HomeFrament_ViewBinding implements Unbinder {
    public HomeFrament_ViewBinding(final HomeFrament target, View source) {
        target.topbar = c.c(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
        target.list = c.c(source, R.id.list, "field 'list'", RecyclerView.class);
        // qi_banner is looked up once and serves both as bannerView and as a click target.
        View view = c.b(source, R.id.qi_banner, "field 'bannerView' and method 'onClick'");
        target.bannerView = c.a(view, R.id.qi_banner, "field 'bannerView'", QMUIRadiusImageView2.class);

        view.setOnClickListener(new b() {
            @Override
            public void a(View v) {
                target.onClick(v);
            }
        });
        // All three click targets forward to the single onClick, which tells them apart by view
        // id.
        c.b(source, R.id.lovely_rabbit, "method 'onClick'").setOnClickListener(new b() {
            @Override
            public void a(View v) {
                target.onClick(v);
            }
        });
        c.b(source, R.id.crazy_rabbit, "method 'onClick'").setOnClickListener(new b() {
            @Override
            public void a(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
