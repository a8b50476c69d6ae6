/*
 * Advertising ID response that wraps a Google Play services AdvertisingIdClient.Info. It always
 * reports status 200 with no error, through the base no-argument constructor.
 */
package jp.co.calsazo.tver.basis.data.advertising_id;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import jp.co.calsazo.tver.basis.base.DataResponse;

/**
 * Response of AdvertisingId data.
 */
public class AdvertisingIdResponse extends DataResponse {

    private static final String TAG = AdvertisingIdResponse.class.getSimpleName();

    private AdvertisingIdClient.Info info;

    public AdvertisingIdResponse(AdvertisingIdClient.Info info) {
        super();

        this.info = info;
    }

    /**
     * Get info
     */
    public AdvertisingIdClient.Info getInfo() {
        return info;
    }
}
