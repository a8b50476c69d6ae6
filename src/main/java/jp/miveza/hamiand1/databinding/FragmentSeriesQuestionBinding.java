/*
 * Gives typed access to six views of the fragment_series_question layout: two buttons, a bottom
 * LinearLayout, a loading view, a RecyclerView and a title. Each view is held in a final field
 * that is set once at construction. A caller gets an instance either by inflating the layout with
 * an inflate overload or by attaching to a tree already inflated from it with bind. The overloads
 * without a component pass DataBindingUtil's default component to the deprecated variants. The
 * class is abstract, so the object returned is the subclass that the data binding library picks
 * for this layout.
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

public abstract class FragmentSeriesQuestionBinding extends ViewDataBinding {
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
   * Subclasses pass each view already cast to its field type. _localFieldCount goes to
   * ViewDataBinding, where it sizes the table of observed fields.
   */
  protected FragmentSeriesQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button backButton, LinearLayout bottomButtonBackground, LoginSdkLoadingView loginSdkLoading,
      Button nextButton, RecyclerView recyclerView, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.bottomButtonBackground = bottomButtonBackground;
    this.loginSdkLoading = loginSdkLoading;
    this.nextButton = nextButton;
    this.recyclerView = recyclerView;
    this.title = title;
  }

  @NonNull
  public static FragmentSeriesQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters for the inflated top view
    // and the view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentSeriesQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_series_question and returns the binding
    // registered for that layout, typed as this class.
    return ViewDataBinding.<FragmentSeriesQuestionBinding>inflateInternal(inflater, R.layout.fragment_series_question, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSeriesQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout is inflated detached. Layout_ attributes on its top view stay
    // unresolved until the caller adds it to a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentSeriesQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSeriesQuestionBinding>inflateInternal(inflater, R.layout.fragment_series_question, null, false, component);
  }

  public static FragmentSeriesQuestionBinding bind(@NonNull View view) {
    // The view must be the top view of a tree inflated from fragment_series_question. bind wraps
    // the existing views instead of inflating new ones.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static FragmentSeriesQuestionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the layout id passed in ties the lookup to this layout's binding
    // class.
    return (FragmentSeriesQuestionBinding)bind(component, view, R.layout.fragment_series_question);
  }
}
