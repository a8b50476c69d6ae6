/*
 * Shows a talent's profile card in a list, made of a description area that can be expanded or
 * collapsed with a "read more" button and a grid of label/value profile rows. onBind does its work
 * only once per instance. It collapses the area, builds the profile rows and wires the toggle
 * button, in that order. The isExpanded flag is read by the logger and by the toggle handler and
 * is written by the expand and collapse helpers. The logger runs before the toggle flips the flag,
 * so each event names the action being taken. Heights are measured at the width of the nearest
 * ancestor that has a width, or at the display width if none does.
 */
package jp.miveza.hamiand1.tver.ui.widgets.talent

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.ItemProfileThreeColumnRowBinding
import jp.miveza.hamiand1.databinding.ItemProfileTwoColumnRowBinding
import jp.miveza.hamiand1.databinding.ListItemTalentDescriptionBinding
import jp.miveza.hamiand1.tver.core.domain.model.TalentModel
import jp.miveza.hamiand1.tver.core.network.log.TVerLog
import jp.miveza.hamiand1.tver.extension.dpToPx
import jp.miveza.hamiand1.tver.extension.setHeight
import jp.miveza.hamiand1.tver.extension.setMargins
import jp.miveza.hamiand1.tver.ui.widgets.adapter.item.ComponentBinder

/**
 * getDisplayWidth is called only when no ancestor of the description area has a positive width.
 */
class TalentDescriptionComponent(
    private val talentModel: TalentModel,
    private val screenName: String,
    private val getDisplayWidth: () -> Int
) : ComponentBinder<ListItemTalentDescriptionBinding>(
    R.layout.list_item_talent_description,
    ListItemTalentDescriptionBinding::class
) {
    /**
     * Starts false and is kept in step with the visible state by expandDescriptionText (true) and
     * collapseDescriptionText (false).
     */
    private var isExpanded = false
    /**
     * Set on the first onBind, so later binds of this instance return without doing anything.
     */
    private var isRebind = false

    override fun onBind(binding: ListItemTalentDescriptionBinding) {

        // Any later bind returns here, so the rows, the listener and the current expanded height
        // are not rebuilt or reset.
        if (isRebind) {
            return
        }
        isRebind = true
        setupInitialState(binding)
        bindProfileData(binding)
        setupClickListener(binding)
    }

    /**
     * 初期状態を設定
     */
    private fun setupInitialState(binding: ListItemTalentDescriptionBinding) {
        // Collapses first so the area starts at the minimum height with the shadow shown; the size
        // check then waits for post.
        collapseDescriptionText(binding)
        // The posted block runs later on the UI thread, by which time ancestors are more likely to
        // have a measured width.
        binding.expandableArea.post {
            val collapseHeight = measureHeightForWrapContent(binding.expandableArea)
            val minHeight = binding.root.resources.getDimension(R.dimen.program_detail_description_min_height)
            // If the content fits (for example 80px of content against a 120px minimum), the
            // button and shadow are hidden and the area shrinks to 80px instead of keeping blank
            // space.
            if (collapseHeight <= minHeight) {
                binding.readMore.visibility = View.GONE
                binding.shadowEffect.visibility = View.GONE
                binding.expandableArea.setHeight(collapseHeight)
            }
        }
    }

    /**
     * クリックリスナーを設定
     */
    private fun setupClickListener(binding: ListItemTalentDescriptionBinding) {
        binding.readMore.setOnClickListener {
            logDescriptionToggle()
            handleDescriptionToggle(binding)
        }
    }

    /**
     * 説明のトグルイベントをログに記録
     */
    private fun logDescriptionToggle() {
        // トグル前の状態に応じてラベルを決定
        TVerLog.sendEvent(
            useGA = true,
            useAdjust = false,
            screenName = screenName,
            gaType = TVerLog.GAType.EVENT,
            category = "app",
            action = if (isExpanded) "description/close" else "description/open",
            label = ""
        )
        // TVer Tag
        TVerLog.sendTVerTagEvent(screenName, "app", (if (isExpanded) "description/close" else "description/open"))
    }

    /**
     * 説明文のトグル処理
     */
    private fun handleDescriptionToggle(binding: ListItemTalentDescriptionBinding) {
        // Measures the content's full height again when clicked and repeats the fit check from
        // setupInitialState, so content that fits hides the button instead of toggling.
        val collapseHeight = measureHeightForWrapContent(binding.expandableArea)
        val minHeight = binding.root.resources.getDimension(R.dimen.program_detail_description_min_height)

        if (collapseHeight <= minHeight) {
            binding.readMore.visibility = View.GONE
            binding.shadowEffect.visibility = View.GONE
            binding.expandableArea.setHeight(collapseHeight)
        } else if (!isExpanded) {
            expandDescriptionText(binding)
        } else {
            collapseDescriptionText(binding)
        }
    }

    /**
     * WRAP_CONTENTスタイルでの高さを測定
     */
    private fun measureHeightForWrapContent(view: View): Int {
        // Walks up the parent chain and keeps the first positive width; for example, a parent of
        // width 0 and a grandparent of width 1080 give 1080.
        var maxWidth = 0

        // Use the width of the nearest ancestor that has a positive width.
        var parent: View? = view.parent as? View
        while (parent != null) {
            maxWidth = parent.width
            if (maxWidth > 0) break
            parent = parent.parent as? View
        }

        // A detached view, or one whose ancestors are not laid out yet, falls back to the display
        // width.
        if (maxWidth <= 0) {
            maxWidth = getDisplayWidth()
        }

        // An exact width with an unspecified height makes the view report the height its content
        // needs at that width; the fixed height from setHeight is not part of these specs, so a
        // collapsed area still reports its full height.
        view.measure(
            View.MeasureSpec.makeMeasureSpec(maxWidth, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(
                0, View.MeasureSpec.UNSPECIFIED
            )
        )
        return view.measuredHeight
    }

    /**
     * テキストを展開
     */
    private fun expandDescriptionText(binding: ListItemTalentDescriptionBinding) {
        isExpanded = true

        // The content height is measured at the current width, so the expanded area is fixed to
        // that many pixels rather than wrapping.
        val expandHeight = measureHeightForWrapContent(binding.expandableArea)

        binding.shadowEffect.visibility = View.GONE
        binding.expandableArea.setHeight(expandHeight)

        // 展開時は上マージンを24dpに設定
        binding.readMore.setMargins(top = binding.root.context.dpToPx(24).toInt())

        // When expanded, the icon shows an upward arrow and the text shows the collapse label;
        // collapseDescriptionText restores the downward arrow and the expand label.
        binding.readMoreIcon.setImageDrawable(ContextCompat.getDrawable(binding.root.context, R.mipmap.ic_24_arrow_top_double_bk))
        binding.readMoreText.text = ContextCompat.getString(binding.root.context, R.string.talent_profile_collapse)
    }

    /**
     * テキストを折りたたむ
     */
    private fun collapseDescriptionText(binding: ListItemTalentDescriptionBinding) {
        isExpanded = false


        // getDimension returns pixels as a Float, and toInt below truncates the fraction.
        val collapseHeight = binding.root.resources.getDimension(R.dimen.program_detail_description_min_height)

        // The shadow is shown only while collapsed and is hidden when the area is expanded or when
        // the content fits.
        binding.shadowEffect.visibility = View.VISIBLE

        binding.expandableArea.setHeight(collapseHeight.toInt())

        // 折りたたみ時は上マージンを0に設定
        binding.readMore.setMargins(top = 0)

        binding.readMoreIcon.setImageDrawable(ContextCompat.getDrawable(binding.root.context, R.mipmap.ic_24_arrow_down_double_bk))
        binding.readMoreText.text = ContextCompat.getString(binding.root.context, R.string.talent_profile_expand)
    }

    /**
     * プロフィール行のデータを追加（空・blankは設定値を表示しない）
     */
    private fun addIfNotBlank(
        list: MutableList<Pair<String, String>>,
        label: String,
        value: String?
    ) {
        // A null, empty or whitespace-only value returns before adding anything, so that row is
        // left out.
        val v = value?.takeIf { it.isNotBlank() } ?: return
        list.add(label to v)
    }

    /**
     * プロフィールデータでUIを構築
     * タブレット: 3列（性別, 種別, 誕生日 など）
     * スマホ: 2列（性別, 種別 など）
     */
    private fun bindProfileData(binding: ListItemTalentDescriptionBinding) {
        val container = binding.profileContainer
        val res = binding.root.resources
        val isTablet = res.getBoolean(R.bool.is_tablet)
        // Clears the container first so it holds only the rows built for this talent.
        container.removeAllViews()

        val items = mutableListOf<Pair<String, String>>()
        addIfNotBlank(items, res.getString(R.string.talent_profile_gender), talentModel.gender)
        // Only the first genre is shown; an empty genres list gives null, and the row is skipped.
        addIfNotBlank(items, res.getString(R.string.talent_profile_category), talentModel.genres.firstOrNull())
        addIfNotBlank(items, res.getString(R.string.talent_profile_birthday), talentModel.birthDay)
        addIfNotBlank(items, res.getString(R.string.talent_profile_constellation), talentModel.constellation)
        addIfNotBlank(items, res.getString(R.string.talent_profile_blood_type), talentModel.bloodType)
        addIfNotBlank(items, res.getString(R.string.talent_profile_born_place), talentModel.bornPlace)
        addIfNotBlank(items, res.getString(R.string.talent_profile_special_skill), talentModel.specialSkill)
        addIfNotBlank(items, res.getString(R.string.talent_profile_debut_motive), talentModel.debutMotive)
        addIfNotBlank(items, res.getString(R.string.talent_profile_debut_work), talentModel.debutWork)
        addIfNotBlank(items, res.getString(R.string.talent_profile_debut_year), talentModel.debutYear)
        // Works with an empty year or title are dropped, and each remaining work is written as
        // "year（title）" on its own line; if none remain, the joined string is empty and the row is
        // skipped.
        addIfNotBlank(
            items,
            res.getString(R.string.talent_profile_major_works),
            talentModel.majorWorks.filter { it.year.isNotEmpty() && it.title.isNotEmpty() }
                .joinToString("\n") { "${it.year}（${it.title}）" }
        )
        addIfNotBlank(items, res.getString(R.string.talent_profile_color), talentModel.color)
        addIfNotBlank(items, res.getString(R.string.talent_profile_members), talentModel.members)
        // 事務所の行は常に追加
        items.add(
            res.getString(R.string.talent_profile_excuse) to
                    res.getString(R.string.talent_profile_ipg)
        )

        // Items fill rows left to right. On a tablet, 7 items give i = 0, 3, 6 and rows of 3, 3
        // and 1. On a phone, 7 items give i = 0, 2, 4, 6, and the last row has only a left cell.
        if (isTablet) {
            // 3列
            for (i in items.indices step PROFILE_COLUMNS_TABLET) {
                addThreeColumnRow(container, items[i], items.getOrNull(i + 1), items.getOrNull(i + 2))
            }
        } else {
            // 2列
            for (i in items.indices step PROFILE_COLUMNS_PHONE) {
                addTwoColumnRow(container, items[i], items.getOrNull(i + 1))
            }
        }
    }

    private fun addThreeColumnRow(
        container: LinearLayout,
        left: Pair<String, String>,
        center: Pair<String, String>?,
        right: Pair<String, String>?
    ) {
        // The row is inflated without attaching it, so it gets the container's layout params, and
        // it is added explicitly at the end.
        val rowBinding = ItemProfileThreeColumnRowBinding.inflate(
            LayoutInflater.from(container.context),
            container,
            false
        )
        rowBinding.talentProfileLeftTitle.text = left.first
        rowBinding.talentProfileLeftValue.text = left.second
        if (center != null) {
            rowBinding.talentProfileCenterTitle.text = center.first
            rowBinding.talentProfileCenterValue.text = center.second
        } else {
            // INVISIBLE rather than GONE keeps the empty column's space, so a short last row keeps
            // the same column positions as full rows.
            rowBinding.talentProfileCenterItem.visibility = View.INVISIBLE
        }
        if (right != null) {
            rowBinding.talentProfileRightTitle.text = right.first
            rowBinding.talentProfileRightValue.text = right.second
        } else {
            rowBinding.talentProfileRightItem.visibility = View.INVISIBLE
        }
        container.addView(rowBinding.root)
    }

    private fun addTwoColumnRow(
        container: LinearLayout,
        left: Pair<String, String>,
        right: Pair<String, String>?
    ) {
        val rowBinding = ItemProfileTwoColumnRowBinding.inflate(
            LayoutInflater.from(container.context),
            container,
            false
        )
        rowBinding.talentProfileLeftTitle.text = left.first
        rowBinding.talentProfileLeftValue.text = left.second
        if (right != null) {
            rowBinding.talentProfileRightTitle.text = right.first
            rowBinding.talentProfileRightValue.text = right.second
        } else {
            // An odd item count leaves the last phone row with an invisible right cell that still
            // holds its space.
            rowBinding.talentProfileRightItem.visibility = View.INVISIBLE
        }
        container.addView(rowBinding.root)
    }

    companion object {
        /**
         * These are the loop steps in bindProfileData and match the number of cells each row
         * layout fills.
         */
        private const val PROFILE_COLUMNS_PHONE = 2
        private const val PROFILE_COLUMNS_TABLET = 3
    }
}
