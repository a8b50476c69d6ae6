/*
 * Builds thumbnail URLs for API content by choosing the SDK URL builder that matches the content
 * type. The entity form unwraps the type, id and version and delegates to the type form. A missing
 * type, or a type with no builder, yields null; the size defaults to SMALL.
 */
package jp.miveza.hamiand1.tver.extension

import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiContentAndTypeEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiContentEntity
import jp.renmeto.appsdk.TVerApp

fun getThumbnailURL(
    content: ApiContentAndTypeEntity,
    size: TVerApp.ThumbnailSize = TVerApp.ThumbnailSize.SMALL
): String? = content.contentType?.let {
    getThumbnailURL(
        it,
        content.content.id,
        content.content.version,
        size
    )
}

fun getThumbnailURL(
    type: ApiContentEntity.Type,
    id: String,
    version: Int,
    size: TVerApp.ThumbnailSize = TVerApp.ThumbnailSize.SMALL
): String? = when (type) {
    ApiContentEntity.Type.SERIES -> TVerApp.getSeriesThumbnailURL(id, version, size)
    ApiContentEntity.Type.EPISODE -> TVerApp.getEpisodeThumbnailURL(id, version, size)
    ApiContentEntity.Type.LIVE -> TVerApp.getLiveEpisodeThumbnailURL(id, version, size)
    ApiContentEntity.Type.SPECIAL -> TVerApp.getSpecialThumbnailURL(id, version, size)
    ApiContentEntity.Type.SPECIAL_MAIN -> TVerApp.getSpecialMainThumbnailURL(id, version, size)
    ApiContentEntity.Type.TALENT -> TVerApp.getTalentThumbnailURL(id, version, size)
    else -> null
}
