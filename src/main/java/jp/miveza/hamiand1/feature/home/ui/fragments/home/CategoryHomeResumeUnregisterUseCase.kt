/*
 * Unregisters one resume entry through the presenter and only after success removes it from a
 * category home response. invoke calls unregister first; any error goes straight to onResult as a
 * failure and the response is left unchanged. Otherwise getNewResumeComponent copies the component
 * list, has removeResumeEpisodeFromComponent drop the entry when type and id match, then either
 * replaces that component or deletes it if it is now empty. onResult gets the rebuilt response
 * paired with the updated component, or with null when the component was removed.
 */
package jp.miveza.hamiand1.feature.home.ui.fragments.home

import javax.inject.Inject

import jp.miveza.hamiand1.feature.home.presenters.api.V6HomeApiResumeRegistrationPresenter
import jp.miveza.hamiand1.feature.home.presenters.api.V6HomeApiServiceError
import jp.miveza.hamiand1.feature.home.presenters.api.unregister
import jp.miveza.hamiand1.tver.core.network.data.Response
import jp.miveza.hamiand1.tver.core.network.data.tverapi.home.CategoryHomeResponse
import jp.miveza.hamiand1.tver.core.network.data.tverapi.home.HomeComponent

class CategoryHomeResumeUnregisterUseCase @Inject constructor(
    val resumePresenter: V6HomeApiResumeRegistrationPresenter,
) {
    suspend operator fun invoke(
        currentEntity: CategoryHomeResponse,
        resumeComponentPosition: Int,
        resumeComponentType: String,
        resumeContentPosition: Int,
        resumeContentId: String,
        onResult: (Response<Pair<CategoryHomeResponse, HomeComponent?>, V6HomeApiServiceError>) -> Unit,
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
        currentEntity: CategoryHomeResponse,
        resumeComponentPosition: Int,
        resumeComponentType: String,
        resumeContentPosition: Int,
        resumeContentId: String,
    ): Pair<CategoryHomeResponse, HomeComponent?> {
        // Works on a mutable copy, so currentEntity is not modified and the caller can keep the
        // old response.
        val newComponents = currentEntity.components.toMutableList()
        // resumeComponentPosition must be a valid index into components, or this access throws.
        val oldResumeComponent = removeResumeEpisodeFromComponent(
            component = newComponents[resumeComponentPosition],
            resumeComponentType = resumeComponentType,
            resumeContentPosition = resumeContentPosition,
            resumeContentId = resumeContentId,
        )
        // Example: a matching component with one content becomes empty, so it is removed and null
        // is returned; with three contents it keeps two and replaces the entry at the same index.
        val newResumeComponent = if (oldResumeComponent.contents.isEmpty()) {
            newComponents.removeAt(resumeComponentPosition)
            null
        } else {
            newComponents[resumeComponentPosition] = oldResumeComponent
            oldResumeComponent
        }

        val newHomeResponse = currentEntity.copy(components = newComponents)
        return Pair(newHomeResponse, newResumeComponent)
    }

    private fun removeResumeEpisodeFromComponent(
        component: HomeComponent,
        resumeComponentType: String,
        resumeContentPosition: Int,
        resumeContentId: String,
    ): HomeComponent {
        // A type or id mismatch returns the component as is, so nothing is removed but onResult
        // still reports success.
        if (component.type.type != resumeComponentType) return component
        // resumeContentPosition must index within contents; the id check guards against a position
        // that now points at another entry.
        if (component.contents[resumeContentPosition].content?.id != resumeContentId) {
            return component
        }
        val newContents = component.contents.toMutableList()
        newContents.removeAt(resumeContentPosition)
        return component.copy(contents = newContents)
    }
}
