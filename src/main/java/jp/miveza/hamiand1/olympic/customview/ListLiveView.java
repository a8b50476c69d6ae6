/*
 * Wraps a two-column grid of OlympicLive items with an optional title header and a no-data panel
 * that carries a back link. XML attributes from the CustomListVideoView styleable are read before
 * initView, so a title or no-data message given there is applied while the views are set up. Items
 * arrive through addVideos, which hides the no-data panel, or shows it when nothing has been
 * loaded. Tapping an item goes to toLiveDetail, and tapping the back link goes to
 * IBackScreenListener.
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

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import jp.co.calsazo.tver.basis.model.olympic.OlympicLive;
import jp.miveza.hamiand1.R;
import jp.miveza.hamiand1.olympic.OMainActivity;
import jp.miveza.hamiand1.olympic.adapter.ListLiveAdapter;

public class ListLiveView extends FrameLayout {

    private RecyclerView rcvVideos;
    private ListLiveAdapter adapter;

    private TextView tvTitle;

    private TextView tvNoData;

    // Message of no data
    private String mMessgeNoData;

    // Title of Live Videos
    private String mTitle;

    /**
     * Set title for Videos
     */
    public void setTitle(String mTitle) {
        // Needs initView to have run, because rlTitleHome and tvTitle are only assigned there.
        rlTitleHome.setVisibility(View.VISIBLE);
        tvTitle.setText(mTitle);
    }

    private RelativeLayout fragment_no_data;
    private TextView tvBackScreen;

    /**
     * Relative that to determine to show title or not.
     */
    private RelativeLayout rlTitleHome;

    public ListLiveView(Context context) {
        super(context);
        // This constructor skips setAttribute, so views built in code start without an XML title
        // or no-data message.
        initView(context);
    }

    public ListLiveView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setAttribute(context,attrs);
        initView(context);
    }

    public ListLiveView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setAttribute(context,attrs);
        initView(context);
    }

    private Context context;
    private boolean isOpenGorin = false;
    private void initView(Context context) {
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.list_live_view, this, true);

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
        // Runs after rlTitleHome and tvTitle are looked up, because setTitle uses both.
        if (mTitle != null)
            setTitle(mTitle);

        rcvVideos.setLayoutManager(new GridLayoutManager(context,2));
        // Nested scrolling is turned off so the grid does not scroll on its own inside an
        // enclosing scroll container.
        rcvVideos.setNestedScrollingEnabled(false);
        adapter = new ListLiveAdapter(context, rcvVideos);
        adapter.setListVideoListener(new ListLiveAdapter.IListVideoListener() {
            @Override
            public void onClickVideo(OlympicLive video) {
                toLiveDetail(video);
            }
        });

        rcvVideos.setAdapter(adapter);

        if (mMessgeNoData != null) {
            tvNoData.setText(mMessgeNoData);
        }

    }

    public void setMessageNoData(String toos, String mess) {
        tvNoData.setText(mess);
        SpannableString content = new SpannableString(toos);
        UnderlineSpan underlineSpan = new UnderlineSpan();
        content.setSpan(underlineSpan, 0, toos.length(),0);
        // The link text is wrapped in u tags so that Html.fromHtml renders it underlined.
        String words= "<u>" + toos + "</u>";
        tvBackScreen.setText(Html.fromHtml(words));
    }

    public void clearData() {
        adapter.clearVideos();
    }

    public void addVideos(List<OlympicLive> list) {
        // A null or empty batch shows the no-data panel only when nothing was loaded before, so a
        // final empty page after earlier results keeps the list on screen; either way the method
        // returns without touching the adapter.
        if (list == null || list.size() == 0) {
            if (adapter.getItemCount() == 0)
                fragment_no_data.setVisibility(View.VISIBLE);
            return;
        }
        fragment_no_data.setVisibility(View.GONE);
        adapter.addVideos(list);
    }

    /**
     * Method to set Attribute For View
     */
    private void setAttribute(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomListVideoView,
                0, 0);
        try {
            // Index 1 holds the title and index 0 the no-data message; any exception leaves the
            // fields as they were, and finally always recycles the TypedArray.
            mTitle = a.getString(1);
            mMessgeNoData = a.getString(0);
        } catch (Exception e) {
        } finally {
            a.recycle();
        }
    }

    /**
     * Method to open live detail.
     */
    public void toLiveDetail(OlympicLive video){
        // With isOpenGorin set, the game unit code is appended to a fixed web address and opened
        // with ACTION_VIEW. Otherwise context must be an OMainActivity, and the flag passed to
        // gotoDetailLive is true only when status equals 1.
        if (isOpenGorin) {
            String url = "https://www.gorin.jp/live/" + video.getGameUnitCode();
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } else
        ((OMainActivity)context).gotoDetailLive(video.getGameUnitCode(),(video.getStatus() == 1));
    }
    private IBackScreenListener iBackScreenListener;

    public interface IBackScreenListener {
        void onClickBackScreen();
    }

    public void setBackScreenListener(IBackScreenListener listener) {
        this.iBackScreenListener = listener;
    }


    public void setOpenGorin(boolean isOpen) {
        this.isOpenGorin = isOpen;
    }
}
