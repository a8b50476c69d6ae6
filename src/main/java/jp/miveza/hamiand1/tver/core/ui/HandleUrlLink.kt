package jp.miveza.hamiand1.tver.core.ui

/**
 * Implemented by screens that can handle a URL passed to moveLink.
 */
interface HandleUrlLink {

    /**
     * パラメーターのリンクを処理する
     * @param targetUrl 対象のURL
     */
    fun moveLink(targetUrl: String)

}
