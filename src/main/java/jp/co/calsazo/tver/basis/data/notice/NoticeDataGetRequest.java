/*
 * Field-less request that NoticeDataManager pairs with a fetch of the notice JSON, from the
 * network or from a cached copy.
 */
package jp.co.calsazo.tver.basis.data.notice;

import jp.co.calsazo.tver.basis.base.DataRequest;

public class NoticeDataGetRequest extends DataRequest {
    private static final String TAG = NoticeDataGetRequest.class.getSimpleName();
}
