/*
 * Backs a scrolling list of videos, each drawn by a VideoView made per holder. Items are appended
 * by addVideos and emptied by clearVideos, and both reset the isLoading flag that the scroll
 * listener sets before it asks the listener for more. The constructor installs that scroll
 * listener, so each adapter is tied to the RecyclerView passed in. A click on an item sends its
 * video id to the hosting activity, so the context must be an OMainActivity.
 */
package jp.miveza.hamiand1.olympic.customview.list_video_view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.tver.basis.model.olympic.OlympicVideo;
import jp.miveza.hamiand1.olympic.OMainActivity;

public class CustomListVideoAdapter extends RecyclerView.Adapter<CustomListVideoAdapter.MViewHolder> {

    private List<OlympicVideo> listVideo;
    private IListVideoListener mListener;
    /**
     * Offset from the end for the early request: with 20 items it fires when position 15 is the
     * last fully visible one.
     */
    private final int THRESH_HOLD = 5;
    /**
     * Set when a request goes out and cleared only by addVideos or clearVideos, so no second
     * request is sent until the list changes.
     */
    private boolean isLoading = false;
    private Context context;
    /**
     * Page size, exposed as a string through CustomListVideoView.getLimitListVideo.
     */
    public static final int LIMIT = 20;


    public CustomListVideoAdapter(Context context, RecyclerView recyclerView) {
        this.context = context;
        listVideo = new ArrayList<>();
        loadMoreAction(recyclerView);
    }

    // Asks the listener for more items when scrolling nears or reaches the end of the list
    private void loadMoreAction(RecyclerView recyclerView) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // The adapter of CustomListVideoView's non-refreshing list gets no listener, so
                // its scrolling never asks for more.
                if (isLoading || layoutManager == null || mListener == null) {
                    return;
                }
                // Exact equality, so a fast scroll that skips position size minus 5 only triggers
                // the end-of-list case below; with an empty list the target is -5 and never
                // matches.
                if (layoutManager.findLastCompletelyVisibleItemPosition() == listVideo.size() - THRESH_HOLD) {
                    isLoading = true;
                    mListener.loadMore(false);
                } else if (!listVideo.isEmpty() && layoutManager.findLastCompletelyVisibleItemPosition() == listVideo.size() - 1) {
                    isLoading = true;
                    mListener.loadMore(true);
                }
            }
        });
    }

    public void setListVideoListener(IListVideoListener listener) {
        mListener = listener;
    }

    public class MViewHolder extends RecyclerView.ViewHolder {

        private View itemView;

        public MViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
        }

        /**
         * onCreateViewHolder always builds a VideoView, so the instanceof check passes for every
         * holder from this adapter.
         */
        public void onBind(OlympicVideo videoModel) {
            if (itemView instanceof VideoView) {
                ((VideoView) itemView).setData(videoModel);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        toCatchupDetail(videoModel);
                    }
                });
            }
        }
    }
    @NonNull
    @Override
    public MViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        VideoView videoView = new VideoView(context);
        return new MViewHolder(videoView);
    }

    @Override
    public void onBindViewHolder(@NonNull MViewHolder holder, int position) {
        holder.onBind(listVideo.get(position));
    }

    @Override
    public int getItemCount() {
        return listVideo.size();
    }

    public void clearVideos() {
        listVideo.clear();
        notifyDataSetChanged();
        isLoading = false;
    }

    /**
     * The page is appended after the current items, and the flag is reset even for an empty page
     * so the next scroll can ask again.
     */
    public void addVideos(List<OlympicVideo> listVideo) {
        this.listVideo.addAll(listVideo);
        notifyDataSetChanged();
        isLoading = false;
    }
    /**
     * Casts the context given to the constructor, so the adapter only works inside OMainActivity.
     */
    public void toCatchupDetail(OlympicVideo video) {
        ((OMainActivity) context).gotoDetailVideo(video.getVideoId());
    }

    public interface IListVideoListener {
        void loadMore(boolean isNumRow);
    }
}
