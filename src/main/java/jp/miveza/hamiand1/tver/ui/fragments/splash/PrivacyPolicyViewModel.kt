/*
 * Sends an affinity update for a platform UID on the IO dispatcher, then hands the call's error,
 * or null, to the caller's callback on the main thread.
 */
package jp.miveza.hamiand1.tver.ui.fragments.splash

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import jp.miveza.hamiand1.tver.domain.usecase.AffinityUseCase
import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PrivacyPolicyViewModel : ViewModel() {
    private val affinityUseCase: AffinityUseCase = AffinityUseCase()

    fun updateAffinity(platformUid: String?, block: (ApiServiceError?) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            val response = affinityUseCase.invoke(platformUid)
            // The callback runs on Main so it can touch the UI, and it is skipped if
            // viewModelScope is cancelled first.
            withContext(Dispatchers.Main) {
                block.invoke(response.error)
            }
        }
    }
}
