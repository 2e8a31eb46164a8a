/*
 * Holds typed references to the views of the activity_dashboard layout: a RelativeLayout root, a
 * BottomNavigationView, a FrameLayout container, two ImageViews, two TextViews and a
 * RelativeLayout toolbar. A caller gets an instance from inflate, which builds the view tree and
 * passes its root to bind, or calls bind directly on a view inflated elsewhere. bind resolves each
 * id below the root in a fixed order and throws as soon as one is absent. So every instance has
 * all public fields set, and they never change after construction.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.selrovik.remit.R;


import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityDashboardBinding implements ViewBinding {
  /**
   * The root is private and reached through getRoot, which returns the concrete RelativeLayout
   * type so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavView;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final ImageView iconLogo;

  @NonNull
  public final ImageView iconProfile;

  @NonNull
  public final TextView textSubTitle;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final RelativeLayout toolbar;

  /**
   * Private, so every instance comes through bind, which has already checked each argument for
   * null.
   */
  private ActivityDashboardBinding(@NonNull RelativeLayout rootView,
      @NonNull BottomNavigationView bottomNavView, @NonNull FrameLayout frameContainer,
      @NonNull ImageView iconLogo, @NonNull ImageView iconProfile, @NonNull TextView textSubTitle,
      @NonNull TextView textTitle, @NonNull RelativeLayout toolbar) {
    this.rootView = rootView;
    this.bottomNavView = bottomNavView;
    this.frameContainer = frameContainer;
    this.iconLogo = iconLogo;
    this.iconProfile = iconProfile;
    this.textSubTitle = textSubTitle;
    this.textTitle = textTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no parent-derived layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, and attaching is done afterwards by addView, so bind always
    // receives the layout's own root and not the parent. A non-null parent still supplies layout
    // params. attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDashboardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id always holds the id of the lookup in progress. Each break leaves the labelled block with
    // that value, and only a full run of lookups returns from inside.
    missingId: {
      id = R.id.bottom_nav_view;
      // findChildViewById searches the views below rootView. The cast throws ClassCastException if
      // the id belongs to a view of another type.
      BottomNavigationView bottomNavView = (BottomNavigationView) ViewBindings.findChildViewById(rootView, id);
      if (bottomNavView == null) {
        break missingId;
      }

      id = R.id.frame_container;
      FrameLayout frameContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.icon_logo;
      ImageView iconLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconLogo == null) {
        break missingId;
      }

      id = R.id.icon_profile;
      ImageView iconProfile = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconProfile == null) {
        break missingId;
      }

      id = R.id.text_sub_title;
      TextView textSubTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textSubTitle == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityDashboardBinding((RelativeLayout) rootView, bottomNavView, frameContainer,
          iconLogo, iconProfile, textSubTitle, textTitle, toolbar);
    }
    // Turns the numeric id into its full resource name, ending for example in id/frame_container,
    // so the message names the view instead of giving a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
