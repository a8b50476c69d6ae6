/*
 * Loads a URL into the view through Glide with memory and disk caching off, showing errorImage on
 * failure; a null URL is passed on as an empty string.
 */
package jp.miveza.hamiand1.tver.util.extensions

import android.widget.ImageView

import com.bumptech.glide.load.engine.DiskCacheStrategy

import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.tver.core.common.extension.GlideApp

fun ImageView.loadImage(imageUrl: String?, errorImage: Int = R.mipmap.img_episode_noimage) {
    GlideApp.with(this.context)
        .load(imageUrl ?: "")
        .skipMemoryCache(true)
        .diskCacheStrategy(DiskCacheStrategy.NONE)
        .error(errorImage)
        .into(this)
}
