/*
 * Shows the topics chart screen: once the SDK is initialised, a presenter fetches the home topics
 * and this fragment renders each topic as a row with a title, series title, thumbnail and
 * content-type label. The fetch starts either from an SdkInitFinishedEvent subscription or
 * directly in onViewCreated when the SDK is already up. The presenter reports back through
 * onApiHomeTopicsResponse or onApiHomeTopicsError. The inner adapter derives every row field from
 * the nested content of each Topics entry, and tapping a row logs a click event and opens the
 * topic's target URL. onDestroyView undoes the listener, toolbar and subscription wiring set up in
 * onViewCreated.
 */
package jp.miveza.hamiand1.tver.ui.fragments.home.chart

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.CompositeDisposable
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.FragmentHomeSpecialAndTopicsChartBinding
import jp.miveza.hamiand1.databinding.ListItemHomeTopicsEpisodeItemBinding
import jp.miveza.hamiand1.tver.TVerApplication
import jp.miveza.hamiand1.tver.core.common.eventbus.EventBus
import jp.miveza.hamiand1.tver.core.common.eventbus.event.SdkInitFinishedEvent
import jp.miveza.hamiand1.tver.core.common.extension.GlideApp
import jp.miveza.hamiand1.tver.core.network.log.TVerLog
import jp.miveza.hamiand1.tver.core.network.log.sendTVerTagEvent
import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiHomeTopicsResponseEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiHomeTopicsResponseEntity.ComponentType
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiHomeTopicsResponseEntity.Topics
import jp.miveza.hamiand1.tver.presenters.api.ApiHomeTopicsPresenter
import jp.miveza.hamiand1.tver.presenters.api.ApiHomeTopicsPresenterListener
import jp.miveza.hamiand1.tver.ui.widgets.CustomToolBar
import jp.miveza.hamiand1.tver.ui.widgets.customBrowser
import jp.miveza.hamiand1.tver.util.Exclusive
import jp.renmeto.appsdk.TVerApp
import timber.log.Timber

/**
 * トピックスチャート
 */
@AndroidEntryPoint
class HomeTopicsChartFragment : Hilt_HomeTopicsChartFragment(),
    ApiHomeTopicsPresenterListener {

    /** 画面名 */
    override val screenName: String = "/topics"

    /**
     * DataBinding
     */
    private lateinit var mBinding: FragmentHomeSpecialAndTopicsChartBinding

    /**
     * Presenter
     */
    private val mPresenter = ApiHomeTopicsPresenter()

    /**
     * 購読
     */
    private val mDisposable = CompositeDisposable()

    /**
     * {@inheritDoc}
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated without attaching to container, because the fragment framework attaches the
        // returned root; mBinding must be set here before onViewCreated uses it.
        mBinding = FragmentHomeSpecialAndTopicsChartBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    /**
     * {@inheritDoc}
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The back icon is routed to backPressed; this listener is cleared again in onDestroyView.
        mBinding.toolBar.setOnToolBarClickListener(CustomToolBar.OnClickBackIconListener(::backPressed))
        mBinding.toolBar.setToolBarType(getString(R.string.topics), CustomToolBar.ToolBarType.BACK)
        mBinding.chartRecycler.setHasFixedSize(true)
        // The listener is registered before any fetch starts, so the presenter has somewhere to
        // deliver the result.
        mPresenter.setListener(this)
        // The subscription is kept in mDisposable so that it ends with the view in onDestroyView.
        mDisposable.add(
            EventBus.subscribe(SdkInitFinishedEvent::class.java) {
                // SDKが初期化完了したとき
                mPresenter.getHomeTopicsChart()
            }
        )
        // SDKの初期化が既に完了している場合
        if (TVerApplication.isInitSdk()) {
            mPresenter.getHomeTopicsChart()
        }
    }

    /**
     * The entry point is read once and the argument is then removed, so a later resume sends an
     * empty entry point instead of repeating the first one. With no arguments at all, the entry
     * point is also an empty string.
     */
    override fun sendScreenViewLogOnResume() {
        // 遷移元の情報を受け取る
        val entryPoint =
            arguments?.getString("ArgKey_entry_point")
                ?: ""
        // 画面遷移ログ送信
        sendScreenViewLog(
            "",
            entryPoint
        )
        // 遷移パラメータ削除
        arguments?.remove("ArgKey_entry_point")
    }

    /**
     * {@inheritDoc}
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the presenter callbacks and the toolbar listener, so neither refers to the
        // destroyed view's binding. clear() rather than dispose() keeps mDisposable usable,
        // because onViewCreated adds a new subscription if the view is created again.
        mPresenter.setListener(null)
        mBinding.toolBar.setOnToolBarClickListener(null)
        mBinding.toolBar.release()
        mDisposable.clear()
    }

    override fun onApiHomeTopicsResponse(response: ApiHomeTopicsResponseEntity) {
        // Each response replaces the adapter with a new one over response.contents, so rows are
        // never merged with an earlier result.
        mBinding.chartRecycler.adapter = ChartRecyclerAdapter(response.contents)
    }

    override fun onApiHomeTopicsError(error: ApiServiceError) {
        // Reports the error under TAG, shows the shared error UI, then logs a warning.
        error.sendNRErrorAnalysis(context, TAG)
        showCommonError(error)
        Timber.w("getHomeSpecialFailed$error")
    }

    companion object {
        /**
         * 初期化
         */
        fun createInstance(): HomeTopicsChartFragment {
            // Sets no arguments, so the entry point read on resume is empty unless arguments are
            // supplied separately.
            return HomeTopicsChartFragment()
        }

        private const val TAG = "HomeTopicsChartFragment"
    }

    /**
     * An inner class, so rows can use the fragment's layoutInflater, screenName and
     * requireContext(). The items list stays fixed for the adapter's lifetime.
     */
    private inner class ChartRecyclerAdapter(private val items: List<Topics>) :
        RecyclerView.Adapter<ChartRecyclerAdapter.ListItemHolder>() {

        /**
         * タイトル
         */
        private fun getTitle(topics: Topics): String? {
            return topics.content.title
        }

        /**
         * SeriesTitle（なければタイトル）
         */
        private fun getSeriesTitle(topics: Topics): String? {
            // Prefers the nested content's seriesTitle and falls back to its title. For example, a
            // null seriesTitle with title "X" gives "X". A missing nested content gives null,
            // which hides the row's series text.
            return topics.content.content?.content?.seriesTitle ?: topics.content.content?.content?.title
        }

        /**
         * ラベル表示用のコンテンツ種別
         */
        private fun getContentType(topics: Topics): String? {
            // seriesTitleがあればコンテンツ種別を返す
            return if (topics.content.content?.content?.seriesTitle != null) {
                // The two branches read different levels. With a seriesTitle, the type comes from
                // the outer content. Otherwise it comes from the inner content, but only when the
                // inner title is non-null. When neither title exists, the result is null.
                topics.content.content?.type
            } else {
                // titleがあればコンテンツ自体の種別を返す
                topics.content.content?.content?.title?.let {
                    topics.content.content?.content?.type
                }
            }
        }

        /**
         * トピックスのID
         */
        private fun getTopicsId(topics: Topics): String {
            return topics.content.id
        }

        /**
         * サムネイルのバージョン
         */
        private fun getVersion(topics: Topics): Int {
            return topics.content.version
        }

        /**
         * コンテンツページURL
         */
        private fun getTargetUrl(topics: Topics): String? {
            return topics.content.targetURL
        }

        override fun getItemCount(): Int {
            return items.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListItemHolder {
            return ListItemHolder(parent)
        }

        override fun onBindViewHolder(holder: ListItemHolder, position: Int) {
            // Every bind sets the title, series title, thumbnail, label and click listener, so a
            // recycled holder keeps nothing from its previous row.
            val topics = items[position]
            holder.title = getTitle(topics)
            holder.seriesTitle = getSeriesTitle(topics)
            // The SDK builds the thumbnail URL from the topic ID and version at SMALL size.
            holder.setThumbnail(
                TVerApp.getTopicsThumbnailURL(
                    getTopicsId(topics),
                    getVersion(topics),
                    TVerApp.ThumbnailSize.SMALL
                )
            )
            // The label type comes from mapping the content type string. isSpecialLive is false
            // whenever any nested level is missing.
            holder.setLabel(
                ApiHomeTopicsResponseEntity.getType(getContentType(topics)),
                topics.content.content?.content?.isSpecialLive == true
            )
            // The position is captured at bind time. The third row logs "/0/topics/2/topic/"
            // followed by its topics ID.
            holder.setOnClickListener {
                // 二重タップ対策
                Exclusive.normal().tap {
                    // For GA
                    TVerLog.sendEvent(
                        true,
                        false,
                        screenName,
                        TVerLog.GAType.EVENT,
                        "app",
                        "click",
                        "/0/topics/$position/topic/${getTopicsId(topics)}"
                    )
                    // The same path is also sent as a tag event, so one tap produces both logs
                    // before the browser opens.
                    sendTVerTagEvent(
                        "app",
                        "click",
                        "/0/topics/$position/topic/${getTopicsId(topics)}"
                    )
                    customBrowser(requireContext(), getTargetUrl(topics))
                }
            }
        }

        inner class ListItemHolder(private val binding: ListItemHomeTopicsEpisodeItemBinding) :
            RecyclerView.ViewHolder(binding.root) {

            constructor(parent: ViewGroup) : this(
                ListItemHomeTopicsEpisodeItemBinding.inflate(layoutInflater, parent, false)
            )

            var title: CharSequence?
                get() = binding.title.text
                set(text) {
                    binding.title.text = text
                    // Only null hides the view; an empty string keeps it visible with no text.
                    binding.title.visibility = when (text) {
                        null -> View.GONE
                        else -> View.VISIBLE
                    }
                }

            var seriesTitle: CharSequence?
                get() = binding.contents.text
                set(text) {
                    binding.contents.text = text
                    // Same rule as the title: a null series title collapses the contents view.
                    binding.contents.visibility = when (text) {
                        null -> View.GONE
                        else -> View.VISIBLE
                    }
                }

            /**
             * サムネイルセット
             *
             * @param url サムネイルURL
             */
            fun setThumbnail(url: String) {
                // Memory and disk caching are both off, so each bind loads the image again from
                // the URL. The no-image drawable is shown while loading and on failure.
                GlideApp.with(binding.episodeImage)
                    .load(url)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .placeholder(R.mipmap.img_episode_noimage_medium)
                    .error(R.mipmap.img_episode_noimage_medium)
                    .into(binding.episodeImage)
            }

            fun setLabel(type: ComponentType?, isSpecialLive: Boolean) {
                // A null type falls into the else branch, as does any type other than LIVE and
                // EPISODE, and the label is then removed from the layout.
                when (type) {
                    ComponentType.LIVE -> {
                        binding.missedDelivery.visibility = View.VISIBLE
                        // For LIVE the text depends on isSpecialLive, but the colour is the same
                        // in both cases.
                        binding.missedDelivery.setText(if (isSpecialLive) R.string.special_live_label else R.string.live_streaming_available_title)
                        binding.missedDelivery.setTextColor(
                            ContextCompat.getColor(
                                binding.root.context,
                                R.color.live_streaming_available_text_color
                            )
                        )
                    }
                    ComponentType.EPISODE -> {
                        binding.missedDelivery.visibility = View.VISIBLE
                        binding.missedDelivery.setText(R.string.home_topics_missed_delivery)
                        binding.missedDelivery.setTextColor(
                            ContextCompat.getColor(
                                binding.root.context,
                                R.color.blue
                            )
                        )
                    }
                    else -> {
                        // レイアウトから「見逃し配信」を削除
                        binding.missedDelivery.visibility = View.GONE
                    }
                }
            }

            fun setOnClickListener(listener: View.OnClickListener) {
                // The listener is set on the row's root view, so the whole row responds to taps.
                binding.root.setOnClickListener(listener)
            }
        }
    }
}
