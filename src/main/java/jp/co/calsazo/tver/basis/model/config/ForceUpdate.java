/*
 * Holds the forced-update texts from config: the version as a plain string, the message and the
 * store button label. The version is not parsed or compared here.
 */
package jp.co.calsazo.tver.basis.model.config;

import jp.co.calsazo.tver.basis.model.DataModel;

/**
 * 強制アップデート (config の値をそのまま保持する)
 */
public class ForceUpdate extends DataModel {

    private String version;

    private String message;

    private String storeButtonName;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getStoreButtonName() {
        return storeButtonName;
    }

    public void setStoreButtonName(String storeButtonName) {
        this.storeButtonName = storeButtonName;
    }

}
