package jp.miveza.hamiand1.tver.ui.widgets.specialfeaturedetails

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import java.util.ArrayList

import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.ListItemSpecialFeatureDetailsPagerItemBinding
import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiContentAndTypeEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiContentEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiSpecialContentsResponseEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiSpecialFeatureDetailResponseEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiSpecialFeatureDetailResponseEntity.ContentsEntity.ContentEntity.SecondContentsEntity
import jp.miveza.hamiand1.tver.domainModel.entities.cdn.CdnSpecialContentDataEntity
import jp.miveza.hamiand1.tver.domainModel.entities.cdn.CdnSpecialMainContentDataEntity
import jp.miveza.hamiand1.tver.logEvent.TverLog
import jp.miveza.hamiand1.tver.logEvent.TverLog.GAType
import jp.miveza.hamiand1.tver.presenters.api.ApiFavoriteSpecialRegistrationPresenter
import jp.miveza.hamiand1.tver.presenters.api.ApiFavoriteSpecialRegistrationPresenterListener

import timber.log.Timber

/**
 * Implements both listener interfaces so that presenter results and episode adapter events arrive
 * here, where they update this view or are passed to the host listener.
 */
class SpecialFeatureDetailsCustomView : LinearLayout, ApiFavoriteSpecialRegistrationPresenterListener,
        SpecialFeatureDetailsEpisodeAdapterListener {
    /**
     * Created in the constructor with this view as its listener, so the onApiFavoriteSpecial*
     * callbacks below receive its results.
     */
    private val apiFavoriteSpecialRegistrationPresenter: ApiFavoriteSpecialRegistrationPresenter
    /**
     * Null until initView runs; every check uses == true, so null is treated as not favorite.
     */
    private var isFavorite: Boolean? = null
    /**
     * Host callbacks. Each call is null-checked, so while this is unset, share, sort, episode and
     * error requests are silently dropped.
     */
    var listener: SpecialFeatureDetailsCustomViewListener? = null
    /**
     * Stored so the presenter callbacks can write the new favorite flag back into the same
     * response object passed to initView.
     */
    private var mApiSpecialContentsResponse: ApiSpecialContentsResponseEntity? = null
    /**
     * True while a favorite request is pending. updateLaterState disables the button during that
     * time.
     */
    private var mLaterRegistering = false
    private val binding: ListItemSpecialFeatureDetailsPagerItemBinding
    private val contentAndTypeEntity: MutableList<ApiContentAndTypeEntity> = ArrayList()

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    /**
     * Both shorter constructors delegate here. The binding is inflated with this view as the
     * attached parent, so the layout becomes this LinearLayout's child.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        apiFavoriteSpecialRegistrationPresenter = ApiFavoriteSpecialRegistrationPresenter()
        apiFavoriteSpecialRegistrationPresenter.setListener(this)
        binding = ListItemSpecialFeatureDetailsPagerItemBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Resets the page's scroll position to the top.
     */
    fun scroll() {
        binding.scrollView.scrollTo(0, 0)
    }

    /**
     * Binds all data and click handlers, and must run before any interaction. Calling it again
     * replaces the earlier listeners and creates a new episode adapter.
     */
    fun initView(apiSpecialContentsResponse: ApiSpecialContentsResponseEntity,
        apiSpecialFeatureDetailResponseEntity: ApiSpecialFeatureDetailResponseEntity,
        cdnSpecialContentDataEntity: CdnSpecialContentDataEntity,
        cdnSpecialMainContentDataEntity: CdnSpecialMainContentDataEntity,
        sortKey: String, screenName: String,
        getDisplayWidth: () -> Int) {
        mApiSpecialContentsResponse = apiSpecialContentsResponse
        binding.seriesTitle.text = cdnSpecialContentDataEntity.title
        binding.broadcasters.text = cdnSpecialContentDataEntity.broadcasterLabel
        // The shared text is the share text, a newline, then the URL. The analytics event is sent
        // even when no listener is set.
        binding.share.setOnClickListener(OnClickListener {
            val url: String = cdnSpecialMainContentDataEntity.share.url
            val text: String = cdnSpecialMainContentDataEntity.share.text + "\n" + url
            if (listener != null) {
                listener!!.showShareLayout(text)
            }
            TverLog.sendEvent(true, true, false, screenName, GAType.EVENT, "app",
                    "share", "/icons/share", "【タップ】特集詳細_シェア")
        })
        // Seeds the toggle from the server's flag and draws the matching icon before any tap.
        isFavorite = apiSpecialContentsResponse.specialMain.isFavorite
        updateLaterState()
        binding.favorite.setOnClickListener(
            OnClickListener {
                // Set before the request so the button is disabled until a presenter callback
                // clears the flag, which blocks a second tap while the first is in flight.
                mLaterRegistering = true
                updateLaterState()
                // The action is chosen from the state before the request. For example, isFavorite
                // true logs "fav/remove" with the unregister label.
                TverLog.sendEvent(
                        true, true, false, screenName, null, "app",
                        if (isFavorite == true) "fav/remove" else "fav/add",
                        "/special/" + apiSpecialContentsResponse.specialMain
                            .content.id,
                        if (isFavorite == true) "【タップ】シリーズ詳細_お気に入り削除" else "【完了】シリーズ詳細_お気に入り登録"
                )
        
                // A null isFavorite takes the register branch.
                if (isFavorite == true) {
                apiFavoriteSpecialRegistrationPresenter
                    .unregisterFavoriteSpecial(
                        apiSpecialContentsResponse
                            .specialMain
                        .content
                            .id
                    )
        
                } else {
                    apiFavoriteSpecialRegistrationPresenter
                        .registerFavoriteSpecial(
                            apiSpecialContentsResponse
                                .specialMain
                            .content
                                .id
                        )

                }
        })

        //公式サイト、Twitterボタンの状態設定
        setOfficialSiteButton(screenName, cdnSpecialMainContentDataEntity.official.siteURL)
        setTwitterButton(screenName, cdnSpecialMainContentDataEntity.official.twitterURL)

        //もっと見る矢印の設定
        settingSeeNextButtonImage(cdnSpecialContentDataEntity, screenName, getDisplayWidth)

        // CDNより取得したcopyright一覧を設定
        binding.copyright.text = cdnSpecialContentDataEntity.copyright

        // Shows the name of the order whose key equals sortKey. If several match, the last one
        // wins. If none match, sortTitle keeps its layout text.
        val allowOrderEntityList: List<ApiContentEntity.AllowOrder>? = apiSpecialContentsResponse.specialMain.content.allowOrder
        if (allowOrderEntityList != null) {
            for (order in allowOrderEntityList) {
                if (order.key == sortKey) {
                    binding.sortTitle.text = order.name
                }
            }
        }
        // Maps the displayed name back to its order key for the host. Orders sharing that name
        // each trigger showSortLayout.
        binding.sortLayout.setOnClickListener { view: View? ->
            val allowOrderEntityList: List<ApiContentEntity.AllowOrder>? = apiSpecialContentsResponse.specialMain.content.allowOrder
            if (allowOrderEntityList != null) {
                for (order in allowOrderEntityList) {
                    if (order.name == binding.sortTitle.text.toString()) {
                        if (listener != null) {
                            listener!!.showSortLayout(order.key)
                        }
                    }
                }
            }
        }
        // The nested content list is handed unchanged to the episode adapter.
        val contentsEntityList: List<SecondContentsEntity> = apiSpecialFeatureDetailResponseEntity.contents.content.contents
        settingRecyclerView(screenName, contentsEntityList)


    }
    

    /**
     * An empty URL hides both the title and the button and removes any earlier click handler.
     * Otherwise both are shown, the URL is parsed once here, and a tap logs an event and opens it
     * with ACTION_VIEW.
     */
    private fun setOfficialSiteButton(screenName: String, url: String) {
        when {
            url.isEmpty() -> {
                Timber.d("setOfficialSiteButton: siteURL is empty")
                binding.officialSiteTitle.visibility = GONE
                binding.officialSite.visibility = GONE
                binding.officialSite.setOnClickListener(null)
            }
            else -> {
                binding.officialSite.visibility = VISIBLE
                binding.officialSiteTitle.visibility = VISIBLE

                val uri : Uri = Uri.parse(url)
                binding.officialSite.setOnClickListener {
                    TverLog.sendEvent(true, true, false, screenName, GAType.EVENT, "app", "click", "/icons/official_url", "【タップ】特集詳細_公式サイト")
                    ContextCompat.startActivity(binding.root.context, Intent(Intent.ACTION_VIEW, uri), null)
                 }
            }
        }
    }

    /**
     * Same pattern as setOfficialSiteButton, applied to the Twitter URL and views.
     */
    private fun setTwitterButton(screenName: String, url: String) {
        when {
            url.isEmpty() -> {
                Timber.d("setOfficialSiteButton: twitterURL is empty")
                binding.twitterTitle.visibility = GONE
                binding.twitter.visibility = GONE
                binding.twitter.setOnClickListener(null)
            }
            else -> {
                binding.twitter.visibility = VISIBLE
                binding.twitterTitle.visibility = VISIBLE

                val uri = Uri.parse(url)
                binding.twitter.setOnClickListener {
                    TverLog.sendEvent(true, true, false, screenName, GAType.EVENT, "app", "click", "/icons/twitter", "【タップ】特集詳細_Twitter")
                    ContextCompat.startActivity(binding.root.context, Intent(Intent.ACTION_VIEW, uri), null)
                }
            }
        }
    }

    /**
     * Puts the description into both the abridged and the full text views. After a delay it
     * chooses which one to show, based on the full text's measured height.
     */
    private fun settingSeeNextButtonImage(cdnSpecialContentDataEntity: CdnSpecialContentDataEntity, screenName: String, getDisplayWidth: () -> Int) {
        val imageView: AppCompatImageView = binding.seeNextButtonImage
        val episodeDetailsAbridgementDescriptionLayout: FrameLayout = binding.episodeDetailsAbridgementDescriptionLayout
        val appCompatTextView: AppCompatTextView = binding.episodeDetailsAbridgementDescriptionText
        val episodeDetailsDescriptionText: AppCompatTextView = binding.episodeDetailsDescriptionText

        appCompatTextView.text = cdnSpecialContentDataEntity.description
        episodeDetailsDescriptionText.text = cdnSpecialContentDataEntity.description

        // 100ms後に説明文の高さを測り、表示を切り替える
        binding.root.postDelayed({
            // If the full text's measured height is at most program_detail_description_min_height
            // (in pixels), only the full text is shown and the arrow is hidden. Otherwise the
            // abridged layout and the arrow are shown, and the full text is hidden.
            if (measureHeightForWrapContent(episodeDetailsDescriptionText, getDisplayWidth) <= binding.root.resources.getDimension(R.dimen.program_detail_description_min_height)) {
                //pixelの大きさでテキストレイアウトの処理を変更する
                imageView.visibility = GONE
                episodeDetailsAbridgementDescriptionLayout.visibility = GONE
                episodeDetailsDescriptionText.visibility = VISIBLE
            } else {
                imageView.visibility = VISIBLE
                episodeDetailsAbridgementDescriptionLayout.visibility = VISIBLE
                episodeDetailsDescriptionText.visibility = GONE
            }
            // Each tap toggles between the abridged and full layouts. The logged action is taken
            // before toggling: abridged GONE means the full text is showing, so
            // "description/close" is logged and the text collapses. The "more" event is sent only
            // when expanding.
            imageView.setOnClickListener {
                TverLog.sendEvent(true, false, false, screenName, GAType.EVENT, "app", if (episodeDetailsAbridgementDescriptionLayout.visibility == GONE) "description/close" else "description/open", "")

                if (episodeDetailsAbridgementDescriptionLayout.visibility == GONE) {
                    // 省略文のレイアウトをVISIBLEにして、全文表示のレイアウトをGONEにする
                    episodeDetailsAbridgementDescriptionLayout.visibility = VISIBLE
                    episodeDetailsDescriptionText.visibility = GONE
                    // The down arrow marks the collapsed state, and the up arrow marks the
                    // expanded state.
                    imageView.setImageResource(R.mipmap.ic_24_arrow_down_double_wh)
                } else {
                    // 省略文のレイアウトをGONEにして、全文表示のレイアウトをVISIBLEにする
                    episodeDetailsAbridgementDescriptionLayout.visibility = GONE
                    episodeDetailsDescriptionText.visibility = VISIBLE
                    imageView.setImageResource(R.mipmap.ic_24_arrow_top_double_wh)
                    TverLog.sendEvent(false, true, false, screenName, null, null, null, null, "【タップ】特集詳細_もっと見る")
                }
            }

        }, 100)
    }

    /**
     * While a request is pending, the button is only disabled and its icon is left as it was.
     * Otherwise it is re-enabled and its icon reflects isFavorite.
     */
    private fun updateLaterState() {
        if (mLaterRegistering) {
            binding.favorite.isEnabled = false
        } else {
            binding.favorite.isEnabled = true
            if (isFavorite == true) {
                binding.favorite.setImageResource(R.mipmap.ic_40_btn_fav_active_on)
            } else {
                binding.favorite.setImageResource(R.mipmap.ic_40_btn_fav_active)
            }
        }
    }

    /**
     * Makes this view the adapter's listener, so episode and error events reach the overrides at
     * the end of the class. The list is laid out vertically and not reversed.
     */
    private fun settingRecyclerView(screenName: String, contentsEntityList: List<SecondContentsEntity>) {
        val adapter = SpecialFeatureDetailsEpisodeAdapter(context, contentsEntityList, screenName)
        adapter.specialFeatureDetailsEpisodeAdapterListener = this
        val recyclerView = binding.recyclerView
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, RecyclerView.VERTICAL, false)
    }

    /**
     * @param view measure対象のViewを指定する
     */
    private fun measureHeightForWrapContent(view: View, getDisplayWidth: () -> Int): Int {
        // ViewがRootViewに実装されるまでの親レイアウトを上位まで辿り、幅が定まっているViewの幅で判断する
        var targetView: View? = view.parent as? View
        // Walks up from the view's parent and takes the first positive width. Views not yet laid
        // out report 0, so with a parent at 0 and a grandparent at 1080, the result is 1080.
        var width: Int = 0
        while (targetView != null) {
            val parentView: View? = targetView.parent as? View
            width = targetView.width
            if (width > 0) {
                break
            }
            targetView = parentView
        }

        // No ancestor has a width yet, so the supplied display width is used. The view is then
        // measured at exactly this width with an unbounded height, which gives its full wrapped
        // text height.
        if (width <= 0) {
            width = getDisplayWidth()
        }

        // 求めた幅で高さを測る
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                     View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))

        // The height comes from the measure call above, which also replaces the view's measured
        // size until its next layout.
        return view.measuredHeight
    }

    /**
     * Passes an episode's later state on to the adapter. Before initView has set an adapter, this
     * does nothing.
     */
    fun updateSeeLaterState(episodeId: String, state: Boolean) {
        val adapter = binding.recyclerView.adapter as? SpecialFeatureDetailsEpisodeAdapter
        adapter?.updateLaterState(episodeId, state)
    }

    /**
     * Success path: clears the pending flag, marks the special as favorite here and in the stored
     * response, then redraws the button.
     */
    override fun onApiFavoriteSpecialRegistered() {
        Timber.d("onApiFavoriteSeriesRegistered")
        mLaterRegistering = false
        isFavorite = true
        mApiSpecialContentsResponse
                ?.specialMain
                ?.isFavorite = true

        updateLaterState()
    }

    /**
     * Mirrors the register callback with the flag set to false.
     */
    override fun onApiFavoriteSpecialUnregistered() {
        Timber.d("onApiFavoriteSpecialUnregistered")
        mLaterRegistering = false
        isFavorite = false
        mApiSpecialContentsResponse
                ?.specialMain
                ?.isFavorite = false

        updateLaterState()
    }

    /**
     * Re-enables the button with its previous favorite state unchanged, then asks the host to show
     * the error.
     */
    override fun onApiFavoriteSpecialRegistrationError(error: ApiServiceError) {
        Timber.d("onApiFavoriteSpecialRegistrationError:  $error")
        mLaterRegistering = false
        updateLaterState()

        listener?.showErrorScreen(error)
    }

    /**
     * The adapter's events are forwarded to the host listener unchanged, and dropped when no
     * listener is set.
     */
    override fun showLiveDetail(id: String, version: Int) {
        listener?.showLiveDetail(id, version)
    }

    override fun showEpisode(episodeId: String, version: Int, position: Int) {
        listener?.showEpisode(episodeId, version, position)
    }

    override fun showErrorScreen(error: ApiServiceError) {
        listener?.showErrorScreen(error)
    }

    /**
     * showSortLayout receives the key of the order whose name matches the displayed sort title,
     * not the title itself.
     */
    interface SpecialFeatureDetailsCustomViewListener {
        fun showErrorScreen(error: ApiServiceError)
        fun showShareLayout(shareText: String)
        fun showSortLayout(sortTitle: String)
        fun showEpisode(episodeId: String, version: Int, position: Int)
        fun showLiveDetail(id: String, version: Int)
    }

    companion object {
        private const val NOT_COMMA_CORRECTION = 1
        private const val ALL_TAB_PAGE_POSITION = 0
        private const val CHILD_TAB_PAGE_POSITION_CORRECTION = 1
    }
}
