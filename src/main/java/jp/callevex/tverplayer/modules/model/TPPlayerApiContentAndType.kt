/*
 * Pairs a raw type string with content; playerType resolves that string again on every read and
 * may be null.
 */
package jp.callevex.tverplayer.modules.model

import java.io.Serializable

data class TPPlayerApiContentAndType(val type: String, val content: TPPlayerApiContent): Serializable {
    val playerType: TPPlayerApiContent.TPPlayerType? get() { return TPPlayerApiContent.TPPlayerType.getType(type) }
}
