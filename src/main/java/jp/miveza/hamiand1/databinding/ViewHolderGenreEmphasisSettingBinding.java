/*
 * Gives typed access to the five views of the view_holder_genre_emphasis_setting layout and
 * creates or attaches that access through ViewDataBinding. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout's id, and every bind overload ends in
 * ViewDataBinding.bind. The object that fills the final fields is therefore chosen by the data
 * binding library, not by this class. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent(), while the overloads that take a component are deprecated.
 */
package jp.miveza.hamiand1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.miveza.hamiand1.R;

public abstract class ViewHolderGenreEmphasisSettingBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView genreEmphasisCheckBox;

  @NonNull
  public final View genreEmphasisColorView;

  @NonNull
  public final AppCompatTextView genreEmphasisTitle;

  @NonNull
  public final ConstraintLayout itemContainer;

  @NonNull
  public final LinearLayout llGenreColor;

  /**
   * Protected, so only a subclass that has already located the views can build the object. The
   * fields are final, so a binding keeps the same views for its whole life, and _localFieldCount
   * tells the base class how many observable fields it must track.
   */
  protected ViewHolderGenreEmphasisSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView genreEmphasisCheckBox,
      View genreEmphasisColorView, AppCompatTextView genreEmphasisTitle,
      ConstraintLayout itemContainer, LinearLayout llGenreColor) {
    super(_bindingComponent, _root, _localFieldCount);
    this.genreEmphasisCheckBox = genreEmphasisCheckBox;
    this.genreEmphasisColorView = genreEmphasisColorView;
    this.genreEmphasisTitle = genreEmphasisTitle;
    this.itemContainer = itemContainer;
    this.llGenreColor = llGenreColor;
  }

  @NonNull
  public static ViewHolderGenreEmphasisSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil. root and attachToRoot pass
    // through unchanged to the layout inflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHolderGenreEmphasisSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewHolderGenreEmphasisSettingBinding>inflateInternal(inflater, R.layout.view_holder_genre_emphasis_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ViewHolderGenreEmphasisSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add getRoot() to a hierarchy
    // itself, and layout attributes on the root are not resolved against any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHolderGenreEmphasisSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewHolderGenreEmphasisSettingBinding>inflateInternal(inflater, R.layout.view_holder_genre_emphasis_setting, null, false, component);
  }

  public static ViewHolderGenreEmphasisSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewHolderGenreEmphasisSettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the layout id passed here is this class's layout, and the library
    // returns a binding of this type for it.
    return (ViewHolderGenreEmphasisSettingBinding)bind(component, view, R.layout.view_holder_genre_emphasis_setting);
  }
}
