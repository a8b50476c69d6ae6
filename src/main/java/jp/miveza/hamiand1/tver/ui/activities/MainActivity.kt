/*
 * Hosts either the splash and boot flow or the tab container in main_contents, and initTabs
 * switches to the tabs. Each launch intent and each new intent is reduced by targetOf to at most
 * one TargetPushNotificationInfo. handleIntent then publishes it at once if the boot sequence has
 * completed, and otherwise stores it in pendingPushNotification.
 */
package jp.miveza.hamiand1.tver.ui.activities

import android.content.Intent
import android.os.Bundle
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.tver.core.common.domain.notification.NotificationRepository
import jp.miveza.hamiand1.tver.core.common.domain.notification.data.Payload
import jp.miveza.hamiand1.tver.core.common.domain.notification.data.TargetPushNotificationInfo
import jp.miveza.hamiand1.tver.core.common.ui.notifications.RemoteNotificationType
import jp.miveza.hamiand1.tver.core.common.ui.shared.TabContainerRepository
import jp.miveza.hamiand1.tver.database.base.DataRepository
import jp.miveza.hamiand1.tver.extension.LINK_TARGET_URL_KEY
import jp.miveza.hamiand1.tver.extension.PAYLOAD_KEY
import jp.miveza.hamiand1.tver.localNotification.LocalNotificationReceiver
import jp.miveza.hamiand1.tver.notification.TVerFirebaseMessagingService
import jp.miveza.hamiand1.tver.ui.TVerSyncLogFragmentLifecycleCallback
import jp.miveza.hamiand1.tver.ui.fragments.splash.SplashFragment
import jp.miveza.hamiand1.tver.ui.fragments.top.TabMainActivityFragment
import timber.log.Timber

/**
 * The launcher. It shows [SplashFragment] and the boot flow, then [TabMainActivityFragment] once
 * [initTabs] is called. Links, pushes and local notifications that start it are handed to the
 * tabs as the target push notification, or held until the boot flow has finished.
 */
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    @Inject
    lateinit var tabContainerRepository: TabContainerRepository

    @Inject
    lateinit var syncLogFragmentLifecycleCallback: TVerSyncLogFragmentLifecycleCallback

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // The true flag makes the callback also see nested child fragments; onDestroy unregisters
        // it to match.
        supportFragmentManager.registerFragmentLifecycleCallbacks(syncLogFragmentLifecycleCallback, true)
        // After recreation the fragment manager restores what was shown, so the splash is added
        // only on a fresh start; replacing again would discard a restored tab screen.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.main_contents, SplashFragment.createInstance())
                .commit()
        }
        handleIntent(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes later getIntent calls return this intent rather than the one that first
        // launched the activity.
        setIntent(intent)
        handleIntent(intent)
    }

    override fun onDestroy() {
        supportFragmentManager.unregisterFragmentLifecycleCallbacks(syncLogFragmentLifecycleCallback)
        super.onDestroy()
    }

    /**
     * Replaces the boot flow with the main tabs.
     */
    fun initTabs() {
        Timber.d("initTabs")
        DataRepository.setMainTabLayoutVisible(true)
        // commitAllowingStateLoss lets this run even after onSaveInstanceState, for example when
        // the boot flow ends in the background; the change may then be lost if state is restored.
        supportFragmentManager.beginTransaction()
            .replace(R.id.main_contents, TabMainActivityFragment.createInstance(), TabMainActivityFragment.TAG)
            .commitAllowingStateLoss()
    }

    /**
     * Back to the first tab; builds the tabs if they are not there yet.
     */
    fun toHome() {
        // The safe cast gives null both when no fragment has the tag and when it is of another
        // type; either way the tabs are built from scratch.
        val tabFragment = supportFragmentManager.findFragmentByTag(TabMainActivityFragment.TAG) as? TabMainActivityFragment
        if (tabFragment == null) {
            initTabs()
        } else {
            tabFragment.toHomeTab()
        }
    }

    /**
     * Whether a modal screen is shown over the tabs.
     */
    fun isShowModal(): Boolean {
        val tabFragment = supportFragmentManager.findFragmentByTag(TabMainActivityFragment.TAG) as? TabMainActivityFragment
        // True if the activity's own modal container holds a fragment, or if the tab fragment
        // reports its own modal; with no tab fragment the second part is false.
        return supportFragmentManager.findFragmentById(R.id.modal_contents) != null ||
            (tabFragment?.isShowModal() ?: false)
    }

    private fun handleIntent(intent: Intent?) {
        val target = intent?.let { targetOf(it) } ?: return
        Timber.d("handleIntent target=$target")
        // A target that arrives before the boot sequence completes is stored, not published, and a
        // later intent overwrites one still pending.
        if (DataRepository.isBootSeqCompleted) {
            NotificationRepository.targetPushNotification.value = target
        } else {
            NotificationRepository.pendingPushNotification = target
        }
    }

    @Suppress("DEPRECATION")
    private fun targetOf(intent: Intent): TargetPushNotificationInfo? {
        // The order sets the priority: a link URL wins even if push or episode extras are also
        // present, and its payload is attached only if it deserializes as Payload.
        intent.getStringExtra(LINK_TARGET_URL_KEY)?.let { url ->
            return TargetPushNotificationInfo(
                url = url,
                payload = intent.getSerializableExtra(PAYLOAD_KEY) as? Payload
            )
        }
        (intent.getSerializableExtra(TVerFirebaseMessagingService.PUSH_NOTIFICATION_TARGET) as? TargetPushNotificationInfo)?.let {
            return it
        }
        // Example: episode ID "ep1" with the special-live flag set gives the SPOT_LIVE path value
        // followed directly by "ep1"; a missing or empty ID falls through to null.
        val episodeId = intent.getStringExtra(LocalNotificationReceiver.EPISODE_ID_KEY)
        if (!episodeId.isNullOrEmpty()) {
            val path = if (intent.getBooleanExtra(LocalNotificationReceiver.SPECIAL_LIVE_CONTENT_KEY, false)) {
                RemoteNotificationType.SPOT_LIVE.value
            } else {
                RemoteNotificationType.LIVE.value
            }
            return TargetPushNotificationInfo(url = path + episodeId)
        }
        return null
    }
}
