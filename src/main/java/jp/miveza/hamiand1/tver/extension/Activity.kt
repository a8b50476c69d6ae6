/*
 * Activity helpers that send the user back to MainActivity. rebootApp first clears the pending
 * push notification target and resets the tab-visibility and boot-completed state held in shared
 * repositories, then relaunches MainActivity in a fresh task with no transition animation.
 * startMainActivity keeps the existing task and carries a target URL and an optional payload under
 * the two keys defined here.
 */
package jp.miveza.hamiand1.tver.extension

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.tver.core.common.domain.notification.NotificationRepository
import jp.miveza.hamiand1.tver.core.common.domain.notification.data.Payload
import jp.miveza.hamiand1.tver.database.base.DataRepository
import jp.miveza.hamiand1.tver.ui.activities.MainActivity

import timber.log.Timber

fun Activity.rebootApp(extras: Bundle? = null) {
    // 通知で選択したURLをクリアしてから起動しなおし
    NotificationRepository.targetPushNotification.value = null
    // 再起動条件をリセット
    DataRepository.setMainTabLayoutVisible(false)
    // Both resets happen before startActivity, so the relaunched MainActivity sees a boot sequence
    // that has not yet completed.
    DataRepository.isBootSeqCompleted = false

    Timber.d("rebootApp: extras=$extras")

    val intent = Intent(applicationContext, MainActivity::class.java).apply {
        if (extras != null) {
            putExtras(extras)
        }
        // CLEAR_TASK combined with NEW_TASK finishes every activity in the task, so MainActivity
        // becomes its only root.
        flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
    }
    startActivity(intent)
    // Both animation resources are the same no-animation transition, so the restart shows no
    // visible transition.
    @Suppress("DEPRECATION")
    overridePendingTransition(R.anim.transition_no_animation, R.anim.transition_no_animation)
}

const val LINK_TARGET_URL_KEY = "link_target_url_key"
const val PAYLOAD_KEY = "payload_key"

fun Activity.startMainActivity(targetUrl: String, payload: Payload? = null) {
    val intent = Intent(applicationContext, MainActivity::class.java).apply {
        // CLEAR_TOP finishes any activities above an existing MainActivity instead of stacking a
        // second copy on top of them.
        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
        putExtra(LINK_TARGET_URL_KEY, targetUrl)
        payload?.let {
            putExtra(PAYLOAD_KEY, it)
        }
    }
    startActivity(intent)
}
