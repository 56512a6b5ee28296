/*
 * Binds the dialog_final layout: a FrameLayout root with three Button fields, three
 * OutlineTextView fields and an ImageView. bind looks up all seven by ID and builds the binding
 * only when none is missing; otherwise it throws with the missing view's resource name. Both
 * inflate overloads end in bind, differing only in how they handle the parent.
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
import my.game.view.OutlineTextView;

public final class DialogFinalBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final OutlineTextView descriptionView;

  @NonNull
  public final Button exitButton;

  @NonNull
  public final ImageView fireworkView;

  @NonNull
  public final Button moreGamesButton;

  /**
   * A direct Button here, whereas the start screen's field of the same name is a nested binding,
   * so the two are not interchangeable.
   */
  @NonNull
  public final Button nextGameButton;

  @NonNull
  public final OutlineTextView or;

  @NonNull
  public final OutlineTextView titleView;

  /**
   * Private; only bind constructs this, after confirming all seven views.
   */
  private DialogFinalBinding(@NonNull FrameLayout rootView,
      @NonNull OutlineTextView descriptionView, @NonNull Button exitButton,
      @NonNull ImageView fireworkView, @NonNull Button moreGamesButton,
      @NonNull Button nextGameButton, @NonNull OutlineTextView or,
      @NonNull OutlineTextView titleView) {
    this.rootView = rootView;
    this.descriptionView = descriptionView;
    this.exitButton = exitButton;
    this.fireworkView = fireworkView;
    this.moreGamesButton = moreGamesButton;
    this.nextGameButton = nextGameButton;
    this.or = or;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFinalBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFinalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; parent only sets layout params. The addView below attaches
    // on request and fails with NullPointerException when parent is null.
    View root = inflater.inflate(R.layout.dialog_final, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFinalBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its ID for the error below.
    int id;
    // Seven checks run in field order. With or missing, descriptionView through nextGameButton are
    // found, id stops at R.id.or, and titleView is not searched.
    missingId: {
      id = R.id.descriptionView;
      OutlineTextView descriptionView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionView == null) {
        break missingId;
      }

      id = R.id.exitButton;
      Button exitButton = ViewBindings.findChildViewById(rootView, id);
      if (exitButton == null) {
        break missingId;
      }

      id = R.id.fireworkView;
      ImageView fireworkView = ViewBindings.findChildViewById(rootView, id);
      if (fireworkView == null) {
        break missingId;
      }

      id = R.id.moreGamesButton;
      Button moreGamesButton = ViewBindings.findChildViewById(rootView, id);
      if (moreGamesButton == null) {
        break missingId;
      }

      id = R.id.nextGameButton;
      Button nextGameButton = ViewBindings.findChildViewById(rootView, id);
      if (nextGameButton == null) {
        break missingId;
      }

      id = R.id.or;
      OutlineTextView or = ViewBindings.findChildViewById(rootView, id);
      if (or == null) {
        break missingId;
      }

      id = R.id.titleView;
      OutlineTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The cast is unchecked, so a root of another type throws ClassCastException.
      return new DialogFinalBinding((FrameLayout) rootView, descriptionView, exitButton,
          fireworkView, moreGamesButton, nextGameButton, or, titleView);
    }
    // Only a break reaches here; id holds the first ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
