/*
 * Declares the typed views of the tag question layout as a data binding base class, among them a
 * Flow helper, a LoginSdkLoadingView and a Button inside a FrameLayout. Its static inflate and
 * bind methods resolve R.layout.fragment_tag_question through the data binding library. Overloads
 * without a component supply DataBindingUtil's default one and forward to the deprecated forms.
 * The object returned is a concrete subclass that sets the fields through the protected
 * constructor.
 */
package jp.miveza.hamiand1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.miveza.hamiand1.R;
import jp.miveza.hamiand1.tver.ui.widgets.view.LoginSdkLoadingView;

public abstract class FragmentTagQuestionBinding extends ViewDataBinding {
  @NonNull
  public final Flow flowLayout;

  @NonNull
  public final LoginSdkLoadingView loginSdkLoading;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final FrameLayout nextButtonContainer;

  @NonNull
  public final ConstraintLayout tagArea;

  @NonNull
  public final TextView title;

  protected FragmentTagQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Flow flowLayout, LoginSdkLoadingView loginSdkLoading, Button nextButton,
      FrameLayout nextButtonContainer, ConstraintLayout tagArea, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flowLayout = flowLayout;
    this.loginSdkLoading = loginSdkLoading;
    this.nextButton = nextButton;
    this.nextButtonContainer = nextButtonContainer;
    this.tagArea = tagArea;
    this.title = title;
  }

  @NonNull
  public static FragmentTagQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent returns null when no default has been set, and that null is passed on as
    // the component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTagQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTagQuestionBinding>inflateInternal(inflater, R.layout.fragment_tag_question, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTagQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTagQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root has no parent layout params until
    // the caller adds it.
    return ViewDataBinding.<FragmentTagQuestionBinding>inflateInternal(inflater, R.layout.fragment_tag_question, null, false, component);
  }

  public static FragmentTagQuestionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTagQuestionBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding's static bind with this layout id; the cast relies on the
    // library returning a binding for that same layout.
    return (FragmentTagQuestionBinding)bind(component, view, R.layout.fragment_tag_question);
  }
}
