/*
 * Pairs a CDN episode model with an API episode model; both are nullable, so either or both may be
 * absent.
 */
package jp.miveza.hamiand1.tver.domain.model

data class VodContentModel(
    val cdnEpisodeContent: CdnEpisodeContentDataModel?,
    val apiEpisodeContent: ApiEpisodeResponseDataModel?,
)
