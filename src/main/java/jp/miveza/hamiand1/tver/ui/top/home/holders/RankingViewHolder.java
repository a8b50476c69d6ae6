/*
 * Shows the ranking section of HomeData as a horizontal grid of cards. bindData finds the section
 * whose href is exactly "/ranking". The scroll listener switches the hint text and arrow depending
 * on whether the first card is fully visible. A tap on root_layout opens the ranking tab through
 * the base holder.
 */
package jp.miveza.hamiand1.tver.ui.top.home.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import jp.co.calsazo.tver.basis.model.section.SectionsSection;
import jp.miveza.hamiand1.R;
import jp.miveza.hamiand1.base.AbsViewHolder;
import jp.miveza.hamiand1.listener.FragmentEventListener;
import jp.miveza.hamiand1.tver.adapter.HomeItemListAdapter;
import jp.miveza.hamiand1.tver.bean.HomeData;

/**
 * Ranking
 */
public class RankingViewHolder extends AbsViewHolder<HomeData> implements View.OnClickListener {

    public final View view;
    public final LinearLayout ranking_scroll_layout;
    public final RelativeLayout root_layout;
    public final TextView ranking_title;
    public final TextView ranking_scroll_word;
    public final ImageView ranking_scroll_disclosure;
    public final RecyclerView ranking_list;
    public HomeItemListAdapter adapter;

    public RankingViewHolder(View view, FragmentEventListener fragmentEventListener) {
        super(view, fragmentEventListener);

        this.view = view;
        ranking_scroll_layout = view.findViewById(R.id.ranking_scroll_layout);
        root_layout = this.view.findViewById(R.id.root_layout);
        ranking_title = this.view.findViewById(R.id.ranking_title);
        ranking_scroll_word = this.view.findViewById(R.id.ranking_scroll_word);
        ranking_scroll_disclosure = this.view.findViewById(R.id.ranking_scroll_disclosure);
        // The hint row is made visible here. Its contents are then set by the scroll listener.
        ranking_scroll_layout.setVisibility(View.VISIBLE);
        root_layout.setOnClickListener(this);

        ranking_list = this.view.findViewById(R.id.ranking_list);
        ranking_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The LinearLayoutManager cast succeeds because GridLayoutManager extends it.
                // Position 0 means the first card is fully visible; -1 means no card is.
                int pos = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
                if (pos == 0) {
                    ranking_scroll_word.setVisibility(View.INVISIBLE);
                    ranking_scroll_disclosure.setImageResource(R.drawable.next_grey);
                } else {
                    ranking_scroll_word.setVisibility(View.VISIBLE);
                    ranking_scroll_disclosure.setImageResource(R.drawable.next);

                }
            }
        });

        // With 3 spans and horizontal orientation, cards fill columns three high and the grid
        // scrolls sideways. Seven cards, for example, take three columns.
        GridLayoutManager linearLayoutManager = new GridLayoutManager(this.view.getContext(), 3);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        ranking_list.setLayoutManager(linearLayoutManager);
        // Type 4 is the ranking mode in HomeItemListAdapter.
        adapter = new HomeItemListAdapter(this.view.getContext(), 4);
        ranking_list.setAdapter(adapter);
    }

    @Override
    public void bindData(HomeData data) {
        if (data == null) return;
        List<SectionsSection> sections = data.getSections();
        // This is a linear search that stops at the first "/ranking" match. If nothing matches,
        // the adapter keeps its earlier data and the title is left unchanged.
        for (int i = 0; i < sections.size(); i++) {
            SectionsSection section = sections.get(i);
            if (section.getHref().equals("/ranking")) {
                ranking_title.setText(section.getTitle());
                adapter.setDatas(section.getCards(), section);
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.root_layout:
                goChildTabRanking();
                break;
        }
    }

    @Override
    public int getProgressStatus() {
        return 0;
    }

}
