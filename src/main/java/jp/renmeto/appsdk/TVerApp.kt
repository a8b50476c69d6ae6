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
     * Created on first use and then reused. It has a single thread, so init and every call*
     * request run one at a time in the order they were submitted, and a slow request holds up all
     * later ones.
     */
    private val executor_: ExecutorService
        get() {
            executorService_ = executorService_ ?: Executors.newSingleThreadExecutor()
            // The elvis fallback only runs if the field is still null right after line 38 assigned
            // it.
            return executorService_ ?: Executors.newSingleThreadExecutor()
        }

    /**
     * Handler for main thread
     */
    private fun getHandler_(): Handler {
        // Built on the main looper, so callbacks posted through it always run on the UI thread,
        // whichever thread calls init.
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
        // Adapts the typed callback to the lambda form. A non-null response.error goes to
        // onFailure only; otherwise onSuccess gets the whole response. Exactly one of them is
        // called.
        this.init(context, options) { response: TVerAppResponse ->
            response.error?.let {
                callback.onFailure(it)
                return@init
            }

            callback.onSuccess(response)
        }
    }

    /**
     * Return false if init has not been completed
     */
    @JvmStatic
    fun isInitialized(): Boolean {
        // True only after init has applied setting.json and member info has been set. Only these
        // four endpoints and platformType are checked; the contents, user and image CDN endpoints
        // that init also sets are not.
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
        // Member info counts as set when both platformUid and platformToken are non-empty, or when
        // memberSid alone is non-empty. For example, a uid with an empty token and a null sid
        // gives false, while an empty uid with a sid "abc" gives true.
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
        initOptions_ = options.copy()

        // These are set right away on the caller's thread, before the download, so they keep their
        // values even if setting.json fails.
        TVerAppWebAPIClient.appVersion = options.appVersion
        // Held in a static field for as long as this object lives, so the application context is
        // expected here rather than an Activity.
        TVerAppWebAPIClient.applicationContext = context

        // Because the executor is single-threaded, requests submitted after init wait until
        // setting.json has been handled.
        executor_.execute(Runnable {
            try {
                // Download setting.json and apply the endpoints it contains
                val url = "${options.cdnEndpoint}/setting.json"
                val request: Request = Request.Builder().url(url).build()
                val client: OkHttpClient = defaultHttpClient()
                val call: Call = client.newCall(request)
                // Blocking call, which is fine only because this runs on the executor thread.
                // Network failures throw and reach the catch below.
                val response: Response = call.execute()
                val body: ResponseBody? = response.body

                // Only an exact 200 counts as success; any other status, including other 2xx
                // codes, takes the error branch.
                if (response.code == 200 && body != null) {
                    // body.string() reads the whole body and closes it. Malformed JSON throws
                    // JSONException, which ends in handleError.
                    val json = JSONObject(body.string())
                    // getString throws when a key is missing or null. Endpoints assigned before
                    // the failing key keep their new values, and the ones after it keep their old
                    // ones.
                    TVerAppWebAPIClient.memberAPIEndpoint           = json.getString("member_api_endpoint")
                    TVerAppWebAPIClient.platformAPIEndpoint         = json.getString("platform_api_endpoint")
                    TVerAppWebAPIClient.serviceAPIEndpoint          = json.getString("tver_service_api_endpoint")
                    TVerAppURLGenerate.cdnEndpoint                  = json.getString("tver_service_static_endpoint")
                    TVerAppWebAPIClient.contentsAPIEndpoint         = json.getString("tver_service_contents_api_endpoint")
                    TVerAppWebAPIClient.userAPIEndpoint             = json.getString("tver_service_user_api_endpoint")
                    TVerAppURLGenerate.imageCdnEndpoint             = json.getString("tver_service_image_cdn_endpoint")
                    // Assigned only after all seven keys have parsed, so a first init that fails
                    // leaves platformType unset and isInitialized false.
                    TVerAppWebAPIClient.platformType                = options.platformType.value

                    getHandler_().post {
                        // An empty TVerAppResponse has no error, so the typed overload reports it
                        // through onSuccess.
                        callback(TVerAppResponse())
                    }
                } else {
                    // The failure is reported on the main thread with SettingJSONDownloadError,
                    // and the HTTP response and request are kept in TVerAppHTTPError under the
                    // label "init".
                    getHandler_().post {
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
        // The in-memory values change first, so requests queued afterwards use them even when
        // preferences is null and nothing is stored.
        TVerAppWebAPIClient.platformUid = platformUid
        TVerAppWebAPIClient.platformToken = platformToken
        // A null sessionID clears any earlier memberSid; member info then depends only on uid and
        // token.
        TVerAppWebAPIClient.memberSid = sessionID

        TVerAppWebAPIClient.preferences?.setPlatformInfo(platformUid, platformToken, sessionID)
    }

    /**
     * Set isSuspicionUser status
     */
    @JvmStatic
    fun setSuspicionUser(suspicionUser: Boolean) {
        // Kept in memory only; unlike platform info, it is not written to preferences here.
        TVerAppWebAPIClient.suspicionUser = suspicionUser
    }

    /**
     * Returns isSuspicionUser info. If false, user is not suspicion user and true is suspicion user.
     */
    @JvmStatic
    fun isSuspicionUser(): Boolean {
        return TVerAppWebAPIClient.suspicionUser
    }

    /**
     * Returns start config URL
     * @param deviceType Device Type
     */
    @JvmStatic
    fun getStartConfigURL(deviceType: String): String {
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
        // Every call* method follows this pattern. The client call runs synchronously on the
        // shared executor thread, its result goes to handleAPIResponse, and any exception goes to
        // handleError, so neither path reaches the caller's thread directly.
        executor_.execute(Runnable {
            try {
                // The first argument is the label for the response; it matches the public method
                // name.
                handleAPIResponse("callInit", TVerAppWebAPIClient.callInit(), callback)
            } catch (exception: Exception) {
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
        executor_.execute(Runnable {
            try {
                handleAPIResponse("callInit", TVerAppWebAPIClient.callInit(), callback)
            } catch (exception: Exception) {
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
        executor_.execute(Runnable {
            try {
                // tabId is passed through unchanged and is not checked for empty here.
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
        executor_.execute(Runnable {
            try {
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
        // Only the lambda form exists for this call. pageNum is passed through unchanged, with no
        // range check here.
        executor_.execute(Runnable {
            try {
                handleAPIResponse("callHomeComponent", TVerAppWebAPIClient.callHomeComponent(pageNum), callback)
            } catch (exception: Exception) {
                handleError(exception, callback)
            }
        })
    }

}
