package jp.miveza.hamiand1.tver.ui.tvprogram.convertmodel;

import java.util.ArrayList;
import java.util.List;

/**
 * One marker label of a lineup program.
 */
public class MarkerBean {

    private String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * Keeps the input order. A null list gives null.
     */
    public static List<MarkerBean> convertToMarkerBeans(List<String> markers) {
        if (markers == null) {
            return null;
        }
        List<MarkerBean> markerBeans = new ArrayList<>();
        for (String marker : markers) {
            MarkerBean markerBean = new MarkerBean();
            markerBean.setText(marker);
            markerBeans.add(markerBean);
        }
        return markerBeans;
    }
}
