/*
 * Binds the questionnaire layout's views into FragmentQuestionnaireBinding's fields; no variables
 * or observable data are involved. The static table gives each of 29 ids a slot from 1 to 29.
 * mapBindings fills a 30-entry array from the inflated root, with the root FrameLayout in slot 0.
 * The constructor casts each slot into the parent constructor's argument order, then marks
 * everything dirty. The rebind that follows only clears the flag.
 */
package jp.miveza.hamiand1.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.miveza.hamiand1.R;

public class FragmentQuestionnaireBindingImpl extends FragmentQuestionnaireBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Null because the layout includes no other layouts.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots follow the order of ids in this table, not the order of the parent's fields. For
        // example answer_btn is slot 28 but is the parent's first view argument.
        sViewsWithIds.put(R.id.layout, 1);
        sViewsWithIds.put(R.id.close_btn, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.description, 4);
        sViewsWithIds.put(R.id.notes, 5);
        sViewsWithIds.put(R.id.birth_title, 6);
        sViewsWithIds.put(R.id.birth, 7);
        sViewsWithIds.put(R.id.birth_year, 8);
        sViewsWithIds.put(R.id.birth_month, 9);
        sViewsWithIds.put(R.id.gender_title, 10);
        sViewsWithIds.put(R.id.gender, 11);
        sViewsWithIds.put(R.id.male, 12);
        sViewsWithIds.put(R.id.male_btn, 13);
        sViewsWithIds.put(R.id.male_title, 14);
        sViewsWithIds.put(R.id.female, 15);
        sViewsWithIds.put(R.id.female_btn, 16);
        sViewsWithIds.put(R.id.female_title, 17);
        sViewsWithIds.put(R.id.other, 18);
        sViewsWithIds.put(R.id.other_btn, 19);
        sViewsWithIds.put(R.id.other_title, 20);
        sViewsWithIds.put(R.id.postal_code_title, 21);
        sViewsWithIds.put(R.id.postal_code, 22);
        sViewsWithIds.put(R.id.postal_code_edit_text, 23);
        sViewsWithIds.put(R.id.postal_code_delete_icon, 24);
        sViewsWithIds.put(R.id.postal_code_notes, 25);
        sViewsWithIds.put(R.id.postal_code_miss_match_input, 26);
        sViewsWithIds.put(R.id.miss_match_input_postal_code, 27);
        sViewsWithIds.put(R.id.answer_btn, 28);
        sViewsWithIds.put(R.id.login_sdk_loading, 29);
    }

    /**
     * All bits set at start, so the instance reports pending bindings until its first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;
    private final FrameLayout mboundView0;
    public FragmentQuestionnaireBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 30 is the highest slot (29) plus one, and must grow with any id added to the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private FragmentQuestionnaireBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable local fields, matching onFieldChange's constant false. Each cast must match
        // the class the layout inflates for that slot, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[28]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (jp.miveza.hamiand1.tver.ui.widgets.view.LoginSdkLoadingView) bindings[29]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.EditText) bindings[23]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[3]
            );
        // The root is a FrameLayout here, while the ConstraintLayout in slot 1 becomes the
        // parent's layout field.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after all fields and the root tag are in place, so the requested rebind works on a
        // complete object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single flag bit used; hasPendingBindings only tests for nonzero.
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
        // Reports success for any id without keeping the value.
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
            // Clearing the flag is the whole rebind, so a pending state lasts only until the first
            // executeBindings after invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
