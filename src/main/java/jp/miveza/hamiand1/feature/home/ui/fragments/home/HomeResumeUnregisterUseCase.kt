/*
 * Unregisters a resume entry and then removes it from a home response, following the same steps as
 * the category home version. The presenter call runs first, and a returned error ends the call
 * with a failure callback and no local change. On success the entry is taken out of its component
 * by position, after its type and id are checked, and the component is replaced or, once empty,
 * dropped. The callback receives the new response and the surviving component, or null if none
 * remains.
 */
package jp.miveza.hamiand1.feature.home.ui.fragments.home

import javax.inject.Inject

import jp.miveza.hamiand1.feature.home.presenters.api.V6HomeApiResumeRegistrationPresenter
import jp.miveza.hamiand1.feature.home.presenters.api.V6HomeApiServiceError
import jp.miveza.hamiand1.feature.home.presenters.api.unregister
import jp.miveza.hamiand1.tver.core.network.data.Response
import jp.miveza.hamiand1.tver.core.network.data.tverapi.home.HomeComponent
import jp.miveza.hamiand1.tver.core.network.data.tverapi.home.HomeResponse

class HomeResumeUnregisterUseCase @Inject constructor(
    private val resumePresenter: V6HomeApiResumeRegistrationPresenter,
) {
    suspend operator fun invoke(
        currentEntity: HomeResponse,
        resumeComponentPosition: Int,
        resumeComponentType: String,
        resumeContentPosition: Int,
        resumeContentId: String,
        onResult: (Response<Pair<HomeResponse, HomeComponent?>, V6HomeApiServiceError>) -> Unit,
    ) {
        val errorResponse = resumePresenter.unregister(resumeContentId).error
        if (errorResponse != null) {
            onResult(Response.failure(errorResponse))
            return
        }

        val newResumeComponent = getNewResumeComponent(
            currentEntity = currentEntity,
            resumeComponentPosition = resumeComponentPosition,
            resumeComponentType = resumeComponentType,
            resumeContentPosition = resumeContentPosition,
            resumeContentId = resumeContentId,
        )

        onResult(Response.success(newResumeComponent))
    }

    private fun getNewResumeComponent(
        currentEntity: HomeResponse,
        resumeComponentPosition: Int,
        resumeComponentType: String,
        resumeContentPosition: Int,
        resumeContentId: String,
    ): Pair<HomeResponse, HomeComponent?> {
        // The copy keeps the original HomeResponse intact, since the rebuilt one is created with
        // copy.
        val newComponents = currentEntity.components.toMutableList()
        // Both positions come from the caller and are trusted as indices; an out-of-range value
        // throws here or in the helper.
        val oldResumeComponent = removeResumeEpisodeFromComponent(
            component = newComponents[resumeComponentPosition],
            resumeComponentType = resumeComponentType,
            resumeContentPosition = resumeContentPosition,
            resumeContentId = resumeContentId,
        )
        // Removing an emptied component shifts later components down by one index, which the
        // returned null signals to the caller.
        val newResumeComponent = if (oldResumeComponent.contents.isEmpty()) {
            newComponents.removeAt(resumeComponentPosition)
            null
        } else {
            newComponents[resumeComponentPosition] = oldResumeComponent
            oldResumeComponent
        }

        // The result is a new response; the other fields of currentEntity are carried over
        // unchanged.
        val newHomeResponse = currentEntity.copy(components = newComponents)
        return Pair(newHomeResponse, newResumeComponent)
    }

    private fun removeResumeEpisodeFromComponent(
        component: HomeComponent,
        resumeComponentType: String,
        resumeContentPosition: Int,
        resumeContentId: String,
    ): HomeComponent {
        // Checking type and id before removal means a stale position leaves the component
        // untouched rather than deleting the wrong entry.
        if (component.type.type != resumeComponentType) return component
        if (component.contents[resumeContentPosition].content?.id != resumeContentId) {
            return component
        }
        // The contents list is copied before removal so the original component stays unchanged.
        val newContents = component.contents.toMutableList()
        newContents.removeAt(resumeContentPosition)
        return component.copy(contents = newContents)
    }
}
