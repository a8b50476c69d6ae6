/*
 * Binds the landscape suspended-broadcast layout to its view fields. A static table assigns twelve
 * view ids to slots 1 to 12. The public constructor has mapBindings fill a 13-slot array with the
 * root in slot 0, and the private constructor casts each slot into the base class's view fields.
 * The layout has no variables, so the one long mDirtyFlags is the only state: invalidateAll sets
 * it, hasPendingBindings reads it and executeBindings clears it, each under the instance lock.
 */
package jp.miveza.hamiand1.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.miveza.hamiand1.R;

public class ViewLiveBroadcastSuspendLayoutLandBindingImpl extends ViewLiveBroadcastSuspendLayoutLandBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers fix where each view lands in the bindings array, so they must match the
        // indexes read in the private constructor; for example R.id.favorite goes to slot 9, which
        // is passed on as the favorite image view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.channel_switching, 1);
        sViewsWithIds.put(R.id.thumbnail, 2);
        sViewsWithIds.put(R.id.schedule_dim_bg, 3);
        sViewsWithIds.put(R.id.live_label, 4);
        sViewsWithIds.put(R.id.live_suspend_top, 5);
        sViewsWithIds.put(R.id.live_suspend_label, 6);
        sViewsWithIds.put(R.id.live_restart_time, 7);
        sViewsWithIds.put(R.id.favoriteFrame, 8);
        sViewsWithIds.put(R.id.favorite, 9);
        sViewsWithIds.put(R.id.favorite_animation, 10);
        sViewsWithIds.put(R.id.resizeFrame, 11);
        sViewsWithIds.put(R.id.resize, 12);
    }
    /**
     * Starts with all bits set so the binding counts as pending even before the constructor's
     * invalidateAll narrows it to bit 0x1.
     */
    private long mDirtyFlags = -1L;

    public ViewLiveBroadcastSuspendLayoutLandBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ViewLiveBroadcastSuspendLayoutLandBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order. Slot 1 holds
        // the included channel-switching root, which is wrapped with
        // ViewChannelSwitchingBinding.bind, or null when mapBindings left it empty. The 0 is the
        // count of observed local fields.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , bindings[1] != null ? ViewChannelSwitchingBinding.bind((View) bindings[1]) : null
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (com.airbnb.lottie.LottieAnimationView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.view.View) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            );
        this.broadcastSuspendLayout.setTag(null);
        setRootTag(root);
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
            mDirtyFlags = 0;
        }
    }
}
