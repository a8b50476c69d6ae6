/*
 * Has no screen of its own. Within a single onCreate it forwards the incoming intent's URI with
 * the referrer, or null if there is none, and then closes.
 */
package jp.miveza.hamiand1.tver.applinks

import android.app.Activity
import android.os.Bundle
import jp.miveza.hamiand1.tver.core.common.domain.notification.data.EntryPoint
import jp.miveza.hamiand1.tver.extension.startMainActivity
import timber.log.Timber

/**
 * Receives the app links (https://renmeto.jp/...) and hands the link to MainActivity.
 */
class AppLinksActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val link = intent?.data?.toString()
        Timber.d("AppLinksActivity link=$link")
        // An intent without a URI starts nothing, but the activity still finishes.
        if (link != null) {
            startMainActivity(link, EntryPoint.APP_LINK.createPayload(link, referrer?.toString()))
        }
        finish()
    }
}
