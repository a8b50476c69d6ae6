/*
 * Keeps one advertisement from config as plain strings: id, image URL, link URL and start and
 * finish dates. Dates stay unparsed text; nothing here checks their format or that the start
 * precedes the finish.
 */
package jp.co.calsazo.tver.basis.model.config;

import jp.co.calsazo.tver.basis.model.DataModel;

/**
 * 広告データ (config の値をそのまま保持する)
 */
public class Advertising extends DataModel {

    /**
     * Every field is null until its setter runs.
     */
    private String adId;

    private String adImageUrl;

    private String adUrl;

    private String adStartDate;

    private String adFinishDate;

    public String getAdId() {
        return adId;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public String getAdImageUrl() {
        return adImageUrl;
    }

    public void setAdImageUrl(String adImageUrl) {
        this.adImageUrl = adImageUrl;
    }

    public String getAdUrl() {
        return adUrl;
    }

    public void setAdUrl(String adUrl) {
        this.adUrl = adUrl;
    }

    public String getAdStartDate() {
        return adStartDate;
    }

    public void setAdStartDate(String adStartDate) {
        this.adStartDate = adStartDate;
    }

    public String getAdFinishDate() {
        return adFinishDate;
    }

    public void setAdFinishDate(String adFinishDate) {
        this.adFinishDate = adFinishDate;
    }

}
