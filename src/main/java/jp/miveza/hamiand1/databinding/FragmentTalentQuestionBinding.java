/*
 * Declares the binding type for the talent question layout, exposing two buttons, a LinearLayout
 * named as their background, a LoginSdkLoadingView, a RecyclerView and a title TextView. The
 * constructor stores the six views a subclass resolves. The static inflate and bind methods reach
 * that subclass through inflateInternal or bind with R.layout.fragment_talent_question. Overloads
 * without a component use DataBindingUtil.getDefaultComponent(), and the ones that take it are
 * deprecated.
 */
package jp.miveza.hamiand1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.miveza.hamiand1.R;
import jp.miveza.hamiand1.tver.ui.widgets.view.LoginSdkLoadingView;

public abstract class FragmentTalentQuestionBinding extends ViewDataBinding {
  @NonNull
  public final Button backButton;

  @NonNull
  public final LinearLayout bottomButtonBackground;

  @NonNull
  public final LoginSdkLoadingView loginSdkLoading;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView title;

  /**
   * The view parameters follow the field names in alphabetical order, so a subclass must pass
   * backButton first and title last.
   */
  protected FragmentTalentQuestionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button backButton, LinearLayout bottomButtonBackground,
      LoginSdkLoadingView loginSdkLoading, Button nextButton, RecyclerView recyclerView,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.bottomButtonBackground = bottomButtonBackground;
    this.loginSdkLoading = loginSdkLoading;
    this.nextButton = nextButton;
    this.recyclerView = recyclerView;
    this.title = title;
  }

  @NonNull
  public static FragmentTalentQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the process-wide default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTalentQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding for the inflated layout; when attachToRoot is true, the view is also
    // added to root.
    return ViewDataBinding.<FragmentTalentQuestionBinding>inflateInternal(inflater, R.layout.fragment_talent_question, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTalentQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTalentQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, matching the single-argument inflate.
    return ViewDataBinding.<FragmentTalentQuestionBinding>inflateInternal(inflater, R.layout.fragment_talent_question, null, false, component);
  }

  @NonNull
  public static FragmentTalentQuestionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTalentQuestionBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's binding for this layout ID to this type.
    return (FragmentTalentQuestionBinding)bind(component, view, R.layout.fragment_talent_question);
  }
}
