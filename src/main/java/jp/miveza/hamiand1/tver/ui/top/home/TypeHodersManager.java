/*
 * Maps home-screen view-type numbers to view holders through two static factories. createHoder
 * inflates a layout and builds the holder for a whole section, while createItemHoder builds the
 * holder for one item inside a section and passes it the item adapter. Both factories clear
 * SchemeManager.SCHEME_LOCK on every call before choosing a holder. A type with no holder at the
 * requested level returns null, so callers must only ask for types that exist at that level.
 */
package jp.miveza.hamiand1.tver.ui.top.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import jp.miveza.hamiand1.R;
import jp.miveza.hamiand1.base.AbsViewHolder;
import jp.miveza.hamiand1.listener.FragmentEventListener;
import jp.miveza.hamiand1.tver.adapter.HomeItemListAdapter;
import jp.miveza.hamiand1.tver.bean.HomeData;
import jp.miveza.hamiand1.tver.manager.SchemeManager;
import jp.miveza.hamiand1.tver.ui.top.home.holders.BannerCarouselOlympicViewHolder;
import jp.miveza.hamiand1.tver.ui.top.home.holders.BannerCarouselViewHolder;
import jp.miveza.hamiand1.tver.ui.top.home.holders.BillboardViewHolder;
import jp.miveza.hamiand1.tver.ui.top.home.holders.CatchupViewHolder;
import jp.miveza.hamiand1.tver.ui.top.home.holders.CopyRightViewHolder;
import jp.miveza.hamiand1.tver.ui.top.home.holders.EmergencyViewHolder;
import jp.miveza.hamiand1.tver.ui.top.home.holders.FeaturesViewHolder;
import jp.miveza.hamiand1.tver.ui.top.home.holders.MyListViewHolder;
import jp.miveza.hamiand1.tver.ui.top.home.holders.RankingViewHolder;
import jp.miveza.hamiand1.tver.ui.top.home.holders.TVStationViewHolder;
import jp.miveza.hamiand1.tver.ui.top.home.holders.TopicViewHolder;
import jp.miveza.hamiand1.tver.ui.top.home.itemholders.CatchupItemViewHolder;
import jp.miveza.hamiand1.tver.ui.top.home.itemholders.EmergencyItemViewHolder;
import jp.miveza.hamiand1.tver.ui.top.home.itemholders.FeaturesItemViewHolder;
import jp.miveza.hamiand1.tver.ui.top.home.itemholders.MyListItemViewHolder;
import jp.miveza.hamiand1.tver.ui.top.home.itemholders.RankingItemViewHolder;
import jp.miveza.hamiand1.tver.ui.top.home.itemholders.TVStationItemViewHolder;
import jp.miveza.hamiand1.tver.ui.top.home.itemholders.TopicItemViewHolder;

public class TypeHodersManager {
    /**
     * Each constant is a viewType shared by both factories: the same number selects a section
     * holder in createHoder and an item holder in createItemHoder. For example, TYPE_RANKING (4)
     * gives RankingViewHolder from one and RankingItemViewHolder from the other.
     */
    public final static int TYPE_BILLBOARD = 0;
    public final static int TYPE_CATCHUP = 1;
    public final static int TYPE_MYLIST = 2;
    public final static int TYPE_TOPIC = 3;
    public final static int TYPE_RANKING = 4;
    public final static int TYPE_FEATURES = 5;
    public final static int TYPE_TVSTATION = 6;
    public final static int TYPE_COPY_RIGHT = 7;
    public final static int TYPE_HEADER = 8;
    public final static int TYPE_BANNER = 9;
    public final static int TYPE_RANKING_BLANK = 10;
    public final static int TYPE_EMERGENCY = 11;
    public final static int TYPE_BANNER_OLYMPIC = 12;
    /**
     * TYPE_SPECIAL and the three search types reach the default branch in both factories, so they
     * return null; their values must stay distinct from 0 to 12 to avoid selecting a home holder.
     */
    public static final int TYPE_SPECIAL = 109;
    public static final int TYPE_SEARCH = 100;


    public static final int TYPE_SEARCH_READY = 101;
    public static final int TYPE_SEARCH_LINEUP = 102;



    // セクション単位のViewHolderを生成（該当なしはnull）
    public static AbsViewHolder createHoder(int viewType, LayoutInflater inflater, ViewGroup parent, FragmentEventListener fragmentEventListener, HomeData datas) {
        // The lock is cleared on every call, including calls for types that end up returning null.
        SchemeManager.SCHEME_LOCK = "";
        switch (viewType) {
            // Billboard is the only section type in createHoder that has no item holder in
            // createItemHoder.
            case TYPE_BILLBOARD: {
                View view = inflater.inflate(R.layout.fragment_home_billboard_pager, parent, false);
                return new BillboardViewHolder(view, fragmentEventListener);
            }
            case TYPE_CATCHUP: {
                View view = inflater.inflate(R.layout.fragment_home_catchup_list, parent, false);
                // Only the catchup section holder also receives the view type.
                return new CatchupViewHolder(view, fragmentEventListener, viewType);
            }
            case TYPE_MYLIST: {
                View view = inflater.inflate(R.layout.fragment_home_mylist_list, parent, false);
                return new MyListViewHolder(view, fragmentEventListener);
            }
            case TYPE_TOPIC: {
                View view = inflater.inflate(R.layout.fragment_home_topic_list, parent, false);
                return new TopicViewHolder(view, fragmentEventListener);
            }
            case TYPE_RANKING: {
                View view = inflater.inflate(R.layout.fragment_home_ranking_list, parent, false);
                return new RankingViewHolder(view, fragmentEventListener);
            }
            case TYPE_FEATURES: {
                View view = inflater.inflate(R.layout.fragment_home_features_list, parent, false);
                return new FeaturesViewHolder(view, fragmentEventListener);
            }
            case TYPE_TVSTATION: {
                View view = inflater.inflate(R.layout.fragment_home_tvstation_list, parent, false);
                return new TVStationViewHolder(view, fragmentEventListener);
            }
            case TYPE_COPY_RIGHT: {
                View view = inflater.inflate(R.layout.fragment_home_copy_right, parent, false);
                return new CopyRightViewHolder(view);
            }
            // Header, like ranking-blank below, has no section holder, so the method returns null.
            case TYPE_HEADER: {
                break;
            }
            case TYPE_BANNER: {

                // Banner and the Olympic banner both inflate from the parent's context instead of
                // the supplied inflater, and share one carousel layout while using different
                // holder classes.
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_home_banner_carousel_pager, parent, false);
                return new BannerCarouselViewHolder(view, fragmentEventListener);
            }
            case TYPE_RANKING_BLANK: {
                break;
            }
            case TYPE_EMERGENCY: {
                View view = inflater.inflate(R.layout.fragment_emergency, parent, false);
                return new EmergencyViewHolder(view, fragmentEventListener);
            }
            case TYPE_BANNER_OLYMPIC: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_home_banner_carousel_pager, parent, false);
                return new BannerCarouselOlympicViewHolder(view, fragmentEventListener);
            }
            default:
                break;
        }
        // Reached for header, ranking-blank, special, search and any unknown type.
        return null;
    }

    // セクション内の各アイテムのViewHolderを生成（該当なしはnull）
    public static AbsViewHolder createItemHoder(int viewType, LayoutInflater inflater, ViewGroup parent, FragmentEventListener fragmentEventListener, HomeItemListAdapter adapter) {
        // The same lock reset as in createHoder runs before every item holder is created.
        SchemeManager.SCHEME_LOCK = "";
        switch (viewType) {
            case TYPE_BILLBOARD: {
                break;
            }
            case TYPE_CATCHUP: {
                View view = inflater.inflate(R.layout.fragment_home_catchup_item, parent, false);
                return new CatchupItemViewHolder(view, fragmentEventListener, adapter);
            }
            case TYPE_MYLIST: {
                View view = inflater.inflate(R.layout.fragment_home_mylist_item, parent, false);
                return new MyListItemViewHolder(view, fragmentEventListener, adapter);
            }
            case TYPE_TOPIC: {
                View view = inflater.inflate(R.layout.fragment_home_topic_item, parent, false);
                return new TopicItemViewHolder(view, fragmentEventListener, adapter);
            }
            case TYPE_RANKING: {
                View view = inflater.inflate(R.layout.fragment_home_ranking_item, parent, false);
                // Ranking and ranking-blank items share RankingItemViewHolder; they differ only in
                // layout and in the type argument passed in.
                return new RankingItemViewHolder(view, fragmentEventListener, adapter, TYPE_RANKING);
            }
            case TYPE_FEATURES: {
                View view = inflater.inflate(R.layout.fragment_home_features_item, parent, false);
                return new FeaturesItemViewHolder(view, fragmentEventListener, adapter);
            }
            case TYPE_TVSTATION: {
                View view = inflater.inflate(R.layout.fragment_home_tvstation_item, parent, false);
                return new TVStationItemViewHolder(view, fragmentEventListener, adapter);
            }
            case TYPE_COPY_RIGHT: {

                break;
            }
            case TYPE_HEADER: {

                break;
            }
            case TYPE_BANNER: {

                break;
            }
            case TYPE_RANKING_BLANK: {
                View view = inflater.inflate(R.layout.fragment_home_ranking_blank, parent, false);
                // TYPE_RANKING_BLANK has an item holder here but no section holder in createHoder.
                return new RankingItemViewHolder(view, fragmentEventListener, adapter, TYPE_RANKING_BLANK);
            }
            case TYPE_EMERGENCY: {
                View view = inflater.inflate(R.layout.fragment_emergency_item, parent, false);
                return new EmergencyItemViewHolder(view, fragmentEventListener, adapter);
            }
            case TYPE_BANNER_OLYMPIC: {

                break;
            }
            default:
                break;
        }
        // Reached for every type without an item holder, including special, search and unknown
        // values.
        return null;
    }
}
