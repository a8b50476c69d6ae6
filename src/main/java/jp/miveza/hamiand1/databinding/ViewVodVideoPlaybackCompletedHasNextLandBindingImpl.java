/*
 * Fills the landscape binding's view fields. The public constructor has mapBindings place the root
 * at slot 0, and each of the twenty views with ids at the index sViewsWithIds gives it, in a
 * 21-slot array. The private constructor casts the slots into the superclass fields in that
 * class's parameter order. With no variables or observables, rebinding only resets mDirtyFlags:
 * invalidateAll sets it, hasPendingBindings reads it and executeBindings clears it, each under the
 * instance lock.
 */
package jp.miveza.hamiand1.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.miveza.hamiand1.R;

public class ViewVodVideoPlaybackCompletedHasNextLandBindingImpl extends ViewVodVideoPlaybackCompletedHasNextLandBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Indexes run from 1 to 20, leaving 0 for the root. For example, go_to_series_bg is 4 and
        // go_to_series is 5. The super call passes bindings[5] before bindings[4] because
        // goToSeries comes before goToSeriesBg in the superclass parameters.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.dim_bg, 1);
        sViewsWithIds.put(R.id.close, 2);
        sViewsWithIds.put(R.id.episode_title_frame, 3);
        sViewsWithIds.put(R.id.go_to_series_bg, 4);
        sViewsWithIds.put(R.id.go_to_series, 5);
        sViewsWithIds.put(R.id.series_title, 6);
        sViewsWithIds.put(R.id.other_episodes_recycler, 7);
        sViewsWithIds.put(R.id.favorite, 8);
        sViewsWithIds.put(R.id.share, 9);
        sViewsWithIds.put(R.id.good, 10);
        sViewsWithIds.put(R.id.favorite_label, 11);
        sViewsWithIds.put(R.id.share_label, 12);
        sViewsWithIds.put(R.id.good_count, 13);
        sViewsWithIds.put(R.id.go_to_next_episode, 14);
        sViewsWithIds.put(R.id.go_to_next_episode_mask, 15);
        sViewsWithIds.put(R.id.next_episode_image, 16);
        sViewsWithIds.put(R.id.next_episode_text, 17);
        sViewsWithIds.put(R.id.count_down_prefix, 18);
        sViewsWithIds.put(R.id.count_down_remaining, 19);
        sViewsWithIds.put(R.id.count_down_suffix, 20);
    }

    public ViewVodVideoPlaybackCompletedHasNextLandBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the root plus twenty ids. The count must stay above the highest index in
        // sViewsWithIds so every mapped view has a slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ViewVodVideoPlaybackCompletedHasNextLandBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view's real type in the layout, or construction fails with
        // ClassCastException. bindings[0] is the ConstraintLayout root.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (android.view.View) bindings[14]
            , (android.widget.FrameLayout) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            );
        // mapBindings has already read the root's tag, so it is cleared. setRootTag then records
        // this binding on the root view.
        this.completedHasNextLandLayout.setTag(null);
        setRootTag(root);
        // Ensures the first frame after construction runs executeBindings once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used. Any nonzero value makes hasPendingBindings return true.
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
        // No variable is stored. The method reports true for every id and value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind from
        // here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions exist to evaluate, so clearing the flags completes the rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
