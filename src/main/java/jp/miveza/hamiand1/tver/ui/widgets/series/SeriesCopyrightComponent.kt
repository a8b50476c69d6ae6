package jp.miveza.hamiand1.tver.ui.widgets.series

import android.util.Log

import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.ListItemSeriesDetailsTopCopyrightBinding
import jp.miveza.hamiand1.tver.ui.widgets.adapter.item.ComponentBinder

class SeriesCopyrightComponent(
    private val copyrightText: String
) : ComponentBinder<ListItemSeriesDetailsTopCopyrightBinding>(
    R.layout.list_item_series_details_top_copyright,
    ListItemSeriesDetailsTopCopyrightBinding::class
) {

    override fun onBind(binding: ListItemSeriesDetailsTopCopyrightBinding) {
        binding.copyright.text = copyrightText
        Log.d("onBind: ","$copyrightText ")

    }

}
