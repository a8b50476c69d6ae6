/*
 * Holds an area code and the network ids tied to it, parsed from a JSON object whose network_id
 * value is one comma-separated string. parseJson splits that string into a list, so callers get
 * one id per element.
 */
package jp.co.calsazo.tver.basis.model;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 郡情報
 *
 */
public class MyPrep extends ApiDataModel {
    private static final String TAG = MyPrep.class.getSimpleName();

    private static final String DELIMITER = ",";

    private static final String AREA_CODE = "area_code";
    private static final String NETWORK_ID = "network_id";

    private String area_code;
    private List<String> network_id_list;

    public MyPrep(JSONObject json) throws JSONException {
        super(json);
    }

    public String getAreaCode() {
        return area_code;
    }

    public List<String> getNetworkIdList() {
        return network_id_list;
    }

    @Override
    protected void parseJson(JSONObject json) throws JSONException {
        area_code = json.optString(AREA_CODE);
        // A fresh list is built on every parse, so once parseJson has run the getter returns a
        // list and not null, even when no ids are present.
        network_id_list = new ArrayList<String>();

        // カンマ区切りのネットワークIDを分割する（空の場合は空リスト）
        String networkIds = json.optString(NETWORK_ID);
        if (networkIds.length() > 0) {
            // StringTokenizer drops empty pieces and does not trim spaces: "11,,12, 13" yields
            // "11", "12" and " 13".
            StringTokenizer strtok = new StringTokenizer(networkIds, DELIMITER);
            while (strtok.hasMoreTokens()) {
                network_id_list.add(strtok.nextToken());
            }
        }
    }
}
