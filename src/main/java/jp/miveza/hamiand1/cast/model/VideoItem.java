/*
 * Pairs a label with a CustomData payload, mapped by Gson from the keys "label" and "customData",
 * so a nested JSON object becomes a CustomData.
 */
package jp.miveza.hamiand1.cast.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VideoItem {
    @SerializedName("label")
    @Expose
    private String label;
    @SerializedName("customData")
    @Expose
    private CustomData customData;

    /**
     * No args constructor for use in serialization
     *
     */
    public VideoItem() {
    }

    /**
     * Stores both references as given; customData may be null.
     */
    public VideoItem(String label, CustomData customData) {
        super();
        this.label = label;
        this.customData = customData;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public CustomData getCustomData() {
        return customData;
    }

    public void setCustomData(CustomData customData) {
        this.customData = customData;
    }

}
