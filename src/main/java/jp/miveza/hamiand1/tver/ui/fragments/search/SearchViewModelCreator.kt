/*
 * Makes a new SearchViewModel each time it is invoked.
 */
package jp.miveza.hamiand1.tver.ui.fragments.search

internal object SearchViewModelCreator : () -> SearchViewModel {
    override fun invoke(): SearchViewModel {
        return SearchViewModel()
    }
}
