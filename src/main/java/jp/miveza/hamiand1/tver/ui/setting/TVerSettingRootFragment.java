/*
 * Holds the settings screen in a child container: onCreate shows a new TVerSettingFragment in
 * root_layout, and showFragment adds later fragments to the child back stack in that same
 * container.
 */
package jp.miveza.hamiand1.tver.ui.setting;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import jp.miveza.hamiand1.R;
import jp.miveza.hamiand1.base.AbsBaseFragment;
import jp.miveza.hamiand1.tver.ui.FragmentUtils;

public class TVerSettingRootFragment extends AbsBaseFragment {
    private int rootId = R.id.root_layout;


    public static TVerSettingRootFragment newInstance() {
        return new TVerSettingRootFragment();
    }
    @Override
    protected int setLayout() {
        return R.layout.fragment_root_layout;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
        FragmentUtils.showFragment(getChildFragmentManager(), null, TVerSettingFragment.newInstance(), rootId);
    }

    @Override
    public void showFragment(Fragment f) {
        // A null fragment is ignored, so the back stack is left unchanged.
        if (f == null) return;
        FragmentUtils.addSettingFragmentToBackStack(getChildFragmentManager(), f, rootId);
    }

    @Override
    protected void initView(View view) {

    }

    @Override
    protected void initData() {

    }
}
