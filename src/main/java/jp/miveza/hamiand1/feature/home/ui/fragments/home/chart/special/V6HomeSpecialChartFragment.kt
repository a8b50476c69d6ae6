/*
 * Shows a list of special-feature entries under a back-button toolbar and opens a detail screen
 * when one is tapped. Once the view exists, it asks the view model to fetch specials. It does so
 * right away if the SDK is already initialized; otherwise it waits until the view model's init
 * flag turns true. Each Success state installs a new ChartRecyclerAdapter over the returned
 * contents, and each Error state is reported and then shown through ErrorHandler. On view
 * destruction the toolbar listener is cleared and the toolbar released.
 */
package jp.miveza.hamiand1.feature.home.ui.fragments.home.chart.special

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import jp.miveza.hamiand1.feature.home.R
import jp.miveza.hamiand1.feature.home.databinding.FragmentV6HomeSpecialAndTopicsChartBinding
import jp.miveza.hamiand1.feature.home.databinding.ListItemV6HomeMyPageSettingProgramBinding
import jp.miveza.hamiand1.feature.home.util.V6HomeExclusive
import jp.miveza.hamiand1.feature.home.widgets.views.V6HomeCustomToolBar
import jp.miveza.hamiand1.tver.core.auth.RequireSdkInit
import jp.miveza.hamiand1.tver.core.auth.TVerInitializeManager
import jp.miveza.hamiand1.tver.core.common.error.Error
import jp.miveza.hamiand1.tver.core.common.error.ErrorHandler
import jp.miveza.hamiand1.tver.core.common.extension.GlideApp
import jp.miveza.hamiand1.tver.core.common.extension.sendNRErrorAnalysis
import jp.miveza.hamiand1.tver.core.common.ui.fragment.container.BaseFragment
import jp.miveza.hamiand1.tver.core.common.ui.fragment.container.IHasScreenName
import jp.miveza.hamiand1.tver.core.common.utils.FragmentResolver
import jp.miveza.hamiand1.tver.core.network.data.tverapi.contents.ContentResponse
import jp.miveza.hamiand1.tver.core.network.data.tverapi.special.SpecialContent
import jp.miveza.hamiand1.tver.core.network.log.sendTVerTagEvent
import jp.renmeto.appsdk.TVerApp

@RequireSdkInit
@AndroidEntryPoint
class V6HomeSpecialChartFragment : Hilt_V6HomeSpecialChartFragment(), IHasScreenName {
    companion object {
        private const val TAG = "V6HomeSpecialChartFragment"
        fun createInstance(): V6HomeSpecialChartFragment {
            return V6HomeSpecialChartFragment()
        }
    }

    @Inject
    lateinit var fragmentResolver: FragmentResolver

    override val screenName: String = "/specials"

    private val viewModel: V6HomeSpecialChartViewModel by viewModels()
    /**
     * Built when the fragment is constructed and bound to this fragment, so it is shared by every
     * Error state across view recreations.
     */
    private val errorHandler = ErrorHandler(this)

    /**
     * Assigned in onCreateView; any access before that, including from the observers, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mBinding: FragmentV6HomeSpecialAndTopicsChartBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentV6HomeSpecialAndTopicsChartBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.toolBar.setOnToolBarClickListener(
            object : V6HomeCustomToolBar.OnClickBackIconListener {
                override fun onClickLeftIcon() {
                   backPressed()
                }
            })
        mBinding.toolBar.setToolBarType(
            this.getString(
                R.string.v6_home_special_title,
            ), V6HomeCustomToolBar.ToolBarType.BACK
        )
        mBinding.chartRecycler.setHasFixedSize(true)
        // Each true value the init flag emits triggers a fetch, and false values are ignored.
        if(TVerInitializeManager.isInitSdk()) {
            viewModel.fetchSpecial()
        } else {
            viewModel.isInitSdk.observe(viewLifecycleOwner) {
                if (it) {
                    viewModel.fetchSpecial()
                }
            }
        }
        // States other than Success and Error fall into the empty else branch and leave the
        // current list untouched.
        viewModel.uiState.observe(viewLifecycleOwner) {
            when (it) {
                is V6HomeSpecialChartViewModel.UiState.Success -> {
                    val result = it.result
                    // A Success replaces the adapter rather than updating it, so the list is
                    // rebuilt from the new contents.
                    mBinding.chartRecycler.adapter = ChartRecyclerAdapter(result.contents)
                }
                is V6HomeSpecialChartViewModel.UiState.Error -> {
                    // When error is null the safe call skips the analysis report, but
                    // convertFromError is still called with null.
                    it.error?.sendNRErrorAnalysis(context, TAG)
                    errorHandler.showError(Error.ApiError.convertFromError(it.error))
                }
                else -> {}
            }
        }
    }

    /**
     * Inner so that rows can use the fragment's layoutInflater, fragmentResolver and addFragment;
     * the list is fixed for the adapter's lifetime.
     */
    private inner class ChartRecyclerAdapter(private val list: List<SpecialContent>) :
        RecyclerView.Adapter<ChartRecyclerAdapter.ListItemHolder>() {
        override fun getItemCount(): Int {
            return list.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListItemHolder {
            return ListItemHolder(parent)
        }

        override fun onBindViewHolder(holder: ListItemHolder, position: Int) {
            val content = list[position]
            val imageUrl = TVerApp.getSpecialMainThumbnailURL(
                content.content.id,
                content.content.version,
                TVerApp.ThumbnailSize.SMALL
            )
            holder.name = content.content.title
            holder.setThumbnail(imageUrl)
            holder.setOnClickListener {
                V6HomeExclusive.normal().tap {
                    // For example, position 3, type "x" and id "abc" give the label "/3/x/abc".
                    sendTVerTagEvent(
                        "app", "click",
                        "/$position/${content.type}/${content.content.id}"
                    )
                    var targetId: String?
                    var contentId: String?
                    if (content.type == ContentResponse.Type.SPECIAL_MAIN.type) {
                        targetId = content.content.id
                        contentId = null
                    } else {
                        targetId = content.content.specialMainID
                        contentId = content.content.id
                    }
                    // If specialMainID is null, the tap only sends the tag event and opens
                    // nothing.
                    if (targetId != null) {
                        addFragment(
                            fragmentResolver.createSpecialFeatureDetailsFragment(
                                mainSpecialID = targetId,
                                id = contentId
                            )
                        )
                    }
                }
            }
        }

        inner class ListItemHolder(private val binding: ListItemV6HomeMyPageSettingProgramBinding) :
            RecyclerView.ViewHolder(binding.root) {

            init {
                // Hidden once per holder, so rebinding never needs to touch these views again.
                binding.notificationIcon.visibility = View.GONE
                binding.icon.visibility = View.GONE
            }

            /**
             * Inflates with the fragment's layoutInflater and attachToRoot false, leaving
             * attachment to RecyclerView.
             */
            constructor(parent: ViewGroup
            ) : this(
                ListItemV6HomeMyPageSettingProgramBinding.inflate(layoutInflater, parent, false)
            )

            var name: CharSequence?
                get() = binding.name.text
                set(value) {
                    binding.name.text = value
                }

            /**
             * Memory and disk caching are both disabled, so every bind loads the URL again; the
             * no-image mipmap shows while loading and when loading fails.
             */
            fun setThumbnail(url: String) {
                GlideApp.with(binding.program)
                    .load(url)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .placeholder(R.mipmap.img_v6_home_episode_noimage)
                    .error(R.mipmap.img_v6_home_episode_noimage)
                    .into(binding.program)
            }

            fun setOnClickListener(listener: View.OnClickListener) {
                binding.root.setOnClickListener(listener)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs after super.onDestroyView and relies on mBinding still holding the old view's
        // binding.
        mBinding.toolBar.setOnToolBarClickListener(null)
        mBinding.toolBar.release()
    }
}
