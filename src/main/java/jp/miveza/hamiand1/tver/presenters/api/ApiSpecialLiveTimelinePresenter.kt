/*
 * Requests the special live timeline through the TVerApp SDK and forwards each result to an
 * optional listener through the base presenter's parse, success and error hooks.
 * getSpecialLiveTimeline calls parseCancel before issuing each request. The parsed timeline entity
 * or the ApiServiceError is handed to the listener unchanged.
 */
package jp.miveza.hamiand1.tver.presenters.api

import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiSpecialLiveTimelineResponseEntity
import jp.renmeto.appsdk.TVerApp

import timber.log.Timber

class ApiSpecialLiveTimelinePresenter : BaseApiPresenter<ApiSpecialLiveTimelineResponseEntity>() {

    private var mListener: ApiSpecialLiveTimelinePresenterListener? = null

    fun setListener(listener: ApiSpecialLiveTimelinePresenterListener?) {
        mListener = listener
    }

    fun getSpecialLiveTimeline() {
        Timber.d("callSpecialLiveTimeline")

        parseCancel()
        // Passing this makes the presenter itself the SDK callback. The overridden hooks below are
        // how the result reaches the listener.
        TVerApp.callSpecialLiveTimeline(this)
    }

    private fun getSpecialLiveTimelineDummy() {
        // ダミーレスポンス
        val response = """
            {
                "contents": [
                    {
                        "type": "live",
                        "content": {
                            "id": "epi00111",
                            "version": 1,
                            "title": "第3話 「最高の日」",
                            "seriesTitle": "特捜9"
                        },
                        "start": 12345678,
                        "end": 12345999,
                        "broadcaster": {
                            "id": "ntv",
                            "name": "日本テレビ放送",
                            "label": "日テレ"
                        }
                    }
                ]
            }
        """.trimIndent()
        val data = parseResponse(response)
        if (data == null) {
            onErrorResponse(ApiServiceError())
        } else {
            onSuccessResponse(data)
        }
    }

    override fun parseResponse(response: String): ApiSpecialLiveTimelineResponseEntity? {
        Timber.d("Response $response")
        val adapter = mJsonConverter.adapter(ApiSpecialLiveTimelineResponseEntity::class.java)
        // The adapter's result is returned as is, so a null stays null. Malformed JSON makes
        // Moshi's fromJson throw instead of returning null.
        return adapter.fromJson(response)
    }

    /**
     * Unlike the error hook, this one writes no log line, so successful replies leave no trace in
     * the debug log.
     */
    override fun onSuccessResponse(response: ApiSpecialLiveTimelineResponseEntity) {
        mListener?.onApiSpecialLiveTimelineResponse(response)
    }

    override fun onErrorResponse(error: ApiServiceError) {
        Timber.d("onErrorResponse $error")

        mListener?.onApiSpecialLiveTimelineError(error)
    }
}
