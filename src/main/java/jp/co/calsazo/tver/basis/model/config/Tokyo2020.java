/*
 * Plain holder of configuration strings: an API endpoint, two text values and two groups of four
 * related strings, each read and written only through its getter and setter. Nothing here parses
 * or checks the values. Whatever the caller sets comes back unchanged, and any field never set
 * stays null.
 */
package jp.co.calsazo.tver.basis.model.config;

import jp.co.calsazo.tver.basis.model.DataModel;

public class Tokyo2020 extends DataModel {

    // API Endpoint
    private String apiEndpoint;

    /**
     * dateText and expireText are kept as raw strings; this class does no date parsing or
     * formatting.
     */
    private String dateText;

    private String expireText;

    /**
     * The four livePrepare fields (Large, Image, Small, Side) are independent strings; setting one
     * leaves the others untouched.
     */
    private String livePrepareLarge;

    private String livePrepareImage;

    private String livePrepareSmall;

    private String livePrepareSide;

    /**
     * The liveRibbon fields mirror the livePrepare group with the same four suffixes, and each is
     * set separately.
     */
    private String liveRibbonLarge;

    private String liveRibbonImage;

    private String liveRibbonSmall;

    private String liveRibbonSide;

    public String getApiEndpoint() {
        return apiEndpoint;
    }

    /**
     * Stores the value as given, including null or an empty string.
     */
    public void setApiEndpoint(String apiEndpoint) {
        this.apiEndpoint = apiEndpoint;
    }

    public String getDateText() {
        return dateText;
    }

    public void setDateText(String dateText) {
        this.dateText = dateText;
    }

    public String getExpireText() {
        return expireText;
    }

    public void setExpireText(String expireText) {
        this.expireText = expireText;
    }

    public String getLivePrepareLarge() {
        return livePrepareLarge;
    }

    public void setLivePrepareLarge(String livePrepareLarge) {
        this.livePrepareLarge = livePrepareLarge;
    }

    public String getLivePrepareImage() {
        return livePrepareImage;
    }

    public void setLivePrepareImage(String livePrepareImage) {
        this.livePrepareImage = livePrepareImage;
    }

    public String getLivePrepareSmall() {
        return livePrepareSmall;
    }

    public void setLivePrepareSmall(String livePrepareSmall) {
        this.livePrepareSmall = livePrepareSmall;
    }

    public String getLivePrepareSide() {
        return livePrepareSide;
    }

    public void setLivePrepareSide(String livePrepareSide) {
        this.livePrepareSide = livePrepareSide;
    }

    public String getLiveRibbonLarge() {
        return liveRibbonLarge;
    }

    public void setLiveRibbonLarge(String liveRibbonLarge) {
        this.liveRibbonLarge = liveRibbonLarge;
    }

    public String getLiveRibbonImage() {
        return liveRibbonImage;
    }

    public void setLiveRibbonImage(String liveRibbonImage) {
        this.liveRibbonImage = liveRibbonImage;
    }

    public String getLiveRibbonSmall() {
        return liveRibbonSmall;
    }

    public void setLiveRibbonSmall(String liveRibbonSmall) {
        this.liveRibbonSmall = liveRibbonSmall;
    }

    public String getLiveRibbonSide() {
        return liveRibbonSide;
    }

    public void setLiveRibbonSide(String liveRibbonSide) {
        this.liveRibbonSide = liveRibbonSide;
    }

}
