/*
 * Connects the questionnaire dialog's layout to typed view references. The static table gives each
 * of 34 view ids a slot. The constructor has mapBindings fill a 35-slot array from the inflated
 * tree and passes those slots, cast to their widget types, to the parent constructor. There are no
 * variables or observed fields, so the only state is mDirtyFlags, which invalidateAll sets,
 * hasPendingBindings reads and executeBindings clears, each under the instance lock.
 */
package jp.miveza.hamiand1.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.miveza.hamiand1.R;

public class FragmentQuestionnaireDialogBindingImpl extends FragmentQuestionnaireDialogBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are slots in the bindings array; slot 0 is kept for the
        // root, so the ids take slots 1 through 34.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout, 1);
        sViewsWithIds.put(R.id.questionnaire_banner, 2);
        sViewsWithIds.put(R.id.notes, 3);
        sViewsWithIds.put(R.id.birth_year_title, 4);
        sViewsWithIds.put(R.id.birth_year_required, 5);
        sViewsWithIds.put(R.id.birth_space, 6);
        sViewsWithIds.put(R.id.birth_month_title, 7);
        sViewsWithIds.put(R.id.birth_month_required, 8);
        sViewsWithIds.put(R.id.birth, 9);
        sViewsWithIds.put(R.id.birth_year_section, 10);
        sViewsWithIds.put(R.id.birth_year, 11);
        sViewsWithIds.put(R.id.birth_year_icon, 12);
        sViewsWithIds.put(R.id.birth_month_section, 13);
        sViewsWithIds.put(R.id.birth_month, 14);
        sViewsWithIds.put(R.id.birth_month_icon, 15);
        sViewsWithIds.put(R.id.birth_year_month_error_text_view, 16);
        sViewsWithIds.put(R.id.birth_barrier, 17);
        sViewsWithIds.put(R.id.gender_title, 18);
        sViewsWithIds.put(R.id.gender_required, 19);
        sViewsWithIds.put(R.id.gender_radio_group, 20);
        sViewsWithIds.put(R.id.male_radio_button, 21);
        sViewsWithIds.put(R.id.female_radio_button, 22);
        sViewsWithIds.put(R.id.other_radio_button, 23);
        sViewsWithIds.put(R.id.gender_error_text_view, 24);
        sViewsWithIds.put(R.id.postal_code_title, 25);
        sViewsWithIds.put(R.id.postal_code_required, 26);
        sViewsWithIds.put(R.id.postal_code_section, 27);
        sViewsWithIds.put(R.id.postal_code_edit_text, 28);
        sViewsWithIds.put(R.id.postal_code_delete_icon, 29);
        sViewsWithIds.put(R.id.postal_code_error_text_view, 30);
        sViewsWithIds.put(R.id.postal_code_sentence, 31);
        sViewsWithIds.put(R.id.answer_button, 32);
        sViewsWithIds.put(R.id.close_button, 33);
        sViewsWithIds.put(R.id.login_sdk_loading, 34);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentQuestionnaireDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 35 is the array size: the root at slot 0 plus the 34 ids from sViewsWithIds. Example:
        // the view with id answer_button lands in slot 32 and becomes the first view handed to the
        // parent constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private FragmentQuestionnaireDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type in the inflated layout, or a ClassCastException ends
        // construction. The argument order follows the parent constructor, not the slot numbers.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[32]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.constraintlayout.widget.Barrier) bindings[17]
            , (android.widget.EditText) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.Space) bindings[6]
            , (android.widget.EditText) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.Button) bindings[33]
            , (android.widget.RadioButton) bindings[22]
            , (android.widget.TextView) bindings[24]
            , (android.widget.RadioGroup) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (jp.miveza.hamiand1.tver.ui.widgets.view.LoginSdkLoadingView) bindings[34]
            , (android.widget.RadioButton) bindings[21]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RadioButton) bindings[23]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.EditText) bindings[28]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[26]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[25]
            , (android.widget.ImageView) bindings[2]
            );
        // Slot 0 is the root view, so the layout root must be a FrameLayout.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tag the root view carried after inflation.
        this.mboundView0.setTag(null);
        // Records this binding on the root so the view can be mapped back to it.
        setRootTag(root);
        // Runs last, after every field is set. The mDirtyFlags initializer ran right after super
        // returned, and this call replaces its all-ones value with 1 and asks for a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Writes under the instance lock, the same lock that hasPendingBindings and
        // executeBindings take, so the 64-bit flag is never read half written.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock; the rebind itself ends in executeBindings, which clears the
        // flag.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts: 1 after invalidateAll, all ones before it, and 0 only after
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing and returns true for every id and value, null included.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The parent was given a local field count of 0, so there is no observed field to report a
        // change for.
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no expressions to apply, so a rebind only clears the flags, and
        // hasPendingBindings returns false until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * All ones marks everything dirty; the constructor overwrites it with 1 before it returns.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
