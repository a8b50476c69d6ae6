package jp.miveza.hamiand1.tver.ui.tvprogram.convertmodel;

/**
 * One day of the program guide: the text shown on its tab and the date it stands for.
 */
public class DateBean {

    private String show_text;
    private String date;

    public String getShow_text() {
        return show_text;
    }

    public void setShow_text(String show_text) {
        this.show_text = show_text;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
