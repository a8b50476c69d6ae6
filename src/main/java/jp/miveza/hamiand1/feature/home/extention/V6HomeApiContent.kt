/*
 * Platform name constants and content helpers for the home feature: a test for whether the
 * "android" platform is in an allow list, a decision on whether a special-live item is blocked on
 * this platform, and string resources for ribbon labels.
 */
package jp.miveza.hamiand1.feature.home.extention

import jp.miveza.hamiand1.feature.home.R
import jp.miveza.hamiand1.tver.core.network.data.tverapi.contents.ContentResponse

const val ANDROID = "android"

const val IOS = "ios"

const val FIRE_TV = "firetv"

const val ANDROID_TV = "androidtv"

const val TV_WEB = "tvweb"

const val WEB = "web"

const val REGZA = "regza"

const val VIERA = "viera"

/**
 * True only when some entry equals "android" exactly; an empty list gives false.
 */
fun List<String>.containsFavoriteAssociatedAllowPlatforms(): Boolean {
    return firstOrNull { it == ANDROID } != null
}

/**
 * True means blocked. Example: endAt 100, currentTime 150, DVR on with dvr.endAt 200, so the DVR
 * allow list decides. At currentTime 250 the main allowPlatforms list decides instead. A null
 * endAt counts as 0, and a null allow list counts as allowed.
 */
fun ContentResponse?.checkNotAllowPlatformsSPLive(
    currentTime: Long,
): Boolean {
    // specialliveの場合のみチェックする
    if (this == null || this.isSpecialLive().not()) return false
    val cmContent = this
    // 終了日時を過ぎているかチェック
    if (currentTime > (cmContent.endAt ?: 0L)) {
        // DVRを見れる範囲か
        if (cmContent.dvr?.isDVR == true && currentTime < (cmContent.dvr?.endAt ?: 0L)) {
            // DVRの許諾プラットフォームをチェック
            return (cmContent.dvr?.allowPlatforms?.containsFavoriteAssociatedAllowPlatforms() ?: true).not()
        }
    }
    // 現在のDEVICE PLATFORMで許諾を受けていないならtrue
    return (
        cmContent.allowPlatforms?.containsFavoriteAssociatedAllowPlatforms() ?: true
    ).not()
}

/**
 * The when covers every RibbonType, so adding a value without a label fails to compile.
 */
val ContentResponse.RibbonType.stringResId: Int
    get() = when (this) {
        ContentResponse.RibbonType.TRAILER -> R.string.v6_home_ribbon_label_trailer
        ContentResponse.RibbonType.DIGEST -> R.string.v6_home_ribbon_label_digest
        ContentResponse.RibbonType.ORIGINAL -> R.string.v6_home_ribbon_label_original
    }
