/*
 * Binds the ad playback controller layout to typed view fields. The public constructor has
 * mapBindings walk the inflated root into a nine-slot array, using sViewsWithIds to put each view
 * that has an id at a fixed index. The private constructor then casts those slots into the
 * superclass's fields. No variables or observables are bound, so a rebind only clears the dirty
 * flag that invalidateAll sets and hasPendingBindings reads.
 */
package jp.miveza.hamiand1.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.miveza.hamiand1.R;

public class ViewVodAdPlaybackControllerBindingImpl extends ViewVodAdPlaybackControllerBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Indexes start at 1 because slot 0 holds the root layout. For example, ad_number maps to
        // 7, so bindings[7] becomes the second view passed to super, right after the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.shadow_top, 1);
        sViewsWithIds.put(R.id.shadow_bottom, 2);
        sViewsWithIds.put(R.id.resize, 3);
        sViewsWithIds.put(R.id.close, 4);
        sViewsWithIds.put(R.id.link, 5);
        sViewsWithIds.put(R.id.pr, 6);
        sViewsWithIds.put(R.id.ad_number, 7);
        sViewsWithIds.put(R.id.position, 8);
    }

    public ViewVodAdPlaybackControllerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 9 covers slot 0 for the root plus indexes 1 to 8 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ViewVodAdPlaybackControllerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked. The casts follow the
        // superclass constructor's parameter order, not the index order.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[1]
            );
        // mapBindings has already read the root's tag, so the tag is cleared here. setRootTag then
        // stores this binding on the root view.
        this.adControllerLayout.setTag(null);
        setRootTag(root);
        // Starts the binding dirty and schedules a rebind, so hasPendingBindings reports true
        // until executeBindings runs.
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
        synchronized(this) {
            // Clearing is the only work here because no expressions are bound. Afterwards
            // hasPendingBindings returns false until invalidateAll sets bit 0 again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
