/*
 * Starts the send-money flow: it shows recent recipients and offers either repeating a recent
 * transfer or sending to a new recipient. The presenter drives the screen. The fragment forwards
 * recipient taps, the help link and the new-recipient button to it, and the presenter answers
 * through openRecreateTransaction, openSendingCountry or openHelp, which launch activities with
 * extras. Recent-transfer progress and general loading share the single LoadingUtils dialog, so
 * hideRecentProgress and hideLoading dismiss the same thing.
 */
package com.selrovik.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selrovik.adapters.RecentRecipientListAdapter;
import com.selrovik.selrovik_dev_api.models.Country;
import com.selrovik.selrovik_dev_api.models.RecentTransfer;
import com.selrovik.remit.R;
import com.selrovik.ui.activities.base.BaseFragment;
import com.selrovik.ui.activities.selrovik_activities.HelpActivity;
import com.selrovik.ui.activities.selrovik_activities.SelectSendingAndReceivingCountrySendMoneyActivity;
import com.selrovik.ui.activities.selrovik_activities.SelectSendingCountryConfigActivity;

import app.core.context.ActivityContext;
import app.core.mvp.contract.SendMoneyPresenter;
import app.core.mvp.contract.SendMoneyView;
import app.core.mvp.presenter.SendMoneyPresenterImpl;
import app.core.util.LoadingUtils;

import java.util.ArrayList;

public class SendMoneyFragment extends BaseFragment implements SendMoneyView, RecentRecipientListAdapter.OnRecipientClickListener {
  @BindView(R.id.text_recently_transfer)
  TextView recentlyTransferTextView;
  @BindView(R.id.recycler_view)
  RecyclerView recyclerView;
  @BindView(R.id.progress_bar)
  ProgressBar progressBar;
  @BindView(R.id.message)
  TextView message;
  @BindView(R.id.btn_send_to_new_recipient)
  Button sendToNewRecipientButton;
  @BindView(R.id.progress_bar_send_to_new_recipient)
  ProgressBar sendToNewRecipientProgressBar;
  @BindView(R.id.section_tag_line)
  LinearLayout tagLineSection;
  
  private RecentRecipientListAdapter adapter;
  private SendMoneyPresenter presenter;
  /**
   * Handed to the adapter by reference, so showRecentTransfers replaces its contents in place.
   */
  private ArrayList<RecentTransfer> recentTransfers = new ArrayList<>();
  private View rootView;
  
  /**
   * The adapter is created before the presenter, so any callback during initialize() finds the
   * adapter set.
   */
  private void initViews() {
    ButterKnife.bind(this, rootView);
    
    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
    
    adapter = new RecentRecipientListAdapter(getContext(), recentTransfers, this);
    recyclerView.setAdapter(adapter);
    
    presenter = new SendMoneyPresenterImpl(this, new ActivityContext(getContext()));
    presenter.initialize();
  }
  
  @Override
  public void showRecentlyTransferLabel()
  {
    recentlyTransferTextView.setVisibility(View.VISIBLE);
  }
  
  @Override
  public void hideRecentProgress()
  {
    // Dismisses the same dialog as hideLoading.
    LoadingUtils.dismiss();
  }
  
  @Override
  public void showRecentProgress()
  {
    LoadingUtils.show(getActivity());
  }
  
  @Override
  public void showToast(int message)
  {
    showToastMessage(message);
  }
  
  @Override
  public void showMessage(int message)
  {
    // Only the text is set; unlike the list fragments, the visibility of the message and the list
    // is not changed.
    this.message.setText(message);
  }
  
  @Override
  public void showRecentTransfers(ArrayList<RecentTransfer> recentTransfers)
  {
    // Makes the list visible but not its label; the presenter calls showRecentlyTransferLabel
    // separately. Old entries are replaced, not appended.
    recyclerView.setVisibility(View.VISIBLE);
    this.recentTransfers.clear();
    this.recentTransfers.addAll(recentTransfers);
    adapter.notifyDataSetChanged();
  }
  
  @Override
  public void onRecipientClick(RecentTransfer recentTransfer)
  {
    presenter.onRecentTransferSelected(recentTransfer);
  }
  
  @Override
  public void showTagLine()
  {
    tagLineSection.setVisibility(View.VISIBLE);
  }
  
  @Override
  public void hideLoading()
  {
    LoadingUtils.dismiss();
  }
  
  @Override
  public void showLoading()
  {
    LoadingUtils.show(getActivity());
  }
  
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    rootView = inflater.inflate(R.layout.fragment_send_money, container, false);
    initViews();
    return rootView;
  }
  
  @Override
  public void onDestroyView()
  {
    super.onDestroyView();
    presenter.destroy();
  }
  
  /**
   * Only calls super.
   */
  @Override
  public void onResume()
  {
    super.onResume();
  }
  
  @OnClick({R.id.text_help})
  void onHelpClick()
  {
    presenter.onHelpClicked();
  }
  
  @OnClick({R.id.btn_send_to_new_recipient})
  void onSendToNewRecipientBtnClick()
  {
    // The presenter decides what happens next, for example calling openSendingCountry.
    presenter.onSendToNewRecipientClicked();
  }
  
  @Override
  public void openRecreateTransaction(RecentTransfer recentTransfer, boolean isRecreateTransaction)
  {
    // Both repeating and new transfers open the same activity; the boolean extra tells it which
    // case applies.
    Intent intent = new Intent(getContext(), SelectSendingAndReceivingCountrySendMoneyActivity.class);
    intent.putExtra("recent_transfer", recentTransfer);
    intent.putExtra("is_recreate_transaction", isRecreateTransaction);
    startActivity(intent);
  }
  
  @Override
  public void openSendingCountry(Country sendingCountry)
  {
    Intent intent = new Intent(getContext(), SelectSendingCountryConfigActivity.class);
    // The title comes from R.string.sending_to. The NextActivityTarget extra tells the country
    // config screen which activity to open after it.
    intent.putExtra("title", getString(R.string.sending_to));
    intent.putExtra("sending_country", sendingCountry);
    intent.putExtra("next_activity_to_start", SelectSendingCountryConfigActivity.NextActivityTarget.SELECT_SENDING_AND_RECEIVING_COUNTRY_SEND_MONEY_ACTIVITY);
    startActivity(intent);
  }
  
  @Override
  public void showError(String errorMessage)
  {
    // Routed to showErrorMessage, while the transactions fragment uses displayError.
    showErrorMessage(errorMessage);
  }
  
  @Override
  public void openHelp()
  {
    startActivity(new Intent(getContext(), HelpActivity.class));
  }
  
  @Override
  public void hideTagLine()
  {
    tagLineSection.setVisibility(View.GONE);
  }
}
