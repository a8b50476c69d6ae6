/*
 * Keeps the pager's selected genre id; it starts from the constructor value and changeTab replaces
 * it.
 */
package jp.miveza.hamiand1.tver.ui.fragments.home.chart

import androidx.lifecycle.ViewModel

class HomeNewerEnderChartPagerViewModel(
    initialGenreId: String?
) : ViewModel() {
    var genreId: String? = initialGenreId
        private set

    fun changeTab(genreId: String) {
        this.genreId = genreId
    }
}
