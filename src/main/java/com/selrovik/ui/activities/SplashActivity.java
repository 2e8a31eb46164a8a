/*
 * Shows the logo with a scale-up animation, then after one second opens MainActivity and clears
 * the task so back does not return to the splash.
 */
package com.selrovik.ui.activities;

import app.binding.ActivitySplashBinding;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.selrovik.utils.Tools;

public class SplashActivity extends TransparentTitleBarActivity {

    private void navigateToMain() {
        startActivity(new Intent(
                getApplicationContext(),
                MainActivity.class
        ));

        finishAffinity();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivitySplashBinding binding = ActivitySplashBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Tools.scaleUpAnimation(binding.logo);
        // The no-argument Handler binds to the calling thread's looper, here the main thread.
        new Handler().postDelayed(() ->
                navigateToMain(), 1000L);
    }
}
