/*
 * Shows BankFundMethod entries in a RecyclerView as an icon, a title and a description, and
 * reports a tapped entry to the FundMethodListener. No selection state is kept; each bind replaces
 * the row's click handler with one tied to the item it now shows.
 */
package ui.adapters;

import app.binding.FundMethodItemBinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.selrovik.api.models.BankFundMethod;
import com.selrovik.remit.R;

import java.util.ArrayList;

public class FundMethodAdapter extends RecyclerView.Adapter {
    /**
     * The caller's list, read by position; getItemCount follows its size, so later changes only
     * show after the adapter is notified.
     */
    private final ArrayList<BankFundMethod> methods;
    private final Context context;
    private final FundMethodListener listener;

    class FundMethodViewHolder extends RecyclerView.ViewHolder {
        private final FundMethodItemBinding binding;

        FundMethodViewHolder(FundMethodItemBinding fundMethodItemBinding) {
            super(fundMethodItemBinding.getRoot());
            this.binding = fundMethodItemBinding;
        }

        private void onMethodClicked(BankFundMethod bankFundMethod, View view) {
            // The clicked view is not passed on; only the item reaches the listener.
            FundMethodAdapter.this.listener.onItemSelected(bankFundMethod);
        }

        void bind(BankFundMethod bankFundMethod) {
            // With a null icon URL no load starts; otherwise the icon is cropped to a circle and
            // the placeholder drawable shows until it arrives.
            if (bankFundMethod.getIconUrl() != null) {
                Glide.with(FundMethodAdapter.this.context).load(bankFundMethod.getIconUrl()).circleCrop().placeholder(R.drawable.country_flag_placeholder).into(this.binding.iconImage);
            }
            this.binding.titleText.setText(bankFundMethod.getTitle());
            this.binding.subTitleText.setText(bankFundMethod.getDescription());
            // Set on every bind so a recycled row reports the item it now shows.
            this.binding.getRoot().setOnClickListener(view -> onMethodClicked(bankFundMethod, view));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindMethod((FundMethodViewHolder) viewHolder, i);
    }

    public interface FundMethodListener {
        void onItemSelected(BankFundMethod bankFundMethod);
    }

    public void bindMethod(FundMethodViewHolder fundMethodViewHolder, int i) {
        fundMethodViewHolder.bind((BankFundMethod) this.methods.get(i));
    }

    public FundMethodAdapter(ArrayList<BankFundMethod> arrayList, Context context, FundMethodListener fundMethodListener) {
        this.methods = arrayList;
        this.context = context;
        this.listener = fundMethodListener;
    }

    public FundMethodViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new FundMethodViewHolder(FundMethodItemBinding.inflate(LayoutInflater.from(this.context), viewGroup, false));
    }

    public int getItemCount() {
        return this.methods.size();
    }
}
