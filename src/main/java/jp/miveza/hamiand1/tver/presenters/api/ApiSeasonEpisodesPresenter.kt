/*
 * Loads the episodes of one season through the app SDK and forwards them to an optional listener.
 * The season ID is fixed at construction and used for the request and the logs. It is also handed
 * back with each success, so a shared listener can tell seasons apart, but errors are passed on
 * without it.
 */
package jp.miveza.hamiand1.tver.presenters.api

import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiSeasonEpisodesResponseEntity
import jp.renmeto.appsdk.TVerApp
import timber.log.Timber

/**
 * No method changes seasonId, so loading another season needs a new presenter.
 */
class ApiSeasonEpisodesPresenter(private val seasonId: String) : BaseApiPresenter<ApiSeasonEpisodesResponseEntity>() {
	
	private var mListener: ApiSeasonEpisodesPresenterListener? = null
	
	// ***************************************************
	// region public Methods
	// ***************************************************
	
	fun setListener(listener: ApiSeasonEpisodesPresenterListener?) {
		mListener = listener
	}
	
	fun getSeasonEpisodes() {
		Timber.d("callSeasonEpisodes: seasonId=$seasonId")
		parseCancel()
		TVerApp.callSeasonEpisodes(seasonId, this)
	}
	
	// endregion
	
	// ***************************************************
	// region override Methods
	// ***************************************************
	
	override fun parseResponse(response: String): ApiSeasonEpisodesResponseEntity? {
		Timber.d("parseResponse seasonId=$seasonId $response")
		return mJsonConverter.adapter(ApiSeasonEpisodesResponseEntity::class.java).fromJson(response)
	}
	
	override fun onSuccessResponse(response: ApiSeasonEpisodesResponseEntity) {
		Timber.d("onSuccessResponse seasonId=$seasonId $response")
		// The entity is always non-null here, even though the listener parameter accepts null.
		mListener?.onApiSeasonEpisodesResponse(seasonId,response)
	}
	
	override fun onErrorResponse(error: ApiServiceError) {
		Timber.d("onErrorResponse seasonId=$seasonId $error")
		mListener?.onApiSeasonEpisodesError(error)
	}
	
	// endregion
}
