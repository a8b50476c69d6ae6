/*
 * Shows the week's lineup as a grid with a row of day labels that jump to each day's section.
 * `onCreate` creates a list manager and a my-list manager, both reporting back to this fragment.
 * `initData` either redraws cached `sections` or requests the lineup. `onRequestFinish` tells the
 * two managers' replies apart by response type. `refreshData` renders the sections and records
 * where each section starts; `onClick` uses those positions to scroll. `add` and `remove` send
 * my-list changes, and their replies redraw from the cached sections.
 */
package jp.miveza.hamiand1.tver.ui.search;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.tver.basis.base.DataRequest;
import jp.co.calsazo.tver.basis.base.DataResponse;
import jp.co.calsazo.tver.basis.data.DataManagerListener;
import jp.co.calsazo.tver.basis.data.api.v3.mylist.MyListDataAddRequest;
import jp.co.calsazo.tver.basis.data.api.v3.mylist.MyListDataDeleteRequest;
import jp.co.calsazo.tver.basis.data.api.v3.mylist.MyListDataManager;
import jp.co.calsazo.tver.basis.data.api.v3.mylist.MyListDataResponse;
import jp.co.calsazo.tver.basis.data.api.v4.list.ListDataManager;
import jp.co.calsazo.tver.basis.data.api.v4.list.other.ListOtherLineupWeekDataGetRequest;
import jp.co.calsazo.tver.basis.data.api.v4.list.other.ListOtherLineupWeekDataGetResponse;
import jp.co.calsazo.tver.basis.model.section.SectionsSection;
import jp.miveza.hamiand1.R;
import jp.miveza.hamiand1.base.AbsBaseListFragment;
import jp.miveza.hamiand1.listener.OnLikeStatusListener;
import jp.miveza.hamiand1.tver.adapter.SearchLineUpAdapter;
import jp.miveza.hamiand1.tver.ui.MainTabActivity;
import jp.miveza.hamiand1.tver.ui.pinch.PinchViewHelper;
import jp.miveza.hamiand1.tver.ui.top.home.holders.SearchHeaderViewHolder;
import jp.miveza.hamiand1.util.Utils;

/**
 * さがすタブのLineUper画面
 */
public class TverSearchLineUpFragment extends AbsBaseListFragment implements View.OnClickListener,
        DataManagerListener,
        OnLikeStatusListener,
        SearchHeaderViewHolder.OnItemClick {

    GridLayoutManager layoutManager;

    ListDataManager listDataManager;
    RecyclerView lineupRecycler;
    SearchLineUpAdapter adapter;

    /**
     * Card position given to the most recent `add` or `remove` call; -1 until one of them runs.
     */
    int refreshPosition = -1;
    private MyListDataManager myListDataManager;

    /**
     * Adapter positions where each non-empty section begins, rebuilt by `refreshData`; while it is
     * null, `onClick` does nothing.
     */
    private ArrayList<Integer> countList;

    private PinchViewHelper pinchViewHelper;

    /**
     * Last successfully fetched sections. `initData` and my-list replies redraw from this without
     * a new request.
     */
    private List<SectionsSection> sections;

    public static TverSearchLineUpFragment newInstance() {
        TverSearchLineUpFragment fragment = new TverSearchLineUpFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
        }

        listDataManager = new ListDataManager(getActivity().getApplicationContext());
        listDataManager.addDataManagerListener(this);

        myListDataManager = new MyListDataManager(getActivity().getApplicationContext());
        myListDataManager.addDataManagerListener(this);
    }

    @Override
    protected void initView(View view) {

        fragment_no_data = (RelativeLayout) view.findViewById(R.id.fragment_no_data);

        lineupRecycler = (RecyclerView) view.findViewById(R.id.lineup_list);

        // The span count is read from the static `PINCH_SPAN_SIZE` once here;
        // `onConfigurationChanged` updates it afterwards.
        layoutManager = new GridLayoutManager(getContext(), PinchViewHelper.PINCH_SPAN_SIZE);

        lineupRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // A drag only clears the search bar focus when the parent is a
                // `TverSearchTabFragment`; under any other parent it is ignored.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING
                        && getParentFragment() instanceof TverSearchTabFragment) {
                    ((TverSearchTabFragment) getParentFragment()).removeFocusSearchList();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }


    @Override
    protected int setLayout() {
        return R.layout.fragment_tver_search_line_up;
    }

    /**
     * データ取得<br/>
     * 以下のいずれかの場合もデータ取得を行う<br/>
     * １．まだデータを取得していない場合<br/>
     * ２．いずれかのタブでマイリスト変更がありデータ取得を行った場合
     */
    @Override
    protected void initData() {

        // `MYLIST_REFRESH_STATUS` is a static flag shared with other screens; while it is set,
        // cached sections are ignored and the lineup is fetched again.
        if (sections != null && !MainTabActivity.MYLIST_REFRESH_STATUS) {
            refreshData(sections);
        } else {
            // The spinner started here is stopped by `refreshData` on success or by
            // `handleLineupRequestError` on failure.
            getRefreshView().setRefreshing(true);
            listDataManager.request(new ListOtherLineupWeekDataGetRequest());
            // The flag is cleared as soon as the request is sent, not when it finishes.
            MainTabActivity.MYLIST_REFRESH_STATUS = false;
        }
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Pull-to-refresh always fetches again, whatever is cached.
        listDataManager.request(new ListOtherLineupWeekDataGetRequest());
    }


    private void refreshData(List<SectionsSection> updatedSections) {

        countList = new ArrayList<>();

        // Example: sections with 3, 0 and 5 cards give `countList` [1, 5, 11]. Each non-empty
        // section adds its cards plus one heading row, and the final entry is the position after
        // the last section.
        int counter = 1;
        countList.add(counter);
        for (int i = 0; updatedSections != null && i < updatedSections.size(); i++) {
            if (updatedSections.get(i).getCards() == null || updatedSections.get(i).getCards().size() == 0) {
                // Empty sections are skipped, so the n-th entry marks the n-th non-empty section,
                // not the n-th section.
                continue;
            }
            counter += (updatedSections.get(i).getCards().size() + 1);
            countList.add(counter);
        }

        // If the adapter is not built yet, or sections are null or empty, the no-data view is
        // shown and the adapter keeps whatever it showed before.
        if (adapter != null && updatedSections != null && updatedSections.size() > 0) {
            adapter.setSections(updatedSections, getActivity());
        } else {
            showNoDataFragment(fragment_no_data);
        }

        getRefreshView().setRefreshing(false);
    }

    @Override
    public void onClick(View v) {

        if (countList == null) {
            return;
        }

        // The nine labels map to indexes 0–8 of `countList`, and the size checks skip labels with
        // no entry. With [1, 5, 11], `txt_fire` scrolls to 5, `txt_water` to 11, and `txt_wood`
        // does nothing; offset 0 puts that position at the top edge.
        switch (v.getId()) {
            case R.id.search_head_item_txt_moon:
                if (countList.size() > 0) {
                    layoutManager.scrollToPositionWithOffset(countList.get(0), 0);
                }
                break;
            case R.id.search_head_item_txt_fire:
                if (countList.size() > 1) {
                    layoutManager.scrollToPositionWithOffset(countList.get(1), 0);
                }
                break;
            case R.id.search_head_item_txt_water:
                if (countList.size() > 2) {
                    layoutManager.scrollToPositionWithOffset(countList.get(2), 0);
                }
                break;
            case R.id.search_head_item_txt_wood:
                if (countList.size() > 3) {
                    layoutManager.scrollToPositionWithOffset(countList.get(3), 0);
                }
                break;
            case R.id.search_head_item_txt_gold:
                if (countList.size() > 4) {
                    layoutManager.scrollToPositionWithOffset(countList.get(4), 0);
                }
                break;
            case R.id.search_head_item_txt_soil:
                if (countList.size() > 5) {
                    layoutManager.scrollToPositionWithOffset(countList.get(5), 0);
                }
                break;
            case R.id.search_head_item_txt_day:
                if (countList.size() > 6) {
                    layoutManager.scrollToPositionWithOffset(countList.get(6), 0);
                }
                break;
            case R.id.search_head_item_txt_special:
                if (countList.size() > 7) {
                    layoutManager.scrollToPositionWithOffset(countList.get(7), 0);
                }
                break;
            case R.id.search_head_item_txt_other:
                if (countList.size() > 8) {
                    layoutManager.scrollToPositionWithOffset(countList.get(8), 0);
                }
                break;
        }
    }

    @Override
    protected void initAdapter() {
        adapter = new SearchLineUpAdapter(getContext(), this, this);
        lineupRecycler.setAdapter(adapter);
        ((DefaultItemAnimator) lineupRecycler.getItemAnimator()).setSupportsChangeAnimations(false);
        lineupRecycler.setLayoutManager(layoutManager);

        pinchViewHelper = new PinchViewHelper();
        pinchViewHelper.setType("nodivider_item");
        // The pinch helper is bound after the adapter and layout manager are set on the list.
        pinchViewHelper.bindView(lineupRecycler);

        adapter.setOnLikeStatusListener(this);
    }

    @Override
    public void onRequestFinish(DataRequest request, DataResponse result) {

        // Replies can arrive after the fragment is detached; in that case nothing is drawn.
        if (!isAdded()) {
            return;
        }

        if (result instanceof ListOtherLineupWeekDataGetResponse) {
            ListOtherLineupWeekDataGetResponse response = (ListOtherLineupWeekDataGetResponse) result;

            // The new sections are cached before rendering so later `initData` calls and my-list
            // replies can redraw them.
            sections = response.getSections();

            refreshData(response.getSections());

        } else if (result instanceof MyListDataResponse) {
            // After a my-list add or delete the lineup is not fetched again: cached sections are
            // redrawn and `Utils.requestMyList` is called.
            refreshData(sections);
            Utils.requestMyList();
        }
    }

    @Override
    public void onRequestError(DataRequest request) {
        handleLineupRequestError(request);
    }

    @Override
    public void onRequestErrorAndSessionExpire(DataRequest request) {
        handleLineupRequestError(request);
    }

    private void handleLineupRequestError(DataRequest request) {
        // Only lineup request failures are handled here; my-list failures are dropped. Sections
        // already on screen stay, and the no-data view appears only if nothing was ever loaded.
        if (!isAdded() || !(request instanceof ListOtherLineupWeekDataGetRequest)) {
            return;
        }
        if (sections == null) {
            showNoDataFragment(fragment_no_data);
        }
        getRefreshView().setRefreshing(false);
    }

    @Override
    public void add(String id, String type, int positonInAllCards) {
        List<String> ids = new ArrayList<>();
        ids.add(id);

        List<String> types = new ArrayList<>();
        types.add(type);
        // The request carries one-element id and type lists for the single card.
        myListDataManager.request(new MyListDataAddRequest(ids, types));
        refreshPosition = positonInAllCards;
    }

    @Override
    public void remove(String id, String type, int positionInAllCards) {
        List<String> ids = new ArrayList<>();
        ids.add(id);

        List<String> types = new ArrayList<>();
        types.add(type);

        myListDataManager.request(new MyListDataDeleteRequest(ids, types));
        refreshPosition = positionInAllCards;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The static span size is recomputed first and then applied to the existing layout manager
        // with a pinch reset; this is skipped until `initAdapter` has run.
        PinchViewHelper.obtainPinchSpanSize();
        if (adapter != null && pinchViewHelper != null) {
            ((GridLayoutManager) lineupRecycler.getLayoutManager()).setSpanCount(PinchViewHelper.PINCH_SPAN_SIZE);
            pinchViewHelper.initPinch(PinchViewHelper.getPinchLevel(getContext()));
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (pinchViewHelper != null && lineupRecycler != null) {
                // Each time this page becomes visible in its pager, the pinch helper is bound to
                // this list again.
                pinchViewHelper.bindView(lineupRecycler);
            }
        }
    }
}
