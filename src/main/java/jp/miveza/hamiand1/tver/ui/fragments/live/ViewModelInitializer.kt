/*
 * Builds a LiveDetailViewModel from the fragment's arguments, reading the episode ID and version
 * keys.
 */
package jp.miveza.hamiand1.tver.ui.fragments.live

import jp.miveza.hamiand1.tver.extension.requireInt

internal class ViewModelInitializer(
    private val fragment: LiveDetailFragment
) : () -> LiveDetailViewModel {
    override fun invoke(): LiveDetailViewModel {
        // requireArguments throws if the fragment has no arguments Bundle.
        return fragment.requireArguments().let {
            // A missing ID string throws IllegalStateException, so no view model is built without
            // an ID.
            val id = it.getString("LIVE_EPISODE_ID") ?: throw IllegalStateException("ID argument is null.")
            val version = it.requireInt("LIVE_EPISODE_VERSION")
            LiveDetailViewModel(id, version)
        }
    }
}
