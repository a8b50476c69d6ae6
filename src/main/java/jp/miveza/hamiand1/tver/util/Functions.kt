/*
 * Rebuilds the STRBeaconManager beacon. Each refresh function first fetches the advertising ID
 * info off the main thread and releases the current beacon. It then builds a BeaconConfigHelper
 * config from the package name, a channel, the limit-ad-tracking flag and the user's privacy
 * consents, and creates the new beacon on the main thread. refreshVrBeacon reads the channel from
 * the last watched live channel in settings storage. refreshVrBeaconWaitOnStart takes channel,
 * category and account ID from its caller and can fall back to a default category.
 */
package jp.miveza.hamiand1.tver.util

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import java.util.Locale
import jp.miveza.hamiand1.tver.domainModel.preferences.SettingLocalStorageManager
import jp.melrovio.streaksplayer.beaconlib.STRBeaconManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Runs the blocking advertising ID lookup on the IO dispatcher, so a caller on the main thread is
 * not blocked.
 */
suspend fun getAdvertisingIdInfo(context: Context): AdvertisingIdClient.Info {
    return withContext(Dispatchers.IO) {
        AdvertisingIdClient.getAdvertisingIdInfo(context)
    }
}

suspend fun refreshVrBeacon(activity: AppCompatActivity) {
    val adInfo = getAdvertisingIdInfo(activity)
    STRBeaconManager.release() // 一旦解放
    // Upper-cased with the default locale, and stays null when settings storage returns no last
    // watched live channel.
    val channelId = SettingLocalStorageManager.getInstance().getLastWatchedLiveChannel()?.uppercase(Locale.getDefault())
    val privacySettings = getPrivacySettings(activity)
    val beaconConfig = BeaconConfigHelper.Builder()
        .applicationId(activity.packageName)
        .channelId(channelId)
        .isLimitAdTrackingEnabled(adInfo.isLimitAdTrackingEnabled)
        .acceptProviding3rdResearchPartner(privacySettings?.acceptProviding3rdResearchPartner)
        .acceptProviding3rdContentPartner(privacySettings?.acceptProviding3rdContentPartner)
        .build()
    // Only creation is switched to the main dispatcher; the release above runs on whatever
    // dispatcher the caller used.
    withContext(Dispatchers.Main) {
        STRBeaconManager.create(activity, beaconConfig)
    }
    Timber.d("refreshVrBeacon beacon created")
}

suspend fun refreshVrBeaconWaitOnStart(
    channel: String?,
    category: BeaconConfigHelper.ConfigCategory?,
    vrAccountId: String = "",
    activity: AppCompatActivity
) {
    val adInfo = getAdvertisingIdInfo(activity)
    STRBeaconManager.release() // 一旦解放
    val privacySettings = getPrivacySettings(activity)
    val builder =
        BeaconConfigHelper.Builder()
            .applicationId(activity.packageName)
            .channelId(channel)
            .vrAccountId(vrAccountId)
            .acceptProviding3rdResearchPartner(
                privacySettings?.acceptProviding3rdResearchPartner
            )
            .acceptProviding3rdContentPartner(
                privacySettings?.acceptProviding3rdContentPartner
            )

    // The default category is used when no category is passed or when builder.category returns
    // null for the given one.
    if (category == null || builder.category(category) == null) {
        // 設定できなかったらデフォルトのカテゴリを使う
        builder.useDefaultCategory(true)
    }

    val beaconConfig = builder.isLimitAdTrackingEnabled(adInfo.isLimitAdTrackingEnabled).build()
    withContext(Dispatchers.Main) {
        STRBeaconManager.create(activity, beaconConfig)
    }
    Timber.d("refreshVrBeaconWaitOnStart beacon created")
}
