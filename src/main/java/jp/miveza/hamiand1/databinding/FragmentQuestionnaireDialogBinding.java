/*
 * Declares the typed view holder for the questionnaire dialog layout and static factories built on
 * R.layout.fragment_questionnaire_dialog. Unlike FragmentQuestionnaireBinding, birth year and
 * month are EditTexts, gender is a RadioGroup with three RadioButton fields, and each section has
 * its own error and required-marker TextViews. The protected constructor stores its view arguments
 * in fields that are assigned only there. The inflate overloads lacking a component pass
 * DataBindingUtil's default to the deprecated ones, which call inflateInternal. The bind overloads
 * wrap a view that is already inflated.
 */
package jp.miveza.hamiand1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import jp.miveza.hamiand1.R;
import jp.miveza.hamiand1.tver.ui.widgets.view.LoginSdkLoadingView;

/**
* Provides direct access to all the views that use data binding
 * inside a particular layout.
 */
public abstract class FragmentQuestionnaireDialogBinding extends ViewDataBinding {

    public final Button answerButton;
    public final LinearLayout birth;
    /**
     * A ConstraintLayout Barrier is a helper that positions other views and draws nothing itself.
     */
    public final Barrier birthBarrier;
    /**
     * birthMonth and birthYear are EditTexts here, while the questionnaire binding holds them as
     * TextViews. Code shared between the two bindings cannot treat these fields alike.
     */
    public final EditText birthMonth;
    public final ImageView birthMonthIcon;
    public final TextView birthMonthRequired;
    public final ConstraintLayout birthMonthSection;
    public final TextView birthMonthTitle;
    public final Space birthSpace;
    public final EditText birthYear;
    public final ImageView birthYearIcon;
    /**
     * Year and month share a single error TextView, whereas gender and postal code each have their
     * own.
     */
    public final TextView birthYearMonthErrorTextView;
    public final TextView birthYearRequired;
    public final ConstraintLayout birthYearSection;
    public final TextView birthYearTitle;
    public final Button closeButton;
    public final RadioButton femaleRadioButton;
    public final TextView genderErrorTextView;
    /**
     * The three RadioButton fields are held separately from genderRadioGroup, so code can reach a
     * button directly without searching the group.
     */
    public final RadioGroup genderRadioGroup;
    public final TextView genderRequired;
    public final TextView genderTitle;
    public final ConstraintLayout layout;
    public final LoginSdkLoadingView loginSdkLoading;
    public final RadioButton maleRadioButton;
    public final TextView notes;
    public final RadioButton otherRadioButton;
    public final ImageView postalCodeDeleteIcon;
    public final EditText postalCodeEditText;
    public final TextView postalCodeErrorTextView;
    public final TextView postalCodeRequired;
    public final LinearLayout postalCodeSection;
    public final TextView postalCodeSentence;
    public final TextView postalCodeTitle;
    public final ImageView questionnaireBanner;

  /**
   * All views are positional, and neighbours such as birthMonthRequired and birthMonthTitle share
   * a type. Two swapped arguments would compile and assign the wrong views.
   */
  protected FragmentQuestionnaireDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount ,Button answerButton,LinearLayout birth,Barrier birthBarrier,EditText birthMonth,
      ImageView birthMonthIcon,TextView birthMonthRequired,ConstraintLayout birthMonthSection,TextView birthMonthTitle,
      Space birthSpace,EditText birthYear,ImageView birthYearIcon,TextView birthYearMonthErrorTextView,
      TextView birthYearRequired,ConstraintLayout birthYearSection,TextView birthYearTitle,Button closeButton,
      RadioButton femaleRadioButton,TextView genderErrorTextView,RadioGroup genderRadioGroup,TextView genderRequired,
      TextView genderTitle,ConstraintLayout layout,LoginSdkLoadingView loginSdkLoading,RadioButton maleRadioButton,
      TextView notes,RadioButton otherRadioButton,ImageView postalCodeDeleteIcon,EditText postalCodeEditText,
      TextView postalCodeErrorTextView,TextView postalCodeRequired,LinearLayout postalCodeSection,TextView postalCodeSentence,
      TextView postalCodeTitle,ImageView questionnaireBanner
 ) {
    // Passes the observable field count unchanged to ViewDataBinding before any view field is
    // assigned.
    super( _bindingComponent, _root, _localFieldCount );
        this.answerButton = answerButton;
        this.birth = birth;
        this.birthBarrier = birthBarrier;
        this.birthMonth = birthMonth;
        this.birthMonthIcon = birthMonthIcon;
        this.birthMonthRequired = birthMonthRequired;
        this.birthMonthSection = birthMonthSection;
        this.birthMonthTitle = birthMonthTitle;
        this.birthSpace = birthSpace;
        this.birthYear = birthYear;
        this.birthYearIcon = birthYearIcon;
        this.birthYearMonthErrorTextView = birthYearMonthErrorTextView;
        this.birthYearRequired = birthYearRequired;
        this.birthYearSection = birthYearSection;
        this.birthYearTitle = birthYearTitle;
        this.closeButton = closeButton;
        this.femaleRadioButton = femaleRadioButton;
        this.genderErrorTextView = genderErrorTextView;
        this.genderRadioGroup = genderRadioGroup;
        this.genderRequired = genderRequired;
        this.genderTitle = genderTitle;
        this.layout = layout;
        this.loginSdkLoading = loginSdkLoading;
        this.maleRadioButton = maleRadioButton;
        this.notes = notes;
        this.otherRadioButton = otherRadioButton;
        this.postalCodeDeleteIcon = postalCodeDeleteIcon;
        this.postalCodeEditText = postalCodeEditText;
        this.postalCodeErrorTextView = postalCodeErrorTextView;
        this.postalCodeRequired = postalCodeRequired;
        this.postalCodeSection = postalCodeSection;
        this.postalCodeSentence = postalCodeSentence;
        this.postalCodeTitle = postalCodeTitle;
        this.questionnaireBanner = questionnaireBanner;
  }


  @NonNull
  public static FragmentQuestionnaireDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component and keeps the caller's root and attach choice.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static FragmentQuestionnaireDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the inflated view is also added to root.
    return ViewDataBinding.<FragmentQuestionnaireDialogBinding>inflateInternal(inflater, R.layout.fragment_questionnaire_dialog, root, attachToRoot, component);
  }
  @NonNull
  public static FragmentQuestionnaireDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static FragmentQuestionnaireDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null root and false attach mean the returned view has no parent until the caller adds it.
    return ViewDataBinding.<FragmentQuestionnaireDialogBinding>inflateInternal(inflater, R.layout.fragment_questionnaire_dialog, null, false, component);
  }
  /**
   * Uses the default component, like the inflate overloads.
   */
  public static FragmentQuestionnaireDialogBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static FragmentQuestionnaireDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view belongs to R.layout.fragment_questionnaire_dialog.
    return (FragmentQuestionnaireDialogBinding)bind(component, view, R.layout.fragment_questionnaire_dialog);
  }
}
