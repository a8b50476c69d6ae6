/*
 * Turns an inflated view plus its layout resource id into the matching data binding object for
 * this module's layouts. A static table maps each R.layout id to a local id from 1 to 192.
 * getDataBinder looks that id up, requires a non-null root tag, and hands off to one of four
 * helper switches by block of 50 ids. Each case there builds its binding class only for an exact
 * tag match and throws otherwise. getLayoutId runs the reverse path, from tag string to R.layout
 * id, through a lazily built map, and collectDependencies supplies mappers for the layouts of
 * other modules.
 */
package jp.miveza.hamiand1;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import jp.miveza.hamiand1.databinding.AccountCellBindingImpl;
import jp.miveza.hamiand1.databinding.CustomViewGenreEmphasisSettingBindingImpl;
import jp.miveza.hamiand1.databinding.FragmentCalendarBindingImpl;
import jp.miveza.hamiand1.databinding.FragmentDialogAccountDeleteBindingImpl;
import jp.miveza.hamiand1.databinding.FragmentDialogBirthdayBindingImpl;
import jp.miveza.hamiand1.databinding.FragmentDialogLogoutBindingImpl;
import jp.miveza.hamiand1.databinding.FragmentDialogUserIdBindingImpl;
import jp.miveza.hamiand1.databinding.FragmentFavoriteAndNotificationSettingBindingImpl;
import jp.miveza.hamiand1.databinding.FragmentGenreEmphasisSettingBindingImpl;
import jp.miveza.hamiand1.databinding.FragmentHomeImportantNoticesBindingImpl;
import jp.miveza.hamiand1.databinding.FragmentHomeImportantNoticesBindingSw600dpImpl;
import jp.miveza.hamiand1.databinding.FragmentHomeSpecialAndTopicsChartBindingImpl;
import jp.miveza.hamiand1.databinding.FragmentLiveChannelBindingImpl;
import jp.miveza.hamiand1.databinding.FragmentLiveDetailBindingImpl;
import jp.miveza.hamiand1.databinding.FragmentLoginBindingImpl;
import jp.miveza.hamiand1.databinding.FragmentMyPagePlaybackContinuationBindingImpl;
import jp.miveza.hamiand1.databinding.FragmentMyPageSettingPageBindingImpl;
import jp.miveza.hamiand1.databinding.FragmentMyPageWatchLaterBindingImpl;
import jp.miveza.hamiand1.databinding.FragmentNotificationPermissionReasonBindingImpl;
import jp.miveza.hamiand1.databinding.FragmentNotificationSettingBindingImpl;
import jp.miveza.hamiand1.databinding.FragmentPrivacyPolicyBindingImpl;
import jp.miveza.hamiand1.databinding.FragmentPrivacyPolicyBindingSw600dpImpl;
import jp.miveza.hamiand1.databinding.FragmentProgramScheduleBindingImpl;
import jp.miveza.hamiand1.databinding.FragmentQuestionnaireBindingImpl;
import jp.miveza.hamiand1.databinding.FragmentQuestionnaireDialogBindingImpl;
import jp.miveza.hamiand1.databinding.FragmentReworkFavoriteAndNotificationSettingBindingImpl;
import jp.miveza.hamiand1.databinding.FragmentReworkMyPagePlaybackContinuationBindingImpl;
import jp.miveza.hamiand1.databinding.FragmentReworkMyPageWatchLaterBindingImpl;
import jp.miveza.hamiand1.databinding.FragmentSearchBindingImpl;
import jp.miveza.hamiand1.databinding.FragmentSearchConditionBindingImpl;
import jp.miveza.hamiand1.databinding.FragmentSearchTagBindingImpl;
import jp.miveza.hamiand1.databinding.FragmentSearchTopBindingImpl;
import jp.miveza.hamiand1.databinding.FragmentSeriesQuestionBindingImpl;
import jp.miveza.hamiand1.databinding.FragmentSettingAccountBindingImpl;
import jp.miveza.hamiand1.databinding.FragmentSettingDeleteAccountBindingImpl;
import jp.miveza.hamiand1.databinding.FragmentSettingPassWordBindingImpl;
import jp.miveza.hamiand1.databinding.FragmentSettingPostalCodeBindingImpl;
import jp.miveza.hamiand1.databinding.FragmentSettingTopBindingImpl;
import jp.miveza.hamiand1.databinding.FragmentSettingUserBirthdayBindingImpl;
import jp.miveza.hamiand1.databinding.FragmentSettingUserGenderBindingImpl;
import jp.miveza.hamiand1.databinding.FragmentSettingUserIconHalfModalBindingImpl;
import jp.miveza.hamiand1.databinding.FragmentSettingUserNameAndIdBindingImpl;
import jp.miveza.hamiand1.databinding.FragmentSpecialFeatureDetailsSortDialogBindingImpl;
import jp.miveza.hamiand1.databinding.FragmentSpecialFeatureDetailsSortDialogBindingSw600dpImpl;
import jp.miveza.hamiand1.databinding.FragmentSpecialLiveBindingImpl;
import jp.miveza.hamiand1.databinding.FragmentSplashBindingImpl;
import jp.miveza.hamiand1.databinding.FragmentTabContainerBindingImpl;
import jp.miveza.hamiand1.databinding.FragmentTagQuestionBindingImpl;
import jp.miveza.hamiand1.databinding.FragmentTalentAppearanceWorkBindingImpl;
import jp.miveza.hamiand1.databinding.FragmentTalentBindingImpl;
import jp.miveza.hamiand1.databinding.FragmentTalentLiveBindingImpl;
import jp.miveza.hamiand1.databinding.FragmentTalentQuestionBindingImpl;
import jp.miveza.hamiand1.databinding.FragmentWalkThroughBindingImpl;
import jp.miveza.hamiand1.databinding.FragmentWebviewBindingImpl;
import jp.miveza.hamiand1.databinding.ItemProfileThreeColumnRowBindingImpl;
import jp.miveza.hamiand1.databinding.ItemProfileTwoColumnRowBindingImpl;
import jp.miveza.hamiand1.databinding.ItemSearchConditionBindingImpl;
import jp.miveza.hamiand1.databinding.ItemSearchHasDataHeaderBindingImpl;
import jp.miveza.hamiand1.databinding.ItemSearchNoDataHeaderBindingImpl;
import jp.miveza.hamiand1.databinding.ItemSearchTopTagBindingImpl;
import jp.miveza.hamiand1.databinding.LayoutFavoriteTagViewBindingImpl;
import jp.miveza.hamiand1.databinding.LayoutReworkFavoriteTagViewBindingImpl;
import jp.miveza.hamiand1.databinding.LayoutTagViewBindingImpl;
import jp.miveza.hamiand1.databinding.LayoutTagViewForGridBindingImpl;
import jp.miveza.hamiand1.databinding.ListItemHomeRankingItemBindingImpl;
import jp.miveza.hamiand1.databinding.ListItemHomeRecommendedForYouItemBindingImpl;
import jp.miveza.hamiand1.databinding.ListItemHomeTopicsEpisodeItemBindingImpl;
import jp.miveza.hamiand1.databinding.ListItemLiveDateBindingImpl;
import jp.miveza.hamiand1.databinding.ListItemMyPageSettingActorBindingImpl;
import jp.miveza.hamiand1.databinding.ListItemMyPageSettingProgramWithNotifyBindingImpl;
import jp.miveza.hamiand1.databinding.ListItemMypageFavoriteFilteredParentBindingImpl;
import jp.miveza.hamiand1.databinding.ListItemQuestionSeriesBindingImpl;
import jp.miveza.hamiand1.databinding.ListItemQuestionTalentBindingImpl;
import jp.miveza.hamiand1.databinding.ListItemReworkMyPageSettingActorBindingImpl;
import jp.miveza.hamiand1.databinding.ListItemReworkMyPageSettingProgramWithNotifyBindingImpl;
import jp.miveza.hamiand1.databinding.ListItemSearchConditionBindingImpl;
import jp.miveza.hamiand1.databinding.ListItemSearchProgramBindingImpl;
import jp.miveza.hamiand1.databinding.ListItemSearchTopTagBindingImpl;
import jp.miveza.hamiand1.databinding.ListItemSeriesDetailsTopDescriptionBindingImpl;
import jp.miveza.hamiand1.databinding.ListItemSeriesDetailsTopNotificationBindingImpl;
import jp.miveza.hamiand1.databinding.ListItemSeriesTopRecommendHeaderBindingImpl;
import jp.miveza.hamiand1.databinding.ListItemSeriesTopTopicBindingImpl;
import jp.miveza.hamiand1.databinding.ListItemSeriesTopTopicHeaderBindingImpl;
import jp.miveza.hamiand1.databinding.ListItemTalentAppearanceWorkBindingImpl;
import jp.miveza.hamiand1.databinding.ListItemTalentAppearanceWorkHeaderBindingImpl;
import jp.miveza.hamiand1.databinding.ListItemTalentDescriptionBindingImpl;
import jp.miveza.hamiand1.databinding.ListItemTalentDetailsBindingImpl;
import jp.miveza.hamiand1.databinding.ListItemTalentLiveBindingImpl;
import jp.miveza.hamiand1.databinding.ListItemTalentLiveHeaderBindingImpl;
import jp.miveza.hamiand1.databinding.ListItemVerticalSpaceBindingImpl;
import jp.miveza.hamiand1.databinding.ListItemVideoTopActorBindingImpl;
import jp.miveza.hamiand1.databinding.ListItemVideoTopCompanionAdFrameBindingImpl;
import jp.miveza.hamiand1.databinding.ListItemVideoTopLinkInSeriesBindingImpl;
import jp.miveza.hamiand1.databinding.ListItemVideoTopSeasonEpisodeBindingImpl;
import jp.miveza.hamiand1.databinding.ListItemVideoTopTopicBindingImpl;
import jp.miveza.hamiand1.databinding.LiveChannelTabItemBindingImpl;
import jp.miveza.hamiand1.databinding.LoginDescriptionModalBindingImpl;
import jp.miveza.hamiand1.databinding.PopupWindowFavoriteAndNotificationSettingBindingImpl;
import jp.miveza.hamiand1.databinding.PopupWindowReworkFavoriteSettingBindingImpl;
import jp.miveza.hamiand1.databinding.PopupWindowReworkMypageBindingImpl;
import jp.miveza.hamiand1.databinding.ToolBarBindingImpl;
import jp.miveza.hamiand1.databinding.ViewHolderGenreEmphasisSettingBindingImpl;
import jp.miveza.hamiand1.databinding.ViewListItemSeasonEpisodeHorizonReadMoreBindingImpl;
import jp.miveza.hamiand1.databinding.ViewLiveAdPlaybackControllerBindingImpl;
import jp.miveza.hamiand1.databinding.ViewLiveBroadcastSuspendLayoutLandBindingImpl;
import jp.miveza.hamiand1.databinding.ViewLiveBroadcastSuspendLayoutPortBindingImpl;
import jp.miveza.hamiand1.databinding.ViewLiveDvrEndControllerLandBindingImpl;
import jp.miveza.hamiand1.databinding.ViewLiveDvrEndControllerPortBindingImpl;
import jp.miveza.hamiand1.databinding.ViewLiveDvrPlaybackControllerLandBindingImpl;
import jp.miveza.hamiand1.databinding.ViewLiveDvrPlaybackControllerPortBindingImpl;
import jp.miveza.hamiand1.databinding.ViewLiveLivePlaybackControllerLandBindingImpl;
import jp.miveza.hamiand1.databinding.ViewLiveLivePlaybackControllerPortBindingImpl;
import jp.miveza.hamiand1.databinding.ViewLivePlaybackControllerBindingImpl;
import jp.miveza.hamiand1.databinding.ViewLoginSdkLoadingBindingImpl;
import jp.miveza.hamiand1.databinding.ViewMainTabBindingImpl;
import jp.miveza.hamiand1.databinding.FragmentEpisodeBindingImpl;
import jp.miveza.hamiand1.databinding.FragmentHomeNewerEnderChartBindingImpl;
import jp.miveza.hamiand1.databinding.FragmentMainContainerBindingImpl;
import jp.miveza.hamiand1.databinding.FragmentMyPageSettingActorBindingImpl;
import jp.miveza.hamiand1.databinding.FragmentMyPageSettingPagerBindingImpl;
import jp.miveza.hamiand1.databinding.FragmentMyPageSettingProgramBindingImpl;
import jp.miveza.hamiand1.databinding.FragmentMyPageSettingTagBindingImpl;
import jp.miveza.hamiand1.databinding.FragmentSearchLoadingBindingImpl;
import jp.miveza.hamiand1.databinding.LayoutShortcutViewBindingImpl;
import jp.miveza.hamiand1.databinding.ListItemEpisodeRankingChartBindingImpl;
import jp.miveza.hamiand1.databinding.ListItemFavoriteCountComponentBindingImpl;
import jp.miveza.hamiand1.databinding.ListItemHomeBannerBindingImpl;
import jp.miveza.hamiand1.databinding.ListItemHomeBillboardBindingImpl;
import jp.miveza.hamiand1.databinding.ListItemHomeCommonBindingImpl;
import jp.miveza.hamiand1.databinding.ListItemHomeEpisodeRankingBindingImpl;
import jp.miveza.hamiand1.databinding.ListItemHomeFavoriteBindingImpl;
import jp.miveza.hamiand1.databinding.ListItemHomeFavoriteItemBindingImpl;
import jp.miveza.hamiand1.databinding.ListItemHomeHorizonBannerBindingImpl;
import jp.miveza.hamiand1.databinding.ListItemHomeLoadingBindingImpl;
import jp.miveza.hamiand1.databinding.ListItemHomeMyPageItemBindingImpl;
import jp.miveza.hamiand1.databinding.ListItemHomeNoneBindingImpl;
import jp.miveza.hamiand1.databinding.ListItemHomeNoticeBindingImpl;
import jp.miveza.hamiand1.databinding.ListItemHomeNotificationContainerBindingImpl;
import jp.miveza.hamiand1.databinding.ListItemHomeOlympicHorizontalBindingImpl;
import jp.miveza.hamiand1.databinding.ListItemHomeOlympicHorizontalItemBindingImpl;
import jp.miveza.hamiand1.databinding.ListItemHomeOnAirLiveEpisodeBindingImpl;
import jp.miveza.hamiand1.databinding.ListItemHomePlayMoreBindingImpl;
import jp.miveza.hamiand1.databinding.ListItemHomeRankingBindingImpl;
import jp.miveza.hamiand1.databinding.ListItemHomeRichHorizontalRichPortBindingImpl;
import jp.miveza.hamiand1.databinding.ListItemHomeRichSeparateBindingImpl;
import jp.miveza.hamiand1.databinding.ListItemHomeRichSeparateLandBindingImpl;
import jp.miveza.hamiand1.databinding.ListItemHomeRichSeparatePortBindingImpl;
import jp.miveza.hamiand1.databinding.ListItemHomeRichSingleAbtestingBBindingImpl;
import jp.miveza.hamiand1.databinding.ListItemHomeRichSingleAbtestingCBindingImpl;
import jp.miveza.hamiand1.databinding.ListItemHomeRichSingleAbtestingDBindingImpl;
import jp.miveza.hamiand1.databinding.ListItemHomeRichSingleLandBindingImpl;
import jp.miveza.hamiand1.databinding.ListItemHomeRichSingleLandAbtestingCBindingImpl;
import jp.miveza.hamiand1.databinding.ListItemHomeRichSingleLandAbtestingDBindingImpl;
import jp.miveza.hamiand1.databinding.ListItemHomeRichSingleLandAbtestingEBindingImpl;
import jp.miveza.hamiand1.databinding.ListItemHomeRichSinglePortBindingImpl;
import jp.miveza.hamiand1.databinding.ListItemHomeRichSinglePortAbtestingBBindingImpl;
import jp.miveza.hamiand1.databinding.ListItemHomeRichSinglePortAbtestingCBindingImpl;
import jp.miveza.hamiand1.databinding.ListItemHomeRichSinglePortAbtestingDBindingImpl;
import jp.miveza.hamiand1.databinding.ListItemHomeRichSinglePortAbtestingEBindingImpl;
import jp.miveza.hamiand1.databinding.ListItemHomeSoaringPopularityItemBindingImpl;
import jp.miveza.hamiand1.databinding.ListItemHomeSpecialFeatureBindingImpl;
import jp.miveza.hamiand1.databinding.ListItemHomeSpecialFeatureItemBindingImpl;
import jp.miveza.hamiand1.databinding.ListItemHomeSpikeRankingBindingImpl;
import jp.miveza.hamiand1.databinding.ListItemHomeTopicPerformersBindingImpl;
import jp.miveza.hamiand1.databinding.ListItemHomeTopicPerformersItemBindingImpl;
import jp.miveza.hamiand1.databinding.ListItemHomeTopicsBindingImpl;
import jp.miveza.hamiand1.databinding.ListItemMyPageProgramBindingImpl;
import jp.miveza.hamiand1.databinding.ListItemRankingChartBindingImpl;
import jp.miveza.hamiand1.databinding.ListItemRankingChartPagerTabBindingImpl;
import jp.miveza.hamiand1.databinding.ListItemSeasonEpisodeComponentBindingImpl;
import jp.miveza.hamiand1.databinding.ListItemSeriesDetailsTopActionsBindingImpl;
import jp.miveza.hamiand1.databinding.ListItemSeriesDetailsTopActorBindingImpl;
import jp.miveza.hamiand1.databinding.ListItemSeriesDetailsTopActorListBindingImpl;
import jp.miveza.hamiand1.databinding.ListItemSeriesDetailsTopCopyrightBindingImpl;
import jp.miveza.hamiand1.databinding.ListItemSeriesDetailsTopImageBindingImpl;
import jp.miveza.hamiand1.databinding.ListItemSeriesDetailsTopTitlesBindingImpl;
import jp.miveza.hamiand1.databinding.ListItemSeriesTopRecommendBindingImpl;
import jp.miveza.hamiand1.databinding.ListItemSpecialFeatureDetailsPagerItemBindingImpl;
import jp.miveza.hamiand1.databinding.ListItemSpecialFeatureDetailsSeriesSeasonsTabBindingImpl;
import jp.miveza.hamiand1.databinding.ListItemSpecialMainHorizontalBindingImpl;
import jp.miveza.hamiand1.databinding.ListItemSpecialMainHorizontalItemBindingImpl;
import jp.miveza.hamiand1.databinding.ListItemVideoTopActionsBindingImpl;
import jp.miveza.hamiand1.databinding.ListItemVideoTopDescriptionBindingImpl;
import jp.miveza.hamiand1.databinding.ListItemVideoTopLinkToTopBindingImpl;
import jp.miveza.hamiand1.databinding.ListItemVideoTopLiveTitleBindingImpl;
import jp.miveza.hamiand1.databinding.ListItemVideoTopRecommendHeaderBindingImpl;
import jp.miveza.hamiand1.databinding.ListItemVideoTopSeriesSeasonsPagerBindingImpl;
import jp.miveza.hamiand1.databinding.ListItemVideoTopSeriesSeasonsTabBindingImpl;
import jp.miveza.hamiand1.databinding.ListItemVideoTopTitleBindingImpl;
import jp.miveza.hamiand1.databinding.ListItemVideoTopTopicHeaderBindingImpl;
import jp.miveza.hamiand1.databinding.ListItemVideoTopViewingReservationBindingImpl;
import jp.miveza.hamiand1.databinding.ViewHolderChoiceAreaSettingTabletBindingImpl;
import jp.miveza.hamiand1.databinding.ViewVodVideoPlaybackCompletedHasNextLandBindingImpl;
import jp.miveza.hamiand1.databinding.ViewVodVideoPlaybackCompletedHasNextPortBindingImpl;
import jp.miveza.hamiand1.databinding.ViewVodVideoPlaybackCompletedNoNextBindingImpl;

/**
 * Resolves bindings only for the layouts listed in its own tables, and a null from getDataBinder
 * means the layout id is not one of them. All state is static: the SparseIntArray is filled in
 * this class's static block and the two maps in their nested classes' static blocks, and no shown
 * method writes to them afterwards. Many instances therefore behave exactly like one, and the only
 * per-call work is a table read, an integer division and a string comparison.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1, not 0, because SparseIntArray.get returns 0 for a missing key and
   * getDataBinder reads 0 as "not ours". If any layout were given local id 0 it could never be
   * told apart from a miss, and its binding would never be built.
   */
  private static final int LAYOUT_ACCOUNTCELL = 1;

  /**
   * Ids rise in steps of one so that (id - 1) / 50 splits them into blocks of fifty. For this
   * value, (2 - 1) / 50 = 0, so internalGetViewDataBinding0 must hold its case.
   */
  private static final int LAYOUT_CUSTOMVIEWGENREEMPHASISSETTING = 2;

  private static final int LAYOUT_FRAGMENTCALENDAR = 3;

  private static final int LAYOUT_FRAGMENTDIALOGACCOUNTDELETE = 4;

  /**
   * Value 5: (5 - 1) / 50 = 0, so the case sits in helper 0. Moving a case to another helper
   * without changing its value would leave the dispatch pointing at a switch that has no such
   * case.
   */
  private static final int LAYOUT_FRAGMENTDIALOGBIRTHDAY = 5;

  private static final int LAYOUT_FRAGMENTDIALOGLOGOUT = 6;

  private static final int LAYOUT_FRAGMENTDIALOGUSERID = 7;

  private static final int LAYOUT_FRAGMENTFAVORITEANDNOTIFICATIONSETTING = 8;

  private static final int LAYOUT_FRAGMENTGENREEMPHASISSETTING = 9;

  /**
   * Two files, a default one and an sw600dp one, share this single local id 10. The variant is not
   * encoded in the id at all and is told apart only by the root tag inside the helper case.
   */
  private static final int LAYOUT_FRAGMENTHOMEIMPORTANTNOTICES = 10;

  private static final int LAYOUT_FRAGMENTHOMESPECIALANDTOPICSCHART = 11;

  private static final int LAYOUT_FRAGMENTLIVECHANNEL = 12;

  private static final int LAYOUT_FRAGMENTLIVEDETAIL = 13;

  /**
   * Value 14: (14 - 1) / 50 = 0, helper 0. Any value from 1 to 50 belongs in
   * internalGetViewDataBinding0, and only there.
   */
  private static final int LAYOUT_FRAGMENTLOGIN = 14;

  private static final int LAYOUT_FRAGMENTMYPAGEPLAYBACKCONTINUATION = 15;

  private static final int LAYOUT_FRAGMENTMYPAGESETTINGPAGE = 16;

  private static final int LAYOUT_FRAGMENTMYPAGEWATCHLATER = 17;

  private static final int LAYOUT_FRAGMENTNOTIFICATIONPERMISSIONREASON = 18;

  private static final int LAYOUT_FRAGMENTNOTIFICATIONSETTING = 19;

  /**
   * Another layout name with both a default and an sw600dp file behind the single id 20; the
   * helper case accepts either tag.
   */
  private static final int LAYOUT_FRAGMENTPRIVACYPOLICY = 20;

  private static final int LAYOUT_FRAGMENTPROGRAMSCHEDULE = 21;

  private static final int LAYOUT_FRAGMENTQUESTIONNAIRE = 22;

  private static final int LAYOUT_FRAGMENTQUESTIONNAIREDIALOG = 23;

  private static final int LAYOUT_FRAGMENTREWORKFAVORITEANDNOTIFICATIONSETTING = 24;

  private static final int LAYOUT_FRAGMENTREWORKMYPAGEPLAYBACKCONTINUATION = 25;

  private static final int LAYOUT_FRAGMENTREWORKMYPAGEWATCHLATER = 26;

  /**
   * Worked dispatch for value 27: 27 - 1 = 26, and 26 / 50 truncates to 0, so getDataBinder calls
   * internalGetViewDataBinding0.
   */
  private static final int LAYOUT_FRAGMENTSEARCH = 27;

  private static final int LAYOUT_FRAGMENTSEARCHCONDITION = 28;

  private static final int LAYOUT_FRAGMENTSEARCHTAG = 29;

  private static final int LAYOUT_FRAGMENTSEARCHTOP = 30;

  private static final int LAYOUT_FRAGMENTSERIESQUESTION = 31;

  private static final int LAYOUT_FRAGMENTSETTINGACCOUNT = 32;

  private static final int LAYOUT_FRAGMENTSETTINGDELETEACCOUNT = 33;

  /**
   * Value 34: (34 - 1) / 50 = 0. The value also has to match the one stored for
   * R.layout.fragment_setting_pass_word in the static block, which it does by using this constant.
   */
  private static final int LAYOUT_FRAGMENTSETTINGPASSWORD = 34;

  private static final int LAYOUT_FRAGMENTSETTINGPOSTALCODE = 35;

  private static final int LAYOUT_FRAGMENTSETTINGTOP = 36;

  private static final int LAYOUT_FRAGMENTSETTINGUSERBIRTHDAY = 37;

  private static final int LAYOUT_FRAGMENTSETTINGUSERGENDER = 38;

  private static final int LAYOUT_FRAGMENTSETTINGUSERICONHALFMODAL = 39;

  private static final int LAYOUT_FRAGMENTSETTINGUSERNAMEANDID = 40;

  /**
   * Third layout name whose id 41 stands for two files, default and sw600dp. In its helper case
   * the default tag is tested first, the reverse of the other pairs, with no effect on the result
   * because the two tags are different strings.
   */
  private static final int LAYOUT_FRAGMENTSPECIALFEATUREDETAILSSORTDIALOG = 41;

  private static final int LAYOUT_FRAGMENTSPECIALLIVE = 42;

  /**
   * Value 43: (43 - 1) / 50 = 0, still block 0. Values in this block keep their cases in the first
   * helper however they are named.
   */
  private static final int LAYOUT_FRAGMENTSPLASH = 43;

  private static final int LAYOUT_FRAGMENTTABCONTAINER = 44;

  private static final int LAYOUT_FRAGMENTTAGQUESTION = 45;

  private static final int LAYOUT_FRAGMENTTALENT = 46;

  private static final int LAYOUT_FRAGMENTTALENTAPPEARANCEWORK = 47;

  private static final int LAYOUT_FRAGMENTTALENTLIVE = 48;

  private static final int LAYOUT_FRAGMENTTALENTQUESTION = 49;

  /**
   * Value 50 is the last id of block 0: (50 - 1) / 50 = 0. One more, 51, gives 50 / 50 = 1 and
   * crosses into the next helper.
   */
  private static final int LAYOUT_FRAGMENTWALKTHROUGH = 50;

  /**
   * Value 51 opens block 1: (51 - 1) / 50 = 1, so its case has to live in
   * internalGetViewDataBinding1, not in helper 0 with the ids before it.
   */
  private static final int LAYOUT_FRAGMENTWEBVIEW = 51;

  /**
   * Value 52: (52 - 1) / 50 = 1, helper 1. Block membership depends only on the number, so a
   * layout's kind has no bearing on which helper serves it.
   */
  private static final int LAYOUT_ITEMPROFILETHREECOLUMNROW = 52;

  private static final int LAYOUT_ITEMPROFILETWOCOLUMNROW = 53;

  private static final int LAYOUT_ITEMSEARCHCONDITION = 54;

  private static final int LAYOUT_ITEMSEARCHHASDATAHEADER = 55;

  private static final int LAYOUT_ITEMSEARCHNODATAHEADER = 56;

  private static final int LAYOUT_ITEMSEARCHTOPTAG = 57;

  /**
   * Value 58: (58 - 1) / 50 = 1. Each value from 51 to 100 needs a case in
   * internalGetViewDataBinding1; a missing case there would make getDataBinder return null for a
   * layout the table claims.
   */
  private static final int LAYOUT_LAYOUTFAVORITETAGVIEW = 58;

  private static final int LAYOUT_LAYOUTREWORKFAVORITETAGVIEW = 59;

  private static final int LAYOUT_LAYOUTTAGVIEW = 60;

  private static final int LAYOUT_LAYOUTTAGVIEWFORGRID = 61;

  /**
   * Value 62. Its helper case accepts only the layout-sw600dp tag, and the reverse map holds only
   * that tag for this layout, so a root tagged with a plain layout/ prefix is rejected here.
   */
  private static final int LAYOUT_LISTITEMHOMERANKINGITEM = 62;

  private static final int LAYOUT_LISTITEMHOMERECOMMENDEDFORYOUITEM = 63;

  private static final int LAYOUT_LISTITEMHOMETOPICSEPISODEITEM = 64;

  private static final int LAYOUT_LISTITEMLIVEDATE = 65;

  /**
   * Declared ahead of 66 and 67 but valued 68. Only the values matter to the table and the
   * switches, so declaration order can be anything as long as every value stays unique and sits in
   * the right block: (68 - 1) / 50 = 1.
   */
  private static final int LAYOUT_LISTITEMMYPAGEFAVORITEFILTEREDPARENT = 68;

  /**
   * Value 66; together with 67 and 68 it keeps the run 65 to 69 free of gaps and repeats. Two
   * constants sharing a value would make the helper switch fail to compile with a duplicate case
   * label.
   */
  private static final int LAYOUT_LISTITEMMYPAGESETTINGACTOR = 66;

  /**
   * Value 67: (67 - 1) / 50 = 1, helper 1, where its case comes right before the case for 68.
   */
  private static final int LAYOUT_LISTITEMMYPAGESETTINGPROGRAMWITHNOTIFY = 67;

  private static final int LAYOUT_LISTITEMQUESTIONSERIES = 69;

  private static final int LAYOUT_LISTITEMQUESTIONTALENT = 70;

  private static final int LAYOUT_LISTITEMREWORKMYPAGESETTINGACTOR = 71;

  private static final int LAYOUT_LISTITEMREWORKMYPAGESETTINGPROGRAMWITHNOTIFY = 72;

  private static final int LAYOUT_LISTITEMSEARCHCONDITION = 73;

  private static final int LAYOUT_LISTITEMSEARCHPROGRAM = 74;

  private static final int LAYOUT_LISTITEMSEARCHTOPTAG = 75;

  private static final int LAYOUT_LISTITEMSERIESDETAILSTOPDESCRIPTION = 76;

  private static final int LAYOUT_LISTITEMSERIESDETAILSTOPNOTIFICATION = 77;

  private static final int LAYOUT_LISTITEMSERIESTOPRECOMMENDHEADER = 78;

  private static final int LAYOUT_LISTITEMSERIESTOPTOPIC = 79;

  private static final int LAYOUT_LISTITEMSERIESTOPTOPICHEADER = 80;

  private static final int LAYOUT_LISTITEMTALENTAPPEARANCEWORK = 81;

  private static final int LAYOUT_LISTITEMTALENTAPPEARANCEWORKHEADER = 82;

  private static final int LAYOUT_LISTITEMTALENTDESCRIPTION = 83;

  private static final int LAYOUT_LISTITEMTALENTDETAILS = 84;

  private static final int LAYOUT_LISTITEMTALENTLIVE = 85;

  private static final int LAYOUT_LISTITEMTALENTLIVEHEADER = 86;

  /**
   * Value 87: (87 - 1) / 50 = 1. The block index truncates toward zero, so every value up to and
   * including 100 stays in block 1.
   */
  private static final int LAYOUT_LISTITEMVERTICALSPACE = 87;

  private static final int LAYOUT_LISTITEMVIDEOTOPACTOR = 88;

  private static final int LAYOUT_LISTITEMVIDEOTOPCOMPANIONADFRAME = 89;

  private static final int LAYOUT_LISTITEMVIDEOTOPLINKINSERIES = 90;

  private static final int LAYOUT_LISTITEMVIDEOTOPSEASONEPISODE = 91;

  private static final int LAYOUT_LISTITEMVIDEOTOPTOPIC = 92;

  /**
   * Value 93: (93 - 1) / 50 = 1, helper 1. Neighbouring values here cover layouts of quite
   * different kinds, which is harmless because grouping is by number only.
   */
  private static final int LAYOUT_LIVECHANNELTABITEM = 93;

  private static final int LAYOUT_LOGINDESCRIPTIONMODAL = 94;

  private static final int LAYOUT_POPUPWINDOWFAVORITEANDNOTIFICATIONSETTING = 95;

  private static final int LAYOUT_POPUPWINDOWREWORKFAVORITESETTING = 96;

  private static final int LAYOUT_POPUPWINDOWREWORKMYPAGE = 97;

  private static final int LAYOUT_TOOLBAR = 98;

  private static final int LAYOUT_VIEWHOLDERGENREEMPHASISSETTING = 99;

  /**
   * Value 100 is the last id of block 1: (100 - 1) / 50 = 1. Value 101 gives 100 / 50 = 2.
   */
  private static final int LAYOUT_VIEWLISTITEMSEASONEPISODEHORIZONREADMORE = 100;

  /**
   * Value 101 opens block 2 and is served by internalGetViewDataBinding2.
   */
  private static final int LAYOUT_VIEWLIVEADPLAYBACKCONTROLLER = 101;

  /**
   * Land and port files here have different names, so unlike the sw600dp pairs each gets its own
   * resource id, its own local id (102 and 103) and its own binding class.
   */
  private static final int LAYOUT_VIEWLIVEBROADCASTSUSPENDLAYOUTLAND = 102;

  /**
   * Value 103, the port counterpart of 102; (103 - 1) / 50 = 2, so both members of the pair are
   * handled by the same helper.
   */
  private static final int LAYOUT_VIEWLIVEBROADCASTSUSPENDLAYOUTPORT = 103;

  private static final int LAYOUT_VIEWLIVEDVRENDCONTROLLERLAND = 104;

  private static final int LAYOUT_VIEWLIVEDVRENDCONTROLLERPORT = 105;

  private static final int LAYOUT_VIEWLIVEDVRPLAYBACKCONTROLLERLAND = 106;

  private static final int LAYOUT_VIEWLIVEDVRPLAYBACKCONTROLLERPORT = 107;

  private static final int LAYOUT_VIEWLIVELIVEPLAYBACKCONTROLLERLAND = 108;

  private static final int LAYOUT_VIEWLIVELIVEPLAYBACKCONTROLLERPORT = 109;

  /**
   * Value 110 belongs to a layout name with neither land nor port in it; it is a separate layout
   * from 108 and 109, with its own case.
   */
  private static final int LAYOUT_VIEWLIVEPLAYBACKCONTROLLER = 110;

  private static final int LAYOUT_VIEWLOGINSDKLOADING = 111;

  private static final int LAYOUT_VIEWMAINTAB = 112;

  /**
   * Numbering carries on past 112 without a gap. Nothing requires ids to follow name order, only
   * to be distinct and to stay within the block of the helper holding their case: (113 - 1) / 50 =
   * 2.
   */
  private static final int LAYOUT_FRAGMENTEPISODE = 113;

  private static final int LAYOUT_FRAGMENTHOMENEWERENDERCHART = 114;

  private static final int LAYOUT_FRAGMENTMAINCONTAINER = 115;

  private static final int LAYOUT_FRAGMENTMYPAGESETTINGACTOR = 116;

  private static final int LAYOUT_FRAGMENTMYPAGESETTINGPAGER = 117;

  private static final int LAYOUT_FRAGMENTMYPAGESETTINGPROGRAM = 118;

  private static final int LAYOUT_FRAGMENTMYPAGESETTINGTAG = 119;

  /**
   * Value 120: (120 - 1) / 50 = 2, helper 2.
   */
  private static final int LAYOUT_FRAGMENTSEARCHLOADING = 120;

  private static final int LAYOUT_LAYOUTSHORTCUTVIEW = 121;

  private static final int LAYOUT_LISTITEMEPISODERANKINGCHART = 122;

  private static final int LAYOUT_LISTITEMFAVORITECOUNTCOMPONENT = 123;

  private static final int LAYOUT_LISTITEMHOMEBANNER = 124;

  private static final int LAYOUT_LISTITEMHOMEBILLBOARD = 125;

  private static final int LAYOUT_LISTITEMHOMECOMMON = 126;

  private static final int LAYOUT_LISTITEMHOMEEPISODERANKING = 127;

  private static final int LAYOUT_LISTITEMHOMEFAVORITE = 128;

  private static final int LAYOUT_LISTITEMHOMEFAVORITEITEM = 129;

  private static final int LAYOUT_LISTITEMHOMEHORIZONBANNER = 130;

  private static final int LAYOUT_LISTITEMHOMELOADING = 131;

  /**
   * Value 132: (132 - 1) / 50 = 2. Block 2 takes every value from 101 to 150.
   */
  private static final int LAYOUT_LISTITEMHOMEMYPAGEITEM = 132;

  private static final int LAYOUT_LISTITEMHOMENONE = 133;

  private static final int LAYOUT_LISTITEMHOMENOTICE = 134;

  private static final int LAYOUT_LISTITEMHOMENOTIFICATIONCONTAINER = 135;

  private static final int LAYOUT_LISTITEMHOMEOLYMPICHORIZONTAL = 136;

  private static final int LAYOUT_LISTITEMHOMEOLYMPICHORIZONTALITEM = 137;

  private static final int LAYOUT_LISTITEMHOMEONAIRLIVEEPISODE = 138;

  private static final int LAYOUT_LISTITEMHOMEPLAYMORE = 139;

  /**
   * Value 140 is a different layout from the one valued 62; it uses only the plain layout/ tag,
   * while 62 uses only the sw600dp tag.
   */
  private static final int LAYOUT_LISTITEMHOMERANKING = 140;

  private static final int LAYOUT_LISTITEMHOMERICHHORIZONTALRICHPORT = 141;

  private static final int LAYOUT_LISTITEMHOMERICHSEPARATE = 142;

  private static final int LAYOUT_LISTITEMHOMERICHSEPARATELAND = 143;

  private static final int LAYOUT_LISTITEMHOMERICHSEPARATEPORT = 144;

  /**
   * The lettered layouts in this run (145 to 156) are separate resources with separate ids; none
   * falls back to another, so each needs its own table entry, constant and case.
   */
  private static final int LAYOUT_LISTITEMHOMERICHSINGLEABTESTINGB = 145;

  private static final int LAYOUT_LISTITEMHOMERICHSINGLEABTESTINGC = 146;

  private static final int LAYOUT_LISTITEMHOMERICHSINGLEABTESTINGD = 147;

  private static final int LAYOUT_LISTITEMHOMERICHSINGLELAND = 148;

  private static final int LAYOUT_LISTITEMHOMERICHSINGLELANDABTESTINGC = 149;

  /**
   * Value 150 is the last id of block 2: (150 - 1) / 50 = 2.
   */
  private static final int LAYOUT_LISTITEMHOMERICHSINGLELANDABTESTINGD = 150;

  /**
   * Value 151 opens block 3: (151 - 1) / 50 = 3. Its lettered siblings 149 and 150 are served by
   * helper 2, so closely related layouts can land in different helpers because of the block edge.
   */
  private static final int LAYOUT_LISTITEMHOMERICHSINGLELANDABTESTINGE = 151;

  private static final int LAYOUT_LISTITEMHOMERICHSINGLEPORT = 152;

  private static final int LAYOUT_LISTITEMHOMERICHSINGLEPORTABTESTINGB = 153;

  private static final int LAYOUT_LISTITEMHOMERICHSINGLEPORTABTESTINGC = 154;

  private static final int LAYOUT_LISTITEMHOMERICHSINGLEPORTABTESTINGD = 155;

  /**
   * Value 156: (156 - 1) / 50 = 3, helper 3.
   */
  private static final int LAYOUT_LISTITEMHOMERICHSINGLEPORTABTESTINGE = 156;

  private static final int LAYOUT_LISTITEMHOMESOARINGPOPULARITYITEM = 157;

  private static final int LAYOUT_LISTITEMHOMESPECIALFEATURE = 158;

  private static final int LAYOUT_LISTITEMHOMESPECIALFEATUREITEM = 159;

  private static final int LAYOUT_LISTITEMHOMESPIKERANKING = 160;

  private static final int LAYOUT_LISTITEMHOMETOPICPERFORMERS = 161;

  private static final int LAYOUT_LISTITEMHOMETOPICPERFORMERSITEM = 162;

  private static final int LAYOUT_LISTITEMHOMETOPICS = 163;

  private static final int LAYOUT_LISTITEMMYPAGEPROGRAM = 164;

  /**
   * Value 165: (165 - 1) / 50 = 3.
   */
  private static final int LAYOUT_LISTITEMRANKINGCHART = 165;

  private static final int LAYOUT_LISTITEMRANKINGCHARTPAGERTAB = 166;

  private static final int LAYOUT_LISTITEMSEASONEPISODECOMPONENT = 167;

  private static final int LAYOUT_LISTITEMSERIESDETAILSTOPACTIONS = 168;

  private static final int LAYOUT_LISTITEMSERIESDETAILSTOPACTOR = 169;

  private static final int LAYOUT_LISTITEMSERIESDETAILSTOPACTORLIST = 170;

  private static final int LAYOUT_LISTITEMSERIESDETAILSTOPCOPYRIGHT = 171;

  private static final int LAYOUT_LISTITEMSERIESDETAILSTOPIMAGE = 172;

  private static final int LAYOUT_LISTITEMSERIESDETAILSTOPTITLES = 173;

  private static final int LAYOUT_LISTITEMSERIESTOPRECOMMEND = 174;

  private static final int LAYOUT_LISTITEMSPECIALFEATUREDETAILSPAGERITEM = 175;

  private static final int LAYOUT_LISTITEMSPECIALFEATUREDETAILSSERIESSEASONSTAB = 176;

  /**
   * Value 177: 176 / 50 truncates to 3, so internalGetViewDataBinding3 serves it.
   */
  private static final int LAYOUT_LISTITEMSPECIALMAINHORIZONTAL = 177;

  private static final int LAYOUT_LISTITEMSPECIALMAINHORIZONTALITEM = 178;

  private static final int LAYOUT_LISTITEMVIDEOTOPACTIONS = 179;

  private static final int LAYOUT_LISTITEMVIDEOTOPDESCRIPTION = 180;

  private static final int LAYOUT_LISTITEMVIDEOTOPLINKTOTOP = 181;

  private static final int LAYOUT_LISTITEMVIDEOTOPLIVETITLE = 182;

  private static final int LAYOUT_LISTITEMVIDEOTOPRECOMMENDHEADER = 183;

  private static final int LAYOUT_LISTITEMVIDEOTOPSERIESSEASONSPAGER = 184;

  private static final int LAYOUT_LISTITEMVIDEOTOPSERIESSEASONSTAB = 185;

  private static final int LAYOUT_LISTITEMVIDEOTOPTITLE = 186;

  private static final int LAYOUT_LISTITEMVIDEOTOPTOPICHEADER = 187;

  private static final int LAYOUT_LISTITEMVIDEOTOPVIEWINGRESERVATION = 188;

  /**
   * Value 189. Its accepted tag has the plain layout/ prefix; only the tag string decides which
   * binding class is built, never the layout's name.
   */
  private static final int LAYOUT_VIEWHOLDERCHOICEAREASETTINGTABLET = 189;

  /**
   * Values 190 and 191 are another land and port pair, each with its own case in helper 3.
   */
  private static final int LAYOUT_VIEWVODVIDEOPLAYBACKCOMPLETEDHASNEXTLAND = 190;

  private static final int LAYOUT_VIEWVODVIDEOPLAYBACKCOMPLETEDHASNEXTPORT = 191;

  /**
   * Value 192 is the highest local id: (192 - 1) / 50 = 3. Ids up to 200 would still compute index
   * 3, but 201 would give 4, which has no case in getDataBinder and ends in a null result, so
   * growth past 200 needs a fifth helper and a case for it.
   */
  private static final int LAYOUT_VIEWVODVIDEOPLAYBACKCOMPLETEDNONEXT = 192;

  /**
   * Keyed by R.layout resource id, valued by local id. The initial capacity 192 equals the number
   * of put calls below, one per layout name, so the arrays need not grow while the static block
   * runs. get on a missing key yields 0, which is the miss signal getDataBinder checks.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(192);

  static {
    // Runs once during class initialization, before any instance method can read the table. Each
    // key is a distinct layout resource id; a second put with the same key would silently replace
    // the first local id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_cell, LAYOUT_ACCOUNTCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_view_genre_emphasis_setting, LAYOUT_CUSTOMVIEWGENREEMPHASISSETTING);
    // R.layout.fragment_calendar goes to 3, and getDataBinder routes it to helper 0 because (3 -
    // 1) / 50 = 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_calendar, LAYOUT_FRAGMENTCALENDAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_account_delete, LAYOUT_FRAGMENTDIALOGACCOUNTDELETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_birthday, LAYOUT_FRAGMENTDIALOGBIRTHDAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_logout, LAYOUT_FRAGMENTDIALOGLOGOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_user_id, LAYOUT_FRAGMENTDIALOGUSERID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_favorite_and_notification_setting, LAYOUT_FRAGMENTFAVORITEANDNOTIFICATIONSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_genre_emphasis_setting, LAYOUT_FRAGMENTGENREEMPHASISSETTING);
    // One entry for this name even though two tag variants exist: Android gives a layout name one
    // resource id across its folders, so the sw600dp file and the default file both arrive here as
    // the same key and are separated later by tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_important_notices, LAYOUT_FRAGMENTHOMEIMPORTANTNOTICES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_special_and_topics_chart, LAYOUT_FRAGMENTHOMESPECIALANDTOPICSCHART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_live_channel, LAYOUT_FRAGMENTLIVECHANNEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_live_detail, LAYOUT_FRAGMENTLIVEDETAIL);
    // R.layout.fragment_login goes to 14; getDataBinder then demands the tag
    // "layout/fragment_login_0" for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_page_playback_continuation, LAYOUT_FRAGMENTMYPAGEPLAYBACKCONTINUATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_page_setting_page, LAYOUT_FRAGMENTMYPAGESETTINGPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_page_watch_later, LAYOUT_FRAGMENTMYPAGEWATCHLATER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notification_permission_reason, LAYOUT_FRAGMENTNOTIFICATIONPERMISSIONREASON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notification_setting, LAYOUT_FRAGMENTNOTIFICATIONSETTING);
    // Another layout whose default and sw600dp files share one key; a single put covers both and
    // the helper case picks the class by tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_privacy_policy, LAYOUT_FRAGMENTPRIVACYPOLICY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_program_schedule, LAYOUT_FRAGMENTPROGRAMSCHEDULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_questionnaire, LAYOUT_FRAGMENTQUESTIONNAIRE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_questionnaire_dialog, LAYOUT_FRAGMENTQUESTIONNAIREDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rework_favorite_and_notification_setting, LAYOUT_FRAGMENTREWORKFAVORITEANDNOTIFICATIONSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rework_my_page_playback_continuation, LAYOUT_FRAGMENTREWORKMYPAGEPLAYBACKCONTINUATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rework_my_page_watch_later, LAYOUT_FRAGMENTREWORKMYPAGEWATCHLATER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
    // R.layout.fragment_search_condition goes to 28, which differs from 27 for fragment_search.
    // Distinct names always mean distinct resource ids, so the two never collide as keys.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_condition, LAYOUT_FRAGMENTSEARCHCONDITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_tag, LAYOUT_FRAGMENTSEARCHTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_top, LAYOUT_FRAGMENTSEARCHTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_series_question, LAYOUT_FRAGMENTSERIESQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting_account, LAYOUT_FRAGMENTSETTINGACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting_delete_account, LAYOUT_FRAGMENTSETTINGDELETEACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting_pass_word, LAYOUT_FRAGMENTSETTINGPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting_postal_code, LAYOUT_FRAGMENTSETTINGPOSTALCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting_top, LAYOUT_FRAGMENTSETTINGTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting_user_birthday, LAYOUT_FRAGMENTSETTINGUSERBIRTHDAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting_user_gender, LAYOUT_FRAGMENTSETTINGUSERGENDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting_user_icon_half_modal, LAYOUT_FRAGMENTSETTINGUSERICONHALFMODAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting_user_name_and_id, LAYOUT_FRAGMENTSETTINGUSERNAMEANDID);
    // Third name with two folder variants behind one key; like the other two it maps to a single
    // local id, here 41.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_special_feature_details_sort_dialog, LAYOUT_FRAGMENTSPECIALFEATUREDETAILSSORTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_special_live, LAYOUT_FRAGMENTSPECIALLIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_splash, LAYOUT_FRAGMENTSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tab_container, LAYOUT_FRAGMENTTABCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tag_question, LAYOUT_FRAGMENTTAGQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_talent, LAYOUT_FRAGMENTTALENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_talent_appearance_work, LAYOUT_FRAGMENTTALENTAPPEARANCEWORK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_talent_live, LAYOUT_FRAGMENTTALENTLIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_talent_question, LAYOUT_FRAGMENTTALENTQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_walk_through, LAYOUT_FRAGMENTWALKTHROUGH);
    // The key for fragment_webview maps to 51, the first id handled by
    // internalGetViewDataBinding1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_webview, LAYOUT_FRAGMENTWEBVIEW);
    // R.layout.item_profile_three_column_row goes to 52: (52 - 1) / 50 = 1, helper 1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_profile_three_column_row, LAYOUT_ITEMPROFILETHREECOLUMNROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_profile_two_column_row, LAYOUT_ITEMPROFILETWOCOLUMNROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_condition, LAYOUT_ITEMSEARCHCONDITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_has_data_header, LAYOUT_ITEMSEARCHHASDATAHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_no_data_header, LAYOUT_ITEMSEARCHNODATAHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_top_tag, LAYOUT_ITEMSEARCHTOPTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_favorite_tag_view, LAYOUT_LAYOUTFAVORITETAGVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_rework_favorite_tag_view, LAYOUT_LAYOUTREWORKFAVORITETAGVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_tag_view, LAYOUT_LAYOUTTAGVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_tag_view_for_grid, LAYOUT_LAYOUTTAGVIEWFORGRID);
    // The entry itself is ordinary and maps to 62; the sw600dp-only tag rule for this layout lives
    // in its helper case, not here.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_home_ranking_item, LAYOUT_LISTITEMHOMERANKINGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_home_recommended_for_you_item, LAYOUT_LISTITEMHOMERECOMMENDEDFORYOUITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_home_topics_episode_item, LAYOUT_LISTITEMHOMETOPICSEPISODEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_live_date, LAYOUT_LISTITEMLIVEDATE);
    // Puts need not follow local id order: this line stores 66, the next stores 67, and the one
    // after stores 68 even though its constant is declared first. SparseIntArray keeps its keys,
    // the resource ids, in sorted order on its own.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_my_page_setting_actor, LAYOUT_LISTITEMMYPAGESETTINGACTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_my_page_setting_program_with_notify, LAYOUT_LISTITEMMYPAGESETTINGPROGRAMWITHNOTIFY);
    // Stores 68. If this put were dropped, get would return 0 for that layout and getDataBinder
    // would return null for it, even though helper 1 still holds a case for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_mypage_favorite_filtered_parent, LAYOUT_LISTITEMMYPAGEFAVORITEFILTEREDPARENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_question_series, LAYOUT_LISTITEMQUESTIONSERIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_question_talent, LAYOUT_LISTITEMQUESTIONTALENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_rework_my_page_setting_actor, LAYOUT_LISTITEMREWORKMYPAGESETTINGACTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_rework_my_page_setting_program_with_notify, LAYOUT_LISTITEMREWORKMYPAGESETTINGPROGRAMWITHNOTIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_search_condition, LAYOUT_LISTITEMSEARCHCONDITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_search_program, LAYOUT_LISTITEMSEARCHPROGRAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_search_top_tag, LAYOUT_LISTITEMSEARCHTOPTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_series_details_top_description, LAYOUT_LISTITEMSERIESDETAILSTOPDESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_series_details_top_notification, LAYOUT_LISTITEMSERIESDETAILSTOPNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_series_top_recommend_header, LAYOUT_LISTITEMSERIESTOPRECOMMENDHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_series_top_topic, LAYOUT_LISTITEMSERIESTOPTOPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_series_top_topic_header, LAYOUT_LISTITEMSERIESTOPTOPICHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_talent_appearance_work, LAYOUT_LISTITEMTALENTAPPEARANCEWORK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_talent_appearance_work_header, LAYOUT_LISTITEMTALENTAPPEARANCEWORKHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_talent_description, LAYOUT_LISTITEMTALENTDESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_talent_details, LAYOUT_LISTITEMTALENTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_talent_live, LAYOUT_LISTITEMTALENTLIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_talent_live_header, LAYOUT_LISTITEMTALENTLIVEHEADER);
    // R.layout.list_item_vertical_space goes to 87, served by helper 1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_vertical_space, LAYOUT_LISTITEMVERTICALSPACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_video_top_actor, LAYOUT_LISTITEMVIDEOTOPACTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_video_top_companion_ad_frame, LAYOUT_LISTITEMVIDEOTOPCOMPANIONADFRAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_video_top_link_in_series, LAYOUT_LISTITEMVIDEOTOPLINKINSERIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_video_top_season_episode, LAYOUT_LISTITEMVIDEOTOPSEASONEPISODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_video_top_topic, LAYOUT_LISTITEMVIDEOTOPTOPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.live_channel_tab_item, LAYOUT_LIVECHANNELTABITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_description_modal, LAYOUT_LOGINDESCRIPTIONMODAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_window_favorite_and_notification_setting, LAYOUT_POPUPWINDOWFAVORITEANDNOTIFICATIONSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_window_rework_favorite_setting, LAYOUT_POPUPWINDOWREWORKFAVORITESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_window_rework_mypage, LAYOUT_POPUPWINDOWREWORKMYPAGE);
    // R.layout.tool_bar goes to 98: (98 - 1) / 50 = 1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tool_bar, LAYOUT_TOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_holder_genre_emphasis_setting, LAYOUT_VIEWHOLDERGENREEMPHASISSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_list_item_season_episode_horizon_read_more, LAYOUT_VIEWLISTITEMSEASONEPISODEHORIZONREADMORE);
    // The key for view_live_ad_playback_controller maps to 101, the first id of block 2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_live_ad_playback_controller, LAYOUT_VIEWLIVEADPLAYBACKCONTROLLER);
    // Land and port files have different names and so different resource ids, which is why this
    // pair needs two puts, unlike the sw600dp pairs above.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_live_broadcast_suspend_layout_land, LAYOUT_VIEWLIVEBROADCASTSUSPENDLAYOUTLAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_live_broadcast_suspend_layout_port, LAYOUT_VIEWLIVEBROADCASTSUSPENDLAYOUTPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_live_dvr_end_controller_land, LAYOUT_VIEWLIVEDVRENDCONTROLLERLAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_live_dvr_end_controller_port, LAYOUT_VIEWLIVEDVRENDCONTROLLERPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_live_dvr_playback_controller_land, LAYOUT_VIEWLIVEDVRPLAYBACKCONTROLLERLAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_live_dvr_playback_controller_port, LAYOUT_VIEWLIVEDVRPLAYBACKCONTROLLERPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_live_live_playback_controller_land, LAYOUT_VIEWLIVELIVEPLAYBACKCONTROLLERLAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_live_live_playback_controller_port, LAYOUT_VIEWLIVELIVEPLAYBACKCONTROLLERPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_live_playback_controller, LAYOUT_VIEWLIVEPLAYBACKCONTROLLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_login_sdk_loading, LAYOUT_VIEWLOGINSDKLOADING);
    // R.layout.view_main_tab goes to 112: (112 - 1) / 50 = 2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_main_tab, LAYOUT_VIEWMAINTAB);
    // R.layout.fragment_episode goes to 113; the table lists it after the view_ entries, which has
    // no effect because lookups are by key.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_episode, LAYOUT_FRAGMENTEPISODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_newer_ender_chart, LAYOUT_FRAGMENTHOMENEWERENDERCHART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_container, LAYOUT_FRAGMENTMAINCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_page_setting_actor, LAYOUT_FRAGMENTMYPAGESETTINGACTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_page_setting_pager, LAYOUT_FRAGMENTMYPAGESETTINGPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_page_setting_program, LAYOUT_FRAGMENTMYPAGESETTINGPROGRAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_page_setting_tag, LAYOUT_FRAGMENTMYPAGESETTINGTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_loading, LAYOUT_FRAGMENTSEARCHLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_shortcut_view, LAYOUT_LAYOUTSHORTCUTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_episode_ranking_chart, LAYOUT_LISTITEMEPISODERANKINGCHART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_favorite_count_component, LAYOUT_LISTITEMFAVORITECOUNTCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_home_banner, LAYOUT_LISTITEMHOMEBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_home_billboard, LAYOUT_LISTITEMHOMEBILLBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_home_common, LAYOUT_LISTITEMHOMECOMMON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_home_episode_ranking, LAYOUT_LISTITEMHOMEEPISODERANKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_home_favorite, LAYOUT_LISTITEMHOMEFAVORITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_home_favorite_item, LAYOUT_LISTITEMHOMEFAVORITEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_home_horizon_banner, LAYOUT_LISTITEMHOMEHORIZONBANNER);
    // R.layout.list_item_home_loading goes to 131, helper 2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_home_loading, LAYOUT_LISTITEMHOMELOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_home_my_page_item, LAYOUT_LISTITEMHOMEMYPAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_home_none, LAYOUT_LISTITEMHOMENONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_home_notice, LAYOUT_LISTITEMHOMENOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_home_notification_container, LAYOUT_LISTITEMHOMENOTIFICATIONCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_home_olympic_horizontal, LAYOUT_LISTITEMHOMEOLYMPICHORIZONTAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_home_olympic_horizontal_item, LAYOUT_LISTITEMHOMEOLYMPICHORIZONTALITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_home_on_air_live_episode, LAYOUT_LISTITEMHOMEONAIRLIVEEPISODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_home_play_more, LAYOUT_LISTITEMHOMEPLAYMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_home_ranking, LAYOUT_LISTITEMHOMERANKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_home_rich_horizontal_rich_port, LAYOUT_LISTITEMHOMERICHHORIZONTALRICHPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_home_rich_separate, LAYOUT_LISTITEMHOMERICHSEPARATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_home_rich_separate_land, LAYOUT_LISTITEMHOMERICHSEPARATELAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_home_rich_separate_port, LAYOUT_LISTITEMHOMERICHSEPARATEPORT);
    // Each lettered layout is registered separately; a missing put for any of them would make
    // getDataBinder return null for that layout alone.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_home_rich_single_abtesting_b, LAYOUT_LISTITEMHOMERICHSINGLEABTESTINGB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_home_rich_single_abtesting_c, LAYOUT_LISTITEMHOMERICHSINGLEABTESTINGC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_home_rich_single_abtesting_d, LAYOUT_LISTITEMHOMERICHSINGLEABTESTINGD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_home_rich_single_land, LAYOUT_LISTITEMHOMERICHSINGLELAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_home_rich_single_land_abtesting_c, LAYOUT_LISTITEMHOMERICHSINGLELANDABTESTINGC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_home_rich_single_land_abtesting_d, LAYOUT_LISTITEMHOMERICHSINGLELANDABTESTINGD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_home_rich_single_land_abtesting_e, LAYOUT_LISTITEMHOMERICHSINGLELANDABTESTINGE);
    // R.layout.list_item_home_rich_single_port goes to 152: (152 - 1) / 50 = 3, helper 3.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_home_rich_single_port, LAYOUT_LISTITEMHOMERICHSINGLEPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_home_rich_single_port_abtesting_b, LAYOUT_LISTITEMHOMERICHSINGLEPORTABTESTINGB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_home_rich_single_port_abtesting_c, LAYOUT_LISTITEMHOMERICHSINGLEPORTABTESTINGC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_home_rich_single_port_abtesting_d, LAYOUT_LISTITEMHOMERICHSINGLEPORTABTESTINGD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_home_rich_single_port_abtesting_e, LAYOUT_LISTITEMHOMERICHSINGLEPORTABTESTINGE);
    // R.layout.list_item_home_soaring_popularity_item goes to 157, helper 3.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_home_soaring_popularity_item, LAYOUT_LISTITEMHOMESOARINGPOPULARITYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_home_special_feature, LAYOUT_LISTITEMHOMESPECIALFEATURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_home_special_feature_item, LAYOUT_LISTITEMHOMESPECIALFEATUREITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_home_spike_ranking, LAYOUT_LISTITEMHOMESPIKERANKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_home_topic_performers, LAYOUT_LISTITEMHOMETOPICPERFORMERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_home_topic_performers_item, LAYOUT_LISTITEMHOMETOPICPERFORMERSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_home_topics, LAYOUT_LISTITEMHOMETOPICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_my_page_program, LAYOUT_LISTITEMMYPAGEPROGRAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_ranking_chart, LAYOUT_LISTITEMRANKINGCHART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_ranking_chart_pager_tab, LAYOUT_LISTITEMRANKINGCHARTPAGERTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_season_episode_component, LAYOUT_LISTITEMSEASONEPISODECOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_series_details_top_actions, LAYOUT_LISTITEMSERIESDETAILSTOPACTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_series_details_top_actor, LAYOUT_LISTITEMSERIESDETAILSTOPACTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_series_details_top_actor_list, LAYOUT_LISTITEMSERIESDETAILSTOPACTORLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_series_details_top_copyright, LAYOUT_LISTITEMSERIESDETAILSTOPCOPYRIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_series_details_top_image, LAYOUT_LISTITEMSERIESDETAILSTOPIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_series_details_top_titles, LAYOUT_LISTITEMSERIESDETAILSTOPTITLES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_series_top_recommend, LAYOUT_LISTITEMSERIESTOPRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_special_feature_details_pager_item, LAYOUT_LISTITEMSPECIALFEATUREDETAILSPAGERITEM);
    // R.layout.list_item_special_feature_details_series_seasons_tab goes to 176: 175 / 50 = 3.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_special_feature_details_series_seasons_tab, LAYOUT_LISTITEMSPECIALFEATUREDETAILSSERIESSEASONSTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_special_main_horizontal, LAYOUT_LISTITEMSPECIALMAINHORIZONTAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_special_main_horizontal_item, LAYOUT_LISTITEMSPECIALMAINHORIZONTALITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_video_top_actions, LAYOUT_LISTITEMVIDEOTOPACTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_video_top_description, LAYOUT_LISTITEMVIDEOTOPDESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_video_top_link_to_top, LAYOUT_LISTITEMVIDEOTOPLINKTOTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_video_top_live_title, LAYOUT_LISTITEMVIDEOTOPLIVETITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_video_top_recommend_header, LAYOUT_LISTITEMVIDEOTOPRECOMMENDHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_video_top_series_seasons_pager, LAYOUT_LISTITEMVIDEOTOPSERIESSEASONSPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_video_top_series_seasons_tab, LAYOUT_LISTITEMVIDEOTOPSERIESSEASONSTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_video_top_title, LAYOUT_LISTITEMVIDEOTOPTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_video_top_topic_header, LAYOUT_LISTITEMVIDEOTOPTOPICHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_video_top_viewing_reservation, LAYOUT_LISTITEMVIDEOTOPVIEWINGRESERVATION);
    // R.layout.view_holder_choice_area_setting_tablet goes to 189, helper 3.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_holder_choice_area_setting_tablet, LAYOUT_VIEWHOLDERCHOICEAREASETTINGTABLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_vod_video_playback_completed_has_next_land, LAYOUT_VIEWVODVIDEOPLAYBACKCOMPLETEDHASNEXTLAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_vod_video_playback_completed_has_next_port, LAYOUT_VIEWVODVIDEOPLAYBACKCOMPLETEDHASNEXTPORT);
    // Last of the 192 entries and the highest local id; after the static block ends the table is
    // only read.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_vod_video_playback_completed_no_next, LAYOUT_VIEWVODVIDEOPLAYBACKCOMPLETEDNONEXT);
  }

  /**
   * Builds the binding for a layout whose root is a single view. The R.layout id goes through the
   * table first, so an id this module does not own returns null without the tag being read. A
   * known id with a null tag throws RuntimeException; otherwise the block helper compares the tag
   * and either returns a new binding or throws IllegalArgumentException. Example:
   * R.layout.tool_bar gives local id 98, and (98 - 1) / 50 = 1 sends it to
   * internalGetViewDataBinding1, which builds ToolBarBindingImpl if the tag is
   * "layout/tool_bar_0".
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 when layoutId is absent, and every real local id is at least 1,
    // so 0 unambiguously means a miss.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Guards both the miss and the division below. Without it, a miss would give (0 - 1) / 50,
    // which Java's truncating division turns into 0, and helper 0 would be called with an id it
    // has no case for.
    if(localizedLayoutId > 0) {
      // Read only after the id is known to be ours, so an unknown layout with no tag returns null
      // instead of throwing.
      final Object tag = view.getTag();
      // A missing tag cannot be matched to any file variant. Throwing here keeps it from producing
      // the same null result as an unknown layout id, which would hide the real cause.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layout ids are handled in blocks of 50 per helper method
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Worked ranges: ids 1 to 50 give 0, 51 to 100 give 1, 101 to 150 give 2, and 151 to 192
      // give 3. An index of 4 or more has no case and falls through to return null.
      switch(methodIndex) {
        case 0: {
          // Helper 0 covers local ids 1 through 50.
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          // Helper 1 covers local ids 51 through 100.
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        case 2: {
          // Helper 2 covers local ids 101 through 150.
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
        case 3: {
          // Helper 3 covers local ids 151 through 192, the top of the table.
          return internalGetViewDataBinding3(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached when layoutId is not in the table or the block index has no case; a known id in a
    // covered block always returns from a helper or throws before this line.
    return null;
  }

  /**
   * Handles a layout whose root is several views and looks only at the first one's tag. None of
   * this module's layouts is matched here, so whenever the method does not throw it returns null.
   * A known layout id whose first view has no tag still throws RuntimeException, the same as the
   * single-view overload.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Keeps the views[0] read below from failing on an empty array; null or zero length returns
    // null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same table and same rule that 0 means "not ours" as in the single-view overload.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only element 0 is examined; the tags of the other views are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Both an unknown layout id and a known id with a tagged first view end here with null.
    return null;
  }

  /**
   * Reverse lookup from a root tag string to its R.layout id. Both variant tags of a layout map to
   * the same id, so "layout-sw600dp/fragment_privacy_policy_0" and
   * "layout/fragment_privacy_policy_0" give one result. A tag that is null or absent from the map
   * gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning early for null also means a null tag never triggers initialization of
    // InnerLayoutIdLookup and the building of its map.
    if (tag == null) {
      return 0;
    }
    // The first read of sKeys initializes InnerLayoutIdLookup and fills its map once; every later
    // call only reads it. The lookup is case-sensitive and exact, so "layout/tool_bar" without
    // "_0" misses.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A miss returns 0, the same no-layout value that a SparseIntArray miss yields, so callers see
    // one value for "not ours" either way; a hit is unboxed from Integer.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name for a bindable property id. The only entry maps 0 to "_all"; SparseArray.get
   * returns null for any other id, and that null is passed back unchanged.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // First access here initializes InnerBrLookup; there is no null check because the id is a
    // primitive int and every miss already yields null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list on every call, holding a new instance of each of 17 mappers from other
   * packages. This mapper answers only for the layout ids in its own table; layouts belonging to
   * those packages are left to the mappers in this list.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 17 equals the number of add calls below, so the backing array never grows.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(17);
    // Mapper from the data binding library's baseAdapters package, added first; list order follows
    // these add calls exactly.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.newrelic.videoagent.core.DataBinderMapperImpl());
    result.add(new com.newrelic.videoagent.exoplayer.DataBinderMapperImpl());
    result.add(new com.newrelic.videoagent.ima.DataBinderMapperImpl());
    result.add(new jp.co.zenneno.videoplayerlib.DataBinderMapperImpl());
    // Mappers from packages under the same root as this class follow; each owns a separate layout
    // table, so a layout id is resolved by whichever one has it.
    result.add(new jp.miveza.hamiand1.feature.home.DataBinderMapperImpl());
    result.add(new jp.miveza.hamiand1.feature.notification.DataBinderMapperImpl());
    result.add(new jp.miveza.hamiand1.tver.core.auth.DataBinderMapperImpl());
    result.add(new jp.miveza.hamiand1.tver.core.common.DataBinderMapperImpl());
    result.add(new jp.miveza.hamiand1.tver.core.design.DataBinderMapperImpl());
    result.add(new jp.miveza.hamiand1.tver.core.domain.DataBinderMapperImpl());
    result.add(new jp.miveza.hamiand1.tver.core.network.DataBinderMapperImpl());
    result.add(new jp.miveza.hamiand1.tver.olympic.core.DataBinderMapperImpl());
    result.add(new jp.miveza.hamiand1.tver.olympic.data.DataBinderMapperImpl());
    result.add(new jp.miveza.hamiand1.tver.player.DataBinderMapperImpl());
    result.add(new jp.melrovio.streaksplayer.beaconlib.DataBinderMapperImpl());
    result.add(new jp.callevex.tverplayer.vodplayer.mobile.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds bindings for local ids 1 through 50. Every case either returns a new binding or throws,
   * so the trailing return null is reached only for an id outside this block, which
   * getDataBinder's block index prevents. Each comparison calls equals on the string literal, and
   * tag is already known to be non-null here.
   */
  private ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Local id 1: (1 - 1) / 50 = 0 routes it to this helper.
      case  LAYOUT_ACCOUNTCELL: {
        // The match is exact, folder prefix and "_0" suffix included; "layout/account_cell"
        // without the suffix fails and reaches the throw below.
        if ("layout/account_cell_0".equals(tag)) {
          return new AccountCellBindingImpl(component, view);
        }
        // An exception rather than null: the layout id was recognized, so a wrong tag means the
        // view and the id disagree. The message appends the received tag through string
        // concatenation, which calls its toString.
        throw new IllegalArgumentException("The tag for account_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_CUSTOMVIEWGENREEMPHASISSETTING: {
        if ("layout/custom_view_genre_emphasis_setting_0".equals(tag)) {
          return new CustomViewGenreEmphasisSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_view_genre_emphasis_setting is invalid. Received: " + tag);
      }
      // Local id 3. Each case holds its own block with braces, so nothing is shared or falls
      // through between cases.
      case  LAYOUT_FRAGMENTCALENDAR: {
        if ("layout/fragment_calendar_0".equals(tag)) {
          return new FragmentCalendarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_calendar is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDIALOGACCOUNTDELETE: {
        if ("layout/fragment_dialog_account_delete_0".equals(tag)) {
          return new FragmentDialogAccountDeleteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dialog_account_delete is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDIALOGBIRTHDAY: {
        if ("layout/fragment_dialog_birthday_0".equals(tag)) {
          return new FragmentDialogBirthdayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dialog_birthday is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDIALOGLOGOUT: {
        if ("layout/fragment_dialog_logout_0".equals(tag)) {
          return new FragmentDialogLogoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dialog_logout is invalid. Received: " + tag);
      }
      // Local id 7; a wrong tag for this layout throws without trying any other layout's tag.
      case  LAYOUT_FRAGMENTDIALOGUSERID: {
        if ("layout/fragment_dialog_user_id_0".equals(tag)) {
          return new FragmentDialogUserIdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dialog_user_id is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFAVORITEANDNOTIFICATIONSETTING: {
        if ("layout/fragment_favorite_and_notification_setting_0".equals(tag)) {
          return new FragmentFavoriteAndNotificationSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_favorite_and_notification_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGENREEMPHASISSETTING: {
        if ("layout/fragment_genre_emphasis_setting_0".equals(tag)) {
          return new FragmentGenreEmphasisSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_genre_emphasis_setting is invalid. Received: " + tag);
      }
      // Local id 10 stands for two files; the tag decides which binding class is built. The
      // sw600dp tag is tested first, but since the two tags are different strings the order of the
      // two ifs cannot change the result.
      case  LAYOUT_FRAGMENTHOMEIMPORTANTNOTICES: {
        // Builds the binding class for the layout-sw600dp file.
        if ("layout-sw600dp/fragment_home_important_notices_0".equals(tag)) {
          return new FragmentHomeImportantNoticesBindingSw600dpImpl(component, view);
        }
        // Reached only when the tag was not the sw600dp one; builds the default-folder class.
        if ("layout/fragment_home_important_notices_0".equals(tag)) {
          return new FragmentHomeImportantNoticesBindingImpl(component, view);
        }
        // Throws only if the tag matches neither variant, for example one with a different folder
        // prefix.
        throw new IllegalArgumentException("The tag for fragment_home_important_notices is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOMESPECIALANDTOPICSCHART: {
        if ("layout/fragment_home_special_and_topics_chart_0".equals(tag)) {
          return new FragmentHomeSpecialAndTopicsChartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_special_and_topics_chart is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLIVECHANNEL: {
        if ("layout/fragment_live_channel_0".equals(tag)) {
          return new FragmentLiveChannelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_live_channel is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLIVEDETAIL: {
        if ("layout/fragment_live_detail_0".equals(tag)) {
          return new FragmentLiveDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_live_detail is invalid. Received: " + tag);
      }
      // Local id 14: (14 - 1) / 50 = 0, helper 0.
      case  LAYOUT_FRAGMENTLOGIN: {
        if ("layout/fragment_login_0".equals(tag)) {
          return new FragmentLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYPAGEPLAYBACKCONTINUATION: {
        if ("layout/fragment_my_page_playback_continuation_0".equals(tag)) {
          return new FragmentMyPagePlaybackContinuationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_page_playback_continuation is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYPAGESETTINGPAGE: {
        if ("layout/fragment_my_page_setting_page_0".equals(tag)) {
          return new FragmentMyPageSettingPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_page_setting_page is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYPAGEWATCHLATER: {
        if ("layout/fragment_my_page_watch_later_0".equals(tag)) {
          return new FragmentMyPageWatchLaterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_page_watch_later is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNOTIFICATIONPERMISSIONREASON: {
        if ("layout/fragment_notification_permission_reason_0".equals(tag)) {
          return new FragmentNotificationPermissionReasonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_notification_permission_reason is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNOTIFICATIONSETTING: {
        if ("layout/fragment_notification_setting_0".equals(tag)) {
          return new FragmentNotificationSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_notification_setting is invalid. Received: " + tag);
      }
      // Local id 20, another two-file layout; exactly one of the two tags must match for a binding
      // to be built.
      case  LAYOUT_FRAGMENTPRIVACYPOLICY: {
        // sw600dp variant checked first, as for id 10.
        if ("layout-sw600dp/fragment_privacy_policy_0".equals(tag)) {
          return new FragmentPrivacyPolicyBindingSw600dpImpl(component, view);
        }
        // Default folder variant; each call builds a new instance, nothing is cached between
        // calls.
        if ("layout/fragment_privacy_policy_0".equals(tag)) {
          return new FragmentPrivacyPolicyBindingImpl(component, view);
        }
        // Reached when neither accepted tag matched.
        throw new IllegalArgumentException("The tag for fragment_privacy_policy is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROGRAMSCHEDULE: {
        if ("layout/fragment_program_schedule_0".equals(tag)) {
          return new FragmentProgramScheduleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_program_schedule is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTQUESTIONNAIRE: {
        if ("layout/fragment_questionnaire_0".equals(tag)) {
          return new FragmentQuestionnaireBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_questionnaire is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTQUESTIONNAIREDIALOG: {
        if ("layout/fragment_questionnaire_dialog_0".equals(tag)) {
          return new FragmentQuestionnaireDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_questionnaire_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREWORKFAVORITEANDNOTIFICATIONSETTING: {
        if ("layout/fragment_rework_favorite_and_notification_setting_0".equals(tag)) {
          return new FragmentReworkFavoriteAndNotificationSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_rework_favorite_and_notification_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREWORKMYPAGEPLAYBACKCONTINUATION: {
        if ("layout/fragment_rework_my_page_playback_continuation_0".equals(tag)) {
          return new FragmentReworkMyPagePlaybackContinuationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_rework_my_page_playback_continuation is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREWORKMYPAGEWATCHLATER: {
        if ("layout/fragment_rework_my_page_watch_later_0".equals(tag)) {
          return new FragmentReworkMyPageWatchLaterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_rework_my_page_watch_later is invalid. Received: " + tag);
      }
      // Local id 27: 26 / 50 truncates to 0, so this case is in helper 0.
      case  LAYOUT_FRAGMENTSEARCH: {
        if ("layout/fragment_search_0".equals(tag)) {
          return new FragmentSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEARCHCONDITION: {
        if ("layout/fragment_search_condition_0".equals(tag)) {
          return new FragmentSearchConditionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_condition is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEARCHTAG: {
        if ("layout/fragment_search_tag_0".equals(tag)) {
          return new FragmentSearchTagBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_tag is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEARCHTOP: {
        if ("layout/fragment_search_top_0".equals(tag)) {
          return new FragmentSearchTopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_top is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSERIESQUESTION: {
        if ("layout/fragment_series_question_0".equals(tag)) {
          return new FragmentSeriesQuestionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_series_question is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSETTINGACCOUNT: {
        if ("layout/fragment_setting_account_0".equals(tag)) {
          return new FragmentSettingAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_setting_account is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSETTINGDELETEACCOUNT: {
        if ("layout/fragment_setting_delete_account_0".equals(tag)) {
          return new FragmentSettingDeleteAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_setting_delete_account is invalid. Received: " + tag);
      }
      // Local id 34. The tag spells the name as "pass_word", matching the layout name exactly; no
      // other spelling is accepted.
      case  LAYOUT_FRAGMENTSETTINGPASSWORD: {
        if ("layout/fragment_setting_pass_word_0".equals(tag)) {
          return new FragmentSettingPassWordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_setting_pass_word is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSETTINGPOSTALCODE: {
        if ("layout/fragment_setting_postal_code_0".equals(tag)) {
          return new FragmentSettingPostalCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_setting_postal_code is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSETTINGTOP: {
        if ("layout/fragment_setting_top_0".equals(tag)) {
          return new FragmentSettingTopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_setting_top is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSETTINGUSERBIRTHDAY: {
        if ("layout/fragment_setting_user_birthday_0".equals(tag)) {
          return new FragmentSettingUserBirthdayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_setting_user_birthday is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSETTINGUSERGENDER: {
        if ("layout/fragment_setting_user_gender_0".equals(tag)) {
          return new FragmentSettingUserGenderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_setting_user_gender is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSETTINGUSERICONHALFMODAL: {
        if ("layout/fragment_setting_user_icon_half_modal_0".equals(tag)) {
          return new FragmentSettingUserIconHalfModalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_setting_user_icon_half_modal is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSETTINGUSERNAMEANDID: {
        if ("layout/fragment_setting_user_name_and_id_0".equals(tag)) {
          return new FragmentSettingUserNameAndIdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_setting_user_name_and_id is invalid. Received: " + tag);
      }
      // Local id 41, the third two-file layout. Here the default tag is tested before the sw600dp
      // one, the reverse of ids 10 and 20; with distinct strings the outcome is the same.
      case  LAYOUT_FRAGMENTSPECIALFEATUREDETAILSSORTDIALOG: {
        // Default-folder variant.
        if ("layout/fragment_special_feature_details_sort_dialog_0".equals(tag)) {
          return new FragmentSpecialFeatureDetailsSortDialogBindingImpl(component, view);
        }
        // sw600dp variant, tested only after the default tag has failed.
        if ("layout-sw600dp/fragment_special_feature_details_sort_dialog_0".equals(tag)) {
          return new FragmentSpecialFeatureDetailsSortDialogBindingSw600dpImpl(component, view);
        }
        // Reached when neither accepted tag matched.
        throw new IllegalArgumentException("The tag for fragment_special_feature_details_sort_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSPECIALLIVE: {
        if ("layout/fragment_special_live_0".equals(tag)) {
          return new FragmentSpecialLiveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_special_live is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSPLASH: {
        if ("layout/fragment_splash_0".equals(tag)) {
          return new FragmentSplashBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_splash is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTABCONTAINER: {
        if ("layout/fragment_tab_container_0".equals(tag)) {
          return new FragmentTabContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tab_container is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTAGQUESTION: {
        if ("layout/fragment_tag_question_0".equals(tag)) {
          return new FragmentTagQuestionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tag_question is invalid. Received: " + tag);
      }
      // Local id 46. The tag "layout/fragment_talent_0" is checked with equals, not a prefix test,
      // so the tags of neighbouring layouts whose names start the same way cannot match here.
      case  LAYOUT_FRAGMENTTALENT: {
        if ("layout/fragment_talent_0".equals(tag)) {
          return new FragmentTalentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_talent is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTALENTAPPEARANCEWORK: {
        if ("layout/fragment_talent_appearance_work_0".equals(tag)) {
          return new FragmentTalentAppearanceWorkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_talent_appearance_work is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTALENTLIVE: {
        if ("layout/fragment_talent_live_0".equals(tag)) {
          return new FragmentTalentLiveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_talent_live is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTALENTQUESTION: {
        if ("layout/fragment_talent_question_0".equals(tag)) {
          return new FragmentTalentQuestionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_talent_question is invalid. Received: " + tag);
      }
      // Local id 50, the last case in block 0: (50 - 1) / 50 = 0.
      case  LAYOUT_FRAGMENTWALKTHROUGH: {
        if ("layout/fragment_walk_through_0".equals(tag)) {
          return new FragmentWalkThroughBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_walk_through is invalid. Received: " + tag);
      }
    }
    // Not reached for ids 1 to 50, each of which has a case that returns or throws.
    return null;
  }

  /**
   * Builds bindings for local ids 51 through 100, by the same exact-tag rule as helper 0: a
   * matching tag yields a new binding, any other tag throws, and an id outside the block falls
   * through to null.
   */
  private ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Local id 51: (51 - 1) / 50 = 1, the first id in this block.
      case  LAYOUT_FRAGMENTWEBVIEW: {
        if ("layout/fragment_webview_0".equals(tag)) {
          return new FragmentWebviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_webview is invalid. Received: " + tag);
      }
      // Local id 52: (52 - 1) / 50 = 1.
      case  LAYOUT_ITEMPROFILETHREECOLUMNROW: {
        if ("layout/item_profile_three_column_row_0".equals(tag)) {
          return new ItemProfileThreeColumnRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_profile_three_column_row is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPROFILETWOCOLUMNROW: {
        if ("layout/item_profile_two_column_row_0".equals(tag)) {
          return new ItemProfileTwoColumnRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_profile_two_column_row is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHCONDITION: {
        if ("layout/item_search_condition_0".equals(tag)) {
          return new ItemSearchConditionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_condition is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHHASDATAHEADER: {
        if ("layout/item_search_has_data_header_0".equals(tag)) {
          return new ItemSearchHasDataHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_has_data_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHNODATAHEADER: {
        if ("layout/item_search_no_data_header_0".equals(tag)) {
          return new ItemSearchNoDataHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_no_data_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHTOPTAG: {
        if ("layout/item_search_top_tag_0".equals(tag)) {
          return new ItemSearchTopTagBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_top_tag is invalid. Received: " + tag);
      }
      // Local id 58; one accepted tag, no folder variants.
      case  LAYOUT_LAYOUTFAVORITETAGVIEW: {
        if ("layout/layout_favorite_tag_view_0".equals(tag)) {
          return new LayoutFavoriteTagViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_favorite_tag_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTREWORKFAVORITETAGVIEW: {
        if ("layout/layout_rework_favorite_tag_view_0".equals(tag)) {
          return new LayoutReworkFavoriteTagViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_rework_favorite_tag_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTAGVIEW: {
        if ("layout/layout_tag_view_0".equals(tag)) {
          return new LayoutTagViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_tag_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTAGVIEWFORGRID: {
        if ("layout/layout_tag_view_for_grid_0".equals(tag)) {
          return new LayoutTagViewForGridBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_tag_view_for_grid is invalid. Received: " + tag);
      }
      // Local id 62 accepts only the layout-sw600dp tag. There is no branch for a plain layout/
      // prefix, so such a tag reaches the throw below.
      case  LAYOUT_LISTITEMHOMERANKINGITEM: {
        // The class built for the sw600dp tag is ListItemHomeRankingItemBindingImpl, whose name
        // carries no Sw600dp part, unlike the classes built for ids 10, 20 and 41.
        if ("layout-sw600dp/list_item_home_ranking_item_0".equals(tag)) {
          return new ListItemHomeRankingItemBindingImpl(component, view);
        }
        // Thrown for every tag other than the sw600dp one, including the default-folder spelling.
        throw new IllegalArgumentException("The tag for list_item_home_ranking_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMHOMERECOMMENDEDFORYOUITEM: {
        if ("layout/list_item_home_recommended_for_you_item_0".equals(tag)) {
          return new ListItemHomeRecommendedForYouItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_home_recommended_for_you_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMHOMETOPICSEPISODEITEM: {
        if ("layout/list_item_home_topics_episode_item_0".equals(tag)) {
          return new ListItemHomeTopicsEpisodeItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_home_topics_episode_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMLIVEDATE: {
        if ("layout/list_item_live_date_0".equals(tag)) {
          return new ListItemLiveDateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_live_date is invalid. Received: " + tag);
      }
      // Cases here run in value order 66, 67, 68 although the constant for 68 is declared first;
      // switch matching uses values only.
      case  LAYOUT_LISTITEMMYPAGESETTINGACTOR: {
        if ("layout/list_item_my_page_setting_actor_0".equals(tag)) {
          return new ListItemMyPageSettingActorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_my_page_setting_actor is invalid. Received: " + tag);
      }
      // Local id 67: (67 - 1) / 50 = 1.
      case  LAYOUT_LISTITEMMYPAGESETTINGPROGRAMWITHNOTIFY: {
        if ("layout/list_item_my_page_setting_program_with_notify_0".equals(tag)) {
          return new ListItemMyPageSettingProgramWithNotifyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_my_page_setting_program_with_notify is invalid. Received: " + tag);
      }
      // Local id 68: (68 - 1) / 50 = 1. Its tag spells "mypage" as one word, exactly as in the
      // layout name.
      case  LAYOUT_LISTITEMMYPAGEFAVORITEFILTEREDPARENT: {
        if ("layout/list_item_mypage_favorite_filtered_parent_0".equals(tag)) {
          return new ListItemMypageFavoriteFilteredParentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_mypage_favorite_filtered_parent is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMQUESTIONSERIES: {
        if ("layout/list_item_question_series_0".equals(tag)) {
          return new ListItemQuestionSeriesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_question_series is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMQUESTIONTALENT: {
        if ("layout/list_item_question_talent_0".equals(tag)) {
          return new ListItemQuestionTalentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_question_talent is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMREWORKMYPAGESETTINGACTOR: {
        if ("layout/list_item_rework_my_page_setting_actor_0".equals(tag)) {
          return new ListItemReworkMyPageSettingActorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_rework_my_page_setting_actor is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMREWORKMYPAGESETTINGPROGRAMWITHNOTIFY: {
        if ("layout/list_item_rework_my_page_setting_program_with_notify_0".equals(tag)) {
          return new ListItemReworkMyPageSettingProgramWithNotifyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_rework_my_page_setting_program_with_notify is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMSEARCHCONDITION: {
        if ("layout/list_item_search_condition_0".equals(tag)) {
          return new ListItemSearchConditionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_search_condition is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMSEARCHPROGRAM: {
        if ("layout/list_item_search_program_0".equals(tag)) {
          return new ListItemSearchProgramBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_search_program is invalid. Received: " + tag);
      }
      // Local id 75: 74 / 50 truncates to 1.
      case  LAYOUT_LISTITEMSEARCHTOPTAG: {
        if ("layout/list_item_search_top_tag_0".equals(tag)) {
          return new ListItemSearchTopTagBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_search_top_tag is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMSERIESDETAILSTOPDESCRIPTION: {
        if ("layout/list_item_series_details_top_description_0".equals(tag)) {
          return new ListItemSeriesDetailsTopDescriptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_series_details_top_description is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMSERIESDETAILSTOPNOTIFICATION: {
        if ("layout/list_item_series_details_top_notification_0".equals(tag)) {
          return new ListItemSeriesDetailsTopNotificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_series_details_top_notification is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMSERIESTOPRECOMMENDHEADER: {
        if ("layout/list_item_series_top_recommend_header_0".equals(tag)) {
          return new ListItemSeriesTopRecommendHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_series_top_recommend_header is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMSERIESTOPTOPIC: {
        if ("layout/list_item_series_top_topic_0".equals(tag)) {
          return new ListItemSeriesTopTopicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_series_top_topic is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMSERIESTOPTOPICHEADER: {
        if ("layout/list_item_series_top_topic_header_0".equals(tag)) {
          return new ListItemSeriesTopTopicHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_series_top_topic_header is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMTALENTAPPEARANCEWORK: {
        if ("layout/list_item_talent_appearance_work_0".equals(tag)) {
          return new ListItemTalentAppearanceWorkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_talent_appearance_work is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMTALENTAPPEARANCEWORKHEADER: {
        if ("layout/list_item_talent_appearance_work_header_0".equals(tag)) {
          return new ListItemTalentAppearanceWorkHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_talent_appearance_work_header is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMTALENTDESCRIPTION: {
        if ("layout/list_item_talent_description_0".equals(tag)) {
          return new ListItemTalentDescriptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_talent_description is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMTALENTDETAILS: {
        if ("layout/list_item_talent_details_0".equals(tag)) {
          return new ListItemTalentDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_talent_details is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMTALENTLIVE: {
        if ("layout/list_item_talent_live_0".equals(tag)) {
          return new ListItemTalentLiveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_talent_live is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMTALENTLIVEHEADER: {
        if ("layout/list_item_talent_live_header_0".equals(tag)) {
          return new ListItemTalentLiveHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_talent_live_header is invalid. Received: " + tag);
      }
      // Local id 87, helper 1.
      case  LAYOUT_LISTITEMVERTICALSPACE: {
        if ("layout/list_item_vertical_space_0".equals(tag)) {
          return new ListItemVerticalSpaceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_vertical_space is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMVIDEOTOPACTOR: {
        if ("layout/list_item_video_top_actor_0".equals(tag)) {
          return new ListItemVideoTopActorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_video_top_actor is invalid. Received: " + tag);
      }
      // Local id 89; a single accepted tag.
      case  LAYOUT_LISTITEMVIDEOTOPCOMPANIONADFRAME: {
        if ("layout/list_item_video_top_companion_ad_frame_0".equals(tag)) {
          return new ListItemVideoTopCompanionAdFrameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_video_top_companion_ad_frame is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMVIDEOTOPLINKINSERIES: {
        if ("layout/list_item_video_top_link_in_series_0".equals(tag)) {
          return new ListItemVideoTopLinkInSeriesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_video_top_link_in_series is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMVIDEOTOPSEASONEPISODE: {
        if ("layout/list_item_video_top_season_episode_0".equals(tag)) {
          return new ListItemVideoTopSeasonEpisodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_video_top_season_episode is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMVIDEOTOPTOPIC: {
        if ("layout/list_item_video_top_topic_0".equals(tag)) {
          return new ListItemVideoTopTopicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_video_top_topic is invalid. Received: " + tag);
      }
      case  LAYOUT_LIVECHANNELTABITEM: {
        if ("layout/live_channel_tab_item_0".equals(tag)) {
          return new LiveChannelTabItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for live_channel_tab_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LOGINDESCRIPTIONMODAL: {
        if ("layout/login_description_modal_0".equals(tag)) {
          return new LoginDescriptionModalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for login_description_modal is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPWINDOWFAVORITEANDNOTIFICATIONSETTING: {
        if ("layout/popup_window_favorite_and_notification_setting_0".equals(tag)) {
          return new PopupWindowFavoriteAndNotificationSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_window_favorite_and_notification_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPWINDOWREWORKFAVORITESETTING: {
        if ("layout/popup_window_rework_favorite_setting_0".equals(tag)) {
          return new PopupWindowReworkFavoriteSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_window_rework_favorite_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPWINDOWREWORKMYPAGE: {
        if ("layout/popup_window_rework_mypage_0".equals(tag)) {
          return new PopupWindowReworkMypageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_window_rework_mypage is invalid. Received: " + tag);
      }
      // Local id 98: (98 - 1) / 50 = 1.
      case  LAYOUT_TOOLBAR: {
        if ("layout/tool_bar_0".equals(tag)) {
          return new ToolBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tool_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERGENREEMPHASISSETTING: {
        if ("layout/view_holder_genre_emphasis_setting_0".equals(tag)) {
          return new ViewHolderGenreEmphasisSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_holder_genre_emphasis_setting is invalid. Received: " + tag);
      }
      // Local id 100, the last case in block 1: (100 - 1) / 50 = 1.
      case  LAYOUT_VIEWLISTITEMSEASONEPISODEHORIZONREADMORE: {
        if ("layout/view_list_item_season_episode_horizon_read_more_0".equals(tag)) {
          return new ViewListItemSeasonEpisodeHorizonReadMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_list_item_season_episode_horizon_read_more is invalid. Received: " + tag);
      }
    }
    // Not reached for ids 51 to 100.
    return null;
  }

  /**
   * Builds bindings for local ids 101 through 150 by the same exact-tag rule as the other helpers.
   */
  private ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Local id 101: (101 - 1) / 50 = 2, the first id in this block.
      case  LAYOUT_VIEWLIVEADPLAYBACKCONTROLLER: {
        if ("layout/view_live_ad_playback_controller_0".equals(tag)) {
          return new ViewLiveAdPlaybackControllerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_live_ad_playback_controller is invalid. Received: " + tag);
      }
      // Land and port variants are separate layouts with their own local ids (102 and 103) and one
      // accepted tag each, unlike the sw600dp pairs that share an id and accept two tags.
      case  LAYOUT_VIEWLIVEBROADCASTSUSPENDLAYOUTLAND: {
        if ("layout/view_live_broadcast_suspend_layout_land_0".equals(tag)) {
          return new ViewLiveBroadcastSuspendLayoutLandBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_live_broadcast_suspend_layout_land is invalid. Received: " + tag);
      }
      // Port counterpart of 102, with its own tag and binding class; a land tag arriving with this
      // id throws.
      case  LAYOUT_VIEWLIVEBROADCASTSUSPENDLAYOUTPORT: {
        if ("layout/view_live_broadcast_suspend_layout_port_0".equals(tag)) {
          return new ViewLiveBroadcastSuspendLayoutPortBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_live_broadcast_suspend_layout_port is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWLIVEDVRENDCONTROLLERLAND: {
        if ("layout/view_live_dvr_end_controller_land_0".equals(tag)) {
          return new ViewLiveDvrEndControllerLandBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_live_dvr_end_controller_land is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWLIVEDVRENDCONTROLLERPORT: {
        if ("layout/view_live_dvr_end_controller_port_0".equals(tag)) {
          return new ViewLiveDvrEndControllerPortBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_live_dvr_end_controller_port is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWLIVEDVRPLAYBACKCONTROLLERLAND: {
        if ("layout/view_live_dvr_playback_controller_land_0".equals(tag)) {
          return new ViewLiveDvrPlaybackControllerLandBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_live_dvr_playback_controller_land is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWLIVEDVRPLAYBACKCONTROLLERPORT: {
        if ("layout/view_live_dvr_playback_controller_port_0".equals(tag)) {
          return new ViewLiveDvrPlaybackControllerPortBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_live_dvr_playback_controller_port is invalid. Received: " + tag);
      }
      // Local id 108, one of the land and port pairs in this block.
      case  LAYOUT_VIEWLIVELIVEPLAYBACKCONTROLLERLAND: {
        if ("layout/view_live_live_playback_controller_land_0".equals(tag)) {
          return new ViewLiveLivePlaybackControllerLandBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_live_live_playback_controller_land is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWLIVELIVEPLAYBACKCONTROLLERPORT: {
        if ("layout/view_live_live_playback_controller_port_0".equals(tag)) {
          return new ViewLiveLivePlaybackControllerPortBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_live_live_playback_controller_port is invalid. Received: " + tag);
      }
      // Local id 110, a layout separate from the land and port pairs around it.
      case  LAYOUT_VIEWLIVEPLAYBACKCONTROLLER: {
        if ("layout/view_live_playback_controller_0".equals(tag)) {
          return new ViewLivePlaybackControllerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_live_playback_controller is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWLOGINSDKLOADING: {
        if ("layout/view_login_sdk_loading_0".equals(tag)) {
          return new ViewLoginSdkLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_login_sdk_loading is invalid. Received: " + tag);
      }
      // Local id 112: (112 - 1) / 50 = 2.
      case  LAYOUT_VIEWMAINTAB: {
        if ("layout/view_main_tab_0".equals(tag)) {
          return new ViewMainTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_main_tab is invalid. Received: " + tag);
      }
      // Local id 113, in this block because (113 - 1) / 50 = 2.
      case  LAYOUT_FRAGMENTEPISODE: {
        if ("layout/fragment_episode_0".equals(tag)) {
          return new FragmentEpisodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_episode is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOMENEWERENDERCHART: {
        if ("layout/fragment_home_newer_ender_chart_0".equals(tag)) {
          return new FragmentHomeNewerEnderChartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_newer_ender_chart is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMAINCONTAINER: {
        if ("layout/fragment_main_container_0".equals(tag)) {
          return new FragmentMainContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_main_container is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYPAGESETTINGACTOR: {
        if ("layout/fragment_my_page_setting_actor_0".equals(tag)) {
          return new FragmentMyPageSettingActorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_page_setting_actor is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYPAGESETTINGPAGER: {
        if ("layout/fragment_my_page_setting_pager_0".equals(tag)) {
          return new FragmentMyPageSettingPagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_page_setting_pager is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYPAGESETTINGPROGRAM: {
        if ("layout/fragment_my_page_setting_program_0".equals(tag)) {
          return new FragmentMyPageSettingProgramBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_page_setting_program is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYPAGESETTINGTAG: {
        if ("layout/fragment_my_page_setting_tag_0".equals(tag)) {
          return new FragmentMyPageSettingTagBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_page_setting_tag is invalid. Received: " + tag);
      }
      // Local id 120, helper 2.
      case  LAYOUT_FRAGMENTSEARCHLOADING: {
        if ("layout/fragment_search_loading_0".equals(tag)) {
          return new FragmentSearchLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_loading is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSHORTCUTVIEW: {
        if ("layout/layout_shortcut_view_0".equals(tag)) {
          return new LayoutShortcutViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_shortcut_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMEPISODERANKINGCHART: {
        if ("layout/list_item_episode_ranking_chart_0".equals(tag)) {
          return new ListItemEpisodeRankingChartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_episode_ranking_chart is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMFAVORITECOUNTCOMPONENT: {
        if ("layout/list_item_favorite_count_component_0".equals(tag)) {
          return new ListItemFavoriteCountComponentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_favorite_count_component is invalid. Received: " + tag);
      }
      // Local id 124: (124 - 1) / 50 = 2.
      case  LAYOUT_LISTITEMHOMEBANNER: {
        if ("layout/list_item_home_banner_0".equals(tag)) {
          return new ListItemHomeBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_home_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMHOMEBILLBOARD: {
        if ("layout/list_item_home_billboard_0".equals(tag)) {
          return new ListItemHomeBillboardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_home_billboard is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMHOMECOMMON: {
        if ("layout/list_item_home_common_0".equals(tag)) {
          return new ListItemHomeCommonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_home_common is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMHOMEEPISODERANKING: {
        if ("layout/list_item_home_episode_ranking_0".equals(tag)) {
          return new ListItemHomeEpisodeRankingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_home_episode_ranking is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMHOMEFAVORITE: {
        if ("layout/list_item_home_favorite_0".equals(tag)) {
          return new ListItemHomeFavoriteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_home_favorite is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMHOMEFAVORITEITEM: {
        if ("layout/list_item_home_favorite_item_0".equals(tag)) {
          return new ListItemHomeFavoriteItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_home_favorite_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMHOMEHORIZONBANNER: {
        if ("layout/list_item_home_horizon_banner_0".equals(tag)) {
          return new ListItemHomeHorizonBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_home_horizon_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMHOMELOADING: {
        if ("layout/list_item_home_loading_0".equals(tag)) {
          return new ListItemHomeLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_home_loading is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMHOMEMYPAGEITEM: {
        if ("layout/list_item_home_my_page_item_0".equals(tag)) {
          return new ListItemHomeMyPageItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_home_my_page_item is invalid. Received: " + tag);
      }
      // Local id 133; same return-or-throw pattern as every case.
      case  LAYOUT_LISTITEMHOMENONE: {
        if ("layout/list_item_home_none_0".equals(tag)) {
          return new ListItemHomeNoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_home_none is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMHOMENOTICE: {
        if ("layout/list_item_home_notice_0".equals(tag)) {
          return new ListItemHomeNoticeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_home_notice is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMHOMENOTIFICATIONCONTAINER: {
        if ("layout/list_item_home_notification_container_0".equals(tag)) {
          return new ListItemHomeNotificationContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_home_notification_container is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMHOMEOLYMPICHORIZONTAL: {
        if ("layout/list_item_home_olympic_horizontal_0".equals(tag)) {
          return new ListItemHomeOlympicHorizontalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_home_olympic_horizontal is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMHOMEOLYMPICHORIZONTALITEM: {
        if ("layout/list_item_home_olympic_horizontal_item_0".equals(tag)) {
          return new ListItemHomeOlympicHorizontalItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_home_olympic_horizontal_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMHOMEONAIRLIVEEPISODE: {
        if ("layout/list_item_home_on_air_live_episode_0".equals(tag)) {
          return new ListItemHomeOnAirLiveEpisodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_home_on_air_live_episode is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMHOMEPLAYMORE: {
        if ("layout/list_item_home_play_more_0".equals(tag)) {
          return new ListItemHomePlayMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_home_play_more is invalid. Received: " + tag);
      }
      // Local id 140; it accepts only the plain layout/ tag, while the layout at id 62 accepts
      // only the sw600dp tag.
      case  LAYOUT_LISTITEMHOMERANKING: {
        if ("layout/list_item_home_ranking_0".equals(tag)) {
          return new ListItemHomeRankingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_home_ranking is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMHOMERICHHORIZONTALRICHPORT: {
        if ("layout/list_item_home_rich_horizontal_rich_port_0".equals(tag)) {
          return new ListItemHomeRichHorizontalRichPortBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_home_rich_horizontal_rich_port is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMHOMERICHSEPARATE: {
        if ("layout/list_item_home_rich_separate_0".equals(tag)) {
          return new ListItemHomeRichSeparateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_home_rich_separate is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMHOMERICHSEPARATELAND: {
        if ("layout/list_item_home_rich_separate_land_0".equals(tag)) {
          return new ListItemHomeRichSeparateLandBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_home_rich_separate_land is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMHOMERICHSEPARATEPORT: {
        if ("layout/list_item_home_rich_separate_port_0".equals(tag)) {
          return new ListItemHomeRichSeparatePortBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_home_rich_separate_port is invalid. Received: " + tag);
      }
      // Local id 145; each lettered variant has its own case and binding class.
      case  LAYOUT_LISTITEMHOMERICHSINGLEABTESTINGB: {
        if ("layout/list_item_home_rich_single_abtesting_b_0".equals(tag)) {
          return new ListItemHomeRichSingleAbtestingBBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_home_rich_single_abtesting_b is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMHOMERICHSINGLEABTESTINGC: {
        if ("layout/list_item_home_rich_single_abtesting_c_0".equals(tag)) {
          return new ListItemHomeRichSingleAbtestingCBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_home_rich_single_abtesting_c is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMHOMERICHSINGLEABTESTINGD: {
        if ("layout/list_item_home_rich_single_abtesting_d_0".equals(tag)) {
          return new ListItemHomeRichSingleAbtestingDBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_home_rich_single_abtesting_d is invalid. Received: " + tag);
      }
      // Local id 148, the land form without a letter; the lettered land forms are 149, 150 and
      // 151.
      case  LAYOUT_LISTITEMHOMERICHSINGLELAND: {
        if ("layout/list_item_home_rich_single_land_0".equals(tag)) {
          return new ListItemHomeRichSingleLandBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_home_rich_single_land is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMHOMERICHSINGLELANDABTESTINGC: {
        if ("layout/list_item_home_rich_single_land_abtesting_c_0".equals(tag)) {
          return new ListItemHomeRichSingleLandAbtestingCBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_home_rich_single_land_abtesting_c is invalid. Received: " + tag);
      }
      // Local id 150, the last case in block 2: (150 - 1) / 50 = 2.
      case  LAYOUT_LISTITEMHOMERICHSINGLELANDABTESTINGD: {
        if ("layout/list_item_home_rich_single_land_abtesting_d_0".equals(tag)) {
          return new ListItemHomeRichSingleLandAbtestingDBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_home_rich_single_land_abtesting_d is invalid. Received: " + tag);
      }
    }
    // Not reached for ids 101 to 150.
    return null;
  }

  /**
   * Builds bindings for local ids 151 through 192 by the same exact-tag rule; this is the last
   * helper, and any new id above 192 must stay within 200 to be served by it.
   */
  private ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Local id 151: (151 - 1) / 50 = 3. Its lettered siblings 149 and 150 are in helper 2, so
      // related variants are split by the block edge, not by kind.
      case  LAYOUT_LISTITEMHOMERICHSINGLELANDABTESTINGE: {
        if ("layout/list_item_home_rich_single_land_abtesting_e_0".equals(tag)) {
          return new ListItemHomeRichSingleLandAbtestingEBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_home_rich_single_land_abtesting_e is invalid. Received: " + tag);
      }
      // Local id 152: (152 - 1) / 50 = 3.
      case  LAYOUT_LISTITEMHOMERICHSINGLEPORT: {
        if ("layout/list_item_home_rich_single_port_0".equals(tag)) {
          return new ListItemHomeRichSinglePortBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_home_rich_single_port is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMHOMERICHSINGLEPORTABTESTINGB: {
        if ("layout/list_item_home_rich_single_port_abtesting_b_0".equals(tag)) {
          return new ListItemHomeRichSinglePortAbtestingBBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_home_rich_single_port_abtesting_b is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMHOMERICHSINGLEPORTABTESTINGC: {
        if ("layout/list_item_home_rich_single_port_abtesting_c_0".equals(tag)) {
          return new ListItemHomeRichSinglePortAbtestingCBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_home_rich_single_port_abtesting_c is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMHOMERICHSINGLEPORTABTESTINGD: {
        if ("layout/list_item_home_rich_single_port_abtesting_d_0".equals(tag)) {
          return new ListItemHomeRichSinglePortAbtestingDBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_home_rich_single_port_abtesting_d is invalid. Received: " + tag);
      }
      // Local id 156; a tag with another letter belongs to another local id and is rejected here.
      case  LAYOUT_LISTITEMHOMERICHSINGLEPORTABTESTINGE: {
        if ("layout/list_item_home_rich_single_port_abtesting_e_0".equals(tag)) {
          return new ListItemHomeRichSinglePortAbtestingEBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_home_rich_single_port_abtesting_e is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMHOMESOARINGPOPULARITYITEM: {
        if ("layout/list_item_home_soaring_popularity_item_0".equals(tag)) {
          return new ListItemHomeSoaringPopularityItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_home_soaring_popularity_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMHOMESPECIALFEATURE: {
        if ("layout/list_item_home_special_feature_0".equals(tag)) {
          return new ListItemHomeSpecialFeatureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_home_special_feature is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMHOMESPECIALFEATUREITEM: {
        if ("layout/list_item_home_special_feature_item_0".equals(tag)) {
          return new ListItemHomeSpecialFeatureItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_home_special_feature_item is invalid. Received: " + tag);
      }
      // Local id 160, helper 3.
      case  LAYOUT_LISTITEMHOMESPIKERANKING: {
        if ("layout/list_item_home_spike_ranking_0".equals(tag)) {
          return new ListItemHomeSpikeRankingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_home_spike_ranking is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMHOMETOPICPERFORMERS: {
        if ("layout/list_item_home_topic_performers_0".equals(tag)) {
          return new ListItemHomeTopicPerformersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_home_topic_performers is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMHOMETOPICPERFORMERSITEM: {
        if ("layout/list_item_home_topic_performers_item_0".equals(tag)) {
          return new ListItemHomeTopicPerformersItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_home_topic_performers_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMHOMETOPICS: {
        if ("layout/list_item_home_topics_0".equals(tag)) {
          return new ListItemHomeTopicsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_home_topics is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMMYPAGEPROGRAM: {
        if ("layout/list_item_my_page_program_0".equals(tag)) {
          return new ListItemMyPageProgramBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_my_page_program is invalid. Received: " + tag);
      }
      // Local id 165: (165 - 1) / 50 = 3.
      case  LAYOUT_LISTITEMRANKINGCHART: {
        if ("layout/list_item_ranking_chart_0".equals(tag)) {
          return new ListItemRankingChartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_ranking_chart is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMRANKINGCHARTPAGERTAB: {
        if ("layout/list_item_ranking_chart_pager_tab_0".equals(tag)) {
          return new ListItemRankingChartPagerTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_ranking_chart_pager_tab is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMSEASONEPISODECOMPONENT: {
        if ("layout/list_item_season_episode_component_0".equals(tag)) {
          return new ListItemSeasonEpisodeComponentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_season_episode_component is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMSERIESDETAILSTOPACTIONS: {
        if ("layout/list_item_series_details_top_actions_0".equals(tag)) {
          return new ListItemSeriesDetailsTopActionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_series_details_top_actions is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMSERIESDETAILSTOPACTOR: {
        if ("layout/list_item_series_details_top_actor_0".equals(tag)) {
          return new ListItemSeriesDetailsTopActorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_series_details_top_actor is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMSERIESDETAILSTOPACTORLIST: {
        if ("layout/list_item_series_details_top_actor_list_0".equals(tag)) {
          return new ListItemSeriesDetailsTopActorListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_series_details_top_actor_list is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMSERIESDETAILSTOPCOPYRIGHT: {
        if ("layout/list_item_series_details_top_copyright_0".equals(tag)) {
          return new ListItemSeriesDetailsTopCopyrightBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_series_details_top_copyright is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMSERIESDETAILSTOPIMAGE: {
        if ("layout/list_item_series_details_top_image_0".equals(tag)) {
          return new ListItemSeriesDetailsTopImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_series_details_top_image is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMSERIESDETAILSTOPTITLES: {
        if ("layout/list_item_series_details_top_titles_0".equals(tag)) {
          return new ListItemSeriesDetailsTopTitlesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_series_details_top_titles is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMSERIESTOPRECOMMEND: {
        if ("layout/list_item_series_top_recommend_0".equals(tag)) {
          return new ListItemSeriesTopRecommendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_series_top_recommend is invalid. Received: " + tag);
      }
      // Local id 175, helper 3.
      case  LAYOUT_LISTITEMSPECIALFEATUREDETAILSPAGERITEM: {
        if ("layout/list_item_special_feature_details_pager_item_0".equals(tag)) {
          return new ListItemSpecialFeatureDetailsPagerItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_special_feature_details_pager_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMSPECIALFEATUREDETAILSSERIESSEASONSTAB: {
        if ("layout/list_item_special_feature_details_series_seasons_tab_0".equals(tag)) {
          return new ListItemSpecialFeatureDetailsSeriesSeasonsTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_special_feature_details_series_seasons_tab is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMSPECIALMAINHORIZONTAL: {
        if ("layout/list_item_special_main_horizontal_0".equals(tag)) {
          return new ListItemSpecialMainHorizontalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_special_main_horizontal is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMSPECIALMAINHORIZONTALITEM: {
        if ("layout/list_item_special_main_horizontal_item_0".equals(tag)) {
          return new ListItemSpecialMainHorizontalItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_special_main_horizontal_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMVIDEOTOPACTIONS: {
        if ("layout/list_item_video_top_actions_0".equals(tag)) {
          return new ListItemVideoTopActionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_video_top_actions is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMVIDEOTOPDESCRIPTION: {
        if ("layout/list_item_video_top_description_0".equals(tag)) {
          return new ListItemVideoTopDescriptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_video_top_description is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMVIDEOTOPLINKTOTOP: {
        if ("layout/list_item_video_top_link_to_top_0".equals(tag)) {
          return new ListItemVideoTopLinkToTopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_video_top_link_to_top is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMVIDEOTOPLIVETITLE: {
        if ("layout/list_item_video_top_live_title_0".equals(tag)) {
          return new ListItemVideoTopLiveTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_video_top_live_title is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMVIDEOTOPRECOMMENDHEADER: {
        if ("layout/list_item_video_top_recommend_header_0".equals(tag)) {
          return new ListItemVideoTopRecommendHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_video_top_recommend_header is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMVIDEOTOPSERIESSEASONSPAGER: {
        if ("layout/list_item_video_top_series_seasons_pager_0".equals(tag)) {
          return new ListItemVideoTopSeriesSeasonsPagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_video_top_series_seasons_pager is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMVIDEOTOPSERIESSEASONSTAB: {
        if ("layout/list_item_video_top_series_seasons_tab_0".equals(tag)) {
          return new ListItemVideoTopSeriesSeasonsTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_video_top_series_seasons_tab is invalid. Received: " + tag);
      }
      // Local id 186; only the exact tag builds its binding.
      case  LAYOUT_LISTITEMVIDEOTOPTITLE: {
        if ("layout/list_item_video_top_title_0".equals(tag)) {
          return new ListItemVideoTopTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_video_top_title is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMVIDEOTOPTOPICHEADER: {
        if ("layout/list_item_video_top_topic_header_0".equals(tag)) {
          return new ListItemVideoTopTopicHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_video_top_topic_header is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMVIDEOTOPVIEWINGRESERVATION: {
        if ("layout/list_item_video_top_viewing_reservation_0".equals(tag)) {
          return new ListItemVideoTopViewingReservationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_video_top_viewing_reservation is invalid. Received: " + tag);
      }
      // Local id 189; despite the name its accepted tag uses the plain layout/ prefix, and only
      // the tag decides.
      case  LAYOUT_VIEWHOLDERCHOICEAREASETTINGTABLET: {
        if ("layout/view_holder_choice_area_setting_tablet_0".equals(tag)) {
          return new ViewHolderChoiceAreaSettingTabletBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_holder_choice_area_setting_tablet is invalid. Received: " + tag);
      }
      // Local id 190, land half of a pair whose port half is 191.
      case  LAYOUT_VIEWVODVIDEOPLAYBACKCOMPLETEDHASNEXTLAND: {
        if ("layout/view_vod_video_playback_completed_has_next_land_0".equals(tag)) {
          return new ViewVodVideoPlaybackCompletedHasNextLandBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_vod_video_playback_completed_has_next_land is invalid. Received: " + tag);
      }
      // Local id 191, port half of the pair.
      case  LAYOUT_VIEWVODVIDEOPLAYBACKCOMPLETEDHASNEXTPORT: {
        if ("layout/view_vod_video_playback_completed_has_next_port_0".equals(tag)) {
          return new ViewVodVideoPlaybackCompletedHasNextPortBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_vod_video_playback_completed_has_next_port is invalid. Received: " + tag);
      }
      // Local id 192, the highest: (192 - 1) / 50 = 3.
      case  LAYOUT_VIEWVODVIDEOPLAYBACKCOMPLETEDNONEXT: {
        if ("layout/view_vod_video_playback_completed_no_next_0".equals(tag)) {
          return new ViewVodVideoPlaybackCompletedNoNextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_vod_video_playback_completed_no_next is invalid. Received: " + tag);
      }
    }
    // Not reached for ids 151 to 192.
    return null;
  }


  /**
   * Holds names for bindable property ids. As a nested static class it is initialized only when
   * sKeys is first read, which happens in convertBrIdToString.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 1, for the single entry put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // 0 is the only id known here, with the name "_all"; any other id makes convertBrIdToString
      // return null.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Reverse of the resource table: keys are full tag strings, values are R.layout ids. Being a
   * nested class, its map is built on the first getLayoutId call with a non-null tag, not when
   * DataBinderMapperImpl is loaded.
   */
  private static class InnerLayoutIdLookup {
    /**
     * 195 entries: one per layout name, 192 in all, plus a second tag for each of the three names
     * with both a default and an sw600dp tag. The name handled at local id 62 has only its sw600dp
     * tag, so it adds one entry, not two.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(195);

    static {
      // Each key must be spelled exactly like the literal its helper case compares; if the two
      // drift apart, getLayoutId and getDataBinder disagree about the same tag.
      sKeys.put("layout/account_cell_0", R.layout.account_cell);
      sKeys.put("layout/custom_view_genre_emphasis_setting_0", R.layout.custom_view_genre_emphasis_setting);
      sKeys.put("layout/fragment_calendar_0", R.layout.fragment_calendar);
      sKeys.put("layout/fragment_dialog_account_delete_0", R.layout.fragment_dialog_account_delete);
      sKeys.put("layout/fragment_dialog_birthday_0", R.layout.fragment_dialog_birthday);
      sKeys.put("layout/fragment_dialog_logout_0", R.layout.fragment_dialog_logout);
      sKeys.put("layout/fragment_dialog_user_id_0", R.layout.fragment_dialog_user_id);
      sKeys.put("layout/fragment_favorite_and_notification_setting_0", R.layout.fragment_favorite_and_notification_setting);
      sKeys.put("layout/fragment_genre_emphasis_setting_0", R.layout.fragment_genre_emphasis_setting);
      // Both variants of this layout map to the same R.layout id, so getLayoutId cannot tell them
      // apart; getDataBinder does, through the tag.
      sKeys.put("layout-sw600dp/fragment_home_important_notices_0", R.layout.fragment_home_important_notices);
      // Same value as the line above. With distinct keys neither put overwrites the other, so both
      // tags resolve.
      sKeys.put("layout/fragment_home_important_notices_0", R.layout.fragment_home_important_notices);
      sKeys.put("layout/fragment_home_special_and_topics_chart_0", R.layout.fragment_home_special_and_topics_chart);
      sKeys.put("layout/fragment_live_channel_0", R.layout.fragment_live_channel);
      sKeys.put("layout/fragment_live_detail_0", R.layout.fragment_live_detail);
      sKeys.put("layout/fragment_login_0", R.layout.fragment_login);
      sKeys.put("layout/fragment_my_page_playback_continuation_0", R.layout.fragment_my_page_playback_continuation);
      sKeys.put("layout/fragment_my_page_setting_page_0", R.layout.fragment_my_page_setting_page);
      sKeys.put("layout/fragment_my_page_watch_later_0", R.layout.fragment_my_page_watch_later);
      sKeys.put("layout/fragment_notification_permission_reason_0", R.layout.fragment_notification_permission_reason);
      sKeys.put("layout/fragment_notification_setting_0", R.layout.fragment_notification_setting);
      // sw600dp tag for the layout at local id 20; it yields the same id as the default tag on the
      // next line.
      sKeys.put("layout-sw600dp/fragment_privacy_policy_0", R.layout.fragment_privacy_policy);
      // Default-folder tag for the same layout, giving the same value.
      sKeys.put("layout/fragment_privacy_policy_0", R.layout.fragment_privacy_policy);
      sKeys.put("layout/fragment_program_schedule_0", R.layout.fragment_program_schedule);
      sKeys.put("layout/fragment_questionnaire_0", R.layout.fragment_questionnaire);
      sKeys.put("layout/fragment_questionnaire_dialog_0", R.layout.fragment_questionnaire_dialog);
      sKeys.put("layout/fragment_rework_favorite_and_notification_setting_0", R.layout.fragment_rework_favorite_and_notification_setting);
      sKeys.put("layout/fragment_rework_my_page_playback_continuation_0", R.layout.fragment_rework_my_page_playback_continuation);
      sKeys.put("layout/fragment_rework_my_page_watch_later_0", R.layout.fragment_rework_my_page_watch_later);
      sKeys.put("layout/fragment_search_0", R.layout.fragment_search);
      sKeys.put("layout/fragment_search_condition_0", R.layout.fragment_search_condition);
      sKeys.put("layout/fragment_search_tag_0", R.layout.fragment_search_tag);
      sKeys.put("layout/fragment_search_top_0", R.layout.fragment_search_top);
      sKeys.put("layout/fragment_series_question_0", R.layout.fragment_series_question);
      sKeys.put("layout/fragment_setting_account_0", R.layout.fragment_setting_account);
      sKeys.put("layout/fragment_setting_delete_account_0", R.layout.fragment_setting_delete_account);
      sKeys.put("layout/fragment_setting_pass_word_0", R.layout.fragment_setting_pass_word);
      sKeys.put("layout/fragment_setting_postal_code_0", R.layout.fragment_setting_postal_code);
      sKeys.put("layout/fragment_setting_top_0", R.layout.fragment_setting_top);
      sKeys.put("layout/fragment_setting_user_birthday_0", R.layout.fragment_setting_user_birthday);
      sKeys.put("layout/fragment_setting_user_gender_0", R.layout.fragment_setting_user_gender);
      sKeys.put("layout/fragment_setting_user_icon_half_modal_0", R.layout.fragment_setting_user_icon_half_modal);
      sKeys.put("layout/fragment_setting_user_name_and_id_0", R.layout.fragment_setting_user_name_and_id);
      // Default tag for the layout at local id 41, listed before its sw600dp tag, in the same
      // order the helper case tests them.
      sKeys.put("layout/fragment_special_feature_details_sort_dialog_0", R.layout.fragment_special_feature_details_sort_dialog);
      // sw600dp tag for the same layout and the same value.
      sKeys.put("layout-sw600dp/fragment_special_feature_details_sort_dialog_0", R.layout.fragment_special_feature_details_sort_dialog);
      sKeys.put("layout/fragment_special_live_0", R.layout.fragment_special_live);
      sKeys.put("layout/fragment_splash_0", R.layout.fragment_splash);
      sKeys.put("layout/fragment_tab_container_0", R.layout.fragment_tab_container);
      sKeys.put("layout/fragment_tag_question_0", R.layout.fragment_tag_question);
      sKeys.put("layout/fragment_talent_0", R.layout.fragment_talent);
      sKeys.put("layout/fragment_talent_appearance_work_0", R.layout.fragment_talent_appearance_work);
      sKeys.put("layout/fragment_talent_live_0", R.layout.fragment_talent_live);
      sKeys.put("layout/fragment_talent_question_0", R.layout.fragment_talent_question);
      sKeys.put("layout/fragment_walk_through_0", R.layout.fragment_walk_through);
      // getLayoutId on this tag returns R.layout.fragment_webview; passing that id to
      // getDataBinder finds local id 51 and helper 1.
      sKeys.put("layout/fragment_webview_0", R.layout.fragment_webview);
      sKeys.put("layout/item_profile_three_column_row_0", R.layout.item_profile_three_column_row);
      sKeys.put("layout/item_profile_two_column_row_0", R.layout.item_profile_two_column_row);
      sKeys.put("layout/item_search_condition_0", R.layout.item_search_condition);
      sKeys.put("layout/item_search_has_data_header_0", R.layout.item_search_has_data_header);
      sKeys.put("layout/item_search_no_data_header_0", R.layout.item_search_no_data_header);
      sKeys.put("layout/item_search_top_tag_0", R.layout.item_search_top_tag);
      sKeys.put("layout/layout_favorite_tag_view_0", R.layout.layout_favorite_tag_view);
      sKeys.put("layout/layout_rework_favorite_tag_view_0", R.layout.layout_rework_favorite_tag_view);
      sKeys.put("layout/layout_tag_view_0", R.layout.layout_tag_view);
      sKeys.put("layout/layout_tag_view_for_grid_0", R.layout.layout_tag_view_for_grid);
      // Only the sw600dp tag is registered for this layout, so getLayoutId on
      // "layout/list_item_home_ranking_item_0" returns 0.
      sKeys.put("layout-sw600dp/list_item_home_ranking_item_0", R.layout.list_item_home_ranking_item);
      // A single plain layout/ tag, like most entries; most layouts contribute one key each.
      sKeys.put("layout/list_item_home_recommended_for_you_item_0", R.layout.list_item_home_recommended_for_you_item);
      sKeys.put("layout/list_item_home_topics_episode_item_0", R.layout.list_item_home_topics_episode_item);
      sKeys.put("layout/list_item_live_date_0", R.layout.list_item_live_date);
      sKeys.put("layout/list_item_my_page_setting_actor_0", R.layout.list_item_my_page_setting_actor);
      sKeys.put("layout/list_item_my_page_setting_program_with_notify_0", R.layout.list_item_my_page_setting_program_with_notify);
      // Tag for the layout at local id 68; it spells "mypage" as one word, unlike the "my_page"
      // names near it.
      sKeys.put("layout/list_item_mypage_favorite_filtered_parent_0", R.layout.list_item_mypage_favorite_filtered_parent);
      sKeys.put("layout/list_item_question_series_0", R.layout.list_item_question_series);
      sKeys.put("layout/list_item_question_talent_0", R.layout.list_item_question_talent);
      sKeys.put("layout/list_item_rework_my_page_setting_actor_0", R.layout.list_item_rework_my_page_setting_actor);
      sKeys.put("layout/list_item_rework_my_page_setting_program_with_notify_0", R.layout.list_item_rework_my_page_setting_program_with_notify);
      sKeys.put("layout/list_item_search_condition_0", R.layout.list_item_search_condition);
      sKeys.put("layout/list_item_search_program_0", R.layout.list_item_search_program);
      sKeys.put("layout/list_item_search_top_tag_0", R.layout.list_item_search_top_tag);
      sKeys.put("layout/list_item_series_details_top_description_0", R.layout.list_item_series_details_top_description);
      sKeys.put("layout/list_item_series_details_top_notification_0", R.layout.list_item_series_details_top_notification);
      sKeys.put("layout/list_item_series_top_recommend_header_0", R.layout.list_item_series_top_recommend_header);
      sKeys.put("layout/list_item_series_top_topic_0", R.layout.list_item_series_top_topic);
      sKeys.put("layout/list_item_series_top_topic_header_0", R.layout.list_item_series_top_topic_header);
      sKeys.put("layout/list_item_talent_appearance_work_0", R.layout.list_item_talent_appearance_work);
      sKeys.put("layout/list_item_talent_appearance_work_header_0", R.layout.list_item_talent_appearance_work_header);
      sKeys.put("layout/list_item_talent_description_0", R.layout.list_item_talent_description);
      sKeys.put("layout/list_item_talent_details_0", R.layout.list_item_talent_details);
      sKeys.put("layout/list_item_talent_live_0", R.layout.list_item_talent_live);
      sKeys.put("layout/list_item_talent_live_header_0", R.layout.list_item_talent_live_header);
      sKeys.put("layout/list_item_vertical_space_0", R.layout.list_item_vertical_space);
      sKeys.put("layout/list_item_video_top_actor_0", R.layout.list_item_video_top_actor);
      sKeys.put("layout/list_item_video_top_companion_ad_frame_0", R.layout.list_item_video_top_companion_ad_frame);
      sKeys.put("layout/list_item_video_top_link_in_series_0", R.layout.list_item_video_top_link_in_series);
      sKeys.put("layout/list_item_video_top_season_episode_0", R.layout.list_item_video_top_season_episode);
      sKeys.put("layout/list_item_video_top_topic_0", R.layout.list_item_video_top_topic);
      // getLayoutId on this tag returns R.layout.live_channel_tab_item, which the SparseIntArray
      // maps to 93.
      sKeys.put("layout/live_channel_tab_item_0", R.layout.live_channel_tab_item);
      sKeys.put("layout/login_description_modal_0", R.layout.login_description_modal);
      sKeys.put("layout/popup_window_favorite_and_notification_setting_0", R.layout.popup_window_favorite_and_notification_setting);
      sKeys.put("layout/popup_window_rework_favorite_setting_0", R.layout.popup_window_rework_favorite_setting);
      sKeys.put("layout/popup_window_rework_mypage_0", R.layout.popup_window_rework_mypage);
      sKeys.put("layout/tool_bar_0", R.layout.tool_bar);
      sKeys.put("layout/view_holder_genre_emphasis_setting_0", R.layout.view_holder_genre_emphasis_setting);
      sKeys.put("layout/view_list_item_season_episode_horizon_read_more_0", R.layout.view_list_item_season_episode_horizon_read_more);
      // getLayoutId on this tag returns R.layout.view_live_ad_playback_controller, which maps to
      // 101, the first id of helper 2.
      sKeys.put("layout/view_live_ad_playback_controller_0", R.layout.view_live_ad_playback_controller);
      sKeys.put("layout/view_live_broadcast_suspend_layout_land_0", R.layout.view_live_broadcast_suspend_layout_land);
      sKeys.put("layout/view_live_broadcast_suspend_layout_port_0", R.layout.view_live_broadcast_suspend_layout_port);
      sKeys.put("layout/view_live_dvr_end_controller_land_0", R.layout.view_live_dvr_end_controller_land);
      sKeys.put("layout/view_live_dvr_end_controller_port_0", R.layout.view_live_dvr_end_controller_port);
      sKeys.put("layout/view_live_dvr_playback_controller_land_0", R.layout.view_live_dvr_playback_controller_land);
      sKeys.put("layout/view_live_dvr_playback_controller_port_0", R.layout.view_live_dvr_playback_controller_port);
      sKeys.put("layout/view_live_live_playback_controller_land_0", R.layout.view_live_live_playback_controller_land);
      sKeys.put("layout/view_live_live_playback_controller_port_0", R.layout.view_live_live_playback_controller_port);
      sKeys.put("layout/view_live_playback_controller_0", R.layout.view_live_playback_controller);
      sKeys.put("layout/view_login_sdk_loading_0", R.layout.view_login_sdk_loading);
      sKeys.put("layout/view_main_tab_0", R.layout.view_main_tab);
      // The fragment_episode tag maps to its own resource id; its place in this list has no effect
      // on lookups.
      sKeys.put("layout/fragment_episode_0", R.layout.fragment_episode);
      sKeys.put("layout/fragment_home_newer_ender_chart_0", R.layout.fragment_home_newer_ender_chart);
      sKeys.put("layout/fragment_main_container_0", R.layout.fragment_main_container);
      sKeys.put("layout/fragment_my_page_setting_actor_0", R.layout.fragment_my_page_setting_actor);
      sKeys.put("layout/fragment_my_page_setting_pager_0", R.layout.fragment_my_page_setting_pager);
      sKeys.put("layout/fragment_my_page_setting_program_0", R.layout.fragment_my_page_setting_program);
      sKeys.put("layout/fragment_my_page_setting_tag_0", R.layout.fragment_my_page_setting_tag);
      sKeys.put("layout/fragment_search_loading_0", R.layout.fragment_search_loading);
      sKeys.put("layout/layout_shortcut_view_0", R.layout.layout_shortcut_view);
      sKeys.put("layout/list_item_episode_ranking_chart_0", R.layout.list_item_episode_ranking_chart);
      sKeys.put("layout/list_item_favorite_count_component_0", R.layout.list_item_favorite_count_component);
      sKeys.put("layout/list_item_home_banner_0", R.layout.list_item_home_banner);
      sKeys.put("layout/list_item_home_billboard_0", R.layout.list_item_home_billboard);
      sKeys.put("layout/list_item_home_common_0", R.layout.list_item_home_common);
      sKeys.put("layout/list_item_home_episode_ranking_0", R.layout.list_item_home_episode_ranking);
      sKeys.put("layout/list_item_home_favorite_0", R.layout.list_item_home_favorite);
      sKeys.put("layout/list_item_home_favorite_item_0", R.layout.list_item_home_favorite_item);
      sKeys.put("layout/list_item_home_horizon_banner_0", R.layout.list_item_home_horizon_banner);
      sKeys.put("layout/list_item_home_loading_0", R.layout.list_item_home_loading);
      sKeys.put("layout/list_item_home_my_page_item_0", R.layout.list_item_home_my_page_item);
      sKeys.put("layout/list_item_home_none_0", R.layout.list_item_home_none);
      sKeys.put("layout/list_item_home_notice_0", R.layout.list_item_home_notice);
      sKeys.put("layout/list_item_home_notification_container_0", R.layout.list_item_home_notification_container);
      sKeys.put("layout/list_item_home_olympic_horizontal_0", R.layout.list_item_home_olympic_horizontal);
      sKeys.put("layout/list_item_home_olympic_horizontal_item_0", R.layout.list_item_home_olympic_horizontal_item);
      sKeys.put("layout/list_item_home_on_air_live_episode_0", R.layout.list_item_home_on_air_live_episode);
      sKeys.put("layout/list_item_home_play_more_0", R.layout.list_item_home_play_more);
      sKeys.put("layout/list_item_home_ranking_0", R.layout.list_item_home_ranking);
      sKeys.put("layout/list_item_home_rich_horizontal_rich_port_0", R.layout.list_item_home_rich_horizontal_rich_port);
      sKeys.put("layout/list_item_home_rich_separate_0", R.layout.list_item_home_rich_separate);
      sKeys.put("layout/list_item_home_rich_separate_land_0", R.layout.list_item_home_rich_separate_land);
      sKeys.put("layout/list_item_home_rich_separate_port_0", R.layout.list_item_home_rich_separate_port);
      // Each lettered tag is a separate key for a separate layout; none is derived from another.
      sKeys.put("layout/list_item_home_rich_single_abtesting_b_0", R.layout.list_item_home_rich_single_abtesting_b);
      sKeys.put("layout/list_item_home_rich_single_abtesting_c_0", R.layout.list_item_home_rich_single_abtesting_c);
      sKeys.put("layout/list_item_home_rich_single_abtesting_d_0", R.layout.list_item_home_rich_single_abtesting_d);
      sKeys.put("layout/list_item_home_rich_single_land_0", R.layout.list_item_home_rich_single_land);
      sKeys.put("layout/list_item_home_rich_single_land_abtesting_c_0", R.layout.list_item_home_rich_single_land_abtesting_c);
      sKeys.put("layout/list_item_home_rich_single_land_abtesting_d_0", R.layout.list_item_home_rich_single_land_abtesting_d);
      // Tag for the layout at local id 151, the first one served by helper 3.
      sKeys.put("layout/list_item_home_rich_single_land_abtesting_e_0", R.layout.list_item_home_rich_single_land_abtesting_e);
      // getLayoutId on this tag returns R.layout.list_item_home_rich_single_port, and
      // getDataBinder maps that to 152.
      sKeys.put("layout/list_item_home_rich_single_port_0", R.layout.list_item_home_rich_single_port);
      sKeys.put("layout/list_item_home_rich_single_port_abtesting_b_0", R.layout.list_item_home_rich_single_port_abtesting_b);
      sKeys.put("layout/list_item_home_rich_single_port_abtesting_c_0", R.layout.list_item_home_rich_single_port_abtesting_c);
      sKeys.put("layout/list_item_home_rich_single_port_abtesting_d_0", R.layout.list_item_home_rich_single_port_abtesting_d);
      sKeys.put("layout/list_item_home_rich_single_port_abtesting_e_0", R.layout.list_item_home_rich_single_port_abtesting_e);
      sKeys.put("layout/list_item_home_soaring_popularity_item_0", R.layout.list_item_home_soaring_popularity_item);
      sKeys.put("layout/list_item_home_special_feature_0", R.layout.list_item_home_special_feature);
      sKeys.put("layout/list_item_home_special_feature_item_0", R.layout.list_item_home_special_feature_item);
      sKeys.put("layout/list_item_home_spike_ranking_0", R.layout.list_item_home_spike_ranking);
      sKeys.put("layout/list_item_home_topic_performers_0", R.layout.list_item_home_topic_performers);
      sKeys.put("layout/list_item_home_topic_performers_item_0", R.layout.list_item_home_topic_performers_item);
      sKeys.put("layout/list_item_home_topics_0", R.layout.list_item_home_topics);
      sKeys.put("layout/list_item_my_page_program_0", R.layout.list_item_my_page_program);
      sKeys.put("layout/list_item_ranking_chart_0", R.layout.list_item_ranking_chart);
      sKeys.put("layout/list_item_ranking_chart_pager_tab_0", R.layout.list_item_ranking_chart_pager_tab);
      sKeys.put("layout/list_item_season_episode_component_0", R.layout.list_item_season_episode_component);
      sKeys.put("layout/list_item_series_details_top_actions_0", R.layout.list_item_series_details_top_actions);
      sKeys.put("layout/list_item_series_details_top_actor_0", R.layout.list_item_series_details_top_actor);
      sKeys.put("layout/list_item_series_details_top_actor_list_0", R.layout.list_item_series_details_top_actor_list);
      sKeys.put("layout/list_item_series_details_top_copyright_0", R.layout.list_item_series_details_top_copyright);
      sKeys.put("layout/list_item_series_details_top_image_0", R.layout.list_item_series_details_top_image);
      sKeys.put("layout/list_item_series_details_top_titles_0", R.layout.list_item_series_details_top_titles);
      sKeys.put("layout/list_item_series_top_recommend_0", R.layout.list_item_series_top_recommend);
      sKeys.put("layout/list_item_special_feature_details_pager_item_0", R.layout.list_item_special_feature_details_pager_item);
      sKeys.put("layout/list_item_special_feature_details_series_seasons_tab_0", R.layout.list_item_special_feature_details_series_seasons_tab);
      sKeys.put("layout/list_item_special_main_horizontal_0", R.layout.list_item_special_main_horizontal);
      sKeys.put("layout/list_item_special_main_horizontal_item_0", R.layout.list_item_special_main_horizontal_item);
      sKeys.put("layout/list_item_video_top_actions_0", R.layout.list_item_video_top_actions);
      sKeys.put("layout/list_item_video_top_description_0", R.layout.list_item_video_top_description);
      sKeys.put("layout/list_item_video_top_link_to_top_0", R.layout.list_item_video_top_link_to_top);
      sKeys.put("layout/list_item_video_top_live_title_0", R.layout.list_item_video_top_live_title);
      sKeys.put("layout/list_item_video_top_recommend_header_0", R.layout.list_item_video_top_recommend_header);
      sKeys.put("layout/list_item_video_top_series_seasons_pager_0", R.layout.list_item_video_top_series_seasons_pager);
      sKeys.put("layout/list_item_video_top_series_seasons_tab_0", R.layout.list_item_video_top_series_seasons_tab);
      sKeys.put("layout/list_item_video_top_title_0", R.layout.list_item_video_top_title);
      sKeys.put("layout/list_item_video_top_topic_header_0", R.layout.list_item_video_top_topic_header);
      sKeys.put("layout/list_item_video_top_viewing_reservation_0", R.layout.list_item_video_top_viewing_reservation);
      // The tag keeps the plain layout/ prefix whatever the layout name says.
      sKeys.put("layout/view_holder_choice_area_setting_tablet_0", R.layout.view_holder_choice_area_setting_tablet);
      sKeys.put("layout/view_vod_video_playback_completed_has_next_land_0", R.layout.view_vod_video_playback_completed_has_next_land);
      sKeys.put("layout/view_vod_video_playback_completed_has_next_port_0", R.layout.view_vod_video_playback_completed_has_next_port);
      // Last of the 195 keys; getLayoutId returns 0 for any tag not listed here.
      sKeys.put("layout/view_vod_video_playback_completed_no_next_0", R.layout.view_vod_video_playback_completed_no_next);
    }
  }
}
