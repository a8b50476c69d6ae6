package jp.miveza.hamiand1.tver.ui.widgets.home.item.billboard

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.get
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.databinding.ObservableBoolean
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.CarouselBillboardViewBinding
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiHomeComponentEntity
import jp.miveza.hamiand1.tver.ui.widgets.viewpager.ITransformablePage
import timber.log.Timber
import kotlin.math.abs
import kotlin.random.Random

/**
 * The home billboard: a looping pager of the billboard component's contents with a gauge that
 * advances the pager when it fills. It runs only while it is both on screen (notifyChangeScroll)
 * and resumed (resume/pause).
 */
class CarouselBillboard @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: CarouselBillboardViewBinding =
        CarouselBillboardViewBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Set to true when this billboard asks to be the one that resumes; the home adapter sets the
     * others back to false.
     */
    val billboardResumeRequest = ObservableBoolean(false)

    /**
     * Picks the page the loop starts from.
     */
    private val random = Random(hashCode() + ((System.currentTimeMillis() and 0xffffffffL) shl 32))

    private var isAttached = false
    private var isResumed = false

    private val billboardPagerAdapter: BillboardPagerAdapter = BillboardPagerAdapter(
        getCurrentItem = { binding.billboardPager.currentItem },
        setCurrentItem = { holder ->
            val position = holder.adapterPosition
            if (position != RecyclerView.NO_POSITION) {
                binding.pageChangeIndicator.cancelAnimation()
                binding.billboardPager.setCurrentItem(position, true)
            }
        }
    )

    /**
     * When scrolling settles the pager jumps, without animation, to the same page inside the
     * loop's middle range, so it can go on looping both ways.
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrollStateChanged(state: Int) {
            when (state) {
                ViewPager2.SCROLL_STATE_IDLE -> {
                    val currentPosition = binding.billboardPager.currentItem
                    val nextPosition = billboardPagerAdapter.getLoopPosition(currentPosition) + 2
                    binding.billboardPager.setCurrentItem(nextPosition, false)
                    start()
                }
                ViewPager2.SCROLL_STATE_DRAGGING -> binding.pageChangeIndicator.cancelAnimation()
                else -> Unit
            }
        }
    }

    private val canPlay: Boolean
        get() = isAttached && isResumed

    init {
        with(binding.billboardPager) {
            offscreenPageLimit = OFFSET_PAGE_COUNT
            adapter = billboardPagerAdapter
            (this[0] as RecyclerView).overScrollMode = View.OVER_SCROLL_NEVER
            setPageTransformer { page: View, position: Float ->
                val offset = (resources.getDimensionPixelSize(R.dimen.billboard_pager_offset) * 2 +
                        resources.getDimensionPixelSize(R.dimen.billboard_page_margin)) * -position
                page.translationX = if (layoutDirection == View.LAYOUT_DIRECTION_RTL) -offset else offset
                if (page is ITransformablePage) {
                    page.onPageTransformed(position)
                } else {
                    page.alpha = 1f - abs(position).coerceAtMost(1f) * (1f - THUMBNAIL_MINIMUM_ALPHA)
                }
            }
        }
    }

    fun setBillboardResumeRequest(request: Boolean) {
        billboardResumeRequest.set(request)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        BillboardInterceptTouchListener.onInterceptTouchEvent(this, ev)
        return super.onInterceptTouchEvent(ev)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        notifyChangeScroll()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        detach()
    }

    /**
     * Shows the billboard component's contents, starting the loop at a random page. The top head
     * view slot is not used here. Identical contents keep the current page.
     */
    fun setContents(billboardComponent: ApiHomeComponentEntity, tabId: String?) {
        val contents = billboardComponent.contents
        if (billboardPagerAdapter.items == contents) {
            Timber.d("Ignore setContents tabId=$tabId")
            billboardPagerAdapter.refresh()
            return
        }

        var loopStartIndex = if (contents.isNotEmpty()) random.nextInt(contents.size) else 0
        billboardPagerAdapter.setContents(contents, false, 0, 0, true)
        val startIndex = billboardPagerAdapter.getLoopPosition(loopStartIndex)
        billboardPagerAdapter.setContents(contents, false, startIndex, startIndex)

        binding.billboardPager.unregisterOnPageChangeCallback(pageChangeCallback)
        if (billboardPagerAdapter.hasItem) {
            if (billboardPagerAdapter.canLoop) {
                binding.billboardPager.registerOnPageChangeCallback(pageChangeCallback)
                loopStartIndex += 2
                binding.billboardPager.setCurrentItem(billboardPagerAdapter.getLoopPosition(loopStartIndex), false)
                binding.pageChangeIndicator.setOnMaxIndicationListener(object : PageChangeGaugeIndicator.OnMaxIndicationListener {
                    override fun onMaxIndication() {
                        binding.billboardPager.setCurrentItem(binding.billboardPager.currentItem + 1, true)
                    }
                })
                binding.thumbnailBackground.isVisible = false
                binding.pageChangeIndicator.isVisible = true
            } else {
                binding.pageChangeIndicator.setOnMaxIndicationListener(null)
                binding.thumbnailBackground.isVisible = true
                binding.pageChangeIndicator.isInvisible = true
            }
            isVisible = true
        } else {
            isGone = true
        }
    }

    fun setOnItemClickListener(listener: BillboardPagerAdapter.OnItemClickListener?) {
        billboardPagerAdapter.setOnItemClickListener(listener)
    }

    fun resume() {
        isResumed = true
        start()
    }

    fun pause() {
        isResumed = false
        stop()
    }

    /**
     * Called when the home list scrolls vertically: the billboard runs while its pager, less half
     * its height, is inside the parent, and stops otherwise.
     */
    fun notifyChangeScroll() {
        val scrollHalfYOffset = binding.billboardPager.height / 2F
        val screenHeight = (parent as? ViewGroup)?.bottom ?: 0
        if (-scrollHalfYOffset <= y && y <= screenHeight - scrollHalfYOffset) {
            attach()
        } else {
            detach()
        }
    }

    private fun attach() {
        if (isAttached) return
        isAttached = true
        start()
    }

    private fun detach() {
        if (!isAttached) return
        isAttached = false
        stop()
    }

    private fun start() {
        if (!canPlay) return
        if (billboardPagerAdapter.canLoop) {
            binding.pageChangeIndicator.startAnimation()
        }
    }

    private fun stop() {
        binding.pageChangeIndicator.cancelAnimation()
    }

    companion object {
        /**
         * Two pages on each side stay laid out so the neighbours are transformed while scrolling.
         */
        const val OFFSET_PAGE_COUNT = 2

        /**
         * Lowest alpha of a page as it moves off centre.
         */
        const val THUMBNAIL_MINIMUM_ALPHA = 0.6f
    }
}
