/*
 * Marker request for the personalised home listing, with no parameters of its own.
 */
package jp.co.calsazo.tver.basis.data.api.v4.home;

import jp.co.calsazo.tver.basis.base.DataRequest;

/**
 * マイホーム用リクエスト
 */
public class MyHomeDataGetRequest extends DataRequest {

    private static final String TAG = MyHomeDataGetRequest.class.getSimpleName();
}
