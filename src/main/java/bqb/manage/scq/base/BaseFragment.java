/*
 * Fragment base in the same pattern as BaseActivity. The view is inflated from getLayoutId without
 * attaching it to the container, and ButterKnife binds it before initViews runs, so bound fields
 * are ready in initViews.
 */
package bqb.manage.scq.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

public abstract class BaseFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        initViews();
    }

    protected abstract int getLayoutId();

    protected abstract void initViews();
}
