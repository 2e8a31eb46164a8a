/*
 * Lets the user enter either the amount to send or the amount to receive, then shows the fee and,
 * once the user agrees, moves on to picking a recipient. Both AmountAndCurrencyView fields report
 * edits to onAmountChanged, which passes the text to the presenter according to which view
 * changed. The presenter drives the screen back through the setters, the loading toggles, the fee
 * dialog and the navigation methods. It reads its inputs from the launching intent through getters
 * such as getSendingCountryConfig, getPayingCountry, getRecentTransfer and isRecreateTransaction,
 * and it can ask for location permission and cell towers. The presenter is started in init and
 * destroyed in onDestroy.
 */
package com.selrovik.ui.activities.selrovik_activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selrovik.selrovik_dev_api.models.CalculateAmountAndFeesResponse;
import com.selrovik.selrovik_dev_api.models.CellTower;
import com.selrovik.selrovik_dev_api.models.Currency;
import com.selrovik.selrovik_dev_api.models.PayingCountry;
import com.selrovik.selrovik_dev_api.models.RecentTransfer;
import com.selrovik.selrovik_dev_api.models.SendingCountryConfig;
import com.selrovik.remit.R;
import com.selrovik.ui.custom_views.selrovik_custom_views.AmountAndCurrencyView;
import com.selrovik.ui.dialogs.DialogServiceFee;
import com.selrovik.ui.dialogs.MessageDialog;
import com.squareup.picasso.Picasso;

import app.core.context.ActivityContext;
import app.core.mvp.contract.transfer.SendMoneyEnterAmountPresenter;
import app.core.mvp.contract.transfer.SendMoneyEnterAmountView;
import app.core.mvp.presenter.transfer.SendMoneyEnterAmountPresenterImpl;
import app.core.util.LoadingUtils;

import java.util.List;

public class SendMoneyEnterAmountActivity extends BaseActivity implements SendMoneyEnterAmountView, AmountAndCurrencyView.AmountTextChangeListener {

    @BindView(R.id.you_send_currency_view)
    AmountAndCurrencyView youSendAmountAndCurrencyView;
    @BindView(R.id.they_receive_currency_view)
    AmountAndCurrencyView theyReceiveAmountAndCurrencyView;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    private SendMoneyEnterAmountPresenter presenter;
    /**
     * Created on the first fee quote and reused afterwards; later quotes update its text instead
     * of building a new dialog.
     */
    private DialogServiceFee feeDialog;

   /**
    * presenter.start runs last, after every view it may call into has been bound and both
    * listeners are registered.
    */
   private void init() {
       ButterKnife.bind(this);
       youSendAmountAndCurrencyView.resetState();
       youSendAmountAndCurrencyView.setAmountTextChangeListener(this);
       theyReceiveAmountAndCurrencyView.setAmountTextChangeListener(this);
       presenter = new SendMoneyEnterAmountPresenterImpl(this, new ActivityContext(this));
       presenter.start();
   }

    @Override
    public void resetYouSendAmount() {
        youSendAmountAndCurrencyView.resetAmount();
    }

    @Override
    public void showYouSendError() {
        youSendAmountAndCurrencyView.showError();
    }

    @Override
    public String getTheyReceiveAmount() {
      return theyReceiveAmountAndCurrencyView.getAmount();
    }

    @Override
    public void onAmountChanged(View view, CharSequence charSequence) {
       // Routes by the id of the view that changed, so the presenter learns which side the user
       // typed in. An id that matches neither case is ignored.
       switch (view.getId()) {
           case R.id.you_send_currency_view: {
               presenter.onYouSendAmountChanged(charSequence.toString());
               break;
           }
           case R.id.they_receive_currency_view: {
               presenter.onTheyReceiveAmountChanged(charSequence.toString());
           }
       }
    }

    @Override
    public List<CellTower> getCellTowers() {
       return LoadingUtils.getCellTowers(this);
    }

    @Override
    public void hideTheyReceiveLoading() {
        theyReceiveAmountAndCurrencyView.hideLoading();
    }

    @Override
    public void showServiceFee(String serviceFee, String sendingCurrencySymbol, String exchangeRate, String youPay, String receiveCurrencySymbol, String youGet, String youPayCurrencyCode) {
        // Any loading indicator is dismissed first so that it is not left showing behind the fee
        // dialog.
        LoadingUtils.dismissLoading(this);
        if (feeDialog == null) {
            feeDialog = new DialogServiceFee(this, serviceFee, sendingCurrencySymbol, exchangeRate, youPay, receiveCurrencySymbol, youGet, youPayCurrencyCode);
            // Not cancelable, so the back key or an outside tap cannot close it. The user leaves
            // through close or agree, and each of these is reported to the presenter.
            feeDialog.setCancelable(false);
            feeDialog.setListener(new DialogServiceFee.ServiceFeeListener() {
                @Override
                public void onCloseClicked() {
                    presenter.onServiceFeeCancelled();
                }

                @Override
                public void onAgreeButtonClick() {
                    presenter.onServiceFeeAgreed();
                }
            });
        } else {
            feeDialog.updateDetails(serviceFee, sendingCurrencySymbol, exchangeRate, youPay, receiveCurrencySymbol, youGet, youPayCurrencyCode);
        }
        // show runs in both branches, so a reused dialog that was dismissed earlier comes back
        // with the new figures.
        feeDialog.show();

    }

    @Override
    public void showAlertDialog(String title, String message) {
        new MessageDialog(this).showAlert(title, message);
    }


    @Override
    public void showErrorMessageRes(int messageResId) {
        displayErrorRes(messageResId);
    }

    @Override
    public void setYouSendCurrencyAndFlag(String sendingCurrencyName, String imageUrl) {
        youSendAmountAndCurrencyView.setCurrencyName(sendingCurrencyName);
        // Picasso loads the flag from the URL asynchronously into the view's flag ImageView.
        Picasso.get().load(imageUrl)
                .into(youSendAmountAndCurrencyView.getCountryFlagImageView());

    }

    @Override
    public void setYouSendAmount(String amount) {
        youSendAmountAndCurrencyView.setAmount(amount);
    }

    @Override
    public PayingCountry getPayingCountry() {
       return getIntent().getParcelableExtra("paying_country");
    }

    @Override
    public void hideProgress() {
      LoadingUtils.hideLoading();
    }

    @Override
    public SendingCountryConfig getSendingCountryConfig() {
        return getIntent().getParcelableExtra("sending_country_config");
    }

    @Override
    public String getYouSendAmount() {
       return youSendAmountAndCurrencyView.getAmount();
    }

    @Override
    public void showProgress() {
       LoadingUtils.showLoading(this);
    }

    @Override
    public void dismissServiceFee() {
        // The guard means a call with no dialog yet, or with the dialog already hidden, does
        // nothing.
        if(feeDialog != null && feeDialog.isShowing()) {
            feeDialog.dismiss();
        }
    }

    @Override
    public void setTheyReceiveAmount(String amount) {
        theyReceiveAmountAndCurrencyView.setAmount(amount);
    }

    @OnClick
    void onBackImageClick() {
        onBackPressed();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_money_enter_amount);
        init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The fee dialog is dismissed on destroy so it does not outlive the activity's window.
        if (feeDialog != null) {
            feeDialog.dismiss();
        }
        presenter.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 101 is the request code that requestLocationPermission uses; results for any other code
        // are ignored here.
        if (requestCode == 101) {
            // permissions and grantResults are parallel arrays, so index i pairs each permission
            // with its own result.
            for (int i = 0; i < permissions.length; ++i) {
                String permission = permissions[i];
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    boolean showRationale = false;
                    // Before API 23 there is no runtime rationale, so showRationale stays false
                    // and any denial leads to the settings dialog.
                    if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        showRationale = shouldShowRequestPermissionRationale(permission);
                    }

                    // Denied without a rationale to show: offer the app's settings screen instead.
                    if (!showRationale) {
                        MessageDialog dialog = new MessageDialog(this);
                        dialog.setPermissionListener(new MessageDialog.PermissionDialogListener() {
                            @Override
                            public void onPositiveClick() {
                                // Opens this app's details page in system settings, addressed by a
                                // "package" URI built from the package name, where the user can
                                // grant the permission by hand.
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                intent.setData(Uri.fromParts("package", SendMoneyEnterAmountActivity.this.getPackageName(), null));
                                startActivityForResult(intent, 102);
                            }

                            @Override
                            public void onNegativeClick() {

                            }
                        });
                        dialog.showPermissionDeniedDialog();
                    }
                }
            }
        }
    }

    @Override
    public void requestLocationPermission() {
        try {
            // Asks only when neither fine nor coarse location is granted, so holding either one
            // skips the request. Both permissions are requested together under code 101, which
            // onRequestPermissionsResult checks for.
            if ((ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) && (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)) {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                        101);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void navigateToRecipient(SendingCountryConfig sendingCountryConfig, PayingCountry payingCountry, Currency sendingCurrency, Currency receiveCurrency, CalculateAmountAndFeesResponse response) {
        // Passes on the config and paying country this screen received, plus both currencies and
        // the fee calculation response, to the recipient screen.
        Intent intent = new Intent(this, SendMoneySelectRecipientAndReasonActivity.class);
        intent.putExtra("sending_country_config", sendingCountryConfig);
        intent.putExtra("paying_country", payingCountry);
        intent.putExtra("sending_currency", sendingCurrency);
        intent.putExtra("receiving_currency", receiveCurrency);
        intent.putExtra("calculate_amount_and_fee_response", response);
        startActivity(intent);
    }

    @Override
    public void showYouSendLoading() {
        youSendAmountAndCurrencyView.showLoading();
    }

    @Override
    public void showError(String message) {
        displayError(message);
    }

    @Override
    public void hideYouSendLoading() {
        youSendAmountAndCurrencyView.hideLoading();
    }

    @Override
    public void showFeeAlert(String message) {
       // Only the message is given; the title is null.
       new MessageDialog(this).showMessage(null, message);
    }

    @Override
    public void setYouSendText(String text) {
        youSendAmountAndCurrencyView.setText(text);
    }

    @Override
    public boolean isRecreateTransaction() {
        // Defaults to false when the caller sets no such extra.
        return getIntent().getBooleanExtra("is_recreate_transaction", false);
    }

    @Override
    public void navigateRecreateTransaction(boolean isRecreate, RecentTransfer transfer, Currency sendingCurrency, Currency receivingCurrency, CalculateAmountAndFeesResponse response) {
        // The recreate path opens the same recipient screen but sends the recent transfer and the
        // recreate flag in place of the config and paying country.
        Intent i = new Intent(this, SendMoneySelectRecipientAndReasonActivity.class);
        i.putExtra("is_recreate_transaction", isRecreate);
        i.putExtra("recent_transfer", transfer);
        i.putExtra("sending_currency", sendingCurrency);
        i.putExtra("receiving_currency", receivingCurrency);
        i.putExtra("calculate_amount_and_fee_response", response);
        startActivity(i);
    }

    @Override
    public RecentTransfer getRecentTransfer() {
        return getIntent().getParcelableExtra("recent_transfer");
    }

    @Override
    public void showTheyReceiveLoading() {
       theyReceiveAmountAndCurrencyView.showLoading();
    }

    @Override
    public void setTheyReceiveCurrencyAndFlag(String currencyName, String url) {
        theyReceiveAmountAndCurrencyView.setCurrencyName(currencyName);
        Picasso.get().load(url)
                .into( theyReceiveAmountAndCurrencyView.getCountryFlagImageView());
    }

    @Override
    public void resetYouSendLoading() {
        youSendAmountAndCurrencyView.resetState();
    }
}
