/*
 * Wraps a vertical list of CompetitionHighlightAdapter rows and registers itself as the adapter's
 * click handler. A tap on a live label opens the live detail screen through the hosting
 * OMainActivity, so the view must be created with that activity as its context.
 */
package jp.miveza.hamiand1.olympic.customview.competition_highlight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import jp.co.calsazo.tver.basis.model.olympic.OlympicGame;
import jp.miveza.hamiand1.R;
import jp.miveza.hamiand1.olympic.OMainActivity;

public class CompetitionHighlightView extends FrameLayout implements CompetitionHighlightAdapter.ICLickItemGameSchedule {

    private RecyclerView rcv;
    private CompetitionHighlightAdapter adapter;
    private Context context;

    public CompetitionHighlightView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public CompetitionHighlightView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CompetitionHighlightView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.competition_highlight_view, this, true);
        rcv = view.findViewById(R.id.rcv_competition_highlight);
        adapter = new CompetitionHighlightAdapter(context);
        // The adapter is given its handler before it is attached, so the label on every bound row
        // responds to taps.
        adapter.setOnClickItemSchedule(this);
        rcv.setLayoutManager(new LinearLayoutManager(context));
        rcv.setAdapter(adapter);
        // Nested scrolling is turned off so that an enclosing scrolling parent handles the scroll.
        rcv.setNestedScrollingEnabled(false);
    }

    public void setScheduleData(List<OlympicGame> data) {
        // Replaces all rows currently shown.
        adapter.addData(data);
    }

    /**
     * The context is cast to OMainActivity. The second argument is true only for status 1 (live
     * now). Lives is not null here, because the label is only shown when it exists.
     */
    @Override
    public void setOnClickItem(OlympicGame item) {
        ((OMainActivity)context).gotoDetailLive(item.getGameUnitCode(), item.getLives().getStatus() == 1);
    }
}
