/*
 * Advertising ID request with a single updateCache flag that is fixed at construction and only
 * read afterwards. The no-argument constructor sets it to false.
 */
package jp.co.calsazo.tver.basis.data.advertising_id;

import jp.co.calsazo.tver.basis.base.DataRequest;

/**
 * Request of AdvertisingId data.
 */
public class AdvertisingIdRequest extends DataRequest {

    private static final String TAG = AdvertisingIdRequest.class.getSimpleName();

    private boolean updateCache;

    public AdvertisingIdRequest(boolean updateCache) {
        super();
        this.updateCache = updateCache;
    }

    public AdvertisingIdRequest() {
        this(false);
    }

    /**
     * Get updateCache
     */
    public boolean isUpdateCache() {
        return updateCache;
    }
}
