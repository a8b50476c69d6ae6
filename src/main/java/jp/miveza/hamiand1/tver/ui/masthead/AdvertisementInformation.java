/*
 * Holds one entrance ad's settings: the show period, the last-shown time, limit and background
 * flags, and several URLs. It is a Parcelable so it can travel in fragment arguments.
 * AdvertisementFragment reads the ad server URL, video URL and transparency flag, and writes the
 * limit flag and last-shown time before saving it to preferences. The parcel form writes nine
 * strings and then two flag bytes, and the Parcel constructor reads them back in exactly that
 * order.
 */
package jp.miveza.hamiand1.tver.ui.masthead;

import android.os.Parcel;
import android.os.Parcelable;

import jp.miveza.hamiand1.tver.ui.tvprogram.DateUtil;

public class AdvertisementInformation implements Parcelable {

    public static final String TAG = AdvertisementInformation.class.getName();
    private String conditionOpe;
    private String conditionList;
    private String startTime;
    private String endTime;

    /**
     * Filled with a formatted timestamp when the user chooses to limit the ad on closing.
     */
    private String lastShowTime;
    private String linkButtonText;
    private String adServerUrl;

    /**
     * Set when the limit checkbox is ticked as the ad is dismissed.
     */
    private boolean isLimitShow;
    private boolean isTransparentBackground;

    private String imageUrl;
    private String videoUrl;
    private String vviewurl;

    public AdvertisementInformation() {
    }

    /**
     * Sets only the two URLs, leaving every other field null or false.
     */
    public AdvertisementInformation(String imgUrl, String videoUrl) {
        this.imageUrl = imgUrl;
        this.videoUrl = videoUrl;
    }

    /**
     * Reads fields in the same order writeToParcel writes them. Changing one side without the
     * other shifts every later field.
     */
    protected AdvertisementInformation(Parcel in) {
        conditionOpe = in.readString();
        conditionList = in.readString();
        startTime = in.readString();
        endTime = in.readString();
        lastShowTime = in.readString();
        linkButtonText = in.readString();
        imageUrl = in.readString();
        videoUrl = in.readString();
        vviewurl = in.readString();
        // Each flag travels as one byte, and any nonzero byte reads as true.
        isLimitShow = in.readByte() != 0;
        isTransparentBackground = in.readByte() != 0;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public boolean isDuringShowPeriod() {
        // Both startTime and endTime are parsed with the "yyyy/MM/dd HH:mm:ss" pattern, so they
        // must be stored in that form.
        return DateUtil.isDuringPeriod(startTime, endTime, "yyyy/MM/dd HH:mm:ss");
    }

    public boolean isLimitShow() {
        return isLimitShow;
    }

    public void setLimitShow(boolean limitShow) {
        isLimitShow = limitShow;
    }

    public String getLastShowTime() {
        return lastShowTime;
    }

    public void setLastShowTime(String lastShowTime) {
        this.lastShowTime = lastShowTime;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public boolean isTransparentBackground() {
        return isTransparentBackground;
    }

    public void setTransparentBackground(boolean transparentBackground) {
        isTransparentBackground = transparentBackground;
    }

    /**
     * Parcelable requires this; Android uses it to rebuild instances from a parcel and to create
     * typed arrays of them.
     */
    public static final Creator<AdvertisementInformation> CREATOR = new Creator<AdvertisementInformation>() {
        @Override
        public AdvertisementInformation createFromParcel(Parcel in) {
            return new AdvertisementInformation(in);
        }

        @Override
        public AdvertisementInformation[] newArray(int size) {
            return new AdvertisementInformation[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(conditionOpe);
        dest.writeString(conditionList);
        dest.writeString(startTime);
        dest.writeString(endTime);
        dest.writeString(lastShowTime);
        dest.writeString(linkButtonText);
        dest.writeString(imageUrl);
        dest.writeString(videoUrl);
        dest.writeString(vviewurl);
        // Booleans are written as 1 or 0 to match the nonzero checks in the Parcel constructor.
        dest.writeByte((byte) (isLimitShow ? 1 : 0));
        dest.writeByte((byte) (isTransparentBackground ? 1 : 0));
    }

    public String getAdServerUrl() {
        return adServerUrl;
    }

    public void setAdServerUrl(String adServerUrl) {
        this.adServerUrl = adServerUrl;
    }

    /**
     * True only for a non-null, non-empty ad server URL, so an empty string gives false.
     */
    public boolean hasAdServerInfo() {
        return adServerUrl != null && !adServerUrl.isEmpty();
    }

    public String getVviewurl() {
        return vviewurl;
    }

    public void setVviewurl(String vviewurl) {
        this.vviewurl = vviewurl;
    }

    public String getLinkButtonText() {
        return linkButtonText;
    }

    public void setLinkButtonText(String linkButtonText) {
        this.linkButtonText = linkButtonText;
    }

    public String getConditionOpe() {
        return conditionOpe;
    }

    public void setConditionOpe(String conditionOpe) {
        this.conditionOpe = conditionOpe;
    }

    public String getConditionList() {
        return conditionList;
    }

    public void setConditionList(String conditionList) {
        this.conditionList = conditionList;
    }


}
