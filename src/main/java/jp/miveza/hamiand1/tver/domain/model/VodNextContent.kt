/*
 * Bundles an optional content-and-type value with an optional episode thumbnail URL; either may be
 * null.
 */
package jp.miveza.hamiand1.tver.domain.model

data class VodNextContent(
    val content: ApiContentAndType?,
    val episodeThumbnailUrl: String?
)
