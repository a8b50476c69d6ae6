/*
 * Loads an episode thumbnail through Glide into two stacked ImageViews that act as a crossfading
 * background. load starts the request with this object as the target. onResourceReady receives the
 * drawable and blurs it on older Android versions. It then either sets both views at once
 * (isFirst) or fades the front view in with the new image and copies the image to the back view
 * when the fade ends. While the front view fades in, the back view keeps showing the previous
 * image underneath.
 */
package jp.miveza.hamiand1.tver.ui.widgets.home.item.spikeranking

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.ImageView
import androidx.core.graphics.drawable.toBitmap
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.renderscript.Toolkit
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiContentEntity
import jp.renmeto.appsdk.TVerApp

/**
 * スパイクランキングの背景画像を読み込むクラス
 * CustomTargetとして読み込み結果を受け取る
 */
class SpikeRankingBackgroundImageLoader(
    private val context: Context,
    private val backImageView: ImageView,
    private val frontImageView: ImageView,
    private val isFirst: Boolean
) :
    CustomTarget<Drawable>() {
    companion object {
        // ぼかすの度合いを指定。0fから25fの間
        const val BLUR_RADIUS = 25f
        // 拡大率
        const val SCALE_RATE = 1.3f
        private const val ANIMATE_DURATION = 1000L
    }

    /**
     * コンテンツを読み込み
     */
    fun load(content: ApiContentEntity) {
        val thumbnailURL =
            TVerApp.getEpisodeThumbnailURL(
                content.id,
                content.version,
                TVerApp.ThumbnailSize.MEDIUM
            )

        Glide.with(context)
            .load(thumbnailURL)
            .error(R.mipmap.img_episode_noimage_medium)
            .into(this)
    }

    /**
     * 読み込み完了時に背景に反映する
     */
    override fun onResourceReady(
        resource: Drawable,
        transition: Transition<in Drawable>?
    ) {
        var drawable = resource
        // Blur is applied with the RenderScript Toolkit only below Android 12 (API S); from S
        // upward the drawable is used unblurred here.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            // ぼかし
            val blurBitmap = Toolkit.blur(drawable.toBitmap(), BLUR_RADIUS.toInt())
            drawable = BitmapDrawable(context.resources, blurBitmap)
        }

        if (isFirst) {
            frontImageView.setImageDrawable(drawable)
            backImageView.setImageDrawable(drawable)
        } else {
            // アニメーション
            val alphaAnimation = AlphaAnimation(0.0f, 1.0f).apply {
                duration = ANIMATE_DURATION
                setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationRepeat(animation: Animation?) {
                    }

                    override fun onAnimationEnd(animation: Animation?) {
                        // Copying to the back view after the fade leaves both views on the same
                        // image, so the next load fades over it rather than over an older one.
                        backImageView.setImageDrawable(drawable)
                    }

                    override fun onAnimationStart(animation: Animation?) {
                        frontImageView.setImageDrawable(drawable)
                    }
                })
            }
            frontImageView.startAnimation(alphaAnimation)
        }
    }

    /**
     * Nothing is removed from the views when Glide clears the request, so the last image stays
     * visible.
     */
    override fun onLoadCleared(placeholder: Drawable?) {
    }
}
