/*
 * Fragment base whose requestPendingAction calls openPendingAction at once; subclasses put the
 * action itself in openPendingAction.
 */
package bqb.manage.scq.ad;

import bqb.manage.scq.base.BaseFragment;

/** Ad layer stand-in for fragments: no ad comes before an action, so it runs at once. */
public abstract class AdFragment extends BaseFragment {

    protected void requestPendingAction() {
        openPendingAction();
    }

    protected void openPendingAction() {
    }
}
