/*
 * Wraps a large set of blocking web API calls behind one static facade. Each call runs its
 * TVerAppWebAPIClient request on a lazily created single-thread executor, then posts the outcome
 * to the main looper, either as one TVerAppResponse for a lambda or as onSuccess/onFailure for a
 * TVerAppCallback. init() must succeed first: it downloads setting.json and writes the endpoints
 * that isInitialized() checks. setPlatformInfo() supplies the member data that the same check also
 * needs. Responses with code 0 are successes, other codes become TVerAppError with the HTTP
 * details, and thrown exceptions become code -1. The URL and thumbnail helpers at the end return
 * strings directly on the caller's thread.
 */
package jp.renmeto.appsdk

import android.content.Context
import android.os.Handler
import android.os.Looper
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import jp.renmeto.appsdk.callback.TVerAppCallback
import jp.renmeto.appsdk.callback.TVerAppErrorListener
import jp.renmeto.appsdk.core.TVerAppErrorCode
import jp.renmeto.appsdk.core.TVerAppURLGenerate
import jp.renmeto.appsdk.core.TVerAppWebAPIClient
import jp.renmeto.appsdk.core.api.response.TVerAppResponse
import jp.renmeto.appsdk.core.defaultHttpClient
import jp.renmeto.appsdk.data.TVerAppError
import jp.renmeto.appsdk.data.TVerAppHTTPError
import jp.renmeto.appsdk.data.TVerAppInitOptions
import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import org.json.JSONObject
import kotlin.jvm.JvmStatic
import jp.renmeto.appsdk.data.TVerAppSearchOptions
import jp.renmeto.appsdk.core.TVerAppWebAPIResponse
import jp.renmeto.appsdk.data.TVerAppLivePlayer
import jp.renmeto.appsdk.data.TVerAppVideoObject
import jp.renmeto.appsdk.logger.TVerAppSDKLogger

object TVerApp {
    /**
     * SDK version
     */
     const val VERSION = "e0d8a07"

    /**
     * Executor for API requests
     */
    private var executorService_: ExecutorService? = null
    /**
     * The executor is created on first access and afterwards only read, so every task goes to the
     * same single-thread executor and runs one at a time in submission order. That ordering lets a
     * call issued right after init() run only once the setting.json task has finished, when that
     * download succeeded.
     */
    private val executor_: ExecutorService
        get() {
            // Nothing in this object sets the field back to null or shuts the executor down, so
            // its worker thread stays for the life of the process.
            executorService_ = executorService_ ?: Executors.newSingleThreadExecutor()
            // The elvis fallback only runs if the field is still null right after the line above assigned
            // it.
            return executorService_ ?: Executors.newSingleThreadExecutor()
        }

    /**
     * Handler for main thread
     */
    private fun getHandler_(): Handler {
        // A new Handler is built on each call, but each one targets the main looper. Posted
        // callbacks therefore always run on the main thread, in the order they were posted.
        return Handler(Looper.getMainLooper())
    }

    /**
     * Initialization options
     */
    private var initOptions_: TVerAppInitOptions? = null

    /**
     * Error listener
     */
    private var errorListener: TVerAppErrorListener? = null

    /**
     * Initialize with TVerAppInitOptions
     * @param context Application context
     * @param options TVerAppInitOptions
     * @param callback Callback with TVerAppError typed result
     */
    @JvmStatic
    fun init(
            context: Context,
            options: TVerAppInitOptions,
            callback: TVerAppCallback<TVerAppResponse, TVerAppError>
    ) {
        // Adapts a TVerAppCallback onto the lambda overload below. Kotlin picks that overload
        // because the trailing block is a function type rather than a TVerAppCallback.
        this.init(context, options) { response: TVerAppResponse ->
            response.error?.let {
                // A response that carries an error goes to onFailure. The labelled return then
                // leaves the lambda, so onSuccess is never called for that same response.
                callback.onFailure(it)
                // The @init label names the lambda passed to init, so this return exits only the
                // lambda and not the outer function.
                return@init
            }

            // Reached only when response.error is null. On a successful download init posts a bare
            // TVerAppResponse(), so onSuccess gets that object.
            callback.onSuccess(response)
        }
    }

    /**
     * Return false if init has not been completed
     */
    @JvmStatic
    fun isInitialized(): Boolean {
        // True only when the four client fields and cdnEndpoint are non-empty and member info is
        // present. Those five values come from a successful init. contentsAPIEndpoint,
        // userAPIEndpoint and imageCdnEndpoint are also written by init but are not checked here.
        return TVerAppWebAPIClient.memberAPIEndpoint?.isNotEmpty() == true &&
               TVerAppWebAPIClient.platformAPIEndpoint?.isNotEmpty() == true &&
               TVerAppWebAPIClient.serviceAPIEndpoint?.isNotEmpty() == true &&
               TVerAppWebAPIClient.platformType?.isNotEmpty() == true &&
               TVerAppURLGenerate.cdnEndpoint?.isNotEmpty() == true &&
               isInitializedInfo()
    }

    /**
     * Return false if member information is not set
     */
    @JvmStatic
    private fun isInitializedInfo(): Boolean {
        // Member info counts as set when platformUid and platformToken are both non-empty, or when
        // memberSid is non-empty. Example: uid "u", token "" and sid null gives (true).not() ||
        // false, which is false. Uid null, token null and sid "s" gives false || true, which is
        // true.
        return (TVerAppWebAPIClient.platformUid.isNullOrEmpty() || TVerAppWebAPIClient.platformToken.isNullOrEmpty()).not() || TVerAppWebAPIClient.memberSid.isNullOrEmpty().not()
    }

    /**
     * Initialize with TVerAppInitOptions
     * @param context Application context
     * @param options TVerAppInitOptions
     * @param callback Callback with TVerAppResponse
     */
    @JvmStatic
    fun init(
            context: Context,
            options: TVerAppInitOptions,
            callback: (TVerAppResponse) -> Unit
    ) {
        // Stored before any network work starts, so the field holds the new options even if the
        // download later fails. The rest of this function reads the options argument itself.
        initOptions_ = options.copy()

        // Set on the caller's thread before the task is queued, so the app version and context are
        // in place even when setting.json cannot be fetched.
        TVerAppWebAPIClient.appVersion = options.appVersion
        TVerAppWebAPIClient.applicationContext = context

        // Queued on the shared executor, so any API call submitted after this one waits behind the
        // download.
        executor_.execute(Runnable {
            // Anything thrown in this block reaches the callback as code -1 through the catch
            // below. That includes a network failure, an unreadable body and a missing JSON key.
            try {
                // Download setting.json and apply the endpoints it contains
                val url = "${options.cdnEndpoint}/setting.json"
                // The URL is cdnEndpoint from the options with "/setting.json" appended. If the
                // result is not a valid HTTP URL, OkHttp's url() throws IllegalArgumentException
                // and the catch reports it.
                val request: Request = Request.Builder().url(url).build()
                val client: OkHttpClient = defaultHttpClient()
                val call: Call = client.newCall(request)
                // execute() is OkHttp's blocking call, which is why it sits inside the executor
                // task and not on the caller's thread. An IOException from it lands in the catch.
                val response: Response = call.execute()
                val body: ResponseBody? = response.body

                // Only status 200 with a non-null body is accepted. Any other status, for example
                // 204 or 404, takes the else branch and reports SettingJSONDownloadError.
                if (response.code == 200 && body != null) {
                    // string() reads the whole body into memory, and JSONObject throws
                    // JSONException when the text is not a JSON object.
                    val json = JSONObject(body.string())
                    // getString throws on a missing key, so the assignments stop at the first
                    // absent one. Fields assigned before it keep their new values, and the ones
                    // after it keep their old values.
                    TVerAppWebAPIClient.memberAPIEndpoint           = json.getString("member_api_endpoint")
                    TVerAppWebAPIClient.platformAPIEndpoint         = json.getString("platform_api_endpoint")
                    TVerAppWebAPIClient.serviceAPIEndpoint          = json.getString("tver_service_api_endpoint")
                    TVerAppURLGenerate.cdnEndpoint                  = json.getString("tver_service_static_endpoint")
                    TVerAppWebAPIClient.contentsAPIEndpoint         = json.getString("tver_service_contents_api_endpoint")
                    TVerAppWebAPIClient.userAPIEndpoint             = json.getString("tver_service_user_api_endpoint")
                    TVerAppURLGenerate.imageCdnEndpoint             = json.getString("tver_service_image_cdn_endpoint")
                    // platformType comes from the options, not from the JSON. It is written only
                    // after all seven keys were read, so on a first init isInitialized() stays
                    // false unless the whole file parsed.
                    TVerAppWebAPIClient.platformType                = options.platformType.value

                    // On success the callback gets an empty TVerAppResponse with no result and no
                    // error. This is the only way the caller learns that the endpoints were
                    // applied.
                    getHandler_().post {
                        callback(TVerAppResponse())
                    }
                } else {
                    // The failure carries the OkHttp response and request inside a
                    // TVerAppHTTPError labelled "init", so the caller can inspect the status that
                    // was returned.
                    getHandler_().post {
                        // false is passed as the third TVerAppError argument here, just as in the
                        // other non-session errors this object builds.
                        callback(
                            TVerAppResponse(
                                null,
                                TVerAppError(
                                    TVerAppErrorCode.SettingJSONDownloadError.code,
                                    TVerAppErrorCode.SettingJSONDownloadError.message,
                                    false,
                                    TVerAppHTTPError("init", response, request)
                                )
                            )
                        )
                    }
                }
            } catch (exception: Exception) {
                // Uses the lambda variant of handleError, which posts a TVerAppResponse with code
                // -1 and the exception message, or "" when there is none.
                handleError(exception, callback)
            }
        })
    }

    /**
     * Set platform info and memberSid from outer
     * @param platformUid Unique platform id
     * @param platformToken Token for Android SDK
     */
    @JvmStatic
    fun setPlatformInfo(
            platformUid: String,
            platformToken: String,
            sessionID: String?
    ) {
        // Written straight to the client's fields on the caller's thread. Requests that start on
        // the worker after this point use the new values.
        TVerAppWebAPIClient.platformUid = platformUid
        TVerAppWebAPIClient.platformToken = platformToken
        // A null sessionID clears memberSid. isInitialized() then needs both platformUid and
        // platformToken to be non-empty.
        TVerAppWebAPIClient.memberSid = sessionID

        // Persistence is skipped when preferences is null. The in-memory values above are set in
        // either case.
        TVerAppWebAPIClient.preferences?.setPlatformInfo(platformUid, platformToken, sessionID)
    }

    /**
     * Set isSuspicionUser status
     */
    @JvmStatic
    fun setSuspicionUser(suspicionUser: Boolean) {
        // Only stored on the client. Within this object the value is read back by isSuspicionUser
        // and nowhere else.
        TVerAppWebAPIClient.suspicionUser = suspicionUser
    }

    /**
     * Returns isSuspicionUser info. If false, user is not suspicion user and true is suspicion user.
     */
    @JvmStatic
    fun isSuspicionUser(): Boolean {
        // Returns the client's current flag, whatever last set it.
        return TVerAppWebAPIClient.suspicionUser
    }

    /**
     * Returns start config URL
     * @param deviceType Device Type
     */
    @JvmStatic
    fun getStartConfigURL(deviceType: String): String {
        // Built synchronously by TVerAppURLGenerate. Nothing is queued and no callback is
        // involved, unlike the API wrappers below.
        return TVerAppURLGenerate.getStartConfigURL(deviceType)
    }

    /**
     * Returns init response from TVer API
     * @param callback Callback with TVerAppError typed result
     */
    @JvmStatic
    fun callInit(
            callback: TVerAppCallback<TVerAppResponse, TVerAppError>
    ) {
        // The client call blocks the worker, and the outcome is posted to the main looper. There,
        // code 0 becomes onSuccess and any other code becomes onFailure.
        executor_.execute(Runnable {
            try {
                // "callInit" becomes the method name stored in the TVerAppHTTPError when this
                // request fails.
                handleAPIResponse("callInit", TVerAppWebAPIClient.callInit(), callback)
            } catch (exception: Exception) {
                // Exceptions thrown by the client call reach onFailure with code -1. The error
                // listener is not told about them, even when they come from a session problem.
                handleError(exception, callback)
            }
        })
    }

    /**
     * Returns init response from TVer API
     * @param callback Callback with TVerAppResponse
     */
    @JvmStatic
    fun callInit(callback: (TVerAppResponse) -> Unit) {
        // Same request as the overload above. With a lambda the outcome arrives as a single
        // TVerAppResponse, and its error field marks failure.
        executor_.execute(Runnable {
            try {
                // On code 0 the lambda receives TVerAppResponse(result). Otherwise only the error
                // argument is filled in.
                handleAPIResponse("callInit", TVerAppWebAPIClient.callInit(), callback)
            } catch (exception: Exception) {
                // A thrown exception yields TVerAppResponse(null, error) with code -1, so the
                // lambda is called on this path too.
                handleError(exception, callback)
            }
        })
    }

    /**
     * Returns home response from TVer API
     * @param callback Callback with TVerAppError typed result
     */
    @JvmStatic
    fun callHome(
            callback: TVerAppCallback<TVerAppResponse, TVerAppError>
    ) {
        // callHome takes no arguments, so the task captures only the callback. Overlapping calls
        // are answered in submission order because there is only one worker.
        executor_.execute(Runnable {
            try {
                handleAPIResponse("callHome", TVerAppWebAPIClient.callHome(), callback)
            } catch (exception: Exception) {
                handleError(exception, callback)
            }
        })
    }

    /**
     * Returns home response from TVer API
     * @param callback Callback with TVerAppResponse
     */
    @JvmStatic
    fun callHome(callback: (TVerAppResponse) -> Unit) {
        // Lambda form of callHome. The lambda is called on failure as well, so callers must check
        // response.error before reading the result.
        executor_.execute(Runnable {
            try {
                handleAPIResponse("callHome", TVerAppWebAPIClient.callHome(), callback)
            } catch (exception: Exception) {
                handleError(exception, callback)
            }
        })
    }

    /**
     * Returns Home response info from TVer API
     * @param callback Callback with TVerAppError typed result
     */
    @JvmStatic
    fun callHomeV2(
            callback: TVerAppCallback<TVerAppResponse, TVerAppError>
    ) {
        // Forwards to TVerAppWebAPIClient.callHomeV2 with no arguments. A failing response whose
        // errorCode is 10001 or 10111 fires the session listener before onFailure runs.
        executor_.execute(Runnable {
            try {
                handleAPIResponse("callHomeV2", TVerAppWebAPIClient.callHomeV2(), callback)
            } catch (exception: Exception) {
                handleError(exception, callback)
            }
        })
    }

    /**
     * Returns Home response info from TVer API
     * @param callback Callback with TVerAppResponse
     */
    @JvmStatic
    fun callHomeV2(callback: (TVerAppResponse) -> Unit) {
        // Lambda form. The lambda runs on the main thread whether the request succeeded, returned
        // an error code or threw.
        executor_.execute(Runnable {
            try {
                handleAPIResponse("callHomeV2", TVerAppWebAPIClient.callHomeV2(), callback)
            } catch (exception: Exception) {
                handleError(exception, callback)
            }
        })
    }

    /**
     * Returns Home response info from TVer API
     * @param callback Callback with TVerAppError typed result
     */
    @JvmStatic
    fun callHomeWithUserV2(
            callback: TVerAppCallback<TVerAppResponse, TVerAppError>
    ) {
        // Same flow as callHomeV2. Only the client method differs, and so does the label
        // "callHomeWithUserV2" recorded in the HTTP error on failure.
        executor_.execute(Runnable {
            try {
                handleAPIResponse("callHomeWithUserV2", TVerAppWebAPIClient.callHomeWithUserV2(), callback)
            } catch (exception: Exception) {
                handleError(exception, callback)
            }
        })
    }

    /**
     * Returns Home response info from TVer API
     * @param callback Callback with TVerAppResponse
     */
    @JvmStatic
    fun callHomeWithUserV2(callback: (TVerAppResponse) -> Unit) {
        // Lambda form. An exception from the client call is turned into code -1 before the lambda
        // sees it.
        executor_.execute(Runnable {
            try {
                handleAPIResponse("callHomeWithUserV2", TVerAppWebAPIClient.callHomeWithUserV2(), callback)
            } catch (exception: Exception) {
                handleError(exception, callback)
            }
        })
    }

    /**
     * Returns Home response info from TVer API
     * @param callback Callback with TVerAppError typed result
     */
    @JvmStatic
    fun callHomeV2Proxy(
            callback: TVerAppCallback<TVerAppResponse, TVerAppError>
    ) {
        // Differs from callHomeV2 only in the client method it invokes and in its label. Result
        // handling is shared through handleAPIResponse.
        executor_.execute(Runnable {
            try {
                handleAPIResponse("callHomeV2Proxy", TVerAppWebAPIClient.callHomeV2Proxy(), callback)
            } catch (exception: Exception) {
                handleError(exception, callback)
            }
        })
    }

    /**
     * Returns Home response info from TVer API
     * @param callback Callback with TVerAppResponse
     */
    @JvmStatic
    fun callHomeV2Proxy(callback: (TVerAppResponse) -> Unit) {
        // Lambda form of the proxy call. On success the response is built from apiResponse.result
        // alone.
        executor_.execute(Runnable {
            try {
                handleAPIResponse("callHomeV2Proxy", TVerAppWebAPIClient.callHomeV2Proxy(), callback)
            } catch (exception: Exception) {
                handleError(exception, callback)
            }
        })
    }

    /**
     * Returns TV home response from TVer API
     * @param callback Callback with TVerAppError typed result
     */
    @JvmStatic
    fun callTVHome(
            callback: TVerAppCallback<TVerAppResponse, TVerAppError>
    ) {
        // The HTTP work happens on the worker and the callback runs on the main looper, so the
        // callback may update views directly.
        executor_.execute(Runnable {
            try {
                handleAPIResponse("callTVHome", TVerAppWebAPIClient.callTVHome(), callback)
            } catch (exception: Exception) {
                handleError(exception, callback)
            }
        })
    }

    /**
     * Returns TV home response from TVer API
     * @param callback Callback with TVerAppResponse
     */
    @JvmStatic
    fun callTVHome(callback: (TVerAppResponse) -> Unit) {
        // Lambda form of callTVHome. A success wraps only the result, and any message or request
        // details of the API response are dropped.
        executor_.execute(Runnable {
            try {
                handleAPIResponse("callTVHome", TVerAppWebAPIClient.callTVHome(), callback)
            } catch (exception: Exception) {
                handleError(exception, callback)
            }
        })
    }

    /**
     * Returns TV home proxy response from TVer API
     * @param callback Callback with TVerAppError typed result
     */
    @JvmStatic
    fun callTVHomeProxy(
            callback: TVerAppCallback<TVerAppResponse, TVerAppError>
    ) {
        // Forwards to callTVHomeProxy. A failure carries the label "callTVHomeProxy" together with
        // the request and response taken from the API response.
        executor_.execute(Runnable {
            try {
                handleAPIResponse("callTVHomeProxy", TVerAppWebAPIClient.callTVHomeProxy(), callback)
            } catch (exception: Exception) {
                handleError(exception, callback)
            }
        })
    }

    /**
     * Returns TV home proxy response from TVer API
     * @param callback Callback with TVerAppResponse
     */
    @JvmStatic
    fun callTVHomeProxy(callback: (TVerAppResponse) -> Unit) {
        // Lambda form of the proxy variant. Because of the shared single worker it queues behind
        // any request submitted earlier.
        executor_.execute(Runnable {
            try {
                handleAPIResponse("callTVHomeProxy", TVerAppWebAPIClient.callTVHomeProxy(), callback)
            } catch (exception: Exception) {
                handleError(exception, callback)
            }
        })
    }

    /**
     * Returns Category Home response from TVer API
     * @param callback Callback with TVerAppError typed result
     */
    @JvmStatic
    fun callCategoryHome(
            tabId: String,
            callback: TVerAppCallback<TVerAppResponse, TVerAppError>
    ) {
        // tabId is captured by the task and passed on unchanged. No check is made here, so an
        // empty tabId reaches the client as it is.
        executor_.execute(Runnable {
            try {
                // The client call is evaluated inside the try, so an exception while building or
                // sending the request becomes onFailure rather than crashing the worker.
                handleAPIResponse("callCategoryHome", TVerAppWebAPIClient.callCategoryHome(tabId), callback)
            } catch (exception: Exception) {
                handleError(exception, callback)
            }
        })
    }

    /**
     * Returns Category Home response from TVer API
     * @param callback Callback with TVerAppResponse
     */
    @JvmStatic
    fun callCategoryHome(
            tabId: String,
            callback: (TVerAppResponse) -> Unit
    ) {
        // Lambda form with the same tabId handling. Failure sets response.error instead of calling
        // a second method.
        executor_.execute(Runnable {
            try {
                handleAPIResponse("callCategoryHome", TVerAppWebAPIClient.callCategoryHome(tabId), callback)
            } catch (exception: Exception) {
                handleError(exception, callback)
            }
        })
    }

    /**
     * Returns Category Home Proxy response from TVer API
     * @param callback Callback with TVerAppError type result
     */
    @JvmStatic
    fun callCategoryHomeProxy(
            tabId: String,
            callback: TVerAppCallback<TVerAppResponse, TVerAppError>
    ) {
        // Proxy variant of callCategoryHome with the same tabId forwarding; it is labelled
        // "callCategoryHomeProxy" on failure.
        executor_.execute(Runnable {
            try {
                handleAPIResponse("callCategoryHomeProxy", TVerAppWebAPIClient.callCategoryHomeProxy(tabId), callback)
            } catch (exception: Exception) {
                handleError(exception, callback)
            }
        })
    }

    /**
     * Returns Category Home Proxy response from TVer API
     * @param callback Callback with TVerAppResponse
     */
    @JvmStatic
    fun callCategoryHomeProxy(
            tabId: String,
            callback: (TVerAppResponse) -> Unit
    ) {
        // Lambda form of the proxy variant. An errorCode of 10001 or 10111 still notifies the
        // listener before the lambda runs.
        executor_.execute(Runnable {
            try {
                handleAPIResponse("callCategoryHomeProxy", TVerAppWebAPIClient.callCategoryHomeProxy(tabId), callback)
            } catch (exception: Exception) {
                handleError(exception, callback)
            }
        })
    }

    /**
     * Returns Category Home response with user info from TVer API
     * @param callback Callback with TVerAppResponse
     */
    @JvmStatic
    fun callCategoryHomeWithUser(
            tabId: String,
            callback: (TVerAppResponse) -> Unit
    ) {
        // Here the lambda overload comes before the TVerAppCallback one, which only matters for
        // reading order. Kotlin resolves the overload from the callback argument's type.
        executor_.execute(Runnable {
            try {
                // tabId is forwarded to callCategoryHomeWithUser. The label
                // "callCategoryHomeWithUser" ends up in the HTTP error on failure.
                handleAPIResponse("callCategoryHomeWithUser", TVerAppWebAPIClient.callCategoryHomeWithUser(tabId), callback)
            } catch (exception: Exception) {
                handleError(exception, callback)
            }
        })
    }

    /**
     * Returns Category Home response with user info from TVer API
     * @param callback Callback with TVerAppError typed result
     */
    @JvmStatic
    fun callCategoryHomeWithUser(
            tabId: String,
            callback: TVerAppCallback<TVerAppResponse, TVerAppError>
    ) {
        // TVerAppCallback form. onSuccess and onFailure are both called from the main thread.
        executor_.execute(Runnable {
            try {
                handleAPIResponse("callCategoryHomeWithUser", TVerAppWebAPIClient.callCategoryHomeWithUser(tabId), callback)
            } catch (exception: Exception) {
                handleError(exception, callback)
            }
        })
    }

    /**
     * Returns Home Component response from TVer API
     * @param pageNum Page number of the component
     * @param callback Callback with TVerAppResponse
     */
    @JvmStatic
    fun callHomeComponent(
            pageNum: Int,
            callback: (TVerAppResponse) -> Unit
    ) {
        // pageNum is forwarded as given. No range check happens here, so 0 or negative values
        // reach the client unchanged.
        executor_.execute(Runnable {
            try {
                handleAPIResponse("callHomeComponent", TVerAppWebAPIClient.callHomeComponent(pageNum), callback)
            } catch (exception: Exception) {
                handleError(exception, callback)
            }
        })
    }


    // Each API call runs on the SDK executor and hands the response or error to the callback.
    @JvmStatic
    fun callHomeComponent(pageNum: Int, callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        // executor_ and execute run on the caller's thread before the try is entered, so
        // anything they throw reaches the caller and never the callback.
        executor_.execute {
            try {
                handleAPIResponse("callHomeComponent", TVerAppWebAPIClient.callHomeComponent(pageNum), callback)
            } catch (e: Exception) {
                // Only Exception is caught, so a thrown Error escapes the task and no callback is
                // posted for it.
                handleError(e, callback)
            }
        }
    }

    /**
     * Java sees both callSeries overloads as static methods. Kotlin chooses between them by
     * whether a lambda or a TVerAppCallback is passed.
     */
    @JvmStatic
    fun callSeries(seriesID: String, callback: (TVerAppResponse) -> Unit) {
        executor_.execute {
            try {
                // seriesID passes straight through. A response code other than 0 is turned into an
                // error by toTVerAppError using the label "callSeries".
                handleAPIResponse("callSeries", TVerAppWebAPIClient.callSeries(seriesID), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * TVerAppCallback form of callSeries. Success delivers TVerAppResponse(result) to onSuccess.
     */
    @JvmStatic
    fun callSeries(seriesID: String, callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        executor_.execute {
            try {
                handleAPIResponse("callSeries", TVerAppWebAPIClient.callSeries(seriesID), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * Forwards seriesID to callSeriesTalent. The lambda gets the outcome on the main thread.
     */
    @JvmStatic
    fun callSeriesTalent(seriesID: String, callback: (TVerAppResponse) -> Unit) {
        executor_.execute {
            try {
                handleAPIResponse("callSeriesTalent", TVerAppWebAPIClient.callSeriesTalent(seriesID), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * Callback-object form. An exception from the client call becomes onFailure with code -1 and
     * the exception's message.
     */
    @JvmStatic
    fun callSeriesTalent(seriesID: String, callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        executor_.execute {
            try {
                handleAPIResponse("callSeriesTalent", TVerAppWebAPIClient.callSeriesTalent(seriesID), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * Forwards seriesID to callSeriesSeasons. No validation is done, so an empty ID goes to the
     * client.
     */
    @JvmStatic
    fun callSeriesSeasons(seriesID: String, callback: (TVerAppResponse) -> Unit) {
        executor_.execute {
            try {
                handleAPIResponse("callSeriesSeasons", TVerAppWebAPIClient.callSeriesSeasons(seriesID), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * Callback-object form. On failure onFailure gets errorCode when the API supplied one, and
     * code otherwise.
     */
    @JvmStatic
    fun callSeriesSeasons(seriesID: String, callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        executor_.execute {
            try {
                handleAPIResponse("callSeriesSeasons", TVerAppWebAPIClient.callSeriesSeasons(seriesID), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * Takes a season ID rather than a series ID and forwards it to callSeasonEpisodes.
     */
    @JvmStatic
    fun callSeasonEpisodes(seasonID: String, callback: (TVerAppResponse) -> Unit) {
        executor_.execute {
            try {
                handleAPIResponse("callSeasonEpisodes", TVerAppWebAPIClient.callSeasonEpisodes(seasonID), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * Callback-object form. The session listener runs first when errorCode is 10001 or 10111.
     */
    @JvmStatic
    fun callSeasonEpisodes(seasonID: String, callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        executor_.execute {
            try {
                handleAPIResponse("callSeasonEpisodes", TVerAppWebAPIClient.callSeasonEpisodes(seasonID), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * Forwards episodeID to callEpisode. Its label differs from getEpisode and getEpisodeV4, which
     * use other client methods.
     */
    @JvmStatic
    fun callEpisode(episodeID: String, callback: (TVerAppResponse) -> Unit) {
        executor_.execute {
            try {
                handleAPIResponse("callEpisode", TVerAppWebAPIClient.callEpisode(episodeID), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * Callback-object form of callEpisode. The response is posted with the main-thread Handler.
     */
    @JvmStatic
    fun callEpisode(episodeID: String, callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        executor_.execute {
            try {
                handleAPIResponse("callEpisode", TVerAppWebAPIClient.callEpisode(episodeID), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * Forwards episodeID to callEpisodeTalent. Failures are labelled "callEpisodeTalent".
     */
    @JvmStatic
    fun callEpisodeTalent(episodeID: String, callback: (TVerAppResponse) -> Unit) {
        executor_.execute {
            try {
                handleAPIResponse("callEpisodeTalent", TVerAppWebAPIClient.callEpisodeTalent(episodeID), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * Callback-object form. It queues behind earlier requests because the executor has one thread.
     */
    @JvmStatic
    fun callEpisodeTalent(episodeID: String, callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        executor_.execute {
            try {
                handleAPIResponse("callEpisodeTalent", TVerAppWebAPIClient.callEpisodeTalent(episodeID), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * Forwards episodeID to callEpisodeGenres. A lambda caller distinguishes success from failure
     * by checking response.error.
     */
    @JvmStatic
    fun callEpisodeGenres(episodeID: String, callback: (TVerAppResponse) -> Unit) {
        executor_.execute {
            try {
                handleAPIResponse("callEpisodeGenres", TVerAppWebAPIClient.callEpisodeGenres(episodeID), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * Callback-object form. onFailure receives a TVerAppError whose HTTP part names
     * "callEpisodeGenres".
     */
    @JvmStatic
    fun callEpisodeGenres(episodeID: String, callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        executor_.execute {
            try {
                handleAPIResponse("callEpisodeGenres", TVerAppWebAPIClient.callEpisodeGenres(episodeID), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * getEpisode calls a different client method from callEpisode, although both take an episode
     * ID.
     */
    @JvmStatic
    fun getEpisode(episodeID: String, callback: (TVerAppResponse) -> Unit) {
        executor_.execute {
            try {
                handleAPIResponse("getEpisode", TVerAppWebAPIClient.getEpisode(episodeID), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * Callback-object form of getEpisode. Thrown exceptions become code -1.
     */
    @JvmStatic
    fun getEpisode(episodeID: String, callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        executor_.execute {
            try {
                handleAPIResponse("getEpisode", TVerAppWebAPIClient.getEpisode(episodeID), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * Forwards shortEpisodeId to getShortEpisode. The ID is not checked here.
     */
    @JvmStatic
    fun getShortEpisode(shortEpisodeId: String, callback: (TVerAppResponse) -> Unit) {
        executor_.execute {
            try {
                handleAPIResponse("getShortEpisode", TVerAppWebAPIClient.getShortEpisode(shortEpisodeId), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * Callback-object form. Success and failure are both delivered on the main thread.
     */
    @JvmStatic
    fun getShortEpisode(shortEpisodeId: String, callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        executor_.execute {
            try {
                handleAPIResponse("getShortEpisode", TVerAppWebAPIClient.getShortEpisode(shortEpisodeId), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * V2 variant of the short-episode fetch. It takes the same ID argument and uses the label
     * "getShortEpisodeV2".
     */
    @JvmStatic
    fun getShortEpisodeV2(shortEpisodeId: String, callback: (TVerAppResponse) -> Unit) {
        executor_.execute {
            try {
                handleAPIResponse("getShortEpisodeV2", TVerAppWebAPIClient.getShortEpisodeV2(shortEpisodeId), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * Callback-object form of the V2 short-episode fetch.
     */
    @JvmStatic
    fun getShortEpisodeV2(shortEpisodeId: String, callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        executor_.execute {
            try {
                handleAPIResponse("getShortEpisodeV2", TVerAppWebAPIClient.getShortEpisodeV2(shortEpisodeId), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * firstShortEpisodeId is nullable and is passed on as null when absent. What null selects is
     * up to the client.
     */
    @JvmStatic
    fun listShortEpisode(firstShortEpisodeId: String?, callback: (TVerAppResponse) -> Unit) {
        executor_.execute {
            try {
                handleAPIResponse("listShortEpisode", TVerAppWebAPIClient.listShortEpisode(firstShortEpisodeId), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * Callback-object form. It carries the same nullable firstShortEpisodeId.
     */
    @JvmStatic
    fun listShortEpisode(firstShortEpisodeId: String?, callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        executor_.execute {
            try {
                handleAPIResponse("listShortEpisode", TVerAppWebAPIClient.listShortEpisode(firstShortEpisodeId), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * Takes no ID at all, unlike listShortEpisode, and forwards to listShortEpisodeV2.
     */
    @JvmStatic
    fun listShortEpisodeV2(callback: (TVerAppResponse) -> Unit) {
        executor_.execute {
            try {
                handleAPIResponse("listShortEpisodeV2", TVerAppWebAPIClient.listShortEpisodeV2(), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * Callback-object form of listShortEpisodeV2.
     */
    @JvmStatic
    fun listShortEpisodeV2(callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        executor_.execute {
            try {
                handleAPIResponse("listShortEpisodeV2", TVerAppWebAPIClient.listShortEpisodeV2(), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * Forwards episodeID to getEpisodeV4. Failures are labelled "getEpisodeV4".
     */
    @JvmStatic
    fun getEpisodeV4(episodeID: String, callback: (TVerAppResponse) -> Unit) {
        executor_.execute {
            try {
                handleAPIResponse("getEpisodeV4", TVerAppWebAPIClient.getEpisodeV4(episodeID), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * Callback-object form of getEpisodeV4.
     */
    @JvmStatic
    fun getEpisodeV4(episodeID: String, callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        executor_.execute {
            try {
                handleAPIResponse("getEpisodeV4", TVerAppWebAPIClient.getEpisodeV4(episodeID), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * seasonID is nullable while seriesID is required. Both are forwarded in that order to
     * getSeries.
     */
    @JvmStatic
    fun getSeries(seriesID: String, seasonID: String?, callback: (TVerAppResponse) -> Unit) {
        executor_.execute {
            try {
                handleAPIResponse("getSeries", TVerAppWebAPIClient.getSeries(seriesID, seasonID), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * Callback-object form with the same nullable seasonID.
     */
    @JvmStatic
    fun getSeries(seriesID: String, seasonID: String?, callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        executor_.execute {
            try {
                handleAPIResponse("getSeries", TVerAppWebAPIClient.getSeries(seriesID, seasonID), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * Forwards seasonID to getSeason. The lambda receives either the result or an error.
     */
    @JvmStatic
    fun getSeason(seasonID: String, callback: (TVerAppResponse) -> Unit) {
        executor_.execute {
            try {
                handleAPIResponse("getSeason", TVerAppWebAPIClient.getSeason(seasonID), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }




    @JvmStatic
    fun getSeason(seasonID: String, callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        // The executor is looked up on every call rather than kept in a field, so each request
        // uses whatever executor_ returns when it is submitted.
        val executor = executor_
        executor.execute {
            try {
                // The fully qualified name resolves to the same TVerAppWebAPIClient object that is
                // imported above.
                val response = jp.renmeto.appsdk.core.TVerAppWebAPIClient.getSeason(seasonID)
                handleAPIResponse("getSeason", response, callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * subKind, nextCursor and limit may be null and are passed through as null. The three required
     * IDs and the three optional values keep their parameter order in the client call.
     */
    @JvmStatic
    fun contentsListEpisodeByGroup(
        seriesID: String,
        seasonID: String,
        groupId: String,
        subKind: String?,
        nextCursor: String?,
        limit: Int?,
        callback: (TVerAppResponse) -> Unit
    ) {
        val executor = executor_
        executor.execute {
            try {
                val response = jp.renmeto.appsdk.core.TVerAppWebAPIClient.contentsListEpisodeByGroup(
                    seriesID, seasonID, groupId, subKind, nextCursor, limit
                )
                // A failure is labelled "contentsListEpisodeByGroup" in the HTTP error delivered
                // to the lambda.
                handleAPIResponse("contentsListEpisodeByGroup", response, callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * Callback-object form. Arguments are forwarded in exactly the order declared here.
     */
    @JvmStatic
    fun contentsListEpisodeByGroup(
        seriesID: String,
        seasonID: String,
        groupId: String,
        subKind: String?,
        nextCursor: String?,
        limit: Int?,
        callback: TVerAppCallback<TVerAppResponse, TVerAppError>
    ) {
        val executor = executor_
        executor.execute {
            try {
                val response = jp.renmeto.appsdk.core.TVerAppWebAPIClient.contentsListEpisodeByGroup(
                    seriesID, seasonID, groupId, subKind, nextCursor, limit
                )
                handleAPIResponse("contentsListEpisodeByGroup", response, callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * The task captures the list reference, not a snapshot. A MutableList the caller changes
     * before the worker reaches this task is read in its changed state.
     */
    @JvmStatic
    fun userGetEpisodes(ids: List<String>, callback: (TVerAppResponse) -> Unit) {
        val executor = executor_
        executor.execute {
            try {
                val response = jp.renmeto.appsdk.core.TVerAppWebAPIClient.userGetEpisodes(ids)
                // An empty list is forwarded as it is, and what the client does with it decides
                // the outcome.
                handleAPIResponse("userGetEpisodes", response, callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * Callback-object form of userGetEpisodes, with the same reference capture of ids.
     */
    @JvmStatic
    fun userGetEpisodes(ids: List<String>, callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        val executor = executor_
        executor.execute {
            try {
                val response = jp.renmeto.appsdk.core.TVerAppWebAPIClient.userGetEpisodes(ids)
                handleAPIResponse("userGetEpisodes", response, callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * Like userGetEpisodes, but for series IDs sent to userGetSeries. The list is captured by
     * reference.
     */
    @JvmStatic
    fun userGetSeries(ids: List<String>, callback: (TVerAppResponse) -> Unit) {
        val executor = executor_
        executor.execute {
            try {
                val response = jp.renmeto.appsdk.core.TVerAppWebAPIClient.userGetSeries(ids)
                handleAPIResponse("userGetSeries", response, callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * Callback-object form of userGetSeries.
     */
    @JvmStatic
    fun userGetSeries(ids: List<String>, callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        val executor = executor_
        executor.execute {
            try {
                val response = jp.renmeto.appsdk.core.TVerAppWebAPIClient.userGetSeries(ids)
                handleAPIResponse("userGetSeries", response, callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * contentID and contentType are both forwarded as strings in that order. Nothing here checks
     * contentType.
     */
    @JvmStatic
    fun callPreviewEpisode(contentID: String, contentType: String, callback: (TVerAppResponse) -> Unit) {
        val executor = executor_
        executor.execute {
            try {
                val response = jp.renmeto.appsdk.core.TVerAppWebAPIClient.callPreviewEpisode(contentID, contentType)
                handleAPIResponse("callPreviewEpisode", response, callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * Callback-object form of callPreviewEpisode.
     */
    @JvmStatic
    fun callPreviewEpisode(contentID: String, contentType: String, callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        val executor = executor_
        executor.execute {
            try {
                val response = jp.renmeto.appsdk.core.TVerAppWebAPIClient.callPreviewEpisode(contentID, contentType)
                handleAPIResponse("callPreviewEpisode", response, callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * Forwards seriesID to callTopicsSeries. The episode variant below takes an episode ID
     * instead.
     */
    @JvmStatic
    fun callTopicsSeries(seriesID: String, callback: (TVerAppResponse) -> Unit) {
        val executor = executor_
        executor.execute {
            try {
                val response = jp.renmeto.appsdk.core.TVerAppWebAPIClient.callTopicsSeries(seriesID)
                handleAPIResponse("callTopicsSeries", response, callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * Callback-object form of callTopicsSeries.
     */
    @JvmStatic
    fun callTopicsSeries(seriesID: String, callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        val executor = executor_
        executor.execute {
            try {
                val response = jp.renmeto.appsdk.core.TVerAppWebAPIClient.callTopicsSeries(seriesID)
                handleAPIResponse("callTopicsSeries", response, callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * Forwards episodeID to callTopicsEpisode.
     */
    @JvmStatic
    fun callTopicsEpisode(episodeID: String, callback: (TVerAppResponse) -> Unit) {
        val executor = executor_
        executor.execute {
            try {
                val response = jp.renmeto.appsdk.core.TVerAppWebAPIClient.callTopicsEpisode(episodeID)
                handleAPIResponse("callTopicsEpisode", response, callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * Callback-object form of callTopicsEpisode. On errorCode 10001 or 10111 the session listener
     * runs first.
     */
    @JvmStatic
    fun callTopicsEpisode(episodeID: String, callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        val executor = executor_
        executor.execute {
            try {
                val response = jp.renmeto.appsdk.core.TVerAppWebAPIClient.callTopicsEpisode(episodeID)
                handleAPIResponse("callTopicsEpisode", response, callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * Forwards seriesID to callRecommendSeries.
     */
    @JvmStatic
    fun callRecommendSeries(seriesID: String, callback: (TVerAppResponse) -> Unit) {
        val executor = executor_
        executor.execute {
            try {
                val response = jp.renmeto.appsdk.core.TVerAppWebAPIClient.callRecommendSeries(seriesID)
                handleAPIResponse("callRecommendSeries", response, callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * Callback-object form of callRecommendSeries.
     */
    @JvmStatic
    fun callRecommendSeries(seriesID: String, callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        val executor = executor_
        executor.execute {
            try {
                val response = jp.renmeto.appsdk.core.TVerAppWebAPIClient.callRecommendSeries(seriesID)
                handleAPIResponse("callRecommendSeries", response, callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * Forwards episodeID to callRecommendEpisode.
     */
    @JvmStatic
    fun callRecommendEpisode(episodeID: String, callback: (TVerAppResponse) -> Unit) {
        val executor = executor_
        executor.execute {
            try {
                val response = jp.renmeto.appsdk.core.TVerAppWebAPIClient.callRecommendEpisode(episodeID)
                handleAPIResponse("callRecommendEpisode", response, callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * Callback-object form of callRecommendEpisode.
     */
    @JvmStatic
    fun callRecommendEpisode(episodeID: String, callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        val executor = executor_
        executor.execute {
            try {
                val response = jp.renmeto.appsdk.core.TVerAppWebAPIClient.callRecommendEpisode(episodeID)
                handleAPIResponse("callRecommendEpisode", response, callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * lastViewTime is an Int here, whereas callMyListFavoriteEpisode and its relatives take a
     * Long.
     */
    @JvmStatic
    fun callMyListFavorite(lastViewTime: Int, callback: (TVerAppResponse) -> Unit) {
        val executor = executor_
        executor.execute {
            try {
                val response = jp.renmeto.appsdk.core.TVerAppWebAPIClient.callMyListFavorite(lastViewTime)
                handleAPIResponse("callMyListFavorite", response, callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * Callback-object form, with the same Int lastViewTime.
     */
    @JvmStatic
    fun callMyListFavorite(lastViewTime: Int, callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        val executor = executor_
        executor.execute {
            try {
                val response = jp.renmeto.appsdk.core.TVerAppWebAPIClient.callMyListFavorite(lastViewTime)
                handleAPIResponse("callMyListFavorite", response, callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * No arguments. The request goes to callMyListLater, not to callMyLater, which takes a sort
     * key.
     */
    @JvmStatic
    fun callMyListLater(callback: (TVerAppResponse) -> Unit) {
        val executor = executor_
        executor.execute {
            try {
                val response = jp.renmeto.appsdk.core.TVerAppWebAPIClient.callMyListLater()
                handleAPIResponse("callMyListLater", response, callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * Callback-object form of callMyListLater.
     */
    @JvmStatic
    fun callMyListLater(callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        val executor = executor_
        executor.execute {
            try {
                val response = jp.renmeto.appsdk.core.TVerAppWebAPIClient.callMyListLater()
                handleAPIResponse("callMyListLater", response, callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * The keyword is forwarded untouched. Trimming or encoding, if any, is left to the client.
     */
    @JvmStatic
    fun callSearch(keyword: String, callback: (TVerAppResponse) -> Unit) {
        val executor = executor_
        executor.execute {
            try {
                val response = jp.renmeto.appsdk.core.TVerAppWebAPIClient.callSearch(keyword)
                handleAPIResponse("callSearch", response, callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * Callback-object form of callSearch. The newer keyword search functions take
     * TVerAppSearchOptions in addition.
     */
    @JvmStatic
    fun callSearch(keyword: String, callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        val executor = executor_
        executor.execute {
            try {
                val response = jp.renmeto.appsdk.core.TVerAppWebAPIClient.callSearch(keyword)
                handleAPIResponse("callSearch", response, callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * No arguments. It fetches through callFavoriteSeries, and failures are labelled
     * "callFavoriteSeries".
     */
    @JvmStatic
    fun callFavoriteSeries(callback: (TVerAppResponse) -> Unit) {
        val executor = executor_
        executor.execute {
            try {
                val response = jp.renmeto.appsdk.core.TVerAppWebAPIClient.callFavoriteSeries()
                handleAPIResponse("callFavoriteSeries", response, callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * Callback-object form of callFavoriteSeries.
     */
    @JvmStatic
    fun callFavoriteSeries(callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        val executor = executor_
        executor.execute {
            try {
                val response = jp.renmeto.appsdk.core.TVerAppWebAPIClient.callFavoriteSeries()
                handleAPIResponse("callFavoriteSeries", response, callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * Forwards to callFavoriteTalent with no arguments.
     */
    @JvmStatic
    fun callFavoriteTalent(callback: (TVerAppResponse) -> Unit) {
        val executor = executor_
        executor.execute {
            try {
                val response = jp.renmeto.appsdk.core.TVerAppWebAPIClient.callFavoriteTalent()
                handleAPIResponse("callFavoriteTalent", response, callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * Callback-object form of callFavoriteTalent.
     */
    @JvmStatic
    fun callFavoriteTalent(callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        val executor = executor_
        executor.execute {
            try {
                val response = jp.renmeto.appsdk.core.TVerAppWebAPIClient.callFavoriteTalent()
                handleAPIResponse("callFavoriteTalent", response, callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * Forwards to callFavoriteSpecial with no arguments.
     */
    @JvmStatic
    fun callFavoriteSpecial(callback: (TVerAppResponse) -> Unit) {
        val executor = executor_
        executor.execute {
            try {
                val response = jp.renmeto.appsdk.core.TVerAppWebAPIClient.callFavoriteSpecial()
                handleAPIResponse("callFavoriteSpecial", response, callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * Callback-object form of callFavoriteSpecial.
     */
    @JvmStatic
    fun callFavoriteSpecial(callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        val executor = executor_
        executor.execute {
            try {
                val response = jp.renmeto.appsdk.core.TVerAppWebAPIClient.callFavoriteSpecial()
                handleAPIResponse("callFavoriteSpecial", response, callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * A register call that changes server state. Calling it twice sends two requests, because
     * nothing here removes duplicates.
     */
    @JvmStatic
    fun callFavoriteSeriesRegister(seriesID: String, callback: (TVerAppResponse) -> Unit) {
        val executor = executor_
        executor.execute {
            try {
                val response = jp.renmeto.appsdk.core.TVerAppWebAPIClient.callFavoriteSeriesRegister(seriesID)
                handleAPIResponse("callFavoriteSeriesRegister", response, callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }



    /////////////////////////////////////////////////////////////////////////////
    // Callback対応メソッド
    /////////////////////////////////////////////////////////////////////////////

    /**
     * お気に入りシリーズ登録。
     * @param seriesID シリーズID
     * @param callback コールバック
     */
    @JvmStatic
    fun callFavoriteSeriesRegister(
        seriesID: String,
        callback: TVerAppCallback<TVerAppResponse, TVerAppError>
    ) {
        // Callback-object form of the series register call. The request is only queued when this
        // returns, and the result comes later on the main thread.
        executor_.execute {
            try {
                handleAPIResponse(
                    "callFavoriteSeriesRegister",
                    TVerAppWebAPIClient.callFavoriteSeriesRegister(seriesID),
                    callback
                )
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * お気に入りシリーズ登録解除。
     * @param seriesID シリーズID
     * @param callback コールバック
     */
    @JvmStatic
    fun callFavoriteSeriesUnregister(
        seriesID: String,
        callback: (TVerAppResponse) -> Unit
    ) {
        // Counterpart of callFavoriteSeriesRegister. A register and an unregister submitted in
        // that order are sent in that order, since one worker handles both.
        executor_.execute {
            try {
                handleAPIResponse(
                    "callFavoriteSeriesUnregister",
                    TVerAppWebAPIClient.callFavoriteSeriesUnregister(seriesID),
                    callback
                )
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * お気に入りシリーズ登録解除。
     * @param seriesID シリーズID
     * @param callback コールバック
     */
    @JvmStatic
    fun callFavoriteSeriesUnregister(
        seriesID: String,
        callback: TVerAppCallback<TVerAppResponse, TVerAppError>
    ) {
        // Callback-object form of the series unregister call.
        executor_.execute {
            try {
                handleAPIResponse(
                    "callFavoriteSeriesUnregister",
                    TVerAppWebAPIClient.callFavoriteSeriesUnregister(seriesID),
                    callback
                )
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * お気に入りタレント登録。
     * @param talentID タレントID
     * @param callback コールバック
     */
    @JvmStatic
    fun callFavoriteTalentRegister(
        talentID: String,
        callback: (TVerAppResponse) -> Unit
    ) {
        // Forwards talentID to callFavoriteTalentRegister.
        executor_.execute {
            try {
                handleAPIResponse(
                    "callFavoriteTalentRegister",
                    TVerAppWebAPIClient.callFavoriteTalentRegister(talentID),
                    callback
                )
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * お気に入りタレント登録。
     * @param talentID タレントID
     * @param callback コールバック
     */
    @JvmStatic
    fun callFavoriteTalentRegister(
        talentID: String,
        callback: TVerAppCallback<TVerAppResponse, TVerAppError>
    ) {
        // Callback-object form of the talent register call.
        executor_.execute {
            try {
                handleAPIResponse(
                    "callFavoriteTalentRegister",
                    TVerAppWebAPIClient.callFavoriteTalentRegister(talentID),
                    callback
                )
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * お気に入りタレント登録解除。
     * @param talentID タレントID
     * @param callback コールバック
     */
    @JvmStatic
    fun callFavoriteTalentUnregister(
        talentID: String,
        callback: (TVerAppResponse) -> Unit
    ) {
        // Forwards talentID to callFavoriteTalentUnregister.
        executor_.execute {
            try {
                handleAPIResponse(
                    "callFavoriteTalentUnregister",
                    TVerAppWebAPIClient.callFavoriteTalentUnregister(talentID),
                    callback
                )
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * お気に入りタレント登録解除。
     * @param talentID タレントID
     * @param callback コールバック
     */
    @JvmStatic
    fun callFavoriteTalentUnregister(
        talentID: String,
        callback: TVerAppCallback<TVerAppResponse, TVerAppError>
    ) {
        // Callback-object form of the talent unregister call.
        executor_.execute {
            try {
                handleAPIResponse(
                    "callFavoriteTalentUnregister",
                    TVerAppWebAPIClient.callFavoriteTalentUnregister(talentID),
                    callback
                )
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * 特集お気に入り登録。
     * @param specialID 特集ID
     * @param callback コールバック
     */
    @JvmStatic
    fun callFavoriteSpecialRegister(
        specialID: String,
        callback: (TVerAppResponse) -> Unit
    ) {
        // Forwards specialID to callFavoriteSpecialRegister.
        executor_.execute {
            try {
                handleAPIResponse(
                    "callFavoriteSpecialRegister",
                    TVerAppWebAPIClient.callFavoriteSpecialRegister(specialID),
                    callback
                )
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * 特集お気に入り登録。
     * @param specialID 特集ID
     * @param callback コールバック
     */
    @JvmStatic
    fun callFavoriteSpecialRegister(
        specialID: String,
        callback: TVerAppCallback<TVerAppResponse, TVerAppError>
    ) {
        // Callback-object form of the special register call.
        executor_.execute {
            try {
                handleAPIResponse(
                    "callFavoriteSpecialRegister",
                    TVerAppWebAPIClient.callFavoriteSpecialRegister(specialID),
                    callback
                )
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * 特集お気に入り登録解除。
     * @param specialID 特集ID
     * @param callback コールバック
     */
    @JvmStatic
    fun callFavoriteSpecialUnregister(
        specialID: String,
        callback: (TVerAppResponse) -> Unit
    ) {
        // Forwards specialID to callFavoriteSpecialUnregister.
        executor_.execute {
            try {
                handleAPIResponse(
                    "callFavoriteSpecialUnregister",
                    TVerAppWebAPIClient.callFavoriteSpecialUnregister(specialID),
                    callback
                )
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * 特集お気に入り登録解除。
     * @param specialID 特集ID
     * @param callback コールバック
     */
    @JvmStatic
    fun callFavoriteSpecialUnregister(
        specialID: String,
        callback: TVerAppCallback<TVerAppResponse, TVerAppError>
    ) {
        // Callback-object form of the special unregister call.
        executor_.execute {
            try {
                handleAPIResponse(
                    "callFavoriteSpecialUnregister",
                    TVerAppWebAPIClient.callFavoriteSpecialUnregister(specialID),
                    callback
                )
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * レジューム登録。
     * @param episodeID エピソードID
     * @param position 再生位置
     * @param callback コールバック
     */
    @JvmStatic
    fun callResumeRegister(
        episodeID: String,
        position: Int,
        callback: (TVerAppResponse) -> Unit
    ) {
        // position is an Int forwarded as given, together with episodeID. No range check is made,
        // so a negative position reaches the client.
        executor_.execute {
            try {
                handleAPIResponse(
                    "callResumeRegister",
                    TVerAppWebAPIClient.callResumeRegister(episodeID, position),
                    callback
                )
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * レジューム登録。
     * @param episodeID エピソードID
     * @param position 再生位置
     * @param callback コールバック
     */
    @JvmStatic
    fun callResumeRegister(
        episodeID: String,
        position: Int,
        callback: TVerAppCallback<TVerAppResponse, TVerAppError>
    ) {
        // Callback-object form of callResumeRegister. Repeated calls for one episode are sent in
        // submission order.
        executor_.execute {
            try {
                handleAPIResponse(
                    "callResumeRegister",
                    TVerAppWebAPIClient.callResumeRegister(episodeID, position),
                    callback
                )
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * レジューム登録解除。
     * @param episodeID エピソードID
     * @param callback コールバック
     */
    @JvmStatic
    fun callResumeUnregister(
        episodeID: String,
        callback: (TVerAppResponse) -> Unit
    ) {
        // Only the episode ID is needed to remove the resume entry, and it is forwarded to
        // callResumeUnregister.
        executor_.execute {
            try {
                handleAPIResponse(
                    "callResumeUnregister",
                    TVerAppWebAPIClient.callResumeUnregister(episodeID),
                    callback
                )
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * レジューム登録解除。
     * @param episodeID エピソードID
     * @param callback コールバック
     */
    @JvmStatic
    fun callResumeUnregister(
        episodeID: String,
        callback: TVerAppCallback<TVerAppResponse, TVerAppError>
    ) {
        // Callback-object form of callResumeUnregister.
        executor_.execute {
            try {
                handleAPIResponse(
                    "callResumeUnregister",
                    TVerAppWebAPIClient.callResumeUnregister(episodeID),
                    callback
                )
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * あとで見る登録。
     * @param episodeID エピソードID
     * @param callback コールバック
     */
    @JvmStatic
    fun callLaterRegister(
        episodeID: String,
        callback: (TVerAppResponse) -> Unit
    ) {
        // Forwards episodeID to callLaterRegister.
        executor_.execute {
            try {
                handleAPIResponse(
                    "callLaterRegister",
                    TVerAppWebAPIClient.callLaterRegister(episodeID),
                    callback
                )
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * あとで見る登録。
     * @param episodeID エピソードID
     * @param callback コールバック
     */
    @JvmStatic
    fun callLaterRegister(
        episodeID: String,
        callback: TVerAppCallback<TVerAppResponse, TVerAppError>
    ) {
        // Callback-object form of callLaterRegister.
        executor_.execute {
            try {
                handleAPIResponse(
                    "callLaterRegister",
                    TVerAppWebAPIClient.callLaterRegister(episodeID),
                    callback
                )
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * あとで見る登録解除。
     * @param episodeID エピソードID
     * @param callback コールバック
     */
    @JvmStatic
    fun callLaterUnregister(
        episodeID: String,
        callback: (TVerAppResponse) -> Unit
    ) {
        // Forwards episodeID to callLaterUnregister.
        executor_.execute {
            try {
                handleAPIResponse(
                    "callLaterUnregister",
                    TVerAppWebAPIClient.callLaterUnregister(episodeID),
                    callback
                )
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * あとで見る登録解除。
     * @param episodeID エピソードID
     * @param callback コールバック
     */
    @JvmStatic
    fun callLaterUnregister(
        episodeID: String,
        callback: TVerAppCallback<TVerAppResponse, TVerAppError>
    ) {
        // Callback-object form of callLaterUnregister.
        executor_.execute {
            try {
                handleAPIResponse(
                    "callLaterUnregister",
                    TVerAppWebAPIClient.callLaterUnregister(episodeID),
                    callback
                )
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * Good登録。
     * @param episodeID エピソードID
     * @param callback コールバック
     */
    @JvmStatic
    fun callGoodRegister(
        episodeID: String,
        callback: (TVerAppResponse) -> Unit
    ) {
        // Forwards episodeID to callGoodRegister.
        executor_.execute {
            try {
                handleAPIResponse(
                    "callGoodRegister",
                    TVerAppWebAPIClient.callGoodRegister(episodeID),
                    callback
                )
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * Good登録。
     * @param episodeID エピソードID
     * @param callback コールバック
     */
    @JvmStatic
    fun callGoodRegister(
        episodeID: String,
        callback: TVerAppCallback<TVerAppResponse, TVerAppError>
    ) {
        // Callback-object form of callGoodRegister.
        executor_.execute {
            try {
                handleAPIResponse(
                    "callGoodRegister",
                    TVerAppWebAPIClient.callGoodRegister(episodeID),
                    callback
                )
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * Good登録解除。
     * @param episodeID エピソードID
     * @param callback コールバック
     */
    @JvmStatic
    fun callGoodUnregister(
        episodeID: String,
        callback: (TVerAppResponse) -> Unit
    ) {
        // Forwards episodeID to callGoodUnregister.
        executor_.execute {
            try {
                handleAPIResponse(
                    "callGoodUnregister",
                    TVerAppWebAPIClient.callGoodUnregister(episodeID),
                    callback
                )
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * Good登録解除。
     * @param episodeID エピソードID
     * @param callback コールバック
     */
    @JvmStatic
    fun callGoodUnregister(
        episodeID: String,
        callback: TVerAppCallback<TVerAppResponse, TVerAppError>
    ) {
        // Callback-object form of callGoodUnregister.
        executor_.execute {
            try {
                handleAPIResponse(
                    "callGoodUnregister",
                    TVerAppWebAPIClient.callGoodUnregister(episodeID),
                    callback
                )
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * お知らせ一覧取得。
     * @param callback コールバック
     */
    @JvmStatic
    fun callNews(
        callback: (TVerAppResponse) -> Unit
    ) {
        // No arguments. It fetches through callNews, and the latest-only variant is
        // callNewsLatest.
        executor_.execute {
            try {
                handleAPIResponse(
                    "callNews",
                    TVerAppWebAPIClient.callNews(),
                    callback
                )
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * お知らせ一覧取得。
     * @param callback コールバック
     */
    @JvmStatic
    fun callNews(
        callback: TVerAppCallback<TVerAppResponse, TVerAppError>
    ) {
        // Callback-object form of callNews.
        executor_.execute {
            try {
                handleAPIResponse(
                    "callNews",
                    TVerAppWebAPIClient.callNews(),
                    callback
                )
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * お知らせ詳細取得。
     * @param newsID お知らせID
     * @param callback コールバック
     */
    @JvmStatic
    fun callNewsDetail(
        newsID: Int,
        callback: (TVerAppResponse) -> Unit
    ) {
        // newsID is an Int here, unlike the string IDs of most other calls, and is forwarded as
        // given.
        executor_.execute {
            try {
                handleAPIResponse(
                    "callNewsDetail",
                    TVerAppWebAPIClient.callNewsDetail(newsID),
                    callback
                )
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * お知らせ詳細取得。
     * @param newsID お知らせID
     * @param callback コールバック
     */
    @JvmStatic
    fun callNewsDetail(
        newsID: Int,
        callback: TVerAppCallback<TVerAppResponse, TVerAppError>
    ) {
        // Callback-object form of callNewsDetail.
        executor_.execute {
            try {
                handleAPIResponse(
                    "callNewsDetail",
                    TVerAppWebAPIClient.callNewsDetail(newsID),
                    callback
                )
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * 特集一覧を取得。
     * @param callback コールバック
     */
    @JvmStatic
    fun callSpecial(
        callback: (TVerAppResponse) -> Unit
    ) {
        // Forwards to callSpecial with no arguments.
        executor_.execute {
            try {
                handleAPIResponse(
                    "callSpecial",
                    TVerAppWebAPIClient.callSpecial(),
                    callback
                )
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * 特集一覧を取得。
     * @param callback コールバック
     */
    @JvmStatic
    fun callSpecial(
        callback: TVerAppCallback<TVerAppResponse, TVerAppError>
    ) {
        // Callback-object form of callSpecial.
        executor_.execute {
            try {
                handleAPIResponse(
                    "callSpecial",
                    TVerAppWebAPIClient.callSpecial(),
                    callback
                )
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * ランキング取得。
     * @param callback コールバック
     */
    @JvmStatic
    fun callRanking(
        callback: (TVerAppResponse) -> Unit
    ) {
        // Forwards to callRanking with no arguments. The detail call below takes a ranking ID.
        executor_.execute {
            try {
                handleAPIResponse(
                    "callRanking",
                    TVerAppWebAPIClient.callRanking(),
                    callback
                )
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * ランキング取得。
     * @param callback コールバック
     */
    @JvmStatic
    fun callRanking(
        callback: TVerAppCallback<TVerAppResponse, TVerAppError>
    ) {
        // Callback-object form of callRanking.
        executor_.execute {
            try {
                handleAPIResponse(
                    "callRanking",
                    TVerAppWebAPIClient.callRanking(),
                    callback
                )
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }


    /**
     * The client call is stored in a local first and then handed to handleAPIResponse. Behaviour
     * is the same as the inline style used elsewhere.
     */
    @JvmStatic
    fun callRankingDetail(rankingID: String, callback: (TVerAppResponse) -> Unit) {
        executor_.execute {
            try {
                val response = TVerAppWebAPIClient.callRankingDetail(rankingID)
                handleAPIResponse("callRankingDetail", response, callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * Callback-object form of callRankingDetail.
     */
    @JvmStatic
    fun callRankingDetail(rankingID: String, callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        executor_.execute {
            try {
                val response = TVerAppWebAPIClient.callRankingDetail(rankingID)
                handleAPIResponse("callRankingDetail", response, callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * date, area and type are three plain strings forwarded in this order. Their formats are not
     * checked here.
     */
    @JvmStatic
    fun callEPG(date: String, area: String, type: String, callback: (TVerAppResponse) -> Unit) {
        executor_.execute {
            try {
                val response = TVerAppWebAPIClient.callEPG(date, area, type)
                handleAPIResponse("callEPG", response, callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * Callback-object form of callEPG, with the same argument order.
     */
    @JvmStatic
    fun callEPG(
        date: String, area: String, type: String,
        callback: TVerAppCallback<TVerAppResponse, TVerAppError>
    ) {
        executor_.execute {
            try {
                val response = TVerAppWebAPIClient.callEPG(date, area, type)
                handleAPIResponse("callEPG", response, callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * Forwards liveEpisodeID to callLiveEpisode.
     */
    @JvmStatic
    fun callLiveEpisode(liveEpisodeID: String, callback: (TVerAppResponse) -> Unit) {
        executor_.execute {
            try {
                val response = TVerAppWebAPIClient.callLiveEpisode(liveEpisodeID)
                handleAPIResponse("callLiveEpisode", response, callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * Callback-object form of callLiveEpisode.
     */
    @JvmStatic
    fun callLiveEpisode(
        liveEpisodeID: String,
        callback: TVerAppCallback<TVerAppResponse, TVerAppError>
    ) {
        executor_.execute {
            try {
                val response = TVerAppWebAPIClient.callLiveEpisode(liveEpisodeID)
                handleAPIResponse("callLiveEpisode", response, callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * Forwards talentID to callTalent. getTalent further below calls a different client method
     * with the same kind of ID.
     */
    @JvmStatic
    fun callTalent(talentID: String, callback: (TVerAppResponse) -> Unit) {
        executor_.execute {
            try {
                val response = TVerAppWebAPIClient.callTalent(talentID)
                handleAPIResponse("callTalent", response, callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * Callback-object form of callTalent.
     */
    @JvmStatic
    fun callTalent(talentID: String, callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        executor_.execute {
            try {
                val response = TVerAppWebAPIClient.callTalent(talentID)
                handleAPIResponse("callTalent", response, callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * Forwards talentID to callTalentEpisode.
     */
    @JvmStatic
    fun callTalentEpisode(talentID: String, callback: (TVerAppResponse) -> Unit) {
        executor_.execute {
            try {
                val response = TVerAppWebAPIClient.callTalentEpisode(talentID)
                handleAPIResponse("callTalentEpisode", response, callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * Callback-object form of callTalentEpisode.
     */
    @JvmStatic
    fun callTalentEpisode(
        talentID: String,
        callback: TVerAppCallback<TVerAppResponse, TVerAppError>
    ) {
        executor_.execute {
            try {
                val response = TVerAppWebAPIClient.callTalentEpisode(talentID)
                handleAPIResponse("callTalentEpisode", response, callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * Forwards talentID to callTalentLive.
     */
    @JvmStatic
    fun callTalentLive(talentID: String, callback: (TVerAppResponse) -> Unit) {
        executor_.execute {
            try {
                val response = TVerAppWebAPIClient.callTalentLive(talentID)
                handleAPIResponse("callTalentLive", response, callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * Callback-object form of callTalentLive.
     */
    @JvmStatic
    fun callTalentLive(
        talentID: String,
        callback: TVerAppCallback<TVerAppResponse, TVerAppError>
    ) {
        executor_.execute {
            try {
                val response = TVerAppWebAPIClient.callTalentLive(talentID)
                handleAPIResponse("callTalentLive", response, callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * Proxy variant of callTalentLive. It is labelled "callTalentLiveProxy" on failure.
     */
    @JvmStatic
    fun callTalentLiveProxy(talentID: String, callback: (TVerAppResponse) -> Unit) {
        executor_.execute {
            try {
                val response = TVerAppWebAPIClient.callTalentLiveProxy(talentID)
                handleAPIResponse("callTalentLiveProxy", response, callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * Callback-object form of the talent live proxy call.
     */
    @JvmStatic
    fun callTalentLiveProxy(
        talentID: String,
        callback: TVerAppCallback<TVerAppResponse, TVerAppError>
    ) {
        executor_.execute {
            try {
                val response = TVerAppWebAPIClient.callTalentLiveProxy(talentID)
                handleAPIResponse("callTalentLiveProxy", response, callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * No arguments. It fetches through callLiveChannel, whose channel IDs can then feed
     * callLiveTimeline.
     */
    @JvmStatic
    fun callLiveChannel(callback: (TVerAppResponse) -> Unit) {
        executor_.execute {
            try {
                val response = TVerAppWebAPIClient.callLiveChannel()
                handleAPIResponse("callLiveChannel", response, callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * Callback-object form of callLiveChannel.
     */
    @JvmStatic
    fun callLiveChannel(callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        executor_.execute {
            try {
                val response = TVerAppWebAPIClient.callLiveChannel()
                handleAPIResponse("callLiveChannel", response, callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * Forwards channelID to callLiveTimeline.
     */
    @JvmStatic
    fun callLiveTimeline(channelID: String, callback: (TVerAppResponse) -> Unit) {
        executor_.execute {
            try {
                val response = TVerAppWebAPIClient.callLiveTimeline(channelID)
                handleAPIResponse("callLiveTimeline", response, callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * Callback-object form of callLiveTimeline.
     */
    @JvmStatic
    fun callLiveTimeline(
        channelID: String,
        callback: TVerAppCallback<TVerAppResponse, TVerAppError>
    ) {
        executor_.execute {
            try {
                val response = TVerAppWebAPIClient.callLiveTimeline(channelID)
                handleAPIResponse("callLiveTimeline", response, callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * Forwards liveEpisodeID to callTopicsLiveEpisode.
     */
    @JvmStatic
    fun callTopicsLiveEpisode(liveEpisodeID: String, callback: (TVerAppResponse) -> Unit) {
        executor_.execute {
            try {
                val response = TVerAppWebAPIClient.callTopicsLiveEpisode(liveEpisodeID)
                handleAPIResponse("callTopicsLiveEpisode", response, callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * Callback-object form of callTopicsLiveEpisode.
     */
    @JvmStatic
    fun callTopicsLiveEpisode(
        liveEpisodeID: String,
        callback: TVerAppCallback<TVerAppResponse, TVerAppError>
    ) {
        executor_.execute {
            try {
                val response = TVerAppWebAPIClient.callTopicsLiveEpisode(liveEpisodeID)
                handleAPIResponse("callTopicsLiveEpisode", response, callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * Forwards liveEpisodeID to callRecommendLiveEpisode.
     */
    @JvmStatic
    fun callRecommendLiveEpisode(liveEpisodeID: String, callback: (TVerAppResponse) -> Unit) {
        executor_.execute {
            try {
                val response = TVerAppWebAPIClient.callRecommendLiveEpisode(liveEpisodeID)
                handleAPIResponse("callRecommendLiveEpisode", response, callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * Callback-object form of callRecommendLiveEpisode.
     */
    @JvmStatic
    fun callRecommendLiveEpisode(
        liveEpisodeID: String,
        callback: TVerAppCallback<TVerAppResponse, TVerAppError>
    ) {
        executor_.execute {
            try {
                val response = TVerAppWebAPIClient.callRecommendLiveEpisode(liveEpisodeID)
                handleAPIResponse("callRecommendLiveEpisode", response, callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * Forwards to callTopics with no arguments.
     */
    @JvmStatic
    fun callTopics(callback: (TVerAppResponse) -> Unit) {
        executor_.execute {
            try {
                val response = TVerAppWebAPIClient.callTopics()
                handleAPIResponse("callTopics", response, callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * Callback-object form of callTopics.
     */
    @JvmStatic
    fun callTopics(callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        executor_.execute {
            try {
                val response = TVerAppWebAPIClient.callTopics()
                handleAPIResponse("callTopics", response, callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * The array is captured by reference, so elements changed by the caller before the task runs
     * are sent in their changed state. An empty array is forwarded as it is.
     */
    @JvmStatic
    fun callFavoriteSeriesBulkRegister(
        seriesIDs: Array<String>,
        callback: (TVerAppResponse) -> Unit
    ) {
        executor_.execute {
            try {
                val response = TVerAppWebAPIClient.callFavoriteSeriesBulkRegister(seriesIDs)
                handleAPIResponse("callFavoriteSeriesBulkRegister", response, callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * Callback-object form of the series bulk register call.
     */
    @JvmStatic
    fun callFavoriteSeriesBulkRegister(
        seriesIDs: Array<String>,
        callback: TVerAppCallback<TVerAppResponse, TVerAppError>
    ) {
        executor_.execute {
            try {
                val response = TVerAppWebAPIClient.callFavoriteSeriesBulkRegister(seriesIDs)
                handleAPIResponse("callFavoriteSeriesBulkRegister", response, callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * Talent counterpart of the bulk register call, with the same reference capture of the array.
     */
    @JvmStatic
    fun callFavoriteTalentBulkRegister(
        talentIDs: Array<String>,
        callback: (TVerAppResponse) -> Unit
    ) {
        executor_.execute {
            try {
                val response = TVerAppWebAPIClient.callFavoriteTalentBulkRegister(talentIDs)
                handleAPIResponse("callFavoriteTalentBulkRegister", response, callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * Callback-object form of the talent bulk register call.
     */
    @JvmStatic
    fun callFavoriteTalentBulkRegister(
        talentIDs: Array<String>,
        callback: TVerAppCallback<TVerAppResponse, TVerAppError>
    ) {
        executor_.execute {
            try {
                val response = TVerAppWebAPIClient.callFavoriteTalentBulkRegister(talentIDs)
                handleAPIResponse("callFavoriteTalentBulkRegister", response, callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * episodeID and type are forwarded in that order to callEpisodeStatusCheck.
     */
    @JvmStatic
    fun callEpisodeStatusCheck(episodeID: String, type: String, callback: (TVerAppResponse) -> Unit) {
        executor_.execute {
            try {
                val response = TVerAppWebAPIClient.callEpisodeStatusCheck(episodeID, type)
                handleAPIResponse("callEpisodeStatusCheck", response, callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }



    /**
     * Callback-object form. The multi-line layout does not change anything, and exceptions still
     * go to handleError.
     */
    @JvmStatic
    fun callEpisodeStatusCheck(
        episodeID: String,
        type: String,
        callback: TVerAppCallback<TVerAppResponse, TVerAppError>
    ) {
        executor_.execute {
            try {
                handleAPIResponse(
                    "callEpisodeStatusCheck",
                    TVerAppWebAPIClient.callEpisodeStatusCheck(episodeID, type),
                    callback
                )
            } catch (e: Exception) {
                handleError(
                    e,
                    callback
                )
            }
        }
    }

    /**
     * Forwards to callCompanionAdDefaultImage with no arguments.
     */
    @JvmStatic
    fun callCompanionAdDefaultImage(callback: (TVerAppResponse) -> Unit) {
        executor_.execute {
            try {
                handleAPIResponse("callCompanionAdDefaultImage", TVerAppWebAPIClient.callCompanionAdDefaultImage(), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * Callback-object form of callCompanionAdDefaultImage.
     */
    @JvmStatic
    fun callCompanionAdDefaultImage(callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        executor_.execute {
            try {
                handleAPIResponse("callCompanionAdDefaultImage", TVerAppWebAPIClient.callCompanionAdDefaultImage(), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * Forwards to callTEAD with no arguments. Its label is "callTEAD".
     */
    @JvmStatic
    fun callTEAD(callback: (TVerAppResponse) -> Unit) {
        executor_.execute {
            try {
                handleAPIResponse("callTEAD", TVerAppWebAPIClient.callTEAD(), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * Callback-object form of callTEAD.
     */
    @JvmStatic
    fun callTEAD(callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        executor_.execute {
            try {
                handleAPIResponse("callTEAD", TVerAppWebAPIClient.callTEAD(), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * Forwards to callRecommendMyPage with no arguments.
     */
    @JvmStatic
    fun callRecommendMyPage(callback: (TVerAppResponse) -> Unit) {
        executor_.execute {
            try {
                handleAPIResponse("callRecommendMyPage", TVerAppWebAPIClient.callRecommendMyPage(), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * Callback-object form of callRecommendMyPage.
     */
    @JvmStatic
    fun callRecommendMyPage(callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        executor_.execute {
            try {
                handleAPIResponse("callRecommendMyPage", TVerAppWebAPIClient.callRecommendMyPage(), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * Forwards to callRecommendSearch with no arguments.
     */
    @JvmStatic
    fun callRecommendSearch(callback: (TVerAppResponse) -> Unit) {
        executor_.execute {
            try {
                handleAPIResponse("callRecommendSearch", TVerAppWebAPIClient.callRecommendSearch(), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * Callback-object form of callRecommendSearch.
     */
    @JvmStatic
    fun callRecommendSearch(callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        executor_.execute {
            try {
                handleAPIResponse("callRecommendSearch", TVerAppWebAPIClient.callRecommendSearch(), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * Forwards to callNewsLatest with no arguments.
     */
    @JvmStatic
    fun callNewsLatest(callback: (TVerAppResponse) -> Unit) {
        executor_.execute {
            try {
                handleAPIResponse("callNewsLatest", TVerAppWebAPIClient.callNewsLatest(), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * Callback-object form of callNewsLatest.
     */
    @JvmStatic
    fun callNewsLatest(callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        executor_.execute {
            try {
                handleAPIResponse("callNewsLatest", TVerAppWebAPIClient.callNewsLatest(), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * lastViewedTime is an Int forwarded to callMyBadge. The count variant below takes the same
     * argument.
     */
    @JvmStatic
    fun callMyBadge(lastViewedTime: Int, callback: ((TVerAppResponse) -> Unit)) {
        executor_.execute {
            try {
                handleAPIResponse("callMyBadge", TVerAppWebAPIClient.callMyBadge(lastViewedTime), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * Callback-object form of callMyBadge.
     */
    @JvmStatic
    fun callMyBadge(lastViewedTime: Int, callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        executor_.execute {
            try {
                handleAPIResponse("callMyBadge", TVerAppWebAPIClient.callMyBadge(lastViewedTime), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * Same Int argument as callMyBadge, sent to callMyBadgeCount instead.
     */
    @JvmStatic
    fun callMyBadgeCount(lastViewedTime: Int, callback: ((TVerAppResponse) -> Unit)) {
        executor_.execute {
            try {
                handleAPIResponse("callMyBadgeCount", TVerAppWebAPIClient.callMyBadgeCount(lastViewedTime), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * Callback-object form of callMyBadgeCount.
     */
    @JvmStatic
    fun callMyBadgeCount(lastViewedTime: Int, callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        executor_.execute {
            try {
                handleAPIResponse("callMyBadgeCount", TVerAppWebAPIClient.callMyBadgeCount(lastViewedTime), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * Forwards seriesID to callFavoriteSeriesNotifyRegister.
     */
    @JvmStatic
    fun callFavoriteSeriesNotifyRegister(seriesID: String, callback: (TVerAppResponse) -> Unit) {
        executor_.execute {
            try {
                handleAPIResponse("callFavoriteSeriesNotifyRegister", TVerAppWebAPIClient.callFavoriteSeriesNotifyRegister(seriesID), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * Callback-object form of the series notify register call.
     */
    @JvmStatic
    fun callFavoriteSeriesNotifyRegister(seriesID: String, callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        executor_.execute {
            try {
                handleAPIResponse("callFavoriteSeriesNotifyRegister", TVerAppWebAPIClient.callFavoriteSeriesNotifyRegister(seriesID), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * Takes specialMainID and forwards it to callFavoriteSpecialNotifyRegister.
     */
    @JvmStatic
    fun callFavoriteSpecialNotifyRegister(specialMainID: String, callback: (TVerAppResponse) -> Unit) {
        executor_.execute {
            try {
                handleAPIResponse("callFavoriteSpecialNotifyRegister", TVerAppWebAPIClient.callFavoriteSpecialNotifyRegister(specialMainID), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * Callback-object form of the special notify register call.
     */
    @JvmStatic
    fun callFavoriteSpecialNotifyRegister(specialMainID: String, callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        executor_.execute {
            try {
                handleAPIResponse("callFavoriteSpecialNotifyRegister", TVerAppWebAPIClient.callFavoriteSpecialNotifyRegister(specialMainID), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * Forwards seriesID to callFavoriteSeriesNotifyUnregister.
     */
    @JvmStatic
    fun callFavoriteSeriesNotifyUnregister(seriesID: String, callback: (TVerAppResponse) -> Unit) {
        executor_.execute {
            try {
                handleAPIResponse("callFavoriteSeriesNotifyUnregister", TVerAppWebAPIClient.callFavoriteSeriesNotifyUnregister(seriesID), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * Callback-object form of the series notify unregister call.
     */
    @JvmStatic
    fun callFavoriteSeriesNotifyUnregister(seriesID: String, callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        executor_.execute {
            try {
                handleAPIResponse("callFavoriteSeriesNotifyUnregister", TVerAppWebAPIClient.callFavoriteSeriesNotifyUnregister(seriesID), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * The parameter here is named seriesID, and it is what callFavoriteSpecialNotifyUnregister
     * receives.
     */
    @JvmStatic
    fun callFavoriteSpecialNotifyUnregister(seriesID: String, callback: (TVerAppResponse) -> Unit) {
        executor_.execute {
            try {
                handleAPIResponse("callFavoriteSpecialNotifyUnregister", TVerAppWebAPIClient.callFavoriteSpecialNotifyUnregister(seriesID), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * Callback-object form. Its seriesID goes to callFavoriteSpecialNotifyUnregister.
     */
    @JvmStatic
    fun callFavoriteSpecialNotifyUnregister(seriesID: String, callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        executor_.execute {
            try {
                handleAPIResponse("callFavoriteSpecialNotifyUnregister", TVerAppWebAPIClient.callFavoriteSpecialNotifyUnregister(seriesID), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * Forwards talentID to callFavoriteTalentNotifyRegister.
     */
    @JvmStatic
    fun callFavoriteTalentNotifyRegister(talentID: String, callback: (TVerAppResponse) -> Unit) {
        executor_.execute {
            try {
                handleAPIResponse("callFavoriteTalentNotifyRegister", TVerAppWebAPIClient.callFavoriteTalentNotifyRegister(talentID), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * Callback-object form of the talent notify register call.
     */
    @JvmStatic
    fun callFavoriteTalentNotifyRegister(talentID: String, callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        executor_.execute {
            try {
                handleAPIResponse("callFavoriteTalentNotifyRegister", TVerAppWebAPIClient.callFavoriteTalentNotifyRegister(talentID), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * Forwards talentID to callFavoriteTalentNotifyUnregister.
     */
    @JvmStatic
    fun callFavoriteTalentNotifyUnregister(talentID: String, callback: (TVerAppResponse) -> Unit) {
        executor_.execute {
            try {
                handleAPIResponse("callFavoriteTalentNotifyUnregister", TVerAppWebAPIClient.callFavoriteTalentNotifyUnregister(talentID), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * Callback-object form of the talent notify unregister call.
     */
    @JvmStatic
    fun callFavoriteTalentNotifyUnregister(talentID: String, callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        executor_.execute {
            try {
                handleAPIResponse("callFavoriteTalentNotifyUnregister", TVerAppWebAPIClient.callFavoriteTalentNotifyUnregister(talentID), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * Forwards to callRecommendLater with no arguments.
     */
    @JvmStatic
    fun callRecommendLater(callback: (TVerAppResponse) -> Unit) {
        executor_.execute {
            try {
                handleAPIResponse("callRecommendLater", TVerAppWebAPIClient.callRecommendLater(), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * Callback-object form of callRecommendLater.
     */
    @JvmStatic
    fun callRecommendLater(callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        executor_.execute {
            try {
                handleAPIResponse("callRecommendLater", TVerAppWebAPIClient.callRecommendLater(), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * Forwards to callSearchFilter with no arguments.
     */
    @JvmStatic
    fun callSearchFilter(callback: (TVerAppResponse) -> Unit) {
        executor_.execute {
            try {
                handleAPIResponse("callSearchFilter", TVerAppWebAPIClient.callSearchFilter(), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * Callback-object form of callSearchFilter.
     */
    @JvmStatic
    fun callSearchFilter(callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        executor_.execute {
            try {
                handleAPIResponse("callSearchFilter", TVerAppWebAPIClient.callSearchFilter(), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }


    /**
     * Declared with an expression body, so the function returns what execute returns, which is
     * Unit. Its behaviour matches the block-bodied wrappers.
     */
    @JvmStatic
    fun callMigration(
        oldUUID: String,
        oldTVerToken: String,
        callback: (TVerAppResponse) -> Unit
    ) = executor_.execute {
        try {
            // oldUUID and oldTVerToken are forwarded in that order to callMigration. Neither is
            // logged by this object; only the response code goes to the logger.
            handleAPIResponse("callMigration", TVerAppWebAPIClient.callMigration(oldUUID, oldTVerToken), callback)
        } catch (e: Exception) {
            handleError(e, callback)
        }
    }

    /**
     * Callback-object form of callMigration, also with an expression body.
     */
    @JvmStatic
    fun callMigration(
        oldUUID: String,
        oldTVerToken: String,
        callback: TVerAppCallback<TVerAppResponse, TVerAppError>
    ) = executor_.execute {
        try {
            handleAPIResponse("callMigration", TVerAppWebAPIClient.callMigration(oldUUID, oldTVerToken), callback)
        } catch (e: Exception) {
            handleError(e, callback)
        }
    }
    // Special Contents

    @JvmStatic
    fun callSpecialContents(
        specialMainID: String,
        callback: (TVerAppResponse) -> Unit
    ) = executor_.execute {
        // specialMainID is forwarded to callSpecialContents. The failure label is
        // "callSpecialContents".
        try {
            handleAPIResponse("callSpecialContents", TVerAppWebAPIClient.callSpecialContents(specialMainID), callback)
        } catch (e: Exception) {
            handleError(e, callback)
        }
    }

    /**
     * Callback-object form of callSpecialContents.
     */
    @JvmStatic
    fun callSpecialContents(
        specialMainID: String,
        callback: TVerAppCallback<TVerAppResponse, TVerAppError>
    ) = executor_.execute {
        try {
            handleAPIResponse("callSpecialContents", TVerAppWebAPIClient.callSpecialContents(specialMainID), callback)
        } catch (e: Exception) {
            handleError(e, callback)
        }
    }

    @JvmStatic
    fun callSpecialContentsDetail(
        specialID: String,
        sortKey: String?,
        callback: (TVerAppResponse) -> Unit
    ) = executor_.execute {
        // sortKey may be null and is passed on as null, with specialID first.
        try {
            handleAPIResponse("callSpecialContentsDetail", TVerAppWebAPIClient.callSpecialContentsDetail(specialID, sortKey), callback)
        } catch (e: Exception) {
            handleError(e, callback)
        }
    }

    /**
     * Callback-object form of callSpecialContentsDetail, with the same nullable sortKey.
     */
    @JvmStatic
    fun callSpecialContentsDetail(
        specialID: String,
        sortKey: String?,
        callback: TVerAppCallback<TVerAppResponse, TVerAppError>
    ) = executor_.execute {
        try {
            handleAPIResponse("callSpecialContentsDetail", TVerAppWebAPIClient.callSpecialContentsDetail(specialID, sortKey), callback)
        } catch (e: Exception) {
            handleError(e, callback)
        }
    }

    // TV Contents

    @JvmStatic
    fun callTVMenuTab(
        callback: (TVerAppResponse) -> Unit
    ) = executor_.execute {
        // No arguments. It fetches through callTVMenuTab, and the V2 variant below uses its own
        // client method.
        try {
            handleAPIResponse("callTVMenuTab", TVerAppWebAPIClient.callTVMenuTab(), callback)
        } catch (e: Exception) {
            handleError(e, callback)
        }
    }

    /**
     * Callback-object form of callTVMenuTab.
     */
    @JvmStatic
    fun callTVMenuTab(
        callback: TVerAppCallback<TVerAppResponse, TVerAppError>
    ) = executor_.execute {
        try {
            handleAPIResponse("callTVMenuTab", TVerAppWebAPIClient.callTVMenuTab(), callback)
        } catch (e: Exception) {
            handleError(e, callback)
        }
    }

    @JvmStatic
    fun callTVMenuTabV2(
        callback: (TVerAppResponse) -> Unit
    ) = executor_.execute {
        // Forwards to callTVMenuTabV2. It is labelled "callTVMenuTabV2" on failure.
        try {
            handleAPIResponse("callTVMenuTabV2", TVerAppWebAPIClient.callTVMenuTabV2(), callback)
        } catch (e: Exception) {
            handleError(e, callback)
        }
    }

    /**
     * Callback-object form of callTVMenuTabV2.
     */
    @JvmStatic
    fun callTVMenuTabV2(
        callback: TVerAppCallback<TVerAppResponse, TVerAppError>
    ) = executor_.execute {
        try {
            handleAPIResponse("callTVMenuTabV2", TVerAppWebAPIClient.callTVMenuTabV2(), callback)
        } catch (e: Exception) {
            handleError(e, callback)
        }
    }
    // Live Contents

    @JvmStatic
    fun callLiveEpisodeTalent(
        liveEpisodeID: String,
        callback: (TVerAppResponse) -> Unit
    ) = executor_.execute {
        // Forwards liveEpisodeID to callLiveEpisodeTalent.
        try {
            handleAPIResponse("callLiveEpisodeTalent", TVerAppWebAPIClient.callLiveEpisodeTalent(liveEpisodeID), callback)
        } catch (e: Exception) {
            handleError(e, callback)
        }
    }

    /**
     * Callback-object form of callLiveEpisodeTalent.
     */
    @JvmStatic
    fun callLiveEpisodeTalent(
        liveEpisodeID: String,
        callback: TVerAppCallback<TVerAppResponse, TVerAppError>
    ) = executor_.execute {
        try {
            handleAPIResponse("callLiveEpisodeTalent", TVerAppWebAPIClient.callLiveEpisodeTalent(liveEpisodeID), callback)
        } catch (e: Exception) {
            handleError(e, callback)
        }
    }

    @JvmStatic
    fun callLiveEpisodeTalentProxy(
        liveEpisodeID: String,
        callback: (TVerAppResponse) -> Unit
    ) = executor_.execute {
        // Proxy variant of the live talent call, with the same ID argument.
        try {
            handleAPIResponse("callLiveEpisodeTalentProxy", TVerAppWebAPIClient.callLiveEpisodeTalentProxy(liveEpisodeID), callback)
        } catch (e: Exception) {
            handleError(e, callback)
        }
    }

    /**
     * Callback-object form of the live talent proxy call.
     */
    @JvmStatic
    fun callLiveEpisodeTalentProxy(
        liveEpisodeID: String,
        callback: TVerAppCallback<TVerAppResponse, TVerAppError>
    ) = executor_.execute {
        try {
            handleAPIResponse("callLiveEpisodeTalentProxy", TVerAppWebAPIClient.callLiveEpisodeTalentProxy(liveEpisodeID), callback)
        } catch (e: Exception) {
            handleError(e, callback)
        }
    }

    // Station List

    @JvmStatic
    fun callTagsBroadcaster(
        callback: (TVerAppResponse) -> Unit
    ) = executor_.execute {
        // Forwards to callTagsBroadcaster with no arguments.
        try {
            handleAPIResponse("callTagsBroadcaster", TVerAppWebAPIClient.callTagsBroadcaster(), callback)
        } catch (e: Exception) {
            handleError(e, callback)
        }
    }

    /**
     * Callback-object form of callTagsBroadcaster.
     */
    @JvmStatic
    fun callTagsBroadcaster(
        callback: TVerAppCallback<TVerAppResponse, TVerAppError>
    ) = executor_.execute {
        try {
            handleAPIResponse("callTagsBroadcaster", TVerAppWebAPIClient.callTagsBroadcaster(), callback)
        } catch (e: Exception) {
            handleError(e, callback)
        }
    }

    // Episode - Related

    @JvmStatic
    fun callNewerEpisode(
        callback: (TVerAppResponse) -> Unit
    ) = executor_.execute {
        // This overload takes no series ID. The seriesID overloads below share the name and the
        // label "callNewerEpisode".
        try {
            handleAPIResponse("callNewerEpisode", TVerAppWebAPIClient.callNewerEpisode(), callback)
        } catch (e: Exception) {
            handleError(e, callback)
        }
    }

    /**
     * Callback-object form without a series ID.
     */
    @JvmStatic
    fun callNewerEpisode(
        callback: TVerAppCallback<TVerAppResponse, TVerAppError>
    ) = executor_.execute {
        try {
            handleAPIResponse("callNewerEpisode", TVerAppWebAPIClient.callNewerEpisode(), callback)
        } catch (e: Exception) {
            handleError(e, callback)
        }
    }

    /**
     * seriesID selects the client's single-argument callNewerEpisode. A failure here carries the
     * same label as the no-argument form.
     */
    @JvmStatic
    fun callNewerEpisode(
        seriesID: String,
        callback: (TVerAppResponse) -> Unit
    ) = executor_.execute {
        try {
            handleAPIResponse("callNewerEpisode", TVerAppWebAPIClient.callNewerEpisode(seriesID), callback)
        } catch (e: Exception) {
            handleError(e, callback)
        }
    }

    /**
     * Callback-object form with a series ID.
     */
    @JvmStatic
    fun callNewerEpisode(
        seriesID: String,
        callback: TVerAppCallback<TVerAppResponse, TVerAppError>
    ) = executor_.execute {
        try {
            handleAPIResponse("callNewerEpisode", TVerAppWebAPIClient.callNewerEpisode(seriesID), callback)
        } catch (e: Exception) {
            handleError(e, callback)
        }
    }

    @JvmStatic
    fun callEnderEpisode(
        callback: (TVerAppResponse) -> Unit
    ) = executor_.execute {
        // Forwards to callEnderEpisode with no arguments.
        try {
            handleAPIResponse("callEnderEpisode", TVerAppWebAPIClient.callEnderEpisode(), callback)
        } catch (e: Exception) {
            handleError(e, callback)
        }
    }

    /**
     * Callback-object form of callEnderEpisode.
     */
    @JvmStatic
    fun callEnderEpisode(
        callback: TVerAppCallback<TVerAppResponse, TVerAppError>
    ) = executor_.execute {
        try {
            handleAPIResponse("callEnderEpisode", TVerAppWebAPIClient.callEnderEpisode(), callback)
        } catch (e: Exception) {
            handleError(e, callback)
        }
    }

    // Episode id of the Tag - Related

    @JvmStatic
    fun callTagEpisode(
        tagID: String,
        callback: (TVerAppResponse) -> Unit
    ) = executor_.execute {
        // Forwards tagID to callTagEpisode.
        try {
            handleAPIResponse("callTagEpisode", TVerAppWebAPIClient.callTagEpisode(tagID), callback)
        } catch (e: Exception) {
            handleError(e, callback)
        }
    }

    /**
     * Callback-object form of callTagEpisode.
     */
    @JvmStatic
    fun callTagEpisode(
        tagID: String,
        callback: TVerAppCallback<TVerAppResponse, TVerAppError>
    ) = executor_.execute {
        try {
            handleAPIResponse("callTagEpisode", TVerAppWebAPIClient.callTagEpisode(tagID), callback)
        } catch (e: Exception) {
            handleError(e, callback)
        }
    }

    /**
     TVerAppWebAPIClient#callMylistDetailV2です。

     @param callback このコールバック内でレスポンスを受けとります。
     */
    @JvmStatic
    fun callMylistDetailV2(
        lastViewedTime: Int,
        isStandard: Boolean,
        sortKey: String,
        filter: String?,
        callback: (TVerAppResponse) -> Unit
    ) = executor_.execute {
        // The four values go to callMylistDetailV2 in declared order. filter alone may be null,
        // and sortKey is required here.
        try {
            handleAPIResponse("callMylistDetailV2", TVerAppWebAPIClient.callMylistDetailV2(lastViewedTime, isStandard, sortKey, filter), callback)
        } catch (e: Exception) {
            handleError(e, callback)
        }
    }

    /**
     * Callback-object form of callMylistDetailV2, with the same argument order.
     */
    @JvmStatic
    fun callMylistDetailV2(
        lastViewedTime: Int,
        isStandard: Boolean,
        sortKey: String,
        filter: String?,
        callback: TVerAppCallback<TVerAppResponse, TVerAppError>
    ) = executor_.execute {
        try {
            handleAPIResponse("callMylistDetailV2", TVerAppWebAPIClient.callMylistDetailV2(lastViewedTime, isStandard, sortKey, filter), callback)
        } catch (e: Exception) {
            handleError(e, callback)
        }
    }

    /**
     * filter is nullable and is passed on as null when absent.
     */
    @JvmStatic
    fun callMyFavorite(filter: String?,
                       callback: (TVerAppResponse) -> Unit) = executor_.execute {
        try {
            handleAPIResponse("callMyFavorite", TVerAppWebAPIClient.callMyFavorite(filter), callback)
        } catch (e: Exception) {
            handleError(e, callback)
        }
    }

    /**
     * Callback-object form of callMyFavorite.
     */
    @JvmStatic
    fun callMyFavorite(filter: String?,
                       callback: TVerAppCallback<TVerAppResponse, TVerAppError>) = executor_.execute {
        try {
            handleAPIResponse("callMyFavorite", TVerAppWebAPIClient.callMyFavorite(filter), callback)
        } catch (e: Exception) {
            handleError(e, callback)
        }
    }

    // MyList - Watch Later - Get
    @JvmStatic
    fun callMyLater(sortKey: String?,
                    callback: (TVerAppResponse) -> Unit) = executor_.execute {
        // sortKey may be null. This calls callMyLater, not the argument-less callMyListLater.
        try {
            handleAPIResponse("callMyLater", TVerAppWebAPIClient.callMyLater(sortKey), callback)
        } catch (e: Exception) {
            handleError(e, callback)
        }
    }

    // MyList - Watch Later - Get
    @JvmStatic
    fun callMyLater(sortKey: String?,
                    callback: TVerAppCallback<TVerAppResponse, TVerAppError>) = executor_.execute {
        // Callback-object form of callMyLater.
        try {
            handleAPIResponse("callMyLater", TVerAppWebAPIClient.callMyLater(sortKey), callback)
        } catch (e: Exception) {
            handleError(e, callback)
        }
    }

    // MyList - Resume Watching - Get
    @JvmStatic
    fun callMyResume(callback: (TVerAppResponse) -> Unit) = executor_.execute {
        // Forwards to callMyResume with no arguments.
        try {
            handleAPIResponse("callMyResume", TVerAppWebAPIClient.callMyResume(), callback)
        } catch (e: Exception) {
            handleError(e, callback)
        }
    }

    // MyList - Resume Watching - Get
    @JvmStatic
    fun callMyResume(callback: TVerAppCallback<TVerAppResponse, TVerAppError>) = executor_.execute {
        // Callback-object form of callMyResume.
        try {
            handleAPIResponse("callMyResume", TVerAppWebAPIClient.callMyResume(), callback)
        } catch (e: Exception) {
            handleError(e, callback)
        }
    }




    // MyList

    /**
     * マイリスト:お気に入り番組登録済み一覧
     * @param callback : 結果を受け取る
     */
    @JvmStatic fun callMyListFavoriteDetail(lastViewedTime: Int, callback: (response: TVerAppResponse) -> Unit) {
        // Written on one line but with the same steps: blocking client call on the worker, then a
        // post to the main thread. lastViewedTime is an Int here.
        executor_.execute { try { handleAPIResponse("callMyListFavoriteDetail", TVerAppWebAPIClient.callMyListFavoriteDetail(lastViewedTime), callback) } catch (error: Exception) { handleError(error, callback) } }
    }
    @JvmStatic fun callMyListFavoriteDetail(lastViewedTime: Int, callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        // Callback-object form, in the same one-line style and with the same Int argument.
        executor_.execute { try { handleAPIResponse("callMyListFavoriteDetail", TVerAppWebAPIClient.callMyListFavoriteDetail(lastViewedTime), callback) } catch (error: Exception) { handleError(error, callback) } }
    }

    // Special

    /**
     * 特集フル: 特別番組一覧
     * @param callback : 結果を受け取る
     */
    @JvmStatic fun callSpecialLiveTimeline(callback: (response: TVerAppResponse) -> Unit) {
        // Forwards to callSpecialLiveTimeline with no arguments.
        executor_.execute { try { handleAPIResponse("callSpecialLiveTimeline", TVerAppWebAPIClient.callSpecialLiveTimeline(), callback) } catch (error: Exception) { handleError(error, callback) } }
    }
    @JvmStatic fun callSpecialLiveTimeline(callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        // Callback-object form of callSpecialLiveTimeline.
        executor_.execute { try { handleAPIResponse("callSpecialLiveTimeline", TVerAppWebAPIClient.callSpecialLiveTimeline(), callback) } catch (error: Exception) { handleError(error, callback) } }
    }

    /**
     * プロキシ経由: 特別番組一覧
     * @param callback : 結果を受け取る
     */
    @JvmStatic fun callSpecialLiveTimelineProxy(callback: (response: TVerAppResponse) -> Unit) {
        // Proxy variant of the special live timeline call, labelled
        // "callSpecialLiveTimelineProxy".
        executor_.execute { try { handleAPIResponse("callSpecialLiveTimelineProxy", TVerAppWebAPIClient.callSpecialLiveTimelineProxy(), callback) } catch (error: Exception) { handleError(error, callback) } }
    }
    @JvmStatic fun callSpecialLiveTimelineProxy(callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        // Callback-object form of the proxy variant.
        executor_.execute { try { handleAPIResponse("callSpecialLiveTimelineProxy", TVerAppWebAPIClient.callSpecialLiveTimelineProxy(), callback) } catch (error: Exception) { handleError(error, callback) } }
    }

    // HomeScreen

    /**
     * トップ画面用リスト
     * @param callback : 結果を受け取る
     */
    @JvmStatic fun callHomeScreenChannel(callback: (response: TVerAppResponse) -> Unit) {
        // Forwards to callHomeScreenChannel with no arguments.
        executor_.execute { try { handleAPIResponse("callHomeScreenChannel", TVerAppWebAPIClient.callHomeScreenChannel(), callback) } catch (error: Exception) { handleError(error, callback) } }
    }
    @JvmStatic fun callHomeScreenChannel(callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        // Callback-object form of callHomeScreenChannel.
        executor_.execute { try { handleAPIResponse("callHomeScreenChannel", TVerAppWebAPIClient.callHomeScreenChannel(), callback) } catch (error: Exception) { handleError(error, callback) } }
    }

    /**
     * プロキシ経由:トップ画面用リスト
     * @param callback : 結果を受け取る
     */
    @JvmStatic fun callHomeScreenChannelProxy(callback: (response: TVerAppResponse) -> Unit) {
        // Proxy variant of the home screen channel call.
        executor_.execute { try { handleAPIResponse("callHomeScreenChannelProxy", TVerAppWebAPIClient.callHomeScreenChannelProxy(), callback) } catch (error: Exception) { handleError(error, callback) } }
    }
    @JvmStatic fun callHomeScreenChannelProxy(callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        // Callback-object form of the proxy variant.
        executor_.execute { try { handleAPIResponse("callHomeScreenChannelProxy", TVerAppWebAPIClient.callHomeScreenChannelProxy(), callback) } catch (error: Exception) { handleError(error, callback) } }
    }

    /**
     * 新着・更新順一覧
     * @param callback : 結果を受け取る
     */
    @JvmStatic fun callNewer(callback: (response: TVerAppResponse) -> Unit) {
        // Forwards to callNewer with no arguments. The detail call below takes a tag ID.
        executor_.execute { try { handleAPIResponse("callNewer", TVerAppWebAPIClient.callNewer(), callback) } catch (error: Exception) { handleError(error, callback) } }
    }
    @JvmStatic fun callNewer(callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        // Callback-object form of callNewer.
        executor_.execute { try { handleAPIResponse("callNewer", TVerAppWebAPIClient.callNewer(), callback) } catch (error: Exception) { handleError(error, callback) } }
    }

    /**
     * 新着詳細
     * @param callback : 結果を受け取る
     */
    @JvmStatic fun callNewerDetail(tagID: String, callback: (response: TVerAppResponse) -> Unit) {
        // tagID is forwarded to callNewerDetail.
        executor_.execute { try { handleAPIResponse("callNewerDetail", TVerAppWebAPIClient.callNewerDetail(tagID), callback) } catch (error: Exception) { handleError(error, callback) } }
    }
    @JvmStatic fun callNewerDetail(tagID: String, callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        // Callback-object form of callNewerDetail.
        executor_.execute { try { handleAPIResponse("callNewerDetail", TVerAppWebAPIClient.callNewerDetail(tagID), callback) } catch (error: Exception) { handleError(error, callback) } }
    }

    /**
     * 終了間近一覧
     * @param callback : 結果を受け取る
     */
    @JvmStatic fun callEnder(callback: (response: TVerAppResponse) -> Unit) {
        // Forwards to callEnder with no arguments.
        executor_.execute { try { handleAPIResponse("callEnder", TVerAppWebAPIClient.callEnder(), callback) } catch (error: Exception) { handleError(error, callback) } }
    }
    @JvmStatic fun callEnder(callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        // Callback-object form of callEnder.
        executor_.execute { try { handleAPIResponse("callEnder", TVerAppWebAPIClient.callEnder(), callback) } catch (error: Exception) { handleError(error, callback) } }
    }

    /**
     * 終了間近詳細
     * @param callback : 結果を受け取る
     */
    @JvmStatic fun callEnderDetail(tagID: String, callback: (response: TVerAppResponse) -> Unit) {
        // tagID is forwarded to callEnderDetail.
        executor_.execute { try { handleAPIResponse("callEnderDetail", TVerAppWebAPIClient.callEnderDetail(tagID), callback) } catch (error: Exception) { handleError(error, callback) } }
    }
    @JvmStatic fun callEnderDetail(tagID: String, callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        // Callback-object form of callEnderDetail.
        executor_.execute { try { handleAPIResponse("callEnderDetail", TVerAppWebAPIClient.callEnderDetail(tagID), callback) } catch (error: Exception) { handleError(error, callback) } }
    }

    // Ranking

    /**
     * エピソードランキング一覧取得
     * @param callback : 結果を受け取る
     */
    @JvmStatic fun callEpisodeRanking(callback: (response: TVerAppResponse) -> Unit) {
        // Forwards to callEpisodeRanking with no arguments. It is separate from callRanking
        // further up.
        executor_.execute { try { handleAPIResponse("callEpisodeRanking", TVerAppWebAPIClient.callEpisodeRanking(), callback) } catch (error: Exception) { handleError(error, callback) } }
    }
    @JvmStatic fun callEpisodeRanking(callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        // Callback-object form of callEpisodeRanking.
        executor_.execute { try { handleAPIResponse("callEpisodeRanking", TVerAppWebAPIClient.callEpisodeRanking(), callback) } catch (error: Exception) { handleError(error, callback) } }
    }

    /**
     * プロキシ経由:エピソードランキング一覧
     * @param callback : 結果を受け取る
     */
    @JvmStatic fun callEpisodeRankingProxy(callback: (response: TVerAppResponse) -> Unit) {
        // Proxy variant of the episode ranking call.
        executor_.execute { try { handleAPIResponse("callEpisodeRankingProxy", TVerAppWebAPIClient.callEpisodeRankingProxy(), callback) } catch (error: Exception) { handleError(error, callback) } }
    }
    @JvmStatic fun callEpisodeRankingProxy(callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        // Callback-object form of the proxy variant.
        executor_.execute { try { handleAPIResponse("callEpisodeRankingProxy", TVerAppWebAPIClient.callEpisodeRankingProxy(), callback) } catch (error: Exception) { handleError(error, callback) } }
    }

    /**
     * エピソードランキング詳細
     * @param callback : 結果を受け取る
     */
    @JvmStatic fun callEpisodeRankingDetail(rankingID: String, callback: (response: TVerAppResponse) -> Unit) {
        // rankingID is forwarded to callEpisodeRankingDetail.
        executor_.execute { try { handleAPIResponse("callEpisodeRankingDetail", TVerAppWebAPIClient.callEpisodeRankingDetail(rankingID), callback) } catch (error: Exception) { handleError(error, callback) } }
    }
    @JvmStatic fun callEpisodeRankingDetail(rankingID: String, callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        // Callback-object form of callEpisodeRankingDetail.
        executor_.execute { try { handleAPIResponse("callEpisodeRankingDetail", TVerAppWebAPIClient.callEpisodeRankingDetail(rankingID), callback) } catch (error: Exception) { handleError(error, callback) } }
    }

    // Search

    /**
     * キーワード検索
     * @param keyword : キーワード
     * @param options : 検索オプション
     * @param callback : 結果を受け取る
     */
    @JvmStatic fun callKeywordSearch(keyword: String, options: TVerAppSearchOptions, callback: (response: TVerAppResponse) -> Unit) {
        // keyword and the options object are forwarded together. The options are captured by
        // reference, so changes made before the task runs are seen.
        executor_.execute { try { handleAPIResponse("callKeywordSearch", TVerAppWebAPIClient.callKeywordSearch(keyword, options), callback) } catch (error: Exception) { handleError(error, callback) } }
    }
    @JvmStatic fun callKeywordSearch(keyword: String, options: TVerAppSearchOptions, callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        // Callback-object form of callKeywordSearch.
        executor_.execute { try { handleAPIResponse("callKeywordSearch", TVerAppWebAPIClient.callKeywordSearch(keyword, options), callback) } catch (error: Exception) { handleError(error, callback) } }
    }

    /**
     * キーワード検索 - V2版
     * @param keyword : キーワード
     * @param options : 検索オプション
     * @param callback : 結果を受け取る
     */
    @JvmStatic fun callKeywordSearchV2(keyword: String, options: TVerAppSearchOptions, callback: (response: TVerAppResponse) -> Unit) {
        // V2 variant with the same keyword and options arguments, labelled "callKeywordSearchV2".
        executor_.execute { try { handleAPIResponse("callKeywordSearchV2", TVerAppWebAPIClient.callKeywordSearchV2(keyword, options), callback) } catch (error: Exception) { handleError(error, callback) } }
    }
    @JvmStatic fun callKeywordSearchV2(keyword: String, options: TVerAppSearchOptions, callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        // Callback-object form of callKeywordSearchV2.
        executor_.execute { try { handleAPIResponse("callKeywordSearchV2", TVerAppWebAPIClient.callKeywordSearchV2(keyword, options), callback) } catch (error: Exception) { handleError(error, callback) } }
    }

    /**
     * タグ検索
     * @param tagID : タグID
     * @param options : 検索オプション
     * @param callback : 結果を受け取る
     */
    @JvmStatic fun callTagSearch(tagID: String, options: TVerAppSearchOptions, callback: (response: TVerAppResponse) -> Unit) {
        // tagID replaces the keyword. The options are forwarded unchanged to callTagSearch.
        executor_.execute { try { handleAPIResponse("callTagSearch", TVerAppWebAPIClient.callTagSearch(tagID, options), callback) } catch (error: Exception) { handleError(error, callback) } }
    }
    @JvmStatic fun callTagSearch(tagID: String, options: TVerAppSearchOptions, callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        // Callback-object form of callTagSearch.
        executor_.execute { try { handleAPIResponse("callTagSearch", TVerAppWebAPIClient.callTagSearch(tagID, options), callback) } catch (error: Exception) { handleError(error, callback) } }
    }

    /**
     * タグ検索 - シリーズ単位
     * @param tagID : タグID
     * @param options : 検索オプション
     * @param callback : 結果を受け取る
     */
    @JvmStatic fun callTagSearchBySeries(tagID: String, options: TVerAppSearchOptions, callback: (response: TVerAppResponse) -> Unit) {
        // Series-grouped variant of the tag search, with the same tagID and options.
        executor_.execute { try { handleAPIResponse("callTagSearchBySeries", TVerAppWebAPIClient.callTagSearchBySeries(tagID, options), callback) } catch (error: Exception) { handleError(error, callback) } }
    }
    @JvmStatic fun callTagSearchBySeries(tagID: String, options: TVerAppSearchOptions, callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        // Callback-object form of callTagSearchBySeries.
        executor_.execute { try { handleAPIResponse("callTagSearchBySeries", TVerAppWebAPIClient.callTagSearchBySeries(tagID, options), callback) } catch (error: Exception) { handleError(error, callback) } }
    }


    // Episode

    @JvmStatic
    fun callEpisodeByTagGroupBySeries(
        tagID: String,
        sortKey: String? = null,
        callback: ((TVerAppResponse) -> Unit)
    ) {
        // sortKey defaults to null, so a Kotlin caller may omit it and pass the lambda as a
        // trailing block. Java sees only the full three-parameter signature because there is no
        // @JvmOverloads.
        executor_.execute {
            try {
                val response = TVerAppWebAPIClient.callEpisodeByTagGroupBySeries(
                    tagID,
                    sortKey
                )
                handleAPIResponse("callEpisodeByTagGroupBySeries", response, callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * Here the callback is not a function type, so omitting sortKey from Kotlin requires naming
     * the callback argument.
     */
    @JvmStatic
    fun callEpisodeByTagGroupBySeries(
        tagID: String,
        sortKey: String? = null,
        callback: TVerAppCallback<TVerAppResponse, TVerAppError>
    ) {
        executor_.execute {
            try {
                val response = TVerAppWebAPIClient.callEpisodeByTagGroupBySeries(
                    tagID,
                    sortKey
                )
                handleAPIResponse("callEpisodeByTagGroupBySeries", response, callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * Forwards to callAffinity with no arguments.
     */
    @JvmStatic
    fun callAffinity(callback: ((TVerAppResponse) -> Unit)) {
        executor_.execute {
            try {
                val response = TVerAppWebAPIClient.callAffinity()
                handleAPIResponse("callAffinity", response, callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * Callback-object form of callAffinity.
     */
    @JvmStatic
    fun callAffinity(callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        executor_.execute {
            try {
                val response = TVerAppWebAPIClient.callAffinity()
                handleAPIResponse("callAffinity", response, callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * episodeID is forwarded to callEpisodeNextContent.
     */
    @JvmStatic
    fun callEpisodeNextContent(
        episodeID: String,
        callback: ((TVerAppResponse) -> Unit)
    ) {
        executor_.execute {
            try {
                val response = TVerAppWebAPIClient.callEpisodeNextContent(episodeID)
                handleAPIResponse("callEpisodeNextContent", response, callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * Callback-object form of callEpisodeNextContent.
     */
    @JvmStatic
    fun callEpisodeNextContent(
        episodeID: String,
        callback: TVerAppCallback<TVerAppResponse, TVerAppError>
    ) {
        executor_.execute {
            try {
                val response = TVerAppWebAPIClient.callEpisodeNextContent(episodeID)
                handleAPIResponse("callEpisodeNextContent", response, callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * Forwards to callWatchNext with no arguments.
     */
    @JvmStatic
    fun callWatchNext(
        callback: ((TVerAppResponse) -> Unit)
    ) {
        executor_.execute {
            try {
                val response = TVerAppWebAPIClient.callWatchNext()
                handleAPIResponse("callWatchNext", response, callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * Callback-object form of callWatchNext.
     */
    @JvmStatic
    fun callWatchNext(
        callback: TVerAppCallback<TVerAppResponse, TVerAppError>
    ) {
        executor_.execute {
            try {
                val response = TVerAppWebAPIClient.callWatchNext()
                handleAPIResponse("callWatchNext", response, callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    // myList
    @JvmStatic
    fun callMyListFavoriteEpisode(
        lastViewedTime: Long,
        sortKey: String?,
        isStandard: Boolean? = null,
        callback: ((TVerAppResponse) -> Unit)
    ) {
        // isStandard defaults to null and is forwarded as null when omitted. lastViewedTime is a
        // Long throughout this family.
        executor_.execute {
            try {
                val response = TVerAppWebAPIClient.callMyListFavoriteEpisode(
                    lastViewedTime,
                    sortKey,
                    isStandard
                )
                handleAPIResponse("callMyListFavoriteEpisode", response, callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * Callback-object form. To skip isStandard from Kotlin, callback must be passed by name.
     */
    @JvmStatic
    fun callMyListFavoriteEpisode(
        lastViewedTime: Long,
        sortKey: String?,
        isStandard: Boolean? = null,
        callback: TVerAppCallback<TVerAppResponse, TVerAppError>
    ) {
        executor_.execute {
            try {
                val response = TVerAppWebAPIClient.callMyListFavoriteEpisode(
                    lastViewedTime,
                    sortKey,
                    isStandard
                )
                handleAPIResponse("callMyListFavoriteEpisode", response, callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * Same arguments as callMyListFavoriteEpisode, sent to the series-specific client method.
     */
    @JvmStatic
    fun callMyListFavoriteEpisodeForSeries(
        lastViewedTime: Long,
        sortKey: String?,
        isStandard: Boolean? = null,
        callback: ((TVerAppResponse) -> Unit)
    ) {
        executor_.execute {
            try {
                val response = TVerAppWebAPIClient.callMyListFavoriteEpisodeForSeries(
                    lastViewedTime,
                    sortKey,
                    isStandard
                )
                handleAPIResponse("callMyListFavoriteEpisodeForSeries", response, callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * Callback-object form of the series-specific favourite episode call.
     */
    @JvmStatic
    fun callMyListFavoriteEpisodeForSeries(
        lastViewedTime: Long,
        sortKey: String?,
        isStandard: Boolean? = null,
        callback: TVerAppCallback<TVerAppResponse, TVerAppError>
    ) {
        executor_.execute {
            try {
                val response = TVerAppWebAPIClient.callMyListFavoriteEpisodeForSeries(
                    lastViewedTime,
                    sortKey,
                    isStandard
                )
                handleAPIResponse("callMyListFavoriteEpisodeForSeries", response, callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * Same arguments again, sent to the special-specific client method.
     */
    @JvmStatic
    fun callMyListFavoriteEpisodeForSpecial(
        lastViewedTime: Long,
        sortKey: String?,
        isStandard: Boolean? = null,
        callback: ((TVerAppResponse) -> Unit)
    ) {
        executor_.execute {
            try {
                val response = TVerAppWebAPIClient.callMyListFavoriteEpisodeForSpecial(
                    lastViewedTime,
                    sortKey,
                    isStandard
                )
                handleAPIResponse("callMyListFavoriteEpisodeForSpecial", response, callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * Callback-object form of the special-specific favourite episode call.
     */
    @JvmStatic
    fun callMyListFavoriteEpisodeForSpecial(
        lastViewedTime: Long,
        sortKey: String?,
        isStandard: Boolean? = null,
        callback: TVerAppCallback<TVerAppResponse, TVerAppError>
    ) {
        executor_.execute {
            try {
                val response = TVerAppWebAPIClient.callMyListFavoriteEpisodeForSpecial(
                    lastViewedTime,
                    sortKey,
                    isStandard
                )
                handleAPIResponse("callMyListFavoriteEpisodeForSpecial", response, callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * Same arguments, sent to the talent-specific client method.
     */
    @JvmStatic
    fun callMyListFavoriteEpisodeForTalent(
        lastViewedTime: Long,
        sortKey: String?,
        isStandard: Boolean? = null,
        callback: ((TVerAppResponse) -> Unit)
    ) {
        executor_.execute {
            try {
                val response = TVerAppWebAPIClient.callMyListFavoriteEpisodeForTalent(
                    lastViewedTime,
                    sortKey,
                    isStandard
                )
                handleAPIResponse("callMyListFavoriteEpisodeForTalent", response, callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * Callback-object form of the talent-specific favourite episode call.
     */
    @JvmStatic
    fun callMyListFavoriteEpisodeForTalent(
        lastViewedTime: Long,
        sortKey: String?,
        isStandard: Boolean? = null,
        callback: TVerAppCallback<TVerAppResponse, TVerAppError>
    ) {
        executor_.execute {
            try {
                val response = TVerAppWebAPIClient.callMyListFavoriteEpisodeForTalent(
                    lastViewedTime,
                    sortKey,
                    isStandard
                )
                handleAPIResponse("callMyListFavoriteEpisodeForTalent", response, callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    // Series
    @JvmStatic
    fun callSeriesV2(seriesID: String, callback: ((TVerAppResponse) -> Unit)) {
        // seriesID goes to callSeriesV2, which is separate from callSeries and getSeries.
        executor_.execute {
            try {
                val response = TVerAppWebAPIClient.callSeriesV2(seriesID)
                handleAPIResponse("callSeriesV2", response, callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * Callback-object form of callSeriesV2.
     */
    @JvmStatic
    fun callSeriesV2(
        seriesID: String,
        callback: TVerAppCallback<TVerAppResponse, TVerAppError>
    ) {
        executor_.execute {
            try {
                val response = TVerAppWebAPIClient.callSeriesV2(seriesID)
                handleAPIResponse("callSeriesV2", response, callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * seriesID is forwarded to callSeriesEpisodes.
     */
    @JvmStatic
    fun callSeriesEpisodes(seriesID: String, callback: ((TVerAppResponse) -> Unit)) {
        executor_.execute {
            try {
                val response = TVerAppWebAPIClient.callSeriesEpisodes(seriesID)
                handleAPIResponse("callSeriesEpisodes", response, callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * Callback-object form of callSeriesEpisodes.
     */
    @JvmStatic
    fun callSeriesEpisodes(
        seriesID: String,
        callback: TVerAppCallback<TVerAppResponse, TVerAppError>
    ) {
        executor_.execute {
            try {
                val response = TVerAppWebAPIClient.callSeriesEpisodes(seriesID)
                handleAPIResponse("callSeriesEpisodes", response, callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    // Season

    @JvmStatic
    fun callSeasonEpisodesV2(
        seasonID: String,
        lastEpisodeID: String?,
        callback: ((TVerAppResponse) -> Unit)
    ) {
        // lastEpisodeID may be null and is forwarded after seasonID. callSeasonEpisodes above
        // takes only the season.
        executor_.execute {
            try {
                val response = TVerAppWebAPIClient.callSeasonEpisodesV2(
                    seasonID,
                    lastEpisodeID
                )
                handleAPIResponse("callSeasonEpisodesV2", response, callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * Callback-object form of callSeasonEpisodesV2.
     */
    @JvmStatic
    fun callSeasonEpisodesV2(
        seasonID: String,
        lastEpisodeID: String?,
        callback: TVerAppCallback<TVerAppResponse, TVerAppError>
    ) {
        executor_.execute {
            try {
                val response = TVerAppWebAPIClient.callSeasonEpisodesV2(
                    seasonID,
                    lastEpisodeID
                )
                handleAPIResponse("callSeasonEpisodesV2", response, callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    // UserHistory
    /**
     * User history
     * @param episodeID is episode ID
     * @param isActivePlayback is player active state
     * @param context is Android context (nullable)
     */
    @JvmStatic
    fun callUserCreateEpisodeHistory(
        episodeID: String,
        duration: Int,
        isActivePlayback: Boolean,
        callback: TVerAppCallback<TVerAppResponse, TVerAppError>,
        context: Context? = null,
    ) {
        // context is passed first to the client although it is last here, and it defaults to null.
        // Java callers must supply it, since there is no @JvmOverloads.
        executor_.execute {
            try {
                val response = TVerAppWebAPIClient.userCreateEpisodeHistory(
                    context,
                    episodeID,
                    duration,
                    isActivePlayback
                )
                // The failure label "callUserCreateEpisodeHistory" differs from the client method
                // name userCreateEpisodeHistory.
                handleAPIResponse("callUserCreateEpisodeHistory", response, callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }



    /**
     * デバッグモード設定処理
     *
     * @param enable デバッグモード設定値、true:有効、false:無効
     */
    @JvmStatic
    fun debug(enable: Boolean) {
        // Only stores the flag on TVerAppWebAPIClient. Nothing in this object reads it back.
        TVerAppWebAPIClient.debug = enable
    }

    /**
     * エラー処理コールバック設定処理
     *
     * @param errorListener エラー処理コールバック
     */
    @JvmStatic
    fun setOnErrorListener(errorListener: TVerAppErrorListener?) {
        // Replaces any earlier listener, and null removes it. The field is read inside the posted
        // block, so the listener current when the main thread runs that block is the one notified.
        this.errorListener = errorListener
    }

    /**
     * タレント情報取得処理(コールバック)
     *
     * @param talentId タレントID
     * @param callback コールバック
     */
    @JvmStatic
    fun getTalent(
        talentId: String,
        callback: (TVerAppResponse) -> Unit
    ) {
        // The label is kept in a local before queueing. It is the same kind of string the other
        // wrappers pass inline.
        val apiName = "getTalent"
        executor_.execute {
            try {
                // getTalent calls a different client method from callTalent, although both take a
                // talent ID.
                val apiResponse = TVerAppWebAPIClient.getTalent(talentId)
                handleAPIResponse(apiName, apiResponse, callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * タレント情報取得処理(コールバック)
     *
     * @param talentId タレントID
     * @param callback コールバック
     */
    @JvmStatic
    fun getTalent(
        talentId: String,
        callback: TVerAppCallback<TVerAppResponse, TVerAppError>
    ) {
        // Callback-object form of getTalent, with the same local label.
        val apiName = "getTalent"
        executor_.execute {
            try {
                val apiResponse = TVerAppWebAPIClient.getTalent(talentId)
                handleAPIResponse(apiName, apiResponse, callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }


    /**
     * VOD再生用データ生成処理
     *
     * @param videoObject 動画情報オブジェクト
     * @return VOD再生用データ
     */
    @JvmStatic
    fun getVodPlayData(videoObject: String): String {
        return "{" +
                "\"video\":{\"accountID\":\"123456\",\"videoID\":\"v45678\"}," +
                "\"resume\":{\"duration\":123456,\"isRestart\":false}," +
                "\"user\":{\"zip\":\"340\",\"gender\":1}" +
                "}"
    }

    /**
     * 生放送再生用データ生成処理
     *
     * @param simulPlayObject 動画情報オブジェクト
     * @return 生放送再生用データ
     */
    @JvmStatic
    fun getSimulPlayData(simulPlayObject: TVerAppVideoObject): TVerAppLivePlayer {
        // Synchronous. It reads mediaId, apiKey and projectId from the object and passes them in
        // that order to the TVerAppLivePlayer constructor.
        return TVerAppLivePlayer(
            simulPlayObject.mediaId,
            simulPlayObject.apiKey,
            simulPlayObject.projectId
        )
    }

    // region 内部クラス
    /**
     * ImageFlux用設定クラス
     */
    data class ImageFluxSetting(
        val width: Int,
        val dpr: Int = 2,
        val format: String = "webp"
    ) {
        /**
         * The presets are plain vals in the companion, so Java reaches them through
         * TVerApp.ImageFluxSetting.Companion.
         */
        companion object {
            /**
             * The presets differ only in width and keep dpr 2 and "webp". SMALL therefore equals
             * ImageFluxSetting(200, 2, "webp") under data-class equality.
             */
            val SMALL = ImageFluxSetting(200)
            val MEDIUM = ImageFluxSetting(400)
            val LARGE = ImageFluxSetting(600)
            val XLARGE = ImageFluxSetting(800)
        }
    }

    /**
     * プラットフォーム種別
     */
    enum class PlatformType(val value: String) {
        /**
         * Each constant carries a string in value. ANDROID_TV, for example, carries "androidtv",
         * which differs from the constant's name.
         */
        ANDROID("android"),
        ANDROID_TV("androidtv"),
        FIRE_TV("firetv")
    }

    // endregion

    // region Webapi URL生成メソッド
    /**
     * シリーズコンテンツURL生成処理
     *
     * @param seriesID シリーズID
     * @param version バージョン
     * @return 生成されたURL
     */
    @JvmStatic
    fun getSeriesContentDataURL(
        seriesID: String,
        version: Int
    ): String {
        // Returns immediately on the calling thread. No request is made and no callback is posted.
        return TVerAppURLGenerate.getSeriesContentDataURL(seriesID, version)
    }

    /**
     * シーズンコンテンツURL生成処理
     *
     * @param seasonID シーズンID
     * @param version バージョン
     * @return 生成されたURL
     */
    @JvmStatic
    fun getSeasonContentDataURL(
        seasonID: String,
        version: Int
    ): String {
        // Delegates to TVerAppURLGenerate on the calling thread with the season ID and version as
        // given.
        return TVerAppURLGenerate.getSeasonContentDataURL(seasonID, version)
    }

    /**
     * エピソードコンテンツURL生成処理
     *
     * @param episodeID エピソードID
     * @param version バージョン
     * @return 生成されたURL
     */
    @JvmStatic
    fun getEpisodeContentDataURL(
        episodeID: String,
        version: Int
    ): String {
        // Delegates to TVerAppURLGenerate with episodeID and version, and nothing is queued.
        return TVerAppURLGenerate.getEpisodeContentDataURL(episodeID, version)
    }

    /**
     * スペシャルコンテンツURL生成処理
     *
     * @param specialID スペシャルID
     * @param version バージョン
     * @return 生成されたURL
     */
    @JvmStatic
    fun getSpecialContentDataURL(
        specialID: String,
        version: Int
    ): String {
        // Delegates to TVerAppURLGenerate with specialID and version.
        return TVerAppURLGenerate.getSpecialContentDataURL(specialID, version)
    }

    /**
     * スペシャルメインコンテンツURL生成処理
     *
     * @param specialMainID スペシャルメインID
     * @param version バージョン
     * @return 生成されたURL
     */
    @JvmStatic
    fun getSpecialMainContentDataURL(
        specialMainID: String,
        version: Int
    ): String {
        // Delegates with specialMainID and version. This is the main-level counterpart of the
        // special content URL above.
        return TVerAppURLGenerate.getSpecialMainContentDataURL(specialMainID, version)
    }

    /**
     * タレントコンテンツURL生成処理
     *
     * @param talentID タレントID
     * @param version バージョン
     * @return 生成されたURL
     */
    @JvmStatic
    fun getTalentContentDataURL(
        talentID: String,
        version: Int
    ): String {
        // Delegates to TVerAppURLGenerate with talentID and version.
        return TVerAppURLGenerate.getTalentContentDataURL(talentID, version)
    }

    /**
     * ライブエピソードコンテンツURL生成処理
     *
     * @param liveEpisodeID ライブエピソードID
     * @param version バージョン
     * @return 生成されたURL
     */
    @JvmStatic
    fun getLiveEpisodeContentDataURL(
        liveEpisodeID: String,
        version: Int
    ): String {
        // Delegates to TVerAppURLGenerate with liveEpisodeID and version.
        return TVerAppURLGenerate.getLiveEpisodeContentDataURL(liveEpisodeID, version)
    }

    // endregion
    // region サムネイルURL生成メソッド
    /**
     * Webapiサムネイル情報のサイズ
     */
    enum class ThumbnailSize(val width: Int, val path: String) {
        /**
         * Each size pairs a width with a path segment, for example MEDIUM with 400 and "medium".
         * The widths equal the ImageFluxSetting presets, but neither type is converted to the
         * other here.
         */
        SMALL(200, "small"),
        MEDIUM(400, "medium"),
        LARGE(600, "large"),
        XLARGE(800, "xlarge")
    }

    /**
     * シリーズ用サムネイルURL生成処理
     *
     * @param seriesID シリーズID
     * @param version バージョン
     * @param size サムネイルサイズ
     * @return 生成されたURL
     */
    @JvmStatic
    fun getSeriesThumbnailURL(
        seriesID: String,
        version: Int,
        size: ThumbnailSize
    ): String {
        // The ThumbnailSize value is passed whole, so the builder has both width and path
        // available.
        return TVerAppURLGenerate.getSeriesThumbnailURL(seriesID, version, size)
    }

    /**
     * 縦シリーズ用サムネイルURL生成処理
     *
     * @param seriesID シリーズID
     * @param version バージョン
     * @param size サムネイルサイズ
     * @return 生成されたURL
     */
    @JvmStatic
    fun getSeriesVThumbnailURL(
        seriesID: String,
        version: Int,
        size: ThumbnailSize
    ): String {
        // Vertical variant of the series thumbnail. It takes the same arguments and calls a
        // separate builder.
        return TVerAppURLGenerate.getSeriesVThumbnailURL(seriesID, version, size)
    }

    /**
     * エピソード用サムネイルURL生成処理
     *
     * @param episodeID エピソードID
     * @param version バージョン
     * @param size サムネイルサイズ
     * @return 生成されたURL
     */
    @JvmStatic
    fun getEpisodeThumbnailURL(
        episodeID: String,
        version: Int,
        size: ThumbnailSize
    ): String {
        // Delegates with episodeID, version and size.
        return TVerAppURLGenerate.getEpisodeThumbnailURL(episodeID, version, size)
    }

    /**
     * 縦エピソード用サムネイルURL生成処理
     *
     * @param episodeID エピソードID
     * @param version バージョン
     * @param size サムネイルサイズ
     * @return 生成されたURL
     */
    @JvmStatic
    fun getEpisodeVThumbnailURL(
        episodeID: String,
        version: Int,
        size: ThumbnailSize
    ): String {
        // Vertical variant of the episode thumbnail.
        return TVerAppURLGenerate.getEpisodeVThumbnailURL(episodeID, version, size)
    }

    /**
     * タレント用サムネイルURL生成処理
     *
     * @param talentID タレントID
     * @param version バージョン
     * @param size サムネイルサイズ
     * @return 生成されたURL
     */
    @JvmStatic
    fun getTalentThumbnailURL(
        talentID: String,
        version: Int,
        size: ThumbnailSize
    ): String {
        // Delegates with talentID, version and size.
        return TVerAppURLGenerate.getTalentThumbnailURL(talentID, version, size)
    }

    /**
     * スペシャル用サムネイルURL生成処理
     *
     * @param specialID スペシャルID
     * @param version バージョン
     * @param size サムネイルサイズ
     * @return 生成されたURL
     */
    @JvmStatic
    fun getSpecialThumbnailURL(
        specialID: String,
        version: Int,
        size: ThumbnailSize
    ): String {
        // Delegates with specialID, version and size.
        return TVerAppURLGenerate.getSpecialThumbnailURL(specialID, version, size)
    }

    /**
     * スペシャルメイン用サムネイルURL生成処理
     *
     * @param specialID スペシャルID
     * @param version バージョン
     * @param size サムネイルサイズ
     * @return 生成されたURL
     */
    @JvmStatic
    fun getSpecialMainThumbnailURL(
        specialID: String,
        version: Int,
        size: ThumbnailSize
    ): String {
        // Main-level special thumbnail. Its parameter is named specialID, like the call above.
        return TVerAppURLGenerate.getSpecialMainThumbnailURL(specialID, version, size)
    }

    /**
     * ライブエピソード用サムネイルURL生成処理
     *
     * @param liveEpisodeID ライブエピソードID
     * @param version バージョン
     * @param size サムネイルサイズ
     * @return 生成されたURL
     */
    @JvmStatic
    fun getLiveEpisodeThumbnailURL(
        liveEpisodeID: String,
        version: Int,
        size: ThumbnailSize
    ): String {
        // Delegates with liveEpisodeID, version and size.
        return TVerAppURLGenerate.getLiveEpisodeThumbnailURL(liveEpisodeID, version, size)
    }

    /**
     * Topics用サムネイルURL生成処理
     *
     * @param topicsID TopicsID
     * @param version バージョン
     * @param size サムネイルサイズ
     * @return 生成されたURL
     */
    @JvmStatic
    fun getTopicsThumbnailURL(
        topicsID: String,
        version: Int,
        size: ThumbnailSize
    ): String {
        // Delegates with topicsID, version and size.
        return TVerAppURLGenerate.getTopicsThumbnailURL(topicsID, version, size)
    }

    /**
     * エピソードデフォルトサムネイルURL生成処理
     *
     * @param size サムネイルサイズ
     * @return 生成されたURL
     */
    @JvmStatic
    fun getEpisodeDefaultThumbnailURL(size: ThumbnailSize): String {
        // Takes only a size, because the default image has no ID or version.
        return TVerAppURLGenerate.getEpisodeDefaultThumbnailURL(size)
    }

    /**
     * タレントデフォルトサムネイルURL生成処理
     *
     * @param size サムネイルサイズ
     * @return 生成されたURL
     */
    @JvmStatic
    fun getTalentDefaultThumbnailURL(size: ThumbnailSize): String {
        // Talent counterpart of the default thumbnail, again taking only a size.
        return TVerAppURLGenerate.getTalentDefaultThumbnailURL(size)
    }

    /**
     * オリンピックライブエピソード用サムネイルURL生成処理
     *
     * @param year 年
     * @param type タイプ（summer, winter等）
     * @param id ID
     * @param version バージョン
     * @param size サムネイルサイズ
     * @return 生成されたURL
     */
    @JvmStatic
    fun getOlympicLiveEpisodeThumbnailURL(
        year: String,
        type: String,
        id: String,
        version: Int,
        size: ThumbnailSize
    ): String {
        // year, type and id are strings forwarded in that order, followed by version and size.
        return TVerAppURLGenerate.getOlympicLiveEpisodeThumbnailURL(year, type, id, version, size)
    }

    /**
     * オリンピックエピソード用サムネイルURL生成処理
     *
     * @param year 年
     * @param type タイプ（summer, winter等）
     * @param id ID
     * @param version バージョン
     * @param size サムネイルサイズ
     * @return 生成されたURL
     */
    @JvmStatic
    fun getOlympicEpisodeThumbnailURL(
        year: String,
        type: String,
        id: String,
        version: Int,
        size: ThumbnailSize
    ): String {
        // Same five arguments as the live variant, sent to the episode builder.
        return TVerAppURLGenerate.getOlympicEpisodeThumbnailURL(year, type, id, version, size)
    }

    // endregion
    // region 機能別URL生成メソッド
    /**
     * チュートリアルおすすめJSONファイルURL生成処理
     *
     * @return 生成されたURL
     */
    @JvmStatic
    fun getTutorialRecommendURL(): String {
        // Takes no arguments and delegates to TVerAppURLGenerate synchronously.
        return TVerAppURLGenerate.getTutorialRecommendURL()
    }

    /**
     * 検索候補用辞書URL生成処理
     *
     * @param version バージョン
     * @return 生成されたURL
     */
    @JvmStatic
    fun getSuggestDictionaryURL(version: Int): String {
        // Only a version is passed to the dictionary URL builder.
        return TVerAppURLGenerate.getSuggestDictionaryURL(version)
    }

    /**
     * チャンネルアイコン画像URL生成処理
     *
     * @param channelID チャンネルID
     * @param version バージョン
     * @return 生成されたURL
     */
    @JvmStatic
    fun getChannelIconURL(
        channelID: String,
        version: Int
    ): String {
        // Two-argument overload. The three-argument one below adds darkMode, and both forward to
        // the matching TVerAppURLGenerate overload.
        return TVerAppURLGenerate.getChannelIconURL(channelID, version)
    }

    /**
     * チャンネルアイコン画像URL生成処理
     *
     * @param channelID チャンネルID
     * @param version バージョン
     * @param darkMode ダークモード有効フラグ
     * @return 生成されたURL
     */
    @JvmStatic
    fun getChannelIconURL(
        channelID: String,
        version: Int,
        darkMode: Boolean
    ): String {
        // darkMode is forwarded as given, so the builder picks the variant.
        return TVerAppURLGenerate.getChannelIconURL(channelID, version, darkMode)
    }

    /**
     * 見逃しなびキャンペーン画像URL生成処理
     *
     * @param broadcasterID 放送局ID
     * @return 生成されたURL
     */
    @JvmStatic
    fun getOnDemandImageURL(broadcasterID: String): String {
        // broadcasterID is forwarded as given. There is no version argument here.
        return TVerAppURLGenerate.getOnDemandImageURL(broadcasterID)
    }

    /**
     * 興味のあるものタグ背景画像URL生成処理
     *
     * @param interestID 興味ID
     * @return 生成されたURL
     */
    @JvmStatic
    fun getInterestsBackgroundImageURL(
        interestID: String
    ): String {
        // interestID is forwarded as given. There is no version argument here.
        return TVerAppURLGenerate.getInterestsBackgroundImageURL(interestID)
    }
    // endregion

    // region ImageFlux URL生成メソッド
    /**
     * ImageFlux用画像URL生成処理
     *
     * @param path 画像パス
     * @param imageFluxSetting ImageFlux用設定
     * @return 生成されたURL
     */
    @JvmStatic
    fun getImageFluxURL(
        path: String,
        imageFluxSetting: ImageFluxSetting
    ): String {
        // The path and the whole setting object go to TVerAppURLGenerate. Presets such as
        // ImageFluxSetting.MEDIUM can be passed directly.
        return TVerAppURLGenerate.getImageFluxURL(path, imageFluxSetting)
    }

    /**
     * Webapi-API Responseコールバック処理
     *
     * @param callback コールバック
     * @param apiResponse APIレスポンス
     */
    private fun handleAPIResponse(
        calledMethod: String,
        apiResponse: TVerAppWebAPIResponse,
        callback: (TVerAppResponse) -> Unit
    ) {
        // Logged on the worker thread before posting, so the log line always comes before the
        // callback even when the main thread is busy.
        TVerAppSDKLogger.d("handleAPIResponse-TVerAppCallbackFunction response.code=" + apiResponse.code)
        // The decision and the callback both run in the posted block, so listener and callback
        // calls happen on the main thread.
        val handler = getHandler_()
        handler.post {
            // Code 0 is the only success value. Any other code, positive or negative, takes the
            // error path.
            if (apiResponse.code == 0) {
                callback(TVerAppResponse(apiResponse.result))
            } else {
                val errorCode = apiResponse.errorCode
                // Only errorCode 10001 or 10111 notifies the listener, and it does so before the
                // callback. A null errorCode never matches. The listener gets a fresh session
                // error, not the API error.
                if (errorCode == 10001 || errorCode == 10111) {
                    errorListener?.onError(sessionError())
                }
                // The failure reaches the lambda as a TVerAppResponse whose error is set by name.
                // The result argument is left out.
                callback(TVerAppResponse(error = toTVerAppError(calledMethod, apiResponse)))
            }
        }
    }

    /**
     * Webapi-API Responseコールバック処理
     *
     * @param callback コールバック
     * @param apiResponse APIレスポンス
     */
    private fun handleAPIResponse(
        calledMethod: String,
        apiResponse: TVerAppWebAPIResponse,
        callback: TVerAppCallback<TVerAppResponse, TVerAppError>
    ) {
        // Same decision as the lambda variant, except that the outcome is split into onSuccess and
        // onFailure.
        TVerAppSDKLogger.d("handleAPIResponse-TVerAppCallback response.code=" + apiResponse.code)
        val handler = getHandler_()
        handler.post {
            if (apiResponse.code == 0) {
                // Success wraps only apiResponse.result. Other fields of the API response are not
                // passed on.
                callback.onSuccess(TVerAppResponse(apiResponse.result))
            } else {
                val errorCode = apiResponse.errorCode
                // The same two error codes trigger the session listener here, again before the
                // callback runs.
                if (errorCode == 10001 || errorCode == 10111) {
                    errorListener?.onError(sessionError())
                }
                // onFailure receives the converted error, and onSuccess is not called on this
                // path.
                callback.onFailure(toTVerAppError(calledMethod, apiResponse))
            }
        }
    }

    /**
     * Built from TVerAppErrorCode.SessionError with true as the third argument, where the other
     * errors here pass false. No HTTP error is attached.
     */
    private fun sessionError(): TVerAppError {
        return TVerAppError(
            TVerAppErrorCode.SessionError.code,
            TVerAppErrorCode.SessionError.message,
            true
        )
    }

    /**
     * Pairs the request and response carried by the API response with the label of the calling
     * wrapper, for example "callSearch".
     */
    private fun httpError(calledMethod: String, apiResponse: TVerAppWebAPIResponse): TVerAppHTTPError {
        val request = apiResponse.request
        val response = apiResponse.response
        return TVerAppHTTPError(calledMethod, response, request)
    }

    /**
     * errorCode takes priority over code when present. errorCode 10001 with code 7 gives 10001,
     * and errorCode null with code 7 gives 7.
     */
    private fun toTVerAppError(calledMethod: String, apiResponse: TVerAppWebAPIResponse): TVerAppError =
        TVerAppError(
            apiResponse.errorCode ?: apiResponse.code,
            apiResponse.message,
            false,
            httpError(calledMethod, apiResponse)
        )

    /**
     * 例外処理コールバック処理
     *
     * @param e 例外
     * @param callback コールバック
     */
    private fun handleError(
        e: Exception,
        callback: (TVerAppResponse) -> Unit
    ) {
        // Posted to the main thread like a normal response. Only the code -1 tells the caller that
        // an exception, not the API, produced it.
        val handler = getHandler_()
        handler.post {
            // The message falls back to "" when the exception carries none, and no HTTP error is
            // attached because no response exists.
            val error = TVerAppError(-1, e.message ?: "", false)
            callback(TVerAppResponse(null, error))
        }
    }

    /**
     * 例外処理コールバック処理
     *
     * @param e 例外
     * @param callback コールバック
     */
    private fun handleError(
        e: Exception,
        callback: TVerAppCallback<TVerAppResponse, TVerAppError>
    ) {
        // Callback-object twin of the handler above. Exceptions always end in onFailure and never
        // in onSuccess.
        val handler = getHandler_()
        handler.post {
            // Same code -1 and message fallback as the lambda variant, with false as the third
            // argument.
            val error = TVerAppError(-1, e.message ?: "", false)
            callback.onFailure(error)
        }
    }
    // endregion
}
