/*
 * Container fragment that places a TVerMyListFragment, started on the requested tab, into its
 * root_layout child container, and adds later screens to the child back stack in that same
 * container.
 */
package jp.miveza.hamiand1.tver.ui.mylist;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import jp.miveza.hamiand1.R;
import jp.miveza.hamiand1.base.AbsBaseFragment;
import jp.miveza.hamiand1.tver.ui.FragmentUtils;

public class TVerMyListRootFragment extends AbsBaseFragment {

    int rootId = R.id.root_layout;

    public static TVerMyListRootFragment newInstance(int selectTab) {
        TVerMyListRootFragment fragment = new TVerMyListRootFragment();
        Bundle args = new Bundle();
        args.putInt("TAB", selectTab);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Falls back to the first tab when no arguments were set.
        int selectTab = 0;

        if (getArguments() != null) {
            selectTab = getArguments().getInt("TAB");
        }

        // Uses the child fragment manager, so the list fragment lives inside this fragment's own
        // container rather than the activity's.
        FragmentUtils.showFragment(getChildFragmentManager(), null, TVerMyListFragment.newInstance(selectTab), rootId);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_root_layout;
    }

    @Override
    protected void initView(View view) {
    }

    @Override
    public void showFragment(Fragment fragment) {
        // Further screens go onto the child back stack in rootId, the same container that holds
        // the list.
        FragmentUtils.addFragmentToBackStack(getChildFragmentManager(), fragment, rootId);
    }

}
