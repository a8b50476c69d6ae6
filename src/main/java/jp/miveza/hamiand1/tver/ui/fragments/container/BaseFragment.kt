/*
 * Provides shared navigation for a tree of nested fragments. Every add, replace, modal add and
 * back press goes up through the parent BaseFragments to a root fragment, and that root's child
 * FragmentManager and sub_contents container hold the stack the user navigates. The root is the
 * topmost BaseFragment ancestor, unless an IChildRootFragment comes first, in which case that
 * fragment starts its own stack. Before an animated replace, the current screen is captured and
 * painted behind the incoming fragment for the short animation time. A back press is first offered
 * to a top fragment implementing INeedBackKeyView, and only then pops the root's stack.
 */
package jp.miveza.hamiand1.tver.ui.fragments.container

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.PixelCopy
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.tver.eventbus.bus.EventBus
import jp.miveza.hamiand1.tver.eventbus.event.BackToHomeEvent
import jp.miveza.hamiand1.tver.ui.fragments.container.iface.INeedBackKeyView
import timber.log.Timber

/**
 * フラグメント表示の共通処理を提供する
 */
abstract class BaseFragment : HelperFragment(), IFragmentTransition {
    private val TAG = javaClass.simpleName
    /**
     * True from onCreate until onDestroy. Outside that window, topFragment returns null instead of
     * querying the fragment managers.
     */
    private var mCreated = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mCreated = true
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        mCreated = false
    }

    /**
     * The root's value is the one that counts. replaceFragment and getTopFragment read it from
     * rootFragment, not from the calling fragment.
     */
    protected open val subFragmentResID: Int
        /** フラグメントの差し替え先のコンテナViewのIDを取得
         * @return コンテナViewのID
         */
        protected get() = FRAGMENT_INSERTION_DEST_RES_ID

    /** Fragment内にあるフラグメントからルートとなるフラグメントを辿る
     * @return 最上位のフラグメント
     */
    protected val rootFragment: BaseFragment
        /**
         * Recurses up while the parent is a BaseFragment. An IChildRootFragment stops the climb
         * and is its own root. Example: A hosts B (an IChildRootFragment), which hosts C.
         * C.rootFragment is B, and B.rootFragment is also B.
         */
        protected get() {
            val parent = parentFragment
            return if (parent is BaseFragment && this !is IChildRootFragment) {
                parent.rootFragment
            } else {
                Timber.d("%s getRootFragment :%s", TAG, this.javaClass)
                this
            }
        }

    /** ルートフラグメントのChildFragmentManagerを辿って取得します
     * @return FragmentManager
     */
    private val rootFragmentManager: FragmentManager
        private get() {
            val rootOne = rootFragment
            return rootOne.childFragmentManager
        }

    /** 自身が一番前のフラグメントだと判断します
     * @return true:自身が一番前のフラグメント / false:自身は一番前のフラグメントではない
     */
    val isMyselfAtTop: Boolean
        get() = isTopFragment(this)

    /** 指定のフラグメントが一番前のフラグメントと一致するか判断します
     * @param target 検査対象のフラグメント
     * @return true:target引数が一番前のフラグメントと一致 / false:一致しない
     */
    private fun isTopFragment(target: Fragment): Boolean {
        // Compares identity. Before onCreate or after onDestroy, topFragment is null, so this is
        // false. If the root's container is empty, topFragment falls back to the fragment itself,
        // so that fragment counts as top.
        return target === topFragment
    }

    /** ボトムフラグメントが表示されているかを判定する
     * @return true:ボトムフラグメントが表示されている / false:ボトムフラグメントが表示されていない
     */
    fun isTopVisibleRootFragment(): Boolean {
        // Every transaction from replaceFragment_inner adds a back stack entry, so zero entries
        // means nothing has been navigated onto the root's container. addBaseFragment adds no
        // entry.
        return rootFragmentManager.backStackEntryCount == 0
    }

    /** 一番前のフラグメントを取得します
     * @return 一番前のフラグメント
     */
    val topFragment: Fragment?
        get() = if (!mCreated) {
            null
        } else getTopFragment(false)

    /** 一番前のフラグメントを取得します
     * @param allowNull nullを許可するか: true = 許可する, false = nullの代わりに自身を返す
     * @return 一番前のフラグメント
     */
    fun getTopFragment(allowNull: Boolean): Fragment? {
        val rootOne = rootFragment
        // Searches the root's child manager, so every fragment in the tree sees the same top
        // fragment.
        val fragment = rootOne.childFragmentManager.findFragmentById(rootOne.subFragmentResID)
        // popBackStack_inner passes true, so an empty container skips the INeedBackKeyView check
        // rather than offering the back press to the root itself.
        return fragment ?: if (allowNull) null else this
    }

    /** タグから追加済みのフラグメントを取得します
     * @param tag フラグメントクラス
     * @return フラグメント
     */
    fun findAddedFragment(tag: Class<*>): Fragment? {
        // Searches only this fragment's own child manager, by class name. That matches the tag
        // addBaseFragment uses; replaceFragment_inner adds fragments without a tag.
        return childFragmentManager.findFragmentByTag(tag.name)
    }

    /** Fragmentを追加します
     * @param fragment 追加する子のFragment
     */
    fun addBaseFragment(fragment: Fragment) {
        Timber.d("%s addFragment targetFragment:%s", TAG, fragment.javaClass.name)
        // Uses this fragment's own container and manager rather than the root's, and adds no back
        // stack entry, so back presses never remove the fragment.
        childFragmentManager.beginTransaction()
            .add(subFragmentResID, fragment, fragment.javaClass.name)
            .commit()
    }

    /** フラグメントを追加します(その際に呼び出し元のフラグメントは非表示になりません)
     * @param fragment 追加するFragment
     */
    open fun addFragment(
        fragment: Fragment,
        animation: IFragmentTransition.eTransition = IFragmentTransition.eTransition.NONE,
        backStackName: String? = null
    ) {
        // Passing useAdd = true leaves the current fragment in the container underneath the new
        // one.
        replaceFragment(fragment, animation, true, backStackName)
    }

    /**
     * フラグメントを置き換えます
     * @param fragment 差し替えるFragment
     * @param animation トランジション指定
     * @param useAdd 追加フラグ:true=置き換えるのではなく追加する / false=置き換える
     * @param backStackName 戻るスタックに積むときに指定する名前
     */
    fun replaceFragment(
        fragment: Fragment,
        animation: IFragmentTransition.eTransition = IFragmentTransition.eTransition.NONE,
        useAdd: Boolean = false,
        backStackName: String? = null
    ) {
        Timber.d("%s replaceFragment targetFragment:%s", TAG, this.javaClass)
        // A nested child therefore changes the root's stack, never its own child manager.
        rootFragment.replaceFragment_inner(
            rootFragment.subFragmentResID, fragment, animation,
            useAdd, backStackName
        )
    }

    /** モーダル型のFragmentを追加します
     * @param fragment 追加するFragment
     * @param animation トランジション指定
     * @param tag 戻るスタックに積むときに指定する名前
     */
    protected open fun addModalFragment(
        fragment: Fragment,
        animation: IFragmentTransition.eTransition = IFragmentTransition.eTransition.NONE,
        tag: String? = null
    ) {
        // Starts the climb with no child root detected yet.
        addModalFragment(fragment, animation, tag, false)
    }

    /** モーダル型のFragmentを追加します
     * @param targetFragment 追加するFragment
     * @param animation トランジション指定
     * @param backStackName 戻るスタックに積むときに指定する名前
     * @param detectedRootFragment 探索中のフラグメントがトップレベルのフラグメントであるか
     */
    private fun addModalFragment(
        targetFragment: Fragment,
        animation: IFragmentTransition.eTransition,
        backStackName: String?,
        detectedRootFragment: Boolean
    ) {
        val parent = parentFragment
        // Each step up passes whether the caller is an IChildRootFragment, so the add lands in the
        // parent of the nearest child root. Example: A hosts B (an IChildRootFragment), which
        // hosts C. A call from C goes to B with false, then to A with true, and A adds the
        // fragment over B's whole area. With no child root, the add lands in the topmost
        // BaseFragment.
        if (!detectedRootFragment && parent is BaseFragment) {
            parent.addModalFragment(
                targetFragment,
                animation,
                backStackName,
                this is IChildRootFragment
            )
        } else {
            Timber.d("%s addModalFragment targetFragment:%s", TAG, this.javaClass)
            replaceFragment_inner(
                subFragmentResID, targetFragment, animation,
                true, backStackName
            )
        }
    }

    /**
     * フラグメントを置き換えます
     * @param targetID コンテナViewのID
     * @param targetFragment 差し替えるFragment
     * @param animation トランジション指定
     * @param useAdd 追加フラグ:true=置き換えるのではなく追加する / false=置き換える
     * @param backStackName 戻るスタックに積むときに指定する名前
     */
    private fun replaceFragment_inner(
        targetID: Int,
        targetFragment: Fragment,
        animation: IFragmentTransition.eTransition,
        useAdd: Boolean,
        backStackName: String?
    ) {
        val transaction = childFragmentManager.beginTransaction()
        // Only the enter and popExit animations are set. The outgoing fragment gets 0, meaning no
        // animation; on a replace, the captured screenshot covers it instead.
        when (animation) {
            IFragmentTransition.eTransition.SLIDE_RIGHT -> transaction.setCustomAnimations(
                R.anim.slide_in_right,
                0,
                0,
                R.anim.slide_out_right
            )

            IFragmentTransition.eTransition.SLIDE_BOTTOM -> transaction.setCustomAnimations(
                R.anim.slide_in_bottom,
                0,
                0,
                R.anim.slide_out_bottom
            )

            else -> {}
        }
        if (useAdd) {
            transaction.add(targetID, targetFragment)
        } else {
            // With add, the old fragment stays in the container underneath. So only an animated
            // replace takes a capture.
            transaction.replace(targetID, targetFragment)

            // 前画面キャプチャ表示
            if (IFragmentTransition.eTransition.NONE != animation) {
                // Runs before commit(), while this view still shows the outgoing screen.
                showBGCaptureView(activity, view)
            }
        }
        // Every add or replace gets an entry, named by backStackName or unnamed when it is null,
        // so popBackStack can later return to it by that name.
        transaction.addToBackStack(backStackName).commit()
    }

    /**
     * Captures the given view into a bitmap, then hands it to drawBGCaptureView. Below API 26 the
     * copy is synchronous; from API 26 on it is asynchronous.
     */
    private fun showBGCaptureView(activity: Activity?, view: View?) {
        if (view == null) return
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            // The view's drawing cache is enabled only for the moment needed to build the bitmap.
            view.isDrawingCacheEnabled = true
            val screenShot = Bitmap.createBitmap(view.drawingCache)
            view.isDrawingCacheEnabled = false
            drawBGCaptureView(screenShot)
        } else {
            // No window means no capture; the screen is then replaced without a background image.
            val window = activity?.window ?: return
            val bitmap = Bitmap.createBitmap(
                view.width, view.height,
                Bitmap.Config.ARGB_8888
            ) ?: return

            val locationOfViewInWindow = IntArray(2)
            // The view's position in the window gives the source rect. Example: a 1080×1500 view
            // at (0, 200) copies Rect(0, 200, 1080, 1700).
            view.getLocationInWindow(locationOfViewInWindow)
            try {
                PixelCopy.request(
                    window, Rect(
                        locationOfViewInWindow[0], locationOfViewInWindow[1],
                        locationOfViewInWindow[0] + view.width,
                        locationOfViewInWindow[1] + view.height
                    ), bitmap, { copyResult ->
                        if (copyResult == PixelCopy.SUCCESS) {
                            drawBGCaptureView(bitmap)
                        } else {
                            bitmap.recycle()
                        }
                    }, Handler()
                )
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
                // The request was rejected, so no callback will use the bitmap.
                bitmap.recycle()
            }
        }
    }

    /**
     * Shows the screenshot as the background of base_background in the root's view, then clears
     * and recycles it after config_shortAnimTime milliseconds, which covers the slide-in.
     */
    private fun drawBGCaptureView(screenShot: Bitmap) {
        var captureView: View? = null
        val rootView = rootFragment.view
        if (rootView != null) {
            val backgroundView = rootView.findViewById<View>(FRAGMENT_BASE_BACK_GROUND_RES_ID)
            if (backgroundView != null) {
                backgroundView.background = BitmapDrawable(backgroundView.resources, screenShot)
                backgroundView.handler.postDelayed(
                    {
                        backgroundView.background = null
                        // The delayed task checks isRecycled first, so it never recycles the
                        // bitmap twice.
                        if (!screenShot.isRecycled) {
                            screenShot.recycle()
                        }
                    }, backgroundView.resources.getInteger(
                        android.R.integer.config_shortAnimTime
                    ).toLong()
                )
                captureView = backgroundView
            }
        }
        // Runs only when the root has no view or no base_background child, since then nothing owns
        // the bitmap.
        captureView ?: screenShot.recycle()
    }

    /** 戻るボタンを押された時の処理を呼び出します
     * @return true:backキーの処理を実行した / false:backキーの処理をしていない
     */
    fun backPressed(): Boolean {
        // A null name selects the single-step path, which lets the top fragment consume the press
        // first.
        return popBackStack(null, false)
    }

    /** 全てのバックスタックをクリアします
     * @return true:バックスタックを取り出した / false:バックスタックが無かった
     */
    open fun clearBackStack(): Boolean {
        val fragmentManager = rootFragmentManager
        // The count is read once because popBackStack() only enqueues a pop, and
        // backStackEntryCount would not drop inside the loop. This path neither consults
        // INeedBackKeyView nor publishes BackToHomeEvent.
        var count = fragmentManager.backStackEntryCount
        var result = false
        if (count > 0) {
            while (count-- > 0) {
                fragmentManager.popBackStack()
            }
            Timber.d("%s clearBackStack pop all.", TAG)
            result = true
        } else {
            Timber.d("%s clearBackStack no stack.", TAG)
        }
        return result
    }

    /**
     * バックスタックを走査して引数の文字列と一致するタグのフラグメントまでスタックを戻します。
     * もし引数のニックネームがnullか空文字の場合は、通常の1手前だけ戻る動作を行います。
     *
     */
    fun popBackStack(backStackName: String?, isInclusive: Boolean): Boolean {
        // Always runs on the root, so the root's child manager is the one that gets popped.
        return rootFragment.popBackStack_inner(backStackName, isInclusive)
    }

    /**
     * バックスタックを走査して引数の文字列と一致するタグのフラグメントまでスタックを戻します。
     * もし引数のニックネームがnullか空文字の場合は、通常の1手前だけ戻る動作を行います。
     *
     * @param backStackName バックスタックの名前
     * @param isInclusive タグに一致するエントリーを含むか
     * @return true:処理を行った / false:処理を行わなかった
     */
    private fun popBackStack_inner(backStackName: String?, isInclusive: Boolean): Boolean {
        // Both null and "" take this single-step path.
        if (TextUtils.isEmpty(backStackName)) {
            // 名前が無い場合は通常のバックスタック処理を行う
            val wideOverListener = getTopFragment(true)
            // If the top fragment's onBackPressed returns true, it has handled the press and
            // nothing is popped.
            if (wideOverListener is INeedBackKeyView && wideOverListener.onBackPressed()) {
                Timber.d(
                    "%s INeedBackKeyView.onBackPressed() return true. fragment=%s",
                    TAG, wideOverListener
                )
                return true
            }
            if (childFragmentManager.backStackEntryCount > 0) {
                childFragmentManager.popBackStack()
                // popBackStack() only enqueues the pop, so this count still includes the entry
                // being removed. A value of 1 means the stack is about to become empty.
                if (childFragmentManager.backStackEntryCount <= 1) {
                    // ホームに戻ったことを通知する
                    EventBus.publish(BackToHomeEvent())
                }
                return true
            }
        } else {
            // バックスタックを走査して引数の文字列と一致するタグのフラグメントまでスタックを戻す
            val manager = childFragmentManager
            val stackCount = manager.backStackEntryCount
            if (stackCount > 0) {
                var isContainTag = false
                // Scans from the oldest entry; the first match is enough to confirm the name
                // exists.
                for (index in 0 until stackCount) {
                    val current = manager.getBackStackEntryAt(index)
                    if (backStackName == current.name) {
                        Timber.d(
                            "%s popWideOverBackStack : found tag = %s", TAG,
                            backStackName
                        )
                        isContainTag = true
                        break
                    }
                }
                // isInclusive also removes the matching entry. Example: entries [A, B, C] with
                // name B leave [A] when inclusive and [A, B] when not.
                if (isContainTag) {
                    // 一致するエントリーまで戻す
                    manager.popBackStack(
                        backStackName,
                        if (isInclusive) FragmentManager.POP_BACK_STACK_INCLUSIVE else 0
                    )
                } else {
                    // 一致するエントリーが無い場合は何もしない
                    Timber.d(
                        "%s popWideOverBackStack : not found tag = %s", TAG,
                        backStackName
                    )
                }
                // Returns true whenever the stack is non-empty, even if the name was not found and
                // nothing was popped.
                return true
            }
        }
        // Also reached when the top fragment declines and the root's stack is empty, telling the
        // caller that the press was not handled.
        return false
    }

    companion object {
        private val FRAGMENT_INSERTION_DEST_RES_ID = R.id.sub_contents
        private val FRAGMENT_BASE_BACK_GROUND_RES_ID: Int = R.id.base_background
    }
}
