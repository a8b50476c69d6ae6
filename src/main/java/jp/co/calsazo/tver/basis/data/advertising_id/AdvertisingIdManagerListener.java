package jp.co.calsazo.tver.basis.data.advertising_id;

/**
 * Listener that listens the AdvertisingIdManager.
 */
public interface AdvertisingIdManagerListener {

    /**
     * Called when finish a request.
     *
     * @param request  Request
     * @param response Response
     */
    void onRequestFinish(AdvertisingIdRequest request, AdvertisingIdResponse response);

    /**
     * Called when happen an error of a request.
     *
     * @param request Request
     */
    void onRequestError(AdvertisingIdRequest request);
}
