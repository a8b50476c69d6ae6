/*
 * Binds a playback controller layout: a root FrameLayout (slot 0) with four FrameLayout containers
 * (slots 1 to 4), six included sub-bindings (slots 5 to 10) and a clickable_area view (slot 11).
 * The constructor maps all twelve views in one pass, links each included binding as contained, and
 * calls invalidateAll. Dirty state is a long bitmask guarded by synchronized(this). Bits 0 to 5
 * are set when an included binding reports a change, and bit 6 is set by invalidateAll.
 * executeBindings clears the mask and runs each included binding, and this class declares no
 * variables of its own.
 */
package jp.miveza.hamiand1.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.miveza.hamiand1.BR;
import jp.miveza.hamiand1.R;

public class ViewVodPlaybackControllerBindingImpl extends ViewVodPlaybackControllerBinding  {

    /**
     * Each setIncludes call gives a container slot, the include tags, the slots their bindings
     * take and their layout ids. For example, container 1 holds the ad controller at slot 5 and
     * the portrait video controller at slot 6.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1, 
            new String[] {"view_vod_ad_playback_controller", "view_vod_video_playback_controller_port"},
            new int[] {5, 6},
            new int[] {R.layout.view_vod_ad_playback_controller,
                R.layout.view_vod_video_playback_controller_port});
        sIncludes.setIncludes(2, 
            new String[] {"view_video_loading"},
            new int[] {7},
            new int[] {R.layout.view_video_loading});
        sIncludes.setIncludes(3, 
            new String[] {"view_vod_video_playback_completed_no_next"},
            new int[] {8},
            new int[] {R.layout.view_vod_video_playback_completed_no_next});
        sIncludes.setIncludes(4, 
            new String[] {"view_vod_video_playback_completed_has_next_port", "view_vod_video_playback_completed_has_next_land"},
            new int[] {9, 10},
            new int[] {R.layout.view_vod_video_playback_completed_has_next_port,
                R.layout.view_vod_video_playback_completed_has_next_land});
        // clickable_area is reached only by its id and has no binding expressions, so it is mapped
        // straight to slot 11.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.clickable_area, 11);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ViewVodPlaybackControllerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a twelve-element array using the include
        // and id tables. The private constructor then reads views out of that array by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ViewVodPlaybackControllerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of local field ids used to watch included bindings, matching cases 0
        // to 5 in onFieldChange. The slot casts must stay in the superclass constructor's
        // parameter order.
        super(bindingComponent, root, 6
            , (jp.miveza.hamiand1.databinding.ViewVodAdPlaybackControllerBinding) bindings[5]
            , (android.widget.FrameLayout) bindings[11]
            , (jp.miveza.hamiand1.databinding.ViewVodVideoPlaybackCompletedHasNextLandBinding) bindings[10]
            , (android.widget.FrameLayout) bindings[4]
            , (jp.miveza.hamiand1.databinding.ViewVodVideoPlaybackCompletedHasNextPortBinding) bindings[9]
            , (android.widget.FrameLayout) bindings[3]
            , (jp.miveza.hamiand1.databinding.ViewVodVideoPlaybackCompletedNoNextBinding) bindings[8]
            , (android.widget.FrameLayout) bindings[1]
            , (jp.miveza.hamiand1.databinding.ViewVideoLoadingBinding) bindings[7]
            , (android.widget.FrameLayout) bindings[2]
            , (jp.miveza.hamiand1.databinding.ViewVodVideoPlaybackControllerPortBinding) bindings[6]
            );
        // Linking each included binding as contained routes its rebind requests through this
        // binding, so all six are rebound together.
        setContainedBinding(this.adController);
        setContainedBinding(this.completedHasNextLandLayout);
        // Container tags only served to find the views during mapping, so they are cleared once
        // the views are held in fields.
        this.completedHasNextLayout.setTag(null);
        setContainedBinding(this.completedHasNextPortLayout);
        this.completedLayouts.setTag(null);
        setContainedBinding(this.completedNoNextLayout);
        this.controllers.setTag(null);
        setContainedBinding(this.loadingLayout);
        this.loadingParent.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.videoController);
        // Stores this binding on the root view so the binding can later be fetched from that view.
        setRootTag(root);
        // Marking everything dirty here makes the first executeBindings a full pass over all
        // included bindings.
        invalidateAll();
    }

    /**
     * Assigns bit 6 (0x40) rather than OR-ing it, dropping any earlier bits. It then invalidates
     * every included binding and schedules a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        adController.invalidateAll();
        videoController.invalidateAll();
        loadingLayout.invalidateAll();
        completedNoNextLayout.invalidateAll();
        completedHasNextPortLayout.invalidateAll();
        completedHasNextLandLayout.invalidateAll();
        requestRebind();
    }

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
        if (videoController.hasPendingBindings()) {
            return true;
        }
        if (loadingLayout.hasPendingBindings()) {
            return true;
        }
        if (completedNoNextLayout.hasPendingBindings()) {
            return true;
        }
        if (completedHasNextPortLayout.hasPendingBindings()) {
            return true;
        }
        if (completedHasNextLandLayout.hasPendingBindings()) {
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
        super.setLifecycleOwner(lifecycleOwner);
        adController.setLifecycleOwner(lifecycleOwner);
        videoController.setLifecycleOwner(lifecycleOwner);
        loadingLayout.setLifecycleOwner(lifecycleOwner);
        completedNoNextLayout.setLifecycleOwner(lifecycleOwner);
        completedHasNextPortLayout.setLifecycleOwner(lifecycleOwner);
        completedHasNextLandLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAdController((jp.miveza.hamiand1.databinding.ViewVodAdPlaybackControllerBinding) object, fieldId);
            case 1 :
                return onChangeLoadingLayout((jp.miveza.hamiand1.databinding.ViewVideoLoadingBinding) object, fieldId);
            case 2 :
                return onChangeCompletedHasNextLandLayout((jp.miveza.hamiand1.databinding.ViewVodVideoPlaybackCompletedHasNextLandBinding) object, fieldId);
            case 3 :
                return onChangeVideoController((jp.miveza.hamiand1.databinding.ViewVodVideoPlaybackControllerPortBinding) object, fieldId);
            case 4 :
                return onChangeCompletedNoNextLayout((jp.miveza.hamiand1.databinding.ViewVodVideoPlaybackCompletedNoNextBinding) object, fieldId);
            case 5 :
                return onChangeCompletedHasNextPortLayout((jp.miveza.hamiand1.databinding.ViewVodVideoPlaybackCompletedHasNextPortBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Reacts only to BR._all, setting that binding's bit from the flag mapping, while any other
     * field id returns false. For example, a BR._all change on the ad controller ORs in 0x1, so
     * hasPendingBindings then returns true.
     */
    private boolean onChangeAdController(jp.miveza.hamiand1.databinding.ViewVodAdPlaybackControllerBinding AdController, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeLoadingLayout(jp.miveza.hamiand1.databinding.ViewVideoLoadingBinding LoadingLayout, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeCompletedHasNextLandLayout(jp.miveza.hamiand1.databinding.ViewVodVideoPlaybackCompletedHasNextLandBinding CompletedHasNextLandLayout, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVideoController(jp.miveza.hamiand1.databinding.ViewVodVideoPlaybackControllerPortBinding VideoController, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeCompletedNoNextLayout(jp.miveza.hamiand1.databinding.ViewVodVideoPlaybackCompletedNoNextBinding CompletedNoNextLayout, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeCompletedHasNextPortLayout(jp.miveza.hamiand1.databinding.ViewVodVideoPlaybackCompletedHasNextPortBinding CompletedHasNextPortLayout, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(adController);
        executeBindingsOn(videoController);
        executeBindingsOn(loadingLayout);
        executeBindingsOn(completedNoNextLayout);
        executeBindingsOn(completedHasNextPortLayout);
        executeBindingsOn(completedHasNextLandLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): adController
        flag 1 (0x2L): loadingLayout
        flag 2 (0x4L): completedHasNextLandLayout
        flag 3 (0x8L): videoController
        flag 4 (0x10L): completedNoNextLayout
        flag 5 (0x20L): completedHasNextPortLayout
        flag 6 (0x40L): null
    flag mapping end*/
}
