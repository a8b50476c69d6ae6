/*
 * Keeps the version, published and cache values of an API block, each as a String or null.
 */
package jp.co.calsazo.tver.basis.olympic_api.base;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *「api」以下のオブジェクト
 *  "version", "published", "cache" を文字列として保持する
 */
public class OApiDataResponse {

    private String version;
    private String published;
    private String cache;

    /**
     * A key absent from the object leaves its field null. A present key is read with getString,
     * and any JSONException that raises leaves the constructor. The argument must not be null,
     * because has is called on it first.
     */
    public OApiDataResponse( JSONObject jsonObjectApi ) throws JSONException {
        this.version = jsonObjectApi.has("version") ? jsonObjectApi.getString( "version") : null;
        this.published = jsonObjectApi.has("published") ? jsonObjectApi.getString( "published") : null;
        this.cache = jsonObjectApi.has("cache") ? jsonObjectApi.getString("cache") : null;
    }

    public String getVersion() {
        return version;
    }

    public String getPublished() {
        return published;
    }

    public String getCache() {
        return cache;
    }
}
