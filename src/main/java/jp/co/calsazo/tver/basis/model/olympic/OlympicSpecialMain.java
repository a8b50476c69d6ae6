/*
 * Parses a special-feature entry in the constructor. String keys become fields, and the optional
 * "images" array becomes a list holding one OlympicImage per element.
 */
package jp.co.calsazo.tver.basis.model.olympic;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 *  オリンピックSP
 */
public class OlympicSpecialMain {

    private String catchup_id;
    private String type;
    private String title;
    private String subtitle;
    private String service;
    private String media;
    private String url;
    private String href;
    private String lp;
    private List<OlympicImage> olympicImages;

    public OlympicSpecialMain(JSONObject json) {

        catchup_id = json.optString("catchup_id");
        type = json.optString("type");
        title = json.optString("title");
        subtitle = json.optString("subtitle");
        service = json.optString("service");
        media = json.optString("media");
        url = json.optString("url");
        href = json.optString("href");
        lp = json.optString("lp");
        type = json.optString("type");

        // optJSONArray returns null when "images" is missing or not an array, so olympicImages
        // stays null in that case. An empty array yields an empty list instead.
        JSONArray jsonArray = json.optJSONArray("images");
        if (jsonArray != null) {
            olympicImages = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                // Each element is read with optJSONObject and added in array order. For example,
                // three images give a list of size 3 whose indexes match the JSON.
                JSONObject jsonObject = jsonArray.optJSONObject(i);
                olympicImages.add(new OlympicImage(jsonObject));
            }
        }
    }

    public String getCatchup_id() {
        return catchup_id;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getService() {
        return service;
    }

    public String getMedia() {
        return media;
    }

    public String getUrl() {
        return url;
    }

    public String getHref() {
        return href;
    }

    public String getLp() {
        return lp;
    }

    /**
     * Returns the stored list itself, so it may be null, and changes made through it are seen by
     * this object.
     */
    public List<OlympicImage> getOlympicImages() {
        return olympicImages;
    }
}
