package jp.miveza.hamiand1.tver.ui.fragments.home

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import jp.miveza.hamiand1.tver.domainModel.entities.api.CategoryTabEntity

class HomeCollectionAdapter(
    fragment: Fragment,
    private val categoryTabs: List<CategoryTabEntity>
) :
    FragmentStateAdapter(fragment) {
    // The first page is the home tab, followed by one page per category tab
    override fun getItemCount(): Int = 1 + categoryTabs.size

    override fun createFragment(position: Int): Fragment {
        return if (position == 0) {
            HomeTabFragment.createInstance()
        } else {
            // Positions are offset by one for the home page, so position 1 maps to categoryTabs[0]
            // and passes its id.
            SimpleTabFragment.createInstance(categoryTabs[position - 1].id)
        }
    }
}
