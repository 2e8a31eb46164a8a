/*
 * Shows the user's details in two swipeable tabs under a toolbar with an up arrow. onCreate
 * inflates the layout, then init binds the views and sets up the action bar. init also copies an
 * optional transaction id from the launching intent into a Bundle and builds the pager. Only the
 * first tab's fragment receives that Bundle.
 */
package com.selrovik.ui.activities;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.selrovik.adapters.ViewPagerAdapter;
import com.selrovik.remit.R;
import com.selrovik.ui.fragments.MyDetailsFragment;
import com.selrovik.ui.fragments.UserInformationFragment;

public class UserDetailsActivity extends AppCompatActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tabs)
    TabLayout tabLayout;

    @BindView(R.id.viewpager)
    ViewPager viewPager;

    /**
     * Stays null unless the intent carried a transaction id. When it did, the Details fragment
     * gets it as its arguments.
     */
    Bundle transactionArgs = null;

    private void setupViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());

        Fragment myDetailsFragment = new MyDetailsFragment();
        myDetailsFragment.setArguments(transactionArgs);

        adapter.addFragment(myDetailsFragment, "Details");
        adapter.addFragment(new UserInformationFragment(), "Information");

        viewPager.setAdapter(adapter);
    }

    private void init() {
        ButterKnife.bind(this);

        setSupportActionBar(this.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.my_details);

        // -1 marks the id as absent, since the extra is read with -1 as the default. An intent
        // without transaction_id, or with -1 as its value, leaves transactionArgs null.
        if (getIntent().getIntExtra("transaction_id", -1) != -1) {
            transactionArgs = new Bundle();
            transactionArgs.putInt("transaction_id", getIntent().getIntExtra("transaction_id", -1));
        }

        // The adapter must be set on the pager before setupWithViewPager, which builds the tabs
        // from the pager's adapter.
        this.setupViewPager(this.viewPager);
        this.tabLayout.setupWithViewPager(this.viewPager);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_user_details);
        this.init();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes the screen. The event still goes on to super, and its
        // return value is passed back.
        if (item.getItemId() == android.R.id.home) {
            this.finish();
        }

        return super.onOptionsItemSelected(item);
    }
}
