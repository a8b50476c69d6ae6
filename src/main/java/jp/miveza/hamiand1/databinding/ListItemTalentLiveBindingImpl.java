/*
 * Concrete binding for the talent live row: it finds the row's views in the inflated hierarchy and
 * hands them to ListItemTalentLiveBinding. Views are located through sViewsWithIds, which maps
 * each view id to a slot in the array that mapBindings fills. The mDirtyFlags field, guarded by
 * synchronized(this), tracks pending work: invalidateAll marks it and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reads it. The layout declares no variables or
 * observed fields, so executing a binding only clears the flag.
 */
package jp.miveza.hamiand1.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import jp.miveza.hamiand1.R;

public class ListItemTalentLiveBindingImpl extends ListItemTalentLiveBinding {

    /**
     * The layout has no included layouts, so this stays null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to array slots 1 to 6; slot 0 is reserved for the root. For example,
        // R.id.thumbnail goes to slot 1, which the constructor casts to ShapeableImageView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.thumbnail, 1);
        sViewsWithIds.put(R.id.seriesTitle, 2);
        sViewsWithIds.put(R.id.episodeTitle, 3);
        sViewsWithIds.put(R.id.time, 4);
        sViewsWithIds.put(R.id.live_label, 5);
        sViewsWithIds.put(R.id.alarm, 6);
    }

    public ListItemTalentLiveBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Requests seven slots: the root at 0 plus the six ids registered in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ListItemTalentLiveBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must match the slots in sViewsWithIds; swapping a put there would hand a view
        // of the wrong type to the superclass. The 0 means no fields are observed.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[6]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (ShapeableImageView) bindings[1]
            , (AppCompatTextView) bindings[4]
            );
        // Clears the tag the root carried for view mapping. setRootTag then stores this binding on
        // root, so a later lookup of the binding for that view finds this instance.
        this.talentLiveCellLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Setting the flags to 1 marks the binding as dirty, and requestRebind schedules
     * executeBindings to run later.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reports pending work until executeBindings resets the flags to 0. Right after construction
     * this is true because the constructor calls invalidateAll.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The layout defines no variables, so nothing is stored, and the method returns true for every
     * id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * With no observed fields, no change can trigger a rebind, so the method always returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * There are no expressions to evaluate, so running the bindings only clears the dirty flags.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
