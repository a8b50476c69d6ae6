/*
 * Loads a URL into an ImageView through Glide, and every variant turns off both the disk cache and
 * the memory cache, so each load fetches the image again. The variants differ in shape: plain,
 * fit-center with uniform rounded corners, fit-center with only the bottom-left corner rounded,
 * and plain with a result listener. Placeholder and error drawables are applied only when
 * non-null, and where the error drawable has a default it falls back to the placeholder.
 */
@file:JvmName("V6HomeGlideKt")

package jp.miveza.hamiand1.feature.home.extention

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import jp.miveza.hamiand1.feature.home.R

/**
 * Delegates to the Context variant using the view's own context, so Glide is bound to that context
 * rather than to the view.
 */
fun ImageView.loadGlideImage(
    url: String,
    @DrawableRes placeholderRes: Int? = R.mipmap.img_v6_home_episode_noimage_medium,
    @DrawableRes errorRes: Int? = placeholderRes
) = this.context.loadGlideImage(this, url, placeholderRes, errorRes)

fun Context.loadGlideImage(
    imageView: ImageView,
    url: String,
    @DrawableRes placeholderRes: Int? = R.mipmap.img_v6_home_episode_noimage_medium,
    @DrawableRes errorRes: Int? = placeholderRes
) {
    Glide.with(this)
        .load(url)
        .diskCacheStrategy(DiskCacheStrategy.NONE)
        .skipMemoryCache(true)
        .apply {
            // Passing null skips the call entirely, so Glide shows no placeholder or error
            // drawable rather than a default one.
            placeholderRes?.let { placeholder(it) }
            errorRes?.let { error(it) }
        }
    .into(imageView)
}

/**
 * The radius is handed straight to RoundedCorners, so it is in pixels. It has no default and comes
 * last, so callers usually pass it by name.
 */
fun ImageView.loadGlideImage(
    url: String,
    @DrawableRes placeholderRes: Int? = R.mipmap.img_v6_home_episode_noimage_medium,
    @DrawableRes errorRes: Int? = placeholderRes,
    radius: Int) {
    Glide.with(this)
        .load(url)
        .transform(FitCenter(), RoundedCorners(radius))
        .diskCacheStrategy(DiskCacheStrategy.NONE)
        .skipMemoryCache(true)
        .apply {
            placeholderRes?.let { placeholder(it) }
            errorRes?.let { error(it) }
        }
        .into(this)
}

/**
 * Rounds only the bottom-left corner, by a radius given in dp.
 */
fun ImageView.loadGlideImage(
    url: String,
    @DrawableRes placeholderRes: Int,
    bottomLeftCornerRadiusDp: Int
) {
    // Converts dp to pixels. For example, 8 dp at a density of 2.75 gives 22.0 px.
    val radiusPx = bottomLeftCornerRadiusDp * resources.displayMetrics.density
    // GranularRoundedCorners takes its radii in the order top-left, top-right, bottom-right,
    // bottom-left, so only the last is non-zero here.
    Glide.with(this)
        .load(url)
        .transform(FitCenter(), GranularRoundedCorners(0f, 0f, 0f, radiusPx))
        .diskCacheStrategy(DiskCacheStrategy.NONE)
        .skipMemoryCache(true)
        .placeholder(placeholderRes)
        .error(placeholderRes)
        .into(this)
}

/**
 * Loads with an optional listener told of the load's result.
 */
fun ImageView.loadGlideImage(
    url: String,
    @DrawableRes errorRes: Int?,
    listener: RequestListener<Drawable>?
) {
    // This variant sets no placeholder, and a null listener is passed through as is.
    Glide.with(this)
        .load(url)
        .diskCacheStrategy(DiskCacheStrategy.NONE)
        .skipMemoryCache(true)
        .apply {
            errorRes?.let { error(it) }
        }
        .listener(listener)
        .into(this)
}
