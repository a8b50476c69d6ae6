/*
 * Concrete binding for the recommendation row. A static table assigns each child id a slot from 1
 * to 7, and mapBindings fills an eight-slot array with the root FrameLayout at slot 0. The private
 * constructor then hands those views to the superclass in its alphabetical parameter order and
 * keeps the root itself. The dirty flag is the only state: invalidateAll sets it and requests a
 * rebind, and executeBindings clears it.
 */
package jp.miveza.hamiand1.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.miveza.hamiand1.R;

public class ListItemSeriesTopRecommendBindingImpl extends ListItemSeriesTopRecommendBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id-to-slot pair tells mapBindings where to store that child. For example,
        // R.id.broadcast_time goes to slot 6, and slot 6 becomes the superclass's first view
        // argument, broadcastTime.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recommend_layout, 1);
        sViewsWithIds.put(R.id.thumbnail, 2);
        sViewsWithIds.put(R.id.register_icon, 3);
        sViewsWithIds.put(R.id.series_title, 4);
        sViewsWithIds.put(R.id.episode_title, 5);
        sViewsWithIds.put(R.id.broadcast_time, 6);
        sViewsWithIds.put(R.id.end_time, 7);
    }
    /**
     * Starts at -1 so the binding reads as pending from construction until executeBindings first
     * runs.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ListItemSeriesTopRecommendBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots cover the root at index 0 plus the seven ids in the table, whose highest
        // slot is 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ListItemSeriesTopRecommendBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are taken out of numeric order to match the superclass parameter order. For
        // example, recommendLayout is slot 1 but is the fourth argument, and thumbnail is slot 2
        // but is the last.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tag that mapBindings used on the root. setRootTag then attaches this binding
        // to the view so it can be found from it later.
        this.mboundView0.setTag(null);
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
            // Reports every variable id as set, although this binding declares no variables and
            // stores nothing.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
