/*
 * Shows OlympicLive items in a RecyclerView, one VideoView per row, and reports taps through
 * IListVideoListener. Items live in an internal list that grows only through addVideos and empties
 * only through clearVideos, and both redraw the whole list. The listener can be set at any time
 * because each click reads it when it fires.
 */
package jp.miveza.hamiand1.olympic.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.tver.basis.model.olympic.OlympicLive;
import jp.miveza.hamiand1.olympic.customview.list_video_view.VideoView;

/**
 * Adapter for List Video
 */
public class ListLiveAdapter extends RecyclerView.Adapter<ListLiveAdapter.MViewHolder> {

    private Context context;

    private List<OlympicLive> listLive;

    public static final int LIMIT = 20;

    private final int THRESH_HOLD = 5;

    private IListVideoListener mListener;

    public void setListVideoListener(IListVideoListener listener) {
        this.mListener = listener;
    }

    public ListLiveAdapter(Context context, RecyclerView recyclerView) {
        this.context = context;
        listLive = new ArrayList<>();

    }

    @Override
    public MViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Every row is a VideoView built in code with the constructor's context; viewType is
            // ignored, so all rows share one layout.
            VideoView videoView = new VideoView(context);
            return new MViewHolder(videoView);
        }

    @Override
    public void onBindViewHolder(MViewHolder holder, int position) {
            holder.onBind(listLive.get(position));
    }

    @Override
    public int getItemCount() {
        return listLive.size();
    }

    public class MViewHolder extends RecyclerView.ViewHolder {

        private View itemView;

        public MViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
        }


        /**
         * To bind model into view holder.
         */
        public void onBind(OlympicLive videoModel) {
            if (itemView instanceof VideoView) {
                VideoView vv = (VideoView) itemView;
                vv.setData(videoModel);
                // The click listener is replaced on each bind, so a recycled row reports the item
                // it currently shows rather than an earlier one.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mListener != null)
                            mListener.onClickVideo(videoModel);
                    }
                });
            }
        }

    }

    public void clearVideos() {
        listLive.clear();
        notifyDataSetChanged();
    }

    /**
     * Appends without checking for duplicates, so adding the same item twice shows it twice;
     * passing null makes ArrayList.addAll throw.
     */
    public void addVideos(List<OlympicLive> mList) {
        listLive.addAll(mList);
        notifyDataSetChanged();
    }


    public interface IListVideoListener {
        void onClickVideo(OlympicLive video);
    }

}
