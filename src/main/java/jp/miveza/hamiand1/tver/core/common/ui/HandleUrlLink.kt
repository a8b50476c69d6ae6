/*
 * Declares one callback through which implementers act on a link given as a URL.
 */
package jp.miveza.hamiand1.tver.core.common.ui

// URL形式のリンクを処理する
interface HandleUrlLink {
    fun moveLink(targetUrl: String)
}
