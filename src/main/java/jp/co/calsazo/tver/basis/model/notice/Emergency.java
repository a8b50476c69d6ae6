/*
 * Holds an emergency message and its link URL, both copied out of a JSON object in the
 * constructor.
 */
package jp.co.calsazo.tver.basis.model.notice;

import jp.co.calsazo.tver.basis.model.DataModel;

import org.json.JSONException;
import org.json.JSONObject;

public class Emergency extends DataModel {
    private static final String CONTENTS = "contents";
    private static final String HREF = "href";

    /** メッセージ */
    private String contents;
    /** リンク先URL */
    private String href;

    /**
     * Emergencyデータモデル
     *
     * @param json お知らせJSON
     * @throws JSONException JSONが不正な場合
     */
    public Emergency(JSONObject json) throws JSONException {

        // optString returns an empty string for a missing key, so both fields are non-null. The
        // JSON is read here directly rather than passed to a superclass constructor.
        this.contents = json.optString(CONTENTS);
        this.href = json.optString(HREF);
    }

    /**
     * メッセージを返す
     *
     * @return メッセージ
     */
    public String getContents() {
        return contents;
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
