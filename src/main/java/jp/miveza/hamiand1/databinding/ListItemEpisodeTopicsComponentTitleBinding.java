/*
 * Binds a layout whose root is its only view, a TextView, so the binding holds nothing but that
 * root, and every path ends in bind.
 */
package jp.miveza.hamiand1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import jp.miveza.hamiand1.R;

public final class ListItemEpisodeTopicsComponentTitleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ListItemEpisodeTopicsComponentTitleBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemEpisodeTopicsComponentTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemEpisodeTopicsComponentTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; when attachToParent is true, addView needs it to be
    // non-null.
    View root = inflater.inflate(R.layout.list_item_episode_topics_component_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemEpisodeTopicsComponentTitleBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so this check gives a named failure. A non-null root
    // that is not a TextView instead throws ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ListItemEpisodeTopicsComponentTitleBinding((TextView) rootView);
  }
}
