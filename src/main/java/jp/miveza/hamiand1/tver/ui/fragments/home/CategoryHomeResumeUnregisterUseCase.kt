/*
 * Unregisters a resume entry through the API and, on success, builds an updated category-home
 * response with that episode removed locally. The invoke method reports through onResult either
 * the API error or a pair of the new response and the updated component, returning early on
 * failure. getNewResumeComponent copies the component list and delegates the removal to
 * removeResumeEpisodeFromComponent. That helper removes the item only when both the component type
 * and the content id at the given position match.
 */
package jp.miveza.hamiand1.tver.ui.fragments.home

import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiCategoryHomeResponseEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiHomeComponentEntity
import jp.miveza.hamiand1.tver.presenters.api.ApiResumeRegistrationPresenter
import jp.miveza.hamiand1.tver.presenters.api.Response
import jp.miveza.hamiand1.tver.presenters.api.unregister

class CategoryHomeResumeUnregisterUseCase {
    private val resumePresenter = ApiResumeRegistrationPresenter()

    suspend operator fun invoke(
        currentEntity: ApiCategoryHomeResponseEntity,
        resumeComponentPosition: Int,
        resumeComponentType: String,
        resumeContentPosition: Int,
        resumeContentId: String,
        onResult: (
            Response<Pair<ApiCategoryHomeResponseEntity, ApiHomeComponentEntity?>, ApiServiceError>,
        ) -> Unit
    ) {
        val unregisterResponse = resumePresenter.unregister(resumeContentId)
        // The local entity is rebuilt only after the server-side unregister succeeds, so a failure
        // leaves the displayed data as it was.
        if (unregisterResponse.error != null) {
            onResult(Response.failure(unregisterResponse.error!!))
            return
        }
        val newResumeComponentPair = getNewResumeComponent(
            currentEntity,
            resumeComponentPosition,
            resumeComponentType,
            resumeContentPosition,
            resumeContentId
        )
        onResult(Response.success(newResumeComponentPair))
    }

    private fun getNewResumeComponent(
        currentEntity: ApiCategoryHomeResponseEntity,
        resumeComponentPosition: Int,
        resumeComponentType: String,
        resumeContentPosition: Int,
        resumeContentId: String
    ): Pair<
            ApiCategoryHomeResponseEntity,
            ApiHomeComponentEntity?,
            > {
        // Copying into a mutable list leaves currentEntity untouched, and an out-of-range
        // resumeComponentPosition throws here.
        val components = currentEntity.components.toMutableList()
        val newResumeComponent = removeResumeEpisodeFromComponent(
            components[resumeComponentPosition],
            resumeComponentType,
            resumeContentPosition,
            resumeContentId
        )
        val component: ApiHomeComponentEntity?
        if (newResumeComponent.contents.isEmpty()) {
            components.removeAt(resumeComponentPosition)
            component = null
        } else {
            components[resumeComponentPosition] = newResumeComponent
            component = newResumeComponent
        }
        val newResponse = currentEntity.copy(components = components)
        return Pair(newResponse, component)
    }

    private fun removeResumeEpisodeFromComponent(
        component: ApiHomeComponentEntity,
        resumeComponentType: String,
        resumeContentPosition: Int,
        resumeContentId: String
    ): ApiHomeComponentEntity {
        // A type or id mismatch returns the component unchanged, so a stale position never removes
        // the wrong episode.
        if (component.type != resumeComponentType) return component
        val hasSameIdContentInComponent =
            component.contents[resumeContentPosition].content?.id == resumeContentId
        if (!hasSameIdContentInComponent) return component
        val contents = component.contents.toMutableList()
        contents.removeAt(resumeContentPosition)
        return component.copy(
            contents = contents
        )
    }
}
