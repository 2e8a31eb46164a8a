/*
 * Drives the send money home tab as the view side of a presenter pair. setupViews sets up the host
 * DashboardActivity's chrome, attaches a SendMoneyPresenter and wires the buttons and list. The
 * presenter then fills the screen through callbacks such as showBanners, showRecyclerView and
 * showMessage, and picks which remittance flow to start. Banners rotate on a Timer whose ticks are
 * posted through a Handler, and that timer is cancelled when the view is destroyed, alongside
 * detaching the presenter. Taps on recent transfers either go to the presenter or open a receipt
 * directly.
 */
package app.bank;

import app.binding.FragmentSendMoneyBinding;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import preferences.AccessPreferences;

import com.selrovik.api.models.Banner;
import com.selrovik.api.models.Country;
import com.selrovik.api.models.Customer;
import com.selrovik.api.models.RecentTransfer;
import com.selrovik.api.models.SendingCountryConfig;
import com.selrovik.mvp.contracts.SendMoneyContract;
import com.selrovik.mvp.presenters.SendMoneyPresenter;
import com.selrovik.remit.R;
import com.selrovik.ui.activities.DashboardActivity;
import com.selrovik.ui.activities.HelpActivity;
import com.selrovik.ui.activities.NewSelectRemittanceTypeActivity;
import com.selrovik.ui.activities.SelectCountryOrStateActivity;
import com.selrovik.ui.activities.SelectRemittanceTypeActivity;
import com.selrovik.ui.activities.TransactionReceiptActivity;
import com.selrovik.utils.Constant;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import ui.adapters.BannerPagerAdapter;
import ui.adapters.RecentTransfersAdapter;

public class SendMoneyFragment extends Fragment implements SendMoneyContract.View, BannerPagerAdapter.BannerSelectionListener {

    private FragmentSendMoneyBinding binding;
    private SendMoneyContract.Presenter presenter;

    /**
     * Created only once showBanners runs, so it can still be null when the view is destroyed.
     */
    private Timer bannerTimer;
    /**
     * Index of the next banner page to show. It persists across timer ticks and wraps to zero in
     * scrollToNextBanner.
     */
    private int bannerIndex = 0;

    /**
     * The host must be DashboardActivity. This tab shows the account section that the transfers,
     * status and web view screens hide, and it starts the logo animation.
     */
    private void setupViews() {

        ((DashboardActivity) requireActivity()).showAccountSection();
        ((DashboardActivity) requireActivity()).showLogoIcon();
        ((DashboardActivity) requireActivity()).changeLogoIcon(R.drawable.ic_logo);
        ((DashboardActivity) requireActivity()).startLogoAnimation();

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));

        presenter = new SendMoneyPresenter(this, new AccessPreferences(requireContext()));
        presenter.onViewAttached();

        binding.btnSendToNewRecipient.setOnClickListener(this::onNewRecipientClick);
        binding.viewAllTransfers.setOnClickListener(this::onTransfersClick);
        binding.textHelp.setOnClickListener(this::onHelpClick);


        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Positive dy means the user is scrolling down the list, which shrinks the button,
                // while negative dy expands it. Zero dy changes nothing.
                if (dy > 0)
                    //Shrink Send to new recipient button
                    shirnkSendToNewRecipientBtn();
                else if (dy < 0)
                    //Expand Send to new recipient button
                    expandSendToNewRecipientBtn();

            }
        });
    }

    private void onNewRecipientClick(View view) {
        presenter.onSendToNewRecipientClicked();
    }

    private void onTransfersClick(View view) {
        //Load transfer screen
        ((DashboardActivity) requireActivity()).loadFragment(new MyTransfersFragment());
    }

    private void onHelpClick(View view) {
        ((DashboardActivity) requireActivity()).navigateTo(HelpActivity.class);
    }

    private void scrollToNextBanner(ArrayList<Banner> bannerList) {
        // Wraps before paging so the index passed never reaches the list size. With three banners,
        // ticks show pages 0, 1 and 2; the index then equals 3, resets, and page 0 follows.
        if (bannerIndex == bannerList.size()) {
            bannerIndex = 0;
        }
        // Post-increment shows the current index with smooth scrolling and advances it for the
        // next tick.
        binding.viewpager.setCurrentItem(bannerIndex++, true);
    }

    private void onRecentTransferSelected(RecentTransfer recentTransfer, boolean isRecentTransfer) {
        // The adapter's flag picks the route: a recent transfer goes to the presenter, and
        // anything else opens a receipt with the transfer's TransactionDetail.
        if (isRecentTransfer)
            presenter.onRecentTransferClicked(recentTransfer);
        else
            startActivity(new Intent(requireContext(), TransactionReceiptActivity.class)
                    .putExtra("transaction_detail", recentTransfer.getTransactionDetail()));
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentSendMoneyBinding.inflate(inflater, container, false);
        setupViews();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling here stops the timer thread from posting page changes to a destroyed screen.
        presenter.onViewDetached();
        if (bannerTimer != null)
            bannerTimer.cancel();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the screen starts with the button expanded, whatever the last scroll
        // left.
        expandSendToNewRecipientBtn();
    }

    @Override
    public void expandSendToNewRecipientBtn() {
    }

    @Override
    public void hideProgressBar() {
        if(getActivity()!= null && !getActivity().isFinishing()) {
            ((DashboardActivity) requireActivity()).hideProgressBar();
        }
    }

    @Override
    public void hideTagLineSection() {
        binding.sectionTagLine.setVisibility(View.GONE);
    }

    @Override
    public void onBannerSelected(Banner banner) {
        // Only a banner whose image link equals "walletTab" in any case acts on a tap, by
        // switching to the wallet tab; other banners do nothing here.
        if (banner.getImageLink().equalsIgnoreCase("walletTab")) {
            ((DashboardActivity) requireActivity()).selectTab(R.id.tab_wallet);
        }
    }

    @Override
    public void setCustomer(Customer customer) {
        ((DashboardActivity) requireActivity()).setCustomer(customer);
    }

    @Override
    public void shirnkSendToNewRecipientBtn() {
    }

    @Override
    public void showBanners(ArrayList<Banner> bannerList) {
        binding.viewpager.setVisibility(View.VISIBLE);
        binding.viewpager.setAdapter(new BannerPagerAdapter(requireContext(), bannerList, this));
        // Links the tab layout to the pager so its tabs follow every page change, including those
        // from the timer.
        binding.tabLayout.setupWithViewPager(binding.viewpager);
        // The Handler binds to the looper of the thread calling showBanners. The Timer's run
        // executes on its own background thread, so posting through the Handler moves each page
        // change back onto that looper's thread.
        Handler handler = new Handler();
        Runnable Update = () -> scrollToNextBanner(bannerList);
        bannerTimer = new Timer();
        bannerTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(Update);
            }
        }, 5000, 5000);
    }

    @Override
    public void showError(String error) {
        ((DashboardActivity) requireActivity()).showError(error);
    }

    @Override
    public void showMessage(int messageID) {
        binding.message.setText(messageID);
    }

    @Override
    public void showProgressBar() {
        if(getActivity()!= null && !getActivity().isFinishing()) {
            ((DashboardActivity) requireActivity()).showProgressBar();
        }
    }

    @Override
    public void showRecentlyTransferTextView() {
        binding.textRecentlyTransfer.setVisibility(View.VISIBLE);
    }

    @Override
    public void showRecyclerView(ArrayList<RecentTransfer> recentTransfers) {
        binding.recyclerView.setVisibility(View.VISIBLE);
        // Taps are routed through onRecentTransferSelected together with the adapter's
        // recent-transfer flag.
        binding.recyclerView.setAdapter(new RecentTransfersAdapter(getContext(), recentTransfers, this::onRecentTransferSelected));
    }

    @Override
    public void showTagLineSection() {
        binding.sectionTagLine.setVisibility(View.VISIBLE);
    }

    @Override
    public void startSelectRemittanceTypeActivity(Country sendingFromCountry, SendingCountryConfig sendingCountryConfig) {
        // Two overloads serve the two entry points: this one starts from a chosen sending country
        // and its config, and the next one starts from a recent transfer.
        startActivity(new Intent(getContext(), SelectRemittanceTypeActivity.class)
                .putExtra("sending_from_country", sendingFromCountry)
                .putExtra("sending_country_config", sendingCountryConfig));
    }

    @Override
    public void startSelectRemittanceTypeActivity(RecentTransfer recentTransfer, boolean isRecentTransfer) {
        startActivity(new Intent(getContext(), SelectRemittanceTypeActivity.class)
                .putExtra("recent_transfer", recentTransfer)
                .putExtra("is_recent_transfer", isRecentTransfer));
    }


    /**
     * Country.isNewSendMoneyFlow picks the screen. When true, NewSelectRemittanceTypeActivity gets
     * only the country. When false, the country or state picker is titled with the sending_to
     * string and told to continue to the sending-to selection.
     */
    @Override
    public void startSelectSendingCountryConfigActivity(Country sendingFromCountry) {

        //If selected sending country use New Send Money flow.
        if (sendingFromCountry.isNewSendMoneyFlow())
            startActivity(new Intent(getContext(), NewSelectRemittanceTypeActivity.class)
                    .putExtra("sending_country", sendingFromCountry));
            //Use old send money flow as it is.
        else
            startActivity(new Intent(getContext(), SelectCountryOrStateActivity.class)
                    .putExtra("title", getString(R.string.sending_to))
                    .putExtra("sending_country", sendingFromCountry)
                    .putExtra("next_activity_to_start", Constant.NextActivityToStart.SELECT_SENDING_TO));
    }

    @Override
    public void showError(int errorGenericMessage) {
        ((DashboardActivity) requireActivity()).showError(errorGenericMessage);
    }
}
