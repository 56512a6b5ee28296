/*
 * Binds the dialog_info layout: a FrameLayout root holding a plain View, an ImageButton, an
 * OutlineButton, an OutlineTextView and an inner FrameLayout. Either inflate overload passes the
 * root to bind, which resolves the five children by ID and throws on the first missing one. No
 * field of a built binding is null.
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

public final class DialogInfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Declared as plain View, so the lookup accepts any view class carrying this ID.
   */
  @NonNull
  public final View backgroundView;

  @NonNull
  public final ImageButton close;

  @NonNull
  public final OutlineButton confirm;

  @NonNull
  public final OutlineTextView content;

  @NonNull
  public final FrameLayout mainView;

  /**
   * Private; reached only from bind once all five views are found.
   */
  private DialogInfoBinding(@NonNull FrameLayout rootView, @NonNull View backgroundView,
      @NonNull ImageButton close, @NonNull OutlineButton confirm, @NonNull OutlineTextView content,
      @NonNull FrameLayout mainView) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.close = close;
    this.confirm = confirm;
    this.content = content;
    this.mainView = mainView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so only layout params come from parent. addView attaches when
    // requested, and throws NullPointerException for a null parent.
    View root = inflater.inflate(R.layout.dialog_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInfoBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its ID for the error below.
    int id;
    // Checks run in the order backgroundView, close, confirm, content, mainView. When only
    // mainView is absent, four lookups succeed and id is left at R.id.mainView.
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

      id = R.id.confirm;
      OutlineButton confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.content;
      OutlineTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.mainView;
      FrameLayout mainView = ViewBindings.findChildViewById(rootView, id);
      if (mainView == null) {
        break missingId;
      }

      // The cast is unchecked, so a root that is not a FrameLayout throws ClassCastException.
      return new DialogInfoBinding((FrameLayout) rootView, backgroundView, close, confirm, content,
          mainView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
