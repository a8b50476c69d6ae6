/*
 * Holds the marker list that MarkerDataManager.request read from the master database.
 */
package jp.co.calsazo.tver.basis.data.marker;

import java.util.List;

import jp.co.calsazo.tver.basis.base.DataResponse;
import jp.co.calsazo.tver.basis.model.Marker;

/**
 * マーカーリストを取得するレスポンス。
 */
public class MarkerListGetResponse extends DataResponse {

    private static final String TAG = MarkerListGetResponse.class.getSimpleName();

    /**
     * Stored as passed, without a copy, so getMarkers returns the very list object the constructor
     * received.
     */
    private List<Marker> markers;

    public MarkerListGetResponse(List<Marker> markers) {
        this.markers = markers;
    }

    public List<Marker> getMarkers() {
        return markers;
    }
}
