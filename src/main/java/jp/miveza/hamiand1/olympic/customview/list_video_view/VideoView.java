/*
 * One grid cell inflated from item_video, filled from either an OlympicVideo or an OlympicLive.
 * The video variant sets the title, playback time, subtitle and thumbnail with a cross-fade; the
 * live variant sets only the title and thumbnail and hides the time and subtitle. showContent and
 * showLive switch the subtitle and live marker on or off apart from the data.
 */
package jp.miveza.hamiand1.olympic.customview.list_video_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;

import jp.co.calsazo.tver.basis.model.olympic.OlympicLive;
import jp.co.calsazo.tver.basis.model.olympic.OlympicVideo;
import jp.miveza.hamiand1.R;

public class VideoView extends FrameLayout  {

    private ImageView ivThumb;
    private TextView tvTitle;
    private TextView tvPlaybackTime;
    private TextView tvSubTiltel;
    private ImageView tvLive;



    public VideoView(@NonNull Context context) {
        super(context);
        initView(context);

    }

    public VideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public VideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.item_video, this, true);
        tvTitle = view.findViewById(R.id.tv_title);
        ivThumb = view.findViewById(R.id.iv_thumb);
        tvPlaybackTime = view.findViewById(R.id.tv_total_time);
        tvSubTiltel = view.findViewById(R.id.tv_content);
        tvLive = view.findViewById(R.id.tv_marker_live);
    }

    public void setData(OlympicVideo model) {

        tvTitle.setText(model.getTitle());
        tvPlaybackTime.setText(model.getPlayback_time());
        // Both a null subtitle and the literal text "null" give an empty subtitle.
        if (model.getSub_title() == null || model.getSub_title().equals("null")) {
            tvSubTiltel.setText("");
        } else tvSubTiltel.setText(model.getSub_title());
        // The no-loading drawable is set as the error image here and as the placeholder below, so
        // it shows while the thumbnail loads.
        RequestOptions options = new RequestOptions();
        options.error(R.drawable.noloading_image);
        // Glide.with(this) ties the request to this view's lifecycle, and loading into ivThumb
        // replaces any earlier request for that ImageView when the view is bound again.
        Glide.with(this).load(model.getPicture_m_url()).apply(options)
                .transition(DrawableTransitionOptions.withCrossFade())
                .placeholder(R.drawable.noloading_image).into(ivThumb);
    }

    public void setData(OlympicLive model) {
        tvTitle.setText(model.getTitle());
        // Playback time and subtitle are hidden here; setData for a video sets their text but not
        // their visibility.
        tvPlaybackTime.setVisibility(GONE);
        tvSubTiltel.setVisibility(GONE);
        RequestOptions options = new RequestOptions();
        options.error(R.drawable.noloading_image);
        Glide.with(this).load(model.getPictureUrl()).apply(options).placeholder(R.drawable.noloading_image).into(ivThumb);
    }

    /**
     * true shows the subtitle and reserves two title lines; false hides it and allows one line.
     */
    public void showContent(boolean show) {
        tvSubTiltel.setVisibility(show ? VISIBLE : GONE);
        tvTitle.setMinLines(show ? 2 : 1);
    }

    public void showLive(boolean live) {
        tvLive.setVisibility(live ? VISIBLE : GONE);
    }

}
