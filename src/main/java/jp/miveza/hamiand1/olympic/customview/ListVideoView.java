/*
 * Displays a titled two-column grid of videos with a no-data panel and a back link, and sends a
 * tapped video either to an external viewer or to the hosting activity's detail screen. The XML
 * constructors read the title and empty-state message into fields before initView inflates the
 * layout, and initView applies them once the child views exist. Callers feed items through
 * addVideos and clearData, which delegate to the adapter. setOpenGorin picks the route
 * toCatchupDetail takes, and setBackScreenListener receives back-link taps.
 */
package jp.miveza.hamiand1.olympic.customview;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.net.Uri;
import android.text.Html;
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

import java.util.List;

import jp.co.calsazo.tver.basis.model.olympic.OlympicVideo;
import jp.miveza.hamiand1.R;
import jp.miveza.hamiand1.olympic.OMainActivity;
import jp.miveza.hamiand1.olympic.adapter.ListVideoAdapter;

public class ListVideoView extends FrameLayout {
    private Context context;
    private RecyclerView rcvVideos;
    private ListVideoAdapter adapter;
    private RelativeLayout rlTitleHome;
    private TextView tvTitle;
    private String mTitle;
    private String mMessgeNoData;
    /**
     * Chooses the branch in toCatchupDetail; it is false by default, so taps go to the activity
     * unless setOpenGorin(true) is called.
     */
    private boolean isOpenGorin = false;
    private RelativeLayout fragment_no_data;
    private TextView tvNoData;
    private TextView tvBackScreen;
    /**
     * May stay null; the back-link click checks it before calling.
     */
    private IBackScreenListener iBackScreenListener;

    public ListVideoView(Context context) {
        super(context);
        initView(context);
    }

    public ListVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Must run before initView, because initView applies mTitle and mMessgeNoData only if they
        // are already filled; the one-argument constructor skips this, so both stay null there.
        setAttribute(context, attrs);
        initView(context);
    }

    public ListVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setAttribute(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot true the returned view is this layout itself, so the lookups below
        // search its inflated children.
        View view = inflater.inflate(R.layout.list_video_view, this, true);
        tvTitle = view.findViewById(R.id.tv_title);
        rcvVideos = view.findViewById(R.id.rcv_videos);
        rlTitleHome = view.findViewById(R.id.rl_title_home);
        fragment_no_data = view.findViewById(R.id.fragment_no_data);
        tvNoData = view.findViewById(R.id.tv_no_data);
        tvBackScreen = view.findViewById(R.id.tv_back_screen);
        tvBackScreen.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iBackScreenListener != null) {
                    iBackScreenListener.onClickBackScreen();
                }
            }
        });

        if (mTitle != null) {
            setTitle(mTitle);
        }

        rcvVideos.setLayoutManager(new GridLayoutManager(context, 2));
        // With nested scrolling off, the grid does not pass its scrolls on to a nested-scrolling
        // parent.
        rcvVideos.setNestedScrollingEnabled(false);
        adapter = new ListVideoAdapter(context, rcvVideos);
        adapter.setListVideoListener(new ListVideoAdapter.IListVideoListener() {
            @Override
            public void onClickVideo(OlympicVideo item) {
                toCatchupDetail(item);
            }
        });

        rcvVideos.setAdapter(adapter);

        if (mMessgeNoData != null) {
            tvNoData.setText(mMessgeNoData);
        }
    }

    /**
     * Sets the empty-state text and shows the underline argument as underlined text on the back
     * link by wrapping it in u tags for Html.fromHtml; underline must not be null, since its
     * length is read.
     */
    public void setMessageNoData(String underline, String messageNoData) {
        tvNoData.setText(messageNoData);
        SpannableString contentSpanner = new SpannableString(underline);
        contentSpanner.setSpan(new UnderlineSpan(), 0, underline.length(), 0);

        String text = "<u>" + underline + "</u>";
        tvBackScreen.setText(Html.fromHtml(text));
    }

    public void setTitle(String title) {
        rlTitleHome.setVisibility(VISIBLE);
        tvTitle.setText(title);
    }

    public void clearData() {
        adapter.clearVideos();
    }

    /**
     * Null or empty input shows the no-data panel only when the adapter holds no items yet, so an
     * empty later batch keeps earlier results visible; non-empty input hides the panel and hands
     * the list to the adapter.
     */
    public void addVideos(List<OlympicVideo> data) {
        if (data == null || data.size() == 0) {
            if (adapter.getItemCount() == 0) {
                fragment_no_data.setVisibility(VISIBLE);
            }
        } else {
            fragment_no_data.setVisibility(GONE);
            adapter.addVideos(data);
        }
    }

    private void setAttribute(Context mContext, AttributeSet attrs) {
        // Index 1 of the array is read as the title and index 0 as the no-data message; recycle in
        // finally releases the array even if a read throws.
        TypedArray typedArray = mContext.obtainStyledAttributes(attrs, R.styleable.CustomListVideoView, 0, 0);

        try {
            mTitle = typedArray.getString(1);
            mMessgeNoData = typedArray.getString(0);
        } catch (Exception e) {
            // attributes are optional; fall back to the defaults
        } finally {
            typedArray.recycle();
        }
    }

    public void setOpenGorin(boolean openGorin) {
        isOpenGorin = openGorin;
    }

    public void setBackScreenListener(IBackScreenListener iBackScreenListener) {
        this.iBackScreenListener = iBackScreenListener;
    }

    /**
     * Precondition: in the default branch the view's context must be an OMainActivity, or the cast
     * throws ClassCastException.
     */
    public void toCatchupDetail(OlympicVideo item) {
        if (isOpenGorin) {
            // Builds a web address by appending the video id and opens it with ACTION_VIEW,
            // leaving the choice of handler to the system.
            String m_myUrl = "https://www.gorin.jp/video/" + item.getVideoId();
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(m_myUrl));
            context.startActivity(intent);
        } else {
            ((OMainActivity) context).gotoDetailVideo(item.getVideoId());
        }
    }

    public interface IBackScreenListener {
        void onClickBackScreen();
    }
}
