/*
 * Binds the views of the prefecture settings layout without data binding. It inflates the layout
 * or takes an existing root, looks up each required child by id, and throws at once if any child
 * is absent. It keeps the root itself and returns it from getRoot. There is no dirty state or
 * rebind step; the object is only a set of final view references.
 */
package jp.miveza.hamiand1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.miveza.hamiand1.R;
import jp.miveza.hamiand1.tver.ui.widgets.CustomToolBar;
import jp.miveza.hamiand1.tver.ui.widgets.view.LoginSdkLoadingView;

public final class FragmentSettingPrefectureBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final LoginSdkLoadingView loginSdkLoading;

  @NonNull
  public final TextView prefecture;

  @NonNull
  public final ConstraintLayout prefectureContainer;

  @NonNull
  public final TextView title;

  @NonNull
  public final CustomToolBar toolBar;

  @NonNull
  public final View topDivider;

  private FragmentSettingPrefectureBinding(@NonNull FrameLayout rootView,
      @NonNull View bottomDivider, @NonNull LoginSdkLoadingView loginSdkLoading,
      @NonNull TextView prefecture, @NonNull ConstraintLayout prefectureContainer,
      @NonNull TextView title, @NonNull CustomToolBar toolBar, @NonNull View topDivider) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.loginSdkLoading = loginSdkLoading;
    this.prefecture = prefecture;
    this.prefectureContainer = prefectureContainer;
    this.title = title;
    this.toolBar = toolBar;
    this.topDivider = topDivider;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingPrefectureBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attaching, so the caller adds the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingPrefectureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets attachToRoot false so that it returns the layout's own root; with
    // true it would return the parent. Passing parent still lets it build layout parameters for
    // that parent. The root is then added by hand when asked. With attachToParent true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.fragment_setting_prefecture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingPrefectureBinding bind(@NonNull View rootView) {
    // id is updated before each lookup. So when a lookup fails and the block is left, id still
    // holds the first missing view in the order below.
    int id;
    missingId: {
      id = R.id.bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.login_sdk_loading;
      LoginSdkLoadingView loginSdkLoading = ViewBindings.findChildViewById(rootView, id);
      if (loginSdkLoading == null) {
        break missingId;
      }

      id = R.id.prefecture;
      TextView prefecture = ViewBindings.findChildViewById(rootView, id);
      if (prefecture == null) {
        break missingId;
      }

      id = R.id.prefecture_container;
      ConstraintLayout prefectureContainer = ViewBindings.findChildViewById(rootView, id);
      if (prefectureContainer == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      CustomToolBar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.top_divider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      // rootView must be a FrameLayout, or this cast throws ClassCastException even when every
      // child is found.
      return new FragmentSettingPrefectureBinding((FrameLayout) rootView, bottomDivider,
          loginSdkLoading, prefecture, prefectureContainer, title, toolBar, topDivider);
    }
    // Example: if only title is absent, the block breaks with id set to R.id.title.
    // getResourceName then yields a name of the form package:id/title for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
