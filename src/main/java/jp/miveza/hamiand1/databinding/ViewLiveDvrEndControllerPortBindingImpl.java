/*
 * Builds the view references for the portrait end-of-playback controller layout through the Data
 * Binding library. A static id table tells mapBindings which array slot each view with an id
 * fills. The private constructor casts those slots into the superclass constructor. A single
 * dirty-flag word tracks whether a rebind is pending. The class keeps no variables and observes no
 * fields, so executeBindings only clears that flag.
 */
package jp.miveza.hamiand1.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.miveza.hamiand1.R;

public class ViewLiveDvrEndControllerPortBindingImpl extends ViewLiveDvrEndControllerPortBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is taken by the root, so the
        // nine ids fill slots 1 to 9, which is why mapBindings below is asked for 10 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.channel_switching, 1);
        sViewsWithIds.put(R.id.dim_bg, 2);
        sViewsWithIds.put(R.id.video_end_container, 3);
        sViewsWithIds.put(R.id.replay_live, 4);
        sViewsWithIds.put(R.id.replay_live_icon, 5);
        sViewsWithIds.put(R.id.replay_live_text, 6);
        sViewsWithIds.put(R.id.replay_dvr, 7);
        sViewsWithIds.put(R.id.resizeFrame, 8);
        sViewsWithIds.put(R.id.resize, 9);
    }

    public ViewLiveDvrEndControllerPortBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root once and returns the filled array that the
        // private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ViewLiveDvrEndControllerPortBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is wrapped in its own ViewChannelSwitchingBinding; that argument is null when no
        // view with that id was found. The other slots are cast straight to their view types.
        super(bindingComponent, root, 0
            , bindings[1] != null ? jp.miveza.hamiand1.databinding.ViewChannelSwitchingBinding.bind((android.view.View) bindings[1]) : null
            , (android.view.View) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[3]
            );
        // The root carried the binding tag that mapBindings used to place it in slot 0; clearing
        // it removes that bookkeeping once the slots are filled.
        this.dvrEndLayout.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because nothing else is tracked; any non-zero value counts as
                // pending.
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
            // Resetting to 0 makes hasPendingBindings return false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
