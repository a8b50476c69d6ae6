/*
 * Hosts a single root fragment whose class and optional argument bundle are stored in this
 * fragment's arguments by createInstance. In onCreateView it reads that class and looks for an
 * already-added instance through restoreFragment. Otherwise it creates one by reflection, passes
 * the nested bundle to it if it implements IChildRootArgumentNeed, and hands it to
 * addBaseFragment. The resulting instance is kept as the base fragment. It supplies screenName and
 * getImmutableBaseFragment, and resetToBaseFragment replaces it back in. A back-stack listener
 * publishes BackToHomeEvent whenever HomeFragment becomes the top visible fragment.
 */
package jp.miveza.hamiand1.tver.ui.fragments.container

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import java.io.Serializable

import jp.miveza.hamiand1.databinding.FragmentMainContainerBinding
import jp.miveza.hamiand1.tver.core.common.eventbus.EventBus
import jp.miveza.hamiand1.tver.core.common.ui.fragment.IHasScreenName
import jp.miveza.hamiand1.tver.eventbus.event.BackToHomeEvent
import jp.miveza.hamiand1.tver.ui.fragments.BaseFragment
import jp.miveza.hamiand1.tver.ui.fragments.TVerBaseFragment
import jp.miveza.hamiand1.tver.ui.fragments.home.HomeFragment

import timber.log.Timber

class FragmentContainerFragment<T : TVerBaseFragment> : FragmentContainerBase(), IHasScreenName {
    private lateinit var mBinding: FragmentMainContainerBinding

    /**
     * 変更不可能なBaseFragment
     */
    private var mImmutableBaseFragment: T? = null

    /**
     * Empty when there is no base fragment, for example when the class argument was missing or
     * instance creation failed.
     */
    override val screenName: String
        get() = baseFragment?.screenName.orEmpty()

    val baseFragment: T?
        get() = mImmutableBaseFragment
    /**
     * Fragmentビュー生成
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        Timber.d(this.javaClass.simpleName + ": onCreateView, savedInstanceState=" + savedInstanceState)
        // attachToRoot is false because the view returned from onCreateView is attached by the
        // fragment framework.
        mBinding = FragmentMainContainerBinding.inflate(inflater, container, false)

        val arguments = arguments
        // Null when arguments are absent or the stored value is not a BaseFragment class; then no
        // listener or base fragment is set up and only the empty layout is shown.
        val baseClass = arguments?.let { getBaseClass(it) }
        val bundle = arguments?.getBundle(KEY_ARGUMENTS)
        if (baseClass != null) {
            // Registered on every onCreateView call, including when the view is recreated.
            setBackStackChangedListener(object : FragmentBackStackChangeWatcherFragment.OnBackStackChangedListener {
                override fun onBackStackChanged(topVisibleFragment: Fragment) {
                    if (topVisibleFragment is HomeFragment) {
                        EventBus.publish(BackToHomeEvent())
                    }
                    Timber.d(this.javaClass.simpleName + " Detected BackStackChanged")
                }
            })

            // Restore is tried first, so a recreated view reuses the fragment already added
            // instead of adding a second copy; only a newly created instance goes to
            // addBaseFragment.
            val base = restoreFragment(baseClass)
                ?: createBaseInstance(baseClass, bundle)?.also { addBaseFragment(it) }
            mImmutableBaseFragment = base
            // Reached when nothing was found to restore and creation returned null, for example
            // because newInstance threw.
            if (base == null) {
                Timber.e(this.javaClass.simpleName + " Not implemented IChildRootFragment interface!!!")
            }
        }


        return mBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Timber.d(this.javaClass.simpleName + ": onDestroyView")
    }

    override fun getImmutableBaseFragment(): Fragment? {
        return mImmutableBaseFragment
    }

    /**
     * ベース画面に戻す
     *
     */
    fun resetToBaseFragment() {
        val topFragment = rootFragment.getTopFragment()
        // Only when HomeFragment is on top does backToTop run, before the base fragment is
        // replaced in.
        if (topFragment is HomeFragment) {
            topFragment.backToTop()
        }

        if (mImmutableBaseFragment != null) {
            replaceFragment(mImmutableBaseFragment!!)
        }
    }

    /**
     * 初期化に必要なBaseクラスを取得する
     *
     * @param arguments フラグメントに渡される引数
     * @return Class<T>
     */
    private fun getBaseClass(arguments: Bundle): Class<T>? {
        val clazz = arguments.getSerializable(KEY_CREATE_CLASS)
        // Accepts only a Class object assignable to BaseFragment; any other stored value yields
        // null.
        return if (clazz is Class<*>        //探しているクラスであるか
            && BaseFragment::class.java.isAssignableFrom(clazz)
        ) {
            clazz as Class<T>
        } else {
            null
        }
    }

    /**
     * クラスからFragmentを復元する
     *
     * @param clazz 復元するClass名
     * @return BaseFragmentのインスタンス
     */
    private fun restoreFragment(clazz: Class<T>): T? {
        val target = findAddedFragment(clazz)
        // Null when nothing of that class was found or the found fragment is not a
        // TVerBaseFragment.
        return if (target is TVerBaseFragment) {
            target as T
        } else {
            null
        }
    }

    /**
     * クラスのインスタンスを生成する
     *
     * @param clazz 生成するFragmentのClass
     * @return TARGET_CLASSのインスタンス
     */
    private fun createBaseInstance(clazz: Class<T>, arguments: Bundle?): T? {
        var instance: T? = null
        try {
            // Needs an accessible no-argument constructor; any exception is logged and null is
            // returned.
            instance = clazz.newInstance()
        } catch (e: Exception) {
            Timber.e(this.javaClass.simpleName + " createBaseInstance failed, class : " + clazz)
        }

        //インスタンス生成できれば、デフォルト引数を設定
        if (arguments != null && instance is IChildRootArgumentNeed) {
            instance.setDefaultArguments(context, arguments)
        }
        return instance
    }

    companion object {
        private val KEY_CREATE_CLASS = "create_class"
        private val KEY_ARGUMENTS = "arguments"

        /**
         * 引数なしでインスタンス生成
         *
         * @param clazz 表示するこのフラグメントにセットするFragmentクラス
         * @param <T>   表示するこのフラグメントにセットするFragmentクラス
         * @return Container付きのFragment
         */
        fun <T> createInstance(clazz: Class<out T>): FragmentContainerBase {
            // Stores a null nested bundle, so no default arguments are ever applied.
            return FragmentContainerFragment.createInstance(clazz, null)
        }

        /**
         * 引数付きでインスタンス生成
         *
         * @param clazz 表示するこのフラグメントにセットするFragmentクラス
         * @param <T>   表示するこのフラグメントにセットするFragmentクラス
         * @return Container付きのFragment
         */
        fun <T> createInstance(clazz: Class<out T>, arguments: Bundle?): FragmentContainerBase {
            // The container's type argument is fixed to TVerBaseFragment whatever clazz is.
            val fragment = FragmentContainerFragment<TVerBaseFragment>()

            val args = Bundle()
            args.putSerializable(KEY_CREATE_CLASS, clazz as Serializable)
            // A null bundle is stored as null, and getBundle later returns null.
            args.putBundle(KEY_ARGUMENTS, arguments)

            fragment.arguments = args

            return fragment
        }
    }
}
