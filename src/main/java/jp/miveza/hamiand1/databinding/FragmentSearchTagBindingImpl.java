/*
 * Connects the search-tag layout to the sixteen typed view fields declared by its abstract parent.
 * No data expressions are involved. The static id table puts each view in a fixed slot, and
 * mapBindings walks the view tree to fill those slots. The private constructor then casts and
 * forwards them in field order. After construction, only the dirty flag changes: invalidateAll
 * sets it, executeBindings clears it, and hasPendingBindings reads it.
 */
package jp.miveza.hamiand1.databinding;

import jp.miveza.hamiand1.R;

public class FragmentSearchTagBindingImpl extends FragmentSearchTagBinding  {

    /**
     * This is null because the layout has no included layouts to map.
     */
    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The slot numbers must match the position of each cast in the constructor below. For
        // example, slot 9 becomes resultRecycler and slot 11 becomes searchTagRecycler, both
        // RecyclerViews, so swapping two entries would silently exchange them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.badge, 1);
        sViewsWithIds.put(R.id.broadcasting_date, 2);
        sViewsWithIds.put(R.id.button_all_condition, 3);
        sViewsWithIds.put(R.id.end_date, 4);
        sViewsWithIds.put(R.id.icon, 5);
        sViewsWithIds.put(R.id.loading_layout, 6);
        sViewsWithIds.put(R.id.new_episode, 7);
        sViewsWithIds.put(R.id.program, 8);
        sViewsWithIds.put(R.id.result_recycler, 9);
        sViewsWithIds.put(R.id.ribbon, 10);
        sViewsWithIds.put(R.id.search_tag_recycler, 11);
        sViewsWithIds.put(R.id.sort_order_text, 12);
        sViewsWithIds.put(R.id.sub_title, 13);
        sViewsWithIds.put(R.id.title, 14);
        sViewsWithIds.put(R.id.tool_bar, 15);
        sViewsWithIds.put(R.id.total_count_text_view, 16);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentSearchTagBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {
        // The size of 17 covers the root at slot 0 plus the sixteen ids, numbered 1 to 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentSearchTagBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The order of these arguments follows the parent constructor's parameter order, not
        // alphabetical id order by chance. Any new view needs a slot, a cast here and a parameter
        // there.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.FrameLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (jp.miveza.hamiand1.tver.ui.widgets.view.RadiusTextView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (jp.miveza.hamiand1.tver.ui.widgets.CustomToolBar) bindings[15]
            , (android.widget.TextView) bindings[16]
            );
        // Slot 0 is the root LinearLayout. Its layout tag is cleared, and setRootTag attaches this
        // binding to the root instead.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 0x1 exists, so this is the single pending state that requestRebind
                // then schedules.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // No variables are declared, so the id is ignored and true is returned.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so nothing triggers a rebind from here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and resetting the flags under the lock keeps this consistent with
            // invalidateAll. No view is updated afterwards because the layout binds no values.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
