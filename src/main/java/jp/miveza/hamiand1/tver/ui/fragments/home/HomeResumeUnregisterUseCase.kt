package jp.miveza.hamiand1.tver.ui.fragments.home

import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiHomeComponentEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiHomeResponseEntity
import jp.miveza.hamiand1.tver.presenters.api.ApiResumeRegistrationPresenter
import jp.miveza.hamiand1.tver.presenters.api.Response
import jp.miveza.hamiand1.tver.presenters.api.unregister

internal class HomeResumeUnregisterUseCase {

    private val resumePresenter = ApiResumeRegistrationPresenter()

    /**
     * Unregisters on the server first and rebuilds the local entity only on success. onResult is
     * called exactly once on either path.
     */
    suspend operator fun invoke(
        currentEntity: ApiHomeResponseEntity,
        resumeComponentPosition: Int,
        resumeComponentType: String,
        resumeContentPosition: Int,
        resumeContentId: String,
        onResult: (Response<Pair<ApiHomeResponseEntity, ApiHomeComponentEntity?>, ApiServiceError>) -> Unit
    ) {
        val unregisterResponse = resumePresenter.unregister(resumeContentId)
        val error = unregisterResponse.error
        if (error != null) {
            onResult(Response.failure(error))
            return
        }

        val newResumeComponent = getNewResumeComponent(
            currentEntity = currentEntity,
            resumeComponentPosition = resumeComponentPosition,
            resumeComponentType = resumeComponentType,
            resumeContentPosition = resumeContentPosition,
            resumeContentId = resumeContentId
        )
        onResult(Response.success(newResumeComponent))
    }

    private fun getNewResumeComponent(
        currentEntity: ApiHomeResponseEntity,
        resumeComponentPosition: Int,
        resumeComponentType: String,
        resumeContentPosition: Int,
        resumeContentId: String
    ): Pair<ApiHomeResponseEntity, ApiHomeComponentEntity?> {
        // Works on a copy, so currentEntity and its list stay unchanged.
        val mutableComponents = currentEntity.components.toMutableList()

        // resumeComponentPosition must be a valid index or this throws. The helper never returns
        // null, so the !! below holds.
        var newResumeComponent: ApiHomeComponentEntity? = removeResumeEpisodeFromComponent(
            component = mutableComponents[resumeComponentPosition],
            resumeComponentType = resumeComponentType,
            resumeContentPosition = resumeContentPosition,
            resumeContentId = resumeContentId
        )
        if (newResumeComponent!!.contents.isEmpty()) {
            // The emptied component is dropped and reported as null
            mutableComponents.removeAt(resumeComponentPosition)
            newResumeComponent = null
        } else {
            mutableComponents[resumeComponentPosition] = newResumeComponent
        }

        val newEntity = currentEntity.copy(components = mutableComponents)
        return Pair(newEntity, newResumeComponent)
    }

    private fun removeResumeEpisodeFromComponent(
        component: ApiHomeComponentEntity,
        resumeComponentType: String,
        resumeContentPosition: Int,
        resumeContentId: String
    ): ApiHomeComponentEntity {
        // A type or id mismatch returns the component unchanged, so stale positions never remove
        // the wrong episode.
        if (component.type != resumeComponentType) return component

        // resumeContentPosition must be in range for contents or this throws.
        val content = component.contents[resumeContentPosition].content
        if (content?.id != resumeContentId) return component

        val mutableContents = component.contents.toMutableList()
        mutableContents.removeAt(resumeContentPosition)

        return component.copy(contents = mutableContents)
    }
}
