package jp.miveza.hamiand1.olympic.search;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import jp.co.zenneno.videoplayerlib.view.LoadingView;
import jp.miveza.hamiand1.R;
import jp.miveza.hamiand1.base.AbsBaseFragment;
import jp.miveza.hamiand1.olympic.OMainActivity;
import jp.miveza.hamiand1.olympic.adapter.CommonPageAdapter;

/**
 * Hosts the VOD and live search tabs in a ViewPager. It also owns the loading overlay shown while
 * the first results load.
 */
public class ParentSearchResultFragment extends AbsBaseFragment {
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private VideoTabSearchFragment videoTabSearchFragment;
    private LiveTabSearchFragment liveTabSearchFragment;
    private static final String PARAM_SEARCH_KEY = "SEARCH_KEY";
    private String mSearchKey;
    private LoadingView loadingView;
    private final Handler handler = new Handler();

    public static ParentSearchResultFragment newInstance(String searchKey) {
        ParentSearchResultFragment fragment = new ParentSearchResultFragment();
        Bundle args = new Bundle();
        args.putString(PARAM_SEARCH_KEY, searchKey);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int setLayout() {
        return R.layout.fragment_parent_search_result;
    }

    @Override
    protected void initView(View v) {
        tabLayout = (TabLayout) v.findViewById(R.id.search_tabLayout);
        viewPager = (ViewPager) v.findViewById(R.id.search_view_pager);
        loadingView = v.findViewById(R.id.loadingView);

        if (getArguments() != null) {
            mSearchKey = getArguments().getString(PARAM_SEARCH_KEY, "");
        }
        //send data to fragment in viewpager
        // The tab fragments are created only when this runs, 300 ms after the view is built.
        // reloadData uses them, so it must not be called before then.
        handler.postDelayed(new Runnable() {
            public void run() {
                initResultSearch(mSearchKey);
            }
        }, 300); // 0.3 second delay


    }

    @Override
    protected void initData() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the delayed tab setup if the screen is left before it ran; a new view posts it
        // again in initView.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * The overlay shown here is hidden only through loadDone, which the VOD tab calls when its
     * first page arrives or its request fails.
     */
    public void reloadData(String keyWord) {
        loadingView.setVisibility(View.VISIBLE);
        videoTabSearchFragment.reloadData(keyWord);
        liveTabSearchFragment.reloadData(keyWord);
    }

    public void loadDone() {
        loadingView.setVisibility(View.GONE);
    }


    public void initResultSearch(String keyWord) {
        // Title order must match fragmentList order: index 0 is VOD, index 1 is live.
        List<String> listTitle = new ArrayList<>();
        listTitle.add("VOD");
        listTitle.add("ライブ");
        loadingView.setVisibility(View.VISIBLE);
        List<Fragment> fragmentList = new ArrayList<>();
        videoTabSearchFragment = VideoTabSearchFragment.newInstance(keyWord);
        liveTabSearchFragment = LiveTabSearchFragment.newInstance(keyWord);
        fragmentList.add(videoTabSearchFragment);
        fragmentList.add(liveTabSearchFragment);
        // The child fragment manager makes the tabs children of this fragment. That is how
        // VideoTabSearchFragment reaches it through getParentFragment to call loadDone.
        CommonPageAdapter adapter = new CommonPageAdapter(getChildFragmentManager(), fragmentList, listTitle);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public boolean onBackPress() {
        ((OMainActivity) getActivity()).changeFragment();
        return false;
    }
}
