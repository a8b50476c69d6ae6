/*
 * Holds Fragment and FragmentManager helpers for lifecycle checks, the notification permission,
 * system bars, back stack clearing and deep link arguments. The deep link helpers share two Bundle
 * keys: addDeeplinkArgument writes them and the pop functions read and then remove them.
 */
package jp.miveza.hamiand1.tver.core.common.ui.extension

import android.content.pm.PackageManager
import android.os.Bundle

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle

import timber.log.Timber

fun Fragment.isCreated() = lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)

fun Fragment.isStarted() = lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)

fun Fragment.checkNotificationPermission(
    grantedCallback: () -> Unit,
    notGrantedCallback: () -> Unit
) {
    // With no attached context, neither callback is called.
    val context = context ?: run {
        Timber.d("${javaClass.simpleName} not attached to a context.")
        return
    }
    if (ContextCompat.checkSelfPermission(
            context,
            "android.permission.POST_NOTIFICATIONS"
        ) == PackageManager.PERMISSION_GRANTED
    ) {
        Timber.d("checkNotificationPermission granted")
        grantedCallback()
    } else {
        Timber.d("checkNotificationPermission not granted")
        notGrantedCallback()
    }
}

fun Fragment.hideSystemUis() = activity?.hideSystemUis()

fun Fragment.showSystemUis() = activity?.showSystemUis()

fun Fragment.addArguments(addition: Bundle.() -> Unit) {
    // This reuses the existing arguments Bundle if there is one, so earlier entries are kept.
    arguments = (arguments ?: Bundle()).also { addition(it) }
}

fun FragmentManager.clearBackStack(): Boolean =
    if (backStackEntryCount > 0) {
        // Popping inclusively to the first entry's id empties the whole stack. The result is
        // whatever popBackStackImmediate returns.
        popBackStackImmediate(getBackStackEntryAt(0).id, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    } else {
        false
    }

/**
 * Both keys are always written, so a null query or entry point overwrites an earlier value. The
 * same fragment is returned for chaining.
 */
fun Fragment.addDeeplinkArgument(query: String?, entryPoint: String? = null): Fragment {
    Timber.d("addDeeplink: $query, $entryPoint")
    return also {
        arguments = (arguments ?: Bundle()).apply {
            putString("ArgKey_deeplink_query_params", query)
            putString("ArgKey_entry_point", entryPoint)
        }
    }
}

/**
 * The value is removed after it is read, so a second call returns null.
 */
fun Fragment.popQueryParams(): String? = arguments?.getString("ArgKey_deeplink_query_params")
    .also { arguments?.remove("ArgKey_deeplink_query_params") }

fun Fragment.popEntryPoint(): String? = arguments?.getString("ArgKey_entry_point")
    .also { arguments?.remove("ArgKey_entry_point") }
