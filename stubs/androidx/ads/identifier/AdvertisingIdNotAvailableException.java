// Stand-in for androidx ads-identifier's AdvertisingIdNotAvailableException
// (androidx.ads:ads-identifier), which the registry doesn't serve.
package androidx.ads.identifier;

public class AdvertisingIdNotAvailableException extends Exception {
    public AdvertisingIdNotAvailableException(String message) {
        super(message);
    }
}
