/*
 * Renders an HTML string into this TextView in compact mode, and installs a movement method that
 * hands each tapped link's URL to the caller's callback.
 */
package jp.miveza.hamiand1.tver.extension

import android.widget.TextView
import androidx.core.text.HtmlCompat

fun TextView.setLinkClickListenable(html: String, onLinkClick: (url: String) -> Boolean) {
    text = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_COMPACT)
    movementMethod = ClickListenableLinkMovementMethod(onLinkClick)
}
