/*
 * Binds the activity_start layout: a FrameLayout root with a FrameLayout grid, an ImageView, a
 * Button and one included layout. bind resolves each child by ID in order and wraps the included
 * one in its own IncludeNextGameBinding. Callers therefore reach that subtree through a nested
 * binding rather than a raw View.
 */
package my.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.game.R;

public final class ActivityStartBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout gridView;

  @NonNull
  public final IncludeNextGameBinding nextGameButton;

  @NonNull
  public final ImageView settingsView;

  @NonNull
  public final Button startButton;

  /**
   * Only bind calls this, after confirming that every view exists.
   */
  private ActivityStartBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout gridView,
      @NonNull IncludeNextGameBinding nextGameButton, @NonNull ImageView settingsView,
      @NonNull Button startButton) {
    this.rootView = rootView;
    this.gridView = gridView;
    this.nextGameButton = nextGameButton;
    this.settingsView = settingsView;
    this.startButton = startButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, taking layout params from parent if one is given. addView
    // then attaches it only when asked, and throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.activity_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStartBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its ID for the error below.
    int id;
    // Checks run gridView, nextGameButton, settingsView, startButton. For example, with only
    // startButton missing, every earlier lookup succeeds and the message names R.id.startButton.
    missingId: {
      id = R.id.gridView;
      FrameLayout gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.nextGameButton;
      View nextGameButton = ViewBindings.findChildViewById(rootView, id);
      if (nextGameButton == null) {
        break missingId;
      }
      // Wrapping happens right after the include is found and before settingsView is checked. A
      // failure inside IncludeNextGameBinding.bind therefore propagates before the remaining two
      // views are looked up.
      IncludeNextGameBinding binding_nextGameButton = IncludeNextGameBinding.bind(nextGameButton);

      id = R.id.settingsView;
      ImageView settingsView = ViewBindings.findChildViewById(rootView, id);
      if (settingsView == null) {
        break missingId;
      }

      id = R.id.startButton;
      Button startButton = ViewBindings.findChildViewById(rootView, id);
      if (startButton == null) {
        break missingId;
      }

      return new ActivityStartBinding((FrameLayout) rootView, gridView, binding_nextGameButton,
          settingsView, startButton);
    }
    // Only reached by a break, with id set to the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
