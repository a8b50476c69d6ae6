/*
 * Builds one page of the home billboard pager: it hosts a shared top-head-view player and a
 * companion ad frame, with start and end margins taken from two dimension resources. The pager
 * reports this page's offset through onPageTransformed, which darkens a cover and fades the ad as
 * the page moves away from the centre. setPlayer moves the player in from whatever parent holds it
 * and tags it with a fixed id, and thvPlayer finds it again by that id. removePlayer pauses the
 * player and detaches it. Touch interception asks the installed listener first, and the default
 * listener always declines.
 */
package jp.miveza.hamiand1.feature.home.widgets.home.item.billboard

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import jp.miveza.hamiand1.feature.home.R
import jp.miveza.hamiand1.feature.home.databinding.V6HomeBillboardTopHeadViewBinding
import jp.miveza.hamiand1.feature.home.presenters.thv.V6HomeTopHeadViewPlayer
import jp.miveza.hamiand1.feature.home.widgets.viewpager.IV6HomeTransformablePage
import jp.miveza.hamiand1.feature.home.widgets.views.V6HomeOnInterceptTouchListener
import kotlin.math.abs

class V6HomeBillboardTopHeadView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), IV6HomeTransformablePage {
    /**
     * Inflating with this view as parent attaches the layout's children directly to this
     * ConstraintLayout.
     */
    private val binding = V6HomeBillboardTopHeadViewBinding.inflate(
        LayoutInflater.from(context), this
    )

    val companionAdContainer: FrameLayout
        get() = binding.companionAdFrame

    val playerContainer: FrameLayout
        get() = binding.playerContainer

    /**
     * Looked up by id on every access rather than cached, so it reflects the player setPlayer last
     * added and is null after removePlayer.
     */
    private val thvPlayer: V6HomeTopHeadViewPlayer?
        get() = playerContainer.findViewById(R.id.v6_home_thv_player)

    /**
     * The default listener returns false, so onInterceptTouchEvent falls through to the standard
     * behaviour until setOnInterceptTouchListener replaces it.
     */
    private var mOnInterceptTouchListener: V6HomeOnInterceptTouchListener =
        V6HomeOnInterceptTouchListener { _, _ -> false }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // When the listener returns true, short-circuit evaluation skips super and the event is
        // taken from the children.
        return mOnInterceptTouchListener.onInterceptTouchEvent(this, ev)
                || super.onInterceptTouchEvent(ev)
    }

    override fun onPageTransformed(pagePosition: Float) {
        // Offsets beyond one page are clamped, so -1.5 becomes 1 and both alphas below stay within
        // 0 to 1.
        val positionAbs = abs(pagePosition).coerceAtMost(1f)

        // Cover View を透過させることで横スクロールの移動に合わせて暗くなる効果
        binding.alphaCover.alpha = 0.39999998f * positionAbs
        // 広告View を透過させることで横スクロールの移動に合わせて表示・不表示にする
        binding.companionAdFrame.alpha = 1f - positionAbs
    }

    fun updateMargins() {
        // The cast throws unless the params are MarginLayoutParams, which init sets and a parent
        // may replace.
        val lp = layoutParams as ViewGroup.MarginLayoutParams
        val margins =
            resources.getDimensionPixelSize(R.dimen.v6_home_billboard_pager_offset) +
                    resources.getDimensionPixelSize(R.dimen.v6_home_billboard_page_margin)
        // Reassigning layoutParams requests a layout, so it is done only when a margin actually
        // differs.
        if (margins != lp.marginStart || margins != lp.marginEnd) {
            lp.marginStart = margins
            lp.marginEnd = margins
            layoutParams = lp
        }
    }

    fun setPlayer(player: V6HomeTopHeadViewPlayer) {
        // Skips the work when the same player is already the child found by the fixed id.
        if (thvPlayer == player) return
        // The move runs in a later message, so thvPlayer does not see the new player until that
        // message executes.
        post {
            (player.parent as? ViewGroup)?.removeView(player)
            player.id = R.id.v6_home_thv_player
            playerContainer.addView(player)
        }
    }

    fun removePlayer() {
        // The player is paused before it is detached from the container.
        thvPlayer?.pause()
        thvPlayer?.also {
            playerContainer.removeView(it)
        }
    }

    fun setOnInterceptTouchListener(listener: V6HomeOnInterceptTouchListener) {
        mOnInterceptTouchListener = listener
    }

    init {
        // Applies the same margin sum as updateMargins at construction time, with both dimensions
        // full size.
        val layoutParams =
            ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            ).apply {
                marginStart =
                    resources.getDimensionPixelSize(R.dimen.v6_home_billboard_pager_offset) +
                            resources.getDimensionPixelSize(R.dimen.v6_home_billboard_page_margin)
                marginEnd = marginStart
            }
        setLayoutParams(layoutParams)
    }
}
