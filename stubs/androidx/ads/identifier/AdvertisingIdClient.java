// Stand-in for androidx ads-identifier (androidx.ads:ads-identifier), which the registry doesn't
// serve. No advertising-ID provider is installed here, so none is available, and asking for the
// ID fails as it does on a device without a provider.
package androidx.ads.identifier;

import android.content.Context;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

public class AdvertisingIdClient {
    public static boolean isAdvertisingIdProviderAvailable(Context context) {
        return false;
    }

    public static ListenableFuture<AdvertisingIdInfo> getAdvertisingIdInfo(Context context) {
        SettableFuture<AdvertisingIdInfo> future = SettableFuture.create();
        future.setException(new AdvertisingIdNotAvailableException("No compatible AndroidX Advertising ID Provider available."));
        return future;
    }
}
