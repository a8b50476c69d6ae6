/*
 * Abstract data binding for fragment_genre_emphasis_setting, whose only bound view is a
 * GenreEmphasisSettingCustomView exposed as a final field. The static inflate and bind overloads
 * all route to ViewDataBinding with this layout id. Those without a component argument use
 * DataBindingUtil.getDefaultComponent(), and a concrete subclass supplies the view to the
 * protected constructor.
 */
package jp.miveza.hamiand1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.miveza.hamiand1.R;
import jp.miveza.hamiand1.tver.ui.widgets.programschedule.genre.GenreEmphasisSettingCustomView;

public abstract class FragmentGenreEmphasisSettingBinding extends ViewDataBinding {
  @NonNull
  public final GenreEmphasisSettingCustomView genreEmphasisSettingCustomView;

  /**
   * Only a subclass calls this, passing the custom view it found in the layout.
   */
  protected FragmentGenreEmphasisSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, GenreEmphasisSettingCustomView genreEmphasisSettingCustomView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.genreEmphasisSettingCustomView = genreEmphasisSettingCustomView;
  }

  /**
   * A non-null root gives the inflated view its layout params, and attachToRoot decides whether
   * the view is also added to root.
   */
  @NonNull
  public static FragmentGenreEmphasisSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate path that takes a parent reaches this overload, and a non-null component is kept
   * for binding adapters.
   */
  @Deprecated
  @NonNull
  public static FragmentGenreEmphasisSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentGenreEmphasisSettingBinding>inflateInternal(inflater, R.layout.fragment_genre_emphasis_setting, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout params from a parent.
   */
  @NonNull
  public static FragmentGenreEmphasisSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false, so the view comes back detached.
   */
  @Deprecated
  @NonNull
  public static FragmentGenreEmphasisSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentGenreEmphasisSettingBinding>inflateInternal(inflater, R.layout.fragment_genre_emphasis_setting, null, false, component);
  }

  /**
   * view must be the root of an already inflated fragment_genre_emphasis_setting layout.
   */
  @NonNull
  public static FragmentGenreEmphasisSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGenreEmphasisSettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id decides which binding class is returned, which makes the cast hold.
    return (FragmentGenreEmphasisSettingBinding)bind(component, view, R.layout.fragment_genre_emphasis_setting);
  }
}
