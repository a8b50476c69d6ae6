/*
 * Mutable data holder for playback, ad and viewer attributes, mapped to JSON by Gson using the
 * keys in SerializedName. Fields carrying Expose are the only ones included when Gson is built
 * with excludeFieldsWithoutExposeAnnotation. The six fields without annotations are otherwise
 * mapped by their Java names. Values are passed through as given with no checks, and null is
 * accepted everywhere except the two int fields.
 */
package jp.miveza.hamiand1.cast.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CustomData {
    @SerializedName("accountId")
    @Expose
    private String accountId;
    @SerializedName("policyKey")
    @Expose
    private String policyKey;
    @SerializedName("videoId")
    @Expose
    private String videoId;
    @SerializedName("videoType")
    @Expose
    private String videoType;
    @SerializedName("channelId")
    @Expose
    private String channelId;
    @SerializedName("genderCode")
    @Expose
    private String genderCode;
    @SerializedName("birthYyyymm")
    @Expose
    private String birthYyyymm;
    @SerializedName("postCode")
    @Expose
    private String postCode;
    @SerializedName("prefCode")
    @Expose
    private String prefCode;
    @SerializedName("cityCode")
    @Expose
    private String cityCode;
    @SerializedName("grossAudience")
    @Expose
    private String grossAudience;
    @SerializedName("videoRefId")
    @Expose
    private String videoRefId;
    @SerializedName("adConfigId")
    @Expose
    private String adConfigId;
    /**
     * Stored as an int, so a JSON value that is missing leaves it 0, and a non-integer one fails
     * Gson parsing.
     */
    @SerializedName("playHeadTime")
    @Expose
    private int playHeadTime;
    /**
     * Not among the all-args constructor's parameters, so it is 0 unless set through setCastType
     * or read from JSON.
     */
    @SerializedName("castType")
    @Expose
    private int castType;
    /**
     * These fields have no Gson annotations, so whether they appear in JSON depends on how the
     * Gson instance is configured.
     */
    private String sessionId;
    private String videoContentId;
    private String href;
    private String posterImgUrl;
    private String title;
    private String subtitle;
    /**
     * Used for Gson's reflective creation; all strings start null and both ints start 0, and keys
     * absent from the JSON keep those defaults.
     */
    public CustomData() {
    }
    /**
     * Parameter order differs from field order: videoContentId comes before sessionId, and both
     * swap places relative to the declarations, so callers must pass them in this order. castType
     * has no parameter.
     */
    public CustomData(String accountId, String policyKey, String videoId, String videoType, String channelId, String genderCode, String birthYyyymm, String postCode, String prefCode, String cityCode, String grossAudience, String videoRefId, String adConfigId, int playHeadTime, String videoContentId, String sessionId, String href, String posterImgUrl, String title, String subtitle) {
        super();
        this.accountId = accountId;
        this.policyKey = policyKey;
        this.videoId = videoId;
        this.videoType = videoType;
        this.channelId = channelId;
        this.genderCode = genderCode;
        this.birthYyyymm = birthYyyymm;
        this.postCode = postCode;
        this.prefCode = prefCode;
        this.cityCode = cityCode;
        this.grossAudience = grossAudience;
        this.videoRefId = videoRefId;
        this.adConfigId = adConfigId;
        // The int parameter is copied directly; no range is enforced, so negative values are kept.
        this.playHeadTime = playHeadTime;
        this.videoContentId = videoContentId;
        this.sessionId = sessionId;
        this.href = href;
        this.posterImgUrl = posterImgUrl;
        this.title = title;
        this.subtitle = subtitle;
    }
    public String getAccountId() {
        return accountId;
    }
    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }
    public String getPolicyKey() {
        return policyKey;
    }
    public void setPolicyKey(String policyKey) {
        this.policyKey = policyKey;
    }
    public String getVideoId() {
        return videoId;
    }
    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }
    public String getVideoType() {
        return videoType;
    }
    public void setVideoType(String videoType) {
        this.videoType = videoType;
    }
    public String getChannelId() {
        return channelId;
    }
    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }
    public String getGenderCode() {
        return genderCode;
    }
    public void setGenderCode(String genderCode) {
        this.genderCode = genderCode;
    }
    public String getBirthYyyymm() {
        return birthYyyymm;
    }
    public void setBirthYyyymm(String birthYyyymm) {
        this.birthYyyymm = birthYyyymm;
    }
    public String getPostCode() {
        return postCode;
    }
    public void setPostCode(String postCode) {
        this.postCode = postCode;
    }
    public String getPrefCode() {
        return prefCode;
    }
    public void setPrefCode(String prefCode) {
        this.prefCode = prefCode;
    }
    public String getCityCode() {
        return cityCode;
    }
    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }
    public String getGrossAudience() {
        return grossAudience;
    }
    public void setGrossAudience(String grossAudience) {
        this.grossAudience = grossAudience;
    }
    public String getVideoRefId() {
        return videoRefId;
    }
    public void setVideoRefId(String videoRefId) {
        this.videoRefId = videoRefId;
    }
    public String getAdConfigId() {
        return adConfigId;
    }
    public void setAdConfigId(String adConfigId) {
        this.adConfigId = adConfigId;
    }
    public int getPlayHeadTime() {
        return playHeadTime;
    }
    public void setPlayHeadTime(int playHeadTime) {
        this.playHeadTime = playHeadTime;
    }

    /**
     * Returns 0 for objects built by either constructor until a value is set or parsed.
     */
    public int getCastType() {
        return castType;
    }

    public void setCastType(int castType) {
        this.castType = castType;
    }

    /**
     * Holds whatever was passed in; never filled from JSON under an Expose-only Gson
     * configuration.
     */
    public String getSessionId() { return sessionId; }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    /**
     * Set through the constructor's fifteenth argument or the setter below.
     */
    public String getVideoContentId() { return videoContentId; }

    public void setVideoContentId(String videoContentId) {
        this.videoContentId = videoContentId;
    }

    /**
     * Like the other unannotated fields, this may be null for objects read from JSON.
     */
    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }

    public String getPosterImgUrl() {
        return posterImgUrl;
    }

    /**
     * Stores the reference as given, without checking its format.
     */
    public void setPosterImgUrl(String posterImgUrl) {
        this.posterImgUrl = posterImgUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    /**
     * The last setter; like the others it overwrites the value and has no side effects.
     */
    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }
}
