/*
 * Shows the Olympic competitions tab. Once the view is set up it requests the game group data and
 * keeps a loading view visible until a reply or an error arrives. On success it fills two lists
 * from the same group list: a two-column grid of group names and a vertical list of groups, each
 * with its game tiles. The fragment itself is the listener for the data reply, header clicks and
 * tile clicks. A header click scrolls the NestedScrollView to the matching group row. A tile click
 * opens a CompetitionDialog whose open action views a web page for that game item.
 */
package jp.miveza.hamiand1.olympic.tab_competition;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import jp.co.calsazo.tver.basis.base.DataRequest;
import jp.co.calsazo.tver.basis.base.DataResponse;
import jp.co.calsazo.tver.basis.constant.ServerInfo;
import jp.co.calsazo.tver.basis.data.DataManagerListener;
import jp.co.calsazo.tver.basis.data.api.v4.olympic.OlympicDataManager;
import jp.co.calsazo.tver.basis.data.api.v4.olympic.TVER5DataGetRequest;
import jp.co.calsazo.tver.basis.data.api.v4.olympic.TVER5DataGetResponse;
import jp.co.calsazo.tver.basis.model.olympic.OlympicGameGroup;
import jp.co.calsazo.tver.basis.model.olympic.OlympicGameItem;
import jp.co.zenneno.videoplayerlib.view.LoadingView;
import jp.miveza.hamiand1.R;
import jp.miveza.hamiand1.base.AbsBaseFragment;
import jp.miveza.hamiand1.ga.FirebaseAnalyticsEvent;
import jp.miveza.hamiand1.ga.GoogleAnalyticsEvent;
import jp.miveza.hamiand1.olympic.OMainActivity;
import jp.miveza.hamiand1.olympic.customview.dialog.CompetitionDialog;

public class TabCompetitionOlpFragment extends AbsBaseFragment implements DataManagerListener,
        CompetitionHeaderAdapter.OnGroupClickListener, CompetitionAdapter.OnItemGameClickListener {

    /**
     * Builds the fragment with an empty arguments bundle; none of the code here reads any
     * arguments.
     */
    public static TabCompetitionOlpFragment newInstance() {
        TabCompetitionOlpFragment tabCompetitionOlpFragment = new TabCompetitionOlpFragment();
        Bundle bundle = new Bundle();
        tabCompetitionOlpFragment.setArguments(bundle);
        return tabCompetitionOlpFragment;
    }

    public TabCompetitionOlpFragment() {
    }

    private NestedScrollView nestScrollView;
    private RecyclerView rcItemGame;
    private LinearLayout lnHeader;
    private RecyclerView rcGroup;
    private CompetitionHeaderAdapter competitionHeaderAdapter;
    private CompetitionAdapter competitionAdapter;
    private LinearLayout lnContentList;
    /**
     * Holds the list from the latest successful reply. Both adapters are built from this same
     * list, so a header position identifies the same group in the content list.
     */
    private List<OlympicGameGroup> olympicGameGroups;
    private static final int HEADER_HIGH = 116;
    private LoadingView loadingView;
    protected OlympicDataManager olympicDataManager;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView(View view) {
        nestScrollView = view.findViewById(R.id.nestScrollView);
        rcItemGame = view.findViewById(R.id.rcItemGame);
        lnHeader = view.findViewById(R.id.lnHeader);
        rcGroup = view.findViewById(R.id.rc_group);
        lnContentList = view.findViewById(R.id.lnContentList);
        loadingView = view.findViewById(R.id.loadingView);
    }


    private void sendGA(String gaName) {
        String tag = FirebaseAnalyticsEvent.OLYMPIC_TAG;
        Log.d(tag, gaName);
        GoogleAnalyticsEvent.getInstance().analyticsView(getActivity(), gaName);
        FirebaseAnalyticsEvent.getInstance().analyticsEvent(
                getActivity(),
                FirebaseAnalyticsEvent.OLYMPIC_EVENT,
                null,
                null,
                null,
                gaName);
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_tab_competition_olp;
    }

    @Override
    protected void initData() {
        // The loading view is shown before the request is sent. Success, error and session-expiry
        // callbacks each hide it again.
        loadingView.setVisibility(View.VISIBLE);
        olympicDataManager = new OlympicDataManager(getActivity().getApplicationContext());
        // The fragment registers as listener before the request goes out, so the reply has a
        // receiver.
        olympicDataManager.addDataManagerListener(this);
        olympicDataManager.request(new TVER5DataGetRequest(), true);
    }

    private void initListHeaderView(List<OlympicGameGroup> olympicGameGroups) {
        // The header block is made visible only for a non-empty list. For a null or empty list its
        // visibility is left as it was, while the adapter is still attached and reports zero
        // items.
        if (olympicGameGroups != null && olympicGameGroups.size() > 0)
            lnHeader.setVisibility(View.VISIBLE);

        competitionHeaderAdapter = new CompetitionHeaderAdapter(context, olympicGameGroups);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(
                context,
                2
        );
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rcGroup.setLayoutManager(gridLayoutManager);
        rcGroup.setAdapter(competitionHeaderAdapter);
        // The header adapter reads its listener only on click, so setting it after setAdapter is
        // enough.
        competitionHeaderAdapter.setOnGroupListener(this);
    }

    private void initList(List<OlympicGameGroup> olympicGameGroups) {
        if (olympicGameGroups != null && olympicGameGroups.size() > 0)
            lnContentList.setVisibility(View.VISIBLE);

        competitionAdapter = new CompetitionAdapter(context, olympicGameGroups);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rcItemGame.setLayoutManager(linearLayoutManager);
        rcItemGame.setAdapter(competitionAdapter);
        // This is set right after setAdapter, before the RecyclerView's next layout pass binds the
        // rows. Each row therefore hands this fragment to its tile grid.
        competitionAdapter.setOnListener(this);
    }

    @Override
    public void onRequestErrorAndSessionExpire(DataRequest request) {
        // Only the loading view is hidden; the lists are left as they were.
        loadingView.setVisibility(View.GONE);
    }

    @Override
    public void onRequestFinish(DataRequest request, DataResponse response) {
        // A reply can arrive after the fragment is no longer added. Returning early avoids
        // touching its views or context then.
        if (!isAdded()) return;
        // Other response types are ignored and leave the loading view unchanged.
        if (response instanceof TVER5DataGetResponse) {
            olympicGameGroups = ((TVER5DataGetResponse) response).getGamesMst();
            loadingView.setVisibility(View.GONE);
            initListHeaderView(olympicGameGroups);
            initList(olympicGameGroups);
        }
    }

    @Override
    public void onRequestError(DataRequest request) {
        loadingView.setVisibility(View.GONE);
    }

    @Override
    public void onGroupClick(int pos) {
        // Nothing happens until a successful reply has built the content list.
        if (competitionAdapter != null) {
            // The header position is used directly as the content-list position, since both
            // adapters share one group list.
            CompetitionAdapter.ItemViewHolder viewHolder =
                    (CompetitionAdapter.ItemViewHolder) rcItemGame.findViewHolderForAdapterPosition(pos);
            int[] location = new int[2];
            viewHolder.itemView.getLocationInWindow(location);
            // The host activity is cast to OMainActivity, so this fragment must be shown inside
            // that activity.
            int offSet = ((OMainActivity) getActivity()).getToolbarHeight();

            // The scroll moves by the row's top in window coordinates less twice the toolbar height.
            // For example, a row at y 900 with a 120 px toolbar scrolls down by 660.
            nestScrollView.scrollBy(0, location[1] - offSet * 2);
        }
    }

    @Override
    public void onItemGameClick(OlympicGameItem item) {
        CompetitionDialog competitionDialog = new CompetitionDialog(item);
        // showNow adds the dialog synchronously, so it is already shown when its open listener is
        // attached.
        competitionDialog.showNow(getChildFragmentManager(), "");
        competitionDialog.setOnOpenGorinListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The link is the server base constant followed by the item's code unchanged, for
                // example the base plus "ABC".
                String urlGorin = ServerInfo.TVER_ITEM_COMPETITION_GORIN_URL + item.getGameItemCode();
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(urlGorin));
                // ACTION_VIEW lets the system choose an app that can open the URI.
                getActivity().startActivity(intent);
            }
        });
    }
}
