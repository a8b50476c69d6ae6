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

import jp.co.calsazo.tver.basis.data.api.v3.mylist.MyCatchupCheckRequest;
import jp.co.calsazo.tver.basis.data.api.v3.mylist.MyLinkCheckRequest;
import jp.co.calsazo.tver.basis.data.api.v3.mylist.MyListDataManager;
import jp.co.calsazo.tver.basis.data.api.v4.search.CatchupDataSearchResponse;
import jp.co.calsazo.tver.basis.model.Catchup;
import jp.co.calsazo.tver.basis.model.Link;
import jp.co.calsazo.tver.basis.model.section.SectionsSection;
import jp.miveza.hamiand1.R;
import jp.miveza.hamiand1.base.AbsViewHolder;
import jp.miveza.hamiand1.ga.FirebaseAnalyticsEvent;
import jp.miveza.hamiand1.ga.GoogleAnalyticsEvent;
import jp.miveza.hamiand1.tver.ui.pinch.PinchLineupViewHolder;
import jp.miveza.hamiand1.tver.ui.pinch.PinchViewHolder;
import jp.miveza.hamiand1.tver.ui.top.home.holders.CopyRightViewHolder;
import jp.miveza.hamiand1.util.ScreenUtils;

/**
 * Builds on BaseAdapter, whose context, adpFragment, eventListener, likeListener and getLevel the
 * holders below use.
 */
public class SearchAdapter extends BaseAdapter<AbsViewHolder> {
    /** The data. */
    private CatchupDataSearchResponse data;

    /** The cards. */
    private List<Link> cards;

    /** The catchups. */
    private List<Catchup> catchups;

    /** The search Type. */
    private String searchType;

    /** The header count. */
    private int headerCount = 0;

    /** The counts. */
    private int counts = 0;

    /**
     * When searchType equals this value the list is in condition-search mode: setDatas ignores
     * cards, no title rows are counted or returned, and each catchup row binds
     * catchups.get(position) directly.
     */
    public static final String SEARCH_CONDITION_TRUE = "search_condition_true";
    /**
     * Both sizes are written only inside setDatas. Each call resets them to 0 before its
     * branch assigns them.
     */
    int cardsSize;
    int catchupsSize;

    // マイリストの仕様
    /** The my list data manager. */
    private MyListDataManager myListDataManager;

    /**
     * Instantiates a new search adapter.
     *
     * @param context the context
     * @param adpFragment the adp fragment
     */
    public SearchAdapter(Context context, Fragment adpFragment) {
        super(context, adpFragment);
        // cards is created once here and afterwards only cleared and refilled, so setDatas can
        // call clear and addAll without a null check.
        this.cards = new ArrayList<Link>();
        // The manager is given the application context, not the context passed to the adapter.
        myListDataManager = new MyListDataManager(context.getApplicationContext());
    }

    /**
     * Sets the datas.
     *
     * @param data the data
     * @param searchType the search type
     */
    public void setDatas(CatchupDataSearchResponse data, String searchType) {
        this.data = data;
        this.searchType = searchType;
        // Resetting the counters first keeps a previous response's sizes from carrying over into
        // this one's positions.
        counts = 0;
        cardsSize = 0;
        catchupsSize = 0;
        cards.clear();
        // Cards from all sections are joined in section order; a null or empty section list leaves
        // cards empty, and a section with no cards adds nothing.
        List<SectionsSection> sections = data.getSections();
        if (sections != null && sections.size() > 0) {
            for (int i = 0; i < sections.size(); i++) {
                List<Link> cs = sections.get(i).getCards();
                if (cs.size() > 0) {
                    cards.addAll(cs);
                }
            }
        }
        catchups = data.getCatchups();
        if (cards != null && !SEARCH_CONDITION_TRUE.equals(searchType)) {
            cardsSize = cards.size();
            counts += cardsSize > 0 ? cardsSize + 1 : 0;
            if (catchups != null) {
                catchupsSize = catchups.size();
                counts += catchupsSize > 0 ? catchupsSize + 1 : 0;
            }
        } else {
            // 条件検索の場合
            if (catchups != null) {
                // Condition search counts catchups only, with no title row, and no cards even if
                // the sections carried some.
                catchupsSize = catchups.size();
                counts += catchupsSize;
            }
        }
        counts += counts > 0 ? 1 : 0;

        refreshLikeArr();
        // A full refresh is used because the row count and every position mapping may have
        // changed.
        notifyDataSetChanged();
    }

    /**
     * The Class TitleViewHolder.
     */
    public class TitleViewHolder  extends AbsViewHolder<String> {
        public final View mView;
        private TextView airinfo_title;
        public String title;

        /**
         * Instantiates a new title view holder.
         *
         * @param view the view
         */
        public TitleViewHolder(final View view) {
            super(view, eventListener);
            mView = view;
            airinfo_title = (TextView) mView.findViewById(R.id.airinfo_title);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) airinfo_title.getLayoutParams();
            // Margins in px converted from dp: left 10, top 25, right 10, and bottom reuses left,
            // so 10. The cast needs airinfo_title to sit inside a LinearLayout.
            int top = ScreenUtils.dip2px(itemView.getContext(), 25);
            int left = ScreenUtils.dip2px(itemView.getContext(), 10);
            params.setMargins(left, top, ScreenUtils.dip2px(itemView.getContext(), 10), left);
            airinfo_title.setLayoutParams(params);
        }

        @Override
        public int getProgressStatus() {
            return 0;
        }

        @Override
        public void bindData(String mainDisplaySectionTitle) {
            // A null title leaves the text from the holder's previous bind in place.
            if (mainDisplaySectionTitle == null) {
                return;
            }

            this.title = mainDisplaySectionTitle;
            this.airinfo_title.setText(mainDisplaySectionTitle);
        }
    }

    @Override
    public AbsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 8) {
            return new HeaderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_header_item, parent, false));
        } else if (viewType == 7) {
            return new CopyRightViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_home_copy_right, parent, false), 102);
        } else if (viewType == 53) {
            return new TitleViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.fragment_onairinfo_title_item, parent, false));
        } else if (viewType == 101) {
            return new SearchReadyHolder(LayoutInflater.from(context)
                    .inflate(R.layout.fragment_search_recycleritem_ready, parent, false));
        } else {
            return new SearchHolder(LayoutInflater.from(context)
                    .inflate(R.layout.fragment_search_lineup_recycleritem, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(AbsViewHolder holder, int position) {
        if (holder instanceof HeaderViewHolder) {
            holder.bindData("");
        } else if (holder instanceof TitleViewHolder) {
            // In the 3-card, 5-catchup example, position 4 (cardsSize + 1) gets search_conduct and
            // position 0 gets search_ready. With no cards, the single title at 0 gets
            // search_conduct.
            if ((position == 0 && cardsSize == 0) || (cardsSize > 0 && (position - cardsSize - 1) == 0)) {
                ((TitleViewHolder) holder).bindData(this.context.getResources().getString(R.string.search_conduct));
            } else {
                ((TitleViewHolder) holder).bindData(this.context.getResources().getString(R.string.search_ready));
            }
        } else if (holder instanceof CopyRightViewHolder) {
            // The footer holder receives the whole response. Card rows use position - 1 because
            // the title at 0 comes before them.
            holder.bindData(this.data);
        } else if (holder instanceof SearchReadyHolder) {
            ((SearchReadyHolder) holder).bindData(cards.get(position - 1));
        } else {
            // With cards, the catchup index skips the card block and both title rows, so position
            // 5 with 3 cards gives 5 - 3 - 2 = 0. Without cards, normal mode skips only the one
            // leading title and condition mode skips nothing.
            if (cardsSize > 0) {
                holder.bindData(this.catchups.get(position - cardsSize - 2));
            } else {
                // 条件検索の場合はタイトル行なし
                if(!searchType.equals(SEARCH_CONDITION_TRUE))
                    holder.bindData(this.catchups.get(position - 1));
                else holder.bindData(this.catchups.get(position));
            }
        }
    }

    @Override
    public int getItemCount() {
        // The value computed by setDatas, which is 0 until it is first called.
        return counts;
    }

    @Override
    public int getItemViewType(int position) {
        // 如果是标题位置
        if ((position == 0 || cardsSize != 0 && catchupsSize != 0 && (position - cardsSize - 1) == 0) && !SEARCH_CONDITION_TRUE.equals(searchType)) {
            // In normal mode a title sits at position 0 and at cardsSize + 1 when both groups are
            // non-empty. Requiring catchupsSize != 0 keeps the footer from being taken for a title
            // when there are cards but no catchups: with 2 cards the rows are title 0, cards 1-2
            // and footer 3.
            return 53;
            // 如果是最后一行位置
        } else if (position == getItemCount() - 1) {
            // The last position is the footer; this is checked before the card range.
            return 7;
            // 如果是在cards里面
        } else if (cardsSize > 0 && position > 0 && position <= cardsSize) {
            // Positions 1 to cardsSize are cards, and every other position falls through to 0, a
            // catchup row.
            return 101;
        }
        return 0;
    }

    /**
     * The Class HeaderViewHolder.
     */
    private class HeaderViewHolder extends AbsViewHolder implements View.OnClickListener {
        
        /**
         * Instantiates a new header view holder.
         *
         * @param view the view
         */
        public HeaderViewHolder(View view) {
            // No listener is handed to the base holder; the header handles its own image click.
            super(view, null);
            view.findViewById(R.id.header_img).setOnClickListener(this);
        }

        @Override
        public int getProgressStatus() {
            return 0;
        }

        @Override
        public void bindData(Object data) {

        }

        @Override
        public void onClick(View v) {
            // When goChildTabOlympicFromSearch returns false, every row is rebound.
            if (!goChildTabOlympicFromSearch()) {
                notifyDataSetChanged();
            }
        }
    }

    /**
     * The Class SearchReadyHolder.
     */
    private class SearchReadyHolder extends PinchLineupViewHolder<Link> {
        
        /** The data. */
        Link data;

        /**
         * Instantiates a new search ready holder.
         *
         * @param itemView the item view
         */
        public SearchReadyHolder(View itemView) {
            super(itemView, eventListener, likeListener, 6, -1);
            // fragment, inherited from the base holder, is set to the adapter's fragment after the
            // super constructor returns.
            fragment = adpFragment;
        }

        @Override
        public void bindData(Link data) {
            if (data == null) {
                return;
            }
            // The card is wrapped in a MyLinkCheckRequest, and the Link the manager returns, not
            // the argument, is displayed and kept in data.
            Link link = myListDataManager.request(new MyLinkCheckRequest(data)).getLink();
            super.setData(link);
            this.data = link;
        }

        @Override
        protected int getPinchLevel() {
            // Every holder reads the adapter's level, so one pinch level applies across the whole
            // list.
            return SearchAdapter.this.getLevel();
        }

        @Override
        public void onClick(View v) {
            // The base click handling runs first, then the same tap is logged to Google Analytics
            // and to Firebase with identical labels.
            super.onClick(v);
            // Add Google Analytics
            GoogleAnalyticsEvent.getInstance().analyticsEvent(SearchAdapter.this.context, "検索結果タイトル",
                    "タイトルタップ", null, "新着順");

            FirebaseAnalyticsEvent.getInstance().analyticsEvent(SearchAdapter.this.context,
                    FirebaseAnalyticsEvent.CHANNNELLIST_NEW_CONTENTS_CLICK,
                    "検索結果タイトル",
                    "タイトルタップ",
                    null,
                    "新着順");
        }
    }

    /**
     * The Class SearchHolder.
     */
    private class SearchHolder extends PinchViewHolder<Catchup> {

        /** The data. */
        Catchup data;

        /**
         * Instantiates a new search holder.
         *
         * @param itemView the item view
         */
        public SearchHolder(View itemView) {
            super(itemView, eventListener, likeListener, 0, -1);
            fragment = adpFragment;
        }

        @Override
        public void bindData(Catchup data) {
            if (data == null) {
                return;
            }
            // The catchup is wrapped in a MyCatchupCheckRequest, and the Catchup the manager
            // returns is displayed and kept in data instead of the argument.
            Catchup catchup = myListDataManager.request(new MyCatchupCheckRequest(data)).getCatchup();
            super.setData(catchup);
            this.data = catchup;
        }

        @Override
        protected int getPinchLevel() {
            return SearchAdapter.this.getLevel();
        }

        @Override
        public void onClick(View v) {
            // As in the card holder: base handling first, then the same events to both analytics
            // services.
            super.onClick(v);
            // Add Google Analytics
            GoogleAnalyticsEvent.getInstance().analyticsEvent(SearchAdapter.this.context, "検索結果タイトル",
                    "タイトルタップ", null, "新着順");

            FirebaseAnalyticsEvent.getInstance().analyticsEvent(SearchAdapter.this.context,
                    FirebaseAnalyticsEvent.CHANNNELLIST_NEW_CONTENTS_CLICK,
                    "検索結果タイトル",
                    "タイトルタップ",
                    null,
                    "新着順");
        }
    }

    /**
     * Refresh item.
     *
     * @param position the position
     */
    public void refreshItem(final int position) {
        // Rebinds only the row at position. Counts and the position mapping stay as they are, so
        // this suits changes that neither add nor remove rows.
        this.notifyItemChanged(position);
    }

    /**
     * Refresh like arr.
     */
    // いいね
    public void refreshLikeArr() {
    }
}
