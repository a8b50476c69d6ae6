/*
 * Supplies CreationExtras for an activity-scoped ViewModel lookup, preferring a caller-given
 * producer.
 */
package jp.miveza.hamiand1.tver.ui.fragments.mypage.rework

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityViewModelCreationExtrasProducer(private val extrasProducer: (() -> CreationExtras)?,
                                              private val fragment: Fragment) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // With no producer, the hosting activity's default extras are used; requireActivity throws
        // if the fragment is detached.
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
