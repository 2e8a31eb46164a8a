/*
 * Checks the paid transfer through TransferHistory when the view asks, reading the transaction id
 * from the view each time. It then routes either to the transfer's details or back to the payment
 * page with a message. handlePaymentUnderProcess skips the check.
 */
package app.core.mvp.presenters;

import android.content.Context;

import com.selrovik.api.models.TransactionDetail;
import com.selrovik.remit.R;

import app.core.mvp.contracts.WebViewContract;
import app.core.mvp.contracts.WebViewPresenter;
import app.core.util.TransferHistory;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;
import scheduler.MainThreadScheduler;

/**
 * Follows a transfer's payment page: once the processor has the payment, or the sender asks
 * again, the transfer's state is read from the server (getormtransactions).
 */
public class WebViewPresenterImpl implements WebViewPresenter {
    private final WebViewContract view;
    private final TransferHistory history;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public WebViewPresenterImpl(WebViewContract view) {
        this.view = view;
        history = new TransferHistory((Context) view);
    }

    @Override
    public void start() {
        view.showLoading();
    }

    @Override
    public void checkPaymentStatus() {
        view.showProgress();
        disposables.add(history.find(view.getTransactionId())
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.mainThread())
                .subscribeWith(new DisposableSingleObserver<TransactionDetail>() {
                    @Override
                    public void onSuccess(TransactionDetail transfer) {
                        view.hideLoading();
                        // Only the state "pending" keeps the sender on the page; every other state
                        // opens the details.
                        if (transfer.getOrmRemittanceState().equals("pending")) view.showErrorResource(R.string.payment_not_completed);
                        else view.openTransactionDetails(view.getTransactionId());
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideLoading();
                        // Any failure, network errors included, is reported as a transaction not
                        // found.
                        view.showErrorResource(R.string.transaction_not_found);
                    }
                }));
    }

    @Override
    public void handlePaymentUnderProcess() {
        // Opens the details without asking the server, whatever the transfer's state.
        view.openTransactionDetails(view.getTransactionId());
    }

    @Override
    public void destroy() {
        // clear keeps the composite usable, so a status check after destroy still subscribes.
        disposables.clear();
    }
}
