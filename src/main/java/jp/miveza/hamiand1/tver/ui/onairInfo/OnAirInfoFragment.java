/*
 * Shows one performer's detail page: a grid of their episodes, programs and recommendations, plus
 * a button that adds the performer to or removes them from the user's list. initData asks the
 * detail manager for the performer; onRequestFinish copies the result into a bean and refreshData
 * renders it. Before rendering, the code checks list registration status through the list manager,
 * using the values those calls return directly. Every list-change response comes back through
 * onRequestFinish; the tempLike flag tells a performer toggle apart from an item add or remove.
 */
package jp.miveza.hamiand1.tver.ui.onairInfo;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.repro.android.Repro;
import io.repro.android.tracking.AddToWishlistProperties;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import jp.co.calsazo.tver.basis.base.DataRequest;
import jp.co.calsazo.tver.basis.base.DataResponse;
import jp.co.calsazo.tver.basis.data.DataManagerListener;
import jp.co.calsazo.tver.basis.data.api.v3.mylist.MyCatchupsCheckRequest;
import jp.co.calsazo.tver.basis.data.api.v3.mylist.MyCatchupsCheckResponse;
import jp.co.calsazo.tver.basis.data.api.v3.mylist.MyListDataAddRequest;
import jp.co.calsazo.tver.basis.data.api.v3.mylist.MyListDataDeleteRequest;
import jp.co.calsazo.tver.basis.data.api.v3.mylist.MyListDataManager;
import jp.co.calsazo.tver.basis.data.api.v3.mylist.MyListDataResponse;
import jp.co.calsazo.tver.basis.data.api.v3.mylist.MyPersonCheckRequest;
import jp.co.calsazo.tver.basis.data.api.v4.detail.DetailDataManager;
import jp.co.calsazo.tver.basis.data.api.v4.detail.talent.TalentDetailDataGetRequest;
import jp.co.calsazo.tver.basis.data.api.v4.detail.talent.TalentDetailDataGetResponse;
import jp.co.calsazo.tver.basis.local_strage.SettingLocalStorageManager;
import jp.co.calsazo.tver.basis.model.Person;
import jp.miveza.hamiand1.R;
import jp.miveza.hamiand1.base.AbsBaseListFragment;
import jp.miveza.hamiand1.ga.FirebaseAnalyticsEvent;
import jp.miveza.hamiand1.ga.GoogleAnalyticsEvent;
import jp.miveza.hamiand1.listener.CollectionClickListener;
import jp.miveza.hamiand1.listener.OnLikeStatusListener;
import jp.miveza.hamiand1.tver.adapter.OnAirInfoAdapter;
import jp.miveza.hamiand1.tver.bean.OnAirInfoBean;
import jp.miveza.hamiand1.tver.ui.pinch.PinchViewHelper;
import jp.miveza.hamiand1.util.UIUtil;
import jp.miveza.hamiand1.util.Utils;
import jp.miveza.hamiand1.widget.RecyclerGridLayoutManager;
import jp.miveza.hamiand1.widget.SimpleDividerItemDecoration;
import jp.miveza.hamiand1.widget.TverTextHeader;

/**
 * Listens to both data managers, to the performer button clicks and to per-item add and remove
 * requests from the adapter.
 */
public class OnAirInfoFragment extends AbsBaseListFragment
        implements DataManagerListener, CollectionClickListener, OnLikeStatusListener {

    RecyclerView onairinfo_list;
    OnAirInfoAdapter adapter;
    private TverTextHeader tverTextHeader;
    /**
     * Nothing in this class adds to this list, so add and delete requests built in onclick carry
     * it empty.
     */
    private ArrayList<String> programId = new ArrayList<String>();
    private ArrayList<String> personId = new ArrayList<String>();
    private MyListDataDeleteRequest myListDataDeleteRequest;
    protected MyListDataManager myListDataManager;
    private MyPersonCheckRequest myPersonCheckRequest;
    private MyListDataAddRequest myListDataAddRequest;
    protected DetailDataManager detailDataManager;
    String person_id;
    SimpleDividerItemDecoration itemDecoration;
    RecyclerGridLayoutManager layoutManager;
    private OnAirInfoBean data;
    private OnAirInfoBean bean;
    /**
     * Whether the performer is currently registered in the list; it decides the button state and
     * whether a click adds or deletes.
     */
    private Boolean temp = false;
    /**
     * Set after a performer add or delete request, so the next list response only flips temp
     * instead of reloading.
     */
    private Boolean tempLike = false;
    private Person main;
    int refreshPosition = -1;
    private boolean onlyDetailGA = true;


    /**
     * The id is stored under "topic" and read back in onCreate as person_id.
     */
    public static OnAirInfoFragment newInstance(String param) {
        OnAirInfoFragment fragment = new OnAirInfoFragment();
        Bundle args = new Bundle();
        args.putString("topic", param);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both managers are created only when arguments exist, and initData and the click handlers
        // use them. The fragment therefore has to be built through newInstance or with the same
        // argument.
        if (getArguments() != null) {
            person_id = getArguments().getString("topic");
            detailDataManager = new DetailDataManager(this.getActivity().getApplicationContext());
            myListDataManager = new MyListDataManager(this.getActivity().getApplicationContext());
            detailDataManager.addDataManagerListener(this);
            myListDataManager.addDataManagerListener(this);
        }
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_on_air_info;
    }

    @Override
    protected void initView(View view) {
        onairinfo_list = view.findViewById(R.id.onairinfo_list);
        tverTextHeader = view.findViewById(R.id.tverTextHeader);
        // The default grid has 2 spans; setTable replaces it on tablets.
        layoutManager = new RecyclerGridLayoutManager(getContext(), 2);
        onairinfo_list.setLayoutManager(layoutManager);
        // The list stays hidden and disabled until the first response arrives in onRequestFinish.
        onairinfo_list.setVisibility(View.INVISIBLE);
        onairinfo_list.setEnabled(false);
        tverTextHeader.showBack(true);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Items of view type 3 take one span, so two sit side by side in this 2-span grid;
                // every other type fills the whole row.
                if (adapter.getItemViewType(position) == 3) {
                    return 1;
                } else {
                    return 2;
                }
            }
        });
        setTable();
    }

    @Override
    protected void initData() {
        // The spinner stays on until refreshData or an error callback turns it off.
        getRefreshView().setRefreshing(true);
        // A fresh bean each time, so a pull-to-refresh does not mix old and new lists.
        data = new OnAirInfoBean();
        TalentDetailDataGetRequest request = new TalentDetailDataGetRequest(person_id);
        detailDataManager.request(request);
        itemDecoration = new SimpleDividerItemDecoration(PinchViewHelper.PINCH_DEFAULT_EDGE_PX,
                PinchViewHelper.PINCH_DEFAULT_EDGE_PX);
        FirebaseAnalyticsEvent.getInstance().analyticsEvent(getActivity(), FirebaseAnalyticsEvent.SCREENVIEW_ACTOR_DETAIL, null, null, null, "出演者 " + person_id);
        GoogleAnalyticsEvent.getInstance().analyticsEvent(getActivity(), null, null, null, "出演者 " + person_id);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Rebuilds the span count for the new orientation; on phones setTable changes nothing and
        // the 2-span layout remains.
        setTable();
    }

    private void refreshData(OnAirInfoBean data) {
        getRefreshView().setRefreshing(false);

        this.bean = data;
        this.main = data.getMain();

        this.onlyDetailGA = false;

        refreshNoGAData();
    }

    private void refreshNoGAData() {
        // Without the main performer there is no title or registration check, so the list stays
        // disabled.
        if (this.main == null) {
            return;
        }
        tverTextHeader.setTitle(this.main.getName());

        myPersonCheckRequest = new MyPersonCheckRequest(bean.getMain());
        // Uses the response returned by request() right away, so this check gives its result
        // without waiting for onRequestFinish.
        temp = myListDataManager.request(myPersonCheckRequest).getPerson().isMyListRegistered();
        // Replaces the episode and recommendation lists with copies whose registration flags come
        // from the check.
        MyCatchupsCheckResponse response = myListDataManager.request(new MyCatchupsCheckRequest(bean.getCatchups()));
        MyCatchupsCheckResponse response_r = myListDataManager.request(new MyCatchupsCheckRequest(bean.getRecommends()));
        bean.setCatchups(response.getCatchups());
        bean.setRecommends(response_r.getCatchups());
        if (adapter != null) {
            // Clearing the pool stops holders built for the previous data from being reused with
            // stale button states.
            onairinfo_list.getRecycledViewPool().clear();
            adapter.setDatas(bean, this, this, temp);
        }
        onairinfo_list.setEnabled(true);
    }

    @Override
    public void refreshFragment() {
        super.refreshFragment();

        initData();
    }

    @Override
    protected void initAdapter() {
        adapter =
                new OnAirInfoAdapter(getContext(), this, null, tverConfigLocalStorageManager);
        onairinfo_list.setAdapter(adapter);
    }

    @Override
    public void onRequestFinish(DataRequest request, DataResponse response) {
        // Callbacks can arrive after the fragment is detached; touching views then would fail.
        if (!isAdded())
            return;
        if (response instanceof TalentDetailDataGetResponse) {
            TalentDetailDataGetResponse respon = (TalentDetailDataGetResponse) response;
            data.setMain(respon.getMain());
            data.setCatchups(respon.getCatchups());
            data.setPrograms(respon.getPrograms());
            data.setRecommends(respon.getRecommends());
            data.setMyList(respon.getMyList());
            refreshData(data);
        }
        if (response instanceof MyListDataResponse) {
            if (response != null) {
                // tempLike is true only after a performer toggle in onclick. Any other list
                // response, such as from add or remove, reloads the page so item flags are checked
                // again.
                if (tempLike) {
                    temp = !temp;
                    adapter.setDatas(bean, this, this, temp);
                    tempLike = false;
                } else {
                    refreshData(data);
                }
            }
            // Called after every list change response, whichever branch ran.
            Utils.requestMyList();
        }
        // Runs for any response, so the first successful callback reveals the list.
        onairinfo_list.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRequestError(DataRequest request) {
        // Only the spinner is stopped; if the first load fails, the list stays hidden and
        // disabled.
        getRefreshView().setRefreshing(false);
    }

    @Override
    public void onRequestErrorAndSessionExpire(DataRequest request) {
        getRefreshView().setRefreshing(false);
    }

    @Override
    public void onclick(View view, String id) {
        // Only the performer button is handled here; other views passed to this listener are
        // ignored.
        if (view.getId() == R.id.airinfo_collection) {
            personId.clear();
            personId.add(id);
            // Example: with temp true, a click sends a delete, shows the button as unregistered at
            // once, and temp flips to false when the response arrives.
            if (temp) {
                myListDataDeleteRequest = new MyListDataDeleteRequest(programId, personId);
                myListDataManager.request(myListDataDeleteRequest);
                // The button changes right away, before the server answers.
                adapter.changeBtn(false);

                Repro.track("【完了】出演者マイリスト登録解除");

                GoogleAnalyticsEvent.getInstance().analyticsEvent(getActivity(), "マイリスト登録", "タレント登録解除", null);

                // Returning here also skips setting tempLike below, so the later response goes
                // through refreshData instead of the flip.
                if (this.main == null) {
                    return;
                }
                FirebaseAnalyticsEvent.getInstance().analyticsEvent(getActivity(), FirebaseAnalyticsEvent.ACTOR_DETAIL_MYLIST_CLICK, "マイリスト登録", "タレント登録解除", this.main.getName(), null);
            } else {
                myListDataAddRequest = new MyListDataAddRequest(programId, personId);
                myListDataManager.request(myListDataAddRequest);
                adapter.changeBtn(true);

                Repro.track("【完了】出演者マイリスト登録");
                AddToWishlistProperties properties = new AddToWishlistProperties();
                properties.setExtras(new HashMap<String, Object>(){{
                    put("page", "出演者ページ");
                }});
                Repro.trackAddToWishlist(properties);
                
                // 初回マイリスト登録体験時にプロパティをセットする
                SettingLocalStorageManager settingLocalStorageManager =
                        SettingLocalStorageManager.getInstance(context);
                // The stored value is compared with a fixed marker. The first add writes the
                // marker and sends it as a user profile property, and later adds skip both steps.
                String mylistSaveExp = settingLocalStorageManager.getReproTalentMylistSaveExp();
                if (!mylistSaveExp.equals("有り")) {
                    settingLocalStorageManager.saveReproTalentMylistSaveExp("有り");
                    Repro.setStringUserProfile("出演者マイリスト登録経験",
                            settingLocalStorageManager.getReproTalentMylistSaveExp());
                }

                GoogleAnalyticsEvent.getInstance().analyticsEvent(getActivity(), "マイリスト登録", "タレント登録", null);

                if (this.main == null) {
                    return;
                }
                FirebaseAnalyticsEvent.getInstance().analyticsEvent(getActivity(), FirebaseAnalyticsEvent.ACTOR_DETAIL_MYLIST_CLICK, "マイリスト登録", "タレント登録", this.main.getName(), null);
            }
            // Set after the request is sent; the request's response is what reads it in
            // onRequestFinish.
            tempLike = true;
        }

    }

    @Override
    public void add(String cms_item_id, String episode_id, int position) {
        // Wraps the one item id in a list; the parallel episode list holds a single null, so the
        // entry refers to the item itself.
        List<String> dataList = new ArrayList<>();
        dataList.add(cms_item_id);
        List<String> episodeDataList = new ArrayList<>();
        episodeDataList.add(null);
        // tempLike is left unchanged here, so normally the response triggers refreshData and the
        // whole page is re-checked.
        myListDataManager.request(new MyListDataAddRequest(dataList, episodeDataList));

        // Remembers which adapter position changed.
        this.refreshPosition = position;
    }

    @Override
    public void remove(String cms_item_id, String episode_id, int position) {
        List<String> dataList = new ArrayList<>();
        dataList.add(cms_item_id);
        List<String> episodeDataList = new ArrayList<>();
        episodeDataList.add(null);
        // Mirrors add but sends a delete request for the single item.
        myListDataManager.request(new MyListDataDeleteRequest(dataList, episodeDataList));

        this.refreshPosition = position;
    }

    @Override
    public void onRefresh() {

        // Pull-to-refresh reloads the performer from the start, the same as refreshFragment.
        initData();
    }

    private void setTable() {
        // Only tablets get a wider grid; on phones the layout manager from initView is kept.
        if (UIUtil.isTabletDevice()) {
            if (UIUtil.isLandscape()) {
                // Landscape tablets use 5 spans, so five type-3 items fit in a row and other types
                // span all 5.
                layoutManager = new RecyclerGridLayoutManager(getContext(), 5);
                onairinfo_list.setLayoutManager(layoutManager);
                layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        if (adapter.getItemViewType(position) == 3) {
                            return 1;
                        } else {
                            return 5;
                        }
                    }
                });
            } else {
                // Portrait tablets use 4 spans, with the same one-span rule for type 3.
                layoutManager = new RecyclerGridLayoutManager(getContext(), 4);
                onairinfo_list.setLayoutManager(layoutManager);
                layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        if (adapter.getItemViewType(position) == 3) {
                            return 1;
                        } else {
                            return 4;
                        }
                    }
                });
            }
        }
    }
}
