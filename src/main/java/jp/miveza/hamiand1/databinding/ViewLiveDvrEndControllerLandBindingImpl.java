/*
 * Connects view_live_dvr_end_controller_land to the fields of ViewLiveDvrEndControllerLandBinding.
 * mapBindings fills a 10-slot array with the root at 0 and the nine ids of sViewsWithIds at 1 to
 * 9, and the private constructor casts those slots into the base constructor's arguments. The
 * single mDirtyFlags value, guarded by the instance lock, is set by invalidateAll, read by
 * hasPendingBindings and cleared by executeBindings.
 */
package jp.miveza.hamiand1.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.miveza.hamiand1.R;

public class ViewLiveDvrEndControllerLandBindingImpl extends ViewLiveDvrEndControllerLandBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers must agree with the indexes read in the private constructor; for example
        // replay_dvr is slot 7, which is passed as the AppCompatTextView replayDvr.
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
    /**
     * Begins with every bit set so pending work is reported until the first executeBindings runs.
     */
    private long mDirtyFlags = -1L;

    public ViewLiveDvrEndControllerLandBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ViewLiveDvrEndControllerLandBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root at slot 0 becomes dvrEndLayout, the third argument. Slot 1, the included
        // channel-switching root, is wrapped by ViewChannelSwitchingBinding.bind, or passed as
        // null if it is empty.
        super(bindingComponent, root, 0
            , bindings[1] != null ? ViewChannelSwitchingBinding.bind((View) bindings[1]) : null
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
        this.dvrEndLayout.setTag(null);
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
        // With no expressions to evaluate, the pass only zeroes the flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
