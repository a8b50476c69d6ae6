package jp.miveza.hamiand1.olympic.customview;

/**
 * One tab of CustomNavigation: the icon shown when the tab is selected, the icon shown when it is
 * not, and the tab's title.
 */
public class NavModel {
    private final int imgOn;
    private final int imgOff;
    private final String title;

    public NavModel(int imgOn, int imgOff, String title) {
        this.imgOn = imgOn;
        this.imgOff = imgOff;
        this.title = title;
    }

    public int getImgOn() {
        return imgOn;
    }

    public int getImgOff() {
        return imgOff;
    }

    public String getTitle() {
        return title;
    }
}
