/*
 * Wraps API content with its type string, parsed on each read.
 */
package jp.miveza.hamiand1.tver.domain.model

data class ApiContentAndType(
    val type: String,
    val content: ApiContent
) {

    val contentType: ApiContent.Type?
        get() = ApiContent.Type.getType(type)
}
