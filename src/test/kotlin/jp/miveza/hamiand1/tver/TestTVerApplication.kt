package jp.miveza.hamiand1.tver

import android.content.ContentProvider
import android.content.pm.PackageManager

/**
 * The app as Robolectric hosts it. Android installs the content providers of the merged manifest
 * (Firebase's, androidx.startup's …) before Application.onCreate; Robolectric doesn't, so this
 * does it first, in their init order, then starts the app. The device key store is a stand-in.
 */
class TestTVerApplication : TVerApplication() {
    override fun onCreate() {
        FakeAndroidKeyStore.install()
        packageManager.getPackageInfo(packageName, PackageManager.GET_PROVIDERS).providers.orEmpty()
            .sortedByDescending { it.initOrder }
            .forEach { info ->
                (Class.forName(info.name).getDeclaredConstructor().newInstance() as ContentProvider)
                    .attachInfo(this, info)
            }
        super.onCreate()
    }
}
