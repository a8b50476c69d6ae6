/*
 * Holds the "path" value of one JSON object, set in parseJson and read back through getPath, with
 * the same structure as MountGenre.
 */
package jp.co.calsazo.tver.basis.model.settings;

import jp.co.calsazo.tver.basis.model.ApiDataModel;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @category ResponseParams
 *
 */
public class MountService extends ApiDataModel {
    private static final String TAG = MountService.class.getSimpleName();
    private static final String PATH = "path";

    /** @category ResponseParams */
    private String path;

    public MountService(JSONObject json) throws JSONException {
        super(json);
    }

    /**
     * optString means a missing path yields "" instead of an exception.
     */
    @Override
    protected void parseJson(JSONObject json) throws JSONException {
        //パス
        path = json.optString(PATH);
    }

    public String getPath() {
        return path;
    }

}
