/*
 * Binds the portrait suspended-broadcast layout to the view fields of
 * ViewLiveBroadcastSuspendLayoutPortBinding. The public constructor asks mapBindings to collect
 * the root plus the twelve ids in sViewsWithIds into a 13-entry array. The private constructor
 * hands those entries, cast to their view types, to the base constructor. With no layout
 * variables, the only state is mDirtyFlags, set by invalidateAll, tested by hasPendingBindings and
 * zeroed by executeBindings.
 */
package jp.miveza.hamiand1.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.miveza.hamiand1.R;

public class ViewLiveBroadcastSuspendLayoutPortBindingImpl extends ViewLiveBroadcastSuspendLayoutPortBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each id gets a fixed slot from 1 to 12, with slot 0 reserved for the root; the size 13
        // passed to mapBindings is these twelve plus one.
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
    private long mDirtyFlags = -1L;

    public ViewLiveBroadcastSuspendLayoutPortBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ViewLiveBroadcastSuspendLayoutPortBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        // Removes the tag by which mapBindings found the root; setRootTag then records this
        // binding on the root view, and invalidateAll schedules a first binding pass.
        this.broadcastSuspendLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used because the layout has a single dirty state; requestRebind
                // is called after the lock is released and schedules executeBindings.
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
        // Nothing is written to the views because no expressions exist; clearing the flags is what
        // makes hasPendingBindings return false afterward.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
