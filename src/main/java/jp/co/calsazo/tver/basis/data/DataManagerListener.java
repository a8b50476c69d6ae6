/*
 * Callbacks a data manager makes when a request ends: with its response, on error, or on an error
 * that also expired the session.
 */
package jp.co.calsazo.tver.basis.data;

import jp.co.calsazo.tver.basis.base.DataRequest;
import jp.co.calsazo.tver.basis.base.DataResponse;

/**
 * Listener of a data manager.
 */
public interface DataManagerListener {
    void onRequestFinish(DataRequest request, DataResponse response);
    void onRequestError(DataRequest request);
    void onRequestErrorAndSessionExpire(DataRequest request);
}
