/*
 * Holds typed references to every identified view of one pager item layout and binds no data
 * expressions to them. The static table maps 23 view IDs to slots 1 through 23. The public
 * constructor has mapBindings fill a 24-slot array from the view tree, and the private one casts
 * each slot and passes it to the superclass. The mDirtyFlags field is set by invalidateAll, read
 * by hasPendingBindings and cleared by executeBindings, each under the instance lock.
 */
package jp.miveza.hamiand1.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.miveza.hamiand1.R;

public class ListItemSpecialFeatureDetailsPagerItemBindingImpl extends ListItemSpecialFeatureDetailsPagerItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers start at 1 because mapBindings keeps slot 0 for the root view, which is why
        // 24 slots are requested below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 1);
        sViewsWithIds.put(R.id.episode_details_layout, 2);
        sViewsWithIds.put(R.id.series_title, 3);
        sViewsWithIds.put(R.id.broadcasters, 4);
        sViewsWithIds.put(R.id.official_site, 5);
        sViewsWithIds.put(R.id.twitter, 6);
        sViewsWithIds.put(R.id.share, 7);
        sViewsWithIds.put(R.id.favorite, 8);
        sViewsWithIds.put(R.id.share_count, 9);
        sViewsWithIds.put(R.id.favorite_label, 10);
        sViewsWithIds.put(R.id.official_site_title, 11);
        sViewsWithIds.put(R.id.twitter_title, 12);
        sViewsWithIds.put(R.id.episode_details_abridgement_description_layout, 13);
        sViewsWithIds.put(R.id.episode_details_abridgement_description_text, 14);
        sViewsWithIds.put(R.id.shadow_effect, 15);
        sViewsWithIds.put(R.id.episode_details_description_text, 16);
        sViewsWithIds.put(R.id.see_next_button_image, 17);
        sViewsWithIds.put(R.id.copyright, 18);
        sViewsWithIds.put(R.id.sort_layout, 19);
        sViewsWithIds.put(R.id.sort_title, 20);
        sViewsWithIds.put(R.id.sort_pulldown, 21);
        sViewsWithIds.put(R.id.recycler_view, 22);
        sViewsWithIds.put(R.id.margin_bottom_view, 23);
    }
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat rootLayout;

    public ListItemSpecialFeatureDetailsPagerItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an array in which slot i holds the view whose ID the table maps to
        // i, so the view with R.id.share lands in bindings[7]; an ID not found under root leaves
        // its slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ListItemSpecialFeatureDetailsPagerItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the actual view class in the layout or a ClassCastException is
        // thrown here; the 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (android.widget.FrameLayout) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (android.view.View) bindings[23]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.view.View) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
        );
        this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Clears the marker tag the root carried from inflation; setRootTag then links the root
        // back to this binding so DataBindingUtil.getBinding can find it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Java does not guarantee atomic writes to a non-volatile long, so the flag is only
        // touched under the lock shared with hasPendingBindings and executeBindings.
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
        // There is no field to store a variable in, so the argument is dropped and true is
        // returned for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        // No expressions exist, so executing only clears the flags; hasPendingBindings then
        // returns false until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
