/*
 * Binds the recommended-item list layout, which has no data variables. The constructor maps nine
 * view slots into the parent's fields. The dirty-flag methods only track whether a rebind is
 * pending. Since no variable or observable field exists, executeBindings clears the flag and
 * writes nothing to the views.
 */
package jp.miveza.hamiand1.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ListItemHomeRecommendedForYouItemBindingImpl extends ListItemHomeRecommendedForYouItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 1 to 8 are filled by id. Slot
        // 0 is not listed here; the constructor casts it to the ConstraintLayout stored in
        // customViewPlayMore.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(jp.miveza.hamiand1.R.id.image_card, 1);
        sViewsWithIds.put(jp.miveza.hamiand1.R.id.image, 2);
        sViewsWithIds.put(jp.miveza.hamiand1.R.id.label_special_image, 3);
        sViewsWithIds.put(jp.miveza.hamiand1.R.id.live_img, 4);
        sViewsWithIds.put(jp.miveza.hamiand1.R.id.series_title, 5);
        sViewsWithIds.put(jp.miveza.hamiand1.R.id.episode_title, 6);
        sViewsWithIds.put(jp.miveza.hamiand1.R.id.airtime, 7);
        sViewsWithIds.put(jp.miveza.hamiand1.R.id.end_time, 8);
    }

    public ListItemHomeRecommendedForYouItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 9 covers slot 0 plus the eight id-mapped slots, so it must grow if an id is
        // added to sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ListItemHomeRecommendedForYouItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order. For example,
        // bindings[7], the slot sViewsWithIds gives to R.id.airtime, is passed first. A local
        // field count of zero means no observable is watched.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
                , (android.widget.ImageView) bindings[2]
                , (androidx.cardview.widget.CardView) bindings[1]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        );
        this.customViewPlayMore.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough, because nothing but a full invalidation is ever tracked.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
            // Accepts every variableId and stores nothing, since no variable exists to receive it.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags under the same lock as invalidateAll makes hasPendingBindings report
        // false until the next invalidation.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with all bits set, so the binding counts as pending even before the constructor's
     * invalidateAll narrows the flags to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
