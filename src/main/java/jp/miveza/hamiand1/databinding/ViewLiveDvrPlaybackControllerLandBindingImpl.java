/*
 * Connects the views of the landscape DVR playback controller to the fields of its abstract
 * binding using the Data Binding library. mapBindings walks the root tree into a 27-slot array,
 * and the private constructor casts each slot into the superclass constructor. Two nested layouts
 * get their own bindings. The class keeps no variables and observes no fields, so the dirty-flag
 * word only records whether a rebind is pending, and executeBindings just clears it.
 */
package jp.miveza.hamiand1.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.miveza.hamiand1.R;

public class ViewLiveDvrPlaybackControllerLandBindingImpl extends ViewLiveDvrPlaybackControllerLandBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views with ids take slots 3 to 26. Slots 0 to 2 are not in this table and come from
        // binding tags in the layout, which is why 27 slots are requested.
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
     * The binding of the view in slot 2. It is kept only as a reference and is null when that view
     * is absent.
     */
    @Nullable
    private final jp.miveza.hamiand1.databinding.ViewPlayerCloseButtonBinding mboundView1;

    public ViewLiveDvrPlaybackControllerLandBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The sIncludes argument is null, so no slot is handled as an include by this table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ViewLiveDvrPlaybackControllerLandBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. For example,
        // backToLiveIcon is slot 11 and dvrControllerLayout, the root, is slot 0. Slot 3 is
        // wrapped in a nested binding, or is null when missing.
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
        // Both views carried binding tags that placed them in slots 1 and 0; clearing the tags
        // drops that bookkeeping once the array is consumed.
        this.close.setTag(null);
        this.dvrControllerLayout.setTag(null);
        // Assigned after the super call, because a field of this class cannot be set until the
        // superclass constructor returns.
        this.mboundView1 = bindings[2] != null ? jp.miveza.hamiand1.databinding.ViewPlayerCloseButtonBinding.bind((android.view.View) bindings[2]) : null;
        // Stores this binding on the root view, then marks everything dirty and schedules the
        // first rebind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used; any non-zero value means a rebind is pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that invalidateAll and executeBindings use when they write the
        // flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored, so every call returns true whatever id is given.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, since the local field count passed to super is 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing to 0 makes hasPendingBindings false until invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
