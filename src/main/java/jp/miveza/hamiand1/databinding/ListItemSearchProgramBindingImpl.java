/*
 * Concrete binding for the program cell layout, with no variables and no observed fields, so its
 * work is finding the views once. The static table maps each view id to a slot in the array that
 * mapBindings fills. The constructor casts those slots to their view types and passes them up to
 * the base class. The dirty-flag methods keep the ViewDataBinding rebind cycle running, but
 * executeBindings has nothing to apply and only clears the flags.
 */
package jp.miveza.hamiand1.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.miveza.hamiand1.R;

public class ListItemSearchProgramBindingImpl extends ListItemSearchProgramBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slot numbers are indexes into the bindings array. Slot 0 belongs to the root, which the
     * constructor reads as programCell, so the ids in the table start at 1.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because the layout includes no other layouts.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.program, 1);
        sViewsWithIds.put(R.id.live_label_image_view, 2);
        sViewsWithIds.put(R.id.ribbon, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.badge, 5);
        sViewsWithIds.put(R.id.sub_title, 6);
        sViewsWithIds.put(R.id.broadcasting_date, 7);
        sViewsWithIds.put(R.id.end_date, 8);
        sViewsWithIds.put(R.id.score_layout, 9);
        sViewsWithIds.put(R.id.score_title, 10);
        sViewsWithIds.put(R.id.score_icon1, 11);
        sViewsWithIds.put(R.id.score_icon2, 12);
        sViewsWithIds.put(R.id.score_icon3, 13);
        sViewsWithIds.put(R.id.score_icon4, 14);
        sViewsWithIds.put(R.id.score_icon5, 15);
        sViewsWithIds.put(R.id.program_type, 16);
        sViewsWithIds.put(R.id.new_episode, 17);
        sViewsWithIds.put(R.id.icon, 18);
    }

    public ListItemSearchProgramBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the array size: slot 0 for the root plus the eighteen ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ListItemSearchProgramBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the observable field count for the base class. Each slot is cast to the type of
        // the parameter it fills; for example, slot 5 becomes badge and slot 0 becomes
        // programCell.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (android.widget.ImageButton) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[16]
            , (jp.miveza.hamiand1.tver.ui.widgets.view.RadiusTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        // Clears the tag on the root cell now that the views are mapped; setRootTag then records
        // this binding on the root view.
        this.programCell.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a first rebind. This overwrites the all-ones
        // initial value of mDirtyFlags with 0x1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag used, because with no variables there is nothing more
                // specific to mark.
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
        // The layout declares no variables, so any id is reported as set and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to bind. Clearing the flags under the same lock that invalidateAll uses
        // is what ends the pending state.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
