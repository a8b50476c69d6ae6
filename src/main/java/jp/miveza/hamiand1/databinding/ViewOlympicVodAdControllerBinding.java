/*
 * Binds the ad controller layout, whose root is a ConstraintLayout. inflate creates
 * R.layout.view_olympic_vod_ad_controller and passes its root to bind, which casts it, finds the
 * five required children in a fixed order and builds the instance through the private constructor.
 * If a child is missing, bind throws with the resource name of the first one it could not find.
 */
package jp.miveza.hamiand1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.miveza.hamiand1.R;

public final class ViewOlympicVodAdControllerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root under another name: bind assigns it from the cast root, so this field and getRoot
   * return the same object.
   */
  @NonNull
  public final ConstraintLayout adControllerLayout;

  @NonNull
  public final AppCompatTextView adCount;

  @NonNull
  public final AppCompatTextView adPosition;

  @NonNull
  public final AppCompatTextView pr;

  @NonNull
  public final AppCompatImageView resize;

  @NonNull
  public final View shadowBottom;

  private ViewOlympicVodAdControllerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout adControllerLayout, @NonNull AppCompatTextView adCount,
      @NonNull AppCompatTextView adPosition, @NonNull AppCompatTextView pr,
      @NonNull AppCompatImageView resize, @NonNull View shadowBottom) {
    this.rootView = rootView;
    this.adControllerLayout = adControllerLayout;
    this.adCount = adCount;
    this.adPosition = adPosition;
    this.pr = pr;
    this.resize = resize;
    this.shadowBottom = shadowBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOlympicVodAdControllerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes have no container to apply to; the
    // caller supplies layout params when it adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOlympicVodAdControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_olympic_vod_ad_controller, parent, false);
    if (attachToParent) {
      // parent is dereferenced only here, so calling with attachToParent true and a null parent
      // fails before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOlympicVodAdControllerBinding bind(@NonNull View rootView) {
    // The root is cast first, so a non-ConstraintLayout root fails with ClassCastException before
    // any missing-view check.
    ConstraintLayout adControllerLayout = (ConstraintLayout) rootView;

    // id keeps the resource ID of the first missing view for the error message.
    int id;
    // Each failed lookup leaves id set to the ID just tried and breaks out, skipping the return.
    // For example, if ad_count and ad_position are found but pr is not, the exception names the pr
    // resource.
    missingId: {
      id = R.id.ad_count;
      AppCompatTextView adCount = ViewBindings.findChildViewById(rootView, id);
      if (adCount == null) {
        break missingId;
      }

      id = R.id.ad_position;
      AppCompatTextView adPosition = ViewBindings.findChildViewById(rootView, id);
      if (adPosition == null) {
        break missingId;
      }

      id = R.id.pr;
      AppCompatTextView pr = ViewBindings.findChildViewById(rootView, id);
      if (pr == null) {
        break missingId;
      }

      id = R.id.resize;
      AppCompatImageView resize = ViewBindings.findChildViewById(rootView, id);
      if (resize == null) {
        break missingId;
      }

      id = R.id.shadow_bottom;
      View shadowBottom = ViewBindings.findChildViewById(rootView, id);
      if (shadowBottom == null) {
        break missingId;
      }

      return new ViewOlympicVodAdControllerBinding((ConstraintLayout) rootView, adControllerLayout,
          adCount, adPosition, pr, resize, shadowBottom);
    }
    // getResourceName gives the full package:type/entry name, so the message names the layout ID
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
