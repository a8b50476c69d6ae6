/*
 * Binds the fragment_live_detail layout. A static include table and an id-to-slot table let
 * mapBindings fill a 34-entry array from the view tree, and the constructor hands those slots to
 * the abstract parent in its argument order. Pending work is then tracked in a long bit mask
 * guarded by this object's lock: bit 0 is set when the nested companion ad binding reports a
 * change, and bit 1 is set by invalidateAll. executeBindings clears the mask and runs the nested
 * binding. invalidateAll, hasPendingBindings and setLifecycleOwner also each pass through to that
 * nested binding, and setVariable handles no variable ids.
 */
package jp.miveza.hamiand1.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.miveza.hamiand1.BR;
import jp.miveza.hamiand1.R;

public class FragmentLiveDetailBindingImpl extends FragmentLiveDetailBinding {

    /**
     * Slot 2, the companionAdFrame container, holds an included
     * list_item_video_top_companion_ad_frame layout whose binding fills slot 6. The 34 is the
     * total slot count and must match the count passed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(34);
        sIncludes.setIncludes(2, 
            new String[] {"list_item_video_top_companion_ad_frame"},
            new int[] {6},
            new int[] {R.layout.list_item_video_top_companion_ad_frame});
        // Maps view ids to slots. Slots 0 to 3 are absent because they are found by tag, which is
        // why the constructor clears exactly those four tags. For example, R.id.seek_bar maps to
        // 29, and slot 29 becomes the seekBar argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.before_play_layout, 4);
        sViewsWithIds.put(R.id.live_detail_top_detail, 5);
        sViewsWithIds.put(R.id.live_detail_layout, 7);
        sViewsWithIds.put(R.id.lt_player_guideline, 8);
        sViewsWithIds.put(R.id.video, 9);
        sViewsWithIds.put(R.id.playback_controller, 10);
        sViewsWithIds.put(R.id.video_scheduled_layout, 11);
        sViewsWithIds.put(R.id.schedule_thumbnail, 12);
        sViewsWithIds.put(R.id.schedule_dim_bg, 13);
        sViewsWithIds.put(R.id.live_detail_close, 14);
        sViewsWithIds.put(R.id.video_scheduled_time, 15);
        sViewsWithIds.put(R.id.message_14dp, 16);
        sViewsWithIds.put(R.id.login_btn, 17);
        sViewsWithIds.put(R.id.detail_layout, 18);
        sViewsWithIds.put(R.id.appbar_scroll_height, 19);
        sViewsWithIds.put(R.id.season_tabs_container, 20);
        sViewsWithIds.put(R.id.season_tabs_recycler, 21);
        sViewsWithIds.put(R.id.shade_left, 22);
        sViewsWithIds.put(R.id.shade_right, 23);
        sViewsWithIds.put(R.id.live_detail_recycler, 24);
        sViewsWithIds.put(R.id.seek_bar_group, 25);
        sViewsWithIds.put(R.id.seek_bar_dvr_none, 26);
        sViewsWithIds.put(R.id.seek_bar_left, 27);
        sViewsWithIds.put(R.id.seek_bar_right, 28);
        sViewsWithIds.put(R.id.seek_bar, 29);
        sViewsWithIds.put(R.id.horizontal_divider, 30);
        sViewsWithIds.put(R.id.lt_right_content, 31);
        sViewsWithIds.put(R.id.lt_companion_ad, 32);
        sViewsWithIds.put(R.id.lt_contents_recycler, 33);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks root once and returns 34 entries indexed by the slot numbers in the two
     * tables.
     */
    public FragmentLiveDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 1 as the local field count because only companionAd is observed, as field 0 in
     * onFieldChange. Slots 4 and 5 hold plain views and are wrapped with their nested binding
     * class's bind; an empty slot passes null through.
     */
    private FragmentLiveDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (android.widget.Space) bindings[19]
            , bindings[4] != null ? ViewVideoPlaybackBeforePlayBinding.bind((android.view.View) bindings[4]) : null
            , (android.widget.FrameLayout) bindings[1]
            , (jp.miveza.hamiand1.databinding.ListItemVideoTopCompanionAdFrameBinding) bindings[6]
            , (android.widget.FrameLayout) bindings[2]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[18]
            , (android.view.View) bindings[30]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , bindings[5] != null ? ListItemLiveDetailTopDetailsBinding.bind((android.view.View) bindings[5]) : null
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (androidx.recyclerview.widget.RecyclerView) bindings[33]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (android.widget.LinearLayout) bindings[31]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (jp.miveza.hamiand1.tver.ui.widgets.player.LivePlaybackControllerView) bindings[10]
            , (android.view.View) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (android.widget.FrameLayout) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (jp.miveza.hamiand1.tver.ui.LiveGestureSeekBar) bindings[29]
            , (android.view.View) bindings[26]
            , (androidx.constraintlayout.widget.Group) bindings[25]
            , (android.view.View) bindings[27]
            , (android.view.View) bindings[28]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[23]
            , (android.widget.FrameLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            );
        // The tags on slots 0 to 3 served only to locate those views during mapping, so they are
        // cleared here.
        this.appBarLayout.setTag(null);
        this.beforePlayParent.setTag(null);
        // Registers this binding as companionAd's container, so the nested binding's rebind
        // requests go through this one.
        setContainedBinding(this.companionAd);
        this.companionAdFrame.setTag(null);
        // Slot 0 is the layout's root ConstraintLayout, which has no public field.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so that later lookups of a binding from that view
        // return this instance.
        setRootTag(root);
        // Marks everything dirty so the first pass runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment replaces any bit 0 already set. executeBindings reads neither
                // bit, so no work is lost by that.
                mDirtyFlags = 0x2L;
        }
        // The nested binding is invalidated too, and requestRebind then schedules executeBindings.
        companionAd.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The own mask is read under the lock and the nested binding is checked outside it;
            // either one pending makes the result true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (companionAd.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The nested binding gets the same owner, so lifecycle-aware data it observes follows the
        // same lifecycle.
        companionAd.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the companionAd binding, is registered; any other id returns false,
        // meaning no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeCompanionAd((jp.miveza.hamiand1.databinding.ListItemVideoTopCompanionAdFrameBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCompanionAd(jp.miveza.hamiand1.databinding.ListItemVideoTopCompanionAdFrameBinding CompanionAd, int fieldId) {
        switch (fieldId) {
            // A BR._all change sets bit 0 and returns true, which asks ViewDataBinding to schedule
            // a rebind; other field ids are ignored.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored, and true is returned for every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The mask is cleared before the nested binding runs, so a change reported during that
            // run sets a bit that stays pending.
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs the nested binding's pending work now, instead of waiting for a
        // separately scheduled pass.
        executeBindingsOn(companionAd);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): companionAd
        flag 1 (0x2L): null
    flag mapping end*/
}
