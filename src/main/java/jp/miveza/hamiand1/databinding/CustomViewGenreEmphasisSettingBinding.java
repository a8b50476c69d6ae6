package jp.miveza.hamiand1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import java.lang.Deprecated;
import java.lang.Object;
import jp.miveza.hamiand1.R;

public abstract class CustomViewGenreEmphasisSettingBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView backImage;

  @NonNull
  public final androidx.appcompat.widget.AppCompatButton clearButton;

  @NonNull
  public final android.view.View decisionButton;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  protected CustomViewGenreEmphasisSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatImageView backImage,
      androidx.appcompat.widget.AppCompatButton clearButton,
      android.view.View decisionButton,
      androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImage = backImage;
    this.clearButton = clearButton;
    this.decisionButton = decisionButton;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static CustomViewGenreEmphasisSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.custom_view_genre_emphasis_setting, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static CustomViewGenreEmphasisSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomViewGenreEmphasisSettingBinding>inflateInternal(inflater, R.layout.custom_view_genre_emphasis_setting, root, attachToRoot, component);
  }

  @NonNull
  public static CustomViewGenreEmphasisSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.custom_view_genre_emphasis_setting, null, false, component)
   */
  @NonNull
  @Deprecated
  public static CustomViewGenreEmphasisSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CustomViewGenreEmphasisSettingBinding>inflateInternal(inflater, R.layout.custom_view_genre_emphasis_setting, null, false, component);
  }

  public static CustomViewGenreEmphasisSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static CustomViewGenreEmphasisSettingBinding bind(@NonNull View view, @Nullable Object component) {
    return (CustomViewGenreEmphasisSettingBinding)bind(component, view, R.layout.custom_view_genre_emphasis_setting);
  }
}
