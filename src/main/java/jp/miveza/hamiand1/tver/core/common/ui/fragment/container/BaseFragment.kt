/*
 * Gives every fragment a shared way to navigate inside a "root" fragment, found by climbing parent
 * BaseFragments until one implements IChildRootFragment or has no BaseFragment parent. Add and
 * replace requests are not committed at once: they are stored in the target fragment's
 * BaseViewModel, and the observer set up in onViewCreated commits them and then resets the buffer.
 * When an animated replace runs, a snapshot of the outgoing view is shown as the root's background
 * for the system short animation time. Back handling goes through the root: it first offers the
 * top child an INeedBackKeyView callback, then pops the root's child back stack.
 */
package jp.miveza.hamiand1.tver.core.common.ui.fragment.container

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
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import jp.miveza.hamiand1.tver.core.common.R
import jp.miveza.hamiand1.tver.core.common.eventbus.EventBus
import jp.miveza.hamiand1.tver.core.common.eventbus.event.BackToHomeEvent
import jp.miveza.hamiand1.tver.core.common.ui.fragment.container.IFragmentTransition.eTransition
import jp.miveza.hamiand1.tver.core.common.ui.fragment.container.IFragmentTransition.eTransition.NONE
import jp.miveza.hamiand1.tver.core.common.ui.fragment.container.IFragmentTransition.eTransition.SLIDE_BOTTOM
import jp.miveza.hamiand1.tver.core.common.ui.fragment.container.IFragmentTransition.eTransition.SLIDE_RIGHT
import jp.miveza.hamiand1.tver.core.common.ui.fragment.container.iface.INeedBackKeyView
import jp.miveza.hamiand1.tver.core.common.ui.viewmodel.viewModelProviderFactoryOf
import timber.log.Timber

@AndroidEntryPoint
abstract class BaseFragment : Hilt_BaseFragment(), IFragmentTransition {

    /**
     * Supplies the insertion container ID, the background view ID, back-key handling and web view
     * navigation, so it must be injected before any of those are read.
     */
    @Inject
    lateinit var delegate: BaseFragmentDelegate

    /**
     * True only between onCreate and onDestroy; topFragment returns null outside that span.
     */
    private var mCreated = false
    private val TAG = javaClass.simpleName

    /**
     * Scoped to this fragment instance, so each BaseFragment buffers its own requests; navigation
     * requests land in the root's buffer because replaceFragment calls the root.
     */
    private val viewModel : BaseViewModel by viewModels(
        factoryProducer = {
            viewModelProviderFactoryOf {
                BaseViewModel()
            }
        }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mCreated = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Because the observer is tied to viewLifecycleOwner, a request stored while the view is
        // gone is applied once the view is observed again; resetting afterwards keeps the same
        // request from being committed twice, and the null check skips the reset state.
        viewModel.replaceFragmentEventBuffer.observe(viewLifecycleOwner) {
            if (it == null) return@observe
            replaceFragmentInnerImpl(
                it.targetID,
                it.fragment,
                it.animation,
                it.useAdd,
                it.tag
            )
            viewModel.resetFragmentEventBuffer()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mCreated = false
    }

    /*
        Root の取得
     */
    fun getRootFragment(): BaseFragment {
        val parentFragment = parentFragment
        // Example: C inside B inside A, where A's parent is not a BaseFragment: C returns B's
        // result, B returns A's, A returns itself; if B implements IChildRootFragment, the walk
        // from C stops at B.
        if (parentFragment is BaseFragment && this !is IChildRootFragment) {
            return parentFragment.getRootFragment()
        }
        Timber.d(TAG + " getRootFragment :" + javaClass)
        return this
    }

    private fun getRootFragmentManager() : FragmentManager{
        return getRootFragment().childFragmentManager
    }

    /**
     * 自分が最前面の子Fragmentか
     */
    fun isMyselfAtTop() : Boolean {
        return isTopFragment(this)
    }
    private fun isTopFragment(f : Fragment) : Boolean {
        return f == topFragment
    }

    /**
     * Rootの最前面か
     */
    fun isTopVisibleRootFragment(): Boolean {
        // True when the root's child manager has no back stack entries.
        return getRootFragmentManager().backStackEntryCount == 0
    }

    // 自分のRootFragmentの中の最前面の子Fragmentを取得する。何も無ければ自分を返す
    val topFragment: Fragment? get() {
        return if (mCreated) {
            getTopFragment(false)
        } else null
    }
    fun getTopFragment(allowNull: Boolean): Fragment? {
        val rootFragment = getRootFragment()
        // Looks only in the root's insertion container, so an override of getSubFragmentResID on
        // the root changes what counts as the top.
        val fragment = rootFragment.childFragmentManager.findFragmentById(rootFragment.getSubFragmentResID())
        return fragment ?: if (allowNull) null else
            this
    }

    fun findAddedFragment(tag: Class<*>): Fragment? {
        // Matches the class-name tag that addBaseFragment uses.
        return childFragmentManager.findFragmentByTag(tag.name)
    }

    fun addBaseFragment(fragment: Fragment) {
        Timber.d(TAG + " addFragment targetFragment:" + fragment.javaClass.name)
        // Committed at once on this fragment's own child manager, without the view model buffer
        // and without a back stack entry.
        childFragmentManager.beginTransaction()
            .add(getSubFragmentResID(), fragment, fragment.javaClass.name)
            .commit()
    }
    /**
     * フラグメントの追加
     */
    open fun addFragment(
        fragment: Fragment,
        animation: eTransition = eTransition.NONE,
        backStackName: String? = null
    ) {
        // Adds over the current child and records a back stack entry named backStackName.
        replaceFragment(fragment, animation, true, backStackName)
    }

    /**
     * フラグメントの差し替え
     *
     * @param fragment    アタッチするフラグメント
     * @param animation   アニメーションの種類
     * @param useAdd      addにするか（このメソッドだけ）
     * @param backStackName バックスタック名
     */
    fun replaceFragment(
        fragment: Fragment,
        animation: eTransition = eTransition.NONE,
        useAdd: Boolean = false,
        backStackName: String? = null
    ) {
        Timber.d(TAG + " replaceFragment targetFragment:" + javaClass)
        // Both the container ID and the buffered request belong to the root; backStackName becomes
        // both the fragment tag and the back stack entry name.
        getRootFragment().replaceFragmentInner(
            getRootFragment().getSubFragmentResID(),
            fragment,
            animation,
            useAdd,
            backStackName
        )
    }

    /*
        モーダルの追加。基本的にどのFragmentから呼び出しても、overriteされていなければ
        自分から見て一番近い親のRootmentからモーダルの追加を追う
     */
    protected open fun addModalFragment(
        fragment: Fragment,
        animation: eTransition = eTransition.NONE,
        tag: String? = null
    ) {
        addModalFragment(fragment, animation, tag, false)
    }

    protected open fun transitionToWebView(targetUrl: String) {
        delegate.transitionToWebView(this, targetUrl)
    }

    // 自分のFragmentのモーダル追加ではなく、親Fragmentのモーダル追加を実行させる
    private fun addModalFragment(
        fragment: Fragment,
        animation: eTransition,
        tag: String?,
        findTarget: Boolean
    ) {
        // Trace: C in B in A, with B an IChildRootFragment: C forwards to B with false, B forwards
        // to A with true, and A adds the modal in its own container; with no IChildRootFragment
        // the request climbs to the topmost BaseFragment.
        val parent = parentFragment
        val base = if (parent is BaseFragment) parent else null
        if (findTarget || base == null) {
            Timber.d(TAG + " addModalFragment targetFragment:" + javaClass)
            // Modals are always added, not replaced, so the fragment below keeps its view.
            replaceFragmentInner(getSubFragmentResID(), fragment, animation, true, tag)
        } else {
            base.addModalFragment(fragment, animation, tag, this is IChildRootFragment)
        }
    }

    //Fragmentの差し替え
    private fun replaceFragmentInner(
        targetID: Int,
        fragment: Fragment,
        animation: eTransition,
        useAdd: Boolean,
        tag: String?
    ) {
        // Stored in this fragment's view model and later committed by this fragment's observer on
        // its own child manager.
        viewModel.updateReplaceFragmentEvent(targetID,fragment,animation,useAdd,tag)
    }

    //Fragmentの差し替え
    private fun replaceFragmentInnerImpl(
        targetID: Int,
        fragment: Fragment,
        animation: eTransition,
        useAdd: Boolean,
        tag: String?
    ) {
        val transaction = childFragmentManager.beginTransaction()
        //animationがある場合
        when (animation) {
            // Only enter and pop-exit animations are set; the outgoing fragment gets none, which
            // is why a background capture is shown during replace.
            SLIDE_RIGHT ->
                transaction.setCustomAnimations(
                    R.anim.slide_in_right, 0,
                    0, R.anim.slide_out_right
                )
            SLIDE_BOTTOM -> //下からのスライド
                transaction.setCustomAnimations(
                    R.anim.slide_in_bottom,
                    0, 0, R.anim.slide_out_bottom
                )
            NONE -> {}
            else -> {}
        }
        // With add the old view stays in place, so no capture is needed.
        if (useAdd) {
            transaction.add(targetID, fragment, tag)
        } else {
            transaction.replace(targetID, fragment, tag)
            //animationがある場合は、背景のキャプチャービューの表示を行う
            if (animation != NONE) {
                // Captured before commit, while the outgoing view is still displayed.
                showBGCaptureView(activity, view)
            }
        }
        // Every transaction gets a back stack entry; a null tag gives an unnamed entry.
        transaction.addToBackStack(tag).commit()
    }

    //Fragment入れ替え時に、背景のキャプチャーを見せる処理
    private fun showBGCaptureView(activity: Activity?, view: View?) {
        if (view == null) {
            return
        }
        // Below API 26 the drawing cache is copied synchronously; from API 26 PixelCopy reads the
        // window asynchronously.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            view.isDrawingCacheEnabled = true
            val bitmap = Bitmap.createBitmap(view.drawingCache)
            view.isDrawingCacheEnabled = false
            drawBGCaptureView(bitmap)
        } else {
            val window = activity?.window ?: return
            val bitmap = Bitmap.createBitmap(
                view.width,
                view.height,
                Bitmap.Config.ARGB_8888
            ) ?: return
            val location = IntArray(2)
            view.getLocationInWindow(location)
            try {
                // The rect is in window coordinates: a 1080x1600 view at (0, 200) gives Rect(0,
                // 200, 1080, 1800); the callback runs on this thread's looper, after the
                // transaction has already been committed.
                PixelCopy.request(
                    window,
                    Rect(
                        location[0],
                        location[1],
                        location[0] + view.width,
                        location[1] + view.height
                    ),
                    bitmap,
                    { result ->
                        if (result == PixelCopy.SUCCESS) {
                            drawBGCaptureView(bitmap)
                        } else {
                            // A failed copy never reaches drawBGCaptureView, so the bitmap is
                            // released here.
                            bitmap.recycle()
                        }
                    },
                    Handler()
                )
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
                // If the request is rejected, nothing else will release the bitmap.
                bitmap.recycle()
            }
        }
    }

    private fun drawBGCaptureView(screenShot: Bitmap) {
        // The background view is looked up in the root's view, not this fragment's.
        val view = getRootFragment().view
        if (view != null) {
            val backGroundView: View? =
                view.findViewById(delegate.FRAGMENT_BASE_BACK_GROUND_RES_ID)
            if (backGroundView != null) {
                backGroundView.background = BitmapDrawable(backGroundView.resources, screenShot)
                // After the system short animation time the background is cleared first and only
                // then the bitmap is recycled, so the view never draws a recycled bitmap.
                backGroundView.handler.postDelayed(Runnable {
                    backGroundView.background = null
                    if (!screenShot.isRecycled) {
                        screenShot.recycle()
                    }
                }, backGroundView.resources.getInteger(android.R.integer.config_shortAnimTime).toLong())
                return
            }
        }
        // Reached when there is no root view or no background view, so the snapshot is dropped at
        // once.
        screenShot.recycle()
    }

    //戻るキーの監視
    fun backPressed(): Boolean {
        // The delegate decides how a back press is handled for this fragment.
        return delegate.backPressed(this)
    }

    fun popBackStack(backStackName: String?, isInclusive: Boolean): Boolean {
        return getRootFragment().popBackStackInner(backStackName, isInclusive)
    }

    private fun popBackStackInner(backStackName: String?, isInclusive: Boolean): Boolean {
        // Without a name, the top child may consume the key itself, in which case nothing is
        // popped.
        if (TextUtils.isEmpty(backStackName)) {
            val topFragment = getTopFragment(true)
            if (topFragment is INeedBackKeyView) {
                if (topFragment.onBackPressed()) {
                    Timber.d(
                        TAG + " INeedBackKeyView.onBackPressed() return true. fragment="
                                + topFragment
                    )
                    return true
                }
            }
            if (childFragmentManager.backStackEntryCount > 0) {
                childFragmentManager.popBackStack()
                // popBackStack is asynchronous, so the count still includes the entry being
                // popped: with one entry the count reads 1 here and BackToHomeEvent is published
                // because the stack is about to become empty.
                if (childFragmentManager.backStackEntryCount <= 1) {
                    EventBus.publish(BackToHomeEvent())
                }
                return true
            }
        } else {
            val childFragmentManager = childFragmentManager
            val backStackEntryCount = childFragmentManager.backStackEntryCount
            if (backStackEntryCount > 0) {
                // Scans from the bottom entry upward and pops back to the first entry with that
                // name; inclusive also removes that entry.
                for (i in 0 until backStackEntryCount) {
                    val backStackEntryAt = childFragmentManager.getBackStackEntryAt(i)
                    if (backStackName == backStackEntryAt.name) {
                        Timber.d(TAG + " popWideOverBackStack : found tag = " + backStackName)
                        childFragmentManager.popBackStack(
                            backStackName,
                            if (isInclusive) FragmentManager.POP_BACK_STACK_INCLUSIVE else 0
                        )
                        return true
                    }
                }
                Timber.d(TAG + " popWideOverBackStack : not found tag = " + backStackName)
                // Returns true for any non-empty stack even when no entry matches, so the caller
                // treats the key as handled.
                return true
            }
        }
        // False means nothing was consumed or popped here, leaving the back press to the caller.
        return false
    }

    /**
     * Overriding this changes the container that children are inserted into; navigation always
     * uses the root's value.
     */
    protected open fun getSubFragmentResID(): Int {
        return delegate.FRAGMENT_INSERTION_DEST_RES_ID
    }

    /**
     * backStackのクリア
     *
     * @return クリアの実行有無
     */
    open fun clearBackStack(): Boolean {
        val rootFragmentManager = getRootFragmentManager()
        var backStackEntryCount = rootFragmentManager.backStackEntryCount
        if (backStackEntryCount > 0) {
            // Pops are queued asynchronously and the real count does not change until they run, so
            // a local counter issues one pop per entry: three entries queue three pops.
            while (backStackEntryCount > 0) {
                rootFragmentManager.popBackStack()
                backStackEntryCount--
            }
            Timber.d(TAG + " clearBackStack pop all.")
            return true
        }
        Timber.d(TAG + " clearBackStack no stack.")
        return false
    }

}
