/*
 * Holds one notice read from a JSON object: seven text fields and a list of NoticeLink entries,
 * all filled directly in the constructor. The type field holds a code string, and isUpdateInfo,
 * isService and isSystemFailure each compare it with one of three fixed codes.
 */
package jp.co.calsazo.tver.basis.model.notice;

import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.tver.basis.model.DataModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * お知らせデータモデル
 */
public class Notice extends DataModel {
    private static final String TAG = Notice.class.getSimpleName();

    /* プロパティ */
    private static final String NOTICE_ID = "notice_id";
    private static final String TYPE = "type";
    private static final String TITLE = "title";
    private static final String CONTENTS = "contents";
    private static final String NOTICE_DATE = "notice_date";
    private static final String UPDATE_DATE = "update_date";
    private static final String HREF = "href";
    private static final String LINKS = "links";

    /* お知らせのタイプ情報 */
    private static final String TYPE_UPDATE_INFO = "1";
    /**
     * Type codes are compared as strings, so a JSON number 2 read through optString becomes "2"
     * and still matches TYPE_SERVICE.
     */
    private static final String TYPE_SERVICE = "2";
    private static final String TYPE_SYSTEM_FAILURE = "3";

    /** お知らせID */
    private String noticeId;
    /** 種別 */
    private String type;
    /** タイトル */
    private String title;
    /** コンテンツ */
    private String contents;
    /** 掲載日時 */
    private String noticeDate;
    /** 更新日時 */
    private String updateDate;
    /** リンク先URL */
    private String href;
    /** リンク */
    private List<NoticeLink> links;


    /**
     * Noticeデータモデル
     *
     * @param json お知らせJSON
     * @throws JSONException JSONが不正な場合
     */
    public Notice(JSONObject json) throws JSONException {

        // optString turns missing keys into empty strings, so none of these fields is null.
        this.noticeId = json.optString(NOTICE_ID);
        this.type = json.optString(TYPE);
        this.title = json.optString(TITLE);
        this.contents = json.optString(CONTENTS);
        this.noticeDate = json.optString(NOTICE_DATE);
        this.updateDate = json.optString(UPDATE_DATE);
        this.href = json.optString(HREF);


        // links starts empty, so a notice without a links array reports an empty list rather than
        // null. Entries keep the array's order, and each is handed to NoticeLink.
        this.links = new ArrayList<>();
        JSONArray linksJson = json.optJSONArray(LINKS);
        if (linksJson != null) {
            for (int i = 0; i < linksJson.length(); i++) {
                NoticeLink noticeLink = new NoticeLink(linksJson.optJSONObject(i));
                this.links.add(noticeLink);
            }
        }
    }

    /**
     * お知らせIDを返す
     *
     * @return お知らせID
     */
    public String getNoticeId() {
        return noticeId;
    }

    /**
     * 種別を返す
     *
     * @return 種別
     */
    public String getType() {
        return type;
    }

    /**
     * 種別がアップデートかを返す
     *
     * @return アップデートの場合true
     */
    public boolean isUpdateInfo() {
        // Calling equals on the constant keeps this check null-safe. Example: type "1" makes only
        // isUpdateInfo true, while "4" or an empty type makes all three checks false.
        return TYPE_UPDATE_INFO.equals(type);
    }

    /**
     * 種別がサービス情報かを返す
     *
     * @return サービス情報の場合true
     */
    public boolean isService() {
        return TYPE_SERVICE.equals(type);
    }

    /**
     * 種別が障害情報かを返す
     *
     * @return 障害情報の場合true
     */
    public boolean isSystemFailure() {
        return TYPE_SYSTEM_FAILURE.equals(type);
    }

    /**
     * タイトルを返す
     *
     * @return タイトル
     */
    public String getTitle() {
        return title;
    }

    /**
     * コンテンツを返す
     *
     * @return コンテンツ
     */
    public String getContents() {
        return contents;
    }

    /**
     * 掲載日時を返す
     *
     * @return 掲載日時
     */
    public String getNoticeDate() {
        return noticeDate;
    }

    /**
     * 更新日時を返す
     *
     * @return 更新日時
     */
    public String getUpdateDate() {
        return updateDate;
    }

    /**
     * リンクを返す
     *
     * @return リンク
     */
    public List<NoticeLink> getLinks() {
        // Returns the list held by this object, so changes a caller makes to it are seen by later
        // calls.
        return links;
    }
    /**
     * リンク先URLを返す
     *
     * @return リンク先URL
     */
    public String getHref() {
        return href;
    }
}
