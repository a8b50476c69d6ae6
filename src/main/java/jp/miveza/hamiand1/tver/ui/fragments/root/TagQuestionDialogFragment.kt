/*
 * Shows a full-screen dialog where the user picks interests, grouped by category, and registers
 * them. Once the view exists, the fragment asks its view model to fetch interests. While started,
 * it collects five view-model flows: the group list feeds a two-level RecyclerView, the checked
 * count and enabled flag drive the register button, and the close and error flows dismiss the
 * dialog. Taps on a group or an interest go back to the view model with their positions, and the
 * list it emits next redraws the rows. On dismissal the interests are reset and a parent
 * implementing Callback learns whether the questionnaire was skipped.
 */
package jp.miveza.hamiand1.tver.ui.fragments.root

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.view.WindowCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.FragmentTagQuestionDialogBinding
import jp.miveza.hamiand1.databinding.ListItemTagQuestionBinding
import jp.miveza.hamiand1.databinding.ListItemTagQuestionItemBinding
import jp.miveza.hamiand1.tver.core.common.error.Error
import jp.miveza.hamiand1.tver.core.common.error.ErrorHandler
import jp.miveza.hamiand1.tver.core.common.ui.fragment.container.IHasScreenName
import jp.miveza.hamiand1.tver.core.common.ui.viewmodel.viewModelCreationExtrasOf
import jp.miveza.hamiand1.tver.domain.model.interest.Interest
import jp.miveza.hamiand1.tver.domain.model.interest.InterestGroup
import jp.miveza.hamiand1.tver.domain.model.interest.Interests
import jp.miveza.hamiand1.tver.util.Exclusive
import kotlinx.coroutines.launch

@AndroidEntryPoint
class TagQuestionDialogFragment @Inject constructor() : Hilt_TagQuestionDialogFragment(), IHasScreenName {
    /**
     * Also passed to the view model factory below, so the view model is created with this same
     * screen name.
     */
    override val screenName: String = "/initialize/interest"

    /**
     * The view model is built through its assisted factory with the screen name, supplied as
     * creation extras rather than through arguments.
     */
    private val viewModel: TagQuestionDialogViewModel by viewModels(
        extrasProducer = viewModelCreationExtrasOf { factory: TagQuestionDialogViewModel.Factory ->
            factory.create(screenName)
        }
    )

    /**
     * Implemented by the parent fragment, not the activity; onTagQuestionnaireDialogDismissed only
     * looks at parentFragment.
     */
    interface Callback {
        fun onTagQuestionnaireDialogDismissed(isSkipQuestionnaire: Boolean)
    }

    /**
     * Created at construction with this fragment as owner; the error flow below shows its message
     * through it.
     */
    private val errorHandler = ErrorHandler(this)

    private var _binding: FragmentTagQuestionDialogBinding? = null
    /**
     * Valid only from onCreateView to onDestroyView; reading it outside that window throws, so any
     * use from a collector must run while the view lifecycle is started.
     */
    private val binding
        get() = _binding
            ?: throw IllegalStateException("binding can only be accessed between onCreateView and onDestroyView")

    /**
     * Without an attached activity it falls back to the default dialog. Otherwise it uses the
     * dialog theme with a transparent, match-parent window, so the inflated layout alone sets what
     * is drawn.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val activity = activity ?: return super.onCreateDialog(savedInstanceState)
        val dialog = Dialog(activity, R.style.TagQuestionDialogFragmentStyle)

        dialog.window?.run {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        }
        return dialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // DialogFragment needs setStyle before the dialog is created, and onCreate runs before
        // onCreateDialog.
        setStyle(STYLE_NO_TITLE, R.style.TagQuestionDialogFragmentStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentTagQuestionDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Runs here because it needs both the dialog window and the binding root, and both exist
        // by onStart.
        setupStatusBarAppearance()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupItemDecoration()
        setupAdapter()
        observe()

        // Called after observe so the collectors are set up before the fetch result arrives.
        viewModel.fetchInterests()
    }

    override fun onResume() {
        super.onResume()
        // Forwarded on every resume, including a return from the background, not only the first
        // show.
        viewModel.onResume()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the listener, which holds a reference to this fragment, before the binding is
        // released; after this line binding would throw.
        binding.registerButton.setOnClickListener(null)
        _binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The reset comes before the parent is notified, and the parent reads
        // isSkipQuestionnaire.value, which the reset is not shown to change.
        viewModel.resetInterests()
        onTagQuestionnaireDialogDismissed()
    }

    private fun setupStatusBarAppearance() {
        val window = dialog?.window ?: return
        val insetsController = WindowCompat.getInsetsController(window, binding.root)

        // Light status bar icons are used only when the resource says the mode is not dark; with
        // no context the value falls back to false, so icons stay light-coloured.
        val isLightStatusBar = context?.resources?.getBoolean(R.bool.is_dark_mode)?.not() ?: false
        insetsController.isAppearanceLightStatusBars = isLightStatusBar
    }

    private fun setupItemDecoration() {
        val middleMargin = resources.getDimensionPixelSize(R.dimen.tag_question_middle_margin)
        // Gives every group row, the first included, a top gap of tag_question_middle_margin
        // pixels.
        binding.tagList.addItemDecoration(InterestGroupSpacingItemDecorator(middleMargin))
    }

    /**
     * Both lambdas only forward positions and the tapped model to the view model; selection state
     * changes only when the view model emits a new list.
     */
    private fun setupAdapter() {
        binding.tagList.adapter = GroupAdapter(
            onClickInterest = { groupPos, itemPos, item ->
                viewModel.onCheckedInterest(groupPos, itemPos, item)
            },
            onClickGroup = { groupPos, item ->
                viewModel.onCheckedInterestGroup(groupPos, item)
            }
        )
    }

    private fun observe() {
        // Each flow has its own coroutine, so a slow collector does not hold up the others.
        // repeatOnLifecycle cancels them on stop and restarts them on start, and that keeps
        // binding access inside the view's lifetime.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.interests.collect { updateTagList(it) }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.closeDialog.collect { dismiss() }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.checkedCount.collect { updateRegisterButton(it) }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Whatever the error value is, a fixed generic message is shown. When the user
                // acknowledges it, the questionnaire is marked skipped before dismissing, so
                // onDismiss reports true to the parent.
                viewModel.error.collect {
                    val errorMessage = getString(R.string.error_has_occurred)
                    val error = Error.ApiError.MessageOnlyError(errorMessage)
                    errorHandler.showError(error) {
                        viewModel.setIsSkipQuestionnaire(true)
                        dismiss()
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The enabled state comes from its own flow; the click listener is set separately
                // by updateRegisterButton from the checked count.
                viewModel.enabledButton.collect { enabled ->
                    binding.registerButton.isEnabled = enabled
                }
            }
        }
    }

    private fun updateTagList(interestGroupList: List<InterestGroup>) {
        // If the adapter is missing or of another type, the update is silently dropped.
        val adapter = binding.tagList.adapter as? GroupAdapter ?: return
        adapter.submitList(interestGroupList)
    }

    /**
     * The count fills the button title's format argument. With count 0 the listener is cleared, so
     * a tap does nothing even if the enabled flow says the button is enabled. With count 3 the
     * title shows 3 and taps register.
     */
    private fun updateRegisterButton(count: Int) {
        val text = binding.root.context.getString(R.string.tag_question_register_button_title, count)
        binding.registerButton.text = text

        val listener = if (count > 0) getRegisterButtonListener() else null
        binding.registerButton.setOnClickListener(listener)
    }

    private fun getRegisterButtonListener(): View.OnClickListener {
        return View.OnClickListener {
            // Registration goes through Exclusive.normal().tap rather than calling the view model
            // directly.
            Exclusive.normal().tap { viewModel.onClickRegisterButton() }
        }
    }

    private fun onTagQuestionnaireDialogDismissed() {
        val parent = parentFragment
        // The parent is notified only if it implements Callback and still has a view; otherwise
        // the dismissal result is not delivered.
        if (parent is Callback && parent.view != null) {
            parent.onTagQuestionnaireDialogDismissed(viewModel.isSkipQuestionnaire.value)
        }
    }

    companion object {
        /**
         * Creates an instance with no arguments; the fragment reads nothing from its arguments.
         */
        fun createInstance(): TagQuestionDialogFragment {
            return TagQuestionDialogFragment()
        }
    }

    /**
     * Outer list with one row per InterestGroup. Each row owns a nested ItemAdapter for that
     * group's interests, and both click lambdas are passed down to every holder.
     */
    private class GroupAdapter(
        val onClickInterest: (Int, Int, Interest) -> Unit,
        val onClickGroup: (Int, InterestGroup) -> Unit,
    ) : ListAdapter<InterestGroup, GroupAdapter.GroupViewHolder>(GroupComparison) {
        class GroupViewHolder(
            val binding: ListItemTagQuestionBinding,
            val onClickInterest: (Int, Int, Interest) -> Unit,
            val onClickGroup: (Int, InterestGroup) -> Unit,
        ) : RecyclerView.ViewHolder(binding.root) {
            /**
             * Called once per holder at creation, so the nested adapter and its decoration are
             * attached once. Adding the decoration on each bind would stack offsets as holders are
             * recycled.
             */
            fun onCreate() {
                binding.tagList.adapter = ItemAdapter(
                    onClickInterest = onClickInterest
                )

                val eightDpMargin =
                    binding.root.resources.getDimensionPixelSize(R.dimen.tag_question_8dp_margin)
                binding.tagList.addItemDecoration(InterestSpacingItemDecorator(eightDpMargin))
            }

            fun onBind(index: Int, item: InterestGroup) {
                onBindName(item.category)
                onBindChecked(index, item)

                // NoAnswerの時だけ表示非表示が特殊なのでここで
                if (item.category == Interest.Category.NotAnswer) {
                    // NotAnswer hides the list and shows the message; other categories get the
                    // reverse, since holders are recycled across categories.
                    binding.tagList.visibility = View.GONE
                    binding.message.visibility = View.VISIBLE
                } else {
                    binding.tagList.visibility = View.VISIBLE
                    binding.message.visibility = View.GONE
                }
            }

            /**
             * The category picks a fixed string resource; the when covers every listed category,
             * so no fallback name exists.
             */
            fun onBindName(category: Interest.Category) {
                binding.groupName.setText(category.toNameResourceID())
            }

            @StringRes
            private fun Interest.Category.toNameResourceID(): Int {
                return when (this) {
                    Interest.Category.Trends -> R.string.tag_question_trends
                    Interest.Category.Lifestyle -> R.string.tag_question_lifestyle
                    Interest.Category.Outdoor -> R.string.tag_question_outdoor
                    Interest.Category.Entertainment -> R.string.tag_question_entertainment
                    Interest.Category.Everyday -> R.string.tag_question_everyday
                    Interest.Category.Other -> R.string.tag_question_other
                    Interest.Category.NotAnswer -> R.string.tag_question_not_answer
                }
            }

            /**
             * Also used alone for selection payloads. It refreshes the group checkbox, re-captures
             * index and item in both listeners, and resubmits the group's interests to the nested
             * adapter.
             */
            fun onBindChecked(index: Int, item: InterestGroup) {
                binding.groupCheckBox.isChecked = item.isSelected

                // The listener passes the index and item captured at bind time; a later emission
                // only updates them when the row is rebound.
                fun clickListener(view: View) = onClickGroup(index, item)
                binding.groupName.setOnClickListener { clickListener(it) }
                binding.groupCheckBox.setOnClickListener { clickListener(it) }

                // groupPos must be set before submitList, because the nested adapter reads it
                // while binding items; otherwise item taps would report the wrong group.
                val adapter = binding.tagList.adapter as? ItemAdapter ?: return

                adapter.groupPos = index
                adapter.submitList(item.interests)
            }

            /**
             * The nested adapter for one group. Every item it binds reports the single groupPos
             * last assigned by its owning holder, together with the item's own adapter position.
             */
            private class ItemAdapter(
                val onClickInterest: (Int, Int, Interest) -> Unit,
            ) : ListAdapter<Interest, ItemAdapter.ItemViewHolder>(ItemComparison) {
                class ItemViewHolder(
                    val binding: ListItemTagQuestionItemBinding,
                    val onClickInterest: (Int, Int, Interest) -> Unit,
                ) : RecyclerView.ViewHolder(binding.root) {
                    fun onCreate() {
                    }

                    /**
                     * A full bind sets the thumbnail, name and selection state; payload binds skip
                     * straight to onBindChecked.
                     */
                    fun onBind(groupPos: Int, itemPos: Int, item: Interest) {
                        onBindThumbnail(item.id)
                        onBindName(item.name)
                        onBindChecked(groupPos, itemPos, item)
                    }

                    fun onBindName(name: String) {
                        binding.itemName.text = name
                    }

                    fun onBindThumbnail(id: Interest.ID) {
                        // NoAnswerは画像が用意されてないので勘弁
                        if (id == Interest.ID.NoAnswer) return

                        // For NoAnswer the early return above skips this, so no image resource is
                        // set here for that ID.
                        val imageID = id.toImageResourceID()
                        binding.thumbnail.setImageResource(imageID)
                    }

                    @DrawableRes
                    private fun Interest.ID.toImageResourceID(): Int {
                        return when (this) {
                            Interest.ID.Business -> R.mipmap.tag_question_business
                            Interest.ID.Technology -> R.mipmap.tag_question_technology
                            Interest.ID.Finance -> R.mipmap.tag_question_finance
                            Interest.ID.Beauty -> R.mipmap.tag_question_beauty
                            Interest.ID.ShoppingFashion -> R.mipmap.tag_question_shopping_fashion
                            Interest.ID.Healthcare -> R.mipmap.tag_question_healthcare
                            Interest.ID.Travel -> R.mipmap.tag_question_travel
                            Interest.ID.Sports -> R.mipmap.tag_question_sports
                            Interest.ID.Automobile -> R.mipmap.tag_question_automobile
                            Interest.ID.VideoGame -> R.mipmap.tag_question_game
                            Interest.ID.Cinema -> R.mipmap.tag_question_cinema
                            Interest.ID.Art -> R.mipmap.tag_question_art
                            Interest.ID.Gourmet -> R.mipmap.tag_question_gourmet
                            Interest.ID.Pets -> R.mipmap.tag_question_pets
                            Interest.ID.Education -> R.mipmap.tag_question_education
                            Interest.ID.Environment -> R.mipmap.tag_question_environment
                            Interest.ID.Luxury -> R.mipmap.tag_question_luxury
                            Interest.ID.NoAnswer -> 0
                        }
                    }

                    /**
                     * One flag, selected, drives four things together: the checkbox check, and the
                     * visibility of the checkbox, accent border and overlay, all shown or all
                     * hidden.
                     */
                    fun onBindChecked(groupPos: Int, itemPos: Int, item: Interest) {
                        binding.checkBox.isChecked = item.selected
                        binding.checkBox.visibility =
                            if (item.selected) View.VISIBLE else View.GONE
                        binding.accentBorder.visibility =
                            if (item.selected) View.VISIBLE else View.GONE
                        binding.thumbnailOverlay.visibility =
                            if (item.selected) View.VISIBLE else View.GONE

                        // The root and the checkbox report the same tap, so both fire one
                        // onClickInterest with the positions bound here.
                        fun clickListener(view: View) = onClickInterest(groupPos, itemPos, item)
                        binding.root.setOnClickListener {
                            clickListener(it)
                        }
                        binding.checkBox.setOnClickListener {
                            clickListener(it)
                        }
                    }
                }

                /**
                 * Items are matched by id, and their contents by equality.
                 */
                object ItemComparison : DiffUtil.ItemCallback<Interest>() {
                    override fun areItemsTheSame(
                        oldItem: Interest,
                        newItem: Interest,
                    ): Boolean {
                        return oldItem.id == newItem.id
                    }

                    override fun areContentsTheSame(
                        oldItem: Interest,
                        newItem: Interest,
                    ): Boolean {
                        return oldItem == newItem
                    }

                    /**
                     * A selection change becomes a Selected payload, so only onBindChecked runs.
                     * Any other change gets the default payload, which leads to a full bind.
                     */
                    override fun getChangePayload(oldItem: Interest, newItem: Interest): Any? {
                        return if (oldItem.selected != newItem.selected) {
                            InterestPayload.Selected(newItem.selected)
                        } else {
                            super.getChangePayload(oldItem, newItem)
                        }
                    }
                }

                sealed interface InterestPayload {
                    data class Selected(val value: Boolean) : InterestPayload
                }

                /**
                 * Set by GroupViewHolder.onBindChecked before each submit; it is 0 until that
                 * first runs.
                 */
                var groupPos: Int = 0

                override fun onCreateViewHolder(
                    parent: ViewGroup,
                    viewType: Int,
                ): ItemViewHolder {
                    val inflater = ListItemTagQuestionItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                    // onCreate runs right after construction, matching the outer adapter's
                    // pattern, though it does nothing for items.
                    return ItemViewHolder(inflater, onClickInterest).apply { onCreate() }
                }

                override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
                    holder.onBind(groupPos, position, getItem(position))
                }

                override fun onBindViewHolder(
                    holder: ItemViewHolder,
                    position: Int,
                    payloads: MutableList<Any>,
                ) {
                    // Only the last payload is examined. An empty list, such as on a full rebind,
                    // or any other type falls through to the full bind.
                    when (payloads.lastOrNull()) {
                        is InterestPayload.Selected -> {
                            holder.onBindChecked(groupPos, position, getItem(position))
                        }

                        else -> onBindViewHolder(holder, position)
                    }
                }
            }
        }

        /**
         * Groups are matched by category, so each category is assumed to appear once in the list.
         */
        object GroupComparison : DiffUtil.ItemCallback<InterestGroup>() {
            override fun areItemsTheSame(
                oldItem: InterestGroup,
                newItem: InterestGroup,
            ): Boolean {
                return oldItem.category == newItem.category
            }

            override fun areContentsTheSame(
                oldItem: InterestGroup,
                newItem: InterestGroup,
            ): Boolean {
                return oldItem == newItem
            }

            /**
             * The payload is chosen only when the number of selected interests changes. Example: 2
             * selected before and 3 after gives InterestSelected. A swap from one selected item to
             * another keeps the count equal, so it falls back to the default payload.
             */
            override fun getChangePayload(oldItem: InterestGroup, newItem: InterestGroup): Any? {
                return if (oldItem.interests.countOfSelected() != newItem.interests.countOfSelected()) {
                    InterestGroupPayload.InterestSelected(newItem.interests)
                } else {
                    super.getChangePayload(oldItem, newItem)
                }
            }
        }

        sealed interface InterestGroupPayload {
            data class InterestSelected(val value: Interests) : InterestGroupPayload
        }

        /**
         * Each group row gets both callbacks, and onCreate wires its nested list once here.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupViewHolder {
            val inflater = ListItemTagQuestionBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return GroupViewHolder(inflater, onClickInterest, onClickGroup).apply { onCreate() }
        }

        override fun onBindViewHolder(holder: GroupViewHolder, position: Int) {
            holder.onBind(position, getItem(position))
        }

        /**
         * A matching payload rebinds only the checkbox, listeners and nested list. Name and
         * visibility stay as they are, which holds because the category, the match key, is
         * unchanged.
         */
        override fun onBindViewHolder(
            holder: GroupViewHolder,
            position: Int,
            payloads: MutableList<Any>,
        ) {
            // The else branch defers to the base adapter, which performs a full
            // onBindViewHolder(holder, position).
            when (payloads.lastOrNull()) {
                is InterestGroupPayload.InterestSelected -> {
                    holder.onBindChecked(position, getItem(position))
                }

                else -> super.onBindViewHolder(holder, position, payloads)
            }
        }
    }

    private class InterestGroupSpacingItemDecorator(private val padding: Int) :
        RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State,
        ) {
            super.getItemOffsets(outRect, view, parent, state)

            // Only the top is set, so rows get no side or bottom offsets from this decorator.
            outRect.top = padding
        }
    }

    /**
     * Spaces the interest cells by their adapter position in a repeating cycle of three.
     */
    private class InterestSpacingItemDecorator(private val padding: Int) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State,
        ) {
            super.getItemOffsets(outRect, view, parent, state)

            val position = parent.getChildAdapterPosition(view)
            // Views being removed or not yet laid out have no adapter position, so they get no
            // offsets beyond the base call.
            if (position == RecyclerView.NO_POSITION) return

            // Positions are non-negative, so the remainder is 0, 1 or 2. Every cell gets the top
            // gap. Remainders 0 and 1 also get a right gap. Example: position 4 gives 1, so top
            // and right are both padding; position 5 gives 2.
            when (position % 3) {
                0 -> {
                    outRect.top = padding
                    outRect.left = 0
                    outRect.right = padding
                }

                1 -> {
                    outRect.top = padding
                    outRect.left = 0
                    outRect.right = padding
                }

                // Every third cell, at positions 2, 5, 8 and so on, gets no right gap.
                2 -> {
                    outRect.top = padding
                    outRect.left = 0
                    outRect.right = 0
                }
            }
        }
    }

}
