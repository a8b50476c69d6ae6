/*
 * Returns true only for a null UUID, not for blank strings.
 */
package jp.callevex.tverplayer.scenes.ui

// VrUUID NULLチェック
internal fun isVrUuidNull(vrUuid: String?): Boolean {
    return vrUuid == null
}
