/*
 * Shows a fee and exchange-rate breakdown for a transfer in a bottom sheet, with an agree action
 * and a collapsible promotion section. Values come from the constructor. The showHeader and
 * showFooter flags are read once in setupViews during onCreate, so their setters only take effect
 * if called before the dialog is first shown. Both close buttons report onCloseButtonClick and
 * agree reports onAgreeButtonClick; the dialog does not dismiss itself.
 */
package dialogs;

import app.binding.BottomsheetServiceFeeBinding;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.selrovik.remit.R;
import com.selrovik.utils.Tools;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

public class ExchangeRateDialog extends BottomSheetDialog {
    private BottomsheetServiceFeeBinding binding;
    private final Context context;
    private String amount, recipientName, rate, fee, payee, reference, currency, promotion, total, note, rateLabel;
    /**
     * Both default to true, giving the full layout unless a setter turns them off before onCreate.
     */
    private boolean showHeader = true, showFooter = true;
    private ExchangeRateListener listener;

    public interface ExchangeRateListener {
        public void onCloseButtonClick();
        public void onAgreeButtonClick();
    }

    public ExchangeRateDialog(Context context, String amount, String recipientName, String rate, String fee, String payee, String reference, String currency, String promotion, String total, String note) {
        super(context, R.style.RoundedBottomSheetDialog);
        this.context = context;
        this.amount = amount;
        this.recipientName = recipientName;
        this.rate = rate;
        this.fee = fee;
        this.payee = payee;
        this.reference = reference;
        this.currency = currency;
        this.promotion = promotion;
        this.total = total;
        this.note = note;
    }

    private void setupViews() {
        Window window = getWindow();
        if (window != null) {
            window.setLayout(MATCH_PARENT, WRAP_CONTENT);
        }

        // When showHeader is false, the close/agree row is replaced by the close-only row.
        if (!showHeader) showSimplifiedLayout();

        if (!showFooter) hideFooter();

        populateFields();

        binding.closeButton.setOnClickListener(this::onHeaderCloseClicked);
        binding.closeButton2.setOnClickListener(this::onFooterCloseClicked);
        binding.agreeButton.setOnClickListener(this::onAgreeClicked);
        binding.applyButton.setOnClickListener(this::onInfoClicked);
        binding.cancelPromoCodeButton.setOnClickListener(this::onHelpClicked);

        RelativeLayout promoLayout = binding.promotionLayout;
        // promoLayout is captured once, so each tap flips the same view.
        binding.txtPromotionCode.setOnClickListener((View v) -> toggleVisibility(promoLayout, v));
    }

    private void onHeaderCloseClicked(View view) {
        if (listener != null)
            listener.onCloseButtonClick();
    }

    private void onFooterCloseClicked(View view) {
        if (listener != null)
            listener.onCloseButtonClick();
    }

    private void onAgreeClicked(View view) {
        if (listener != null)
            listener.onAgreeButtonClick();
    }

    private void onInfoClicked(View view) {
    }

    private void onHelpClicked(View view) {
    }

    /**
     * Any state other than GONE, including INVISIBLE, becomes GONE; GONE becomes VISIBLE.
     */
    private static void toggleVisibility(RelativeLayout promoLayout, View promoButton) {

        if (promoLayout.getVisibility() == View.GONE) {
            promoLayout.setVisibility(View.VISIBLE);
        } else {
            promoLayout.setVisibility(View.GONE);
        }
    }

    private void populateFields() {
        binding.textYouSendCurrencyName.setText(amount);
        binding.textYouSendAmount.setText(rate);
        binding.textTheyReceiveCurrencyName.setText(recipientName);
        binding.textTheyReceiveAmount.setText(fee);
        binding.textFeesCurrencyName.setText(amount);
        binding.textFeesAmount.setText(payee);
        // The tax row is shown only when Tools.empty reports note as non-empty, though its text is
        // set either way.
        if (Tools.empty(note)) binding.sectionTax.setVisibility(View.GONE);
        else binding.sectionTax.setVisibility(View.VISIBLE);
        binding.textTaxCurrencyName.setText(amount);
        binding.textTaxAmount.setText(note);
        binding.textTotalCurrencyName.setText(amount);
        binding.textTotalAmount.setText(reference);
        binding.textDiscountFeesAmount.setText(total);
        binding.textPercentage.setText(rateLabel);
        // Three values fill the placeholders of exchange_rate_template in this order: amount,
        // currency, recipientName.
        binding.textExchangeRate.setText(context.getString(R.string.exchange_rate_template, amount, currency, recipientName));

        // A null promotion leaves the promotion line in whatever state the layout gives it.
        if (promotion !=null)
            showPromotion(promotion);
    }

    private void showSimplifiedLayout() {
        binding.sectionCloseAgree.setVisibility(View.GONE);
        binding.sectionClose.setVisibility(View.VISIBLE);
    }

    /**
     * Public, but it touches binding, so calling it before onCreate throws NullPointerException;
     * setShowFooter(false) hides the promotion code link before showing.
     */
    public void hideFooter() {
        binding.txtPromotionCode.setVisibility(View.GONE);
    }

    /**
     * Read only in setupViews, so changing it after the dialog is shown has no effect.
     */
    public void setShowHeader(boolean showHeader) {
        this.showHeader = showHeader;
    }

    public void setListener(ExchangeRateListener listener) {
        this.listener = listener;
    }

    public void setShowFooter(boolean showFooter) {
        this.showFooter = showFooter;
    }

    /**
     * Inserts the text into a fixed English sentence naming ETB; it needs binding, so call it
     * after onCreate.
     */
    public void showPromotion(String text) {
        binding.textExhangeRatePromo.setVisibility(View.VISIBLE);
        binding.textExhangeRatePromo.setText("Promotion of " + text + " ETB applied on exchange rate");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = BottomsheetServiceFeeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupViews();
    }
}
