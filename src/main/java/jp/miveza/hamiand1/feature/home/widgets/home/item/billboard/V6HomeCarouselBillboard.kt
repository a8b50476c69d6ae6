/*
 * A horizontally paging billboard that shows a looping carousel of content pages, with an optional
 * video page played by a TopHeadViewPlayer. setContents fills the adapter, picks a random starting
 * page, starts loading the player when the component enables it, and registers the page-change
 * callback only when the adapter can loop. Playback and the auto-advance indicator run only while
 * both isAttached and isResumed are true. isAttached is driven by notifyChangeScroll, attach and
 * detach, and isResumed by resume and pause. While the view is in a window, player events mark the
 * video finished, drop the video page on errors, or re-seat the player after a successful load.
 */
package jp.miveza.hamiand1.feature.home.widgets.home.item.billboard

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.get
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import dagger.hilt.android.AndroidEntryPoint
import jp.miveza.hamiand1.feature.home.R
import jp.miveza.hamiand1.feature.home.databinding.V6HomeCarouselBillboardViewBinding
import jp.miveza.hamiand1.feature.home.widgets.viewpager.IV6HomeTransformablePage
import jp.miveza.hamiand1.tver.core.network.data.tverapi.home.HomeComponent
import jp.miveza.hamiand1.tver.player.thv.ui.TopHeadViewPlayer
import jp.miveza.hamiand1.tver.player.thv.ui.TopHeadViewPlayerFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber
import javax.inject.Inject
import kotlin.math.abs
import kotlin.random.Random

@AndroidEntryPoint
class V6HomeCarouselBillboard @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : Hilt_V6HomeCarouselBillboard(context, attrs, defStyleAttr) {

    /**
     * [TopHeadViewPlayer]のファクトリクラス。
     */
    @Inject
    lateinit var playerFactory: TopHeadViewPlayerFactory

    /**
     * Inflated in init with this view as the parent, so the layout's views are children of the
     * billboard.
     */
    private val binding: V6HomeCarouselBillboardViewBinding

    /**
     * notifyChangeScroll subtracts this from the pager height before computing the vertical
     * visibility tolerance.
     */
    private val textAreaHeight = resources.getDimensionPixelSize(R.dimen.v6_home_billboard_text_content_height)

    /**
     * ページ遷移を開始する位置をランダムに決定するための乱数。
     */
    private val random = Random(hashCode() + ((System.currentTimeMillis() and 0xffffffffL) shl 32))

    /**
     * TopHeadViewを再生するかどうかを判定するための各種状態。
     */
    private var isAttached = false
    private var isResumed = false
    /**
     * Once true, start() treats the video page like any other page and runs the indicator instead
     * of the player. setContents resets it to false for every new set of contents.
     */
    internal var isFinishedPlayingTHV = false

    /**
     * Collects player events only while the view is attached to a window. It is cancelled before
     * each relaunch so that two collectors never handle the same event.
     */
    private var playerEventJob: Job? = null

    /**
     * ページのスクロール状態に応じて再生とループ位置を制御するコールバック。
     */
    private val pageChangeCallback: ViewPager2.OnPageChangeCallback

    /**
     * Lazy, so the injected factory is first read on use, after Hilt has filled playerFactory,
     * rather than during construction.
     */
    private val player by lazy { playerFactory.create(context) }
    private val billboardPagerAdapter: V6HomeBillboardPagerAdapter

    init {
        binding = V6HomeCarouselBillboardViewBinding.inflate(LayoutInflater.from(context), this)

        val billboardPager = binding.billboardPager
        // When a page is tapped, the indicator is cancelled and the pager smooth-scrolls to that
        // holder's position. Holders that report NO_POSITION, such as ones being removed, are
        // ignored.
        billboardPagerAdapter = V6HomeBillboardPagerAdapter(
            getCurrentItem = billboardPager::getCurrentItem,
            setCurrentItem = { holder ->
                val position = holder.adapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    binding.pageChangeIndicator.cancelAnimation()
                    binding.billboardPager.setCurrentItem(position, true)
                }
            }
        )
        // Registered only when the adapter can loop, so non-looping contents never get the idle
        // re-positioning or the auto restart.
        pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) = Unit

            override fun onPageScrollStateChanged(state: Int) {
                when (state) {
                    ViewPager2.SCROLL_STATE_IDLE -> {
                        Timber.d("onPageScrollStateChanged(SCROLL_STATE_IDLE)")

                        val currentPosition = binding.billboardPager.currentItem
                        // After a scroll settles, the pager jumps without animation to
                        // getLoopPosition of the current item plus 2. It then calls start() so the
                        // page now shown begins playing or animating its indicator.
                        val nextPosition = billboardPagerAdapter.getLoopPosition(currentPosition) + 2
                        binding.billboardPager.setCurrentItem(nextPosition, false)
                        start()
                    }

                    ViewPager2.SCROLL_STATE_DRAGGING -> {
                        // Cancels the auto-advance while the user drags. The following idle state
                        // calls start() again.
                        binding.pageChangeIndicator.cancelAnimation()
                    }

                    else -> {
                        // No handling.
                    }
                }
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // The page covering more of the viewport counts as the incoming one. For example,
                // at position 3 with offset 0.7, nextViewHolder is page 4 and viewHolder is page
                // 3. With offset 0.3 they swap to page 3 and page 4.
                val viewHolder = findViewHolderAt(if (positionOffset > POSITION_OFFSET) position else position + 1)
                val nextViewHolder = findViewHolderAt(if (positionOffset > POSITION_OFFSET) position + 1 else position)
                when {
                    // If the incoming page is the video page, the player moves into it and plays,
                    // but only when canPlay holds. Otherwise, if the receding page is the video
                    // page, the player is moved there and stopped.
                    nextViewHolder is V6HomeBillboardPagerAdapter.TopHeadViewHolder -> {
                        with(player) {
                            attachTo(nextViewHolder.view.playerContainer)
                            setCompanionAdContainer(nextViewHolder.view.companionAdContainer)
                            if (canPlay) {
                                play()
                            }
                        }
                    }

                    viewHolder is V6HomeBillboardPagerAdapter.TopHeadViewHolder -> {
                        with(player) {
                            attachTo(viewHolder.view.playerContainer)
                            setCompanionAdContainer(viewHolder.view.companionAdContainer)
                            stop()
                        }
                    }
                }
            }
        }

        refreshViewPager()
        with(binding.billboardPager) {
            // Keeps two pages on each side laid out, so findViewHolderAt can find holders of the
            // neighbouring pages during scrolls.
            offscreenPageLimit = OFFSET_PAGE_COUNT
            adapter = billboardPagerAdapter
            pagerRecycler.overScrollMode = View.OVER_SCROLL_NEVER
            // Each page shifts by -(2 × pager offset + page margin) × position, so neighbours are
            // drawn closer and peek in at the edges. The sign is flipped in RTL. Pages that are
            // not transformable fade from alpha 1 at position 0 to 0.8 at ±0.5 and to 0.6 from ±1
            // onward.
            setPageTransformer { page: View, position: Float ->
                val offset = (resources.getDimensionPixelSize(R.dimen.v6_home_billboard_pager_offset) * 2 +
                        resources.getDimensionPixelSize(R.dimen.v6_home_billboard_page_margin)).let {
                    -it * position
                }
                page.translationX = if (ViewCompat.getLayoutDirection(this@with) == ViewCompat.LAYOUT_DIRECTION_RTL) -offset else offset

                when {
                    page is IV6HomeTransformablePage -> page.onPageTransformed(position)
                    else -> page.alpha = 1f - abs(position).coerceAtMost(1f) * (1f - THUMBNAIL_MINIMUM_ALPHA)
                }
            }
        }
    }

    /**
     * Casts the pager's first child to RecyclerView, which ViewPager2 uses to host its pages.
     */
    private val ViewPager2.pagerRecycler
        get() = this[0] as RecyclerView

    private val currentViewHolder: RecyclerView.ViewHolder?
        get() = findViewHolderAt(binding.billboardPager.currentItem)

    private val canPlay: Boolean
        get() = isAttached && isResumed

    private val hasThv: Boolean
        get() = billboardPagerAdapter.hasThv

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // The listener sees every intercepted event, but its result is ignored, so interception
        // still follows the default behaviour.
        V6HomeBillboardInterceptTouchListener.onInterceptTouchEvent(binding.root, ev)
        return super.onInterceptTouchEvent(ev)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Y軸の位置から再生可能かを調べておく
        notifyChangeScroll()

        playerEventJob?.cancel()
        // Without a lifecycle owner in the view tree, no events are collected and the job stays
        // null.
        playerEventJob = findViewTreeLifecycleOwner()?.lifecycleScope?.launch {
            player.event.collect { event ->
                Timber.d("onPlayerEvent: $event")
                when (event) {
                    TopHeadViewPlayer.Event.ON_AD_FINISHED -> {
                        // Sets the flag before calling start(), so start() now runs the indicator
                        // and the carousel moves on from the video page.
                        isFinishedPlayingTHV = true
                        start()
                    }

                    TopHeadViewPlayer.Event.ON_AD_ERROR, TopHeadViewPlayer.Event.ON_AD_LOAD_ERROR -> {
                        // The page is removed on a later main-thread message, and hasItem is
                        // checked one message after that. start() therefore runs only after the
                        // pager has had its turn to handle the removal. If no items remain, the
                        // whole billboard is hidden.
                        binding.billboardPager.post {
                            billboardPagerAdapter.removeTHV()
                            binding.billboardPager.post {
                                // 再生できなかった場合、動画の表示コマを取り除いて再生を開始して、
                                if (billboardPagerAdapter.hasItem) {
                                    start()
                                } else {
                                    // 表示する項目がなければ非表示にする
                                    this@V6HomeCarouselBillboard.isGone = true
                                }
                            }
                        }
                    }

                    TopHeadViewPlayer.Event.ON_AD_LOAD_SUCCESS -> {
                        // Only re-seats the player into the current page when that page is the
                        // video page. Playback itself still comes from start() or onPageScrolled.
                        currentViewHolder.let { viewHolder ->
                            when (viewHolder) {
                                is V6HomeBillboardPagerAdapter.TopHeadViewHolder -> player.attachTo(viewHolder.view.playerContainer)
                                else -> {
                                }
                            }
                        }
                    }

                    else -> {
                        Timber.d("No Handle Event: $event")
                    }
                }
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        playerEventJob?.cancel()
        playerEventJob = null
        // Stops the player and the indicator if the view was attached. A later attach() or
        // notifyChangeScroll can restart them.
        detach()
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        // Margins and the adapter depend on dimension resources, which may differ under the new
        // configuration.
        refreshViewPager()
    }

    fun setContents(billboardComponent: HomeComponent, tabId: String?) {
        val contents = billboardComponent.contents
        // Identical contents only re-apply the layout, keeping the current page, the player and
        // the callback as they are.
        if (billboardPagerAdapter.items == contents) {
            Timber.d("Ignore setContents")
            refreshViewPager()
            return
        }

        Timber.d("setContents")

        val hasThv = billboardComponent.optional?.thv?.visible ?: false
        // Picks a random starting index within the contents. For empty contents it falls back to
        // 0.
        var loopStartIndex = if (contents.isNotEmpty()) random.nextInt(contents.size) else 0
        if (hasThv) {
            val refID = billboardComponent.optional?.thv?.refID ?: ""
            player.detach()
            // Loading runs on the Default dispatcher, off the main thread. The player is detached
            // first so it is not left in an old page.
            CoroutineScope(Dispatchers.Default).launch {
                player.load(refId = refID, tabId = tabId)
            }
            // Video visibility follows the resumed state. resume() and pause() change it later.
            if (isResumed) {
                player.changeVisibility(View.VISIBLE)
            } else {
                player.changeVisibility(View.INVISIBLE)
            }
        }

        // 一時的にItemSizeを0にする
        billboardPagerAdapter.setContents(contents, hasThv, 0, 0, true)
        // 開始位置を指定してコンテンツを設定し直す
        val startIndex = billboardPagerAdapter.getLoopPosition(loopStartIndex)
        billboardPagerAdapter.setContents(contents, hasThv, startIndex, startIndex)

        // 遷移を行うコールバックは一旦削除する
        isFinishedPlayingTHV = false
        // Unregistering first ensures the callback is never registered twice when setContents runs
        // again.
        binding.billboardPager.unregisterOnPageChangeCallback(pageChangeCallback)
        if (billboardPagerAdapter.hasItem) {
            if (billboardPagerAdapter.canLoop) {
                // ループ用のコールバックを登録し、開始位置へ移動する
                binding.billboardPager.registerOnPageChangeCallback(pageChangeCallback)
                // The start index is offset by 2 and mapped through getLoopPosition. The pager
                // then jumps there without animation.
                loopStartIndex += 2
                val itemPosition = billboardPagerAdapter.getLoopPosition(loopStartIndex)
                binding.billboardPager.setCurrentItem(itemPosition, false)
                // When the indicator reaches its maximum, the pager advances one page with
                // animation. The idle callback then re-maps the position and restarts the
                // indicator.
                binding.pageChangeIndicator.setOnMaxIndicationListener {
                    binding.billboardPager.setCurrentItem(binding.billboardPager.currentItem + 1, true)
                }

                binding.thumbnailBackground.isVisible = false
                binding.pageChangeIndicator.isVisible = true
                refreshViewPager()
            } else {
                // ループできないときはサムネイルの背景を表示する
                binding.pageChangeIndicator.setOnMaxIndicationListener(null)
                // Contents that cannot loop stay on a static page, with a background behind the
                // thumbnail and the indicator space kept but hidden.
                binding.thumbnailBackground.isVisible = true
                binding.pageChangeIndicator.isInvisible = true
            }

            this@V6HomeCarouselBillboard.isVisible = true
        } else {
            // 表示する項目がなければ非表示にする
            this@V6HomeCarouselBillboard.isGone = true
        }
    }

    /**
     * Idempotent. A repeated call neither restarts playback nor restarts the indicator.
     */
    fun attach() {
        if (isAttached) {
            return
        }
        isAttached = true
        start()
    }

    fun detach() {
        if (!isAttached) {
            return
        }
        isAttached = false
        stop()
    }

    fun resume() {
        // The flag is set even without a TopHead page, so canPlay stays correct. In that case only
        // the indicator is started here.
        isResumed = true

        // Without a video page only the indicator is started, but isResumed is still set above so
        // canPlay stays correct.
        if (!hasThv) {
            start()
            return
        }

        // The player becomes visible 200 ms later, while start() runs immediately.
        CoroutineScope(Dispatchers.Main).launch {
            delay(200)
            player.changeVisibility(View.VISIBLE)
        }
        start()
    }

    fun pause() {
        isResumed = false
        if (hasThv) {
            player.changeVisibility(View.INVISIBLE)
        }
        stop()
    }

    /**
     * Y 軸方向にスクロールされた時に呼び出されます。
     * Billboard の Y 座標が可視範囲内にあれば attach し、範囲外であれば detach します。
     */
    fun notifyChangeScroll() {
        // pager の高さからテキスト領域を除いた高さの半分を許容量とする
        val scrollHalfYOffset = (binding.billboardPager.height - textAreaHeight) / 2F
        // y is relative to the parent. With a pager height of 600 and a text height of 100, the
        // tolerance is 250. With a parent bottom of 1800, the billboard counts as visible for y
        // from -250 to 1550.
        val screenY = y

        // 許容量を含めて親の範囲内にあれば可視範囲とみなします。
        val screenHeight = (parent as? ViewGroup)?.bottom ?: 0
        Timber.d("notifyChangeScroll: y=$y, parentBottom=$screenHeight")
        if (-scrollHalfYOffset <= screenY && screenY <= screenHeight - scrollHalfYOffset) {
            attach()
        } else {
            detach()
        }
    }

    fun setOnItemClickListener(listener: V6HomeBillboardPagerAdapter.OnItemClickListener?) {
        billboardPagerAdapter.setOnItemClickListener(listener)
    }

    private fun refreshViewPager() {
        val offset = resources.getDimensionPixelSize(R.dimen.v6_home_billboard_pager_offset) +
                resources.getDimensionPixelSize(R.dimen.v6_home_billboard_page_margin)

        // ViewPager2の左右端の余白分をindicatorのマージンとして使う
        binding.pageChangeIndicator.updateLayoutParams<ConstraintLayout.LayoutParams> {
            // Both margins equal the pager offset plus the page margin, so the indicator lines up
            // with the edges of the centred page.
            marginStart = offset
            marginEnd = offset
        }

        billboardPagerAdapter.refresh()
        // Re-runs the page transformer, then scrolls the internal RecyclerView back to the
        // selected page so its position is re-anchored.
        binding.billboardPager.requestTransform()
        // 現在選択されているページへ再度スクロールする
        binding.billboardPager.pagerRecycler.scrollToPosition(binding.billboardPager.currentItem)
    }

    /**
     * Returns null for positions whose holder is not currently created.
     */
    private fun findViewHolderAt(position: Int): RecyclerView.ViewHolder? = binding.billboardPager.let { viewPager ->
        viewPager.pagerRecycler.findViewHolderForAdapterPosition(position)
    }

    /**
     * 動画の再生、またはインジケーターのアニメーションを開始します。
     */
    internal fun start() {
        if (!canPlay) {
            Timber.d("start() ---> canPlay is false")
            return
        }

        val viewHolder = currentViewHolder
        if (viewHolder == null) {
            if (billboardPagerAdapter.hasItem) {
                // ViewHolderがまだ生成されていない場合には、再度実行する
                Timber.d("Reserve start() because ViewHolder has not been generated.")
                // Retries every 10 ms until the holder exists, but only while the adapter has
                // items. With no items, nothing is retried.
                postDelayed(this::start, 10)
            }
            return
        }

        binding.billboardPager.requestTransform()
        when {
            (viewHolder is V6HomeBillboardPagerAdapter.TopHeadViewHolder) && !isFinishedPlayingTHV -> {
                Timber.d("Start playing THV.")
                binding.pageChangeIndicator.reset()
                player.play()
            }

            billboardPagerAdapter.canLoop -> {
                Timber.d("Start indicator animation.")
                binding.pageChangeIndicator.startAnimation()
            }

            else -> {
                // 処理なし
            }
        }
    }

    private fun stop() {
        if (hasThv) {
            // The player is only touched when the adapter has a video page. The indicator is
            // always cancelled.
            player.stop()
        }
        binding.pageChangeIndicator.cancelAnimation()
    }

    companion object {
        const val OFFSET_PAGE_COUNT = 2
        /**
         * onPageScrolled compares the scroll offset with this value to decide which of two pages
         * is the incoming one.
         */
        const val POSITION_OFFSET = 0.5f

        /**
         * ページ移動時のサムネイルの最小透明度。
         */
        const val THUMBNAIL_MINIMUM_ALPHA = 0.6f
    }
}
