package jp.miveza.hamiand1.tver.ui.setting.lineup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.tver.basis.model.Catchup;
import jp.co.calsazo.tver.basis.model.Link;
import jp.co.calsazo.tver.basis.model.section.SectionsSection;
import jp.miveza.hamiand1.R;
import jp.miveza.hamiand1.base.AbsViewHolder;
import jp.miveza.hamiand1.ga.GoogleAnalyticsEvent;
import jp.miveza.hamiand1.tver.adapter.BaseAdapter;
import jp.miveza.hamiand1.tver.ui.top.home.holders.CopyRightViewHolder;
import jp.miveza.hamiand1.util.ImageLoader;

public class LineUpAdapter extends BaseAdapter<AbsViewHolder> {
    private int ITEM_TYPE = 0;
    private List<SectionsSection> list;
    private List<String> titleList;
    /**
     * Row count per section, index-aligned with list; it is the only input whichSection and
     * whichPosition read.
     */
    private List<Integer> countList;
    /**
     * Stays 0 until setSections runs, so an adapter that never received sections shows no rows.
     */
    private int itemCount = 0;
    private Context context;

    public LineUpAdapter(Context context, Fragment fragment) {
        super(context, fragment);
    }

    /**
     * Static, so it holds the count from the most recent setSections call of any instance; each
     * instance reports its own count.
     */
    public static int COUNT = 0;

    public static final int INFO_TYPE_TITLE = 0;
    public static final int INFO_TYPE_ITEM = 1;
    public void setSections(List<SectionsSection> list, Context context) {
        this.context = context;
        this.list = list;
        COUNT = 0;
        if (list != null && list.size() != 0) {
            // trailing copyright row
            COUNT++;

        }
        titleList = new ArrayList<>();
        countList = new ArrayList<>();
        for (int i = 0; list != null && i < list.size(); i++) {
            titleList.add(list.get(i).getTitle());
            // A section without cards keeps its title in titleList but gets no rows, and a
            // countList entry of 0 keeps indices in line with list.
            if (list.get(i).getCards() == null || list.get(i).getCards().size() == 0) {
                countList.add(0);
                continue;
            }
            // cards plus the section title row
            countList.add(list.get(i).getCards().size()+1);
            // countList.get(i) is valid here because every earlier section, including empty ones,
            // already added exactly one entry.
            COUNT += countList.get(i);
        }
        itemCount = COUNT;
        // The whole list is rebound because a change in any section shifts the positions of every
        // later row.
        this.notifyDataSetChanged();

    }

    @Override
    public AbsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only view types 0, 1 and 7 get a holder, and getItemViewType produces no others.
        AbsViewHolder viewHolder = null;
        switch (viewType) {
            case INFO_TYPE_TITLE:
                viewHolder = new TitleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_onairinfo_title_item, parent, false));
                break;
            case INFO_TYPE_ITEM:
                viewHolder = new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_common_item1, parent, false));
                break;
            case 7:
                viewHolder = new CopyRightViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_home_copy_right, parent, false));

        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(AbsViewHolder holder, int position) {
        int sectionIndex = whichSection(position);
        int listIndex = whichPosition(position);
        if (holder instanceof  CopyRightViewHolder){
            holder.bindData(list);

        }else if (listIndex == 0) {
            holder.bindData(list.get(sectionIndex).getTitle());
        } else {
            // Offset 1 is the first card, hence listIndex - 1; e.g. position 5 with countList [4,
            // 3] is section 1, offset 1, card 0.
            holder.bindData(list.get(sectionIndex).getCards().get(listIndex - 1));
        }
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == getItemCount() - 1) {
            return 7;
        }
        if (whichPosition(position) == 0) {
            return INFO_TYPE_TITLE;
        }
        return INFO_TYPE_ITEM;
    }

    // index of the section that contains the given adapter position
    private int whichSection(int position) {
        if (countList == null || countList.size() == 0) {
            return 0;
        }
        int sum = 0;
        for (int i = 0; i < countList.size(); i++) {
            sum += countList.get(i);
            if (position < sum) {
                return i;
            }
        }
        return 0;
    }

    // offset of the given adapter position inside its section; 0 is the title row
    private int whichPosition(int position) {
        if (countList == null || countList.size() == 0) {
            return 0;
        }
        int sum = 0;
        // start is the first position of section i, so the result is the distance from that
        // section's title row.
        int start = 0;
        for (int i = 0; i < countList.size(); i++) {
            sum += countList.get(i);
            if (position < sum) {
                return position - start;
            }
            start += countList.get(i);
        }
        return 0;
    }

    public class TitleViewHolder extends AbsViewHolder<String> {

        public final View mView;
        public String title;
        private TextView airinfo_title;

        public TitleViewHolder(View view) {
            super(view, eventListener);
            mView = view;
            airinfo_title = mView.findViewById(R.id.airinfo_title);
        }

        public void bindData(String title) {
            // A null title returns early and leaves whatever text the recycled view last showed.
            if (title == null) {
                return;

            }
            this.title = title;
            airinfo_title.setText(title);

        }

        @Override
        public int getProgressStatus() {
            return 0;
        }
    }


    private class ItemViewHolder extends AbsViewHolder implements View.OnClickListener {
        ImageView section_image, section_like;
        TextView section_content0, section_content1, section_content2;
        LinearLayout detail_layout, common_item_right_layout;
        final View mView;

        /**
         * The bound card is kept so toDetail can route by its concrete type.
         */
        Object card;
        boolean myListRegistered;

        ItemViewHolder(View view) {
            super(view, eventListener, likeListener);
            mView = view;
            section_image = view.findViewById(R.id.section_image);
            section_content0 = view.findViewById(R.id.section_content0);
            section_content1 = view.findViewById(R.id.section_content1);
            section_content2 = view.findViewById(R.id.section_content2);
            detail_layout = view.findViewById(R.id.detail_layout);
            common_item_right_layout = view.findViewById(R.id.common_item_right_layout);
            section_like = view.findViewById(R.id.section_like);
            // The like icon is hidden for every row of this list.
            section_like.setVisibility(View.GONE);
            section_image.setOnClickListener(this);
            detail_layout.setOnClickListener(this);
            common_item_right_layout.setOnClickListener(this);

        }

        @Override
        public void bindData(Object obj) {
            if (obj == null) {
                return;
            }
            // A card that is neither Link nor Catchup is stored and passed to super but leaves the
            // row's text and image as they were.
            card = obj;
            super.bindData(card);
            if (card instanceof Link) {
                Link link = (Link) card;
                section_content0.setText(link.getTitle());
                section_content1.setText(link.getDate());
                section_content2.setText(link.getMedia());
                myListRegistered = link.isMyListRegistered();
                ImageLoader.LoadImage(context,link.getDefaultImageUrl(),section_image);

            } else if (card instanceof Catchup) {
                Catchup catchup = (Catchup) card;
                section_content0.setText(catchup.getTitle());
                section_content1.setText(catchup.getDate());
                section_content2.setText(catchup.getMedia());
                myListRegistered = catchup.isMyListRegistered();
                ImageLoader.LoadImage(context,catchup.getDefaultImageUrl(),section_image);
            }


        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.common_item_image_layout:
                case R.id.section_image:
                case R.id.detail_layout:
                    toDetail();
                    break;
                case R.id.common_item_right_layout:
                    toDetail();
                    break;


            }
            // getAdapterPosition is 0-based and counts title rows, so the logged index is the
            // 1-based row in the whole list; the first card under the first title logs 2.
            int position = getAdapterPosition() + 1;
            String index = position + "番目をタップ";
            // The label is the title text already bound from the card, read back from the view.
            String label = section_content0.getText().toString();

            GoogleAnalyticsEvent.getInstance().analyticsEvent(context, "配信ラインナップ", index, label, "");
        }

        private void toDetail() {

            if (card instanceof Link) {
                Link link = (Link) card;
                String href = link.getHref();

                // A missing or empty href makes the tap do nothing.
                if (href == null || href.length() <= 0) {
                    return;
                }

                // Hrefs starting with "/" go to toLp; any other value opens in an external
                // browser.
                if (href.startsWith("/")) {
                    toLp(href);
                } else {
                    toExternalBrowser(href);
                }

            } else if (card instanceof Catchup) {
                Catchup catchup = (Catchup) card;
                String href = catchup.getHref();
                // Catchup hrefs are passed on with no null or empty check.
                toCatchupDetail(href);
            }
        }

        @Override
        public int getProgressStatus() {
            return 0;
        }
    }

}
