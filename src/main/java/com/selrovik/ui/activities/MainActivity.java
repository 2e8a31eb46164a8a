/*
 * Runs the start screen. It attaches a presenter that can push a rotating banner carousel or send
 * the user to PIN entry. It logs a one-time download analytics event guarded by a
 * shared-preferences flag and routes the sign-up, login, rates and info buttons to their screens.
 * The carousel is driven by a Timer whose ticks are posted to the main thread through a Handler,
 * and onDestroy cancels the timer.
 */
package com.selrovik.ui.activities;

import app.binding.MainBinding;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import preferences.AccessPreferences;

import com.selrovik.application.AppMain;
import com.selrovik.mvp.contracts.MainContract;
import com.selrovik.mvp.presenters.MainPresenter;
import com.selrovik.remit.R;
import com.selrovik.utils.Constant;

import dialogs.MessageDialog;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import ui.adapters.IntroPagerAdapter;

public class MainActivity extends TransparentTitleBarActivity implements MainContract.View {
    MainContract.Presenter presenter;
    private Timer refreshTimer;
    /**
     * Index of the next banner page. advanceBanner shows this page, then increments the index, and
     * wraps it to 0 once it reaches the list size.
     */
    private int currentBannerPage = 0;
    private SharedPreferences prefs;
    private MainBinding binding;

    private boolean isEventTriggered() {
        return prefs.getBoolean("is_event_triggered", false);
    }

    private void onInfoIconClick(View view) {
        startActivity(new Intent(getApplicationContext(), AppInformationActivity.class));
    }

    private void onSignUpClick(View view) {
        startActivity(new Intent(getApplicationContext(), RegisterAccountActivity.class));
    }

    private void onLoginClick(View view) {
        startActivity(new Intent(getApplicationContext(), LoginActivity.class));
    }

    private void onCheckRatesClick(View view) {
        startActivity(new Intent(getApplicationContext(), SelectCountryOrStateActivity.class)
                .putExtra("title", getString(R.string.sending_from))
                .putExtra("next_activity_to_start", Constant.NextActivityToStart.SELECT_SENDING_FROM));
    }

    /**
     * With three banners, ticks show pages 0, 1 and 2. The index then equals 3 and resets, so page
     * 0 shows again.
     */
    private void advanceBanner(ArrayList bannerList) {
        if (currentBannerPage == bannerList.size()) {
            currentBannerPage = 0;
        }
        binding.viewpager.setCurrentItem(currentBannerPage++, true);
    }

    private void initViews() {
        presenter = new MainPresenter(this, new AccessPreferences(getApplicationContext()));
        presenter.onViewAttached();

        // The download-event flag lives in its own preferences file, opened in private mode 0.
        prefs = getSharedPreferences("Android_App_Download_Event", 0);

        // The flag is written right after the event is logged, so later launches skip logging as
        // long as the stored value remains true.
        if (!isEventTriggered()) {
            // Send one time events
            AppMain.getFirebaseAnalyticsInstance().logEvent("Android_App_Download", null);
            prefs.edit().putBoolean("is_event_triggered", true).apply();
        }
        binding.imageInfoIcon.setOnClickListener(this::onInfoIconClick);
        binding.btnSignUp.setOnClickListener(this::onSignUpClick);
        binding.btnLogin.setOnClickListener(this::onLoginClick);
        binding.btnCheckRates.setOnClickListener(this::onCheckRatesClick);
    }

    private boolean isSessionExpired() {
        // Read from the launching intent and forwarded to PinActivity. It defaults to false when
        // the extra is absent.
        return getIntent().getBooleanExtra("is_session_expired", false);
    }

    /**
     * Back does not close at once. Only the dialog's confirm calls finish; cancel leaves the
     * screen open.
     */
    @Override
    public void onBackPressed() {
        MessageDialog messageDialog = new MessageDialog(MainActivity.this);
        messageDialog.setConfirmListener(new MessageDialog.ConfirmationListener() {
            @Override
            public void onConfirmButtonClick() {
                finish();
            }

            @Override
            public void onCancelButtonClick() {

            }
        });
        messageDialog.showSimpleDialog(getString(R.string.confirmation), getString(R.string.app_close_msg));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers screens where showBanners never ran. Cancelling stops the timer
        // thread from posting further page changes after the activity is destroyed.
        if (refreshTimer != null) refreshTimer.cancel();
    }

    @Override
    public void showBanners(ArrayList bannerList) {
        binding.viewpager.setVisibility(View.VISIBLE);
        binding.viewpager.setAdapter(new IntroPagerAdapter(getApplicationContext(), bannerList));
        binding.tabLayout.setupWithViewPager(binding.viewpager);

        // The Handler binds to the looper of the thread that runs showBanners. Timer callbacks run
        // on a background thread and post through it instead of touching the view pager directly.
        final Handler handler = new Handler();
        final Runnable update = () -> advanceBanner(bannerList);

        // Moves to the next banner every five seconds
        refreshTimer = new Timer();
        // The first tick also waits five seconds and re-selects page 0, which setAdapter already
        // shows. So the first visible change, to page 1, comes at ten seconds.
        refreshTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(update);
            }
        }, 5000, 5000);
    }

    @Override
    public void startPinActivity() {
        startActivity(new Intent(getApplicationContext(), PinActivity.class)
                .putExtra("title", R.string.enter_pin)
                .putExtra("description", R.string.enter_pin_sub_title)
                .putExtra("is_session_expired", isSessionExpired())
        );
        // finishAffinity clears this start screen and the activities below it, so back from PIN
        // entry cannot return here.
        finishAffinity();
    }
}
