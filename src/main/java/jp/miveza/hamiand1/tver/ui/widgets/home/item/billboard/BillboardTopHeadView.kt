/*
 * Presents one billboard page that holds a shared TopHeadViewPlayer and a companion ad frame
 * inside a pager. The constructor and updateMargins both give the page equal start and end
 * margins, built from two dimension resources. onPageTransformed fades a cover in and fades the ad
 * frame out as the page moves off centre. A player is moved into playerContainer under the id
 * R.id.thv_player, and that id is how thvPlayer finds it again for the duplicate check and for
 * removePlayer. Touch interception goes first to a listener that can be replaced and that
 * intercepts nothing by default.
 */
package jp.miveza.hamiand1.tver.ui.widgets.home.item.billboard

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout

import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.BillboardTopHeadViewBinding
import jp.miveza.hamiand1.tver.ui.widgets.home.item.thv.TopHeadViewPlayer
import jp.miveza.hamiand1.tver.ui.widgets.view.OnInterceptTouchListener
import jp.miveza.hamiand1.tver.ui.widgets.viewpager.ITransformablePage

import kotlin.math.abs

class BillboardTopHeadView : ConstraintLayout, ITransformablePage {
    private val binding: BillboardTopHeadViewBinding
    private var mOnInterceptTouchListener: OnInterceptTouchListener =
        OnInterceptTouchListener { _, _ ->
            false
        }
    /**
     * Looked up on each access, so it stays null until a posted setPlayer block has added a view
     * with this id.
     */
    private val thvPlayer: TopHeadViewPlayer?
        get() = binding.playerContainer.findViewById(R.id.thv_player)

    val companionAdContainer: FrameLayout
        get() = binding.companionAdFrame

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        binding = BillboardTopHeadViewBinding.inflate(LayoutInflater.from(context), this)

        val layoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // Both sides get the offset plus the page margin; an offset of 24px and a margin of 8px
        // give 32px on each side.
        layoutParams.marginStart = (resources.getDimensionPixelSize(R.dimen.billboard_pager_offset) +
                resources.getDimensionPixelSize(R.dimen.billboard_page_margin))
        layoutParams.marginEnd = layoutParams.marginStart
        setLayoutParams(layoutParams)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // When the listener returns true, the superclass is never asked, because || stops at the
        // first true.
        return mOnInterceptTouchListener.onInterceptTouchEvent(this, ev) || super.onInterceptTouchEvent(ev)
    }

    override fun onPageTransformed(pagePosition: Float) {
        // Distance from centre, clamped to 1: at position 0.5 the cover alpha is about 0.2 and the
        // ad frame 0.5; at -2 or beyond, the cover is about 0.4 and the ad frame 0.
        val percent = abs(pagePosition).coerceAtMost(1f)
        binding.alphaCover.alpha = percent * 0.39999998f
        binding.companionAdFrame.alpha = 1f - percent
    }

    fun updateMargins() {
        val layoutParams = layoutParams as ViewGroup.MarginLayoutParams
        val newMargin = (resources.getDimensionPixelSize(R.dimen.billboard_pager_offset) +
                resources.getDimensionPixelSize(R.dimen.billboard_page_margin))
        // Skips setLayoutParams, and the relayout it requests, when the resources give the margins
        // already in place.
        if (newMargin == layoutParams.marginStart && newMargin == layoutParams.marginEnd) return
        val params = getLayoutParams()
                ?: throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.MarginLayoutParams")
        val marginParams = params as ViewGroup.MarginLayoutParams
        marginParams.marginStart = newMargin
        marginParams.marginEnd = newMargin
        setLayoutParams(params)
    }

    fun setPlayer(player: TopHeadViewPlayer) {
        // 既に挿入済みの場合は何もしない
        if (thvPlayer == player) return

        post {
            (player.parent as? ViewGroup)?.removeView(player)
            player.id = R.id.thv_player
            binding.playerContainer.addView(player)
        }
    }

    fun removePlayer() {
        // Pauses before removal; both steps do nothing when no view with the player id is
        // attached.
        thvPlayer?.pause()
        thvPlayer?.let { binding.playerContainer.removeView(it) }
    }

    fun setOnInterceptTouchListener(listener: OnInterceptTouchListener) {
        mOnInterceptTouchListener = listener
    }
}
