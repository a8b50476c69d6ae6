/*
 * Treats a VR UUID as missing only when the string is null.
 */
package jp.callevex.tverplayer.ui.player

private inline val String?.vrUuidIsMissing: Boolean
    get() = this == null
