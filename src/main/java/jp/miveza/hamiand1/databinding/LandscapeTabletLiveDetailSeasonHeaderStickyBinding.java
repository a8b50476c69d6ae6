/*
 * Gives typed access to the single season_title_pull_down TextView in the
 * landscape_tablet_live_detail_season_header_sticky layout, whose root is a LinearLayout. The
 * inflate overloads load the layout unattached, optionally add it to the parent, and then always
 * go through bind.
 */
package jp.miveza.hamiand1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.miveza.hamiand1.R;

public final class LandscapeTabletLiveDetailSeasonHeaderStickyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView seasonTitlePullDown;

  private LandscapeTabletLiveDetailSeasonHeaderStickyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView seasonTitlePullDown) {
    this.rootView = rootView;
    this.seasonTitlePullDown = seasonTitlePullDown;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LandscapeTabletLiveDetailSeasonHeaderStickyBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LandscapeTabletLiveDetailSeasonHeaderStickyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes bind receive the layout's root even when
    // attachToParent is true, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.landscape_tablet_live_detail_season_header_sticky, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LandscapeTabletLiveDetailSeasonHeaderStickyBinding bind(@NonNull View rootView) {
    int id;
    // If the lookup fails, id still holds R.id.season_title_pull_down and the message names that
    // resource.
    missingId: {
      id = R.id.season_title_pull_down;
      TextView seasonTitlePullDown = ViewBindings.findChildViewById(rootView, id);
      if (seasonTitlePullDown == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new LandscapeTabletLiveDetailSeasonHeaderStickyBinding((LinearLayout) rootView,
          seasonTitlePullDown);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
