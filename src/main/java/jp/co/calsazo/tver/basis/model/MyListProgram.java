/*
 * Wraps one JSON entry holding a program id and a count. parseJson fills both fields, and the
 * getters only return what it stored.
 */
package jp.co.calsazo.tver.basis.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * お気に入り番組情報
 *
 */
public class MyListProgram extends ApiDataModel {
    private static final String TAG = MyListProgram.class.getSimpleName();

    private static final String PROGRAM_ID = "program_id";
    private static final String COUNT = "count";

    private String program_id;
    private int count;

    public MyListProgram(JSONObject json) throws JSONException {
        super(json);
    }

    public String getProgramId() {
        return program_id;
    }

    public int getCount() {
        return count;
    }

    @Override
    protected void parseJson(JSONObject json) throws JSONException {
        // optString and optInt fall back to "" and 0 when a key is absent, so program_id reads as
        // "" rather than null when the key is missing.
        program_id = json.optString(PROGRAM_ID);
        count = json.optInt(COUNT);
    }
}
