/*
 * Attaches the live-listing view tree, made of a RecyclerView and a custom toolbar under a
 * LinearLayout root, to its binding. mapBindings gathers the three views. The private constructor
 * forwards the list and the toolbar to the parent in slot order, then keeps the root. A single
 * dirty bit, read and written only inside synchronized(this) blocks, tracks whether a bind pass is
 * outstanding. The layout has no variables, so a pass has nothing to apply.
 */
package jp.miveza.hamiand1.databinding;

import jp.miveza.hamiand1.R;

public class FragmentSpecialLiveBindingImpl extends FragmentSpecialLiveBinding  {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // timeline gets index 1 and toolbar index 2; these indexes must match the cast positions
        // in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.timeline, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentSpecialLiveBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {
        // The array size 3 is the root plus two ids; adding an id here also means raising this
        // count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentSpecialLiveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The casts assume the layout declares a RecyclerView and the custom toolbar type for
        // those ids.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (jp.miveza.hamiand1.tver.ui.widgets.CustomToolBar) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the tag mapBindings used to locate this root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the one defined flag, overwriting any earlier value, before a rebind is
                // requested.
                mDirtyFlags = 0x1L;
        }
        // Runs after the lock is released, so the scheduled pass can take the same lock.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // True as long as executeBindings has not yet cleared the flags.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // No variable ids are defined, so the argument is ignored and the call reports success.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing under the lock pairs with invalidateAll's write, so a concurrent
            // invalidation is either seen before the reset or lands after it.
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
