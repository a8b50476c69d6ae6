/*
 * Tells whether a live timeline content item has WITH_SUBTITLE captions, using the same episodeCc
 * mapping as ApiContentEntity.
 */
package jp.miveza.hamiand1.tver.util.extensions

import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiContentEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiLiveTimelineResponseEntity

fun ApiLiveTimelineResponseEntity.ContentEntity.isVisibleSubtitle(): Boolean {
    return ApiContentEntity.EpisodeCcType.getType(this.episodeCc) == ApiContentEntity.EpisodeCcType.WITH_SUBTITLE
}
