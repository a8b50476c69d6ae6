/*
 * Shared string keys for one fragment-result request and its two result entries.
 */
package jp.miveza.hamiand1.tver.core.common.ui.fragment

object FragmentResultKeys {

    object DeleteResume {

        const val REQUEST_KEY = "DeleteResumeFragmentRequestKey"

        const val RESULT_KEY_IS_DELETE = "isDelete"

        const val RESULT_KEY_IS_CANCEL = "isCancel"
    }
}
