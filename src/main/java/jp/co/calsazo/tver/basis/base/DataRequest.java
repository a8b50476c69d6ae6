/*
 * Empty abstract base type for data requests such as AdvertisingIdRequest.
 */
package jp.co.calsazo.tver.basis.base;

/**
 * Data request.
 */
public abstract class DataRequest {

    private static final String TAG = DataRequest.class.getSimpleName();

    public DataRequest() {
        super();
    }
}
