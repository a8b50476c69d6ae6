/*
 * Shows live entries in a two-column grid and turns a tap on one into a callback carrying its live
 * id and game unit code. initView inflates the layout and wires the adapter once, and callers then
 * push entries with addVideos and register a receiver with setIVideoClick.
 */
package jp.miveza.hamiand1.olympic.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import jp.co.calsazo.tver.basis.model.olympic.OlympicLive;
import jp.miveza.hamiand1.R;
import jp.miveza.hamiand1.olympic.adapter.ListLiveAdapter;

public class SimpleListVideoLiveView extends FrameLayout {
    private Context context;
    private RecyclerView rcvVideos;
    private ListLiveAdapter adapter;
    /**
     * Optional; taps are dropped while it is null, and it can be set before or after data arrives,
     * since it is read at tap time.
     */
    private IVideoClick iVideoClick;
    private RelativeLayout fragment_no_data;

    public SimpleListVideoLiveView(Context context) {
        super(context);
        initView(context);
    }

    public SimpleListVideoLiveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SimpleListVideoLiveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.olympic_list_video, this, true);
        rcvVideos = view.findViewById(R.id.rcv_videos);
        fragment_no_data = view.findViewById(R.id.fragment_no_data);
        rcvVideos.setLayoutManager(new GridLayoutManager(context, 2));
        rcvVideos.setNestedScrollingEnabled(false);
        adapter = new ListLiveAdapter(context, rcvVideos);
        adapter.setListVideoListener(new ListLiveAdapter.IListVideoListener() {
            @Override
            public void onClickVideo(OlympicLive item) {
                if (iVideoClick != null) {
                    // Passes only the live id and game unit code of the tapped entry, not the
                    // entry itself.
                    iVideoClick.onVideoClick(item.getLiveId(), item.getGameUnitCode());
                }
            }
        });
        rcvVideos.setAdapter(adapter);
    }

    public void addVideos(List<OlympicLive> data) {
        // Null or empty input shows the no-data panel whatever the adapter already holds;
        // non-empty input goes to the adapter without changing the panel's visibility.
        if (data == null || data.size() == 0) {
            fragment_no_data.setVisibility(VISIBLE);
        } else {
            adapter.addVideos(data);
        }
    }

    public void setIVideoClick(IVideoClick iVideoClick) {
        this.iVideoClick = iVideoClick;
    }

    public interface IVideoClick {
        void onVideoClick(int videoId, String gameUnitCode);
    }
}
