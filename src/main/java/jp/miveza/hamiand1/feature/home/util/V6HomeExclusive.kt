package jp.miveza.hamiand1.feature.home.util

/**
 * ホーム画面の連続タップ防止。アプリ共通の [jp.miveza.hamiand1.tver.util.Exclusive] と同じもの。
 */
typealias V6HomeExclusive = jp.miveza.hamiand1.tver.util.Exclusive
