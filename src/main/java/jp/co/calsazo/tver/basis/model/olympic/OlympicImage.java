package jp.co.calsazo.tver.basis.model.olympic;

import org.json.JSONObject;

/**
 * Image entry with type, image, large and small values, all stored as the raw strings from the
 * JSON.
 */
public class OlympicImage {
    /// image.type (String)
    private String type;
    /// image.image (String)
    private String image;
    /// image.large (String)
    private String large;
    /// image.small (String)
    private String small;

    /**
     * Constructor.
     *
     * @param jsonObject JSON data.
     */
    public OlympicImage(final JSONObject jsonObject) {

        // Missing keys give empty strings, so callers must test isEmpty rather than null.
        this.type = jsonObject.optString("type");
        this.image = jsonObject.optString("image");
        this.large = jsonObject.optString("large");
        this.small = jsonObject.optString("small");
    }

    //region Access
    /**
     * Get type.
     *
     * @return type
     */
    public String getType() {
        return type;
    }

    /**
     * Get image.
     *
     * @return image
     */
    public String getImage() {
        return image;
    }

    /**
     * Get large.
     *
     * @return large
     */
    public String getLarge() {
        return large;
    }

    /**
     * Get small.
     *
     * @return small
     */
    public String getSmall() {
        return small;
    }
    //endregion
}
