/*
 * Marker request for the home listing, with no parameters of its own.
 */
package jp.co.calsazo.tver.basis.data.api.v4.home;

import jp.co.calsazo.tver.basis.base.DataRequest;

public class HomeDataGetRequest extends DataRequest {

    private static final String TAG = HomeDataGetRequest.class.getSimpleName();
}
