/*
 * Extension functions that resize, re-margin and animate a View through its layout params, read
 * its window position, and attach click listeners built from lambdas. The plain setters cast
 * layoutParams to ViewGroup.MarginLayoutParams, change fields and assign the params back. The
 * animated variants run a ValueAnimator whose update listener calls those setters once per frame.
 * The click helpers wrap a lambda in an anonymous subclass of OnIntervalClickListener or
 * OnIndependentIntervalClickListener and install it with setOnClickListener.
 */
package jp.miveza.hamiand1.tver.extension

import android.animation.Animator
import android.animation.ValueAnimator
import android.graphics.Point
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import androidx.annotation.Px
import jp.miveza.hamiand1.tver.ui.widgets.view.OnIndependentIntervalClickListener
import jp.miveza.hamiand1.tver.ui.widgets.view.OnIntervalClickListener

/**
 * Viewの幅を変更する。
 *
 * @param toWidthPx 変更後の幅。px単位で表す。
 */
fun View.setWidth(@Px toWidthPx: Int) {
    // Assigning the params back, rather than only mutating them, makes the View request a new
    // layout; the cast throws ClassCastException when the params are not MarginLayoutParams.
    layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).also {
        it.width = toWidthPx
    }
}

/**
 * Viewの高さを変更する。
 *
 * @param toHeightPx 変更後の高さ。px単位で表す。
 */
fun View.setHeight(@Px toHeightPx: Int) {
    // Same cast and reassignment as setWidth, so the same ClassCastException rule applies.
    layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).also {
        it.height = toHeightPx
    }
}

/**
 * Viewの高さを変更する。アニメーションも付ける。
 *
 * @param duration アニメーション時間。ミリ秒単位で表す。
 * @param runWhenAnimEnded アニメーション完了時の処理。
 * 対象のViewの高さをこのブロック開始まで指定した高さにする。
 */
@Suppress("MagicNumber")
fun View.changeHeightWithAnimation(
    @Px toHeight: Int,
    duration: Long = 200,
    runWhenAnimEnded: (() -> Unit)? = null
) {
    // Starts from the current laid-out height, so a View not yet laid out animates from 0;
    // DecelerateInterpolator(2f) eases out harder than the default factor of 1.
    val animator = ValueAnimator.ofInt(this.height, toHeight).also {
        it.duration = duration
        it.interpolator = DecelerateInterpolator(2f)
        it.addUpdateListener { valueAnimator ->
            setHeight(valueAnimator.animatedValue as Int)
        }
        it.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {}
            // Android also calls onAnimationEnd after a cancel, so the callback runs in that case
            // too.
            override fun onAnimationEnd(animation: Animator) {
                runWhenAnimEnded?.invoke()
            }
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationStart(animation: Animator) {}
        })
    }
    animator.start()
}

/**
 * Viewのマージン(外部パディングみたいなもの)を変更する。
 *
 * @param startPx View左側に取るマージン。px単位で表す。
 * @param topPx View上側に取るマージン。px単位で表す。
 * @param endPx View右側に取るマージン。px単位で表す。
 * @param bottomPx View下側に取るマージン。px単位で表す。
 */
fun View.setMargins(
    @Px start: Int? = null,
    @Px top: Int? = null,
    @Px end: Int? = null,
    @Px bottom: Int? = null
) {
    layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).also {
        // A null argument keeps the existing margin, so only the sides that are passed change.
        it.marginStart = start ?: it.marginStart
        it.topMargin = top ?: it.topMargin
        it.marginEnd = end ?: it.marginEnd
        it.bottomMargin = bottom ?: it.bottomMargin
    }
}

/**
 * Viewのマージン(外部パディングみたいなもの)を変更する。アニメーションも付ける。
 *
 * @param animationDuration アニメーション時間。ミリ秒単位で表す。
 *
 * @param startPx 左側マージンの変更後の値。NULLなら変更しない。
 * @param topPx 上側マージンの変更後の値。NULLなら変更しない。
 * @param endPx 右側マージンの変更後の値。NULLなら変更しない。
 * @param bottomPx 下側マージンの変更後の値。NULLなら変更しない。
 *
 * @param runWhenAnimEnded アニメーション完了時の処理。
 * 対象のViewマージンをこのブロック開始まで指定したマージンにする。
 */
@Suppress("MagicNumber")
fun View.changeMarginsWithAnimation(
    startPx: Int? = null,
    topPx: Int? = null,
    endPx: Int? = null,
    bottomPx: Int? = null,
    animationDuration: Long = 200,
    animationFactor: Float = 1.0f,
    runWhenAnimEnded: (() -> Unit)? = null
) {
    // 変更の始点
    val currentParams = layoutParams as? ViewGroup.MarginLayoutParams
    // If the params are not MarginLayoutParams, the start values fall back to 0.
    val currentLeft = currentParams?.marginStart ?: 0
    val currentTop = currentParams?.topMargin ?: 0
    val currentRight = currentParams?.marginEnd ?: 0
    val currentBottom = currentParams?.bottomMargin ?: 0

    // 変更の変量
    val deltaLeft = startPx?.minus(currentLeft)
    // A null target leaves its delta null, and that null carries through the per-frame math so
    // setMargins leaves that side unchanged.
    val deltaTop = topPx?.minus(currentTop)
    val deltaRight = endPx?.minus(currentRight)
    val deltaBottom = bottomPx?.minus(currentBottom)

    // The 0..Int.MAX_VALUE range only supplies a finely stepped value; dividing it by
    // Int.MAX_VALUE gives a 0.0 to 1.0 progress already shaped by the interpolator.
    ValueAnimator.ofInt(0, Int.MAX_VALUE).also {
        it.duration = animationDuration
        it.interpolator = DecelerateInterpolator(animationFactor)
        it.addUpdateListener { valueAnimator ->

            // アニメーション進行率
            val transitionPercentage =
                (valueAnimator.animatedValue as Int).toDouble() / Int.MAX_VALUE

            // 新しいマージン
            val leftMargin = deltaLeft?.times(transitionPercentage)?.plus(currentLeft)?.toInt()
            // rightMargin here holds the top value from deltaTop and is passed as top, and
            // topMargin holds the end value and is passed as end; for example, current 10, target
            // 30 and progress 0.5 give 20 * 0.5 + 10 = 20.
            val rightMargin = deltaTop?.times(transitionPercentage)?.plus(currentTop)?.toInt()
            val topMargin = deltaRight?.times(transitionPercentage)?.plus(currentRight)?.toInt()
            val bottomMargin = deltaBottom?.times(
                transitionPercentage
            )?.plus(currentBottom)?.toInt()

            // マージン変更
            setMargins(
                start = leftMargin,
                top = rightMargin,
                end = topMargin,
                bottom = bottomMargin
            )
        }
        it.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {}
            // Also reached after a cancel, so the callback runs then as well.
            override fun onAnimationEnd(animation: Animator) {
                runWhenAnimEnded?.invoke()
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationStart(animation: Animator) {}
        })
    }.start()
}

fun View.getLocationPointInWindow(): Point {
    // getLocationInWindow writes x at index 0 and y at index 1, in pixels relative to the window.
    val viewLocation = IntArray(2).also { getLocationInWindow(it) }
    return Point(viewLocation[0], viewLocation[1])
}

/**
 * 一定インターバル間のクリック処理を受け付けないクリックリスナーを設定する。
 *
 * @param interval クリック処理を受け付けない間隔。ミリ秒単位で指定する。
 * @param onClick クリック処理。具体的な処理を引数で渡す。
 */
@Suppress("MagicNumber")
fun View.setOnIntervalClickListener(interval: Long = 400, onClick: ((View) -> Unit)) {
    // Replaces any click listener already set on this View.
    setOnClickListener(OnIntervalClickListener(interval, onClick))
}

/**
 * 一定インターバル間のクリック処理を受け付けないクリックリスナーを生成する。
 *
 * @param interval クリック処理を受け付けない間隔。ミリ秒単位で指定する。
 * @param process クリック処理。具体的な処理を引数で渡す。
 */
@Suppress("FunctionNaming", "MagicNumber")
fun OnIntervalClickListener(
    interval: Long = 400,
    process: (View) -> Unit
): OnIntervalClickListener = object : OnIntervalClickListener(interval) {
    // Forwards each click that OnIntervalClickListener lets through to the lambda.
    public override fun onIntervalClick(v: View) {
        process(v)
    }
}

@Suppress("MagicNumber")
fun View.setOnIndependentIntervalClickListener(
    interval: Long = 400,
    onClick: ((View) -> Unit)
) {
    // Replaces any existing click listener; it differs from setOnIntervalClickListener only in the
    // listener class it builds.
    setOnClickListener(OnIndependentIntervalClickListener(interval, onClick))
}

/**
 * 一定インターバル間のクリック処理を受け付けないクリックリスナーを生成する。
 *
 * こちらは各Viewで独自のカウントをもつ。
 *
 * @param interval クリック処理を受け付けない間隔。ミリ秒単位で指定する。
 * @param process クリック処理。具体的な処理を引数で渡す。
 */
@Suppress("FunctionNaming", "MagicNumber")
fun OnIndependentIntervalClickListener(
    interval: Long = 400,
    process: (View) -> Unit
): OnIndependentIntervalClickListener = object : OnIndependentIntervalClickListener(interval) {
    public override fun onIntervalClick(v: View) {
        process(v)
    }
}
