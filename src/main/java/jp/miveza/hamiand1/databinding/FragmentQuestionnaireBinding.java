/*
 * Declares the typed view holder for the questionnaire layout: a public final field for each view
 * with an id, plus static factories that create or attach an instance. Every inflate overload ends
 * in inflateInternal with R.layout.fragment_questionnaire; overloads without a component supply
 * DataBindingUtil's default one. The bind overloads wrap a view that is already inflated instead
 * of inflating a new one. FragmentQuestionnaireBindingImpl extends this class, picks the views out
 * of the inflated tree and passes them to the protected constructor.
 */
package jp.miveza.hamiand1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import jp.miveza.hamiand1.R;
import jp.miveza.hamiand1.tver.ui.widgets.view.LoginSdkLoadingView;

/**
* Provides direct access to all the views that use data binding
 * inside a particular layout.
 */
public abstract class FragmentQuestionnaireBinding extends ViewDataBinding {

    /**
     * The view fields are assigned once in the constructor and cannot be reassigned afterwards.
     */
    public final Button answerBtn;
    public final LinearLayout birth;
    /**
     * birthMonth and birthYear are plain TextViews here. postalCodeEditText is the only EditText
     * in this holder.
     */
    public final TextView birthMonth;
    public final TextView birthTitle;
    public final TextView birthYear;
    public final ImageView closeBtn;
    public final TextView description;
    public final LinearLayout female;
    public final ImageView femaleBtn;
    public final TextView femaleTitle;
    public final LinearLayout gender;
    public final TextView genderTitle;
    public final ConstraintLayout layout;
    public final LoginSdkLoadingView loginSdkLoading;
    public final LinearLayout male;
    public final ImageView maleBtn;
    public final TextView maleTitle;
    /**
     * missMatchInputPostalCode (a TextView) and postalCodeMissMatchInput (a LinearLayout) are
     * separate views with similar names. They are told apart only by type and by position in the
     * constructor.
     */
    public final TextView missMatchInputPostalCode;
    public final TextView notes;
    public final LinearLayout other;
    public final ImageView otherBtn;
    public final TextView otherTitle;
    public final LinearLayout postalCode;
    public final ImageView postalCodeDeleteIcon;
    public final EditText postalCodeEditText;
    public final LinearLayout postalCodeMissMatchInput;
    public final TextView postalCodeNotes;
    public final TextView postalCodeTitle;
    public final TextView title;

  /**
   * Parameters are positional, and several share a type (for example many TextViews). Two views
   * swapped in a caller's argument list would still compile but land in the wrong fields.
   */
  protected FragmentQuestionnaireBinding(Object _bindingComponent, View _root,
      int _localFieldCount ,Button answerBtn,LinearLayout birth,TextView birthMonth,TextView birthTitle,
      TextView birthYear,ImageView closeBtn,TextView description,LinearLayout female,
      ImageView femaleBtn,TextView femaleTitle,LinearLayout gender,TextView genderTitle,ConstraintLayout layout,
      LoginSdkLoadingView loginSdkLoading,LinearLayout male,ImageView maleBtn,TextView maleTitle,
      TextView missMatchInputPostalCode,TextView notes,LinearLayout other,ImageView otherBtn,
      TextView otherTitle,LinearLayout postalCode,ImageView postalCodeDeleteIcon,EditText postalCodeEditText,
      LinearLayout postalCodeMissMatchInput,TextView postalCodeNotes,TextView postalCodeTitle,TextView title
 ) {
    // _localFieldCount goes straight to ViewDataBinding. FragmentQuestionnaireBindingImpl passes
    // 0.
    super( _bindingComponent, _root, _localFieldCount );
        this.answerBtn = answerBtn;
        this.birth = birth;
        this.birthMonth = birthMonth;
        this.birthTitle = birthTitle;
        this.birthYear = birthYear;
        this.closeBtn = closeBtn;
        this.description = description;
        this.female = female;
        this.femaleBtn = femaleBtn;
        this.femaleTitle = femaleTitle;
        this.gender = gender;
        this.genderTitle = genderTitle;
        this.layout = layout;
        this.loginSdkLoading = loginSdkLoading;
        this.male = male;
        this.maleBtn = maleBtn;
        this.maleTitle = maleTitle;
        this.missMatchInputPostalCode = missMatchInputPostalCode;
        this.notes = notes;
        this.other = other;
        this.otherBtn = otherBtn;
        this.otherTitle = otherTitle;
        this.postalCode = postalCode;
        this.postalCodeDeleteIcon = postalCodeDeleteIcon;
        this.postalCodeEditText = postalCodeEditText;
        this.postalCodeMissMatchInput = postalCodeMissMatchInput;
        this.postalCodeNotes = postalCodeNotes;
        this.postalCodeTitle = postalCodeTitle;
        this.title = title;
  }


  @NonNull
  public static FragmentQuestionnaireBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static FragmentQuestionnaireBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is non-null, the inflated view is added to root as well
    // as being returned through the binding.
    return ViewDataBinding.<FragmentQuestionnaireBinding>inflateInternal(inflater, R.layout.fragment_questionnaire, root, attachToRoot, component);
  }
  @NonNull
  public static FragmentQuestionnaireBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static FragmentQuestionnaireBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null root and false, so the new view has no parent. The root element's layout
    // parameters are not applied against any container.
    return ViewDataBinding.<FragmentQuestionnaireBinding>inflateInternal(inflater, R.layout.fragment_questionnaire, null, false, component);
  }
  /**
   * Uses the default component, like the inflate overloads.
   */
  public static FragmentQuestionnaireBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static FragmentQuestionnaireBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view belongs to R.layout.fragment_questionnaire.
    return (FragmentQuestionnaireBinding)bind(component, view, R.layout.fragment_questionnaire);
  }
}
