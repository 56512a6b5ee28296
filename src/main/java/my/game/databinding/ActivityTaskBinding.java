/*
 * Binds the activity_task layout: a LinearLayout root with nine children, including a FrameLayout
 * adLayout, a header LinearLayout, two HelperView instances and several custom views. bind looks
 * each one up by ID and builds the binding only when all nine are present, so every public field
 * is non-null once an instance exists. The two inflate overloads differ only in whether a parent
 * supplies layout params and receives the root.
 */
package my.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.game.R;
import my.game.view.CoinsView;
import my.game.view.HelperView;
import my.game.view.ImageGridView;
import my.game.view.InputsLayout;
import my.game.view.LettersLayout;
import my.game.view.LevelsView;

public final class ActivityTaskBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot, typed as LinearLayout rather than View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adLayout;

  @NonNull
  public final CoinsView coinsView;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final HelperView helpView1;

  @NonNull
  public final HelperView helpView2;

  @NonNull
  public final ImageGridView imageGridView;

  @NonNull
  public final InputsLayout inputsLayout;

  @NonNull
  public final LettersLayout lettersLayout;

  @NonNull
  public final LevelsView levelView;

  /**
   * Private: bind is the single caller, passing views it has already checked for null.
   */
  private ActivityTaskBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout adLayout,
      @NonNull CoinsView coinsView, @NonNull LinearLayout headerLayout,
      @NonNull HelperView helpView1, @NonNull HelperView helpView2,
      @NonNull ImageGridView imageGridView, @NonNull InputsLayout inputsLayout,
      @NonNull LettersLayout lettersLayout, @NonNull LevelsView levelView) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.coinsView = coinsView;
    this.headerLayout = headerLayout;
    this.helpView1 = helpView1;
    this.helpView2 = helpView2;
    this.imageGridView = imageGridView;
    this.inputsLayout = inputsLayout;
    this.lettersLayout = lettersLayout;
    this.levelView = levelView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container and leaves the root detached; nothing here attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so inflation only borrows the parent's layout params. The
    // explicit addView below does the attaching, and a null parent with attachToParent true throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaskBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its ID for the error below.
    int id;
    // Nine lookups run in field order, each breaking out on a null. If helpView2 is missing,
    // adLayout through helpView1 are found, id becomes R.id.helpView2, and imageGridView onward
    // are skipped. Because helpView1 and helpView2 share a type, only their IDs tell them apart.
    missingId: {
      id = R.id.adLayout;
      FrameLayout adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.coinsView;
      CoinsView coinsView = ViewBindings.findChildViewById(rootView, id);
      if (coinsView == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.helpView1;
      HelperView helpView1 = ViewBindings.findChildViewById(rootView, id);
      if (helpView1 == null) {
        break missingId;
      }

      id = R.id.helpView2;
      HelperView helpView2 = ViewBindings.findChildViewById(rootView, id);
      if (helpView2 == null) {
        break missingId;
      }

      id = R.id.imageGridView;
      ImageGridView imageGridView = ViewBindings.findChildViewById(rootView, id);
      if (imageGridView == null) {
        break missingId;
      }

      id = R.id.inputsLayout;
      InputsLayout inputsLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputsLayout == null) {
        break missingId;
      }

      id = R.id.lettersLayout;
      LettersLayout lettersLayout = ViewBindings.findChildViewById(rootView, id);
      if (lettersLayout == null) {
        break missingId;
      }

      id = R.id.levelView;
      LevelsView levelView = ViewBindings.findChildViewById(rootView, id);
      if (levelView == null) {
        break missingId;
      }

      // Unchecked cast of the root: a layout whose root is not a LinearLayout throws
      // ClassCastException here.
      return new ActivityTaskBinding((LinearLayout) rootView, adLayout, coinsView, headerLayout,
          helpView1, helpView2, imageGridView, inputsLayout, lettersLayout, levelView);
    }
    // Runs only after a break. getResourceName expands id to its full resource name, and an ID
    // unknown to these resources makes it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
