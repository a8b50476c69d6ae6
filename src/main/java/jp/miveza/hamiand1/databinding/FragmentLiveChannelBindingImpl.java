/*
 * Fills the typed view fields of FragmentLiveChannelBinding from an inflated fragment_live_channel
 * view tree, and keeps no bound data. A static table gives 33 view ids the slots 1 to 33. The
 * public constructor asks mapBindings for a 34-slot array, and the private one casts each slot to
 * the base constructor's parameter type, with slot 0 holding the root ConstraintLayout. Rebind
 * state lives in one dirty-flag long guarded by synchronized(this): invalidateAll sets it and
 * requests a rebind, hasPendingBindings reports whether it is non-zero, and executeBindings only
 * clears it.
 */
package jp.miveza.hamiand1.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.miveza.hamiand1.R;

public class FragmentLiveChannelBindingImpl extends FragmentLiveChannelBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers are only indexes into the mapBindings array. Adding an id here needs a new
        // slot below the array size given in the public constructor, currently 34, and a matching
        // cast in the private constructor.
        sViewsWithIds.put(R.id.lt_player_guideline, 1);
        sViewsWithIds.put(R.id.video, 2);
        sViewsWithIds.put(R.id.playback_controller, 3);
        sViewsWithIds.put(R.id.zapping_container, 4);
        sViewsWithIds.put(R.id.series_title, 5);
        sViewsWithIds.put(R.id.video_mask, 6);
        sViewsWithIds.put(R.id.programs_recycler_background, 7);
        sViewsWithIds.put(R.id.other_programs_recycler, 8);
        sViewsWithIds.put(R.id.timeline_update_content, 9);
        sViewsWithIds.put(R.id.timeline_update_message, 10);
        sViewsWithIds.put(R.id.timeline_update_button, 11);
        sViewsWithIds.put(R.id.program_details, 12);
        sViewsWithIds.put(R.id.expandable_view, 13);
        sViewsWithIds.put(R.id.name, 14);
        sViewsWithIds.put(R.id.toggle_expansion_motion, 15);
        sViewsWithIds.put(R.id.toggle_expansion, 16);
        sViewsWithIds.put(R.id.airtime, 17);
        sViewsWithIds.put(R.id.sub_title, 18);
        sViewsWithIds.put(R.id.expandable_area, 19);
        sViewsWithIds.put(R.id.share, 20);
        sViewsWithIds.put(R.id.favorite, 21);
        sViewsWithIds.put(R.id.share_label, 22);
        sViewsWithIds.put(R.id.favorite_label, 23);
        sViewsWithIds.put(R.id.description, 24);
        sViewsWithIds.put(R.id.sponsor, 25);
        sViewsWithIds.put(R.id.actor_header, 26);
        sViewsWithIds.put(R.id.actor_recycler, 27);
        sViewsWithIds.put(R.id.copyright, 28);
        sViewsWithIds.put(R.id.seek_bar_group, 29);
        sViewsWithIds.put(R.id.seek_bar_dvr_none, 30);
        sViewsWithIds.put(R.id.seek_bar_left, 31);
        sViewsWithIds.put(R.id.seek_bar_right, 32);
        sViewsWithIds.put(R.id.seek_bar, 33);
    }

    public FragmentLiveChannelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private FragmentLiveChannelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base constructor's alphabetical parameter order, not slot order. For
        // example, R.id.seek_bar is mapped to 33 above, so bindings[33] is cast to
        // LiveGestureSeekBar and passed seventeenth, as seekBar.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (androidx.recyclerview.widget.RecyclerView) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (jp.miveza.hamiand1.tver.ui.widgets.player.LivePlaybackControllerView) bindings[3]
            , (android.widget.ScrollView) bindings[12]
            , (android.view.View) bindings[7]
            , (jp.miveza.hamiand1.tver.ui.LiveGestureSeekBar) bindings[33]
            , (android.view.View) bindings[30]
            , (androidx.constraintlayout.widget.Group) bindings[29]
            , (android.view.View) bindings[31]
            , (android.view.View) bindings[32]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (androidx.constraintlayout.utils.widget.ImageFilterView) bindings[16]
            , (androidx.constraintlayout.motion.widget.MotionLayout) bindings[15]
            , (android.widget.FrameLayout) bindings[2]
            , (android.view.View) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            );
        // The root at slot 0 has its tag cleared once mapBindings has finished with it. setRootTag
        // then stores this binding on the root so that lookups such as DataBindingUtil.getBinding
        // can find it. The following invalidateAll leaves a rebind pending, so hasPendingBindings
        // is true until the first pass.
        liveChannelLayout.setTag(null);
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
        // Because the flag is cleared under the same lock that invalidateAll uses, an invalidation
        // that races with this pass either lands before the reset and is cleared, or lands after
        // it and stays pending.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
