package jp.miveza.hamiand1.tver.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.tver.basis.data.api.v3.mylist.MyLinkCheckRequest;
import jp.co.calsazo.tver.basis.data.api.v3.mylist.MyListDataManager;
import jp.co.calsazo.tver.basis.model.Link;
import jp.co.calsazo.tver.basis.model.section.SectionsSection;
import jp.miveza.hamiand1.R;
import jp.miveza.hamiand1.base.AbsViewHolder;
import jp.miveza.hamiand1.ga.FirebaseAnalyticsEvent;
import jp.miveza.hamiand1.ga.GoogleAnalyticsEvent;
import jp.miveza.hamiand1.tver.ui.pinch.PinchLineupViewHolder;
import jp.miveza.hamiand1.tver.ui.top.home.holders.CopyRightViewHolder;
import jp.miveza.hamiand1.tver.ui.top.home.holders.SearchHeaderViewHolder;
import jp.miveza.hamiand1.util.ScreenUtils;
import jp.miveza.hamiand1.util.UIUtil;

/**
 * Search LineUp Adapter
 */
public class SearchLineUpAdapter extends BaseAdapter<AbsViewHolder> {
    public static final int INFO_TYPE_HEAD = 51;
    public static final int INFO_TYPE_ITEM = 52;
    public static final int INFO_TYPE_TITLE = 53;
    /**
     * COUNT is static, so it is shared by every instance and reset by each setSections call; the
     * adapter's own row count comes from its itemCount copy.
     */
    public static int COUNT = 0;
    public static final int TYPE_LINEUP = 21;
    private List<SectionsSection> list;
    private Context context;
    private List<String> titleList;
    private int ITEM_TYPE = 0;
    /**
     * Row count per section, built by setSections and summed by whichSection and whichPosition to
     * locate a row.
     */
    private List<Integer> countList;
    private int itemCount = 0;
    private SearchHeaderViewHolder.OnItemClick onItemClick;
    private MyListDataManager myListDataManager;

    public SearchLineUpAdapter(Context context, Fragment adpFragment, SearchHeaderViewHolder.OnItemClick onItemClick) {
        super(context, adpFragment);
        this.onItemClick = onItemClick;
        myListDataManager = new MyListDataManager(context.getApplicationContext());
    }

    public void setSections(List<SectionsSection> list, Context context) {
        this.context = context;
        this.list = list;
        COUNT = 0;
        // The 2 covers the header row and the footer row, added only for a non-empty list, so a
        // list whose sections all lack cards still gives a header and a footer.
        if (list != null && list.size() != 0) {
            COUNT += 2;
        }
        titleList = new ArrayList<>();
        countList = new ArrayList<>();
        for (int i = 0; list != null && i < list.size(); i++) {
            titleList.add(list.get(i).getTitle());
            // Sections without cards get no rows and a countList entry of 0, keeping indices in
            // line with list; other entries are the card count plus one for the title row.
            if (list.get(i).getCards() != null && list.get(i).getCards().size() != 0) {
                countList.add(list.get(i).getCards().size() + 1);
                COUNT += countList.get(countList.size() - 1);
            } else {
                countList.add(0);
            }
        }
        // Example: sections with 3, 0 and 2 cards give countList [4, 0, 3] and itemCount 2 + 4 + 3
        // = 9; a null or empty list gives 0.
        itemCount = COUNT;
        notifyDataSetChanged();
    }

    @Override
    public AbsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case INFO_TYPE_TITLE:
                return new TitleViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.fragment_onairinfo_title_item, parent, false));
            case INFO_TYPE_ITEM:
                return new ItemViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.fragment_search_lineup_recycleritem, parent, false));
            case INFO_TYPE_HEAD:
                return new SearchHeaderViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.recyler_item_search_head, parent, false), onItemClick);
            // Type 7 is what getItemViewType gives the last row.
            case 7:
                // footer
                return new CopyRightViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.fragment_home_copy_right, parent, false), 100);
            default:
                break;
        }
        return null;
    }

    @Override
    public void onBindViewHolder(AbsViewHolder holder, int position) {
        // Row 0 is the search header and gets no data here; the other rows are shifted by one
        // before lookup so section offsets start after the header.
        if(position == 0){
            return;
        }
        int section = whichSection(position - 1);
        int position1 = whichPosition(position - 1);
        // The footer test comes first because the last row lies past every countList total, so
        // whichPosition returns 0 for it, which would otherwise be taken for a title row.
        if(holder instanceof CopyRightViewHolder) {
            holder.bindData(list);
        } else if (position1 == 0) {
            if (list != null && list.size() > section) {
                holder.bindData(list.get(section).getTitle());
            }
        } else {
            if (list != null && list.size() > section) {
                List cards = list.get(section).getCards();
                // Offset k is card k - 1. Example: countList [4, 3] and row 6 give 5, offset 1 in
                // section 1, so the first card of the second section.
                holder.bindData(cards.get(position1 - 1),position);
            }
        }
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    @Override
    public int getItemViewType(int position) {
        // The last row is checked before the header and title tests for the same reason as in
        // onBindViewHolder: it maps to offset 0. With itemCount 2, row 0 is the header and row 1
        // the footer.
        if (position == getItemCount() - 1) {
            return 7;
        }else if(position == 0){
            return INFO_TYPE_HEAD;
        }else if (whichPosition(position-1) == 0) {
            return INFO_TYPE_TITLE;
        } else {
            return INFO_TYPE_ITEM;
        }
    }

    /**
     * Returns the index of the first section whose running countList total exceeds position, where
     * position already excludes the header row. Zero-count sections add nothing and are skipped:
     * with countList [4, 0, 3], positions 4 to 6 fall in section 2. Positions past the total, such
     * as the footer's, fall back to 0.
     */
    private int whichSection(int position) {
        if (countList == null || countList.size() == 0)
            return 0;

        int TotalCount = 0;
        for (int i = 0; i < countList.size(); i++) {
            TotalCount += countList.get(i);
            if (position < TotalCount)
                return i;
        }
        return 0;
    }

    /**
     * Uses the same running total, but returns position minus the rows of earlier sections, which
     * is the offset inside the found section. Example: countList [4, 0, 3] and position 5 give 5 -
     * 4 = 1. It returns 0 when countList is empty or position is past the end.
     */
    private int whichPosition(int position) {
        if (countList == null || countList.size() == 0)
            return 0;

        int TotalCount = 0;
        if (countList == null) return 0;
        int TotalPosition = 0;
        for (int i = 0; i < countList.size(); i++) {
            TotalCount += countList.get(i);
            if (position < TotalCount)
                return position - TotalPosition;
            TotalPosition += countList.get(i);
        }
        return 0;
    }

    /**
     * title holder
     */
    public class TitleViewHolder extends AbsViewHolder<String> {
        private TextView airinfo_title;
        public final View mView;

        public String title;

        /**
         * Sets the title margins to 10 dp left, 25 dp top, 10 dp right and 10 dp bottom, converted
         * to pixels for the device. The cast needs the title view's parent in the inflated layout
         * to be a LinearLayout.
         */
        public TitleViewHolder(final View view) {
            super(view,eventListener);
            mView = view;
            airinfo_title = view.findViewById(R.id.airinfo_title);
            LinearLayout.LayoutParams airinfo_title_param = (LinearLayout.LayoutParams)airinfo_title.getLayoutParams();
            airinfo_title_param.setMargins(ScreenUtils.dip2px(itemView.getContext(), 10), ScreenUtils.dip2px(itemView.getContext(), 25),
                    ScreenUtils.dip2px(itemView.getContext(), 10), ScreenUtils.dip2px(itemView.getContext(), 10));
            airinfo_title.setLayoutParams(airinfo_title_param);
        }

        @Override
        public void bindData(String data) {
            // A null title leaves the previous text in place.
            if (data != null) {
                this.title = data;
                airinfo_title.setText(data);
            }
        }

        @Override
        public int getProgressStatus() {
            return 0;
        }
    }

    /**
     * item holder
     */
    private class ItemViewHolder extends PinchLineupViewHolder implements View.OnClickListener {

        ItemViewHolder(View view) {
            super(view,eventListener,likeListener,0,-1);
            fragment = adpFragment;
        }

        /**
         * Last bound object, which onClick reads to decide whether to log analytics and to get the
         * title.
         */
        Object data;

        @Override
        public void bindData(Object data,int position) {
            if (data == null)
                return;

            // A Link card is sent through myListDataManager in a MyLinkCheckRequest, and the link
            // that comes back is the one shown and kept, not the input.
            if (data instanceof Link) {
                Link link = myListDataManager.request(new MyLinkCheckRequest((Link) data)).getLink();
                super.setData(link);
                this.data = link;
            } else {
                super.setData(data);
                this.data = data;
            }
        }

        @Override
        public void onClick(View v) {
            // Base click handling runs first; analytics are logged only when the bound data is a
            // Link.
            super.onClick(v);
            //GA
            if (this.data instanceof Link) {
                // Section and in-section offset are recomputed from the current adapter position
                // minus the header row. Since offset 0 is the title, the first card is logged as
                // 1. The section index becomes a label through UIUtil.getDateStr, and that label
                // is joined with the offset to form the action text.
                int intWstr = whichSection(getAdapterPosition() - 1);
                int intWstr2 = whichPosition(getAdapterPosition() - 1);

                //タブ
                String tabStr = UIUtil.getDateStr(context, intWstr) + "曜日";
                //GA(googleAnalyticsEv)イベント名
                String analyticsAct = tabStr + (intWstr2) + "番目をタップ";
                String title = ((Link) data).getTitle();
                //GoogleAnalytics Event
                GoogleAnalyticsEvent.getInstance().analyticsEvent(context, "配信ラインナップ", analyticsAct, title, "曜日順");
                //FirebaseAnalytics Event
                FirebaseAnalyticsEvent.getInstance().analyticsEvent(context, FirebaseAnalyticsEvent.CHANNNELLIST_DAY_CLICK, "配信ラインナップ", analyticsAct, title, "曜日順");
            }
        }

        @Override
        protected int getPinchLevel() {
            return getLevel();
        }

        /**
         * Rebinds the row at position through the adapter, which runs bindData again and so
         * repeats the my-list check for Link cards.
         */
        public void refreshItem(int position) {
            notifyItemChanged(position);
        }

        @Override
        public int getProgressStatus() {
            return 0;
        }
    }
}
