/*
 * Copies a Marker's label into a plain text holder; the list converter maps each marker, in order,
 * to one such holder.
 */
package jp.miveza.hamiand1.tver.ui.tvprogram.convertmodel;

import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.tver.basis.model.Marker;

/**
 * @see  jp.co.calsazo.tver.basis.model.Marker
 */
public class TverOldMarker {

    private String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public static TverOldMarker convertFromMarker(Marker marker) {
        TverOldMarker tverOldMarker = new TverOldMarker();
        tverOldMarker.setText(marker.getLabel());
        return tverOldMarker;
    }

    public static List<TverOldMarker> convertFromMarkers(List<Marker> markers) {
        List<TverOldMarker> tverOldMarkers = new ArrayList<>();
        // The marker list must be non-null; an empty list gives an empty result.
        for (Marker marker : markers) {
            tverOldMarkers.add(convertFromMarker(marker));
        }
        return tverOldMarkers;
    }

}
