/*
 * Hosts the two video feeds as ViewPager pages linked to a TabLayout: a pickup list first and a
 * latest list second, each a CommonListVideoFragment. initView shows the loading view, creates
 * both children and passes them, with matching titles, to CommonPageAdapter on the child fragment
 * manager. The loading view stays up until a child calls loadDone after its first response or
 * error.
 */
package jp.miveza.hamiand1.olympic.tab_list_video;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import jp.co.zenneno.videoplayerlib.view.LoadingView;
import jp.miveza.hamiand1.R;
import jp.miveza.hamiand1.base.AbsBaseFragment;
import jp.miveza.hamiand1.olympic.adapter.CommonPageAdapter;

public class TabListVideoFragment extends AbsBaseFragment implements ViewPager.OnPageChangeListener {


    private CommonListVideoFragment lastestFragment;
    private CommonListVideoFragment pickUpFragment;

    private LoadingView loadingView;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private LinearLayout llTop;

    public TabListVideoFragment() {
        // Required empty public constructor
    }

    public static TabListVideoFragment newInstance() {
        TabListVideoFragment fragment = new TabListVideoFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_parent_list_video;
    }

    @Override
    protected void initView(View view) {
        sendGA();
        tabLayout = view.findViewById(R.id.list_video_tabLayout);
        viewPager = view.findViewById(R.id.list_video_view_pager);
        loadingView = view.findViewById(R.id.loadingView);
        llTop =view.findViewById(R.id.llTop);
        // Shown before the children exist and hidden only by loadDone.
        loadingView.setVisibility(View.VISIBLE);
        // Titles are added in the same order as listFragment, so index 0 is pickup and index 1 is
        // latest.
        final List<String> listTitle = new ArrayList<>();
        listTitle.add(getString(R.string.title_pick_up));
        listTitle.add("新着");
        List<Fragment> listFragment = new ArrayList<>();

        pickUpFragment = CommonListVideoFragment.newInstance(CommonListVideoFragment.TYPE_PICKUP);
        lastestFragment = CommonListVideoFragment.newInstance(CommonListVideoFragment.TYPE_LASTEST);

        listFragment.add(pickUpFragment);
        listFragment.add(lastestFragment);

        // Using the child fragment manager makes getParentFragment in each child return this
        // fragment, which CommonListVideoFragment casts to call loadDone.
        CommonPageAdapter adapter = new CommonPageAdapter(getChildFragmentManager(), listFragment, listTitle);
        llTop.setVisibility(View.VISIBLE);
        viewPager.setAdapter(adapter);
        // setupWithViewPager creates one tab per adapter page and labels it with the adapter's
        // page title.
        tabLayout.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(this);
    }

    /**
     * Either child may call this. The first call hides the loader, and later calls leave it
     * hidden.
     */
    public void loadDone() {
        loadingView.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {

    }

    private void sendGA() {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

}
