/*
 * Binds the dialog_estimate layout: a FrameLayout root holding a plain View, an ImageButton, an
 * OutlineTextView, two OutlineButton fields and an inner FrameLayout. bind resolves all six by ID
 * in declaration order and throws, naming the first one absent. Callers therefore only ever get a
 * fully populated binding from inflate or bind.
 */
package my.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.game.R;
import my.game.view.OutlineButton;
import my.game.view.OutlineTextView;

public final class DialogEstimateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as plain View, so any widget class with this ID satisfies the lookup.
   */
  @NonNull
  public final View backgroundView;

  @NonNull
  public final ImageButton close;

  @NonNull
  public final OutlineTextView content;

  @NonNull
  public final OutlineButton goTo;

  @NonNull
  public final FrameLayout mainView;

  @NonNull
  public final OutlineButton never;

  /**
   * Only bind calls this, with six views already checked non-null.
   */
  private DialogEstimateBinding(@NonNull FrameLayout rootView, @NonNull View backgroundView,
      @NonNull ImageButton close, @NonNull OutlineTextView content, @NonNull OutlineButton goTo,
      @NonNull FrameLayout mainView, @NonNull OutlineButton never) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.close = close;
    this.content = content;
    this.goTo = goTo;
    this.mainView = mainView;
    this.never = never;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEstimateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEstimateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach fixed at false, the parent only provides layout params. addView attaches
    // afterward, and attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_estimate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEstimateBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its ID for the error below.
    int id;
    // Order is backgroundView, close, content, goTo, mainView, never. If both goTo and never are
    // missing, the block exits at goTo and the message names only R.id.goTo.
    missingId: {
      id = R.id.backgroundView;
      View backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.close;
      ImageButton close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.content;
      OutlineTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.goTo;
      OutlineButton goTo = ViewBindings.findChildViewById(rootView, id);
      if (goTo == null) {
        break missingId;
      }

      id = R.id.mainView;
      FrameLayout mainView = ViewBindings.findChildViewById(rootView, id);
      if (mainView == null) {
        break missingId;
      }

      id = R.id.never;
      OutlineButton never = ViewBindings.findChildViewById(rootView, id);
      if (never == null) {
        break missingId;
      }

      // The cast is unchecked, so a root that is not a FrameLayout throws ClassCastException.
      return new DialogEstimateBinding((FrameLayout) rootView, backgroundView, close, content, goTo,
          mainView, never);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
