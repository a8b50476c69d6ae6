/*
 * Persists app state through static get/save pairs, each bound to one key in PreferenceBase's file
 * and routed through a single instance created on first use. Defaults differ by key: -1 for the
 * questionnaire sex value, true for the olympic flag, 3001 for the notification count, and empty
 * or false elsewhere. Advertisement info and interest IDs are stored as JSON text through Gson.
 * Utils reads the notification count as the upper bound of alarm request codes to cancel.
 */
package jp.miveza.hamiand1.util.preference;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.Arrays;
import java.util.List;

import jp.miveza.hamiand1.tver.ui.masthead.AdvertisementInformation;

public class TverPreference extends PreferenceBase
{
    /**
     * Created by the first instance call and reused by every accessor after that.
     */
    private static TverPreference tverPreference;

    /**
     * These strings are the stored key names, so renaming one leaves values saved under the old
     * name unread.
     */
    private static final String QUES_SEX = "ques_sex";
    private static final String QUES_POST = "ques_post";
    private static final String QUES_DATE = "ques_date";
    private static final String IUID = "iuid";
    private static final String MYLIST_VISIBLE_LAST_DATE = "mylist_visible_last_date";
    private static final String MYLIST_VISIBLE_LAST_DAYS = "mylist_visible_last_days";
    private static final String FLG_MYLIST_VISIBLE_IS_SHOWN = "flg_mylist_visible_is_shown";
    private static final String VIDEO_PLAY_COUNTS = "video_play_counts";
    private static final String INTEGRALCORE_WATCH_STATUS = "integralcore_watch_status";
    private static final String SHOULD_SHOW_OLYMPIC_FLG = "should_show_olympic_flg";
    private static final String VERSION_NAME = "version_name";
    private static final String NOTIFICATION_COUNT = "notification_count";
    private static final String CAST_INTRODUCTION_SHOWN = "cast_introduction_shown";
    private static final String TUTORIAL_INTEREST_ID = "tutorial_interest_id";
    private static final String TUTORIAL_INTEREST_SHOW = "tutorial_interest_show";

    public static TverPreference instance() {
        if (tverPreference == null) {
            tverPreference = new TverPreference();
        }
        return tverPreference;
    }

    public static void saveQuesSex(int value){
        TverPreference.instance().savePreference(QUES_SEX, value);
    }
    public static int getQuesSex(){
        // Returns -1 when no value has been saved.
        return TverPreference.instance().getPreference(QUES_SEX, -1);
    }

    public static void saveQuesPost(String value){
        TverPreference.instance().savePreference(QUES_POST, value);
    }
    public static String getQuesPost(){
        return TverPreference.instance().getPreference(QUES_POST, "");
    }

    public static void saveQuesDate(String value){
        TverPreference.instance().savePreference(QUES_DATE, value);
    }
    public static String getQuesDate(){
        return TverPreference.instance().getPreference(QUES_DATE, "");
    }

    public static void saveIuid(String value){
        TverPreference.instance().savePreference(IUID, value);
    }
    public static String getIuid(){
        return TverPreference.instance().getPreference(IUID, "");
    }

    public static void saveLastDate(String value){
        TverPreference.instance().savePreference(MYLIST_VISIBLE_LAST_DATE, value);
    }
    public static String getLastDate(){
        return TverPreference.instance().getPreference(MYLIST_VISIBLE_LAST_DATE, "");
    }

    public static void saveLastDays(String value){
        TverPreference.instance().savePreference(MYLIST_VISIBLE_LAST_DAYS, value);
    }
    public static String getLastDays(){
        return TverPreference.instance().getPreference(MYLIST_VISIBLE_LAST_DAYS, "");
    }

    public static void saveShownStatus(boolean value){
        TverPreference.instance().savePreference(FLG_MYLIST_VISIBLE_IS_SHOWN, value);
    }
    public static boolean getShownStatus(){
        return TverPreference.instance().getPreference(FLG_MYLIST_VISIBLE_IS_SHOWN, false);
    }

    /**
     * Reads the current count and writes it plus one: from a fresh 0, two calls leave 2.
     */
    public static void saveVideoPlayCount(){
        int value = TverPreference.getVideoPlayCount() + 1;
        TverPreference.instance().savePreference(VIDEO_PLAY_COUNTS, value);
    }
    public static void resetVideoPlayCount(){
        int value = 0;
        TverPreference.instance().savePreference(VIDEO_PLAY_COUNTS, value);
    }
    /**
     * Unlike saveVideoPlayCount, this replaces the count with the given value.
     */
    public static void setVideoPlayCount(int value){
        TverPreference.instance().savePreference(VIDEO_PLAY_COUNTS, value);
    }
    public static int getVideoPlayCount(){
        return TverPreference.instance().getPreference(VIDEO_PLAY_COUNTS, 0);
    }

    public static void saveIntegralcoreWatchStatus(boolean value){
        TverPreference.instance().savePreference(INTEGRALCORE_WATCH_STATUS, value);
    }
    public static boolean getIntegralcoreWatchStatus(){
        return TverPreference.instance().getPreference(INTEGRALCORE_WATCH_STATUS, false);
    }

    public static void saveCastIntroductionShownStatus(boolean isShown){
        TverPreference.instance().savePreference(CAST_INTRODUCTION_SHOWN, isShown);
    }

    public static boolean getCastIntroductionShownStatus(){
        return TverPreference.instance().getPreference(CAST_INTRODUCTION_SHOWN, false);
    }

    public static void saveShouldShowOlympicFlg(boolean value){
        TverPreference.instance().savePreference(SHOULD_SHOW_OLYMPIC_FLG, value);
    }
    /**
     * Defaults to true, so the flag reads as set until false is saved.
     */
    public static boolean getShouldShowOlympicFlg(){
        return TverPreference.instance().getPreference(SHOULD_SHOW_OLYMPIC_FLG, true);
    }

    public static String getVersionName() {
        return TverPreference.instance().getPreference(VERSION_NAME, "");
    }
    public static void saveVersionName(String versionName){
        TverPreference.instance().savePreference(VERSION_NAME, versionName);
    }

    private final static String AD_INFO_JSON = "sp_ad_information";
    public static void saveAdvetisementInfo(AdvertisementInformation model){
        TverPreference.instance().savePreference(AD_INFO_JSON, new Gson().toJson(model));
    }
    /**
     * Returns null when nothing is stored or when the JSON cannot be parsed into
     * AdvertisementInformation, so callers must handle a missing model.
     */
    public static AdvertisementInformation getAdvetisementInfo(){
        String json = TverPreference.instance().getPreference(AD_INFO_JSON, "");
        if(json != null && !json.isEmpty()){
            try{
                return new Gson().fromJson(json, AdvertisementInformation.class);
            }catch (JsonSyntaxException exception){
                return null;
            }
        }
        return null;
    }

    public static int getNotificationCount() {
        // The default equals the first alarm request code, so before any registration the cancel
        // loop in Utils runs zero times.
        return TverPreference.instance().getPreference(NOTIFICATION_COUNT, 3001);
    }

    public static void saveNotificationCount(int count) {
        TverPreference.instance().savePreference(NOTIFICATION_COUNT, count);
    }

    /**
     * With nothing stored, Gson parses the empty string to null, so this returns null and not an
     * empty list. A stored list comes back from Arrays.asList with a fixed size, so add and remove
     * throw UnsupportedOperationException.
     */
    public static List<String> getInterestIds() {
        String json = TverPreference.instance().getPreference(TUTORIAL_INTEREST_ID, "");
        String[] strArray = new Gson().fromJson(json, String[].class);
        return strArray != null ? Arrays.asList(strArray) : null;
    }

    /**
     * Writes the list as a JSON array of strings, the form getInterestIds reads back. A null list
     * is written as the text "null", which also reads back as null.
     */
    public static void saveInterestIds(List<String> strings) {
        String json = new Gson().toJson(strings);
        TverPreference.instance().savePreference(TUTORIAL_INTEREST_ID, json);
    }

    public static boolean isInterestShow() {
        return TverPreference.instance().getPreference(TUTORIAL_INTEREST_SHOW, false);
    }

    public static void saveInterestShow(boolean isShow) {
        TverPreference.instance().savePreference(TUTORIAL_INTEREST_SHOW, isShow);
    }
}
