/*
 * Lays out shortcut tags followed by an add button through the flow helper binding.flowLayout.
 * When there are no shortcuts it shows a standalone add button instead. setShortcuts removes the
 * tag views it added before, looking them up by their stored ids. It then creates one wrapped tag
 * view per item, each with a freshly generated id. updateReferenceIds hands the flow helper those
 * ids with the in-flow add button's id appended. referenceIds is the state shared by these steps,
 * and it also decides which add button playAddButtonAnimation animates. Taps on tags and on either
 * add button go to the listener set through setOnShortcutListener, which may be null.
 */
package jp.miveza.hamiand1.tver.ui.widgets.home.item.shortcuts

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.LayoutHomeShortcutsBinding
import jp.miveza.hamiand1.databinding.LayoutShortcutViewBinding
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiHomeResponseEntity

class HomeShortcutsLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    ///////////////////////////////////////////////////////////////////////////
    // region Class
    ///////////////////////////////////////////////////////////////////////////
    interface OnClickShortcutListener {
        /**
         * itemPosition is the index of the shortcut within the list last passed to setShortcuts.
         */
        fun onClickShortcut(
            shortcut: ApiHomeResponseEntity.ShortcutsEntity.Shortcut, itemPosition: Int
        )

        fun onClickAddShortcut()
    }
    // endregion Class

    private val layoutInflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Inflated with this view as parent, so the inflated children become children of this
     * ConstraintLayout.
     */
    private val binding = LayoutHomeShortcutsBinding.inflate(layoutInflater, this)
    private var onClickShortcutListener: OnClickShortcutListener? = null

    /**
     * Holds the ids of the tag containers currently added by setShortcuts, in display order. It
     * never contains the in-flow add button's id.
     */
    private val referenceIds = mutableListOf<Int>()

    /**
     * The add button is created in code, so it needs a generated id for the flow helper to
     * reference it.
     */
    private val addButtonInFlowId = ConstraintLayout.generateViewId()
    private val addButtonInFlow = AddShortcutIconButton(context)

    /** ショートカットのアイテムの最小高さ */
    private val itemMinHeight: Int

    /** ショートカットのアイテムの横マージン */
    private val itemMarginHorizontal: Int

    /** ショートカットのアイテムの縦マージン */
    private val itemMarginVertical: Int

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.HomeShortcutsLayout)
        // Each dimension falls back to 0 px when its attribute is not set.
        itemMinHeight = typedArray.getDimensionPixelSize(R.styleable.HomeShortcutsLayout_shortcut_min_height, 0)
        itemMarginHorizontal = typedArray.getDimensionPixelSize(R.styleable.HomeShortcutsLayout_shortcut_item_margin_horizontal, 0)
        itemMarginVertical = typedArray.getDimensionPixelSize(R.styleable.HomeShortcutsLayout_shortcut_item_margin_vertical, 0)
        typedArray.recycle()
        // Both add buttons share this one listener. It reads onClickShortcutListener at click
        // time, so a listener set later still receives the clicks.
        val onClickAddListener = OnClickListener {
            onClickShortcutListener?.onClickAddShortcut()
        }

        // FlowLayoutに挿入するaddボタンを作成
        addButtonInFlow.id = addButtonInFlowId
        addButtonInFlow.layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        addButtonInFlow.setPadding(itemMarginHorizontal, itemMarginVertical, itemMarginHorizontal, itemMarginVertical)
        // The minimum height is used for the width too, giving the button a square minimum size.
        addButtonInFlow.minimumWidth = itemMinHeight
        addButtonInFlow.minimumHeight = itemMinHeight
        addButtonInFlow.setImageResource(R.mipmap.ic_36_plus_home)
        addButtonInFlow.setAnimation(R.raw.add_shortcut_animation)
        addButtonInFlow.setOnClickListener(onClickAddListener)
        // Added straight to this layout. The button is placed in the flow only once
        // updateReferenceIds includes its id.
        addView(addButtonInFlow)

        binding.btnAddShortcuts.run {
            val params = layoutParams
            // Existing margin params are changed in place. Otherwise they are wrapped in this
            // layout's LayoutParams so that margins can be applied.
            if (params is MarginLayoutParams) setItemMargins(params)
            else {
                val newParams = LayoutParams(params).apply { setItemMargins(this) }
                layoutParams = newParams
            }
            setOnClickListener(onClickAddListener)
        }
        // With referenceIds still empty, this hides the flow and shows the standalone add button.
        updateReferenceIds()
    }

    ///////////////////////////////////////////////////////////////////////////
    // region Public Method
    ///////////////////////////////////////////////////////////////////////////
    /**
     * ショートカット一覧を設定する。
     * 既存のショートカットは画面から削除して再度表示する。
     *
     * @param items ショートカット一覧
     *              空の場合 -> 追加ボタンのみ表示
     */
    fun setShortcuts(items: List<ApiHomeResponseEntity.ShortcutsEntity.Shortcut>) {

        // FlowLayout参照リストを削除
        referenceIds.forEach {
            // A null result means no child with that id is present, so there is nothing to remove.
            val view = findViewById<View>(it)
            if (view != null) removeView(view)
        }
        referenceIds.clear()

        // 初期化処理後にアイテムが0個の場合は終了
        if (items.isEmpty()) {
            updateReferenceIds()
            return
        }

        // 新たにビューを作成して参照リストを作成
        val newIds = MutableList(items.size) { index ->
            val view = generateShortcutButton(items[index], index)
            val viewId = ConstraintLayout.generateViewId()
            view.id = viewId
            addView(view)
            viewId
        }
        referenceIds.addAll(newIds)

        updateReferenceIds()
    }

    fun setOnShortcutListener(listener: OnClickShortcutListener?) {
        onClickShortcutListener = listener
    }

    fun playAddButtonAnimation() {
        // Animates the add button that matches the current state: the standalone layout's icon
        // when there are no tags, otherwise the button at the end of the flow.
        if (referenceIds.isEmpty()) binding.addShortcutsIcon.playAnimation()
        else addButtonInFlow.playAnimation()
    }
    // endregion Public Method

    ///////////////////////////////////////////////////////////////////////////
    // region Private Method
    ///////////////////////////////////////////////////////////////////////////

    /**
     * [referenceIds] を元にviewの参照を更新する
     *
     * アイテムが無い場合は [R.id.flow_layout] は非表示となり、[R.id.btn_add_shortcuts] が表示される。
     * アイテムがある場合は [R.id.flow_layout] が表示され、[R.id.btn_add_shortcuts] は非表示になる。
     */
    private fun updateReferenceIds() {
        // Example: two tags give idCount 3 and the array [tag0, tag1, addButtonInFlowId], so the
        // add button always comes last.
        val idCount = referenceIds.size + 1
        val newReferenceIds = IntArray(idCount) {
            if (it >= referenceIds.size) addButtonInFlowId
            else referenceIds[it]
        }
        binding.flowLayout.referencedIds = newReferenceIds
        val hasContent = referenceIds.isNotEmpty()
        // Exactly one of the flow and the standalone add button is visible, decided only by
        // whether any tag ids exist.
        binding.flowLayout.visibility = if (hasContent) View.VISIBLE else View.GONE
        binding.btnAddShortcuts.visibility = if (hasContent) View.GONE else View.VISIBLE
    }

    /**
     * ショートカットのボタンを生成して返す
     *
     * @param shortcut ApiHomeResponseEntity.ShortcutsEntity.Shortcut
     * @param position 表示位置
     * @return View
     */
    private fun generateShortcutButton(shortcut: ApiHomeResponseEntity.ShortcutsEntity.Shortcut, position: Int): View {
        // The returned container is the view that receives the generated id and gets referenced by
        // the flow. The tag inside it carries the item margins.
        val container = FrameLayout(context)
        container.layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)

        // Not attached here, so its params can be read and adjusted before the explicit addView
        // below.
        val shortcutsBinding = LayoutShortcutViewBinding.inflate(layoutInflater, container, false)
        val layoutParamsBase = shortcutsBinding.root.layoutParams
        if (layoutParamsBase is MarginLayoutParams) {
            setItemMargins(layoutParamsBase)
        } else {
            // FrameLayout.LayoutParams is used because the tag's parent is the FrameLayout
            // container.
            val layoutParams = FrameLayout.LayoutParams(layoutParamsBase)
            setItemMargins(layoutParams)
            shortcutsBinding.root.layoutParams = layoutParams
        }

        shortcutsBinding.tagView.minHeight = itemMinHeight
        shortcutsBinding.tagView.text = shortcut.name
        // Captures the shortcut and its index from this call. Both stay fixed until setShortcuts
        // rebuilds the views.
        shortcutsBinding.tagView.setOnClickListener {
            onClickShortcutListener?.onClickShortcut(shortcut, position)
        }
        container.addView(shortcutsBinding.root)

        return container
    }

    /**
     * メンバ変数で保持する値でマージンを設定する
     * @param params MarginLayoutParams
     */
    private fun setItemMargins(params: MarginLayoutParams) {
        // These margins are applied to every tag and to the standalone add button. The in-flow add
        // button gets the same values as padding instead.
        params.topMargin = itemMarginVertical
        params.bottomMargin = itemMarginVertical
        params.leftMargin = itemMarginHorizontal
        params.rightMargin = itemMarginHorizontal
    }
    // endregion Private Method
}
