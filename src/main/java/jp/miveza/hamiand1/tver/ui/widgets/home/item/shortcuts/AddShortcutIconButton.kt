/*
 * Shows a static icon by default and, on request, plays a Lottie animation over the same centred
 * spot, hiding the icon while it runs. The animation view is added after the icon, so it draws on
 * top. The sources come either from the btn_icon_src_add and btn_icon_lottie_src_add XML
 * attributes or from setImageResource and setAnimation. playAnimation starts playback. The
 * animator listener hides the icon on start and returns to the resting state, with the icon
 * visible and the animation invisible, on end or cancel.
 */
package jp.miveza.hamiand1.tver.ui.widgets.home.item.shortcuts

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.annotation.RawRes
import com.airbnb.lottie.LottieAnimationView
import jp.miveza.hamiand1.R

/**
 * 基本は通常アイコン
 * [playAnimation] が呼ばれるとLottieアニメーションのアイコンを再生する
 */
class AddShortcutIconButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val defaultIconView: ImageView = ImageView(context)
    private val animationView = LottieAnimationView(context)

    init {
        // The same params object is shared by both children, so any later change to it would move
        // both views together.
        val params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        params.gravity = Gravity.CENTER

        defaultIconView.layoutParams = params
        animationView.layoutParams = params

        addView(defaultIconView)
        addView(animationView)

        // A resource id of 0 means the attribute was not given, so that view stays empty until its
        // setter is called.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.AddShortcutIconButton)
        val imageResId = typedArray.getResourceId(R.styleable.AddShortcutIconButton_btn_icon_src_add, 0)
        if (imageResId != 0) {
            defaultIconView.setImageResource(imageResId)
        }
        val animationResId = typedArray.getResourceId(R.styleable.AddShortcutIconButton_btn_icon_lottie_src_add, 0)
        if (animationResId != 0) {
            animationView.setAnimation(animationResId)
        }
        // The typed array must be recycled once all attributes have been read.
        typedArray.recycle()

        // Lottieアニメーション再生中は通常アイコンを隠し、終了時に通常アイコンへ戻す
        animationView.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                defaultIconView.visibility = INVISIBLE
            }

            override fun onAnimationEnd(animation: Animator) {
                showDefaultIcon()
            }

            override fun onAnimationCancel(animation: Animator) {
                showDefaultIcon()
            }

            override fun onAnimationRepeat(animation: Animator) {
                // do nothing
            }
        })

        // Starts in the resting state so the animation view, drawn above the icon, stays hidden
        // until playAnimation is called.
        showDefaultIcon()
    }

    ///////////////////////////////////////////////////////////////////////////
    // region Public Method
    ///////////////////////////////////////////////////////////////////////////
    fun setImageResource(@DrawableRes resId: Int) {
        defaultIconView.setImageResource(resId)
    }

    fun setAnimation(@RawRes resId: Int) {
        animationView.setAnimation(resId)
    }

    fun playAnimation() {
        animationView.playAnimation()
        // Made visible explicitly because the listener only hides the icon on start. Without this
        // line the animation would play while its view is still invisible.
        animationView.visibility = VISIBLE
    }
    // endregion Public Method

    ///////////////////////////////////////////////////////////////////////////
    // region Private Method
    ///////////////////////////////////////////////////////////////////////////

    /**
     * [defaultIconView] を表示する
     * [animationView] は非表示にする
     */
    private fun showDefaultIcon() {
        // Called from init and from the end and cancel callbacks, which makes this the single
        // resting state of the button.
        defaultIconView.visibility = VISIBLE
        animationView.visibility = INVISIBLE
    }
    // endregion Private Method
}
