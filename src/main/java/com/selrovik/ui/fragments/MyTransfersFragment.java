/*
 * Lists the user's transfers as the view side of an MVP pair with TransfersPresenterImpl. The
 * fragment forwards row taps, the filter icon, help and pull-to-refresh to the presenter, and the
 * presenter calls back to show loading, content, messages or to open screens. Two presenter
 * results, a selected position and a chosen set of recipients, are passed to the host through the
 * optional TransferListener; with no listener set, they are dropped. Loading is shown with the
 * shared LoadingUtils dialog, not the layout's progress bar.
 */
package com.selrovik.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selrovik.adapters.selrovik_adapters.TransferListAdapter;
import com.selrovik.selrovik_dev_api.models.TransactionDetail;
import com.selrovik.remit.R;
import com.selrovik.ui.activities.base.BaseFragment;
import com.selrovik.ui.activities.selrovik_activities.HelpActivity;
import com.selrovik.ui.activities.selrovik_activities.TransactionReceiptActivity;

import app.core.context.ActivityContext;
import app.core.mvp.contract.transfer.TransfersPresenter;
import app.core.mvp.contract.transfer.TransfersView;
import app.core.mvp.presenter.transfer.TransfersPresenterImpl;
import app.core.util.LoadingUtils;

import java.util.ArrayList;

public class MyTransfersFragment extends BaseFragment implements TransfersView, SwipeRefreshLayout.OnRefreshListener, TransferListAdapter.TransferClickListener
{
  @BindView(R.id.recycler_view)
  RecyclerView recyclerView;
  @BindView(R.id.progress_bar)
  ProgressBar progressBar;
  @BindView(R.id.message)
  TextView message;
  @BindView(R.id.swipe_refresh_layout)
  SwipeRefreshLayout swipeRefreshLayout;
  
  private TransferListAdapter adapter;
  private TransfersPresenter presenter;
  private View rootView;
  /**
   * Created with the field and handed to the adapter by reference, so showTransfers changes its
   * contents in place.
   */
  private ArrayList<TransactionDetail> transfers = new ArrayList<>();
  /**
   * Optional and set from outside through setListener; it stays null until then.
   */
  private TransferListener listener;
  
  private void initViews()
  {
    ButterKnife.bind(this, rootView);
    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
    swipeRefreshLayout.setOnRefreshListener(this);
    
    // The presenter gets this view plus an ActivityContext wrapping the fragment's context.
    presenter = new TransfersPresenterImpl(this, new ActivityContext(getContext()));
    presenter.initialize();
    adapter = new TransferListAdapter(getContext(), transfers, this);
    recyclerView.setAdapter(adapter);
  }
  
  @Override
  public void showMessage(int messageId)
  {
    recyclerView.setVisibility(View.GONE);
    message.setVisibility(View.VISIBLE);
    message.setText(messageId);
  }
  
  /**
   * Replaces the whole list instead of appending. For example, with 5 transfers shown, a call with
   * 3 leaves 3. The list is made visible by showContent, not here.
   */
  @Override
  public void showTransfers(ArrayList<TransactionDetail> transfers)
  {
    this.transfers.clear();
    this.transfers.addAll(transfers);
    adapter.notifyDataSetChanged();
  }
  
  @Override
  public void notifyTransferSelected(int position)
  {
    // Without a registered listener, the selection is silently ignored.
    if (listener != null) {
      listener.onTransferSelected(position);
    }
  }
  
  /**
   * Pairs with showLoading: it brings the list back and dismisses the dialog, and leaves the
   * message hidden.
   */
  @Override
  public void showContent()
  {
    recyclerView.setVisibility(View.VISIBLE);
    LoadingUtils.dismiss();
  }
  
  @Override
  public void onRefresh()
  {
    presenter.refreshTransfers();
    // The pull spinner is stopped straight away; the presenter's own loading callbacks show
    // progress.
    swipeRefreshLayout.setRefreshing(false);
  }
  
  @Override
  public void openReceipt(TransactionDetail transactionDetail)
  {
    Intent intent = new Intent(getContext(), TransactionReceiptActivity.class);
    intent.putExtra("transaction_detail", transactionDetail);
    startActivity(intent);
  }
  
  @Override
  public void showLoading()
  {
    // Hides both the list and the message so that only the loading dialog is visible.
    recyclerView.setVisibility(View.GONE);
    message.setVisibility(View.GONE);
    LoadingUtils.show(getActivity());
  }
  
  @Override
  public void showRecipientChoice(ArrayList<String> receiverIds, int transferId)
  {
    // Like notifyTransferSelected, this does nothing when no listener is registered.
    if (listener != null) {
      listener.onRecipientsChosen(receiverIds, transferId);
    }
  }
  
  @Override
  public void onTransactionSelected(TransactionDetail transactionDetail)
  {
    presenter.onTransferClicked(transactionDetail);
  }
  
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    rootView = inflater.inflate(R.layout.fragment_my_transfers, container, false);
    initViews();
    return rootView;
  }
  
  @Override
  public void onDestroyView()
  {
    super.onDestroyView();
    presenter.destroy();
  }
  
  public void setListener(TransferListener listener)
  {
    this.listener = listener;
  }
  
  @OnClick({R.id.image_filter_icon})
  void onFilterImageClick()
  {
    presenter.onFilterClicked();
  }
  
  @OnClick({R.id.text_help})
  void onHelpClick()
  {
    presenter.onHelpClicked();
  }
  
  public void onFilterSelected(int id)
  {
    // The filter id goes to the presenter unchanged.
    presenter.filterTransfers(id);
  }
  
  @Override
  public void openHelp()
  {
    startActivity(new Intent(getContext(), HelpActivity.class));
  }
  
  /**
   * Implemented by whatever hosts this fragment and registered with setListener.
   */
  public static abstract interface TransferListener
  {
    public abstract void onRecipientsChosen(ArrayList<String> receiverIds, int transferId);
    
    public abstract void onTransferSelected(int position);
  }
}
