/*
 * Closes the soft keyboard for a view's window. The Fragment version only forwards to the view's
 * version.
 */
package jp.miveza.hamiand1.tver.extension

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment

/**
 * このViewが入力中のソフトキーボードを閉じる
 */
fun View.hideKeyBoard() {
    // The safe cast gives null if the service is missing or of another type, so the hide call is
    // skipped.
    val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    inputMethodManager?.hideSoftInputFromWindow(windowToken, 0)
}

/**
 * 画面内の view が入力中のソフトキーボードを閉じる
 */
fun Fragment.hideKeyBoard(view: View) {
    view.hideKeyBoard()
}
