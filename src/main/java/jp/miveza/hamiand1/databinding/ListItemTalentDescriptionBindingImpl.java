/*
 * Concrete binding for list_item_talent_description. It fills a 7-slot array from the view tree,
 * hands slots 1 to 6 to the parent in its field order, and keeps slot 0, the root
 * ConstraintLayout, in its own field. The layout has no variables or observed fields, so rebinding
 * only clears mDirtyFlags. Every read and write of that flag happens inside synchronized(this).
 */
package jp.miveza.hamiand1.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.miveza.hamiand1.R;

public class ListItemTalentDescriptionBindingImpl extends ListItemTalentDescriptionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id maps to its slot, for example read_more to 4 and shadow_effect to 3. Slot 0 is
        // left for the root.
        sViewsWithIds.put(R.id.expandable_area, 1);
        sViewsWithIds.put(R.id.profile_container, 2);
        sViewsWithIds.put(R.id.shadow_effect, 3);
        sViewsWithIds.put(R.id.read_more, 4);
        sViewsWithIds.put(R.id.read_more_icon, 5);
        sViewsWithIds.put(R.id.read_more_text, 6);
    }
    /**
     * The root is kept here because the parent declares no root field, unlike the talent
     * appearance binding, whose root is a public field.
     */
    @NonNull
    private final ConstraintLayout mboundView0;

    public ListItemTalentDescriptionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ListItemTalentDescriptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: readMore comes from bindings[4] as the third
        // argument, and shadowEffect from bindings[3] as the last.
        super(bindingComponent, root, 0
            , (LinearLayoutCompat) bindings[1]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[4]
            , (AppCompatImageView) bindings[5]
            , (AppCompatTextView) bindings[6]
            , (View) bindings[3]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tag mapping used on the root. setRootTag then attaches this binding to root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial flag with 0x1 and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from invalidateAll until executeBindings resets the flag to 0.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist in this layout, so any id is reported as set and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields passed to the parent, there is nothing to observe, so every
        // change is ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flag, because the layout has no binding expressions to apply.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
