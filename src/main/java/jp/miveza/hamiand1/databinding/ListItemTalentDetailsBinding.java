/*
 * Holds typed references to the eight views of the talent details row and builds the binding in
 * two ways: by inflating R.layout.list_item_talent_details, or by binding a view that was already
 * inflated. The overloads without a component argument pass DataBindingUtil.getDefaultComponent()
 * to the overloads that take one. Every path ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with the same layout id. The class is abstract and its constructor only
 * stores the views it receives, so a concrete subclass supplies them.
 */
package jp.miveza.hamiand1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;

import jp.miveza.hamiand1.R;

public abstract class ListItemTalentDetailsBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView favoriteAnimation;

  @NonNull
  public final View favoriteButton;

  @NonNull
  public final TextView favoriteButtonText;

  @NonNull
  public final ImageView favoriteIcon;

  @NonNull
  public final LinearLayout share;

  @NonNull
  public final ShapeableImageView talentImage;

  @NonNull
  public final AppCompatTextView talentKanaName;

  @NonNull
  public final AppCompatTextView talentName;

  /**
   * Passes the component, root and observed-field count to ViewDataBinding and keeps each view.
   * The fields are final, so one binding instance always refers to the same eight views.
   */
  protected ListItemTalentDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView favoriteAnimation, View favoriteButton, TextView favoriteButtonText,
      ImageView favoriteIcon, LinearLayout share, ShapeableImageView talentImage,
      AppCompatTextView talentKanaName, AppCompatTextView talentName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.favoriteAnimation = favoriteAnimation;
    this.favoriteButton = favoriteButton;
    this.favoriteButtonText = favoriteButtonText;
    this.favoriteIcon = favoriteIcon;
    this.share = share;
    this.talentImage = talentImage;
    this.talentKanaName = talentKanaName;
    this.talentName = talentName;
  }

  /**
   * When attachToRoot is false, root supplies only layout parameters and the inflated row is not
   * added to it. When it is true, LayoutInflater adds the row to root, so root must not be null in
   * that case.
   */
  @NonNull
  public static ListItemTalentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemTalentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells the binding machinery which concrete binding class to create for the
    // inflated hierarchy.
    return ViewDataBinding.<ListItemTalentDetailsBinding>inflateInternal(inflater, R.layout.list_item_talent_details, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemTalentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemTalentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the row gets no layout parameters from a container and stays
    // detached until the caller adds it.
    return ViewDataBinding.<ListItemTalentDetailsBinding>inflateInternal(inflater, R.layout.list_item_talent_details, null, false, component);
  }

  /**
   * Use this for a row view that already exists, for example one inflated elsewhere, when it needs
   * typed access to its children.
   */
  public static ListItemTalentDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemTalentDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the binding machinery pick the binding class for this view, and the
    // result is cast to this type.
    return (ListItemTalentDetailsBinding)bind(component, view, R.layout.list_item_talent_details);
  }
}
