/*
 * Supplies the CreationExtras for a ViewModel lookup. The caller's producer wins when it exists
 * and returns non-null; otherwise the hosting activity's default extras are used.
 */
package jp.miveza.hamiand1.tver.ui.fragments.top

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val fragment: Fragment
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val extras = this.extrasProducer ?.invoke()
        return if (extras != null) {
            extras
        } else {
            // requireActivity throws if the fragment is not attached, so this fallback must run
            // only after attachment.
            this.fragment.requireActivity().defaultViewModelCreationExtras
        }
    }
}
