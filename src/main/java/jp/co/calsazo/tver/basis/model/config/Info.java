/*
 * Carries the texts of a notice dialog from config: title, message, a URL with the title for its
 * web view, and two button labels. Each field is null until its setter runs, and nothing here
 * checks the URL.
 */
package jp.co.calsazo.tver.basis.model.config;

import jp.co.calsazo.tver.basis.model.DataModel;

/**
 * お知らせダイアログ (config の値をそのまま保持する)
 */
public class Info extends DataModel {

    private String title;

    private String message;

    /**
     * Paired with webViewTitle: the URL gives the page and webViewTitle its heading.
     */
    private String url;

    private String webViewTitle;

    private String visibleButtonName;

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

    public String getWebViewTitle() {
        return webViewTitle;
    }

    public void setWebViewTitle(String webViewTitle) {
        this.webViewTitle = webViewTitle;
    }

    public String getVisibleButtonName() {
        return visibleButtonName;
    }

    public void setVisibleButtonName(String visibleButtonName) {
        this.visibleButtonName = visibleButtonName;
    }

    public String getCloseButtonName() {
        return closeButtonName;
    }

    public void setCloseButtonName(String closeButtonName) {
        this.closeButtonName = closeButtonName;
    }

}
