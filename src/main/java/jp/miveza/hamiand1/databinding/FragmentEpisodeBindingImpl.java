/*
 * Connects the fragment_episode view tree to FragmentEpisodeBinding. Static tables tell
 * mapBindings where each view goes in a 26-slot array, and the private constructor casts those
 * slots into the base class fields. The remaining methods keep a set of dirty bits that schedules
 * rebinding. The layout has no variables, so each pass only runs the pending bindings of the
 * nested companionAd binding, whose changes are observed as local field 0.
 */
package jp.miveza.hamiand1.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.miveza.hamiand1.R;

public class FragmentEpisodeBindingImpl extends FragmentEpisodeBinding  {

    /**
     * Records that the view at index 2 holds the list_item_video_top_companion_ad_frame layout,
     * whose binding is placed at index 6.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array. Slots 0 to 3 are not in this table; the
     * constructor clears the tags on those four views after mapping.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(26);
        sIncludes.setIncludes(2, 
            new String[] {"list_item_video_top_companion_ad_frame"},
            new int[] {6},
            new int[] {R.layout.list_item_video_top_companion_ad_frame});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.before_play_layout, 4);
        sViewsWithIds.put(R.id.episode_top_detail, 5);
        sViewsWithIds.put(R.id.top, 7);
        sViewsWithIds.put(R.id.lt_player_guideline, 8);
        sViewsWithIds.put(R.id.video, 9);
        sViewsWithIds.put(R.id.playback_controller, 10);
        sViewsWithIds.put(R.id.detail_layout, 11);
        sViewsWithIds.put(R.id.appbar_scroll_height, 12);
        sViewsWithIds.put(R.id.season_tabs_container, 13);
        sViewsWithIds.put(R.id.season_tabs_recycler, 14);
        sViewsWithIds.put(R.id.shade_left, 15);
        sViewsWithIds.put(R.id.shade_right, 16);
        sViewsWithIds.put(R.id.program_detail_recycler, 17);
        sViewsWithIds.put(R.id.seek_bar_group, 18);
        sViewsWithIds.put(R.id.seek_bar_left, 19);
        sViewsWithIds.put(R.id.seek_bar_right, 20);
        sViewsWithIds.put(R.id.seek_bar, 21);
        sViewsWithIds.put(R.id.horizontal_divider, 22);
        sViewsWithIds.put(R.id.lt_right_content, 23);
        sViewsWithIds.put(R.id.lt_companion_ad, 24);
        sViewsWithIds.put(R.id.lt_contents_recycler, 25);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentEpisodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Passes 26 as the slot count, which has to cover the largest index used, 25.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private FragmentEpisodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, matching the single case in onFieldChange.
        // Slots 4 and 5 hold the included views themselves, so each is wrapped with its own
        // binding's bind. Slot 6 already holds a binding built from sIncludes.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (android.widget.Space) bindings[12]
            , (bindings[4] != null) ? jp.miveza.hamiand1.databinding.ViewVideoPlaybackBeforePlayBinding.bind((android.view.View) bindings[4]) : null
            , (android.widget.FrameLayout) bindings[1]
            , (jp.miveza.hamiand1.databinding.ListItemVideoTopCompanionAdFrameBinding) bindings[6]
            , (android.widget.FrameLayout) bindings[2]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[11]
            , (bindings[5] != null) ? jp.miveza.hamiand1.databinding.ListItemEpisodeTopDetailsBinding.bind((android.view.View) bindings[5]) : null
            , (android.view.View) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (androidx.recyclerview.widget.RecyclerView) bindings[25]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (android.widget.LinearLayout) bindings[23]
            , (jp.miveza.hamiand1.tver.ui.widgets.player.VodPlaybackControllerView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.FrameLayout) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (jp.miveza.hamiand1.tver.ui.GestureSeekBar) bindings[21]
            , (androidx.constraintlayout.widget.Group) bindings[18]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[9]
            );
        // Clears the tag each view carried during mapping.
        this.appBarLayout.setTag(null);
        this.beforePlayParent.setTag(null);
        // Registers companionAd as a child binding, so its rebind requests are forwarded to this
        // binding.
        setContainedBinding(this.companionAd);
        this.companionAdFrame.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Marks the root so this binding can later be looked up from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces the flags with 0x2, the bit only invalidateAll sets, dropping any pending 0x1.
        // The nested binding is then invalidated too, before a pass is scheduled.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        companionAd.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work exists when any local bit is set or when the nested binding has its own
        // pending bindings.
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables; every id is accepted.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        companionAd.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is companionAd, the only observed field. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeCompanionAd((jp.miveza.hamiand1.databinding.ListItemVideoTopCompanionAdFrameBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCompanionAd(jp.miveza.hamiand1.databinding.ListItemVideoTopCompanionAdFrameBinding CompanionAd, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true, which makes the base class schedule a
        // rebind. Other field ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are cleared before binding, so a change that arrives during the pass sets a fresh
        // bit and leads to another pass. No expressions read the flags, so the pass only runs the
        // nested binding.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(companionAd);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
