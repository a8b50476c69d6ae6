/*
 * Outcome of comparing thumbnail sets: unusable, replace, or extend from an index.
 */
package jp.callevex.tverplayer.modules.common

sealed class DiffResult {
    /** 使用不可 */
    object Disable : DiffResult()
    /** 新しい値で差し替え */
    object NeedReplace : DiffResult()
    /** 差分を発見 */
    data class Added(val index: Int) : DiffResult()
}
