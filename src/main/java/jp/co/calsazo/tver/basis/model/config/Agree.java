/*
 * Carries the texts of the terms-of-use agreement dialog from config: title, message, the terms
 * URL with its page title, and three button labels. The class only stores and returns values,
 * applying no defaults or checks.
 */
package jp.co.calsazo.tver.basis.model.config;

import jp.co.calsazo.tver.basis.model.DataModel;

/**
 * 利用規約同意ダイアログ (config の値をそのまま保持する)
 */
public class Agree extends DataModel {

    /**
     * Each field stays null until set, so a reader must cope with null for any key config omitted.
     */
    private String title;

    private String message;

    private String url;

    private String termsTitle;

    private String visibleButtonName;

    /**
     * One of the three button labels; each label is kept independent of the others.
     */
    private String agreeButtonName;

    private String closeButtonName;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTermsTitle() {
        return termsTitle;
    }

    public void setTermsTitle(String termsTitle) {
        this.termsTitle = termsTitle;
    }

    public String getVisibleButtonName() {
        return visibleButtonName;
    }

    public void setVisibleButtonName(String visibleButtonName) {
        this.visibleButtonName = visibleButtonName;
    }

    public String getAgreeButtonName() {
        return agreeButtonName;
    }

    public void setAgreeButtonName(String agreeButtonName) {
        this.agreeButtonName = agreeButtonName;
    }

    public String getCloseButtonName() {
        return closeButtonName;
    }

    public void setCloseButtonName(String closeButtonName) {
        this.closeButtonName = closeButtonName;
    }

}
