/*
 * Binds images into ImageViews for the home feature: talent avatars and numbered ranking badges.
 * Both public talent overloads funnel into one private helper, which either shows the bundled
 * avatar drawable or builds a small-size thumbnail URL through the app SDK and loads it with
 * Glide. The HomeComponent overload adds the null-content case, and the ContentResponse overload
 * turns a nullable existence flag into a strict boolean. Ranking badges come from a fixed table of
 * 50 mipmaps.
 */
package jp.miveza.hamiand1.feature.home.extention

import android.widget.ImageView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import jp.miveza.hamiand1.feature.home.R
import jp.miveza.hamiand1.tver.core.common.extension.GlideApp
import jp.miveza.hamiand1.tver.core.network.data.tverapi.contents.ContentResponse
import jp.miveza.hamiand1.tver.core.network.data.tverapi.home.HomeComponent
import jp.renmeto.appsdk.TVerApp

fun ImageView.setTalentThumbnail(talent: HomeComponent.Contents) {
    // A component with no content falls back to the avatar directly; otherwise its content goes
    // through the ContentResponse overload.
    when (val content = talent.content) {
        null -> {
            setImageResource(R.drawable.core_design_avatar)
        }

        else -> {
            setTalentThumbnail(content)
        }
    }
}

/**
 * Only ranks 1 through 50 have a badge. Any other rank, such as 0, a negative value or 51, returns
 * early without calling setImageResource, so the view keeps whatever drawable it already showed.
 */
fun ImageView.setRankingIcon(rank: Int) {
    val resId = when (rank) {
        1 -> R.mipmap.img_v6_home_ranking_1_small
        2 -> R.mipmap.img_v6_home_ranking_2_small
        3 -> R.mipmap.img_v6_home_ranking_3_small
        4 -> R.mipmap.img_v6_home_ranking_4_small
        5 -> R.mipmap.img_v6_home_ranking_5_small
        6 -> R.mipmap.img_v6_home_ranking_6_small
        7 -> R.mipmap.img_v6_home_ranking_7_small
        8 -> R.mipmap.img_v6_home_ranking_8_small
        9 -> R.mipmap.img_v6_home_ranking_9_small
        10 -> R.mipmap.img_v6_home_ranking_10_small
        11 -> R.mipmap.img_v6_home_ranking_11_small
        12 -> R.mipmap.img_v6_home_ranking_12_small
        13 -> R.mipmap.img_v6_home_ranking_13_small
        14 -> R.mipmap.img_v6_home_ranking_14_small
        15 -> R.mipmap.img_v6_home_ranking_15_small
        16 -> R.mipmap.img_v6_home_ranking_16_small
        17 -> R.mipmap.img_v6_home_ranking_17_small
        18 -> R.mipmap.img_v6_home_ranking_18_small
        19 -> R.mipmap.img_v6_home_ranking_19_small
        20 -> R.mipmap.img_v6_home_ranking_20_small
        21 -> R.mipmap.img_v6_home_ranking_21_small
        22 -> R.mipmap.img_v6_home_ranking_22_small
        23 -> R.mipmap.img_v6_home_ranking_23_small
        24 -> R.mipmap.img_v6_home_ranking_24_small
        25 -> R.mipmap.img_v6_home_ranking_25_small
        26 -> R.mipmap.img_v6_home_ranking_26_small
        27 -> R.mipmap.img_v6_home_ranking_27_small
        28 -> R.mipmap.img_v6_home_ranking_28_small
        29 -> R.mipmap.img_v6_home_ranking_29_small
        30 -> R.mipmap.img_v6_home_ranking_30_small
        31 -> R.mipmap.img_v6_home_ranking_31_small
        32 -> R.mipmap.img_v6_home_ranking_32_small
        33 -> R.mipmap.img_v6_home_ranking_33_small
        34 -> R.mipmap.img_v6_home_ranking_34_small
        35 -> R.mipmap.img_v6_home_ranking_35_small
        36 -> R.mipmap.img_v6_home_ranking_36_small
        37 -> R.mipmap.img_v6_home_ranking_37_small
        38 -> R.mipmap.img_v6_home_ranking_38_small
        39 -> R.mipmap.img_v6_home_ranking_39_small
        40 -> R.mipmap.img_v6_home_ranking_40_small
        41 -> R.mipmap.img_v6_home_ranking_41_small
        42 -> R.mipmap.img_v6_home_ranking_42_small
        43 -> R.mipmap.img_v6_home_ranking_43_small
        44 -> R.mipmap.img_v6_home_ranking_44_small
        45 -> R.mipmap.img_v6_home_ranking_45_small
        46 -> R.mipmap.img_v6_home_ranking_46_small
        47 -> R.mipmap.img_v6_home_ranking_47_small
        48 -> R.mipmap.img_v6_home_ranking_48_small
        49 -> R.mipmap.img_v6_home_ranking_49_small
        50 -> R.mipmap.img_v6_home_ranking_50_small
        else -> {
            return
        }
    }
    setImageResource(resId)
}

/**
 * A null existsThumbnail counts as false, so only an explicit true leads to a network load; id and
 * version feed the thumbnail URL.
 */
fun ImageView.setTalentThumbnail(content: ContentResponse) {
    setTalentThumbnail(
        id = content.id,
        version = content.version,
        exists = content.existsThumbnail == true,
    )
}

private fun ImageView.setTalentThumbnail(
    id: String,
    version: Int,
    exists: Boolean,
) {
    // Returning here skips building a URL and starting a Glide request when there is no image to
    // fetch.
    if (exists.not()) {
        setImageResource(R.drawable.core_design_avatar)
        return
    }

    val url = TVerApp.getTalentThumbnailURL(
        id,
        version,
        TVerApp.ThumbnailSize.SMALL,
    )
    // The request skips both the memory cache and the disk cache, so Glide keeps no copy and each
    // call loads the image again. The placeholder and the error drawable are the same avatar, so
    // loading and failure both show the avatar.
    GlideApp.with(context)
        .load(url)
        .skipMemoryCache(true)
        .diskCacheStrategy(DiskCacheStrategy.NONE)
        .placeholder(R.drawable.core_design_avatar)
        .error(R.drawable.core_design_avatar)
        .into(this)
}
