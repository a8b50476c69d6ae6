/*
 * Shows the user's saved network list in a RecyclerView whose rows can be reordered by dragging,
 * and reads and writes that list through MyNetworkDataManager. onViewCreated builds the adapter
 * once from a get request and attaches an ItemTouchHelper driven by SimpleItemTouchHelperCallback.
 * The adapter is handed this fragment as its OnStartDragListener, and onStartDrag passes the row
 * to that helper. Each onResume reloads the stored list into the adapter's own data list. Each
 * onPause sends that same list, in its current order, in an update request, so the stored order
 * follows the user's dragging.
 */
package jp.miveza.hamiand1.tver.ui.tvprogram.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import jp.co.calsazo.tver.basis.data.my_network.MyNetworkDataGetRequest;
import jp.co.calsazo.tver.basis.data.my_network.MyNetworkDataGetResponse;
import jp.co.calsazo.tver.basis.data.my_network.MyNetworkDataManager;
import jp.co.calsazo.tver.basis.data.my_network.MyNetworkDataUpdateRequest;
import jp.co.calsazo.tver.basis.debug.DebugLog;
import jp.co.calsazo.tver.basis.model.Network;
import jp.miveza.hamiand1.tver.ui.tvprogram.adapter.OnStartDragListener;
import jp.miveza.hamiand1.tver.ui.tvprogram.adapter.RecyclerListAdapter;
import jp.miveza.hamiand1.tver.ui.tvprogram.helpers.SimpleItemTouchHelperCallback;

public class RecyclerListFragment extends Fragment implements OnStartDragListener {
    private static final String TAG = "RecyclerListFragment";
    /**
     * Replaced on every onViewCreated, so onStartDrag needs the view to have been created first.
     */
    private ItemTouchHelper mItemTouchHelper;
    private List<Network> networks;
    /**
     * Kept across view re-creation, and its data list is what updateList refills and
     * requestUpdateMyProgramList saves.
     */
    private RecyclerListAdapter adapter;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The whole view is a bare RecyclerView with no layout file, which onViewCreated casts
        // back; container is dereferenced here, so it must be non-null.
        return new RecyclerView(container.getContext());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter is built only while it is unset, so a view made again keeps the existing
        // adapter and its current order. Each new view gets its layout manager and drag helper.
        if (adapter == null) {
            adapter = new RecyclerListAdapter(getActivity(), this, requestGetMyProgramList());
        }
        RecyclerView recyclerView = (RecyclerView) view;
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        ItemTouchHelper.Callback callback = new SimpleItemTouchHelperCallback(adapter);
        mItemTouchHelper = new ItemTouchHelper(callback);
        mItemTouchHelper.attachToRecyclerView(recyclerView);
    }

    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        // Starts the drag on the helper attached to the current RecyclerView.
        mItemTouchHelper.startDrag(viewHolder);
    }

    @Override
    public void onResume() {
        super.onResume();
        DebugLog.d(TAG, "onResume");
        // Reloads from storage on every return to the fragment, replacing whatever the adapter
        // shows.
        updateList();
    }

    @Override
    public void onPause() {
        DebugLog.d(TAG, "onPause");
        // Saving on every pause means leaving the screen keeps the order the user dragged into
        // place.
        requestUpdateMyProgramList();
        super.onPause();
    }

    private void updateList() {
        DebugLog.d(TAG, "updateList");
        List<Network> networks = requestGetMyProgramList();
        if (networks != null) {
            DebugLog.d(TAG, "updateList network count: " + networks.size());
            // The adapter's own list is emptied in place and refilled rather than swapped, so the
            // adapter and the later update request keep working on one list object; a null result
            // leaves the current contents as they are.
            adapter.getData().removeAll(adapter.getData());
            adapter.getData().addAll(networks);
            adapter.notifyDataSetChanged();


        }
    }

    /**
     * Returns the response's networks, or null when the manager gives no response, which
     * updateList treats as nothing to load.
     */
    private List<Network> requestGetMyProgramList() {
        DebugLog.d(TAG, "requestGetMyProgramList");
        MyNetworkDataManager manager = new MyNetworkDataManager(getContext());
        MyNetworkDataGetRequest request = new MyNetworkDataGetRequest();
        MyNetworkDataGetResponse result = manager.request(request);

        if (result != null) {
            return result.getNetworks();
        }
        return null;
    }

    private void requestUpdateMyProgramList() {
        DebugLog.d(TAG, "requestUpdateMyProgramList");
        MyNetworkDataManager manager = new MyNetworkDataManager(getContext());
        // Sends the adapter's list as it stands, reordering included; the response is ignored.
        MyNetworkDataUpdateRequest request = new MyNetworkDataUpdateRequest(adapter.getData());
        manager.request(request);
    }
}
