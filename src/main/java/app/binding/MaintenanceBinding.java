/*
 * Holds typed references to the views of the activity_maintenance layout: an image, a title, a
 * message and four text views named for days, hours, minutes and seconds. Callers use one of the
 * two inflate methods, or call bind on an existing view. bind checks each child in order and
 * either returns a fully populated binding or throws with the name of the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selrovik.remit.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MaintenanceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgMaintenance;

  @NonNull
  public final TextView txtDays;

  @NonNull
  public final TextView txtHours;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtMinutes;

  @NonNull
  public final TextView txtSeconds;

  @NonNull
  public final TextView txtTitle;

  private MaintenanceBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgMaintenance,
      @NonNull TextView txtDays, @NonNull TextView txtHours, @NonNull TextView txtMessage,
      @NonNull TextView txtMinutes, @NonNull TextView txtSeconds, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.imgMaintenance = imgMaintenance;
    this.txtDays = txtDays;
    this.txtHours = txtHours;
    this.txtMessage = txtMessage;
    this.txtMinutes = txtMinutes;
    this.txtSeconds = txtSeconds;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MaintenanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, by forwarding to the three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaintenanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps root as the inflated layout itself, which is the view bind must search.
    View root = inflater.inflate(R.layout.activity_maintenance, parent, false);
    // parent must be non-null here; addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaintenanceBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.img_maintenance;
      ImageView imgMaintenance = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgMaintenance == null) {
        break missingId;
      }

      id = R.id.txt_days;
      TextView txtDays = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtDays == null) {
        break missingId;
      }

      id = R.id.txt_hours;
      TextView txtHours = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtHours == null) {
        break missingId;
      }

      id = R.id.txt_message;
      TextView txtMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.txt_minutes;
      TextView txtMinutes = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtMinutes == null) {
        break missingId;
      }

      id = R.id.txt_seconds;
      TextView txtSeconds = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtSeconds == null) {
        break missingId;
      }

      // The id is R.id.txt_tittle, spelled differently from the txtTitle field it fills; the
      // layout must declare this exact id, or bind throws at this step.
      id = R.id.txt_tittle;
      TextView txtTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the root cast fails unless the layout's top
      // view is a RelativeLayout.
      return new MaintenanceBinding((RelativeLayout) rootView, imgMaintenance, txtDays, txtHours,
          txtMessage, txtMinutes, txtSeconds, txtTitle);
    }
    // Example: if only txt_seconds is absent, the five earlier lookups pass, id becomes
    // R.id.txt_seconds, and the message ends with :id/txt_seconds.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
