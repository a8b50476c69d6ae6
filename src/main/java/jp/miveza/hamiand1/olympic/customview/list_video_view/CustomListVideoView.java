/*
 * Titled two-column video grid inflated from custom_list_video, holding one RecyclerView inside a
 * SwipeRefreshLayout and one outside it, each with its own adapter. setEnableRefresh shows one of
 * them, and enableRefresh (false by default) also picks which adapter clearData and addVideos act
 * on, so it should be set before data arrives. Pull-to-refresh and load-more requests from the
 * refreshable adapter are passed on to the IReloadData listener, which must be set with
 * setReloadData before either can happen because both call it directly. The title and no-data
 * message can come from XML attributes or from setters.
 */
package jp.miveza.hamiand1.olympic.customview.list_video_view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.List;

import jp.co.calsazo.tver.basis.model.olympic.OlympicVideo;
import jp.miveza.hamiand1.R;

public class CustomListVideoView extends FrameLayout implements SwipeRefreshLayout.OnRefreshListener,
        CustomListVideoAdapter.IListVideoListener {
    private RecyclerView rcvVideoWithRefresh;
    private RecyclerView rcvVideoWithoutRefresh;
    private RelativeLayout ivMore;
    private RelativeLayout rlTitleHome;
    private RelativeLayout fragment_no_data;
    private SwipeRefreshLayout swipeRefreshLayout;
    private CustomListVideoAdapter adapterWithRefresh;
    private CustomListVideoAdapter adapterWithoutRefresh;
    private Context context;
    private boolean enableRefresh;
    private TextView tvTitle;
    private TextView tvNoData;
    private String mTitle;
    private String mMessgeNoData;
    private IReloadData mListener;

    /**
     * This constructor skips setAttribute, so no title row or no-data message is set until the
     * setters are called.
     */
    public CustomListVideoView (Context context) {
        super(context);
        initView(context);
    }

    public CustomListVideoView (Context context, AttributeSet attrs) {
        super(context, attrs);
        // Must run before initView, which reads mTitle and mMessgeNoData to fill the title and
        // no-data text.
        setAttribute(context, attrs);
        initView(context);
    }

    public CustomListVideoView (Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setAttribute(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.custom_list_video, this, true);
        tvTitle = view.findViewById(R.id.tv_title);
        rcvVideoWithRefresh = view.findViewById(R.id.rcv_videos_with_refresh);
        rcvVideoWithoutRefresh = view.findViewById(R.id.rcv_videos_without_refresh);
        rlTitleHome = view.findViewById(R.id.rl_title_home);
        ivMore = view.findViewById(R.id.iv_more);
        fragment_no_data = view.findViewById(R.id.fragment_no_data);
        swipeRefreshLayout = view.findViewById(R.id.swipe_layout_refresh);
        tvNoData = view.findViewById(R.id.tv_no_data);
        swipeRefreshLayout.setOnRefreshListener(this);

        // The title row is made visible only when a title was given.
        if (mTitle != null) setTitle(mTitle);

        // GridLayoutManager extends LinearLayoutManager, so the adapter's scroll listener can cast
        // it; its positions count items, not rows.
        rcvVideoWithRefresh.setLayoutManager(new GridLayoutManager(context, 2));
        rcvVideoWithRefresh.setNestedScrollingEnabled(false);
        adapterWithRefresh = new CustomListVideoAdapter(context, rcvVideoWithRefresh);
        adapterWithRefresh.setListVideoListener(this);
        rcvVideoWithRefresh.setAdapter(adapterWithRefresh);

        rcvVideoWithoutRefresh.setLayoutManager(new GridLayoutManager(context, 2));
        rcvVideoWithoutRefresh.setNestedScrollingEnabled(false);
        adapterWithoutRefresh = new CustomListVideoAdapter(context, rcvVideoWithoutRefresh);
        rcvVideoWithoutRefresh.setAdapter(adapterWithoutRefresh);
        if (mMessgeNoData != null) tvNoData.setText(mMessgeNoData);
    }

    public void setEnableRefresh(boolean enable) {
        enableRefresh = enable;
        if (enable) {
            swipeRefreshLayout.setVisibility(View.VISIBLE);
            rcvVideoWithoutRefresh.setVisibility(View.GONE);
        } else {
            swipeRefreshLayout.setVisibility(View.GONE);
            rcvVideoWithoutRefresh.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows message followed by textUnderLine, with the underline span covering only the appended
     * part; for message "See " and textUnderLine "more" the text reads "See more" with only "more"
     * underlined.
     */
    public void setMessageNoData(String textUnderLine, String message) {
        tvNoData.setText(message);
        Spannable WordtoSpan = new SpannableString(textUnderLine);
        WordtoSpan.setSpan(new UnderlineSpan(), 0, textUnderLine.length(), 0);
        tvNoData.append(WordtoSpan);
    }

    public void setTitle(String title) {
        rlTitleHome.setVisibility(View.VISIBLE);
        tvTitle.setText(title);
    }

    /**
     * Clears only the adapter that matches enableRefresh; the hidden list keeps its items.
     */
    public void clearData() {
        if (enableRefresh) {
            adapterWithRefresh.clearVideos();
        } else {
            adapterWithoutRefresh.clearVideos();
        }
    }

    public void addVideos(List<OlympicVideo> listVideo) {
        // Any non-empty page hides the no-data panel before it is appended.
        if (listVideo != null && listVideo.size() != 0) {
            fragment_no_data.setVisibility(View.GONE);
            if (enableRefresh) {
                adapterWithRefresh.addVideos(listVideo);
            } else {
                adapterWithoutRefresh.addVideos(listVideo);
            }
        } else if (enableRefresh){
            if (adapterWithRefresh.getItemCount() == 0) {
                fragment_no_data.setVisibility(View.VISIBLE);
            }
        }
    }

    public void setMoreClickListener(OnClickListener listener) {
        ivMore.setOnClickListener(listener);
    }

    public interface IReloadData {
        void onRefresh();
        void onLoadMore();
    }

    private void setAttribute(Context context, AttributeSet attrs) {
        // Index 1 of the styleable gives the title and index 0 the no-data message; recycle runs
        // in finally so the TypedArray is released even if reading fails.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomListVideoView,
                0, 0);

        try {
            mTitle = typedArray.getString(1);
            mMessgeNoData = typedArray.getString(0);
        } catch (Exception e) {
        } finally {
            typedArray.recycle();
        }
    }

    @Override
    public void onRefresh() {
        // The spinner stays on until the host calls hideLoading.
        swipeRefreshLayout.setRefreshing(true);
        mListener.onRefresh();
    }

    @Override
    public void loadMore(boolean isNumRow) {
        // isNumRow is true only for the end-of-list request, so the spinner shows there while the
        // early request five items before the end loads silently.
        if (isNumRow) showLoading();
        mListener.onLoadMore();
    }

    public void setReloadData(IReloadData listener) {
        mListener = listener;
    }

    /**
     * Uses the same spinner as pull-to-refresh, so hideLoading also ends a refresh indicator.
     */
    public void showLoading() {swipeRefreshLayout.setRefreshing(true);}

    public void hideLoading() {swipeRefreshLayout.setRefreshing(false);}

    public String getLimitListVideo() {
        return String.valueOf(CustomListVideoAdapter.LIMIT);
    }

}
