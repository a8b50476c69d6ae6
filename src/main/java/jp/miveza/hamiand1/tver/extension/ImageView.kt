/*
 * Sets a talent's avatar on an ImageView from the several entity types that carry talent content.
 * Every public overload unwraps to an ApiContentEntity and then to its id, version and thumbnail
 * flag. The private worker shows the bundled default avatar when no thumbnail exists. Otherwise it
 * loads the SDK's small talent thumbnail URL through Glide, with caching off and that same avatar
 * as both placeholder and error image.
 */
package jp.miveza.hamiand1.tver.extension

import android.widget.ImageView

import com.bumptech.glide.load.engine.DiskCacheStrategy

import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.tver.core.common.extension.GlideApp
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiContentEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiHomeComponentEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiMyPageFavoriteTalentResponseEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiTalentResponseEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.BaseTalentEntity
import jp.miveza.hamiand1.tver.domainModel.entities.cdn.CdnTutorialRecommendDataEntity
import jp.renmeto.appsdk.TVerApp

/**
 * These wrapper overloads differ only in where the content sits; each one funnels into the
 * ApiContentEntity form.
 */
fun ImageView.setTalentThumbnail(talent: CdnTutorialRecommendDataEntity.TalentEntity) {
    setTalentThumbnail(talent.content)
}

fun ImageView.setTalentThumbnail(talent: BaseTalentEntity) {
    setTalentThumbnail(talent.content)
}

fun ImageView.setTalentThumbnail(talent: ApiMyPageFavoriteTalentResponseEntity.ApiFavoriteTalentContentsEntity) {
    setTalentThumbnail(talent.content)
}

fun ImageView.setTalentThumbnail(talent: ApiTalentResponseEntity) {
    setTalentThumbnail(talent.content)
}

/**
 * A home component's talent: with no content the default avatar is shown.
 */
fun ImageView.setTalentThumbnail(talent: ApiHomeComponentEntity.ContentsEntity) {
    when (val content = talent.content) {
        null -> setImageResource(R.drawable.core_design_avatar)
        else -> setTalentThumbnail(content)
    }
}

fun ImageView.setTalentThumbnail(content: ApiContentEntity) {
    // A null existsThumbnail counts as false, so an unknown status shows the default avatar
    // without any network request.
    setTalentThumbnail(content.id, content.version, content.existsThumbnail ?: false)
}


private fun ImageView.setTalentThumbnail(id: String, version: Int, existsThumbnail: Boolean) {
    if (!existsThumbnail) {
        //サムネイルが未設定の場合：デフォルトのアバター画像を表示
        this.setImageResource(R.drawable.core_design_avatar)
    } else {
        // サムネイルがある場合：画像を表示
        val thumbnailUrl = TVerApp.getTalentThumbnailURL(
            id,
            version,
            TVerApp.ThumbnailSize.SMALL
        )
        // This goes through GlideApp, not Glide.with, and with caching off every call fetches the
        // URL again, showing the avatar until the load completes or fails.
        GlideApp.with(context)
            .load(thumbnailUrl)
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .placeholder(R.drawable.core_design_avatar)
            .error(R.drawable.core_design_avatar)
            .into(this)
    }
}
