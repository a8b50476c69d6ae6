/*
 * Yields creation extras for an activity-scoped view model, preferring the caller's producer.
 */
package jp.miveza.hamiand1.tver.ui.fragments.setting

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

/** activityViewModels() of [SettingTopFragment]
 */
class ActivityExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : Function0<CreationExtras> {
    /**
     * Falls back to the activity's defaults only when no producer was given; requireActivity
     * throws if the fragment is detached.
     */
    override fun invoke(): CreationExtras {
        return this.extrasProducer?.invoke() ?: this.fragment.requireActivity().defaultViewModelCreationExtras
    }
}
