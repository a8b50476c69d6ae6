/*
 * Mutable holder for a single show_text string, read and written through its accessors.
 */
package jp.miveza.hamiand1.tver.ui.tvprogram.convertmodel;

public class ListBean {
    private String show_text;

    public String getShow_text() {
        return show_text;
    }

    public void setShow_text(String show_text) {
        this.show_text = show_text;
    }
}
