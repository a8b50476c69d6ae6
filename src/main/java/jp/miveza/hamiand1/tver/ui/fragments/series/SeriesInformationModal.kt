package jp.miveza.hamiand1.tver.ui.fragments.series

import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.FragmentEpisodeInformationModalBinding
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiSeriesTalentsResponseEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiSeriesV2ResponseEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.BaseTalentEntity
import jp.miveza.hamiand1.tver.domainModel.entities.cdn.CdnSeriesContentDataEntity
import jp.miveza.hamiand1.tver.extension.loadGlideImage
import jp.miveza.hamiand1.tver.ui.fragments.episode.BaseInformationModal
import jp.miveza.hamiand1.tver.ui.widgets.recycler.adapters.series.SeriesTalentsAdapter
import jp.miveza.hamiand1.tver.ui.widgets.recycler.decoration.VerticalSpacingDecoration
import jp.miveza.hamiand1.tver.ui.widgets.view.OnIndependentIntervalClickListener
import jp.renmeto.appsdk.TVerApp

/**
 * シリーズ情報モーダル
 */
class SeriesInformationModal : BaseInformationModal(), SeriesTalentsAdapter.OnTalentSelectedListener {

	/**
	 * All three keys share one arguments Bundle, so they must stay distinct.
	 */
	companion object {
		private const val ARG_KEY_API_SERIES = "series"
		private const val ARG_KEY_CDN_SERIES = "series_data"
		private const val ARG_KEY_TALENTS = "talents"
		/**
		 * インスタンス生成
		 * @param apiSeries APIシリーズ
		 * @param cdnSeries series data
		 * @param talents talents
		 */
		fun createInstance(
			apiSeries: ApiSeriesV2ResponseEntity,
			cdnSeries: CdnSeriesContentDataEntity,
			talents: ApiSeriesTalentsResponseEntity
		): SeriesInformationModal {
			return SeriesInformationModal().apply {
				// Reuses any Bundle the new fragment already has, otherwise creates one; each
				// entity must therefore be Serializable.
				arguments = (arguments ?: Bundle()).apply {
					putSerializable(ARG_KEY_API_SERIES, apiSeries)
					putSerializable(ARG_KEY_CDN_SERIES, cdnSeries)
					putSerializable(ARG_KEY_TALENTS, talents)
				}
			}
		}
		/**
		 * シリーズID取得
		 * - シリーズ情報モーダルに引数でセットされたシリーズIDを取得
		 * @param modal モーダル
		 * @return シリーズID | NULL
		 */
		fun getSeriesIDArgument(modal: SeriesInformationModal): String? {
			// Returns null when the arguments, the entry, the expected type or any step of the
			// content.content.id chain is missing.
			return modal.arguments?.getSerializable(ARG_KEY_API_SERIES)?.let {
				(it as? ApiSeriesV2ResponseEntity)?.content?.content?.id
			}
		}
		/**
		 * シリーズID取得(必須)
		 * - シリーズ情報モーダルに引数でセットされたシリーズIDを取得
		 * @param modal モーダル
		 * @return シリーズID | - 引数が取得出来ない場合は例外
		 */
		fun requireSeriesIDArgument(modal: SeriesInformationModal): String {
			// The inner throw covers an entry of the wrong type or without an id, and the outer
			// throw covers arguments with no series entry.
			return modal.arguments?.getSerializable(ARG_KEY_API_SERIES)?.let {
				(it as? ApiSeriesV2ResponseEntity)?.content?.content?.id ?: throw IllegalStateException("Invalid type entity.")
			} ?: throw IllegalStateException("Argumet is null.")
		}
	}

	/**
	 * クリックアイテムリスナー
	 */
	interface OnClickItemListener: BaseInformationModal.OnClickItemListener {
		/**
		 * 公式サイトボタン選択時
		 * @param url URL
		 * @param seriesID シリーズID
		 */
		fun onClickOfficial(url: String, seriesID: String)
		/**
		 * Xボタン選択時
		 * @param url URL
		 * @param seriesID シリーズID
		 */
		fun onClickX(url: String, seriesID: String)
	}

	/**
	 * コンテンツ設定
	 * @param binding バインディング
	 */
	override fun setupContentView(binding: FragmentEpisodeInformationModalBinding) {
		// requireArguments throws if the modal was not built through createInstance.
		val args = requireArguments()
		val apiSeries = args.getSerializable(ARG_KEY_API_SERIES) as ApiSeriesV2ResponseEntity?
			?: throw IllegalStateException("Series argument is null.")
		val cdnSeries = args.getSerializable(ARG_KEY_CDN_SERIES) as CdnSeriesContentDataEntity?
			?: throw IllegalStateException("Series-content-data argument is null.")
		val talents = args.getSerializable(ARG_KEY_TALENTS) as ApiSeriesTalentsResponseEntity?
			?: throw IllegalStateException("Talents argument is null.")
		// Read once here and used both for the thumbnail URL and for the official, X and share
		// callbacks below.
		val seriesID = apiSeries.content.content.id
		// Show series widgets, hide episode-only widgets
		binding.thumbnail.isVisible = true
		binding.title.isVisible = true
		binding.description.isVisible = true
		// The shared layout also serves episodes, so every episode-only view is hidden explicitly.
		binding.clickableArea.isGone = true
		binding.videoLength.isGone = true
		binding.broadcastingDate.isGone = true
		binding.endDate.isGone = true
		binding.liveLabel.isGone = true
		binding.copyright.isGone = true
		// Talents
		val isTalentsVisible = !talents.contents.isEmpty()
		binding.talentsHeader.isVisible = isTalentsVisible
		binding.talentRecycler.isVisible = isTalentsVisible
		// Thumbnail
		binding.thumbnail.loadGlideImage(
			TVerApp.getSeriesThumbnailURL(
				seriesID,
				apiSeries.content.content.version,
				TVerApp.ThumbnailSize.SMALL
			)
		)
		// Title
		binding.title.maxLines = resources.getInteger(R.integer.series_info_modal_title_max_lines)
		binding.title.text = cdnSeries.title
		// Dates
		binding.broadcastingDate.text = null
		binding.endDate.text = null
		// Live label
		binding.liveLabel.text = null
		// Description
		binding.description.text = cdnSeries.description
		// Copyright
		binding.copyright.text = cdnSeries.broadcastProvider.copyright
		binding.copyright.isVisible = cdnSeries.broadcastProvider.copyright.isNotEmpty()
		// Recycler
		binding.talentRecycler.addItemDecoration(
			VerticalSpacingDecoration(resources.getDimensionPixelSize(R.dimen.series_talent_cell_vertical_space))
		)
		// Talents adapter
		binding.talentRecycler.adapter = if (isTalentsVisible)
			// No adapter is attached when there are no talents, matching the hidden recycler.
			SeriesTalentsAdapter(talents.contents, this)
		else
			null
		// アクションボタン配置
		var buttonCount = 0
		// Three slots match the three buttons that can be created, and buttonCount is the index of
		// the next free slot.
		val buttonCreateIDs = IntArray(3)
		val parent = binding.contentParent
		val placeholderSize = resources.getDimensionPixelSize(R.dimen.episode_info_modal_action_button_animation_placeholder_size)
		// The official-site button is added only when a site URL is present.
		if (cdnSeries.official.siteURL.isNotEmpty()) {
			val btnOfficial = createActionButton(
				parent,
				R.mipmap.ver2_ic_web,
				R.string.official_site,
				placeholderSize
			)
			// Each button needs its own generated id, because the flow view finds the buttons by
			// id.
			btnOfficial.id = View.generateViewId()
			// Repeated taps are throttled with a 400 ms interval. Clicks are also ignored while
			// the fragment is not resumed.
			btnOfficial.setOnClickListener(object : OnIndependentIntervalClickListener(400L) {
				override fun onIntervalClick(v: View) {
					if (isResumed) {
						onParentIsClickItemListener {
							it.onClickOfficial(cdnSeries.official.siteURL, seriesID)
						}
					}
				}
			})
			parent.addView(btnOfficial)
			buttonCreateIDs[buttonCount++] = btnOfficial.id
		}
		// The X button is added only when a twitterURL is present.
		if (cdnSeries.official.twitterURL.isNotEmpty()) {
			val btnX = createActionButton(parent, R.mipmap.ver2_ic_btn_x_bk, R.string.official_x, placeholderSize)
			btnX.id = View.generateViewId()
			btnX.setOnClickListener(object : OnIndependentIntervalClickListener(400L) {
				override fun onIntervalClick(v: View) {
					if (isResumed) {
						onParentIsClickItemListener {
							it.onClickX(cdnSeries.official.twitterURL, seriesID)
						}
					}
				}
			})
			parent.addView(btnX)
			buttonCreateIDs[buttonCount++] = btnX.id
		}
		// A null isNHKContent counts as not NHK, so the share button is hidden only when the flag
		// is exactly true.
		if(apiSeries.content.content.isNHKContent != true) {
			val btnShare = createActionButton(
				parent,
				R.mipmap.ver2_ic_share_gr,
				R.string.share,
				placeholderSize
			)
			btnShare.id = View.generateViewId()
			btnShare.setOnClickListener(object : OnIndependentIntervalClickListener(400L) {
				override fun onIntervalClick(v: View) {
					if (isResumed) {
						onParentIsClickItemListener {
							it.onClickShare(cdnSeries.share.text, cdnSeries.share.url, this@SeriesInformationModal)
						}
					}
				}
			})
			parent.addView(btnShare)
			buttonCreateIDs[buttonCount++] = btnShare.id
		}
		// ボタン配置
		binding.actionButtonsFlow.referencedIds = if (buttonCount == buttonCreateIDs.size) {
			buttonCreateIDs
		} else {
			IntArray(buttonCount).apply {
				for (i in 0 until buttonCount) {
					set(i, buttonCreateIDs[i])
				}
			}
		}
		// With no buttons, the empty flow view is hidden.
		binding.actionButtonsFlow.isVisible = buttonCount > 0
	}
	// SeriesTalentsAdapter.OnTalentSelectedListener
	override fun onTalentSelected(position: Int, talent: BaseTalentEntity) {
		(parentFragment as? BaseInformationModal.OnClickItemListener)?.onTalentSelected(position, talent, this)
		// The modal is dismissed even when the parent does not implement the listener.
		dismiss()
	}

	/**
	 * 親フラグメントがリスナーを実装している場合のみ処理を実行
	 */
	private fun onParentIsClickItemListener(handling: (OnClickItemListener)->Unit) {
		(parentFragment as? OnClickItemListener)?.also {
			// If the parent is not an OnClickItemListener, the click is silently dropped.
			handling(it)
		}
	}
}
