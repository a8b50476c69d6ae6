/*
 * Fills the portrait binding's view fields. mapBindings places the root at slot 0, and each of the
 * thirteen views with ids at its sViewsWithIds index, in a 14-slot array. The private constructor
 * then casts those slots in the superclass's parameter order. Nothing is bound to data, so the
 * only state is mDirtyFlags, which invalidateAll sets, hasPendingBindings tests and
 * executeBindings clears under the instance lock.
 */
package jp.miveza.hamiand1.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.miveza.hamiand1.R;

public class ViewVodVideoPlaybackCompletedHasNextPortBindingImpl extends ViewVodVideoPlaybackCompletedHasNextPortBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is kept for the root. For example, delivery_deadline maps to 6, so bindings[6] is
        // passed as the sixth view argument, after close, the root and the three count-down views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.dim_bg, 1);
        sViewsWithIds.put(R.id.close, 2);
        sViewsWithIds.put(R.id.thumbnail, 3);
        sViewsWithIds.put(R.id.series_title, 4);
        sViewsWithIds.put(R.id.episode_title, 5);
        sViewsWithIds.put(R.id.delivery_deadline, 6);
        sViewsWithIds.put(R.id.go_to_next_episode, 7);
        sViewsWithIds.put(R.id.go_to_next_episode_mask, 8);
        sViewsWithIds.put(R.id.next_episode_image, 9);
        sViewsWithIds.put(R.id.next_episode_text, 10);
        sViewsWithIds.put(R.id.count_down_prefix, 11);
        sViewsWithIds.put(R.id.count_down_remaining, 12);
        sViewsWithIds.put(R.id.count_down_suffix, 13);
    }

    public ViewVodVideoPlaybackCompletedHasNextPortBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the root plus indexes 1 to 13. It must stay above the highest index in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ViewVodVideoPlaybackCompletedHasNextPortBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A cast that does not match the view's type in the layout throws ClassCastException
        // during construction.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.view.View) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.view.View) bindings[7]
            , (android.widget.FrameLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            );
        // Clears the root tag that mapBindings has consumed. setRootTag then attaches this binding
        // to the root view.
        this.completedHasNextPortLayout.setTag(null);
        setRootTag(root);
        // Starts dirty so one rebind runs after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means a rebind is pending.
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
        // No variable is kept. The method returns true for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no field change starts a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole rebind, since nothing is bound.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
