/*
 * Concrete binding for the port variant of the rich horizontal item. mapBindings scans the
 * inflated tree once into a 10-entry array, with the root at index 0 and each id listed in
 * sViewsWithIds at its assigned index. Those entries are cast and passed to the parent as the nine
 * typed views. No variables or observable fields exist, so the binding cycle only sets the dirty
 * flag at construction and clears it in executeBindings.
 */
package jp.miveza.hamiand1.feature.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ListItemV6HomeRichHorizontalRichPortBindingImpl extends ListItemV6HomeRichHorizontalRichPortBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Assigns each view id an index from 1 to 9. Example: description2 maps to 7, so the view
        // with that id is read from bindings[7] as a TextView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(jp.miveza.hamiand1.feature.home.R.id.back_ground_image_flame, 1);
        sViewsWithIds.put(jp.miveza.hamiand1.feature.home.R.id.back_ground_image, 2);
        sViewsWithIds.put(jp.miveza.hamiand1.feature.home.R.id.title_back, 3);
        sViewsWithIds.put(jp.miveza.hamiand1.feature.home.R.id.title_flame, 4);
        sViewsWithIds.put(jp.miveza.hamiand1.feature.home.R.id.title_image, 5);
        sViewsWithIds.put(jp.miveza.hamiand1.feature.home.R.id.description, 6);
        sViewsWithIds.put(jp.miveza.hamiand1.feature.home.R.id.description2, 7);
        sViewsWithIds.put(jp.miveza.hamiand1.feature.home.R.id.contents_flame, 8);
        sViewsWithIds.put(jp.miveza.hamiand1.feature.home.R.id.contents_list, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ListItemV6HomeRichHorizontalRichPortBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 10 slots because the highest index is 9 and slot 0 holds the root. A smaller
        // count would leave no room for the higher indices.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ListItemV6HomeRichHorizontalRichPortBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (jp.miveza.hamiand1.tver.core.common.ui.customview.FitUpperRightImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[5]
            );
        // Slot 0 is the root itself, which must be a ConstraintLayout for this cast to succeed.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called after the views and root tag are in place, so the requested rebind can only run
        // on a fully built binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag this binding uses. Setting it marks the binding stale
                // and replaces the all-ones starting value.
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
        // Accepts any variable id and keeps no value, since there is no variable field to hold
        // one.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
