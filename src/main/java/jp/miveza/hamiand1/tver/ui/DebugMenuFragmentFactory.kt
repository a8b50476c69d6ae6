package jp.miveza.hamiand1.tver.ui

import androidx.fragment.app.Fragment

/**
 * 通常ビルドではデバッグ メニュー Fragment をインスタンス化しない DebugMenuFragmentFactory。
 */
object DebugMenuFragmentFactory {
    /**
     * Always null here, so callers must cope with having no debug menu fragment.
     */
    fun create(): Fragment? = null
}
