/*
 * Looks up the five views of the fragment_setting_dark_mode layout and holds them in a final
 * object. The root is a LinearLayout, which also holds two separator views, a RecyclerView and a
 * CustomToolBar. inflate builds the view tree and hands it to bind. bind searches the tree for
 * each required id in turn and fails fast with the name of the first one it cannot find. Nothing
 * is observed or rebound later; the fields are fixed once the object is built.
 */
package jp.miveza.hamiand1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.miveza.hamiand1.R;
import jp.miveza.hamiand1.tver.ui.widgets.CustomToolBar;

public final class FragmentSettingDarkModeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View listBottomSeparateLine;

  @NonNull
  public final View listTopSeparateLine;

  @NonNull
  public final RecyclerView settingDarkModeRecycler;

  @NonNull
  public final CustomToolBar toolBar;

  private FragmentSettingDarkModeBinding(@NonNull LinearLayout rootView,
      @NonNull View listBottomSeparateLine, @NonNull View listTopSeparateLine,
      @NonNull RecyclerView settingDarkModeRecycler, @NonNull CustomToolBar toolBar) {
    this.rootView = rootView;
    this.listBottomSeparateLine = listBottomSeparateLine;
    this.listTopSeparateLine = listTopSeparateLine;
    this.settingDarkModeRecycler = settingDarkModeRecycler;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingDarkModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingDarkModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot set to false, so a non-null parent only supplies layout
    // parameters. Attaching is then done explicitly below.
    View root = inflater.inflate(R.layout.fragment_setting_dark_mode, parent, false);
    // If attachToParent is true, parent must not be null, or the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingDarkModeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching. Breaking out of this block leaves id
    // naming the view that was missing, and the code after the block reports it.
    missingId: {
      id = R.id.list_bottom_separate_line;
      View listBottomSeparateLine = ViewBindings.findChildViewById(rootView, id);
      if (listBottomSeparateLine == null) {
        break missingId;
      }

      id = R.id.list_top_separate_line;
      View listTopSeparateLine = ViewBindings.findChildViewById(rootView, id);
      if (listTopSeparateLine == null) {
        break missingId;
      }

      id = R.id.setting_dark_mode_recycler;
      RecyclerView settingDarkModeRecycler = ViewBindings.findChildViewById(rootView, id);
      if (settingDarkModeRecycler == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      CustomToolBar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, or this cast throws ClassCastException. It is only
      // reached once all four child views are found.
      return new FragmentSettingDarkModeBinding((LinearLayout) rootView, listBottomSeparateLine,
          listTopSeparateLine, settingDarkModeRecycler, toolBar);
    }
    // Example: if the layout lacks list_top_separate_line, id still holds that id. The message
    // then ends with its full resource name, such as package:id/list_top_separate_line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
