/*
 * Hosts MyTransactionsFragment in the frame container under a titled action bar. The fragment is
 * added only on a fresh start, because a recreated activity gets its fragment back from the
 * fragment manager.
 */
package com.selrovik.ui.activities;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.selrovik.remit.R;
import com.selrovik.ui.fragments.MyTransactionsFragment;

public class MyTransactionsActivity extends CenterTitleActionBarActivity {

    /**
     * Replaces the container's content, and pushes the transaction onto the back stack only when a
     * fragment is already there. The first fragment is therefore not pushed, and Back from it
     * closes the activity instead of leaving an empty container.
     */
    private void showFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.frame_container, fragment);
        if (getSupportFragmentManager().findFragmentById(R.id.frame_container) != null) {
            transaction.addToBackStack(null);
        }
        transaction.commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_transactions);
        titleView.setText(R.string.my_transactions);

        if (savedInstanceState == null) {
            showFragment(new MyTransactionsFragment());
        }
    }
}
