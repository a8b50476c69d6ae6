/*
 * Supplies its fixed fragment as a no-argument producer function.
 */
package jp.miveza.hamiand1.tver.ui.fragments.search

import androidx.fragment.app.Fragment

internal class SearchViewModelsFragmentProducer(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
