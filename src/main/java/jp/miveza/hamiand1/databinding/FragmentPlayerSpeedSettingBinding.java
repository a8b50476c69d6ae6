/*
 * Gives typed access to the views of the fragment_player_speed_setting layout. The inflate
 * overloads inflate that layout and pass its root to bind. bind looks up every required child by
 * id and builds an instance only when all of them are found; otherwise it throws. Callers read the
 * public final fields and use getRoot() to get the top-level ConstraintLayout, which is the view
 * given to bind.
 */
package jp.miveza.hamiand1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.miveza.hamiand1.R;

/**
 * Implements plain ViewBinding, so there are no variables, observers or rebinding: the view
 * references are captured once by bind and never change.
 */
public final class FragmentPlayerSpeedSettingBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot(); it is the same view that was passed to bind, cast
   * to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout close;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final NestedScrollView selectArea;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Four row groups follow one pattern: a LinearLayoutCompat (videoSpeed1, videoSpeed125,
   * videoSpeed15, videoSpeed175) with a matching Check image and Text view. Fields are ordered by
   * resource id name, so videoSpeed1Check and videoSpeed1Text come after the videoSpeed175 group.
   */
  @NonNull
  public final LinearLayoutCompat videoSpeed1;

  @NonNull
  public final LinearLayoutCompat videoSpeed125;

  @NonNull
  public final AppCompatImageView videoSpeed125Check;

  @NonNull
  public final AppCompatTextView videoSpeed125Text;

  @NonNull
  public final LinearLayoutCompat videoSpeed15;

  @NonNull
  public final AppCompatImageView videoSpeed15Check;

  @NonNull
  public final AppCompatTextView videoSpeed15Text;

  @NonNull
  public final LinearLayoutCompat videoSpeed175;

  @NonNull
  public final AppCompatImageView videoSpeed175Check;

  @NonNull
  public final AppCompatTextView videoSpeed175Text;

  @NonNull
  public final AppCompatImageView videoSpeed1Check;

  @NonNull
  public final AppCompatTextView videoSpeed1Text;

  private FragmentPlayerSpeedSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout close, @NonNull AppCompatImageView closeIcon,
      @NonNull NestedScrollView selectArea, @NonNull AppCompatTextView title,
      @NonNull LinearLayoutCompat videoSpeed1, @NonNull LinearLayoutCompat videoSpeed125,
      @NonNull AppCompatImageView videoSpeed125Check, @NonNull AppCompatTextView videoSpeed125Text,
      @NonNull LinearLayoutCompat videoSpeed15, @NonNull AppCompatImageView videoSpeed15Check,
      @NonNull AppCompatTextView videoSpeed15Text, @NonNull LinearLayoutCompat videoSpeed175,
      @NonNull AppCompatImageView videoSpeed175Check, @NonNull AppCompatTextView videoSpeed175Text,
      @NonNull AppCompatImageView videoSpeed1Check, @NonNull AppCompatTextView videoSpeed1Text) {
    this.rootView = rootView;
    this.close = close;
    this.closeIcon = closeIcon;
    this.selectArea = selectArea;
    this.title = title;
    this.videoSpeed1 = videoSpeed1;
    this.videoSpeed125 = videoSpeed125;
    this.videoSpeed125Check = videoSpeed125Check;
    this.videoSpeed125Text = videoSpeed125Text;
    this.videoSpeed15 = videoSpeed15;
    this.videoSpeed15Check = videoSpeed15Check;
    this.videoSpeed15Text = videoSpeed15Text;
    this.videoSpeed175 = videoSpeed175;
    this.videoSpeed175Check = videoSpeed175Check;
    this.videoSpeed175Text = videoSpeed175Text;
    this.videoSpeed1Check = videoSpeed1Check;
    this.videoSpeed1Text = videoSpeed1Text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlayerSpeedSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root element's layout_ attributes get no LayoutParams from a
    // parent; the caller must add the returned root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayerSpeedSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false and adds the view by hand so that inflate returns the inflated root, not the
    // parent, which is what bind needs. When attachToParent is true, parent must be non-null,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_player_speed_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlayerSpeedSettingBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    // Labeled block: a failed lookup breaks out past the return, and id still holds the id that
    // failed. For example, if R.id.title is absent, the loop stops with id == R.id.title, and the
    // exception names that entry.
    missingId: {
      id = R.id.close;
      // findChildViewById searches beneath rootView, not rootView itself. The generic result is
      // cast to the declared type on assignment, so a view with the right id but a different class
      // throws ClassCastException instead of returning null.
      ConstraintLayout close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.close_icon;
      AppCompatImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.select_area;
      NestedScrollView selectArea = ViewBindings.findChildViewById(rootView, id);
      if (selectArea == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.video_speed_1;
      LinearLayoutCompat videoSpeed1 = ViewBindings.findChildViewById(rootView, id);
      if (videoSpeed1 == null) {
        break missingId;
      }

      id = R.id.video_speed_125;
      LinearLayoutCompat videoSpeed125 = ViewBindings.findChildViewById(rootView, id);
      if (videoSpeed125 == null) {
        break missingId;
      }

      id = R.id.video_speed_125_check;
      AppCompatImageView videoSpeed125Check = ViewBindings.findChildViewById(rootView, id);
      if (videoSpeed125Check == null) {
        break missingId;
      }

      id = R.id.video_speed_125_text;
      AppCompatTextView videoSpeed125Text = ViewBindings.findChildViewById(rootView, id);
      if (videoSpeed125Text == null) {
        break missingId;
      }

      id = R.id.video_speed_15;
      LinearLayoutCompat videoSpeed15 = ViewBindings.findChildViewById(rootView, id);
      if (videoSpeed15 == null) {
        break missingId;
      }

      id = R.id.video_speed_15_check;
      AppCompatImageView videoSpeed15Check = ViewBindings.findChildViewById(rootView, id);
      if (videoSpeed15Check == null) {
        break missingId;
      }

      id = R.id.video_speed_15_text;
      AppCompatTextView videoSpeed15Text = ViewBindings.findChildViewById(rootView, id);
      if (videoSpeed15Text == null) {
        break missingId;
      }

      id = R.id.video_speed_175;
      LinearLayoutCompat videoSpeed175 = ViewBindings.findChildViewById(rootView, id);
      if (videoSpeed175 == null) {
        break missingId;
      }

      id = R.id.video_speed_175_check;
      AppCompatImageView videoSpeed175Check = ViewBindings.findChildViewById(rootView, id);
      if (videoSpeed175Check == null) {
        break missingId;
      }

      id = R.id.video_speed_175_text;
      AppCompatTextView videoSpeed175Text = ViewBindings.findChildViewById(rootView, id);
      if (videoSpeed175Text == null) {
        break missingId;
      }

      id = R.id.video_speed_1_check;
      AppCompatImageView videoSpeed1Check = ViewBindings.findChildViewById(rootView, id);
      if (videoSpeed1Check == null) {
        break missingId;
      }

      id = R.id.video_speed_1_text;
      AppCompatTextView videoSpeed1Text = ViewBindings.findChildViewById(rootView, id);
      if (videoSpeed1Text == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeed. The root must itself be a ConstraintLayout,
      // or this cast throws ClassCastException.
      return new FragmentPlayerSpeedSettingBinding((ConstraintLayout) rootView, close, closeIcon,
          selectArea, title, videoSpeed1, videoSpeed125, videoSpeed125Check, videoSpeed125Text,
          videoSpeed15, videoSpeed15Check, videoSpeed15Text, videoSpeed175, videoSpeed175Check,
          videoSpeed175Text, videoSpeed1Check, videoSpeed1Text);
    }
    // Reached only through a break. getResourceName returns the full package:type/entry name, so
    // the message points at the exact id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
