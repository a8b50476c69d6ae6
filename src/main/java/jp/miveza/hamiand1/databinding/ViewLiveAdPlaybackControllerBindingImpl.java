/*
 * Concrete binding for the live ad playback controller. Its constructor runs mapBindings over ten
 * slots, passes nine of the found views to the abstract parent and wraps the remaining one in a
 * ViewPlayerCloseButtonBinding. Seven child views are found by id through sViewsWithIds; slots 0
 * to 2 are not in that table and are filled by mapBindings from the views' tags. No variables or
 * observable fields are bound, so the rebind cycle only sets and clears mDirtyFlags under the
 * instance lock.
 */
package jp.miveza.hamiand1.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.miveza.hamiand1.R;

public class ViewLiveAdPlaybackControllerBindingImpl extends ViewLiveAdPlaybackControllerBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots start at 3 because slots 0, 1 and 2 hold the root, the close container and the
        // view wrapped as a close button binding.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.shadow_top, 3);
        sViewsWithIds.put(R.id.shadow_bottom, 4);
        sViewsWithIds.put(R.id.resizeFrame, 5);
        sViewsWithIds.put(R.id.resize, 6);
        sViewsWithIds.put(R.id.pr, 7);
        sViewsWithIds.put(R.id.ad_number, 8);
        sViewsWithIds.put(R.id.position, 9);
    }
    /**
     * Wraps the view in bindings[2]. It is null when that slot was left empty after mapping.
     */
    @Nullable
    private final jp.miveza.hamiand1.databinding.ViewPlayerCloseButtonBinding mboundView1;

    public ViewLiveAdPlaybackControllerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the seven ids in sViewsWithIds plus slots 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ViewLiveAdPlaybackControllerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 0 means no observable fields are tracked, which is why
        // onFieldChange returns false. Arguments follow the parent's parameter order, not slot
        // order; for example, adNumber comes from slot 8 and position from slot 9.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[3]
            );
        this.adControllerLayout.setTag(null);
        // Slot 2 is read as a plain Object and checked for null before
        // ViewPlayerCloseButtonBinding.bind. An absent view therefore leaves mboundView1 null
        // instead of throwing.
        Object bindingnullable0 = bindings[2];
        this.mboundView1 = (bindingnullable0 != null)?ViewPlayerCloseButtonBinding.bind((View) bindingnullable0):null;
        // The root container and close were reached through tags, so their tags are cleared here.
        // setRootTag then stores this binding on the root.
        this.close.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero flag makes hasPendingBindings return true until executeBindings
                // clears it. The field starts with all bits set, so it already reports pending
                // before this call.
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
            // No expressions are bound in this layout, so clearing the flags is the whole rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
