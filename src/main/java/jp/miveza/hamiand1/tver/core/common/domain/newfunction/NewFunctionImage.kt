package jp.miveza.hamiand1.tver.core.common.domain.newfunction

import java.io.Serializable

/**
 * 新機能の画像情報型
 */
data class NewFunctionImage(
    /**
     * id
     *
     * id順に画像を表示する
     */
    val id: Int,

    /**
     * 画像URL文字列
     */
    val urlString: String
) : Serializable
