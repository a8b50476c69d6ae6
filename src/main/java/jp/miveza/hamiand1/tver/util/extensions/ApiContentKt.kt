/*
 * Holds platform name constants and checks on ApiContentEntity that decide whether a special live
 * item, or its DVR window, lists platforms that leave out "android". It also maps episodeCc to a
 * subtitle type and icon. Each restriction check returns false unless isSpecialLive is set and the
 * platform list it reads is non-null.
 */
package jp.miveza.hamiand1.tver.util.extensions

import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiContentEntity

const val ANDROID_TV = "androidtv"
const val ANDROID = "android"
const val REGZA = "regza"
const val FIRE_TV = "firetv"
const val TV_WEB = "tvweb"
const val WEB = "web"
const val IOS = "ios"
const val VIERA = "viera"

/**
 * True only when some entry equals "android" exactly, so "androidtv" does not match and an empty
 * list gives false.
 */
fun List<String>.containsFavoriteAssociatedAllowPlatforms(): Boolean {
    return if (this.firstOrNull { ANDROID == it } != null) {
        true
    } else false
}

/**
 * Reads only the top-level allowPlatforms: ["ios"] gives true and ["android","ios"] gives false.
 */
fun ApiContentEntity.checkAllowPlatformSPLive(): Boolean {
    return if (this.isSpecialLive) {
        when (val platform = this.allowPlatforms) {
            null -> false
            else -> !platform.containsFavoriteAssociatedAllowPlatforms()
        }
    } else {
        false
    }
}

/**
 * Reads the list under dvr instead, and only when dvr.isDVR is true; a null dvr or a false isDVR
 * gives false.
 */
fun ApiContentEntity.checkDVRAllowPlatformSPLive(): Boolean {
    return if (this.isSpecialLive) {
        when (val dvr = this.dvr) {
            null -> false
            else -> when (dvr.isDVR) {
                true -> {
                    when (val platform = dvr.allowPlatforms) {
                        null -> false
                        else -> !platform.containsFavoriteAssociatedAllowPlatforms()
                    }
                }
                else -> false
            }
        }
    } else {
        false
    }
}

/**
 * A null receiver gives false. Time decides which list is checked: after endAt but before
 * dvr.endAt, with isDVR true, the DVR list is used; otherwise the main list is used.
 */
fun ApiContentEntity?.checkNotAllowPlatformsSPLive(currentTime: Long): Boolean {
    return this?.let { apiContentEntity ->
        if (apiContentEntity.isSpecialLive) {
            // A null endAt counts as 0. With endAt 100 and dvr.endAt 200, a currentTime of 150
            // selects the DVR list and 250 selects the main list.
            if (currentTime > apiContentEntity.endAt ?: 0L
                && apiContentEntity.dvr?.isDVR == true
                && currentTime < apiContentEntity.dvr.endAt ?: 0L ) {
                apiContentEntity.dvr.allowPlatforms?.containsFavoriteAssociatedAllowPlatforms()?.not() ?: false
            } else {
                apiContentEntity.allowPlatforms?.containsFavoriteAssociatedAllowPlatforms()?.not() ?: false
            }
        } else {
            false
        }
    } ?: false
}

/**
 * When getType returns null for this episodeCc, the result falls back to NO_SUBTITLE.
 */
fun ApiContentEntity.getEpisodeCcType(): ApiContentEntity.EpisodeCcType {
    return ApiContentEntity.EpisodeCcType.getType(this.episodeCc) ?: ApiContentEntity.EpisodeCcType.NO_SUBTITLE
}

fun ApiContentEntity.isVisibleSubtitle(): Boolean {
    return ApiContentEntity.EpisodeCcType.getType(this.episodeCc) == ApiContentEntity.EpisodeCcType.WITH_SUBTITLE
}

/**
 * Returns 0 instead of a resource id for every type other than WITH_SUBTITLE, including when
 * getType returns null.
 */
fun ApiContentEntity.getSubtitleResId(): Int {
    return if (ApiContentEntity.EpisodeCcType.getType(this.episodeCc) == ApiContentEntity.EpisodeCcType.WITH_SUBTITLE) {
        R.mipmap.ic_subtitle_gr_dark
    } else {
        0
    }
}
