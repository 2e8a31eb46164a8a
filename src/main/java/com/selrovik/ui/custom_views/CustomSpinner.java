/*
 * Labelled drop-down that switches between three states: a placeholder text, a progress bar, or
 * the spinner itself. Choices come from the XML text array or setSpinnerData; they are wrapped in
 * a HintSpinnerAdapter with the label as the hint row at position 0. Each real selection is passed
 * to OnSpinnerItemSelectedListener, except one programmatic selection when the caller asks for it
 * to be suppressed. The last chosen position is remembered and applied again whenever new data is
 * set.
 */
package com.selrovik.ui.custom_views;

import app.binding.CustomSpinnerBinding;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;

import com.selrovik.remit.R;

import java.util.ArrayList;
import java.util.List;

import ui.adapters.HintSpinnerAdapter;

public class CustomSpinner extends RelativeLayout {

    public CustomSpinner(Context ctx, AttributeSet attrs) {
        super(ctx, attrs);
        init(ctx, attrs);
    }

    private Context context;
    /**
     * Read from attribute index 1; it is used both as the placeholder text and as the hint row of
     * the adapter.
     */
    private String label = null;

    ArrayAdapter adapter = null;
    private CustomSpinnerBinding binding;
    /**
     * -1 means nothing chosen; otherwise the position is applied again after each setSpinnerData
     * call.
     */
    private int selectedPosition = -1;
    /**
     * Set only by setSelectionPosition and cleared by the first onItemSelected that follows.
     */
    private boolean selectionSuppressed = false;

    private void init(Context context, AttributeSet attrs) {
        LayoutInflater inflater = LayoutInflater.from(context);
        binding = CustomSpinnerBinding.inflate(inflater, this);

        this.context = context;

        TypedArray attributes = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CustomSpinner, 0, 0);
        label = attributes.getString(1);
        // Index 0 holds the XML choices; without them the view starts on the placeholder.
        CharSequence[] listItems = attributes.getTextArray(0);
        if (listItems != null) {
            setSpinnerData(listItems);
        } else {
            showPlaceholder(label); // show placeholder when no list items present
        }
        attributes.recycle();

        binding.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position is recorded even when the callback is suppressed, so a later reload
                // restores it.
                selectedPosition = position;
                // a suppressed selection only resets the flag once
                if (selectionSuppressed) {
                    selectionSuppressed = false;
                } else if (itemSelectedListener != null) {
                    itemSelectedListener.onItemSelected(CustomSpinner.this, position);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    public void showSpinnerView() {
        binding.progressBarSpinner.setVisibility(GONE);
        binding.textErrorMessage.setVisibility(GONE);
        binding.spinner.setVisibility(VISIBLE);
    }

    public void hideHint() {
        binding.textHint.setVisibility(GONE);
    }

    public void hideLabel() {
        binding.textLabel.setVisibility(GONE);
    }

    public String getLabel() {
        return binding.textLabel.getText().toString();
    }

    public String getSelectedItem() {
        try {
            // A spinner with no selected item makes toString throw; that exception is swallowed
            // and null is returned.
            return binding.spinner.getSelectedItem().toString();
        } catch (Exception e) {
            //ignore
        }
        return null;
    }

    public int getSelectedItemPosition() {
        return binding.spinner.getSelectedItemPosition();
    }

    public void setSelectionPosition(int position, boolean suppressListener) {
        // The flag is cleared by the next onItemSelected, which only fires when the position changes.
        selectionSuppressed = suppressListener && position != binding.spinner.getSelectedItemPosition();
        selectedPosition = position;
        // The spinner fires onItemSelected only when the position changes. So with position 2
        // selected, setSelectionPosition(2, true) leaves the flag false, while
        // setSelectionPosition(3, true) sets it and the next callback clears it without telling
        // the listener.
        binding.spinner.setSelection(position);
    }

    public void showPlaceholder(String hint) {
        binding.progressBarSpinner.setVisibility(GONE);
        binding.textHint.setText(hint);
        binding.textHint.setVisibility(View.VISIBLE);
        binding.spinner.setVisibility(View.GONE);
        binding.textErrorMessage.setVisibility(View.GONE);
        binding.textLabel.setVisibility(GONE);
    }

    public void setSpinnerData(ArrayList<String> listItems) {
        if (listItems == null) {
            return;
        }
        hideLabel();
        hideHint();
        showSpinnerView();

        // Items use the app's item_spinner layout; the array overload uses the platform drop-down
        // layout instead.
        adapter = new ArrayAdapter<>(context, R.layout.item_spinner, listItems);
        binding.spinner.setAdapter(new HintSpinnerAdapter(adapter, label, context));
        showSpinnerView();
        // The remembered position is applied without suppression, so the listener hears about it
        // again if the spinner moves.
        if (selectedPosition != -1) {
            setSelectionPosition(selectedPosition, false);
        }
    }

    public void setSpinnerData(CharSequence[] listItems) {
        if (listItems == null) {
            return;
        }
        hideLabel();
        hideHint();
        showSpinnerView();
        // The CharSequence entries are copied to Strings for the ArrayAdapter.
        List<String> strings = new ArrayList<>();
        for (CharSequence item : listItems) {
            strings.add(item.toString());
        }

        adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_dropdown_item, strings);
        binding.spinner.setAdapter(new HintSpinnerAdapter(adapter, label, context));
        showSpinnerView();
        if (selectedPosition != -1) {
            setSelectionPosition(selectedPosition, false);
        }
    }

    /**
     * Told each chosen position of the spinner, in which the hint row is position 0.
     */
    public interface OnSpinnerItemSelectedListener {
        void onItemSelected(View view, int position);
    }

    private OnSpinnerItemSelectedListener itemSelectedListener;

    public void setItemSelectedListener(OnSpinnerItemSelectedListener itemSelectedListener) {
        this.itemSelectedListener = itemSelectedListener;
    }

    /**
     * Back to the hint row, with no position chosen.
     */
    public void reset() {
        selectedPosition = -1;
        // Selecting 0 fires the listener with position 0 if the spinner was elsewhere.
        binding.spinner.setSelection(0);
    }

    /** Empties the list of choices, back to the hint. */
    public void clear() {
        // setSpinnerData may first restore the old position; reset then clears it and moves to the
        // hint row.
        setSpinnerData(new ArrayList<String>());
        reset();
    }

    /** Opens the list of choices. */
    public void showOptions() {
        // Clicking the spinner opens its drop-down.
        binding.spinner.performClick();
    }

    public void setSelectedText(String text) {
        // Only shows the text as a placeholder and hides the spinner; the selected position is
        // unchanged.
        showPlaceholder(text);
    }

    public void showLoading() {
        // The label and error text keep their current visibility; showSpinnerView or
        // showPlaceholder ends the loading state.
        binding.spinner.setVisibility(GONE);
        binding.textHint.setVisibility(GONE);
        binding.progressBarSpinner.setVisibility(VISIBLE);
    }
}
