package jp.co.calsazo.tver.basis.sqlite.cache;

import android.content.Context;

import java.util.Date;
import java.util.List;
import java.util.Map;

import jp.co.calsazo.tver.basis.sqlite.DbManager;
import jp.co.calsazo.tver.basis.util.DateTimeUtils;

/**
 * Keeps raw API responses in tver_api_cache, keyed by API name. Each public method only fixes the
 * key and hands off to updateApiCache, getApiCache or deleteApiCache. So the key constant in
 * SQLStatement, not the method name, is what ties a writer to its reader and deleter; for example
 * updateTVER1ApiCache is read back by getOlympicTver1ApiCache.
 */
public class CacheDbManager extends DbManager {
    private static final String TAG = CacheDbManager.class.getSimpleName();

    public CacheDbManager(Context context) {
        super(context);
    }

    /**
     * APIのキャッシュが存在しなかった場合挿入、存在していた場合データを置き換える。
     * @param apiName キャッシュのキーとなるAPI名
     * @param data APIの結果
     * @param expired キャッシュの有効期限
     * @return 成否
     */
    private boolean updateApiCache(String apiName, String data, Date expired) {
        // Insert-or-replace overwrites the earlier row for the same apiName only if tver_api_cache
        // has a unique or primary key on api_name. Without one, every write adds another row, and
        // getApiCache, which needs exactly one live row, then returns null.
        String sql = SQLStatement.UPDATE_TVER_API_CACHE;
        // The order must match the column list in UPDATE_TVER_API_CACHE: api_name, data,
        // available_until, updated_at. The expiry is stored as ISO 8601 UTC text and read back
        // through SQLite's strftime('%s', ...). Text SQLite can't parse gives NULL there, and that
        // row is never returned.
        String[] params = {
                apiName,
                data,
                DateTimeUtils.dateToISO8601UTC(expired),
                DateTimeUtils.dateToISO8601UTC(new Date())
        };
        // Nothing here checks that expired lies in the future, and a row written with a past or
        // current time is never returned by getApiCache. Example: with expired = now + 10 minutes
        // the data is readable for 10 minutes. After that the getter returns null, though the row
        // stays stored until it is overwritten or deleted.
        return helper.execute(sql, params);
    }

    /**
     * マイリストAPIのキャッシュが存在しなかった場合挿入、存在していた場合データを置き換える。
     * @param data APIの結果
     * @param expired キャッシュの有効期限
     * @return 成否
     */
    public boolean updateMyListApiCache(String data, Date expired) {
        // Stored under "mylist", a separate row from "myhome". Read back by getMyListCache.
        return updateApiCache(SQLStatement.MYLIST_API, data, expired);
    }

    /**
     * ホームAPIのキャッシュが存在しなかった場合挿入、存在していた場合データを置き換える。
     * @param data APIの結果
     * @param expired キャッシュの有効期限
     * @return 成否
     */
    public boolean updateHomeApiCache(String data, Date expired) {
        return updateApiCache(SQLStatement.HOME_API, data, expired);
    }

    /**
     * マイホームAPIのキャッシュが存在しなかった場合挿入、存在していた場合データを置き換える。
     * @param data APIの結果
     * @param expired キャッシュの有効期限
     * @return 成否
     */
    public boolean updateMyHomeApiCache(String data, Date expired) {
        return updateApiCache(SQLStatement.MY_HOME_API, data, expired);
    }

    /**
     * ジャンルタグ(ドラマ)一覧APIのキャッシュが存在しなかった場合挿入、存在していた場合データを置き換える。
     * @param data APIの結果
     * @param expired キャッシュの有効期限
     * @return 成否
     */
    public boolean updateListGenreDramaApiCache(String data, Date expired) {
        return updateApiCache(SQLStatement.LIST_GENRE_DRAMA_API, data, expired);
    }

    /**
     * ジャンルタグ(バラエティ)一覧APIのキャッシュが存在しなかった場合挿入、存在していた場合データを置き換える。
     * @param data APIの結果
     * @param expired キャッシュの有効期限
     * @return 成否
     */
    public boolean updateListGenreVarietyApiCache(String data, Date expired) {
        return updateApiCache(SQLStatement.LIST_GENRE_VARIETY_API, data, expired);
    }

    /**
     * ジャンルタグ(アニメ)一覧APIのキャッシュが存在しなかった場合挿入、存在していた場合データを置き換える。
     * @param data APIの結果
     * @param expired キャッシュの有効期限
     * @return 成否
     */
    public boolean updateListGenreAnimeApiCache(String data, Date expired) {
        return updateApiCache(SQLStatement.LIST_GENRE_ANIME_API, data, expired);
    }

    /**
     * ジャンルタグ(ドキュメンタリー/教養)一覧APIのキャッシュが存在しなかった場合挿入、存在していた場合データを置き換える。
     * @param data APIの結果
     * @param expired キャッシュの有効期限
     * @return 成否
     */
    public boolean updateListGenreDocumentaryApiCache(String data, Date expired) {
        return updateApiCache(SQLStatement.LIST_GENRE_DOCUMENTARY_API, data, expired);
    }

    /**
     * ジャンルタグ(スポーツ)一覧APIのキャッシュが存在しなかった場合挿入、存在していた場合データを置き換える。
     * @param data APIの結果
     * @param expired キャッシュの有効期限
     * @return 成否
     */
    public boolean updateListGenreSportApiCache(String data, Date expired) {
        return updateApiCache(SQLStatement.LIST_GENRE_SPORT_API, data, expired);
    }

    /**
     * ジャンルタグ(その他)一覧APIのキャッシュが存在しなかった場合挿入、存在していた場合データを置き換える。
     * @param data APIの結果
     * @param expired キャッシュの有効期限
     * @return 成否
     */
    public boolean updateListGenreOtherApiCache(String data, Date expired) {
        return updateApiCache(SQLStatement.LIST_GENRE_OTHER_API, data, expired);
    }

    /**
     * ジャンルタグ(字幕版)一覧APIのキャッシュが存在しなかった場合挿入、存在していた場合データを置き換える。
     * @param data APIの結果
     * @param expired キャッシュの有効期限
     * @return 成否
     */
    public boolean updateListGenreCaptionApiCache(String data, Date expired) {
        return updateApiCache(SQLStatement.LIST_GENRE_CAPTION_API, data, expired);
    }

    /**
     * 局タグ(日テレ)一覧APIのキャッシュが存在しなかった場合挿入、存在していた場合データを置き換える。
     * @param data APIの結果
     * @param expired キャッシュの有効期限
     * @return 成否
     */
    public boolean updateListServiceNtvApiCache(String data, Date expired) {
        return updateApiCache(SQLStatement.LIST_SERVICE_NTV_API, data, expired);
    }

    /**
     * 局タグ(テレ朝)一覧APIのキャッシュが存在しなかった場合挿入、存在していた場合データを置き換える。
     * @param data APIの結果
     * @param expired キャッシュの有効期限
     * @return 成否
     */
    public boolean updateListServiceExApiCache(String data, Date expired) {
        return updateApiCache(SQLStatement.LIST_SERVICE_EX_API, data, expired);
    }

    /**
     * 局タグ(TBS)一覧APIのキャッシュが存在しなかった場合挿入、存在していた場合データを置き換える。
     * @param data APIの結果
     * @param expired キャッシュの有効期限
     * @return 成否
     */
    public boolean updateListServiceTbsApiCache(String data, Date expired) {
        return updateApiCache(SQLStatement.LIST_SERVICE_TBS_API, data, expired);
    }

    /**
     * 局タグ(テレ東)一覧APIのキャッシュが存在しなかった場合挿入、存在していた場合データを置き換える。
     * @param data APIの結果
     * @param expired キャッシュの有効期限
     * @return 成否
     */
    public boolean updateListServiceTxApiCache(String data, Date expired) {
        return updateApiCache(SQLStatement.LIST_SERVICE_TX_API, data, expired);
    }

    /**
     * 局タグ(フジテレビ)一覧APIのキャッシュが存在しなかった場合挿入、存在していた場合データを置き換える。
     * @param data APIの結果
     * @param expired キャッシュの有効期限
     * @return 成否
     */
    public boolean updateListServiceCxApiCache(String data, Date expired) {
        return updateApiCache(SQLStatement.LIST_SERVICE_CX_API, data, expired);
    }

    /**
     * 局タグ(MBS)一覧APIのキャッシュが存在しなかった場合挿入、存在していた場合データを置き換える。
     * @param data APIの結果
     * @param expired キャッシュの有効期限
     * @return 成否
     */
    public boolean updateListServiceMbsApiCache(String data, Date expired) {
        return updateApiCache(SQLStatement.LIST_SERVICE_MBS_API, data, expired);
    }

    /**
     * 局タグ(ABC)一覧APIのキャッシュが存在しなかった場合挿入、存在していた場合データを置き換える。
     * @param data APIの結果
     * @param expired キャッシュの有効期限
     * @return 成否
     */
    public boolean updateListServiceAbcApiCache(String data, Date expired) {
        return updateApiCache(SQLStatement.LIST_SERVICE_ABC_API, data, expired);
    }

    /**
     * 局タグ(テレ大阪)一覧APIのキャッシュが存在しなかった場合挿入、存在していた場合データを置き換える。
     * @param data APIの結果
     * @param expired キャッシュの有効期限
     * @return 成否
     */
    public boolean updateListServiceTvoApiCache(String data, Date expired) {
        return updateApiCache(SQLStatement.LIST_SERVICE_TVO_API, data, expired);
    }

    /**
     * 局タグ(読売テレビ)一覧APIのキャッシュが存在しなかった場合挿入、存在していた場合データを置き換える。
     * @param data APIの結果
     * @param expired キャッシュの有効期限
     * @return 成否
     */
    public boolean updateListServiceYtvApiCache(String data, Date expired) {
        return updateApiCache(SQLStatement.LIST_SERVICE_YTV_API, data, expired);
    }

    /**
     * 局タグ(関西テレビ)一覧APIのキャッシュが存在しなかった場合挿入、存在していた場合データを置き換える。
     * @param data APIの結果
     * @param expired キャッシュの有効期限
     * @return 成否
     */
    public boolean updateListServiceKtvApiCache(String data, Date expired) {
        return updateApiCache(SQLStatement.LIST_SERVICE_KTV_API, data, expired);
    }

    /**
     * 局タグ(NHK)一覧APIのキャッシュが存在しなかった場合挿入、存在していた場合データを置き換える。
     * @param data APIの結果
     * @param expired キャッシュの有効期限
     * @return 成否
     */
    public boolean updateListServiceNhkApiCache(String data, Date expired) {
        return updateApiCache(SQLStatement.LIST_SERVICE_NHK_API, data, expired);
    }

    /**
     * その他
     * TVランキング一覧
     * @param data APIの結果
     * @param expired キャッシュの有効期限
     * @return 成否
     */
    public boolean updateListOtherRankingApiCache(String data, Date expired) {
        return updateApiCache(SQLStatement.LIST_OTHER_RANKING_API, data, expired);
    }

    /**
     * その他
     * もうすぐ配信一覧
     * @param data APIの結果
     * @param expired キャッシュの有効期限
     * @return 成否
     */
    public boolean updateListOtherSoonApiCache(String data, Date expired) {
        return updateApiCache(SQLStatement.LIST_OTHER_SOON_API, data, expired);
    }

    /**
     * その他
     * ラインナップ一覧
     * @param data APIの結果
     * @param expired キャッシュの有効期限
     * @return 成否
     */
    public boolean updateListOtherLineupApiCache(String data, Date expired) {
        return updateApiCache(SQLStatement.LIST_OTHER_LINEUP_API, data, expired);
    }

    /**
     * その他
     * 週ごとラインナップ一覧
     * @param data APIの結果
     * @param expired キャッシュの有効期限
     * @return 成否
     */
    public boolean updateListOtherLineupWeekApiCache(String data, Date expired) {
        return updateApiCache(SQLStatement.LIST_OTHER_LINEUP_WEEK_API, data, expired);
    }

    /**
     * その他
     * 並び変えトピック一覧
     * @param data APIの結果
     * @param expired キャッシュの有効期限
     * @return 成否
     */
    public boolean updateListOtherTopicsApiCache(String data, Date expired) {
        return updateApiCache(SQLStatement.LIST_OTHER_TOPICS_API, data, expired);
    }

    /**
     * その他
     * オリンピック一覧
     * @param data APIの結果
     * @param expired キャッシュの有効期限
     * @return 成否
     */
    public boolean updateListOtherOlympicsApiCache(String data, Date expired) {
        return updateApiCache(SQLStatement.LIST_OTHER_OLYMPICS_API, data, expired);
    }

    /**
     * その他
     * RUSSIA_2018一覧
     * @param data APIの結果
     * @param expired キャッシュの有効期限
     * @return 成否
     */
    public boolean updateListOtherRussia2018ApiCache(String data, Date expired) {
        return updateApiCache(SQLStatement.LIST_OTHER_RUSSIA2018_API, data, expired);
    }

    /**
     * その他
     * V一覧
     * @param data APIの結果
     * @param expired キャッシュの有効期限
     * @return 成否
     */
    public boolean updateListOtherVApiCache(String data, Date expired) {
        return updateApiCache(SQLStatement.LIST_OTHER_V_API, data, expired);
    }

    /**
     * その他
     * L一覧
     * @param data APIの結果
     * @param expired キャッシュの有効期限
     * @return 成否
     */
    public boolean updateListOtherLApiCache(String data, Date expired) {
        return updateApiCache(SQLStatement.LIST_OTHER_L_API, data, expired);
    }

    /**
     * その他
     * 短い配信一覧
     * @param data APIの結果
     * @param expired キャッシュの有効期限
     * @return 成否
     */
    public boolean updateListOtherShortApiCache(String data, Date expired) {
        return updateApiCache(SQLStatement.LIST_OTHER_SHORT_API, data, expired);
    }

    /**
     * マイリスト
     * おすすめ一覧
     * @param data APIの結果
     * @param expired キャッシュの有効期限
     * @return 成否
     */
    public boolean updateListMyListMyCatchupApiCache(String data, Date expired) {
        // Read back by getListMyListMyCathupApiCache, whose name is spelled differently.
        return updateApiCache(SQLStatement.LIST_MYLIST_MYCATCHUP_API, data, expired);
    }

    /**
     * マイリスト
     * 再生中一覧
     * @param data APIの結果
     * @param expired キャッシュの有効期限
     * @return 成否
     */
    public boolean updateListMyListWatchingApiCache(String data, Date expired) {
        return updateApiCache(SQLStatement.LIST_MYLIST_WATCHING_API, data, expired);
    }

    /**
     * マイリスト
     * お気に入り番組おすすめ一覧
     * @param data APIの結果
     * @param expired キャッシュの有効期限
     * @return 成否
     */
    public boolean updateListMyListMyProgramApiCache(String data, Date expired) {
        return updateApiCache(SQLStatement.LIST_MYLIST_MYPROGRAM_API, data, expired);
    }

    /**
     * マイリスト
     * お気に入りタグおすすめ一覧
     * @param data APIの結果
     * @param expired キャッシュの有効期限
     * @return 成否
     */
    public boolean updateListMyListMyTopicApiCache(String data, Date expired) {
        return updateApiCache(SQLStatement.LIST_MYLIST_MYTOPIC_API, data, expired);
    }

    /**
     * マイリスト
     * おすすめ一覧
     * @param data APIの結果
     * @param expired キャッシュの有効期限
     * @return 成否
     */
    public boolean updateListMyListRecommendApiCache(String data, Date expired) {
        return updateApiCache(SQLStatement.LIST_MYLIST_RECOMMEND_API, data, expired);
    }

    /**
     * その他
     * 設定APIのキャッシュが存在しなかった場合挿入、存在していた場合データを置き換える。
     * @param data APIの結果
     * @param expired キャッシュの有効期限
     * @return 成否
     */
    public boolean updateSettingsApiCache(String data, Date expired) {
        return updateApiCache(SQLStatement.SETTINGS_API, data, expired);
    }

    /**
     * その他
     * お知らせ
     * @param data APIの結果
     * @param expired キャッシュの有効期限
     * @return 成否
     */
    public boolean updateNoticeJsonCache(String data, Date expired) {
        return updateApiCache(SQLStatement.NOTICE_JSON, data, expired);
    }

    /**
     * その他
     * 広告
     * @param data APIの結果
     * @param expired キャッシュの有効期限
     * @return 成否
     */
    public boolean updateAdvertiseJsonCache(String data, Date expired) {
        return updateApiCache(SQLStatement.ADVERTISE_JSON, data, expired);
    }

    /**
     * オリンピック
     * tver1 api
     * @param data APIの結果
     * @param expired キャッシュの有効期限
     * @return 成否
     */
    public boolean updateTVER1ApiCache(String data, Date expired) {
        // Stored under OLYMPIC_TVER1_API and read back by getOlympicTver1ApiCache. The TVER2 to
        // TVER6 writers below pair with getOlympicTver2ApiCache to getOlympicTver6ApiCache in the
        // same way.
        return updateApiCache(SQLStatement.OLYMPIC_TVER1_API, data, expired);
    }

    /**
     * オリンピック
     * tver2 api
     * @param data APIの結果
     * @param expired キャッシュの有効期限
     * @return 成否
     */
    public boolean updateTVER2ApiCache(String data, Date expired) {
        return updateApiCache(SQLStatement.OLYMPIC_TVER2_API, data, expired);
    }

    /**
     * オリンピック
     * tver3 api
     * @param data APIの結果
     * @param expired キャッシュの有効期限
     * @return 成否
     */
    public boolean updateTVER3ApiCache(String data, Date expired) {
        return updateApiCache(SQLStatement.OLYMPIC_TVER3_API, data, expired);
    }

    /**
     * オリンピック
     * tver4 api
     * @param data APIの結果
     * @param expired キャッシュの有効期限
     * @return 成否
     */
    public boolean updateTVER4ApiCache(String data, Date expired) {
        return updateApiCache(SQLStatement.OLYMPIC_TVER4_API, data, expired);
    }

    /**
     * オリンピック
     * tver5 api
     * @param data APIの結果
     * @param expired キャッシュの有効期限
     * @return 成否
     */
    public boolean updateTVER5ApiCache(String data, Date expired) {
        return updateApiCache(SQLStatement.OLYMPIC_TVER5_API, data, expired);
    }

    /**
     * オリンピック
     * tver6 api
     * @param data APIの結果
     * @param expired キャッシュの有効期限
     * @return 成否
     */
    public boolean updateTVER6ApiCache(String data, Date expired) {
        return updateApiCache(SQLStatement.OLYMPIC_TVER6_API, data, expired);
    }

    /**
     * オリンピック
     * OLYMPIC_DETAIL_API
     * @param data APIの結果
     * @param expired キャッシュの有効期限
     * @return 成否
     */
    public boolean updateOlympicDetailApiCache(String data, Date expired) {
        return updateApiCache(SQLStatement.OLYMPIC_DETAIL_API, data, expired);
    }

    /**
     * オリンピック
     * VIDEO_LATEST_API
     * @param data APIの結果
     * @param expired キャッシュの有効期限
     * @return 成否
     */
    public boolean updateVideoLatestApiCache(String data, Date expired) {
        return updateApiCache(SQLStatement.VIDEO_LATEST_API, data, expired);
    }

    /**
     * オリンピック
     * OLYMPIC_SPECIAL_API
     * @param data APIの結果
     * @param expired キャッシュの有効期限
     * @return 成否
     */
    public boolean updateSpecialApiCache(String data, Date expired) {
        // Stored under OLYMPIC_SPECIAL_API and read back by getOlympicSpecialApiCache.
        return updateApiCache(SQLStatement.OLYMPIC_SPECIAL_API, data, expired);
    }

    /**
     * オリンピック
     * OLYMPIC_DETAIL_LIVE_API
     * @param data APIの結果
     * @param expired キャッシュの有効期限
     * @return 成否
     */
    public boolean updateLiveDetailApiCache(String data, Date expired) {
        // Stored under OLYMPIC_DETAIL_LIVE_API, a different key from VIDEO_LIVE_API and
        // VIDEO_LIVE_GORIN_API, which the two live getters read.
        return updateApiCache(SQLStatement.OLYMPIC_DETAIL_LIVE_API, data, expired);
    }

    /**
     * 指定のAPIのキャッシュを取得。有効期限内のものが1件でなければnullを返す。
     * @param apiName キャッシュのキーとなるAPI名
     * @return APIの結果。JSON文字列で保存する。
     */
    private String getApiCache(String apiName) {
        // Null covers three cases that callers can't tell apart: no row, an expired row, and more
        // than one matching row. A null result means the data has to be fetched again.
        String data = null;

        // The query drops expired rows itself, comparing available_until with SQLite's current UTC
        // time in whole seconds. So no expiry check is needed in Java, and expiry is only as fine
        // as one second.
        List<Map<String, String>> rows = helper.rawQuery(SQLStatement.SELECT_FROM_TVER_API_CACHE, new String[] {apiName});
        if (rows.size() == 1) {
            // The key must match the column name returned by select *. If the column is renamed,
            // Map.get yields null here even for a live row.
            data = rows.get(0).get("data");
        }

        return data;
    }

    /**
     * マイリストAPIのキャッシュを取得。存在しなければnullを返す。
     * @return APIの結果。JSON文字列で保存する。
     */
    public String getMyListCache() {
        // Reads the row written by updateMyListApiCache.
        return getApiCache(SQLStatement.MYLIST_API);
    }

    /**
     * ホームAPIのキャッシュを取得。存在しなければnullを返す。
     * @return APIの結果。JSON文字列で保存する。
     */
    public String getHomeApiCache() {
        return getApiCache(SQLStatement.HOME_API);
    }

    /**
     * マイホームAPIのキャッシュを取得。存在しなければnullを返す。
     * @return APIの結果。JSON文字列で保存する。
     */
    public String getMyHomeApiCache() {
        return getApiCache(SQLStatement.MY_HOME_API);
    }

    /**
     * ジャンルタグ(ドラマ)一覧APIのキャッシュを取得。存在しなければnullを返す。
     * @return APIの結果。JSON文字列で保存する。
     */
    public String getListGenreDramaApiCache() {
        return getApiCache(SQLStatement.LIST_GENRE_DRAMA_API);
    }

    /**
     * ジャンルタグ(バラエティ)一覧APIのキャッシュを取得。存在しなければnullを返す。
     * @return APIの結果。JSON文字列で保存する。
     */
    public String getListGenreVarietyApiCache() {
        return getApiCache(SQLStatement.LIST_GENRE_VARIETY_API);
    }

    /**
     * ジャンルタグ(アニメ)一覧APIのキャッシュを取得。存在しなければnullを返す。
     * @return APIの結果。JSON文字列で保存する。
     */
    public String getListGenreAnimeApiCache() {
        return getApiCache(SQLStatement.LIST_GENRE_ANIME_API);
    }

    /**
     * ジャンルタグ(ドキュメンタリー/教養)一覧APIのキャッシュを取得。存在しなければnullを返す。
     * @return APIの結果。JSON文字列で保存する。
     */
    public String getListGenreDocumentaryApiCache() {
        return getApiCache(SQLStatement.LIST_GENRE_DOCUMENTARY_API);
    }

    /**
     * ジャンルタグ(スポーツ)一覧APIのキャッシュを取得。存在しなければnullを返す。
     * @return APIの結果。JSON文字列で保存する。
     */
    public String getListGenreSportApiCache() {
        return getApiCache(SQLStatement.LIST_GENRE_SPORT_API);
    }

    /**
     * ジャンルタグ(その他)一覧APIのキャッシュを取得。存在しなければnullを返す。
     * @return APIの結果。JSON文字列で保存する。
     */
    public String getListGenreOtherApiCache() {
        return getApiCache(SQLStatement.LIST_GENRE_OTHER_API);
    }

    /**
     * ジャンルタグ(字幕版/手話版)一覧APIのキャッシュを取得。存在しなければnullを返す。
     * @return APIの結果。JSON文字列で保存する。
     */
    public String getListGenreCaptionApiCache() {
        return getApiCache(SQLStatement.LIST_GENRE_CAPTION_API);
    }

    /**
     * 局タグ(日テレ)一覧APIのキャッシュを取得。存在しなければnullを返す。
     * @return APIの結果。JSON文字列で保存する。
     */
    public String getListServiceNtvApiCache() {
        return getApiCache(SQLStatement.LIST_SERVICE_NTV_API);
    }

    /**
     * 局タグ(テレ朝)一覧APIのキャッシュを取得。存在しなければnullを返す。
     * @return APIの結果。JSON文字列で保存する。
     */
    public String getListServiceExApiCache() {
        return getApiCache(SQLStatement.LIST_SERVICE_EX_API);
    }

    /**
     * 局タグ(TBS)一覧APIのキャッシュを取得。存在しなければnullを返す。
     * @return APIの結果。JSON文字列で保存する。
     */
    public String getListServiceTbsApiCache() {
        return getApiCache(SQLStatement.LIST_SERVICE_TBS_API);
    }

    /**
     * 局タグ(テレ東)一覧APIのキャッシュを取得。存在しなければnullを返す。
     * @return APIの結果。JSON文字列で保存する。
     */
    public String getListServiceTxApiCache() {
        return getApiCache(SQLStatement.LIST_SERVICE_TX_API);
    }

    /**
     * 局タグ(フジテレビ)一覧APIのキャッシュを取得。存在しなければnullを返す。
     * @return APIの結果。JSON文字列で保存する。
     */
    public String getListServiceCxApiCache() {
        return getApiCache(SQLStatement.LIST_SERVICE_CX_API);
    }

    /**
     * 局タグ(MBS)一覧APIのキャッシュを取得。存在しなければnullを返す。
     * @return APIの結果。JSON文字列で保存する。
     */
    public String getListServiceMbsApiCache() {
        return getApiCache(SQLStatement.LIST_SERVICE_MBS_API);
    }

    /**
     * 局タグ(ABC)一覧APIのキャッシュを取得。存在しなければnullを返す。
     * @return APIの結果。JSON文字列で保存する。
     */
    public String getListServiceAbcApiCache() {
        return getApiCache(SQLStatement.LIST_SERVICE_ABC_API);
    }

    /**
     * 局タグ(テレ大阪)一覧APIのキャッシュを取得。存在しなければnullを返す。
     * @return APIの結果。JSON文字列で保存する。
     */
    public String getListServiceTvoApiCache() {
        return getApiCache(SQLStatement.LIST_SERVICE_TVO_API);
    }

    /**
     * 局タグ(読売テレビ)一覧APIのキャッシュを取得。存在しなければnullを返す。
     * @return APIの結果。JSON文字列で保存する。
     */
    public String getListServiceYtvApiCache() {
        return getApiCache(SQLStatement.LIST_SERVICE_YTV_API);
    }

    /**
     * 局タグ(関西テレビ)一覧APIのキャッシュを取得。存在しなければnullを返す。
     * @return APIの結果。JSON文字列で保存する。
     */
    public String getListServiceKtvApiCache() {
        return getApiCache(SQLStatement.LIST_SERVICE_KTV_API);
    }

    /**
     * 局タグ(NHK)一覧APIのキャッシュを取得。存在しなければnullを返す。
     * @return APIの結果。JSON文字列で保存する。
     */
    public String getListServiceNhkApiCache() {
        return getApiCache(SQLStatement.LIST_SERVICE_NHK_API);
    }

    /**
     * その他
     * TVランキング一覧を取得。存在しなければnullを返す。
     * @return APIの結果。JSON文字列で保存する。
     */
    public String getListOtherRankingApiCache() {
        return getApiCache(SQLStatement.LIST_OTHER_RANKING_API);
    }

    /**
     * その他
     * もうすぐ配信一覧を取得。存在しなければnullを返す。
     * @return APIの結果。JSON文字列で保存する。
     */
    public String getListOtherSoonApiCache() {
        return getApiCache(SQLStatement.LIST_OTHER_SOON_API);
    }

    /**
     * その他
     * ラインナップ一覧を取得。存在しなければnullを返す。
     * @return APIの結果。JSON文字列で保存する。
     */
    public String getListOtherLineupApiCache() {
        return getApiCache(SQLStatement.LIST_OTHER_LINEUP_API);
    }

    /**
     * その他
     * 週ごとラインナップ一覧を取得。存在しなければnullを返す。
     * @return APIの結果。JSON文字列で保存する。
     */
    public String getListOtherLineupWeekApiCache() {
        return getApiCache(SQLStatement.LIST_OTHER_LINEUP_WEEK_API);
    }

    /**
     * その他
     * 並び変えトピック一覧を取得。存在しなければnullを返す。
     * @return APIの結果。JSON文字列で保存する。
     */
    public String getListOtherTopicsApiCache() {
        return getApiCache(SQLStatement.LIST_OTHER_TOPICS_API);
    }

    /**
     * その他
     * オリンピック一覧を取得。存在しなければnullを返す。
     * @return APIの結果。JSON文字列で保存する。
     */
    public String getListOtherOlympicsApiCache() {
        return getApiCache(SQLStatement.LIST_OTHER_OLYMPICS_API);
    }

    /**
     * その他
     * RUSSIA_2018一覧を取得。存在しなければnullを返す。
     * @return APIの結果。JSON文字列で保存する。
     */
    public String getListOtherRussia2018ApiCache() {
        return getApiCache(SQLStatement.LIST_OTHER_RUSSIA2018_API);
    }

    /**
     * その他
     * V一覧を取得。存在しなければnullを返す。
     * @return APIの結果。JSON文字列で保存する。
     */
    public String getListOtherVApiCache() {
        return getApiCache(SQLStatement.LIST_OTHER_V_API);
    }

    /**
     * その他
     * L一覧を取得。存在しなければnullを返す。
     * @return APIの結果。JSON文字列で保存する。
     */
    public String getListOtherLApiCache() {
        return getApiCache(SQLStatement.LIST_OTHER_L_API);
    }

    /**
     * その他
     * 短い配信一覧を取得。存在しなければnullを返す。
     * @return APIの結果。JSON文字列で保存する。
     */
    public String getListOtherShortApiCache() {
        return getApiCache(SQLStatement.LIST_OTHER_SHORT_API);
    }

    /**
     * その他
     * マイリスト
     * おすすめ一覧を取得。存在しなければnullを返す。
     * @return APIの結果。JSON文字列で保存する。
     */
    public String getListMyListMyCathupApiCache() {
        // Reads the row written by updateListMyListMyCatchupApiCache.
        return getApiCache(SQLStatement.LIST_MYLIST_MYCATCHUP_API);
    }

    /**
     * その他
     * マイリスト
     * 再生中一覧を取得。存在しなければnullを返す。
     * @return APIの結果。JSON文字列で保存する。
     */
    public String getListMyListWatchingApiCache() {
        return getApiCache(SQLStatement.LIST_MYLIST_WATCHING_API);
    }

    /**
     * その他
     * マイリスト
     * お気に入り番組一覧を取得。存在しなければnullを返す。
     * @return APIの結果。JSON文字列で保存する。
     */
    public String getListMyListMyProgramApiCache() {
        return getApiCache(SQLStatement.LIST_MYLIST_MYPROGRAM_API);
    }

    /**
     * その他
     * マイリスト
     * お気に入りタグおすすめ一覧を取得。存在しなければnullを返す。
     * @return APIの結果。JSON文字列で保存する。
     */
    public String getListMyListMyTopicApiCache() {
        return getApiCache(SQLStatement.LIST_MYLIST_MYTOPIC_API);
    }

    /**
     * その他
     * マイリスト
     * おすすめ一覧を取得。存在しなければnullを返す。
     * @return APIの結果。JSON文字列で保存する。
     */
    public String getListMyListRecommendApiCache() {
        return getApiCache(SQLStatement.LIST_MYLIST_RECOMMEND_API);
    }

    /**
     * その他
     * 設定を取得。存在しなければnullを返す。
     * @return APIの結果。JSON文字列で保存する。
     */
    public String getSettingsApiCache() {
        return getApiCache(SQLStatement.SETTINGS_API);
    }

    /**
     * その他
     * お知らせを取得。存在しなければnullを返す。
     * @return APIの結果。JSON文字列で保存する。
     */
    public String getNoticeJsonCache() {
        return getApiCache(SQLStatement.NOTICE_JSON);
    }

    /**
     * その他
     * 広告を取得。存在しなければnullを返す。
     * @return APIの結果。JSON文字列で保存する。
     */
    public String getAdvertiseJsonCache() {
        return getApiCache(SQLStatement.ADVERTISE_JSON);
    }

    /**
     * オリンピック
     * TVER1 APIを取得。存在しなければnullを返す。
     * @return APIの結果。JSON文字列で保存する。
     */
    public String getOlympicTver1ApiCache() {
        // Reads the row written by updateTVER1ApiCache.
        return getApiCache(SQLStatement.OLYMPIC_TVER1_API);
    }

    /**
     * オリンピック
     * TVER2 APIを取得。存在しなければnullを返す。
     * @return APIの結果。JSON文字列で保存する。
     */
    public String getOlympicTver2ApiCache() {
        return getApiCache(SQLStatement.OLYMPIC_TVER2_API);
    }

    /**
     * オリンピック
     * TVER3 APIを取得。存在しなければnullを返す。
     * @return APIの結果。JSON文字列で保存する。
     */
    public String getOlympicTver3ApiCache() {
        return getApiCache(SQLStatement.OLYMPIC_TVER3_API);
    }

    /**
     * オリンピック
     * TVER4 APIを取得。存在しなければnullを返す。
     * @return APIの結果。JSON文字列で保存する。
     */
    public String getOlympicTver4ApiCache() {
        return getApiCache(SQLStatement.OLYMPIC_TVER4_API);
    }

    /**
     * オリンピック
     * TVER5 APIを取得。存在しなければnullを返す。
     * @return APIの結果。JSON文字列で保存する。
     */
    public String getOlympicTver5ApiCache() {
        return getApiCache(SQLStatement.OLYMPIC_TVER5_API);
    }

    /**
     * オリンピック
     * TVER6 APIを取得。存在しなければnullを返す。
     * @return APIの結果。JSON文字列で保存する。
     */
    public String getOlympicTver6ApiCache() {
        return getApiCache(SQLStatement.OLYMPIC_TVER6_API);
    }

    /**
     * オリンピック
     * 詳細(spot)APIを取得。存在しなければnullを返す。
     * @return APIの結果。JSON文字列で保存する。
     */
    public String getOlympicDetailApiCache() {
        return getApiCache(SQLStatement.OLYMPIC_DETAIL_API);
    }

    /**
     * オリンピック
     * 詳細API（最新）を取得。存在しなければnullを返す。
     * @return APIの結果。JSON文字列で保存する。
     */
    public String getVideoLatestApiCache() {
        return getApiCache(SQLStatement.VIDEO_LATEST_API);
    }

    /**
     * オリンピック
     * ライブAPIを取得。存在しなければnullを返す。
     * @return APIの結果。JSON文字列で保存する。
     */
    public String getVideoLiveApiCache() {
        return getApiCache(SQLStatement.VIDEO_LIVE_API);
    }

    /**
     * オリンピック
     * ライブAPIを取得。存在しなければnullを返す。
     * @return APIの結果。JSON文字列で保存する。
     */
    public String getVideoLiveGorinApiCache() {
        return getApiCache(SQLStatement.VIDEO_LIVE_GORIN_API);
    }

    /**
     * オリンピック
     * 特別企画 APIを取得。存在しなければnullを返す。
     * @return 特別企画 結果。JSON文字列で保存する。
     */
    public String getOlympicSpecialApiCache() {
        // Reads the row written by updateSpecialApiCache.
        return getApiCache(SQLStatement.OLYMPIC_SPECIAL_API);
    }

    /**
     * 指定のAPIのキャッシュを削除
     * @param apiName キャッシュのキーとなるAPI名
     * @return 成否
     */
    private boolean deleteApiCache(String apiName) {
        // False is returned both for a null name and for a failed statement.
        boolean result = false;

        // A null name never reaches the database. Every caller in this class passes a non-null
        // constant.
        if (apiName != null) {
            // Deletes regardless of available_until, so it also clears rows that getApiCache
            // already hides as expired.
            result = helper.execute(SQLStatement.DELETE_TVER_API_CACHE, new String[] {apiName});
        }

        return result;
    }

    /**
     * マイホームAPIのキャッシュを削除
     * @return 成否
     */
    public boolean deleteMyHomeApiCache() {
        // Afterwards getMyHomeApiCache returns null until updateMyHomeApiCache writes again.
        return deleteApiCache(SQLStatement.MY_HOME_API);
    }

    /**
     * マイリスト
     * おすすめ情報キャッシュを削除
     * @return 成否
     */
    public boolean deleteListMyListMyCatchupApiCache() {
        // Each mylist list has its own key and its own delete method. No single call here clears
        // all five, so each one needed must be called.
        return deleteApiCache(SQLStatement.LIST_MYLIST_MYCATCHUP_API);
    }

    /**
     * マイリスト
     * お気に入り番組キャッシュを削除
     * @return 成否
     */
    public boolean deleteListMyListMyProgramApiCache() {
        return deleteApiCache(SQLStatement.LIST_MYLIST_MYPROGRAM_API);
    }

    /**
     * マイリスト
     * お気に入りタグキャッシュを削除
     * @return 成否
     */
    public boolean deleteListMyListMyTopicApiCache() {
        return deleteApiCache(SQLStatement.LIST_MYLIST_MYTOPIC_API);
    }

    /**
     * マイリスト
     * おすすめ情報キャッシュを削除
     * @return 成否
     */
    public boolean deleteListMyListRecommendApiCache() {
        return deleteApiCache(SQLStatement.LIST_MYLIST_RECOMMEND_API);
    }

    /**
     * マイリスト
     * 再生中キャッシュを削除
     * @return 成否
     */
    public boolean deleteListMyListWatchingApiCache() {
        // Afterwards getListMyListWatchingApiCache returns null until
        // updateListMyListWatchingApiCache writes again.
        return deleteApiCache(SQLStatement.LIST_MYLIST_WATCHING_API);
    }
}
