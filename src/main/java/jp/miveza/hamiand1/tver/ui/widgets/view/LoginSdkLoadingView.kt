/*
 * Loading overlay that stays hidden until it is shown. showLoadingView makes the inner overlay
 * visible, clickable and focusable and starts the rotation animation on its icon. hideLoadingView
 * turns all three flags back off and stops the animation. The clickable flag follows visibility,
 * so the shown overlay takes touches and the hidden one does not.
 */
package jp.miveza.hamiand1.tver.ui.widgets.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.RelativeLayout
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.ViewLoginSdkLoadingBinding

/**
* 画面共通の Loading 表示 View
*/
class LoginSdkLoadingView : RelativeLayout {
    // インタフェース
    interface OnClickRetryListener {
        fun onClickRetry()
    }

    // メンバ変数
    private var mBinding: ViewLoginSdkLoadingBinding
    private var mOnClickRetryListener: OnClickRetryListener? = null

    // コンストラクタ
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // Inflated with attachToRoot true, so the layout's views become children of this
        // RelativeLayout.
        mBinding = ViewLoginSdkLoadingBinding.inflate(LayoutInflater.from(context), this, true)

        // Starts hidden and not clickable, the same state that hideLoadingView leaves.
        mBinding.loadingView.visibility = View.GONE
        mBinding.loadingView.isClickable = false
        mBinding.loadingView.isFocusable = false

    }

    /**
     * Loading Viewを表示します。
     */
    fun showLoadingView() {
        mBinding.loadingView.visibility = View.VISIBLE
        mBinding.loadingView.isClickable = true
        mBinding.loadingView.isFocusable = true
        AnimationUtils.loadAnimation(context, R.anim.loading_rotation)?.let {
            mBinding.loadingIcon.startAnimation(it)
        }
    }

    /**
     * Loading Viewを非表示にします。
     */
    fun hideLoadingView() {
        mBinding.loadingView.visibility = View.GONE
        mBinding.loadingView.isClickable = false
        mBinding.loadingView.isFocusable = false
        // Clearing the animation stops the icon rotation that showLoadingView started.
        mBinding.loadingIcon.clearAnimation()
    }

    /**
     * ローディングメッセージオーバーレイの表示状態を取得します。
     * @return 表示状態ならtrue
     */
    fun isShowingLoadingView(): Boolean {
        // Only visibility is checked here, not the clickable or focusable flags.
        return (mBinding.loadingView.visibility == View.VISIBLE)
    }

    /**
     * OnClickRetryListenerを指定します。
     * @param onClickRetryListener インスタンス
     */
    fun setOnOnClickRetryListener(onClickRetryListener: OnClickRetryListener) {
        mOnClickRetryListener = onClickRetryListener
    }


}
