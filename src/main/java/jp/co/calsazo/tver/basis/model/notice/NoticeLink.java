/*
 * Holds a link's title and URL, both read from a JSON object by the constructor and then only
 * returned through getters.
 */
package jp.co.calsazo.tver.basis.model.notice;

import jp.co.calsazo.tver.basis.model.DataModel;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * お知らせリンクデータモデル
 */
public class NoticeLink extends DataModel {
    private static final String TAG = NoticeLink.class.getSimpleName();

    private static final String TITLE = "title";
    private static final String URL = "url";

    /**
     * タイトル
     */
    private String title;

    /**
     * URL
     */
    private String url;

    /**
     * NoticeLinkデータモデル
     *
     * @param json JSONObject
     * @throws JSONException JSONが不正な場合
     */
    public NoticeLink(JSONObject json) throws JSONException {
        // optString turns a missing title or url key into an empty string, so neither getter
        // returns null.
        this.title = json.optString(TITLE);
        this.url = json.optString(URL);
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
     * URLを返す
     *
     * @return URL
     */
    public String getUrl() {
        return url;
    }
}
