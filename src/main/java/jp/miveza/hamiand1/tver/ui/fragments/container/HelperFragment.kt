/*
 * Routes runtime permission results for calling and for reading phone state to overridable hooks.
 * requestCallPermissions and requestReadPhoneStatePermissions ask through the fragment with
 * request codes 1 and 2. onRequestPermissionsResult maps each code back to its hook with a granted
 * flag. Both hooks do nothing by default, so subclasses override only what they use. It also keeps
 * a trace object set through TraceFieldInterface.
 */
package jp.miveza.hamiand1.tver.ui.fragments.container

import android.Manifest
import android.content.pm.PackageManager
import androidx.fragment.app.Fragment
import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.tracing.Trace
import timber.log.Timber

/**
 * フラグメントの補助機能を提供する
 */
abstract class HelperFragment : Fragment(), TraceFieldInterface {
    /**
     * Taken from the runtime subclass, so each log line names the concrete fragment.
     */
    private val TAG = javaClass.simpleName

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            CALL_PHONE_PERMISSION_REQUEST_CODE -> {
                // Counts as granted only when exactly one result arrives and it is
                // PERMISSION_GRANTED. An empty array, which Android delivers for an interrupted
                // request, counts as denied.
                if (grantResults.size == 1 &&
                    validatePermissionResults(permissions, grantResults)
                ) {
                    Timber.d("%s onRequestPermissionsResult granted.", TAG)
                    onRequestCallPermissionsResult(true)
                } else {
                    Timber.d("%s onRequestPermissionsResult denied.", TAG)
                    onRequestCallPermissionsResult(false)
                }
            }

            READ_PHONE_STATE_PERMISSION_REQUEST_CODE -> {
                if (grantResults.size == 1 &&
                    validatePermissionResults(permissions, grantResults)
                ) {
                    Timber.d("%s onRequestReadPhoneStatePermissionsResult granted.", TAG)
                    onRequestReadPhoneStatePermissionsResult(true)
                } else {
                    Timber.d("%s onRequestReadPhoneStatePermissionsResult denied.", TAG)
                    onRequestReadPhoneStatePermissionsResult(false)
                }
            }

            else -> {
                // An unknown code is only logged; neither hook is called.
                Timber.d("%s onRequestPermissionsResult Unknown request code : $requestCode", TAG)
            }
        }
    }

    /**
     * Checks the provided permissions and corresponding results to see whether the result
     * was permission granted.
     *
     * @param permissions
     * The requested permissions.
     * @param grantResults
     * The results for the corresponding requested permissions.
     *
     * @return Whether the permission grant was approved.
     */
    private fun validatePermissionResults(
        permissions: Array<String>,
        grantResults: IntArray
    ): Boolean {
        // Every result must equal PERMISSION_GRANTED. An empty array returns true, so callers
        // check the size first.
        for (result in grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false
            }
        }
        return true
    }

    /**
     * 電話発信の許諾確認の結果を返します
     *
     * @param permitted 許可されたか
     */
    protected open fun onRequestCallPermissionsResult(permitted: Boolean) {
        // do nothing
    }

    /**
     * 電話端末の状態の参照許諾確認の結果を返します
     *
     * @param permitted 許可されたか
     */
    protected open fun onRequestReadPhoneStatePermissionsResult(permitted: Boolean) {
        // do nothing
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * 電話発信の許可をユーザーに求めます
     */
    protected fun requestCallPermissions() {
        // Requested through the fragment, so the result comes back to this fragment's
        // onRequestPermissionsResult with code 1.
        requestPermissions(
            arrayOf(Manifest.permission.CALL_PHONE),
            CALL_PHONE_PERMISSION_REQUEST_CODE
        )
    }

    /**
     * 電話端末の状態の読み取りの許可をユーザーに求めます
     */
    protected fun requestReadPhoneStatePermissions() {
        // The result comes back with code 2 and goes to onRequestReadPhoneStatePermissionsResult.
        requestPermissions(
            arrayOf(Manifest.permission.READ_PHONE_STATE),
            READ_PHONE_STATE_PERMISSION_REQUEST_CODE
        )
    }

    /** デバッグ出力
     * DEBUGでログ出力します
     * @param msg 表示するメッセージ
     */
    protected fun debugToast(msg: String) {
        // Prefixes the message with the class name and logs it at debug level.
        Timber.d(TAG + " " + msg)
    }

    @JvmField
    var _nr_trace: Trace? = null
    /**
     * Stores the trace passed in through TraceFieldInterface in _nr_trace.
     */
    override fun _nr_setTrace(nr_trace: Trace) {
        try {
            _nr_trace = nr_trace
        } catch (e: Exception) {
        }
    }

    companion object {
        private const val CALL_PHONE_PERMISSION_REQUEST_CODE = 1
        private const val READ_PHONE_STATE_PERMISSION_REQUEST_CODE = 2
        private const val DEBUG_TOAST_ENABLE = false
    }
}
