/*
 * Carries no data; MarkerDataManager.request accepts it only to pick the marker-list overload.
 */
package jp.co.calsazo.tver.basis.data.marker;

import jp.co.calsazo.tver.basis.base.DataRequest;

/**
 * マーカーリストを取得するリクエスト。
 */
public class MarkerListGetRequest extends DataRequest {

    private static final String TAG = MarkerListGetRequest.class.getSimpleName();

}
