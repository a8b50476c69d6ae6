/*
 * Wires the views of the portrait DVR playback controller layout into its abstract binding through
 * the Data Binding library. mapBindings scans the root tree into 27 slots, and the private
 * constructor casts them into the superclass constructor. Two nested views are wrapped in their
 * own bindings. The class keeps no variables and observes no fields, so the single dirty-flag word
 * only signals a pending rebind, and executeBindings resets it.
 */
package jp.miveza.hamiand1.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.miveza.hamiand1.R;

public class ViewLiveDvrPlaybackControllerPortBindingImpl extends ViewLiveDvrPlaybackControllerPortBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only slots 3 to 26 come from view ids. Slots 0, 1 and 2 are filled from binding tags
        // instead, giving the 27-slot array requested below.
        sViewsWithIds.put(R.id.channel_switching, 3);
        sViewsWithIds.put(R.id.dim_bg, 4);
        sViewsWithIds.put(R.id.play_pause, 5);
        sViewsWithIds.put(R.id.rewind, 6);
        sViewsWithIds.put(R.id.forward, 7);
        sViewsWithIds.put(R.id.dvr_label, 8);
        sViewsWithIds.put(R.id.episode_title, 9);
        sViewsWithIds.put(R.id.back_to_live_parent, 10);
        sViewsWithIds.put(R.id.back_to_live_icon, 11);
        sViewsWithIds.put(R.id.back_to_live_text, 12);
        sViewsWithIds.put(R.id.shareFrame, 13);
        sViewsWithIds.put(R.id.share, 14);
        sViewsWithIds.put(R.id.qualityFrame, 15);
        sViewsWithIds.put(R.id.quality_text, 16);
        sViewsWithIds.put(R.id.subtitleFrame, 17);
        sViewsWithIds.put(R.id.subtitle_icon, 18);
        sViewsWithIds.put(R.id.speedFrame, 19);
        sViewsWithIds.put(R.id.speed_text, 20);
        sViewsWithIds.put(R.id.favoriteFrame, 21);
        sViewsWithIds.put(R.id.favorite, 22);
        sViewsWithIds.put(R.id.favorite_animation, 23);
        sViewsWithIds.put(R.id.resizeFrame, 24);
        sViewsWithIds.put(R.id.resize, 25);
        sViewsWithIds.put(R.id.position, 26);
    }
    /**
     * The binding of the view in slot 2, held only as a reference; it is null when that slot is
     * empty.
     */
    @Nullable
    private final jp.miveza.hamiand1.databinding.ViewPlayerCloseButtonBinding mboundView1;

    public ViewLiveDvrPlaybackControllerPortBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Because sIncludes is null, this table marks no slot as an include.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ViewLiveDvrPlaybackControllerPortBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order rather than slot order. For example,
        // playPause comes from slot 5 and close from slot 1. Slot 3 becomes a nested binding, or
        // null when absent.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , bindings[3] != null ? jp.miveza.hamiand1.databinding.ViewChannelSwitchingBinding.bind((android.view.View) bindings[3]) : null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.view.View) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
            , (com.airbnb.lottie.LottieAnimationView) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            );
        // Drops the binding tags of the close container and the root, whose slots are already
        // filled.
        this.close.setTag(null);
        this.dvrControllerLayout.setTag(null);
        // Assigned after super, since a field of this class is unavailable before the superclass
        // constructor finishes.
        this.mboundView1 = bindings[2] != null ? jp.miveza.hamiand1.databinding.ViewPlayerCloseButtonBinding.bind((android.view.View) bindings[2]) : null;
        // Attaches this binding to the root view, then flags it dirty and asks for the first
        // rebind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag in use; any non-zero value means a rebind is pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Uses the same lock as the writers of mDirtyFlags, so the check sees their latest value.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored, and any variable id is reported as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields exist; super was given a local field count of
        // 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        // After this, hasPendingBindings stays false until invalidateAll sets the flag again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
