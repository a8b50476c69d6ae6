package jp.callevex.tverplayer.util

/**
 * 連打防止: 直前のタップから一定時間内のタップは無視する。アプリ共通の [jp.miveza.hamiand1.tver.util.Exclusive] と同じもの。
 */
typealias Exclusive = jp.miveza.hamiand1.tver.util.Exclusive
