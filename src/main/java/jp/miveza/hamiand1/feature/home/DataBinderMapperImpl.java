/*
 * Builds data binding objects for the home screen's layouts and answers the lookups a data binding
 * mapper must serve. A static table turns each R.layout id into a dense internal id from 1 to 62.
 * getDataBinder reads the root view's tag, sends the internal id to one of two switch helpers, and
 * builds the binding class whose expected tag string matches exactly. getLayoutId goes the other
 * way, from a tag string back to an R.layout id, through a lazily loaded map. convertBrIdToString
 * names binding variable ids, and collectDependencies returns the mappers of the other packages
 * whose layouts may also need binding.
 */
package jp.miveza.hamiand1.feature.home;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import jp.miveza.hamiand1.feature.home.databinding.FragmentV6HomeBindingImpl;
import jp.miveza.hamiand1.feature.home.databinding.FragmentV6HomeImportantNoticesBindingImpl;
import jp.miveza.hamiand1.feature.home.databinding.FragmentV6HomeImportantNoticesBindingSw600dpImpl;
import jp.miveza.hamiand1.feature.home.databinding.FragmentV6HomeNewerEnderChartBindingImpl;
import jp.miveza.hamiand1.feature.home.databinding.FragmentV6HomeNewerEnderChartPagerBindingImpl;
import jp.miveza.hamiand1.feature.home.databinding.FragmentV6HomeNotificationBindingImpl;
import jp.miveza.hamiand1.feature.home.databinding.FragmentV6HomeNotificationDetailBindingImpl;
import jp.miveza.hamiand1.feature.home.databinding.FragmentV6HomeRankingChartBindingImpl;
import jp.miveza.hamiand1.feature.home.databinding.FragmentV6HomeRankingChartPagerBindingImpl;
import jp.miveza.hamiand1.feature.home.databinding.FragmentV6HomeSpecialAndTopicsChartBindingImpl;
import jp.miveza.hamiand1.feature.home.databinding.ListItemV6HomeBannerBindingImpl;
import jp.miveza.hamiand1.feature.home.databinding.ListItemV6HomeBillboardBindingImpl;
import jp.miveza.hamiand1.feature.home.databinding.ListItemV6HomeCommonBindingImpl;
import jp.miveza.hamiand1.feature.home.databinding.ListItemV6HomeEpisodeRankingBindingImpl;
import jp.miveza.hamiand1.feature.home.databinding.ListItemV6HomeEpisodeRankingChartBindingImpl;
import jp.miveza.hamiand1.feature.home.databinding.ListItemV6HomeFavoriteBindingImpl;
import jp.miveza.hamiand1.feature.home.databinding.ListItemV6HomeFavoriteItemBindingImpl;
import jp.miveza.hamiand1.feature.home.databinding.ListItemV6HomeHorizonBannerBindingImpl;
import jp.miveza.hamiand1.feature.home.databinding.ListItemV6HomeLoadingBindingImpl;
import jp.miveza.hamiand1.feature.home.databinding.ListItemV6HomeMyPageItemBindingImpl;
import jp.miveza.hamiand1.feature.home.databinding.ListItemV6HomeMyPageSettingProgramBindingImpl;
import jp.miveza.hamiand1.feature.home.databinding.ListItemV6HomeNewerEnderItemBindingImpl;
import jp.miveza.hamiand1.feature.home.databinding.ListItemV6HomeNoneBindingImpl;
import jp.miveza.hamiand1.feature.home.databinding.ListItemV6HomeNoticeBindingImpl;
import jp.miveza.hamiand1.feature.home.databinding.ListItemV6HomeNotificationContainerBindingImpl;
import jp.miveza.hamiand1.feature.home.databinding.ListItemV6HomeOnAirLiveEpisodeBindingImpl;
import jp.miveza.hamiand1.feature.home.databinding.ListItemV6HomePlayMoreBindingImpl;
import jp.miveza.hamiand1.feature.home.databinding.ListItemV6HomeRankingBindingImpl;
import jp.miveza.hamiand1.feature.home.databinding.ListItemV6HomeRankingChartBindingImpl;
import jp.miveza.hamiand1.feature.home.databinding.ListItemV6HomeRankingChartPagerTabBindingImpl;
import jp.miveza.hamiand1.feature.home.databinding.ListItemV6HomeRankingItemBindingImpl;
import jp.miveza.hamiand1.feature.home.databinding.ListItemV6HomeRankingItemBindingSw600dpImpl;
import jp.miveza.hamiand1.feature.home.databinding.ListItemV6HomeRecommendedForYouBindingImpl;
import jp.miveza.hamiand1.feature.home.databinding.ListItemV6HomeRecommendedForYouItemBindingImpl;
import jp.miveza.hamiand1.feature.home.databinding.ListItemV6HomeRichHorizontalRichBindingImpl;
import jp.miveza.hamiand1.feature.home.databinding.ListItemV6HomeRichHorizontalRichLandBindingImpl;
import jp.miveza.hamiand1.feature.home.databinding.ListItemV6HomeRichHorizontalRichPortBindingImpl;
import jp.miveza.hamiand1.feature.home.databinding.ListItemV6HomeRichSeparateBindingImpl;
import jp.miveza.hamiand1.feature.home.databinding.ListItemV6HomeRichSeparateLandBindingImpl;
import jp.miveza.hamiand1.feature.home.databinding.ListItemV6HomeRichSeparatePortBindingImpl;
import jp.miveza.hamiand1.feature.home.databinding.ListItemV6HomeRichSingleAbtestingBBindingImpl;
import jp.miveza.hamiand1.feature.home.databinding.ListItemV6HomeRichSingleAbtestingCBindingImpl;
import jp.miveza.hamiand1.feature.home.databinding.ListItemV6HomeRichSingleAbtestingDBindingImpl;
import jp.miveza.hamiand1.feature.home.databinding.ListItemV6HomeRichSingleAbtestingEBindingImpl;
import jp.miveza.hamiand1.feature.home.databinding.ListItemV6HomeRichSingleBindingImpl;
import jp.miveza.hamiand1.feature.home.databinding.ListItemV6HomeRichSingleLandAbtestingBBindingImpl;
import jp.miveza.hamiand1.feature.home.databinding.ListItemV6HomeRichSingleLandAbtestingCBindingImpl;
import jp.miveza.hamiand1.feature.home.databinding.ListItemV6HomeRichSingleLandAbtestingDBindingImpl;
import jp.miveza.hamiand1.feature.home.databinding.ListItemV6HomeRichSingleLandAbtestingEBindingImpl;
import jp.miveza.hamiand1.feature.home.databinding.ListItemV6HomeRichSingleLandBindingImpl;
import jp.miveza.hamiand1.feature.home.databinding.ListItemV6HomeRichSinglePortAbtestingBBindingImpl;
import jp.miveza.hamiand1.feature.home.databinding.ListItemV6HomeRichSinglePortAbtestingCBindingImpl;
import jp.miveza.hamiand1.feature.home.databinding.ListItemV6HomeRichSinglePortAbtestingDBindingImpl;
import jp.miveza.hamiand1.feature.home.databinding.ListItemV6HomeRichSinglePortAbtestingEBindingImpl;
import jp.miveza.hamiand1.feature.home.databinding.ListItemV6HomeRichSinglePortBindingImpl;
import jp.miveza.hamiand1.feature.home.databinding.ListItemV6HomeSeasonEpisodeComponentBindingImpl;
import jp.miveza.hamiand1.feature.home.databinding.ListItemV6HomeSoaringPopularityItemBindingImpl;
import jp.miveza.hamiand1.feature.home.databinding.ListItemV6HomeSpecialFeatureBindingImpl;
import jp.miveza.hamiand1.feature.home.databinding.ListItemV6HomeSpecialFeatureItemBindingImpl;
import jp.miveza.hamiand1.feature.home.databinding.ListItemV6HomeSpikeRankingBindingImpl;
import jp.miveza.hamiand1.feature.home.databinding.ListItemV6HomeTopicPerformersBindingImpl;
import jp.miveza.hamiand1.feature.home.databinding.ListItemV6HomeTopicPerformersItemBindingImpl;
import jp.miveza.hamiand1.feature.home.databinding.ListItemV6HomeTopicsEpisodeItemBindingImpl;
import jp.miveza.hamiand1.feature.home.databinding.V6HomeToolBarBindingImpl;

/**
 * Holds no instance state. Every lookup reads static tables that are filled when this class and
 * its two nested holder classes initialise, so any instance answers the same way and instances are
 * interchangeable.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids run from 1 to 62 with no gaps and follow alphabetical order of the layout file
   * names. 0 is never assigned because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder reads 0 as "not a layout of this mapper". A new layout needs an id here, a put
   * in the static block below, a case in the helper its block of 50 selects, and a tag key in
   * InnerLayoutIdLookup.
   */
  private static final int LAYOUT_FRAGMENTV6HOME = 1;

  /**
   * One internal id serves both the default and the sw600dp configuration of important notices.
   * The helper tells them apart by the tag string, not by this id.
   */
  private static final int LAYOUT_FRAGMENTV6HOMEIMPORTANTNOTICES = 2;

  private static final int LAYOUT_FRAGMENTV6HOMENEWERENDERCHART = 3;

  private static final int LAYOUT_FRAGMENTV6HOMENEWERENDERCHARTPAGER = 4;

  private static final int LAYOUT_FRAGMENTV6HOMENOTIFICATION = 5;

  private static final int LAYOUT_FRAGMENTV6HOMENOTIFICATIONDETAIL = 6;

  private static final int LAYOUT_FRAGMENTV6HOMERANKINGCHART = 7;

  private static final int LAYOUT_FRAGMENTV6HOMERANKINGCHARTPAGER = 8;

  /**
   * Last fragment layout. The fragments take ids 1 to 9, and list item layouts begin at 10.
   */
  private static final int LAYOUT_FRAGMENTV6HOMESPECIALANDTOPICSCHART = 9;

  /**
   * First list item layout. Every list_item_ name sorts after every fragment_ name, so all list
   * items follow the fragments.
   */
  private static final int LAYOUT_LISTITEMV6HOMEBANNER = 10;

  private static final int LAYOUT_LISTITEMV6HOMEBILLBOARD = 11;

  private static final int LAYOUT_LISTITEMV6HOMECOMMON = 12;

  private static final int LAYOUT_LISTITEMV6HOMEEPISODERANKING = 13;

  private static final int LAYOUT_LISTITEMV6HOMEEPISODERANKINGCHART = 14;

  private static final int LAYOUT_LISTITEMV6HOMEFAVORITE = 15;

  private static final int LAYOUT_LISTITEMV6HOMEFAVORITEITEM = 16;

  private static final int LAYOUT_LISTITEMV6HOMEHORIZONBANNER = 17;

  private static final int LAYOUT_LISTITEMV6HOMELOADING = 18;

  private static final int LAYOUT_LISTITEMV6HOMEMYPAGEITEM = 19;

  private static final int LAYOUT_LISTITEMV6HOMEMYPAGESETTINGPROGRAM = 20;

  private static final int LAYOUT_LISTITEMV6HOMENEWERENDERITEM = 21;

  private static final int LAYOUT_LISTITEMV6HOMENONE = 22;

  private static final int LAYOUT_LISTITEMV6HOMENOTICE = 23;

  private static final int LAYOUT_LISTITEMV6HOMENOTIFICATIONCONTAINER = 24;

  private static final int LAYOUT_LISTITEMV6HOMEONAIRLIVEEPISODE = 25;

  private static final int LAYOUT_LISTITEMV6HOMEPLAYMORE = 26;

  private static final int LAYOUT_LISTITEMV6HOMERANKING = 27;

  private static final int LAYOUT_LISTITEMV6HOMERANKINGCHART = 28;

  private static final int LAYOUT_LISTITEMV6HOMERANKINGCHARTPAGERTAB = 29;

  /**
   * Like important notices, the ranking item has a sw600dp configuration that shares this single
   * internal id and is resolved by tag inside the first helper.
   */
  private static final int LAYOUT_LISTITEMV6HOMERANKINGITEM = 30;

  private static final int LAYOUT_LISTITEMV6HOMERECOMMENDEDFORYOU = 31;

  private static final int LAYOUT_LISTITEMV6HOMERECOMMENDEDFORYOUITEM = 32;

  /**
   * Horizontal rich, separate and single each have base, _land and _port forms, and each form gets
   * its own id. Those forms are distinct file names, not configuration folders, so unlike sw600dp
   * variants they never share an id.
   */
  private static final int LAYOUT_LISTITEMV6HOMERICHHORIZONTALRICH = 33;

  private static final int LAYOUT_LISTITEMV6HOMERICHHORIZONTALRICHLAND = 34;

  private static final int LAYOUT_LISTITEMV6HOMERICHHORIZONTALRICHPORT = 35;

  private static final int LAYOUT_LISTITEMV6HOMERICHSEPARATE = 36;

  private static final int LAYOUT_LISTITEMV6HOMERICHSEPARATELAND = 37;

  private static final int LAYOUT_LISTITEMV6HOMERICHSEPARATEPORT = 38;

  private static final int LAYOUT_LISTITEMV6HOMERICHSINGLE = 39;

  private static final int LAYOUT_LISTITEMV6HOMERICHSINGLEABTESTINGB = 40;

  private static final int LAYOUT_LISTITEMV6HOMERICHSINGLEABTESTINGC = 41;

  private static final int LAYOUT_LISTITEMV6HOMERICHSINGLEABTESTINGD = 42;

  private static final int LAYOUT_LISTITEMV6HOMERICHSINGLEABTESTINGE = 43;

  private static final int LAYOUT_LISTITEMV6HOMERICHSINGLELAND = 44;

  private static final int LAYOUT_LISTITEMV6HOMERICHSINGLELANDABTESTINGB = 45;

  private static final int LAYOUT_LISTITEMV6HOMERICHSINGLELANDABTESTINGC = 46;

  private static final int LAYOUT_LISTITEMV6HOMERICHSINGLELANDABTESTINGD = 47;

  private static final int LAYOUT_LISTITEMV6HOMERICHSINGLELANDABTESTINGE = 48;

  private static final int LAYOUT_LISTITEMV6HOMERICHSINGLEPORT = 49;

  /**
   * Highest id handled by internalGetViewDataBinding0: (50 - 1) / 50 is 0. The next id, 51, gives
   * 50 / 50 = 1 and is handled by the second helper.
   */
  private static final int LAYOUT_LISTITEMV6HOMERICHSINGLEPORTABTESTINGB = 50;

  /**
   * First id of the second block of 50. Its case lives in internalGetViewDataBinding1, not with
   * the other port variants in the first helper.
   */
  private static final int LAYOUT_LISTITEMV6HOMERICHSINGLEPORTABTESTINGC = 51;

  private static final int LAYOUT_LISTITEMV6HOMERICHSINGLEPORTABTESTINGD = 52;

  private static final int LAYOUT_LISTITEMV6HOMERICHSINGLEPORTABTESTINGE = 53;

  private static final int LAYOUT_LISTITEMV6HOMESEASONEPISODECOMPONENT = 54;

  private static final int LAYOUT_LISTITEMV6HOMESOARINGPOPULARITYITEM = 55;

  private static final int LAYOUT_LISTITEMV6HOMESPECIALFEATURE = 56;

  private static final int LAYOUT_LISTITEMV6HOMESPECIALFEATUREITEM = 57;

  private static final int LAYOUT_LISTITEMV6HOMESPIKERANKING = 58;

  private static final int LAYOUT_LISTITEMV6HOMETOPICPERFORMERS = 59;

  private static final int LAYOUT_LISTITEMV6HOMETOPICPERFORMERSITEM = 60;

  private static final int LAYOUT_LISTITEMV6HOMETOPICSEPISODEITEM = 61;

  /**
   * Highest internal id. getDataBinder's switch has cases only for blocks 0 and 1, covering ids 1
   * to 100. An id of 101 or more would give block 2, match no case, and return null.
   */
  private static final int LAYOUT_V6HOMETOOLBAR = 62;

  /**
   * Keyed by R.layout id, with one entry per layout file name. Both getDataBinder overloads read
   * it, and any id not in it reads as 0. It is sized for the 62 entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(62);

  static {
    // Runs once during class initialisation, before any method can read the table. Only the
    // key-to-value pairs matter; lookups do not depend on the order of the puts.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_v6_home, LAYOUT_FRAGMENTV6HOME);
    // No second entry is needed for the sw600dp variant of this layout. It shares this R.layout
    // id, and the variant is distinguished later by the view's tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_v6_home_important_notices, LAYOUT_FRAGMENTV6HOMEIMPORTANTNOTICES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_v6_home_newer_ender_chart, LAYOUT_FRAGMENTV6HOMENEWERENDERCHART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_v6_home_newer_ender_chart_pager, LAYOUT_FRAGMENTV6HOMENEWERENDERCHARTPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_v6_home_notification, LAYOUT_FRAGMENTV6HOMENOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_v6_home_notification_detail, LAYOUT_FRAGMENTV6HOMENOTIFICATIONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_v6_home_ranking_chart, LAYOUT_FRAGMENTV6HOMERANKINGCHART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_v6_home_ranking_chart_pager, LAYOUT_FRAGMENTV6HOMERANKINGCHARTPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_v6_home_special_and_topics_chart, LAYOUT_FRAGMENTV6HOMESPECIALANDTOPICSCHART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_v6_home_banner, LAYOUT_LISTITEMV6HOMEBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_v6_home_billboard, LAYOUT_LISTITEMV6HOMEBILLBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_v6_home_common, LAYOUT_LISTITEMV6HOMECOMMON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_v6_home_episode_ranking, LAYOUT_LISTITEMV6HOMEEPISODERANKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_v6_home_episode_ranking_chart, LAYOUT_LISTITEMV6HOMEEPISODERANKINGCHART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_v6_home_favorite, LAYOUT_LISTITEMV6HOMEFAVORITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_v6_home_favorite_item, LAYOUT_LISTITEMV6HOMEFAVORITEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_v6_home_horizon_banner, LAYOUT_LISTITEMV6HOMEHORIZONBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_v6_home_loading, LAYOUT_LISTITEMV6HOMELOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_v6_home_my_page_item, LAYOUT_LISTITEMV6HOMEMYPAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_v6_home_my_page_setting_program, LAYOUT_LISTITEMV6HOMEMYPAGESETTINGPROGRAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_v6_home_newer_ender_item, LAYOUT_LISTITEMV6HOMENEWERENDERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_v6_home_none, LAYOUT_LISTITEMV6HOMENONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_v6_home_notice, LAYOUT_LISTITEMV6HOMENOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_v6_home_notification_container, LAYOUT_LISTITEMV6HOMENOTIFICATIONCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_v6_home_on_air_live_episode, LAYOUT_LISTITEMV6HOMEONAIRLIVEEPISODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_v6_home_play_more, LAYOUT_LISTITEMV6HOMEPLAYMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_v6_home_ranking, LAYOUT_LISTITEMV6HOMERANKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_v6_home_ranking_chart, LAYOUT_LISTITEMV6HOMERANKINGCHART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_v6_home_ranking_chart_pager_tab, LAYOUT_LISTITEMV6HOMERANKINGCHARTPAGERTAB);
    // The sw600dp configuration of the ranking item also maps through this one entry. Its split
    // into two binding classes happens only in the helper's tag tests.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_v6_home_ranking_item, LAYOUT_LISTITEMV6HOMERANKINGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_v6_home_recommended_for_you, LAYOUT_LISTITEMV6HOMERECOMMENDEDFORYOU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_v6_home_recommended_for_you_item, LAYOUT_LISTITEMV6HOMERECOMMENDEDFORYOUITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_v6_home_rich_horizontal_rich, LAYOUT_LISTITEMV6HOMERICHHORIZONTALRICH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_v6_home_rich_horizontal_rich_land, LAYOUT_LISTITEMV6HOMERICHHORIZONTALRICHLAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_v6_home_rich_horizontal_rich_port, LAYOUT_LISTITEMV6HOMERICHHORIZONTALRICHPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_v6_home_rich_separate, LAYOUT_LISTITEMV6HOMERICHSEPARATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_v6_home_rich_separate_land, LAYOUT_LISTITEMV6HOMERICHSEPARATELAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_v6_home_rich_separate_port, LAYOUT_LISTITEMV6HOMERICHSEPARATEPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_v6_home_rich_single, LAYOUT_LISTITEMV6HOMERICHSINGLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_v6_home_rich_single_abtesting_b, LAYOUT_LISTITEMV6HOMERICHSINGLEABTESTINGB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_v6_home_rich_single_abtesting_c, LAYOUT_LISTITEMV6HOMERICHSINGLEABTESTINGC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_v6_home_rich_single_abtesting_d, LAYOUT_LISTITEMV6HOMERICHSINGLEABTESTINGD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_v6_home_rich_single_abtesting_e, LAYOUT_LISTITEMV6HOMERICHSINGLEABTESTINGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_v6_home_rich_single_land, LAYOUT_LISTITEMV6HOMERICHSINGLELAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_v6_home_rich_single_land_abtesting_b, LAYOUT_LISTITEMV6HOMERICHSINGLELANDABTESTINGB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_v6_home_rich_single_land_abtesting_c, LAYOUT_LISTITEMV6HOMERICHSINGLELANDABTESTINGC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_v6_home_rich_single_land_abtesting_d, LAYOUT_LISTITEMV6HOMERICHSINGLELANDABTESTINGD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_v6_home_rich_single_land_abtesting_e, LAYOUT_LISTITEMV6HOMERICHSINGLELANDABTESTINGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_v6_home_rich_single_port, LAYOUT_LISTITEMV6HOMERICHSINGLEPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_v6_home_rich_single_port_abtesting_b, LAYOUT_LISTITEMV6HOMERICHSINGLEPORTABTESTINGB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_v6_home_rich_single_port_abtesting_c, LAYOUT_LISTITEMV6HOMERICHSINGLEPORTABTESTINGC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_v6_home_rich_single_port_abtesting_d, LAYOUT_LISTITEMV6HOMERICHSINGLEPORTABTESTINGD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_v6_home_rich_single_port_abtesting_e, LAYOUT_LISTITEMV6HOMERICHSINGLEPORTABTESTINGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_v6_home_season_episode_component, LAYOUT_LISTITEMV6HOMESEASONEPISODECOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_v6_home_soaring_popularity_item, LAYOUT_LISTITEMV6HOMESOARINGPOPULARITYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_v6_home_special_feature, LAYOUT_LISTITEMV6HOMESPECIALFEATURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_v6_home_special_feature_item, LAYOUT_LISTITEMV6HOMESPECIALFEATUREITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_v6_home_spike_ranking, LAYOUT_LISTITEMV6HOMESPIKERANKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_v6_home_topic_performers, LAYOUT_LISTITEMV6HOMETOPICPERFORMERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_v6_home_topic_performers_item, LAYOUT_LISTITEMV6HOMETOPICPERFORMERSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_v6_home_topics_episode_item, LAYOUT_LISTITEMV6HOMETOPICSEPISODEITEM);
    // With this entry the table holds 62 keys, one for each internal id from 1 to 62.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_home_tool_bar, LAYOUT_V6HOMETOOLBAR);
  }

  /**
   * Handles internal ids 1 to 50. Each case accepts only the exact tag strings listed for its
   * layout and returns a new binding built from component and view. Any other tag throws
   * IllegalArgumentException naming the layout and the received value. An id with no case here
   * falls out of the switch and yields null.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Every case either returns or throws, so control never passes from one case into the next
    // despite there being no break statements.
    switch(internalId) {
      case  LAYOUT_FRAGMENTV6HOME: {
        // Calling equals on the literal keeps the test null-safe and accepts any Object tag. A tag
        // that is not an equal String simply fails to match.
        if ("layout/fragment_v6_home_0".equals(tag)) {
          return new FragmentV6HomeBindingImpl(component, view);
        }
        // Reached when the internal id is known but the view's tag is for a different layout or
        // configuration. The message includes the tag as received, which helps trace a mismatched
        // inflate.
        throw new IllegalArgumentException("The tag for fragment_v6_home is invalid. Received: " + tag);
      }
      // This case returns one of two binding classes. Both are returned as ViewDataBinding, so
      // callers do not need to know which configuration was inflated.
      case  LAYOUT_FRAGMENTV6HOMEIMPORTANTNOTICES: {
        if ("layout/fragment_v6_home_important_notices_0".equals(tag)) {
          return new FragmentV6HomeImportantNoticesBindingImpl(component, view);
        }
        // A tag from the sw600dp folder builds the Sw600dpImpl class instead of the default one.
        // The tag in the view is the only input that decides between them.
        if ("layout-sw600dp/fragment_v6_home_important_notices_0".equals(tag)) {
          return new FragmentV6HomeImportantNoticesBindingSw600dpImpl(component, view);
        }
        // Only the default and sw600dp tags are accepted. A tag from any other configuration
        // folder for this layout would throw here.
        throw new IllegalArgumentException("The tag for fragment_v6_home_important_notices is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTV6HOMENEWERENDERCHART: {
        if ("layout/fragment_v6_home_newer_ender_chart_0".equals(tag)) {
          return new FragmentV6HomeNewerEnderChartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_v6_home_newer_ender_chart is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTV6HOMENEWERENDERCHARTPAGER: {
        if ("layout/fragment_v6_home_newer_ender_chart_pager_0".equals(tag)) {
          return new FragmentV6HomeNewerEnderChartPagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_v6_home_newer_ender_chart_pager is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTV6HOMENOTIFICATION: {
        if ("layout/fragment_v6_home_notification_0".equals(tag)) {
          return new FragmentV6HomeNotificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_v6_home_notification is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTV6HOMENOTIFICATIONDETAIL: {
        if ("layout/fragment_v6_home_notification_detail_0".equals(tag)) {
          return new FragmentV6HomeNotificationDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_v6_home_notification_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTV6HOMERANKINGCHART: {
        if ("layout/fragment_v6_home_ranking_chart_0".equals(tag)) {
          return new FragmentV6HomeRankingChartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_v6_home_ranking_chart is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTV6HOMERANKINGCHARTPAGER: {
        if ("layout/fragment_v6_home_ranking_chart_pager_0".equals(tag)) {
          return new FragmentV6HomeRankingChartPagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_v6_home_ranking_chart_pager is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTV6HOMESPECIALANDTOPICSCHART: {
        if ("layout/fragment_v6_home_special_and_topics_chart_0".equals(tag)) {
          return new FragmentV6HomeSpecialAndTopicsChartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_v6_home_special_and_topics_chart is invalid. Received: " + tag);
      }
      // Start of the list item layouts, ids 10 to 61. Each follows the same pattern of one exact
      // tag match and a throw otherwise, except the ranking item.
      case  LAYOUT_LISTITEMV6HOMEBANNER: {
        if ("layout/list_item_v6_home_banner_0".equals(tag)) {
          return new ListItemV6HomeBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_v6_home_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMV6HOMEBILLBOARD: {
        if ("layout/list_item_v6_home_billboard_0".equals(tag)) {
          return new ListItemV6HomeBillboardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_v6_home_billboard is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMV6HOMECOMMON: {
        if ("layout/list_item_v6_home_common_0".equals(tag)) {
          return new ListItemV6HomeCommonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_v6_home_common is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMV6HOMEEPISODERANKING: {
        if ("layout/list_item_v6_home_episode_ranking_0".equals(tag)) {
          return new ListItemV6HomeEpisodeRankingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_v6_home_episode_ranking is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMV6HOMEEPISODERANKINGCHART: {
        if ("layout/list_item_v6_home_episode_ranking_chart_0".equals(tag)) {
          return new ListItemV6HomeEpisodeRankingChartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_v6_home_episode_ranking_chart is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMV6HOMEFAVORITE: {
        if ("layout/list_item_v6_home_favorite_0".equals(tag)) {
          return new ListItemV6HomeFavoriteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_v6_home_favorite is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMV6HOMEFAVORITEITEM: {
        if ("layout/list_item_v6_home_favorite_item_0".equals(tag)) {
          return new ListItemV6HomeFavoriteItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_v6_home_favorite_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMV6HOMEHORIZONBANNER: {
        if ("layout/list_item_v6_home_horizon_banner_0".equals(tag)) {
          return new ListItemV6HomeHorizonBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_v6_home_horizon_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMV6HOMELOADING: {
        if ("layout/list_item_v6_home_loading_0".equals(tag)) {
          return new ListItemV6HomeLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_v6_home_loading is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMV6HOMEMYPAGEITEM: {
        if ("layout/list_item_v6_home_my_page_item_0".equals(tag)) {
          return new ListItemV6HomeMyPageItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_v6_home_my_page_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMV6HOMEMYPAGESETTINGPROGRAM: {
        if ("layout/list_item_v6_home_my_page_setting_program_0".equals(tag)) {
          return new ListItemV6HomeMyPageSettingProgramBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_v6_home_my_page_setting_program is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMV6HOMENEWERENDERITEM: {
        if ("layout/list_item_v6_home_newer_ender_item_0".equals(tag)) {
          return new ListItemV6HomeNewerEnderItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_v6_home_newer_ender_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMV6HOMENONE: {
        if ("layout/list_item_v6_home_none_0".equals(tag)) {
          return new ListItemV6HomeNoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_v6_home_none is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMV6HOMENOTICE: {
        if ("layout/list_item_v6_home_notice_0".equals(tag)) {
          return new ListItemV6HomeNoticeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_v6_home_notice is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMV6HOMENOTIFICATIONCONTAINER: {
        if ("layout/list_item_v6_home_notification_container_0".equals(tag)) {
          return new ListItemV6HomeNotificationContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_v6_home_notification_container is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMV6HOMEONAIRLIVEEPISODE: {
        if ("layout/list_item_v6_home_on_air_live_episode_0".equals(tag)) {
          return new ListItemV6HomeOnAirLiveEpisodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_v6_home_on_air_live_episode is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMV6HOMEPLAYMORE: {
        if ("layout/list_item_v6_home_play_more_0".equals(tag)) {
          return new ListItemV6HomePlayMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_v6_home_play_more is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMV6HOMERANKING: {
        if ("layout/list_item_v6_home_ranking_0".equals(tag)) {
          return new ListItemV6HomeRankingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_v6_home_ranking is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMV6HOMERANKINGCHART: {
        if ("layout/list_item_v6_home_ranking_chart_0".equals(tag)) {
          return new ListItemV6HomeRankingChartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_v6_home_ranking_chart is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMV6HOMERANKINGCHARTPAGERTAB: {
        if ("layout/list_item_v6_home_ranking_chart_pager_tab_0".equals(tag)) {
          return new ListItemV6HomeRankingChartPagerTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_v6_home_ranking_chart_pager_tab is invalid. Received: " + tag);
      }
      // Here the sw600dp tag is tested first, the reverse of the important notices case. Each test
      // is an exact string match, so at most one can succeed and the order does not change the
      // result.
      case  LAYOUT_LISTITEMV6HOMERANKINGITEM: {
        if ("layout-sw600dp/list_item_v6_home_ranking_item_0".equals(tag)) {
          return new ListItemV6HomeRankingItemBindingSw600dpImpl(component, view);
        }
        // The default folder's tag builds the plain ListItemV6HomeRankingItemBindingImpl. Both
        // branches wrap the same view and component.
        if ("layout/list_item_v6_home_ranking_item_0".equals(tag)) {
          return new ListItemV6HomeRankingItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_v6_home_ranking_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMV6HOMERECOMMENDEDFORYOU: {
        if ("layout/list_item_v6_home_recommended_for_you_0".equals(tag)) {
          return new ListItemV6HomeRecommendedForYouBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_v6_home_recommended_for_you is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMV6HOMERECOMMENDEDFORYOUITEM: {
        if ("layout/list_item_v6_home_recommended_for_you_item_0".equals(tag)) {
          return new ListItemV6HomeRecommendedForYouItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_v6_home_recommended_for_you_item is invalid. Received: " + tag);
      }
      // Base horizontal rich layout. Its _land and _port siblings below are separate cases with
      // their own tags and binding classes.
      case  LAYOUT_LISTITEMV6HOMERICHHORIZONTALRICH: {
        if ("layout/list_item_v6_home_rich_horizontal_rich_0".equals(tag)) {
          return new ListItemV6HomeRichHorizontalRichBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_v6_home_rich_horizontal_rich is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMV6HOMERICHHORIZONTALRICHLAND: {
        if ("layout/list_item_v6_home_rich_horizontal_rich_land_0".equals(tag)) {
          return new ListItemV6HomeRichHorizontalRichLandBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_v6_home_rich_horizontal_rich_land is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMV6HOMERICHHORIZONTALRICHPORT: {
        if ("layout/list_item_v6_home_rich_horizontal_rich_port_0".equals(tag)) {
          return new ListItemV6HomeRichHorizontalRichPortBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_v6_home_rich_horizontal_rich_port is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMV6HOMERICHSEPARATE: {
        if ("layout/list_item_v6_home_rich_separate_0".equals(tag)) {
          return new ListItemV6HomeRichSeparateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_v6_home_rich_separate is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMV6HOMERICHSEPARATELAND: {
        if ("layout/list_item_v6_home_rich_separate_land_0".equals(tag)) {
          return new ListItemV6HomeRichSeparateLandBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_v6_home_rich_separate_land is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMV6HOMERICHSEPARATEPORT: {
        if ("layout/list_item_v6_home_rich_separate_port_0".equals(tag)) {
          return new ListItemV6HomeRichSeparatePortBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_v6_home_rich_separate_port is invalid. Received: " + tag);
      }
      // The rich single layout has 15 forms: a base and abtesting b to e, each in plain, _land and
      // _port versions. Each form has its own internal id and binding class. Which one is used
      // depends only on the layout the caller inflated.
      case  LAYOUT_LISTITEMV6HOMERICHSINGLE: {
        if ("layout/list_item_v6_home_rich_single_0".equals(tag)) {
          return new ListItemV6HomeRichSingleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_v6_home_rich_single is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMV6HOMERICHSINGLEABTESTINGB: {
        if ("layout/list_item_v6_home_rich_single_abtesting_b_0".equals(tag)) {
          return new ListItemV6HomeRichSingleAbtestingBBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_v6_home_rich_single_abtesting_b is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMV6HOMERICHSINGLEABTESTINGC: {
        if ("layout/list_item_v6_home_rich_single_abtesting_c_0".equals(tag)) {
          return new ListItemV6HomeRichSingleAbtestingCBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_v6_home_rich_single_abtesting_c is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMV6HOMERICHSINGLEABTESTINGD: {
        if ("layout/list_item_v6_home_rich_single_abtesting_d_0".equals(tag)) {
          return new ListItemV6HomeRichSingleAbtestingDBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_v6_home_rich_single_abtesting_d is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMV6HOMERICHSINGLEABTESTINGE: {
        if ("layout/list_item_v6_home_rich_single_abtesting_e_0".equals(tag)) {
          return new ListItemV6HomeRichSingleAbtestingEBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_v6_home_rich_single_abtesting_e is invalid. Received: " + tag);
      }
      // From here the _land forms of rich single take ids 44 to 48, in the same base-then-b-to-e
      // order as the plain forms.
      case  LAYOUT_LISTITEMV6HOMERICHSINGLELAND: {
        if ("layout/list_item_v6_home_rich_single_land_0".equals(tag)) {
          return new ListItemV6HomeRichSingleLandBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_v6_home_rich_single_land is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMV6HOMERICHSINGLELANDABTESTINGB: {
        if ("layout/list_item_v6_home_rich_single_land_abtesting_b_0".equals(tag)) {
          return new ListItemV6HomeRichSingleLandAbtestingBBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_v6_home_rich_single_land_abtesting_b is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMV6HOMERICHSINGLELANDABTESTINGC: {
        if ("layout/list_item_v6_home_rich_single_land_abtesting_c_0".equals(tag)) {
          return new ListItemV6HomeRichSingleLandAbtestingCBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_v6_home_rich_single_land_abtesting_c is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMV6HOMERICHSINGLELANDABTESTINGD: {
        if ("layout/list_item_v6_home_rich_single_land_abtesting_d_0".equals(tag)) {
          return new ListItemV6HomeRichSingleLandAbtestingDBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_v6_home_rich_single_land_abtesting_d is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMV6HOMERICHSINGLELANDABTESTINGE: {
        if ("layout/list_item_v6_home_rich_single_land_abtesting_e_0".equals(tag)) {
          return new ListItemV6HomeRichSingleLandAbtestingEBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_v6_home_rich_single_land_abtesting_e is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMV6HOMERICHSINGLEPORT: {
        if ("layout/list_item_v6_home_rich_single_port_0".equals(tag)) {
          return new ListItemV6HomeRichSinglePortBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_v6_home_rich_single_port is invalid. Received: " + tag);
      }
      // Last case of this helper, at id 50. The port abtesting c to e variants continue in
      // internalGetViewDataBinding1.
      case  LAYOUT_LISTITEMV6HOMERICHSINGLEPORTABTESTINGB: {
        if ("layout/list_item_v6_home_rich_single_port_abtesting_b_0".equals(tag)) {
          return new ListItemV6HomeRichSinglePortAbtestingBBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_v6_home_rich_single_port_abtesting_b is invalid. Received: " + tag);
      }
    }
    // Only reached for an internal id with no case above. getDataBinder's block split never sends
    // ids 51 to 62 here, and a null return means no binding was built.
    return null;
  }

  /**
   * Same contract as internalGetViewDataBinding0, applied to internal ids 51 to 62: exact tag
   * match or IllegalArgumentException, and null for an id with no case.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // Id 51 is the smallest value for which (id - 1) / 50 equals 1, which is why this case opens
      // the second helper.
      case  LAYOUT_LISTITEMV6HOMERICHSINGLEPORTABTESTINGC: {
        if ("layout/list_item_v6_home_rich_single_port_abtesting_c_0".equals(tag)) {
          return new ListItemV6HomeRichSinglePortAbtestingCBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_v6_home_rich_single_port_abtesting_c is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMV6HOMERICHSINGLEPORTABTESTINGD: {
        if ("layout/list_item_v6_home_rich_single_port_abtesting_d_0".equals(tag)) {
          return new ListItemV6HomeRichSinglePortAbtestingDBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_v6_home_rich_single_port_abtesting_d is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMV6HOMERICHSINGLEPORTABTESTINGE: {
        if ("layout/list_item_v6_home_rich_single_port_abtesting_e_0".equals(tag)) {
          return new ListItemV6HomeRichSinglePortAbtestingEBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_v6_home_rich_single_port_abtesting_e is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMV6HOMESEASONEPISODECOMPONENT: {
        if ("layout/list_item_v6_home_season_episode_component_0".equals(tag)) {
          return new ListItemV6HomeSeasonEpisodeComponentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_v6_home_season_episode_component is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMV6HOMESOARINGPOPULARITYITEM: {
        if ("layout/list_item_v6_home_soaring_popularity_item_0".equals(tag)) {
          return new ListItemV6HomeSoaringPopularityItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_v6_home_soaring_popularity_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMV6HOMESPECIALFEATURE: {
        if ("layout/list_item_v6_home_special_feature_0".equals(tag)) {
          return new ListItemV6HomeSpecialFeatureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_v6_home_special_feature is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMV6HOMESPECIALFEATUREITEM: {
        if ("layout/list_item_v6_home_special_feature_item_0".equals(tag)) {
          return new ListItemV6HomeSpecialFeatureItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_v6_home_special_feature_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMV6HOMESPIKERANKING: {
        if ("layout/list_item_v6_home_spike_ranking_0".equals(tag)) {
          return new ListItemV6HomeSpikeRankingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_v6_home_spike_ranking is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMV6HOMETOPICPERFORMERS: {
        if ("layout/list_item_v6_home_topic_performers_0".equals(tag)) {
          return new ListItemV6HomeTopicPerformersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_v6_home_topic_performers is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMV6HOMETOPICPERFORMERSITEM: {
        if ("layout/list_item_v6_home_topic_performers_item_0".equals(tag)) {
          return new ListItemV6HomeTopicPerformersItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_v6_home_topic_performers_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMV6HOMETOPICSEPISODEITEM: {
        if ("layout/list_item_v6_home_topics_episode_item_0".equals(tag)) {
          return new ListItemV6HomeTopicsEpisodeItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_v6_home_topics_episode_item is invalid. Received: " + tag);
      }
      // v6_home_tool_bar sorts after every list_item_ name, so it takes the last internal id, 62.
      case  LAYOUT_V6HOMETOOLBAR: {
        if ("layout/v6_home_tool_bar_0".equals(tag)) {
          return new V6HomeToolBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v6_home_tool_bar is invalid. Received: " + tag);
      }
    }
    // Returned for any id this helper has no case for, such as ids 1 to 50.
    return null;
  }

  /**
   * Single-root entry point. It returns a new binding wrapping view when layoutId belongs to this
   * mapper. It returns null when layoutId is unknown. It throws when the view has no tag or its
   * tag does not fit the layout. A new binding object is built on every call.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId, for example one belonging to another package's mapper, reads as 0 and
    // skips straight to the null return without touching the view.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong here, so views from other layouts
      // are never inspected.
      final Object tag = view.getTag();
      // An untagged view throws RuntimeException instead of returning null, so it cannot be
      // mistaken for a layout this mapper does not know.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are handled by helper methods in blocks of 50
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Worked example: the ranking item has internal id 30, and (30 - 1) / 50 = 0, so the first
      // helper runs. The tool bar has id 62, and 61 / 50 = 1, so the second helper runs. Integer
      // division puts ids 1 to 50 in block 0 and ids 51 to 100 in block 1.
      switch(methodIndex) {
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for layouts unknown to this mapper. It would also be reached for a block index with
    // no case, which ids 1 to 62 never produce.
    return null;
  }

  /**
   * Overload for a layout inflated into several root views. It never returns a binding: it returns
   * null for a null or empty array and for every layoutId. It throws only when the layout is known
   * here and the first view has no tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checking null and empty before indexing means views[0] below is never read from an empty or
    // null array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the remaining views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here. Even a known layout whose first view carries a
    // valid tag gets null.
    return null;
  }

  /**
   * Reverse lookup from a tag string to an R.layout id, where 0 means the tag is null or not one
   * of this mapper's keys. Both configuration tags of a layout give the same id. For example, the
   * sw600dp and default tags of the ranking item both return
   * R.layout.list_item_v6_home_ranking_item.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning early on null also avoids the first access to InnerLayoutIdLookup, whose static
    // block fills the map only when sKeys is first read.
    if (tag == null) {
      return 0;
    }
    // The first call that reaches here initialises InnerLayoutIdLookup and fills its map. Later
    // calls reuse the filled map.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key gives a null Integer, and unboxing it would throw NullPointerException. The
    // conditional turns that case into 0 before unboxing.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Only binding variable id 0 is known, and it maps to "_all". SparseArray.get returns null for
   * any other id, so callers receive null for every id except 0.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list with seven new mapper instances on each call. The first is the data binding
   * library's base adapters mapper; the others come from the auth, common, design, domain and
   * network packages and the player package. The capacity of 7 matches the number of adds, so the
   * list never grows.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The list is created fresh each time, so a caller that changes it does not affect later
    // calls.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new jp.miveza.hamiand1.tver.core.auth.DataBinderMapperImpl());
    result.add(new jp.miveza.hamiand1.tver.core.common.DataBinderMapperImpl());
    result.add(new jp.miveza.hamiand1.tver.core.design.DataBinderMapperImpl());
    result.add(new jp.miveza.hamiand1.tver.core.domain.DataBinderMapperImpl());
    result.add(new jp.miveza.hamiand1.tver.core.network.DataBinderMapperImpl());
    result.add(new jp.miveza.hamiand1.tver.player.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class, so the id-to-name table is built the first time convertBrIdToString reads sKeys
   * rather than when DataBinderMapperImpl itself initialises.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 1 matches the single entry put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holder for the tag-to-layout map read by getLayoutId, initialised on first access. It is keyed
   * by tag rather than layout id, so it has one key per configuration: 62 layouts plus two sw600dp
   * variants make 64 keys.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Sized with an initial capacity of 64, the number of keys put below.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(64);

    static {
      // Each key must match character for character a string tested in one of the two helpers. A
      // key present here but missing from a helper would give getLayoutId a layout id for which
      // getDataBinder then throws IllegalArgumentException on that same tag.
      sKeys.put("layout/fragment_v6_home_0", R.layout.fragment_v6_home);
      sKeys.put("layout/fragment_v6_home_important_notices_0", R.layout.fragment_v6_home_important_notices);
      // Second key for the important notices layout: the sw600dp folder's tag. Given this tag,
      // getDataBinder later builds FragmentV6HomeImportantNoticesBindingSw600dpImpl.
      sKeys.put("layout-sw600dp/fragment_v6_home_important_notices_0", R.layout.fragment_v6_home_important_notices);
      sKeys.put("layout/fragment_v6_home_newer_ender_chart_0", R.layout.fragment_v6_home_newer_ender_chart);
      sKeys.put("layout/fragment_v6_home_newer_ender_chart_pager_0", R.layout.fragment_v6_home_newer_ender_chart_pager);
      sKeys.put("layout/fragment_v6_home_notification_0", R.layout.fragment_v6_home_notification);
      sKeys.put("layout/fragment_v6_home_notification_detail_0", R.layout.fragment_v6_home_notification_detail);
      sKeys.put("layout/fragment_v6_home_ranking_chart_0", R.layout.fragment_v6_home_ranking_chart);
      sKeys.put("layout/fragment_v6_home_ranking_chart_pager_0", R.layout.fragment_v6_home_ranking_chart_pager);
      sKeys.put("layout/fragment_v6_home_special_and_topics_chart_0", R.layout.fragment_v6_home_special_and_topics_chart);
      sKeys.put("layout/list_item_v6_home_banner_0", R.layout.list_item_v6_home_banner);
      sKeys.put("layout/list_item_v6_home_billboard_0", R.layout.list_item_v6_home_billboard);
      sKeys.put("layout/list_item_v6_home_common_0", R.layout.list_item_v6_home_common);
      sKeys.put("layout/list_item_v6_home_episode_ranking_0", R.layout.list_item_v6_home_episode_ranking);
      sKeys.put("layout/list_item_v6_home_episode_ranking_chart_0", R.layout.list_item_v6_home_episode_ranking_chart);
      sKeys.put("layout/list_item_v6_home_favorite_0", R.layout.list_item_v6_home_favorite);
      sKeys.put("layout/list_item_v6_home_favorite_item_0", R.layout.list_item_v6_home_favorite_item);
      sKeys.put("layout/list_item_v6_home_horizon_banner_0", R.layout.list_item_v6_home_horizon_banner);
      sKeys.put("layout/list_item_v6_home_loading_0", R.layout.list_item_v6_home_loading);
      sKeys.put("layout/list_item_v6_home_my_page_item_0", R.layout.list_item_v6_home_my_page_item);
      sKeys.put("layout/list_item_v6_home_my_page_setting_program_0", R.layout.list_item_v6_home_my_page_setting_program);
      sKeys.put("layout/list_item_v6_home_newer_ender_item_0", R.layout.list_item_v6_home_newer_ender_item);
      sKeys.put("layout/list_item_v6_home_none_0", R.layout.list_item_v6_home_none);
      sKeys.put("layout/list_item_v6_home_notice_0", R.layout.list_item_v6_home_notice);
      sKeys.put("layout/list_item_v6_home_notification_container_0", R.layout.list_item_v6_home_notification_container);
      sKeys.put("layout/list_item_v6_home_on_air_live_episode_0", R.layout.list_item_v6_home_on_air_live_episode);
      sKeys.put("layout/list_item_v6_home_play_more_0", R.layout.list_item_v6_home_play_more);
      sKeys.put("layout/list_item_v6_home_ranking_0", R.layout.list_item_v6_home_ranking);
      sKeys.put("layout/list_item_v6_home_ranking_chart_0", R.layout.list_item_v6_home_ranking_chart);
      sKeys.put("layout/list_item_v6_home_ranking_chart_pager_tab_0", R.layout.list_item_v6_home_ranking_chart_pager_tab);
      // Put before the default-folder tag of the same layout. HashMap lookups do not depend on
      // insertion order, so either tag resolves independently.
      sKeys.put("layout-sw600dp/list_item_v6_home_ranking_item_0", R.layout.list_item_v6_home_ranking_item);
      sKeys.put("layout/list_item_v6_home_ranking_item_0", R.layout.list_item_v6_home_ranking_item);
      sKeys.put("layout/list_item_v6_home_recommended_for_you_0", R.layout.list_item_v6_home_recommended_for_you);
      sKeys.put("layout/list_item_v6_home_recommended_for_you_item_0", R.layout.list_item_v6_home_recommended_for_you_item);
      // The _land and _port forms below are separate file names, so each has its own key and its
      // own R.layout id, unlike the sw600dp pairs.
      sKeys.put("layout/list_item_v6_home_rich_horizontal_rich_0", R.layout.list_item_v6_home_rich_horizontal_rich);
      sKeys.put("layout/list_item_v6_home_rich_horizontal_rich_land_0", R.layout.list_item_v6_home_rich_horizontal_rich_land);
      sKeys.put("layout/list_item_v6_home_rich_horizontal_rich_port_0", R.layout.list_item_v6_home_rich_horizontal_rich_port);
      sKeys.put("layout/list_item_v6_home_rich_separate_0", R.layout.list_item_v6_home_rich_separate);
      sKeys.put("layout/list_item_v6_home_rich_separate_land_0", R.layout.list_item_v6_home_rich_separate_land);
      sKeys.put("layout/list_item_v6_home_rich_separate_port_0", R.layout.list_item_v6_home_rich_separate_port);
      sKeys.put("layout/list_item_v6_home_rich_single_0", R.layout.list_item_v6_home_rich_single);
      sKeys.put("layout/list_item_v6_home_rich_single_abtesting_b_0", R.layout.list_item_v6_home_rich_single_abtesting_b);
      sKeys.put("layout/list_item_v6_home_rich_single_abtesting_c_0", R.layout.list_item_v6_home_rich_single_abtesting_c);
      sKeys.put("layout/list_item_v6_home_rich_single_abtesting_d_0", R.layout.list_item_v6_home_rich_single_abtesting_d);
      sKeys.put("layout/list_item_v6_home_rich_single_abtesting_e_0", R.layout.list_item_v6_home_rich_single_abtesting_e);
      sKeys.put("layout/list_item_v6_home_rich_single_land_0", R.layout.list_item_v6_home_rich_single_land);
      sKeys.put("layout/list_item_v6_home_rich_single_land_abtesting_b_0", R.layout.list_item_v6_home_rich_single_land_abtesting_b);
      sKeys.put("layout/list_item_v6_home_rich_single_land_abtesting_c_0", R.layout.list_item_v6_home_rich_single_land_abtesting_c);
      sKeys.put("layout/list_item_v6_home_rich_single_land_abtesting_d_0", R.layout.list_item_v6_home_rich_single_land_abtesting_d);
      sKeys.put("layout/list_item_v6_home_rich_single_land_abtesting_e_0", R.layout.list_item_v6_home_rich_single_land_abtesting_e);
      sKeys.put("layout/list_item_v6_home_rich_single_port_0", R.layout.list_item_v6_home_rich_single_port);
      sKeys.put("layout/list_item_v6_home_rich_single_port_abtesting_b_0", R.layout.list_item_v6_home_rich_single_port_abtesting_b);
      sKeys.put("layout/list_item_v6_home_rich_single_port_abtesting_c_0", R.layout.list_item_v6_home_rich_single_port_abtesting_c);
      sKeys.put("layout/list_item_v6_home_rich_single_port_abtesting_d_0", R.layout.list_item_v6_home_rich_single_port_abtesting_d);
      sKeys.put("layout/list_item_v6_home_rich_single_port_abtesting_e_0", R.layout.list_item_v6_home_rich_single_port_abtesting_e);
      sKeys.put("layout/list_item_v6_home_season_episode_component_0", R.layout.list_item_v6_home_season_episode_component);
      sKeys.put("layout/list_item_v6_home_soaring_popularity_item_0", R.layout.list_item_v6_home_soaring_popularity_item);
      sKeys.put("layout/list_item_v6_home_special_feature_0", R.layout.list_item_v6_home_special_feature);
      sKeys.put("layout/list_item_v6_home_special_feature_item_0", R.layout.list_item_v6_home_special_feature_item);
      sKeys.put("layout/list_item_v6_home_spike_ranking_0", R.layout.list_item_v6_home_spike_ranking);
      sKeys.put("layout/list_item_v6_home_topic_performers_0", R.layout.list_item_v6_home_topic_performers);
      sKeys.put("layout/list_item_v6_home_topic_performers_item_0", R.layout.list_item_v6_home_topic_performers_item);
      sKeys.put("layout/list_item_v6_home_topics_episode_item_0", R.layout.list_item_v6_home_topics_episode_item);
      // Last of the 64 keys. Its R.layout id maps to internal id 62 in INTERNAL_LAYOUT_ID_LOOKUP,
      // which closes the round trip from tag to layout id to binding class.
      sKeys.put("layout/v6_home_tool_bar_0", R.layout.v6_home_tool_bar);
    }
  }
}
