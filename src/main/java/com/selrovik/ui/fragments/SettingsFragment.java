/*
 * Shows the signed-in user's summary (profile picture, first name, last login time, customer
 * registration number and email), read from a UserSession. It also offers seven slide-to-act
 * controls: six open another screen and one logs the user out. onAttach keeps the Context.
 * onCreateView then inflates and binds the layout, creates the session and registers this fragment
 * as the listener of every slider. onResume refreshes the details and resets all sliders on each
 * return to the screen, and onSlideComplete picks the action from the slid view's id.
 */
package com.selrovik.ui.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selrovik.remit.R;
import com.selrovik.ui.activities.AboutUsActivity;
import com.selrovik.ui.activities.ChangePasswordActivity;
import com.selrovik.ui.activities.IdVerificationActivity;
import com.selrovik.ui.activities.MainActivity;
import com.selrovik.ui.activities.MyComplaintsActivity;
import com.selrovik.ui.activities.MyRecipientsActivity;
import com.selrovik.ui.activities.UserDetailsActivity;
import com.selrovik.ui.activities.base.BaseFragment;
import com.ncorti.slidetoact.SlideToActView;
import com.squareup.picasso.Picasso;

import app.core.session.UserSession;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Acts as the single OnSlideCompleteListener for all seven sliders, so the sliders are told apart
 * only by their view ids.
 */
public class SettingsFragment extends BaseFragment implements SlideToActView.OnSlideCompleteListener {

    @BindView(R.id.image_profile)
    ImageView profileImage;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.user_email)
    TextView userEmail;
    @BindView(R.id.last_login)
    TextView lastLogin;
    @BindView(R.id.customer_reg_no)
    TextView customerRegNo;
    @BindView(R.id.slide_about_us)
    SlideToActView slideAboutUs;
    @BindView(R.id.slide_my_details)
    SlideToActView slideMyDetails;
    @BindView(R.id.slide_support)
    SlideToActView slideSupport;
    @BindView(R.id.slide_my_recipients)
    SlideToActView slideMyRecipients;
    @BindView(R.id.slide_change_password)
    SlideToActView slideChangePassword;
    @BindView(R.id.slide_logout)
    SlideToActView slideLogout;
    @BindView(R.id.slide_upload_documents)
    SlideToActView slideUploadDocuments;

    /**
     * Stored in onAttach, which runs before onCreateView, so it is set by the time UserSession and
     * the Intents use it.
     */
    private Context context;
    /**
     * Created per onCreateView and read by populateUserDetails and the logout branch.
     */
    private UserSession userSession;
    private View rootView;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_settings, container, false);
        ButterKnife.bind(this, rootView);
        // Needs the context saved in onAttach, which is why binding happens after attachment.
        userSession = new UserSession(context);

        // Registration must happen after ButterKnife.bind, because the slider fields are null
        // before it.
        slideAboutUs.setOnSlideCompleteListener(this);
        slideMyDetails.setOnSlideCompleteListener(this);
        slideSupport.setOnSlideCompleteListener(this);
        slideMyRecipients.setOnSlideCompleteListener(this);
        slideChangePassword.setOnSlideCompleteListener(this);
        slideLogout.setOnSlideCompleteListener(this);
        slideUploadDocuments.setOnSlideCompleteListener(this);

        return rootView;
    }

    /**
     * Runs every time the fragment becomes visible again, including after returning from a screen
     * opened by a slider. resetSlider puts each thumb back to its start so it can be slid again.
     * Without it, a completed slider would stay at its end.
     */
    @Override
    public void onResume() {
        super.onResume();
        populateUserDetails();
        slideAboutUs.resetSlider();
        slideMyDetails.resetSlider();
        slideSupport.resetSlider();
        slideMyRecipients.resetSlider();
        slideChangePassword.resetSlider();
        slideLogout.resetSlider();
        slideUploadDocuments.resetSlider();
    }

    private void populateUserDetails() {
        // The image address is built from the session's profile image name plus a size suffix, and
        // Picasso loads it asynchronously into profileImage.
        Picasso.get().load("https://cdn.files.example/file/images/" + userSession.getProfileImageName() + "_extra-small.png").into(profileImage);

        // Only the first name is shown
        String name = userSession.getUserFullName();
        // Keeps the text before the first space, for example "First Second Third" becomes "First".
        // A name starting with a space gives indexOf 0 and so an empty string.
        if (name.contains(" "))
            userName.setText(name.substring(0, name.indexOf(" ")));
        else
            userName.setText(name);

        // The display pattern comes from a string resource and uses the device's default locale.
        // getLastLoginTime goes into Date(long), so it is read as milliseconds since the epoch.
        SimpleDateFormat lastLoginDateFormat = new SimpleDateFormat(getString(R.string.last_login_date_pattern),
                Locale.getDefault());
        String lastLoginDateString = lastLoginDateFormat.format(new Date(userSession.getLastLoginTime()));
        lastLogin.setText(lastLoginDateString);

        // String.valueOf turns the registration number into text for the TextView.
        customerRegNo.setText(String.valueOf(userSession.getCustomerRegNo()));

        userEmail.setText(userSession.getUserEmail());
    }

    @Override
    public void onSlideComplete(SlideToActView view) {
        // Each case matches one slider id bound in onCreateView. Any other id falls through
        // without action.
        switch (view.getId()) {
            case R.id.slide_about_us:
                startActivity(new Intent(context, AboutUsActivity.class));
                break;
            case R.id.slide_my_details:
                startActivity(new Intent(context, UserDetailsActivity.class));
                break;
            case R.id.slide_support:
                startActivity(new Intent(context, MyComplaintsActivity.class));
                break;
            case R.id.slide_my_recipients:
                startActivity(new Intent(context, MyRecipientsActivity.class));
                break;
            case R.id.slide_change_password:
                startActivity(new Intent(context, ChangePasswordActivity.class));
                break;
            case R.id.slide_upload_documents:
                startActivity(new Intent(context, IdVerificationActivity.class));
                break;
            // Clears the session first, then finishes every activity of this task affinity and
            // starts MainActivity. getActivity() is null when the fragment is detached. The catch
            // turns that into a message, with the session already cleared by then.
            case R.id.slide_logout:
                try {
                    userSession.clearSession();
                    Intent intent = new Intent(context, MainActivity.class);
                    getActivity().finishAffinity();
                    startActivity(intent);
                } catch (NullPointerException e) {
                    showMessage(R.string.something_went_wrong);
                }
                break;
        }
    }
}
