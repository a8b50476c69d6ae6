/*
 * Adds a clickThroughUrl property to STRAd, read from the ad string only when the title contains
 * "clickable".
 */
@file:JvmName("STRAdExtensionKt")

package jp.callevex.tverplayer.modules.common

import java.util.regex.Pattern

import jp.melrovio.streaksplayer.model.STRAd

/**
 * Lazily captures text after "clickThroughUrl=", preceded by '[' or a space, up to the next comma.
 */
private val patternAdClickThrough = Pattern.compile("[\\[ ]clickThroughUrl=(.*?),")
val STRAd.clickThroughUrl: String? get() {
    if (title.contains("clickable")) {
        val matcher = patternAdClickThrough.matcher(adString)
        if (matcher.find()) {
            // A blank capture becomes null.
            return matcher.group(1)?.takeIf { it.isNotBlank() }
        }
    }
    return null
}
