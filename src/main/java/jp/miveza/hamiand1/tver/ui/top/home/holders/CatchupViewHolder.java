/*
 * Shows one horizontal row of cards on the home list and picks its data by the holder's own layout
 * position. At RECOMMEND_POSITION it uses the first recommend section; at any other position it
 * uses an entry from getSections. bindData stores that section's href, and onClick later reads it
 * to decide where a tap on root_layout goes. The adapter is built once in the constructor and
 * refilled on every bind. A scroll listener swaps the hint text and arrow icon depending on
 * whether the first card is fully visible.
 */
package jp.miveza.hamiand1.tver.ui.top.home.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.calsazo.tver.basis.model.section.RecommendSection;
import jp.co.calsazo.tver.basis.model.section.Section;
import jp.co.calsazo.tver.basis.model.section.SectionsSection;
import jp.miveza.hamiand1.R;
import jp.miveza.hamiand1.base.AbsViewHolder;
import jp.miveza.hamiand1.listener.FragmentEventListener;
import jp.miveza.hamiand1.tver.adapter.HomeItemListAdapter;
import jp.miveza.hamiand1.tver.adapter.HomeListAdapter;
import jp.miveza.hamiand1.tver.bean.HomeData;

public class CatchupViewHolder extends AbsViewHolder<HomeData> implements View.OnClickListener {

    public final View view;
    public final LinearLayout catchup_scroll_layout;
    public final RelativeLayout root_layout;
    public final TextView catchup_scroll_word;
    public final ImageView catchup_scroll_disclosure;
    public final TextView list_title;
    public final RecyclerView catchup_list;
    /**
     * Starts as "" so the contains() checks in onClick work before any bind. The recommend branch
     * of bindData resets it to "".
     */
    public String href = "";
    public HomeItemListAdapter adapter;

    public CatchupViewHolder(View view, FragmentEventListener fragmentEventListener, int initialViewType) {
        super(view, fragmentEventListener);

        this.view = view;
        catchup_scroll_layout = view.findViewById(R.id.catchup_scroll_layout);
        root_layout = this.view.findViewById(R.id.root_layout);
        catchup_scroll_word = this.view.findViewById(R.id.catchup_scroll_word);
        catchup_scroll_disclosure = this.view.findViewById(R.id.catchup_scroll_disclosure);
        // The scroll hint row is made visible here. Its contents are then switched by the scroll
        // listener below.
        catchup_scroll_layout.setVisibility(View.VISIBLE);
        root_layout.setOnClickListener(this);
        list_title = this.view.findViewById(R.id.list_title);

        catchup_list = this.view.findViewById(R.id.catchup_list);
        catchup_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The cast relies on the LinearLayoutManager set further down. The method returns
                // 0 only while the first card is fully on screen; it returns -1 when no card is
                // fully visible, and -1 falls to the else branch.
                int pos = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
                if (pos == 0) {
                    catchup_scroll_word.setVisibility(View.INVISIBLE);
                    catchup_scroll_disclosure.setImageResource(R.drawable.next_grey);
                } else {
                    catchup_scroll_word.setVisibility(View.VISIBLE);
                    catchup_scroll_disclosure.setImageResource(R.drawable.next);
                }

            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.view.getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        catchup_list.setLayoutManager(linearLayoutManager);
        // Type 1 selects this row's mode in HomeItemListAdapter; the other holders pass 2, 4 and
        // 5.
        adapter = new HomeItemListAdapter(this.view.getContext(), 1);
        catchup_list.setAdapter(adapter);
    }

    @Override
    public void bindData(HomeData data) {
        // The return comes before super.bindData, so a HomeData without sections binds nothing.
        // This holds even for the recommend branch, which itself never reads sections.
        if (data == null || data.getSections() == null) return;
        super.bindData(data);

        // The recommend branch needs a non-empty recommend list and the exact recommend position.
        // Its empty href sends a tap to goChildTabDrama("") in onClick.
        if (data.getRecommend() != null && data.getRecommend().size() > 0 && getLayoutPosition() == HomeListAdapter.RECOMMEND_POSITION) {
            href = "";
            list_title.setText(data.getRecommend().get(0).getTitle());
            adapter.setDatas(((RecommendSection) data.getRecommend().get(0)).getCatchupCards(), (Section) data.getRecommend().get(0));
        } else {
            // Positions at or above POSITION_OFFSET are shifted down to a section index, so
            // POSITION_OFFSET + 2 reads section 2. Lower positions are used as the index
            // unchanged.
            int position = getLayoutPosition() >= HomeListAdapter.POSITION_OFFSET
                    ? getLayoutPosition() - HomeListAdapter.POSITION_OFFSET : getLayoutPosition();
            href = data.getSections().get(position).getHref();
            list_title.setText(data.getSections().get(position).getTitle());
            adapter.setDatas(data.getSections().get(position).getCards(), (Section) data.getSections().get(position));
        }
        // Forces a full redraw, because the whole card list was replaced.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.root_layout:
                // "special" is tested before "/short", so an href containing both goes to the
                // special detail screen. Each such href is passed on unchanged.
                if (href.contains("special")) {
                    if (href.equals("/gorin_special/gorin2020"))
                        toCatchupDetailSpecial(href);
                     else
                        toCatchupDetailSpecial(href);
                } else if (href.contains("/short")) {
                    // The shown title is passed along with the fixed "/short" path.
                    toTVStation("/short", list_title.getText().toString());
                } else {
                    // Every other href, including the empty one from the recommend branch, ends
                    // here.
                    adapter.goChildTabDrama(href);
                }
                break;
        }
    }

    @Override
    public int getProgressStatus() {
        return 0;
    }

}
