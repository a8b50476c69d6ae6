/*
 * Counts API calls that are running, in shared companion state, so that one full-screen loading
 * dialog that cannot be cancelled appears when the count leaves zero and is closed when it returns
 * to zero. Each show call needs a matching dismiss call.
 */
package jp.miveza.hamiand1.tver.ui.fragments.search

import android.app.Dialog
import android.content.Context
import jp.miveza.hamiand1.R

class SearchLoadingFragment {
    companion object {
        /** 現在処理中のapiカウンタ **/
        private var apiCount = 0
        /** フルスクリーンで表示されるloading dialog **/
        private var loadingDialog: Dialog? = null

        /**
         * ローディングダイアログ表示
         * 0から1にカウントが上がった時だけ処理
         */
        fun showSearchLoading(context: Context, isShowDialog: Boolean = true) {
            if (apiCount == 0 && isShowDialog) {
                // Closes any dialog still held before a new one replaces it.
                loadingDialog?.dismiss()
                loadingDialog = getDialog(context).apply {
                    show()
                }
            }
            apiCount++
        }

        /**
         * ローディングダイアログ非表示
         * カウントが1から0になった時だけ処理
         */
        fun dismissSearchLoading(isShowDialog: Boolean = true) {
            // Example: two calls take the count 0→1 (dialog shown) and 1→2. The dismiss calls go
            // 2→1 (nothing happens) and 1→0 (dialog closed).
            apiCount--
            if (apiCount == 0 && isShowDialog) {
                loadingDialog?.dismiss()
            }
        }

        /**
         * ダイアログ取得
         */
        fun getDialog(context: Context): Dialog {
            return Dialog(context, R.style.ProgressDialog).apply {
                setContentView(R.layout.fragment_search_loading)
                // The back key cannot close it, so only dismissSearchLoading removes it.
                setCancelable(false)
            }
        }

        /**
         * ローディングダイアログが表示されているか
         */
        val isShowing: Boolean
            get() = apiCount > 0
    }
}
