/*
 * Concrete binding for fragment_home_important_notices. The public constructor has mapBindings
 * walk the tree once into a nine-slot array, indexed by sViewsWithIds, with the tagged root at
 * slot 0. The private constructor then casts each slot into its superclass field. No variables or
 * observed fields exist, so a rebind only resets mDirtyFlags, which is read and written while
 * synchronized on the binding.
 */
package jp.miveza.hamiand1.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.miveza.hamiand1.R;

public class FragmentHomeImportantNoticesBindingImpl extends FragmentHomeImportantNoticesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots run from 1 to 8 and stay below the count of 9 passed to mapBindings. For example,
        // R.id.view_the_details_button maps to 7, so that view becomes bindings[7] and then
        // viewTheDetailsButton.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.image, 2);
        sViewsWithIds.put(R.id.description, 3);
        sViewsWithIds.put(R.id.horizontal_text_container, 4);
        sViewsWithIds.put(R.id.text, 5);
        sViewsWithIds.put(R.id.text_detail, 6);
        sViewsWithIds.put(R.id.view_the_details_button, 7);
        sViewsWithIds.put(R.id.close_button, 8);
    }

    public FragmentHomeImportantNoticesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentHomeImportantNoticesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Positional order follows the superclass constructor. bindings[8], from
        // R.id.close_button, comes first as closeButton, and the root in bindings[0] becomes
        // outside.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.view.View) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            );
        // outside is the root, so clearing its tag removes the layout tag that mapBindings has
        // already read.
        this.outside.setTag(null);
        // Stores this binding on the root, so DataBindingUtil.getBinding(root) can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single flag and schedules a rebind, so hasPendingBindings returns true
                // until executeBindings runs.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variableId and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole rebind, because no view takes a bound value.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
