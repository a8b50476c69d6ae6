/*
 * Routes an incoming link to MainActivity and then closes this activity. A missing URI finishes it
 * without starting anything. A dynamic link is resolved asynchronously, and on failure the raw URI
 * is forwarded. An Adjust link is tagged with the ADJUST entry point, and every other URI with
 * DEEPLINK.
 */
package jp.miveza.hamiand1.tver.dynamicLink

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.ktx.Firebase
import jp.miveza.hamiand1.tver.core.common.domain.notification.data.EntryPoint
import jp.miveza.hamiand1.tver.extension.startMainActivity
import jp.miveza.hamiand1.tver.util.WebContentsUtil
import timber.log.Timber

/**
 * Receives Adjust links, Firebase Dynamic Links and the app's own scheme, and hands the link to
 * MainActivity. A dynamic link is resolved to the link it carries first.
 */
class AdjustDynamicLinkAndSchemeActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val uri = intent?.data
        Timber.d("AdjustDynamicLinkAndSchemeActivity uri=$uri")
        if (uri == null) {
            finish()
            return
        }
        when {
            // The dynamic-link test runs first, so a URI that would match both tests is treated as
            // a dynamic link.
            WebContentsUtil.isDynamicLink(uri) -> {
                // The listeners are registered with this activity, so they are removed when it
                // stops. If resolution returns no link, the original URI is used.
                Firebase.dynamicLinks.getDynamicLink(intent)
                    .addOnSuccessListener(this) { data ->
                        open(data?.link ?: uri, EntryPoint.DEEPLINK)
                    }
                    .addOnFailureListener(this) {
                        Timber.e(it)
                        // On failure the unresolved URI is still opened, so the user still reaches
                        // the app.
                        open(uri, EntryPoint.DEEPLINK)
                    }
            }
            WebContentsUtil.isAdjustLink(uri) -> open(uri, EntryPoint.ADJUST)
            else -> open(uri, EntryPoint.DEEPLINK)
        }
    }

    private fun open(uri: Uri, entryPoint: EntryPoint) {
        val link = uri.toString()
        // referrer may be null. finish follows the start, so this activity does not stay in the
        // back stack.
        startMainActivity(link, entryPoint.createPayload(link, referrer?.toString()))
        finish()
    }
}
