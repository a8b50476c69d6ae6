/*
 * Switches the overlay inside mBinding.vodNextContentLayout between an embedded and a full-screen
 * arrangement, then fills it with the next item's thumbnail, titles and countdown text. Each
 * layout method loads a constraint set, refreshes the resize and close buttons, shows the cancel
 * container for Confirm events, and then applies tablet- or phone-specific margins and pixel text
 * sizes. All methods share mBinding, and the resize button also reads isFullScreen. The update
 * helpers only change text, images and visibility on the views, so they can be called at any time
 * after the binding is set.
 */
package jp.miveza.hamiand1.tver.ui.fragments.legacyEpisode

import android.content.res.Configuration
import android.graphics.RenderEffect
import android.graphics.Shader
import android.os.Build
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import dagger.hilt.android.AndroidEntryPoint
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.FragmentStreaksEpisodeBinding
import jp.miveza.hamiand1.tver.TVerApplication
import jp.miveza.hamiand1.tver.chromecast.ChromeCastManager
import jp.miveza.hamiand1.tver.core.common.ui.fragment.container.iface.INeedBackKeyView
import jp.miveza.hamiand1.tver.domainModel.NextContentPlayEvent
import jp.miveza.hamiand1.tver.extension.loadLayoutConstraint
import jp.miveza.hamiand1.tver.extension.setMargins
import jp.miveza.hamiand1.tver.ui.fragments.common.PlayerSpeedSettingFragment
import jp.miveza.hamiand1.tver.ui.fragments.episode.BaseInformationModal
import jp.miveza.hamiand1.tver.ui.fragments.episode.EpisodeInformationModal
import jp.miveza.hamiand1.tver.ui.fragments.episode.ResumePlaybackFragment
import jp.miveza.hamiand1.tver.ui.fragments.live.LiveInformationModal
import jp.miveza.hamiand1.tver.ui.fragments.root.QuestionnaireDialogFragment
import jp.miveza.hamiand1.tver.ui.fragments.root.TagQuestionDialogFragment
import jp.miveza.hamiand1.tver.ui.widgets.recycler.adapters.episode.EpisodeMainRecyclerAdapter
import jp.miveza.hamiand1.tver.ui.widgets.recycler.adapters.series.SeriesSeasonsTabAdapter
import jp.miveza.hamiand1.tver.ui.widgets.recycler.adapters.series.SeriesTalentsAdapter

/**
 * Implements many listener and callback interfaces, and Hilt injects it through the generated
 * Hilt_LegacyStreaksEpisodeFragment base. The members shown here only drive the next-content
 * overlay, and all of them read views through mBinding.
 */
@AndroidEntryPoint
class LegacyStreaksEpisodeFragment() : Hilt_LegacyStreaksEpisodeFragment(), ResumePlaybackFragment.Callback, INeedBackKeyView, EpisodeMainRecyclerAdapter.OnClickItemListener, SeriesSeasonsTabAdapter.OnSelectSeasonListener, SeriesTalentsAdapter.OnTalentSelectedListener, BaseInformationModal.ModalEventListener, EpisodeInformationModal.OnClickItemListener, EpisodeInformationModal.OnErrorRequestingListener, LiveInformationModal.OnClickItemListener, LiveInformationModal.OnErrorRequestingListener, ChromeCastManager.CastSessionListener, QuestionnaireDialogFragment.Callback, TagQuestionDialogFragment.Callback, PlayerSpeedSettingFragment.Callback {
    /**
     * Read by updateResizeButton to decide the button's visibility and icon. Because it starts as
     * false, the resize button stays hidden until something sets this flag.
     */
    private var isFullScreen: Boolean = false
    
    /**
     * Accessing this before it is assigned throws UninitializedPropertyAccessException, so every
     * method below must run only after the binding is assigned.
     */
    lateinit var mBinding: FragmentStreaksEpisodeBinding
    
    /**
     * Arranges the overlay for the embedded (non-full-screen) player using the _embed layout and
     * the _embed dimensions. The layout load, the button refresh and the Confirm check come before
     * the margin and text-size adjustments.
     */
    private fun embedNextContentLayout( event: NextContentPlayEvent) {
            
            // 次コンテンツのレイアウトを埋め込みレイアウトに変更
            mBinding.vodNextContentLayout.root.loadLayoutConstraint(requireContext(), R.layout.view_vod_next_content_embed)
            // 次コンテンツの画面サイズ変更ボタンを更新
            updateResizeButton()
            // 次コンテンツのクローズボタンを表示
            updateNextContentClose()
            
            // Confirmの場合、キャンセルボタンを表示する
            if (event is NextContentPlayEvent.Confirm) {
                // キャンセルボタンを表示
                mBinding.vodNextContentLayout.nextContentConfirmContainer.visibility = View.VISIBLE
            }
            
            // 次コンテンツのマージンを一括定義する
            // 左のマージン
            val startMargin = resources.getDimensionPixelSize(R.dimen.next_content_start_margin_embed)
            // 右のマージン
            val endMargin = resources.getDimensionPixelSize(R.dimen.next_content_end_margin_embed)
            // 下のマージン
            val bottomMargin = resources.getDimensionPixelSize(R.dimen.next_content_bottom_margin_embed)
            
            // Tablets put margins on the single container that wraps the titles and thumbnail,
            // while phones set margins on the titles and thumbnail containers separately.
            val hasTablet = isTablet()
            
            if (hasTablet) {
                // 埋め込み時に、タイトルとエピソードサムネイルのマージンを設定する
                mBinding.vodNextContentLayout.nextContentTitlesAndEpisodeThumbnailContainer.setMargins(
                   startMargin,
                   null,
                   endMargin,
                   bottomMargin
                )
            } else {
                // 埋め込み時に、タイトルとエピソードサムネイルコンテナのマージンを設定する
                
                // タイトルテロップとエピソードサムネイルの間のマージンを設定
                val titlesContainerEndMargin = resources.getDimensionPixelSize(R.dimen.next_content_titles_end_margin_embed)
                // On phones the titles get their own end margin from
                // next_content_titles_end_margin_embed, which sets the gap between them and the
                // thumbnail. The top is passed as null.
                mBinding.vodNextContentLayout.titlesContainer.setMargins(startMargin, null, titlesContainerEndMargin, null)
                
                // エピソードサムネイル
                mBinding.vodNextContentLayout.vodNextContentEpisodeThumbnailContainer.setMargins(null, null, endMargin, bottomMargin)
            }
            
            // 次に再生するコンテンツの残り時間 TextView テキストサイズを設定
            val remainTimeTextSize = resources.getDimension(R.dimen.next_content_remain_time_text_size_embed)
            // 次に再生するコンテンツの シリーズタイトル TextView テキストサイズを設定
            val seriesTitleTextSize = resources.getDimension(R.dimen.next_content_series_title_text_size_embed)
            // 次に再生するコンテンツの エピソードタイトル TextView テキストサイズを設定
            val episodeTitleTextSize = resources.getDimension(R.dimen.next_content_episode_title_text_size_embed)
            
            // getDimension returns a value already converted to pixels, so COMPLEX_UNIT_PX applies
            // it unchanged. The default sp unit would scale it a second time.
            mBinding.vodNextContentLayout.vodNextContentRemainTime.setTextSize(TypedValue.COMPLEX_UNIT_PX, remainTimeTextSize)
            mBinding.vodNextContentLayout.vodNextContentSeriesTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, seriesTitleTextSize)
            mBinding.vodNextContentLayout.vodNextContentEpisodeTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, episodeTitleTextSize)
            
        }
    
    /**
     * Full-screen version of embedNextContentLayout. It picks one of two layouts by orientation
     * and uses the _fullscreen dimensions.
     */
    private fun fullscreenNextContentLayout( event: NextContentPlayEvent) {
            
            // Only ORIENTATION_LANDSCAPE selects the landscape layout. Portrait and any other
            // value, such as undefined, fall through to the portrait full-screen layout.
            val config: Configuration = resources.configuration
            
            // layout-land・layout-port（縦・横画面）のいずれのフルスクリーンレイアウトを読み込むか判定
            val layoutId = if (config.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                // 横画面
                R.layout.view_vod_next_content_fullscreen
            } else {
                // 縦画面
                R.layout.view_vod_next_content_portrait_fullscreen
            }
            
            // フルスクリーンレイアウトを読み込み
            mBinding.vodNextContentLayout.root.loadLayoutConstraint(requireContext(), layoutId)
            // 次コンテンツの画面サイズ変更ボタンを更新
            updateResizeButton()
            // 次コンテンツ再生のクローズボタンを表示
            updateNextContentClose()
            
            // キャンセルボタンの表示／非表示を切り替える
            val isVisible: Boolean = event is NextContentPlayEvent.Confirm
            // Unlike the embedded path, this assigns visibility in both directions: Confirm shows
            // the container, and every other event type hides it.
            mBinding.vodNextContentLayout.nextContentConfirmContainer.isVisible = isVisible
            
            // 次コンテンツのマージンを一括定義する
            // 左のマージン
            val startMargin = resources.getDimensionPixelSize(R.dimen.next_content_start_margin_fullscreen)
            // 右のマージン
            val endMargin = resources.getDimensionPixelSize(R.dimen.next_content_end_margin_fullscreen)
            // 下のマージン
            val bottomMargin = resources.getDimensionPixelSize(R.dimen.next_content_bottom_margin_fullscreen)
            
            // Same tablet/phone split as the embedded layout, with full-screen dimensions.
            val hasTablet = isTablet()
            
            if (hasTablet) {
                // タイトルテロップとエピソードサムネイルのマージン（左・右・下）を設定する
                mBinding.vodNextContentLayout.nextContentTitlesAndEpisodeThumbnailContainer.setMargins(
                   startMargin,
                   null,
                   endMargin,
                   bottomMargin
                )
            } else {
                // タイトルテロップの左マージンとエピソードサムネイルの右・下マージンを設定する
                mBinding.vodNextContentLayout.titlesContainer.setMargins(startMargin, null, null, null)
                // In full screen the phone titles get only a start margin. No titles end margin is
                // set here, unlike the embedded case.
                mBinding.vodNextContentLayout.vodNextContentEpisodeThumbnailContainer.setMargins(null, null, endMargin, bottomMargin)
            }
            
            // テキストサイズ（次コンテンツ残り時間、シリーズタイトル、エピソードタイトル）を取得
            val remainTimeTextSize = resources.getDimension(R.dimen.next_content_remain_time_text_size_fullscreen)
            // All three sizes come from the _fullscreen dimension set and are applied as pixels,
            // as in the embedded path.
            val seriesTitleTextSize = resources.getDimension(R.dimen.next_content_series_title_text_size_fullscreen)
            val episodeTitleTextSize = resources.getDimension(R.dimen.next_content_episode_title_text_size_fullscreen)
            
            // 各TextView テキストサイズをセット
            mBinding.vodNextContentLayout.vodNextContentRemainTime.setTextSize(TypedValue.COMPLEX_UNIT_PX, remainTimeTextSize)
            mBinding.vodNextContentLayout.vodNextContentSeriesTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, seriesTitleTextSize)
            mBinding.vodNextContentLayout.vodNextContentEpisodeTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, episodeTitleTextSize)
            
        }
    
    /**
     * 次に再生するコンテンツのサムネイル画像を更新する
     *
     * @param episodeThumbnailUrl エピソードのサムネイルのURL
     */
    private fun updateNextContentThumbnails(episodeThumbnailUrl: String) {
        // エピソードサムネイルをぼかす
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Blurs the background thumbnail with a radius of 9 on both axes, and CLAMP extends
            // the edge pixels. RenderEffect needs API 31 (S), so on older devices the background
            // copy stays sharp.
            val effect = RenderEffect.createBlurEffect(9f, 9f, Shader.TileMode.CLAMP)
            mBinding.vodNextContentLayout.vodNextContentEpisodeThumbnailBackground.setRenderEffect(effect)
        }
        
        // エピソードサムネイル背景に次に再生するコンテンツのサムネネイルを表示
        val background = Glide.with(TVerApplication.sInstance)
                .load(episodeThumbnailUrl)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(R.mipmap.img_episode_noimage_medium)
                .error(R.mipmap.img_episode_noimage_medium)
        // The same URL is loaded into two views: a blurred background and a sharp front image.
        // With the memory cache skipped and DiskCacheStrategy.NONE, neither request can reuse a
        // cached result, so each call fetches the image twice.
        background.into(mBinding.vodNextContentLayout.vodNextContentEpisodeThumbnailBackground)
        
        // エピソードサムネイル前面に次に再生するコンテンツのサムネイルを表示
        val front = Glide.with(TVerApplication.sInstance)
                .load(episodeThumbnailUrl)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(R.mipmap.img_episode_noimage_medium)
                .error(R.mipmap.img_episode_noimage_medium)
        // The front image uses the same placeholder and error drawable as the background, so a
        // failed load shows the no-image picture in both layers.
        front.into(mBinding.vodNextContentLayout.vodNextContentEpisodeThumbnail)
    }
    
    /**
     * 次に再生するコンテンツの残り秒数を更新する
     *
     * @param remainSeconds コンテンツの残り秒数
     */
    private fun updateNextContentRemainCount(remainSeconds: Int) {
        // 次に再生するコンテンツの残り秒数のテキストを表示
        val remainText = resources.getString(R.string.next_content_remain_time, remainSeconds)
        // The integer fills the format argument of next_content_remain_time. For example, 5
        // produces that string with 5 inserted, and each call replaces the previous text.
        mBinding.vodNextContentLayout.vodNextContentRemainTime.text = remainText
    }
    
    /**
     * 次に再生するコンテンツのタイトルを更新する
     *
     * @param nextContentData 次のコンテンツ
     */
    private fun updateNextContentTitles(nextContentData: NextContentPlayEvent) {
        // Only HasContent carries titles. For any other event the method returns early and leaves
        // whatever titles were shown before.
        if (nextContentData !is NextContentPlayEvent.HasContent) return
        
        // シリーズタイトルテキスト
        mBinding.vodNextContentLayout.vodNextContentSeriesTitle.apply {
            // Each title's text and visibility come straight from the event, so a title can be set
            // but kept hidden when its isVisible flag is false.
            text = nextContentData.seriesTitle
            isVisible = nextContentData.isVisibleSeriesTitle
        }
        
        // エピソードタイトルテキスト
        mBinding.vodNextContentLayout.vodNextContentEpisodeTitle.apply {
            text = nextContentData.episodeTitle
            isVisible = nextContentData.isVisibleEpisodeTitle
        }
    }
    
    /**
     * 次コンテンツ上の画面サイズ変更ボタンを更新する
     */
    private fun updateResizeButton() {
        // リサイズボタンの表示・非表示
        mBinding.vodNextContentLayout.nextContentResize.isVisible = isFullScreen
        // リサイズボタンのアイコン（拡大・縮小）を切り替え
        val resizeIconRes = if (isFullScreen) R.mipmap.ic_32_resize_small_wh else R.mipmap.ic_32_resize_big_wh
        // The small-resize icon is used when isFullScreen is true and the big one otherwise. The
        // icon is set even when the button was just hidden.
        mBinding.vodNextContentLayout.nextContentResize.setImageDrawable(ContextCompat.getDrawable(requireContext(), resizeIconRes))
    }
    
    /**
     * 次コンテンツ上のクローズボタンを更新する
     *
     * @param isVisible クローズボタンを表示する場合 : true / 非表示にする場合 : false
     */
    private fun updateNextContentClose(isVisible: Boolean = true) {
        // Both layout methods call this with the default, so loading either layout always makes
        // the close button visible.
        mBinding.vodNextContentLayout.nextContentClose.isVisible = isVisible
    }
    
    /**
     * 一時停止時に次コンテンツのレイアウトを表示する
     */
    private fun showNextContentPause() {
        // 残り時間の代わりに次コンテンツの文言をセット
        val remainText = resources.getString(R.string.next_content)
        // This fixed label goes into the same TextView as the countdown, so a later
        // updateNextContentRemainCount call overwrites it with a number again.
        mBinding.vodNextContentLayout.vodNextContentRemainTime.text = remainText
        
        // 一時停止時の次コンテンツレイアウトを表示
        showNextContentLayoutOnPause()
    }
    
}
