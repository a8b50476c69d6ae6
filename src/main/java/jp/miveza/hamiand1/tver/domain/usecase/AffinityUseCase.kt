/*
 * Refreshes affinity data only when the platform UID from the TVer profile differs from
 * getPlatformUid() on the SettingLocalStorageManager singleton. On a mismatch it calls
 * ApiAffinityPresenter.affinity() and stores either an error time or the entity, both stamped with
 * TVer.getCurrentTime().
 */
package jp.miveza.hamiand1.tver.domain.usecase

import jp.co.renmeto.sdk.TVer
import jp.miveza.hamiand1.tver.core.network.data.Response
import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.preferences.SettingLocalStorageManager
import jp.miveza.hamiand1.tver.presenters.api.ApiAffinityPresenter
import timber.log.Timber

class AffinityUseCase {

    suspend operator fun invoke(alreadyFetchPlatformUid: String? = null): Response<Unit, ApiServiceError> {
        // A caller-supplied UID skips the TVer.getCurrentProfile() call; the null default fetches
        // it.
        val fetchedPlatformUid = alreadyFetchPlatformUid ?: run {
            Timber.d("AffinityUseCase call TVer.getCurrentProfile().platformUid")
            TVer.getCurrentProfile().platformUid
        }
        with(SettingLocalStorageManager.getInstance()) {
            Timber.d("AffinityUseCase platformUID(remote, local) = ($fetchedPlatformUid, ${getPlatformUid()})")
            // Equal UIDs return success without any network request.
            val isSamePlatformUID = fetchedPlatformUid == getPlatformUid()
            Timber.d("AffinityUseCase platformUID is same = $isSamePlatformUID")
            if (isSamePlatformUID) {
                Timber.d("AffinityUseCase don't update affinity")
                return Response.success(Unit)
            }
            val result = ApiAffinityPresenter.affinity()
            // An error wins: the failure time is recorded and the error returned unchanged.
            result.error?.let { apiError ->
                updateAffinityError(TVer.getCurrentTime())
                return Response.failure(apiError)
            } ?: run {
                // A result with neither error nor entity throws instead of returning a failure.
                val entity = result.entity ?: throw IllegalArgumentException("Failed requirement.")
                updateAffinity(TVer.getCurrentTime(), entity)
                Timber.d("AffinityUseCase updated affinity")
                return Response.success(Unit)
            }
        }
    }
}
