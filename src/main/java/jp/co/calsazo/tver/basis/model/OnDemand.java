/*
 * Holds one feature entry read from JSON: a type, title, URL, service name, image, media and logo,
 * all kept as plain strings. parseJson is the only place these fields are assigned, and the
 * getters return them unchanged.
 */
package jp.co.calsazo.tver.basis.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 特集情報
 *
 */
public class OnDemand extends ApiDataModel {
    private static final String TAG = OnDemand.class.getSimpleName();

    private static final String TYPE = "type";
    private static final String TITLE = "title";
    private static final String URL = "url";
    private static final String SERVICE = "service";
    private static final String IMAGE = "image";
    private static final String MEDIA = "media";
    private static final String LOGO = "logo";

    private String type;
    private String title;
    private String url;
    private String service;
    private String image;
    private String media;
    private String logo;

    public OnDemand(JSONObject json) throws JSONException {
        super(json);
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getService() {
        return service;
    }

    public String getImage() {
        return image;
    }

    public String getMedia() {
        return media;
    }

    public String getLogo() {
        return logo;
    }

    @Override
    protected void parseJson(JSONObject json) throws JSONException {
        // Every field uses optString, so a missing key becomes "" instead of null and no key is
        // required; a non-string value is stored as its text form.
        type = json.optString(TYPE);
        title = json.optString(TITLE);
        url = json.optString(URL);
        service = json.optString(SERVICE);
        image = json.optString(IMAGE);
        media = json.optString(MEDIA);
        logo = json.optString(LOGO);
    }
}
