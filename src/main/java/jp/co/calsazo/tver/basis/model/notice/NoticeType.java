/*
 * Builds a lookup from notice type id to display name out of a JSON array of {id, name} objects,
 * and answers name queries through getNameWithId.
 */
package jp.co.calsazo.tver.basis.model.notice;

import java.util.HashMap;
import java.util.Map;

import jp.co.calsazo.tver.basis.model.DataModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * お知らせのタイプ情報
 */
public class NoticeType extends DataModel {

    private static final String ID = "id";
    private static final String NAME = "name";

    private Map<String, String> master = new HashMap<>();

    /**
     * NoticeTypeデータモデル
     *
     * @param json お知らせJSON
     * @throws JSONException JSONが不正な場合
     */
    public NoticeType(JSONArray json) throws JSONException {
        for (int i = 0; i < json.length(); i++) {
            JSONObject element = json.optJSONObject(i);

            // A later entry with the same id replaces an earlier one, and an entry without an id
            // is stored under the empty string.
            master.put(element.optString(ID), element.optString(NAME));
        }
    }

    /**
     * タイプ情報の名前を取得する
     *
     * @param id タイプID
     * @return 名前
     */
    public String getNameWithId(final String id) {
        // Returns null for an id not in the array: after [{"id":"1","name":"X"}], "1" gives "X"
        // and "2" gives null.
        return master.get(id);
    }
}
