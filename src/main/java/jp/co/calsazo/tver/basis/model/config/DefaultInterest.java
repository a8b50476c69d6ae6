/*
 * Holds one default interest entry from config: id, display name and two flags. The flags start
 * false in Java, so an entry is unchecked and enabled until a setter says otherwise.
 */
package jp.co.calsazo.tver.basis.model.config;

import jp.co.calsazo.tver.basis.model.DataModel;

/**
 * 初期表示の興味 (config の値をそのまま保持する)
 */
public class DefaultInterest extends DataModel {

    private String id;

    private String name;

    private boolean checked;

    /**
     * Kept apart from checked, so an entry can be both checked and disabled.
     */
    private boolean disable;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isDisable() {
        return disable;
    }

    public void setDisable(boolean disable) {
        this.disable = disable;
    }

}
