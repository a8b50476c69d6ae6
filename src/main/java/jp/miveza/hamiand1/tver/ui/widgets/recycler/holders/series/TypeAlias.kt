/*
 * Short name for the recommends adapter's click listener type within this package.
 */
package jp.miveza.hamiand1.tver.ui.widgets.recycler.holders.series

import jp.miveza.hamiand1.tver.ui.widgets.recycler.adapters.series.SeriesRecommendsAdapter

typealias OnClickRecommendListener = SeriesRecommendsAdapter.OnClickRecommendListener
