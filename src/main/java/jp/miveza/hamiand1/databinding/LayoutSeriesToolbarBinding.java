package jp.miveza.hamiand1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import jp.miveza.hamiand1.R;

/**
 * Instances come only from bind, since the constructor is private.
 */
public final class LayoutSeriesToolbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final LinearLayout buttonsContainer;

  @NonNull
  public final MediaRouteButton castIcon;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final ImageView notificationIcon;

  @NonNull
  public final ShapeableImageView settingIcon;

  @NonNull
  public final ConstraintLayout toolBar;

  @NonNull
  public final TextView toolbarTitle;

  private LayoutSeriesToolbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backIcon, @NonNull LinearLayout buttonsContainer,
      @NonNull MediaRouteButton castIcon, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull ImageView notificationIcon,
      @NonNull ShapeableImageView settingIcon, @NonNull ConstraintLayout toolBar,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.buttonsContainer = buttonsContainer;
    this.castIcon = castIcon;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.notificationIcon = notificationIcon;
    this.settingIcon = settingIcon;
    this.toolBar = toolBar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSeriesToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSeriesToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so parent only provides layout params. A null
    // parent means none are applied.
    View root = inflater.inflate(R.layout.layout_series_toolbar, parent, false);
    if (attachToParent) {
      // This throws a NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSeriesToolbarBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID so the error can name it.
    int id;
    // Children are checked in the order written: back_icon, buttons_container, cast_icon, the two
    // guidelines, notification_icon, setting_icon, toolbar_title. The first absent ID is the one
    // reported.
    missingId: {
      id = R.id.back_icon;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.buttons_container;
      LinearLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.id.cast_icon;
      // The lookup is generic, so a view with this ID that is not a MediaRouteButton fails with a
      // ClassCastException here rather than the missing-ID message.
      MediaRouteButton castIcon = ViewBindings.findChildViewById(rootView, id);
      if (castIcon == null) {
        break missingId;
      }

      id = R.id.guideline_end;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guideline_start;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.notification_icon;
      ImageView notificationIcon = ViewBindings.findChildViewById(rootView, id);
      if (notificationIcon == null) {
        break missingId;
      }

      id = R.id.setting_icon;
      // The variable is typed as ShapeableImageView, so the layout must use that class for
      // setting_icon, not a plain ImageView.
      ShapeableImageView settingIcon = ViewBindings.findChildViewById(rootView, id);
      if (settingIcon == null) {
        break missingId;
      }

      // toolBar is the root itself, so it needs no lookup and cannot be reported missing. A
      // non-ConstraintLayout root throws a ClassCastException.
      ConstraintLayout toolBar = (ConstraintLayout) rootView;

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The same ConstraintLayout is stored as the private root and as toolBar.
      return new LayoutSeriesToolbarBinding((ConstraintLayout) rootView, backIcon, buttonsContainer,
          castIcon, guidelineEnd, guidelineStart, notificationIcon, settingIcon, toolBar,
          toolbarTitle);
    }
    // getResourceName gives the package:type/name form of the first missing ID for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
