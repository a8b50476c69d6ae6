/*
 * Acts as a container for the home tab. On creation it places a TVerTopFragment in root_layout,
 * passing on the TAB argument or DEFAULT_TAB, and sends the HOME screen events. Fragments shown
 * later through showFragment are added on top via the back stack.
 */
package jp.miveza.hamiand1.tver.ui.top;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import io.repro.android.Repro;

import jp.co.calsazo.tver.basis.debug.DebugLog;
import jp.miveza.hamiand1.R;
import jp.miveza.hamiand1.base.AbsBaseFragment;
import jp.miveza.hamiand1.tver.TVerApplication;
import jp.miveza.hamiand1.tver.ui.FragmentUtils;
import jp.miveza.hamiand1.tver.ui.MainTabActivity;

public class TVerTopRootFragment extends AbsBaseFragment {

    /**
     * Container view id used both for the initial fragment and for back-stack additions.
     */
    int rootId = R.id.root_layout;

    public static TVerTopRootFragment newInstance(int tab) {
        TVerTopRootFragment gridFragment = new TVerTopRootFragment();
        Bundle args = new Bundle();
        args.putInt("TAB", tab);
        gridFragment.setArguments(args);
        return gridFragment;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView(View v) {

    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_root_layout;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int tab = TVerTopFragment.DEFAULT_TAB;
        if (getArguments() != null) {
            // As in TVerTopFragment, a Bundle without the TAB key yields 0.
            tab = getArguments().getInt("TAB");
        }
        Fragment gridFragment = TVerTopFragment.newInstance(tab);
        FragmentUtils.showFragment(getChildFragmentManager(), null, gridFragment, rootId);
        reproTrackingEvent();
    }

    public void reproTrackingEvent() {
        // Events are sent only when the host reports ads as loaded; the second event also requires
        // the advertising-period flag to be false.
        if (((MainTabActivity)context).getAdvertisementLoadStatus()) {
            Repro.track("【画面】HOME");
            DebugLog.d("dbg", "【画面】HOME");

            if (!settingLocalStorageManager.getAdvertisingCurrentPeriod()) {
                Repro.track("【画面】【TEADなし】HOME");
                DebugLog.d("dbg", "【画面】【TEADなし】HOME");
            }
        }
    }

    @Override
    public void showFragment(Fragment f) {
        // A null fragment is ignored, so nothing is pushed onto the back stack.
        if (f == null) return;
        FragmentUtils.addFragmentToBackStack(getChildFragmentManager(), f, rootId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Shows the cast button, with its second argument false, only while
     * TVerApplication.isVisibleLiveRoot is set.
     */
    public void initCastView() {
        if (TVerApplication.isVisibleLiveRoot) {
            ((MainTabActivity) getActivity()).setCastButtonVisible(true, false);
        }
    }
}
