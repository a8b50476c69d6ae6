/*
 * Glide image-loading helpers for ImageView, in plain and rounded-corner forms. Every variant
 * turns off both disk and memory caching, so each load fetches the URL again. Each falls back to a
 * no-image resource, which also serves as the error image unless another is given. The context
 * form is the core plain loader; the ImageView form passes the view's context, and the receiver
 * forms forward to the matching plain or rounded function.
 */
package jp.miveza.hamiand1.tver.extension

import android.content.Context
import android.widget.ImageView

import androidx.annotation.DrawableRes

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

import jp.miveza.hamiand1.R

/**
 * Because errorRes defaults to placeholderRes, passing only a placeholder also makes it the error
 * image.
 */
fun loadGlideImage(
    imageView: ImageView,
    url: String,
    @DrawableRes placeholderRes: Int? = R.mipmap.img_episode_noimage_medium,
    @DrawableRes errorRes: Int? = placeholderRes
) {
    loadGlideImage(imageView.context, imageView, url, placeholderRes, errorRes)
}

fun loadGlideImage(
    context: Context,
    imageView: ImageView,
    url: String,
    @DrawableRes placeholderRes: Int? = R.mipmap.img_episode_noimage_medium,
    @DrawableRes errorRes: Int? = placeholderRes
) {
    Glide.with(context)
        .load(url)
        .diskCacheStrategy(DiskCacheStrategy.NONE)
        .skipMemoryCache(true)
        .apply {
            // A null resource skips that call, so no placeholder or error image is set for it.
            placeholderRes?.also { placeholder(it) }
            errorRes?.also { error(it) }
        }.into(imageView)
}

fun loadGlideImage(
    imageView: ImageView,
    url: String,
    @DrawableRes placeholderRes: Int? = R.mipmap.img_episode_noimage_medium,
    @DrawableRes errorRes: Int? = placeholderRes,
    radius: Int
) {
    // This form takes the view itself rather than a context, and only this form applies a
    // transform.
    Glide.with(imageView)
        .load(url)
        .transform(FitCenter(), RoundedCorners(radius)) //任意の角丸指定
        .diskCacheStrategy(DiskCacheStrategy.NONE)
        .skipMemoryCache(true)
        .apply {
            placeholderRes?.also { placeholder(it) }
            errorRes?.also { error(it) }
        }.into(imageView)
}

// The receiver form of the two above; the JVM name keeps it apart from them.
@JvmName("loadGlideImageInto")
fun ImageView.loadGlideImage(
    url: String,
    @DrawableRes placeholderRes: Int? = R.mipmap.img_episode_noimage_medium,
    @DrawableRes errorRes: Int? = placeholderRes
) = loadGlideImage(this, url, placeholderRes, errorRes)

/**
 * Compiled, this would take the same parameters as the rounded function above, hence its own JVM
 * name.
 */
@JvmName("loadGlideImageRoundedInto")
fun ImageView.loadGlideImage(
    url: String,
    @DrawableRes placeholderRes: Int? = R.mipmap.img_episode_noimage_medium,
    @DrawableRes errorRes: Int? = placeholderRes,
    radius: Int
) = loadGlideImage(this, url, placeholderRes, errorRes, radius)
