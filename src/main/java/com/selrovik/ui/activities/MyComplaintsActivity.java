/*
 * Shows the user's complaints in a paged, pull-to-refresh list, and opens the new-complaint form
 * when the slider is completed. init binds the views, sets up the adapter over the shared
 * complaints list, attaches a NoPaginate paginator whose load-more calls the presenter, and then
 * starts the presenter. The presenter drives the screen through the view callbacks: showComplaints
 * appends a page, showMessage puts a text in place of the list, and showProgress and hideProgress
 * toggle the paginator's loading row. A refresh empties the list, swaps in a new paginator and
 * asks the presenter for a first page again.
 */
package com.selrovik.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selrovik.adapters.ComplaintListAdapter;
import com.selrovik.api.models.ComplaintListItem;
import com.selrovik.remit.R;
import com.ncorti.slidetoact.SlideToActView;

import app.core.mvp.contracts.ComplaintListPresenter;
import app.core.mvp.contracts.ComplaintListView;
import app.core.mvp.presenters.ComplaintListPresenterImpl;

import ru.alexbykov.nopaginate.callback.OnLoadMoreListener;
import ru.alexbykov.nopaginate.paginate.NoPaginate;
import ru.alexbykov.nopaginate.paginate.NoPaginateBuilder;

import java.util.ArrayList;

public class MyComplaintsActivity extends CenterTitleActionBarActivity implements ComplaintListView, SlideToActView.OnSlideCompleteListener {

    @BindView(R.id.message)
    TextView message;
    @BindView(R.id.slide_new_complaint)
    SlideToActView newComplaintSlideToActView;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    private ComplaintListPresenter presenter;
    private NoPaginate paginator;

    /**
     * The adapter shares this list by reference. It is changed in place (addAll, clear), each time
     * followed by notifyDataSetChanged, so reassigning it would leave the adapter showing the old
     * list.
     */
    private ArrayList<ComplaintListItem> complaints = new ArrayList<>();
    private ComplaintListAdapter adapter;

    private void init() {
        ButterKnife.bind(this);
        titleView.setText(R.string.my_complaints);


        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        newComplaintSlideToActView.setOnSlideCompleteListener(this);

        adapter = new ComplaintListAdapter(this, complaints);
        recyclerView.setAdapter(adapter);

        // When the user scrolls near the end, the paginator calls onLoadMore, which asks the
        // presenter for the next page. Normal paging passes false, while the refresh path below
        // passes true after clearing the list.
        NoPaginateBuilder builder = NoPaginate.with(recyclerView);

        builder.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                presenter.loadComplaints(false);
            }
        });


        paginator = builder.build();

        // The presenter is created after the paginator because its progress callbacks go to the
        // paginator. start is called last so that any view callback it triggers finds the views,
        // adapter and paginator ready.
        presenter = new ComplaintListPresenterImpl(this);
        presenter.start();

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                hideRecyclerView();

                complaints.clear();
                adapter.notifyDataSetChanged();
                // The old paginator is unbound before it is replaced, so it stops firing load-more
                // for the recycler view that the new one takes over.
                paginator.unbind();

                // Paging starts over with a fresh paginator
                NoPaginateBuilder builder = NoPaginate.with(recyclerView);

                builder.setOnLoadMoreListener(new OnLoadMoreListener() {
                    @Override
                    public void onLoadMore() {
                        presenter.loadComplaints(false);
                    }
                });


                paginator = builder.build();

                presenter.loadComplaints(true);
                // The swipe indicator is turned off at once; from here on, loading is shown by the
                // paginator through showProgress.
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * Marks the paginator as having no further items, so it stops requesting pages until a refresh
     * builds a new one.
     */
    @Override
    public void onLoadMore() {
        paginator.setNoMoreItems(true);
    }

    @Override
    public void onSlideComplete(SlideToActView view) {
        startActivity(new Intent(this, NewComplaintActivity.class));
    }

    /**
     * The text takes the list's place. hideMessage only hides the text, and the list becomes
     * visible again through showComplaints.
     */
    @Override
    public void showMessage(int messageResId) {
        recyclerView.setVisibility(View.GONE);
        message.setVisibility(View.VISIBLE);
        message.setText(messageResId);
    }

    @Override
    public void showMessage(String message) {
        recyclerView.setVisibility(View.GONE);
        this.message.setVisibility(View.VISIBLE);
        this.message.setText(message);
    }

    /**
     * Appends rather than replaces, so each page adds to the ones loaded before it; only the
     * refresh path clears the list.
     */
    @Override
    public void showComplaints(ArrayList<ComplaintListItem> complaints) {
        this.complaints.addAll(complaints);
        recyclerView.setVisibility(View.VISIBLE);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void hideProgress() {
        paginator.showLoading(false);
    }

    @Override
    public void showProgress() {
        paginator.showLoading(true);
    }

    @Override
    public void hideRecyclerView() {
        recyclerView.setVisibility(View.GONE);
    }

    @Override
    public void hideMessage() {
        message.setVisibility(View.GONE);
    }

    /**
     * init must run after setContentView, because ButterKnife.bind looks the views up in the
     * inflated layout.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_complaints);
        init();
    }
}
