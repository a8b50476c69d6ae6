/*
 * Shows live streams and videos from one mixed list as thumbnail cards in a RecyclerView, always
 * skipping the list's first entry. Row position p shows list entry p+1, and the item count is one
 * less than the list size to match. Each holder picks its layout by runtime type. `OlympicLive`
 * entries show a live marker, and `OlympicVideo` entries show their playback time instead.
 * Thumbnails load through Glide with a cross-fade and a placeholder. A tap passes the raw entry to
 * the listener set through `setOnClickItemLive`.
 */
package jp.miveza.hamiand1.olympic.tab_home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import java.util.List;

import jp.co.calsazo.tver.basis.model.olympic.OlympicLive;
import jp.co.calsazo.tver.basis.model.olympic.OlympicVideo;
import jp.miveza.hamiand1.R;

public class ListVideoLiveAdapter extends RecyclerView.Adapter<ListVideoLiveAdapter.VideoViewHolder> {

    private final List<Object> olympicLives;
    private Context context;
    private IListLiveListener listLiveListener;

    public ListVideoLiveAdapter(@NonNull Context context, final List<Object> olympicVideoLive) {
        this.context = context;
        // The list is kept by reference, not copied, so the caller's later changes show once the
        // adapter is notified.
        this.olympicLives = olympicVideoLive;
    }

    @NonNull
    @Override
    public VideoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        final View view = inflater.inflate(R.layout.item_video, parent, false);
        return new VideoViewHolder(view);
    }

    // The first entry of the list is skipped
    @Override
    public void onBindViewHolder(@NonNull VideoViewHolder holder, int position) {
        // For example, a four-entry list gives three rows, and positions 0, 1 and 2 read entries
        // 1, 2 and 3.
        holder.initData(olympicLives.get(position + 1));
    }

    @Override
    public int getItemCount() {
        // One less than the list size (never below zero), matching the offset in onBindViewHolder.
        return olympicLives == null || olympicLives.isEmpty() ? 0 : olympicLives.size() - 1;
    }

    public class VideoViewHolder extends RecyclerView.ViewHolder {

        private View parentView;
        private ImageView ivThumb;
        private TextView tvTitle;
        private TextView tvContent;
        private TextView tvTotalTime;
        private ImageView markerLive;

        public VideoViewHolder(@NonNull View itemView) {
            super(itemView);
            this.parentView = itemView;
            ivThumb = itemView.findViewById(R.id.iv_thumb);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvContent = itemView.findViewById(R.id.tv_content);
            tvTotalTime = itemView.findViewById(R.id.tv_total_time);
            markerLive = itemView.findViewById(R.id.tv_marker_live);
        }

        public void initData(final Object object) {
            // A null entry returns early, so the recycled views keep the text, image and click
            // handler from their previous bind.
            if(object == null) {
                return;
            }

            // This is reset on every bind because holders are reused between rows.
            tvTitle.setMaxLines(2);
            // An entry of any other type changes no text or image, but it still gets the click
            // handler below.
            if (object instanceof OlympicLive) {
                OlympicLive lives = (OlympicLive)object;
                initView(lives.getTitle(), lives.getPictureUrl());
                // Both visibilities are set in each branch, because a holder last used for a video
                // may now show a live entry and the reverse.
                markerLive.setVisibility(View.VISIBLE);
                tvTotalTime.setVisibility(View.GONE);
            } else if (object instanceof OlympicVideo) {
                OlympicVideo video = (OlympicVideo) object;
                initView(video.getTitle(), video.getPicture_m_url());
                tvTotalTime.setText(video.getPlayback_time());
                markerLive.setVisibility(View.GONE);
                tvTotalTime.setVisibility(View.VISIBLE);
            }

            parentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(listLiveListener != null) {
                        // The listener receives the untyped entry and must check whether it is a
                        // live stream or a video.
                        listLiveListener.setOnClickItemLive(object);
                    }
                }
            });
        }

        private void initView(String title, String url) {
            tvTitle.setText(title);
            // The adapter's context is used, and the placeholder is shown until the image at `url`
            // has loaded.
            Glide.with(context)
                    .load(url)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .placeholder(R.drawable.noloading_image)
                    .into(ivThumb);
        }
    }
    /**
     * This can be called before or after binding, since taps read the field when they happen.
     */
    public void setOnClickItemLive(IListLiveListener listLiveListener) {
        this.listLiveListener = listLiveListener;
    }

    public interface IListLiveListener {
        void setOnClickItemLive(Object item);
    }
}
