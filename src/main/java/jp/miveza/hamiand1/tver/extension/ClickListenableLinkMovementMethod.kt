/*
 * Link movement method that lets a callback intercept taps on URL links. On every touch event it
 * maps the touch point to a character offset and looks up the link span at that offset. On finger
 * release the URL goes to the callback; a true return consumes the event, and any other case falls
 * back to the default link handling.
 */
package jp.miveza.hamiand1.tver.extension

import android.text.Layout
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.MotionEvent
import android.widget.TextView

/**
 * URLSpanでリンクになったテキストをクリックしたのと同じ挙動ができるMovementMethod
 * クリック挙動をhookできる
 */
class ClickListenableLinkMovementMethod(private val onClick: (String) -> Boolean) : LinkMovementMethod() {

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        val url = getUrl(widget, buffer, event)
        return when {
            // The callback runs only on ACTION_UP; when it returns false, the default handler
            // still opens the link.
            event.action == MotionEvent.ACTION_UP && url != null && onClick(url) -> true
            else -> super.onTouchEvent(widget, buffer, event)
        }
    }

    companion object {
        private fun getUrl(widget: TextView, buffer: Spannable, event: MotionEvent): String? {
            // Converts view coordinates into layout coordinates; for example, a touch at x=120
            // with 16 px left padding and scrollX 0 gives x=104.
            val x = event.x.toInt() - widget.totalPaddingLeft + widget.scrollX
            val y = event.y.toInt() - widget.totalPaddingTop + widget.scrollY
            val layout: Layout = widget.layout
            val line = layout.getLineForVertical(y)
            val offset = layout.getOffsetForHorizontal(line, x.toFloat())
            val link = buffer.getSpans(offset, offset, ClickableSpan::class.java)
            // Only the first span counts, and only when it is a URLSpan; any other ClickableSpan
            // yields null and goes to the default handling.
            return (link.getOrNull(0) as? URLSpan)?.url
        }
    }
}
