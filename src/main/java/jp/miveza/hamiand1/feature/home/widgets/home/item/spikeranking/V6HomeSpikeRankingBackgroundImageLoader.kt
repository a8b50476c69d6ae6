/*
 * Acts as a Glide target that loads an episode thumbnail and shows it as a background made of two
 * stacked image views. load() starts the request, and Glide later calls onResourceReady with the
 * decoded drawable. Below Android S the bitmap is blurred in software before use; from S on, the
 * drawable is used unchanged. The first image goes straight into both views. Later images fade in
 * on the front view over the back view, which still holds the previous image, and are then copied
 * into the back view. onLoadCleared does nothing, so both views keep their last image.
 */
package jp.miveza.hamiand1.feature.home.widgets.home.item.spikeranking

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.ImageView
import androidx.core.graphics.drawable.toBitmap
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.renderscript.Toolkit
import jp.miveza.hamiand1.feature.home.R
import jp.miveza.hamiand1.tver.core.common.extension.GlideApp
import jp.miveza.hamiand1.tver.core.network.data.tverapi.contents.ContentResponse
import jp.renmeto.appsdk.TVerApp

class V6HomeSpikeRankingBackgroundImageLoader(
    private val context: Context,
    private val backImageView: ImageView,
    private val frontImageView: ImageView,
    private val isFirst: Boolean,
) : CustomTarget<Drawable>() {
    companion object {
        private const val ANIMATE_DURATION = 1000L

        /**
         * The toolkit blur takes radii from 1 to 25, so 25 is its strongest setting.
         */
        const val BLUR_RADIUS = 25F
        const val SCALE_RATE = 1.3F
    }

    fun load(content: ContentResponse) {
        val bgImageURL = TVerApp.getEpisodeThumbnailURL(
            episodeID = content.id,
            version = content.version,
            size = TVerApp.ThumbnailSize.MEDIUM,
        )
        GlideApp.with(context)
            .load(bgImageURL)
            .error(R.mipmap.img_v6_home_episode_noimage_medium)
            .into(this)
    }

    override fun onResourceReady(
        resource: Drawable,
        transition: Transition<in Drawable>?,
    ) {
        // setup bitmap
        var drawable: Drawable = resource

        // Only older releases get the Toolkit blur here; on S and above the drawable is passed on
        // unblurred.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            val bitmap = resource.toBitmap()
            val blurBitmap = Toolkit.blur(bitmap, BLUR_RADIUS.toInt())
            drawable = BitmapDrawable(context.resources, blurBitmap)
        }

        // With no earlier image to fade from, both layers are set at once.
        if (isFirst) {
            frontImageView.setImageDrawable(drawable)
            backImageView.setImageDrawable(drawable)
        } else {
            // animation
            val animation = AlphaAnimation(0f, 1f)
            animation.duration = ANIMATE_DURATION
            animation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationRepeat(animation: Animation?) {
                }

                override fun onAnimationStart(animation: Animation?) {
                    // Setting the new image only when the fade starts keeps it hidden until the
                    // view begins at zero alpha.
                    frontImageView.setImageDrawable(drawable)
                }

                override fun onAnimationEnd(animation: Animation?) {
                    // Copying into the back view once the fade ends lets the next fade start over
                    // the image now on screen.
                    backImageView.setImageDrawable(drawable)
                }
            })
            frontImageView.startAnimation(animation)
        }
    }

    override fun onLoadCleared(placeholder: Drawable?) {
    }
}
