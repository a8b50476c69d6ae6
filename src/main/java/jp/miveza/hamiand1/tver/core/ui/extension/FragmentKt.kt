/*
 * Extension helpers that let fragments query lifecycle state, branch on the notification
 * permission, toggle system bars through the host activity's window, edit arguments and empty the
 * back stack. The helpers that need a context or activity return early or null when it is absent.
 */
package jp.miveza.hamiand1.tver.core.ui.extension

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import timber.log.Timber

/**
 * [Fragment]がCREATED状態に遷移しているか
 * @return true -> CREATED
 */
fun Fragment.isCreated() = lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)

/**
 * [Fragment]がSTARTED状態に遷移しているか
 * @return true -> STARTED
 */
fun Fragment.isStarted() = lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)

/**
 * 通知権限が許可されているかを確認し、結果に応じたコールバックを呼ぶ
 * -> contextが無い場合はどちらも呼ばない
 */
fun Fragment.checkNotificationPermission(
    grantedCallback: () -> Unit,
    notGrantedCallback: () -> Unit
) {
    // Copied to a local so the null check smart-casts; the context is null while the fragment is
    // detached.
    val context = context
    if (context == null) {
        Timber.d("${javaClass.simpleName} not attached to a context.")
        return
    }
    val appPermission = ContextCompat.checkSelfPermission(
        context,
        Manifest.permission.POST_NOTIFICATIONS
    )

    // Only an exact PERMISSION_GRANTED result counts; any other result runs the not-granted
    // callback.
    if (appPermission == PackageManager.PERMISSION_GRANTED) {
        Timber.d("checkNotificationPermission granted")
        grantedCallback()
    } else {
        Timber.d("checkNotificationPermission not granted")
        notGrantedCallback()
    }
}

/**
 * @see Activity.showSystemUis
 */
fun Fragment.showSystemUis() = activity?.showSystemUis()

/**
 * @see Activity.hideSystemUis
 */
fun Fragment.hideSystemUis() = activity?.hideSystemUis()

/**
 * [Fragment]にargumentsを追加する
 */
fun Fragment.addArguments(
    addition: (Bundle) -> Unit
) {
    // Reuses existing arguments so earlier entries survive; the reassignment stores a freshly
    // created bundle.
    val bundle = arguments ?: Bundle()
    addition(bundle)
    arguments = bundle
}

/**
 * BackStackをすべてクリアする
 */
fun FragmentManager.clearBackStack() = (0 < backStackEntryCount)
    .takeIf { it }?.let {
        // An inclusive pop to the first entry's id removes every entry; an empty stack returns
        // false.
        val first = getBackStackEntryAt(0)
        popBackStackImmediate(first.id, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    } ?: false
