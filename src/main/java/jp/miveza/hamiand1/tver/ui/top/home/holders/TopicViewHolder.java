/*
 * Shows the topics section of the home data as a sideways-scrolling grid, with a tappable header
 * that leads to the full topic list. The constructor wires the header click, the three-row grid
 * and a scroll listener that toggles the scroll hint. bindData then looks up the section whose
 * href is "/topics" and hands its cards to the HomeItemListAdapter.
 */
package jp.miveza.hamiand1.tver.ui.top.home.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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

public class TopicViewHolder extends AbsViewHolder<HomeData> implements View.OnClickListener {
    public String href = "";
    public final View view;
    public final LinearLayout topic_scroll_layout;
    public final RelativeLayout root_layout;
    public final TextView topic_scroll_word;
    public final ImageView topic_scroll_disclosure;
    public final TextView list_title;
    public final RecyclerView topic_list;
    public HomeItemListAdapter adapter;

    public TopicViewHolder(View view, FragmentEventListener fragmentEventListener) {
        super(view, fragmentEventListener);
        this.view = view;
        topic_scroll_layout = this.view.findViewById(R.id.scroll_layout);
        root_layout = this.view.findViewById(R.id.root_layout);
        topic_scroll_word = this.view.findViewById(R.id.scroll_word);
        topic_scroll_disclosure = this.view.findViewById(R.id.scroll_disclosure);
        // The scroll hint row is forced visible whatever its layout default. The scroll listener
        // then toggles only the word and the arrow inside it.
        topic_scroll_layout.setVisibility(View.VISIBLE);
        root_layout.setOnClickListener(this);

        list_title = this.view.findViewById(R.id.list_title);
        topic_list = this.view.findViewById(R.id.topic_list);
        // With HORIZONTAL orientation, the span count of 3 means three rows, and cards fill column
        // by column as the list scrolls sideways.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this.view.getContext(), 3);
        gridLayoutManager.setOrientation(GridLayoutManager.HORIZONTAL);
        topic_list.setLayoutManager(gridLayoutManager);

        topic_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                int visibleThreshold = 0;
                // The cast holds because GridLayoutManager extends LinearLayoutManager.
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int firstVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
                // When the first card is fully visible the list is at its start, so the word is
                // hidden and the grey arrow is shown. Any other position shows the word and the
                // normal arrow, including -1 when no card is completely visible.
                if (firstVisibleItemPosition == visibleThreshold) {
                    topic_scroll_word.setVisibility(View.INVISIBLE);
                    topic_scroll_disclosure.setImageResource(R.drawable.next_grey);
                } else {
                    topic_scroll_word.setVisibility(View.VISIBLE);
                    topic_scroll_disclosure.setImageResource(R.drawable.next);
                }
            }
        });

        adapter = new HomeItemListAdapter(this.view.getContext(), 3);
        topic_list.setAdapter(adapter);
    }

    @Override
    public int getProgressStatus() {
        return 0;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.root_layout) {
            toTopicOther();
        }
    }

    @Override
    public void bindData(HomeData data) {
        if (data == null) return;

        List<SectionsSection> datas = data.getSections();

        // Only the first section with href "/topics" is used. If none matches, the title and cards
        // from an earlier bind stay. The section list must be non-null, because it is not checked.
        for(int i=0; i < datas.size(); ++i) {
            SectionsSection content = datas.get(i);
            if (content.getHref().equals("/topics")) {
                list_title.setText(content.getTitle());
                adapter.setDatas(content.getCards(), content);
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }
}
