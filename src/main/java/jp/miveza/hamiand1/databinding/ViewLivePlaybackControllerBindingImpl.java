/*
 * Binds the live playback controller layout. It finds every view in one pass, wires five included
 * layouts as child bindings and keeps them in step. The static tables tell mapBindings which
 * tagged parent holds which includes, and which view ids fill which slots of a 27-entry array; the
 * constructor casts those slots into the base-class fields. A 64-bit mDirtyFlags word, guarded by
 * synchronized(this), records which child reported a change. invalidateAll and the onChange
 * helpers set bits, and executeBindings clears them and runs each child's pending bindings,
 * because this layout binds no variables of its own.
 */
package jp.miveza.hamiand1.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.miveza.hamiand1.R;

public class ViewLivePlaybackControllerBindingImpl extends ViewLivePlaybackControllerBinding {

    /**
     * For each parent slot, lists the included layout names, the array slots their bindings go
     * into and their layout ids.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(27);
        // Slot 1, the controllers FrameLayout, hosts three includes whose bindings land in slots
        // 10, 11 and 12 and become adController, liveController and dvrController.
        sIncludes.setIncludes(1, 
            new String[] {"view_live_ad_playback_controller", "view_live_live_playback_controller_port", "view_live_dvr_playback_controller_port"},
            new int[] {10, 11, 12},
            new int[] {R.layout.view_live_ad_playback_controller, R.layout.view_live_live_playback_controller_port, R.layout.view_live_dvr_playback_controller_port});
        // Slot 4, dvrEndParent, hosts one include stored at slot 13, which becomes dvrEndLayout.
        sIncludes.setIncludes(4, 
            new String[] {"view_live_dvr_end_controller_land"},
            new int[] {13},
            new int[] {R.layout.view_live_dvr_end_controller_land});
        // Slot 5, broadcastSuspendParent, hosts one include at slot 14, which becomes
        // broadcastSuspendLayout.
        sIncludes.setIncludes(5, 
            new String[] {"view_live_broadcast_suspend_layout_port"},
            new int[] {14},
            new int[] {R.layout.view_live_broadcast_suspend_layout_port});
        // Maps view ids to slots; for example the view with id surface_view fills slot 15 and
        // becomes surfaceView.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 7, 8 and 9 hold plain views that the constructor wraps with each layout's own bind
        // method.
        sViewsWithIds.put(R.id.loading_layout, 7);
        sViewsWithIds.put(R.id.live_pause_layout, 8);
        sViewsWithIds.put(R.id.timeline_update_layout, 9);
        sViewsWithIds.put(R.id.surface_view, 15);
        sViewsWithIds.put(R.id.subtitle_view, 16);
        sViewsWithIds.put(R.id.repeatable_bg, 17);
        sViewsWithIds.put(R.id.guideline_rewind_area, 18);
        sViewsWithIds.put(R.id.guideline_forward_area, 19);
        sViewsWithIds.put(R.id.repeatable_parent, 20);
        sViewsWithIds.put(R.id.rewind_repeatable, 21);
        sViewsWithIds.put(R.id.forward_repeatable, 22);
        sViewsWithIds.put(R.id.rewind_count, 23);
        sViewsWithIds.put(R.id.forward_count, 24);
        sViewsWithIds.put(R.id.ima_ad_layout, 25);
        sViewsWithIds.put(R.id.ad_link, 26);
    }
    /**
     * Slot 0 is the root FrameLayout; it has no public field, so it is held here to clear its tag.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Slot 3 is another FrameLayout without a public field, kept for the same reason.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView3;

    public ViewLivePlaybackControllerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills a 27-slot array from the tags, sIncludes and
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ViewLivePlaybackControllerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 reserves one observable slot per contained binding, matching localFieldId 0 to 4
        // in onFieldChange. Slots 7 to 9 are null-checked, so a view that was not found leaves
        // that field null.
        super(bindingComponent, root, 5
            , (jp.miveza.hamiand1.databinding.ViewLiveAdPlaybackControllerBinding) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (jp.miveza.hamiand1.databinding.ViewLiveBroadcastSuspendLayoutPortBinding) bindings[14]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[1]
            , (jp.miveza.hamiand1.databinding.ViewLiveDvrPlaybackControllerPortBinding) bindings[12]
            , (jp.miveza.hamiand1.databinding.ViewLiveDvrEndControllerLandBinding) bindings[13]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.TextView) bindings[24]
            , (android.view.View) bindings[22]
            , (androidx.constraintlayout.widget.Guideline) bindings[19]
            , (androidx.constraintlayout.widget.Guideline) bindings[18]
            , (jp.melrovio.streaksplayer.widget.STRAdLayout) bindings[25]
            , (jp.miveza.hamiand1.databinding.ViewLiveLivePlaybackControllerPortBinding) bindings[11]
            , bindings[8] != null ? jp.miveza.hamiand1.databinding.ViewLiveLivePausePlaybackControllerBinding.bind((android.view.View) bindings[8]) : null
            , bindings[7] != null ? jp.miveza.hamiand1.databinding.ViewVideoLoadingBinding.bind((android.view.View) bindings[7]) : null
            , (android.widget.FrameLayout) bindings[2]
            , (android.view.View) bindings[17]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.TextView) bindings[23]
            , (android.view.View) bindings[21]
            , (jp.melrovio.streaksplayer.subtitle.STRSubtitleView) bindings[16]
            , (android.view.SurfaceView) bindings[15]
            , bindings[9] != null ? jp.miveza.hamiand1.databinding.PlayerUpdateTimelineLayoutBinding.bind((android.view.View) bindings[9]) : null
            , (android.widget.FrameLayout) bindings[6]
            );
        // Marks everything dirty; invalidateAll below narrows this to the single 0x20 bit.
        this.mDirtyFlags = -1L;
        // Makes each included binding a child, so its rebind requests go through this binding.
        setContainedBinding(this.adController);
        setContainedBinding(this.broadcastSuspendLayout);
        // The tag only served the lookup in mapBindings and is cleared now that the field holds
        // the view.
        this.broadcastSuspendParent.setTag(null);
        this.controllers.setTag(null);
        setContainedBinding(this.dvrController);
        setContainedBinding(this.dvrEndLayout);
        this.dvrEndParent.setTag(null);
        setContainedBinding(this.liveController);
        this.loadingParent.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.FrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.timelineUpdateParent.setTag(null);
        // Stores this binding on root, so DataBindingUtil.getBinding(root) can return it later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is flag 5, which belongs to no child; on its own it keeps
                // hasPendingBindings true until executeBindings runs.
                mDirtyFlags = 0x20L;
        }
        // Children keep their own dirty state, so each one is invalidated too before requestRebind
        // schedules a pass.
        adController.invalidateAll();
        liveController.invalidateAll();
        dvrController.invalidateAll();
        dvrEndLayout.invalidateAll();
        broadcastSuspendLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Checks its own flags under the lock first, then each child, and returns true at the first
     * pending one; with flags 0 and only dvrEndLayout pending, it returns true at that check.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (adController.hasPendingBindings()) {
            return true;
        }
        if (liveController.hasPendingBindings()) {
            return true;
        }
        if (dvrController.hasPendingBindings()) {
            return true;
        }
        if (dvrEndLayout.hasPendingBindings()) {
            return true;
        }
        if (broadcastSuspendLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwards the same owner to every contained binding.
        super.setLifecycleOwner(lifecycleOwner);
        adController.setLifecycleOwner(lifecycleOwner);
        liveController.setLifecycleOwner(lifecycleOwner);
        dvrController.setLifecycleOwner(lifecycleOwner);
        dvrEndLayout.setLifecycleOwner(lifecycleOwner);
        broadcastSuspendLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change to the helper for the child in that slot; an unknown id returns false,
        // so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeLiveController((jp.miveza.hamiand1.databinding.ViewLiveLivePlaybackControllerPortBinding) object, fieldId);
            case 1 :
                return onChangeAdController((jp.miveza.hamiand1.databinding.ViewLiveAdPlaybackControllerBinding) object, fieldId);
            case 2 :
                return onChangeDvrEndLayout((jp.miveza.hamiand1.databinding.ViewLiveDvrEndControllerLandBinding) object, fieldId);
            case 3 :
                return onChangeBroadcastSuspendLayout((jp.miveza.hamiand1.databinding.ViewLiveBroadcastSuspendLayoutPortBinding) object, fieldId);
            case 4 :
                return onChangeDvrController((jp.miveza.hamiand1.databinding.ViewLiveDvrPlaybackControllerPortBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Like the four helpers below, only fieldId 0 sets this child's bit and returns true to
     * request a rebind; other field ids return false.
     */
    private boolean onChangeLiveController(jp.miveza.hamiand1.databinding.ViewLiveLivePlaybackControllerPortBinding LiveController, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAdController(jp.miveza.hamiand1.databinding.ViewLiveAdPlaybackControllerBinding AdController, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDvrEndLayout(jp.miveza.hamiand1.databinding.ViewLiveDvrEndControllerLandBinding DvrEndLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBroadcastSuspendLayout(jp.miveza.hamiand1.databinding.ViewLiveBroadcastSuspendLayoutPortBinding BroadcastSuspendLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 4; if flags were 0x2 because adController was already dirty, the result is 0x12.
     */
    private boolean onChangeDvrController(jp.miveza.hamiand1.databinding.ViewLiveDvrPlaybackControllerPortBinding DvrController, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the children run, so a bit set while they run stays set and
            // keeps hasPendingBindings true.
            mDirtyFlags = 0;
        }
        executeBindingsOn(adController);
        executeBindingsOn(liveController);
        executeBindingsOn(dvrController);
        executeBindingsOn(dvrEndLayout);
        executeBindingsOn(broadcastSuspendLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): liveController
        flag 1 (0x2L): adController
        flag 2 (0x4L): dvrEndLayout
        flag 3 (0x8L): broadcastSuspendLayout
        flag 4 (0x10L): dvrController
        flag 5 (0x20L): null
    flag mapping end*/
}
