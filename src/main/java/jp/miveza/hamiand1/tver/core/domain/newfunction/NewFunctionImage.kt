/*
 * Pairs an image's ordering id with its URL string, and is Serializable alongside NewFunction.
 */
package jp.miveza.hamiand1.tver.core.domain.newfunction

import java.io.Serializable

data class NewFunctionImage(
    val id: Int,
    val urlString: String
) : Serializable
