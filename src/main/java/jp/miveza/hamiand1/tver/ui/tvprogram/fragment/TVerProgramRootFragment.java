/*
 * Acts as a container that swaps program screens inside root_layout using its child fragment
 * manager. onCreate opens TVerProgramFragment first. Each later screen goes through showFragment,
 * which puts every transaction on the back stack and chooses between replacing and adding by the
 * fragment's type. reloadData refreshes the first child by calling its onResume when that child is
 * a TVerProgramFragment.
 */
package jp.miveza.hamiand1.tver.ui.tvprogram.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import jp.miveza.hamiand1.R;
import jp.miveza.hamiand1.base.AbsBaseFragment;
import jp.miveza.hamiand1.tver.ui.player.TVerPlayerDetailFragment;

public class TVerProgramRootFragment extends AbsBaseFragment {
    /**
     * rootId is the container view that holds every child transaction in showFragment.
     */
    int rootId = R.id.root_layout;

    @Override
    protected int setLayout() {
        return R.layout.fragment_root_layout;
    }

    @Override
    protected void initView(View view) {

    }

    @Override
    protected void initData() {

    }

    public static TVerProgramRootFragment newInstance() {
        return new TVerProgramRootFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The first program screen also goes through showFragment, so it too is recorded on the
        // back stack.
        showFragment(TVerProgramFragment.newInstance());
    }

    @Override
    public void showFragment(Fragment fragment) {
        if (fragment == null) {
            return;
        }
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();

        // 履歴追加
        transaction.addToBackStack(null);
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        if (null != fragment) {
            // Settings screens and another root replace the current content rather than stacking
            // over it.
            if (fragment instanceof TVerProgramRootFragment || fragment instanceof MyProgramEditFragment || fragment instanceof MyProgramNetworkSettingFragment || fragment instanceof MyProgramAreaSettingFragment) {
                transaction.replace(rootId, fragment).commit();
            } else if ((fragment instanceof TVerPlayerDetailFragment) && (getChildFragmentManager().getFragments() != null) && getChildFragmentManager().getFragments().size() > 0 && getChildFragmentManager().getFragments().get(getChildFragmentManager().getFragments().size() - 1) instanceof TVerPlayerDetailFragment) {
                transaction.replace(rootId, fragment).commit();
            } else {
                // Every other fragment is added on top, which leaves the previous screen and its
                // state underneath.
                transaction.add(rootId, fragment).commit();
            }
        }
    }

    public void reloadData() {
        // Only index 0 is checked, so the refresh happens only when the first child added is the
        // program list.
        if ((getChildFragmentManager().getFragments().size() > 0) && (getChildFragmentManager().getFragments().get(0) instanceof TVerProgramFragment)) {
            getChildFragmentManager().getFragments().get(0).onResume();
        }
    }
}
