/*
 * Holds one suggestion parsed from JSON, made of a name, the i1 string and the o1 number. It also
 * keeps a caller-supplied data string that is not read from the JSON.
 */
package jp.co.calsazo.tver.basis.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * サジェスト（プルダウンリスト）情報
 *
 */
public class Suggest extends ApiDataModel {
    private static final String TAG = Suggest.class.getSimpleName();

    private static final String NAME = "name";
    private static final String I1 = "i1";
    private static final String O1 = "o1";

    private String name;
    private String i1;
    private int o1;

    private String data;

    public Suggest(JSONObject json, String data) throws JSONException {
        super(json);
        // data is assigned only after the superclass constructor returns, so it is still null
        // while that constructor runs.
        this.data = data;
    }


    @Override
    protected void parseJson(JSONObject json) throws JSONException {
        name = json.optString(NAME);
        i1 = json.optString(I1);
        o1 = json.optInt(O1);
    }

    public String getName() {
        return name;
    }

    public String getI1() {
        return i1;
    }

    public int getO1() {
        return o1;
    }

    public String getData() {
        return data;
    }
}
