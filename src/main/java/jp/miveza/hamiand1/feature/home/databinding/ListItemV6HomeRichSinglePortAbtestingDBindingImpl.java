/*
 * Binds a list-item layout with a LinearLayout root to eleven child views, one of them a plain
 * View, held by its abstract parent. It has no data variables. Views are gathered by index from
 * the tree, cast into the parent's constructor, and the root is tagged with this binding. A
 * lock-guarded dirty bit records a pending rebind. executeBindings only resets the bit, because
 * the layout binds no data.
 */
package jp.miveza.hamiand1.feature.home.databinding;

import jp.miveza.hamiand1.feature.home.R;

public class ListItemV6HomeRichSinglePortAbtestingDBindingImpl extends ListItemV6HomeRichSinglePortAbtestingDBinding  {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ids fill slots 1 through 11, and slot 0 is the root. That is why mapBindings below is
        // asked for 12 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.arrow_icon, 1);
        sViewsWithIds.put(R.id.back_ground_image, 2);
        sViewsWithIds.put(R.id.back_ground_image_flame, 3);
        sViewsWithIds.put(R.id.contents_flame, 4);
        sViewsWithIds.put(R.id.contents_image, 5);
        sViewsWithIds.put(R.id.description, 6);
        sViewsWithIds.put(R.id.description2, 7);
        sViewsWithIds.put(R.id.title, 8);
        sViewsWithIds.put(R.id.title_back, 9);
        sViewsWithIds.put(R.id.title_flame, 10);
        sViewsWithIds.put(R.id.title_image, 11);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ListItemV6HomeRichSinglePortAbtestingDBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {
        // mapBindings walks the root's subtree and stores each view listed in sViewsWithIds at its
        // slot. sIncludes is null because the layout includes no others.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ListItemV6HomeRichSinglePortAbtestingDBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Slot 9, for the id title_back, is cast to plain View. The other casts require the layout
        // to have the matching class at each slot, otherwise building the binding throws
        // ClassCastException. The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (jp.miveza.hamiand1.tver.core.common.ui.customview.FitUpperRightImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.ImageView) bindings[11]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared and setRootTag then attaches this binding to the root, so it
        // can be found again from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single flag bit replaces the all-ones starting value, and requestRebind
                // queues executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending for any nonzero value, including the all-ones value set before
            // invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // There are no variables to set, so the id is not checked and true comes back for every
        // call.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With nothing observed, every field change is reported as not handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and zeroed under the lock invalidateAll also holds. A concurrent
        // invalidation is then either handled now or stays set for the next pass.
        synchronized(this) {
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
