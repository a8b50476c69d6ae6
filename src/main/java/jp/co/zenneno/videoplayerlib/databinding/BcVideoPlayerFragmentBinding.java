/*
 * View binding for the bc_video_player_fragment layout, holding its RelativeLayout root and the
 * Brightcove video view. Both inflate overloads inflate the layout and then call bind. bind looks
 * up the required child and throws a NullPointerException naming the missing resource id when the
 * child is absent.
 */
package jp.co.zenneno.videoplayerlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brightcove.player.view.BrightcoveExoPlayerVideoView;

import jp.co.zenneno.videoplayerlib.R;

/**
 * This class holds a reference to the child {@link com.brightcove.player.view.BrightcoveExoPlayerVideoView}
 * with the id bc_video_view.
 */
public final class BcVideoPlayerFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BrightcoveExoPlayerVideoView bcVideoView;

  private BcVideoPlayerFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull BrightcoveExoPlayerVideoView bcVideoView) {
    this.rootView = rootView;
    this.bcVideoView = bcVideoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BcVideoPlayerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BcVideoPlayerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches by hand afterwards. The parent still
    // supplies layout parameters, and a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.bc_video_player_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BcVideoPlayerFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Labeled block: a missing view breaks out past the return to the exception below. Otherwise
    // the binding is returned straight away.
    missingId: {
      id = R.id.bc_video_view;
      BrightcoveExoPlayerVideoView bcVideoView = ViewBindings.findChildViewById(rootView, id);
      if (bcVideoView == null) {
        break missingId;
      }

      // Assumes the root view is a RelativeLayout; any other root type throws ClassCastException
      // here.
      return new BcVideoPlayerFragmentBinding((RelativeLayout) rootView, bcVideoView);
    }
    // Resolves the numeric id to its resource name so the exception message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
