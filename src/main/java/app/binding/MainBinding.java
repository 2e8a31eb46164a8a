/*
 * Gives typed access to the views of the activity_main layout: a TabLayout and a ViewPager
 * alongside three buttons and an info image. The no-parent inflate forwards to the full inflate,
 * which inflates the layout, attaches it if asked, and calls bind. bind looks up each child in
 * turn and builds the binding only when all are present; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.selrovik.remit.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCheckRates;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final Button btnSignUp;

  @NonNull
  public final ImageView imageInfoIcon;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Private; bind is the only caller, after each view has been checked for null.
   */
  private MainBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCheckRates,
      @NonNull Button btnLogin, @NonNull Button btnSignUp, @NonNull ImageView imageInfoIcon,
      @NonNull TabLayout tabLayout, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.btnCheckRates = btnCheckRates;
    this.btnLogin = btnLogin;
    this.btnSignUp = btnSignUp;
    this.imageInfoIcon = imageInfoIcon;
    this.tabLayout = tabLayout;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false keeps root as the layout's top view; with true, the inflater would return the parent
    // and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // parent must be non-null in this case, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btn_check_rates;
      Button btnCheckRates = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnCheckRates == null) {
        break missingId;
      }

      id = R.id.btn_login;
      Button btnLogin = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btn_sign_up;
      Button btnSignUp = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnSignUp == null) {
        break missingId;
      }

      id = R.id.image_info_icon;
      ImageView imageInfoIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageInfoIcon == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      // The view with id tab_layout must be a Material TabLayout; a view of any other type throws
      // ClassCastException here.
      TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewpager;
      // The view with id viewpager must be an androidx.viewpager ViewPager; a ViewPager2 or other
      // type makes this cast fail.
      ViewPager viewpager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Runs only after all six children are found; the root cast requires the layout's top view
      // to be a RelativeLayout.
      return new MainBinding((RelativeLayout) rootView, btnCheckRates, btnLogin, btnSignUp,
          imageInfoIcon, tabLayout, viewpager);
    }
    // Example: if btn_check_rates is found but btn_login is not, id holds R.id.btn_login and the
    // message ends with :id/btn_login.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
