/*
 * Shows the live broadcast schedule as a vertical list backed by LiveOlpAdapter, or a no-data
 * frame when the list is empty. initLiveList decides between the two once, when initData runs.
 * Data has to be supplied through setDataBroadcast before that call to appear.
 */
package jp.miveza.hamiand1.olympic.tab_live;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import jp.miveza.hamiand1.R;
import jp.miveza.hamiand1.base.AbsBaseFragment;
import jp.miveza.hamiand1.olympic.tab_live.data.BroadcastDate;

public class LiveOlpFragment extends AbsBaseFragment implements View.OnClickListener {


    /**
     * Always the same list instance. setDataBroadcast copies entries into it and LiveOlpAdapter
     * shares it.
     */
    private List<BroadcastDate> listBroadcastDate = new ArrayList<>();
    private LiveOlpAdapter liveOlpAdapter;
    private FrameLayout frameNodata;

    public static LiveOlpFragment newInstance() {
        LiveOlpFragment fragment = new LiveOlpFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    RecyclerView rcOlpLive;

    @Override
    protected int setLayout() {
        return R.layout.fragment_live_olp;
    }

    @Override
    protected void initView(View view) {
        rcOlpLive = view.findViewById(R.id.rcv_olp_live);
        frameNodata = view.findViewById(R.id.frameNodata);
        rcOlpLive.setLayoutManager(new LinearLayoutManager(context));
        rcOlpLive.setHasFixedSize(true);
    }

    @Override
    protected void initData() {
        initLiveList();
    }

    @Override
    public void onClick(View v) {

    }

    private void initLiveList() {
        // A non-empty list gets an adapter; otherwise the RecyclerView is hidden and the no-data
        // frame is shown instead.
        if (listBroadcastDate != null && listBroadcastDate.size()>0) {
            liveOlpAdapter = new LiveOlpAdapter(context, listBroadcastDate);
            rcOlpLive.setAdapter(liveOlpAdapter);
        }else {
            rcOlpLive.setVisibility(View.GONE);
            frameNodata.setVisibility(View.VISIBLE);
        }

    }

    public void setDataBroadcast(List<BroadcastDate> broadcastDateList) {
        // Entries are copied into the existing list, replacing the previous ones. A null argument
        // makes addAll throw NullPointerException.
        listBroadcastDate.clear();
        listBroadcastDate.addAll(broadcastDateList);
    }




}
