/*
 * Lets the user pick a date range, or a single month, plus a status item, and hands the chosen
 * values to a listener when Search is tapped. Unlike the other sheets, it inflates and wires its
 * views in the constructor, so setters such as setMonthPickerMode, hideNotice or setButtonText can
 * be called right after construction. Two DatePickerDialogs share this object as their callback
 * and write into one Calendar; onDateSet tells them apart by comparing the picker view. Search
 * reads back either the text fields or, in month mode, the Calendar state left by the last pick.
 */
package dialogs;

import app.binding.BottomSheetDatePickerBinding;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.text.Editable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.DatePicker;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.selrovik.remit.R;
import com.selrovik.utils.Tools;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Objects;

public class DateSearchDialog extends BottomSheetDialog implements DatePickerDialog.OnDateSetListener {
    private BottomSheetDatePickerBinding binding;
    private final Context context;
    /**
     * Shared by both pickers and reused by onSearchClicked in month mode, so it holds the most
     * recent date set.
     */
    private Calendar calendar;
    private DatePickerDialog fromDatePicker, toDatePicker;
    private SimpleDateFormat dateFormat;
    private final SearchSelectedListener listener;
    /**
     * Set only by setMonthPickerMode; it switches onDateSet and onSearchClicked to month handling.
     */
    private boolean monthOnly;

    public interface SearchSelectedListener {
        public void onSearchSelected(String startDate, String endDate, String selectedItem);
    }

    public DateSearchDialog(Context context, SearchSelectedListener listener) {
        super(context, R.style.RoundedBottomSheetDialog);
        this.context = context;
        this.listener = listener;
        // Runs here rather than in onCreate, so binding exists before any public setter is called.
        setupViews();
    }

    private void setupViews() {
        binding = BottomSheetDatePickerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Window window = getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        calendar = Calendar.getInstance();
        dateFormat = new SimpleDateFormat(context.getString(R.string.date_format_reverse), Locale.getDefault());
        fromDatePicker = new DatePickerDialog(context, this, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        toDatePicker = new DatePickerDialog(context, this, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

        // Neither picker allows a date later than the moment the dialog was built.
        fromDatePicker.getDatePicker().setMaxDate(System.currentTimeMillis());
        toDatePicker.getDatePicker().setMaxDate(System.currentTimeMillis());

        binding.editStartDate.setOnClickListener(this::onFromDateClicked);
        binding.editEndDate.setOnClickListener(this::onToDateClicked);
        binding.btnCancel.setOnClickListener(this::onCancelClicked);
        // spinnerStatus is the visible field that opens the spinner; the spinner's selection is
        // copied back into it below.
        binding.spinnerStatus.setOnClickListener(this::onSpinnerClicked);

        binding.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Assumes the adapter's items are Strings; any other type throws
                // ClassCastException.
                binding.spinnerStatus.setText((String) parent.getAdapter().getItem(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        binding.btnSearch.setOnClickListener(this::onSearchClicked);
    }

    private void onFromDateClicked(View view) {
        fromDatePicker.show();
    }

    private void onToDateClicked(View view) {
        toDatePicker.show();
    }

    private void onCancelClicked(View view) {
        dismiss();
    }

    private void onSpinnerClicked(View view) {
        binding.spinner.performClick(); // this opens the underlying spinner
    }

    private void onSearchClicked(View view) {
        dismiss();
        if (monthOnly) {
            // In month mode with no month chosen, the listener gets null for all three values.
            if (Tools.empty(Objects.requireNonNull(binding.editStartDate.getText()).toString()))
                listener.onSearchSelected(null, null, null);
            else {
                // Expands the picked month to its full range. After picking March 2023, the day is
                // set to 1 and then to 31, giving the first and last dates formatted with
                // date_format_reverse.
                calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMinimum(Calendar.DAY_OF_MONTH));
                String startDate = dateFormat.format(calendar.getTime());
                calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
                String endDate = dateFormat.format(calendar.getTime());

                listener.onSearchSelected(startDate, endDate, Objects.requireNonNull(binding.spinnerStatus.getText()).toString());
            }

        } else {
            // Range mode passes the field text as written by onDateSet, so empty fields give empty
            // strings; requireNonNull throws if getText returns null.
            listener.onSearchSelected(Objects.requireNonNull(binding.editStartDate.getText()).toString(), Objects.requireNonNull(binding.editEndDate.getText()).toString(), Objects.requireNonNull(binding.spinnerStatus.getText()).toString());
        }
    }

    public void hideSelectedItemField() {
        binding.spinnerStatus.setVisibility(View.GONE);
    }

    /**
     * Must be called before the start picker is opened. It replaces fromDatePicker with a
     * Holo-themed picker whose day column is hidden, so only month and year can be chosen; the end
     * picker is left unchanged.
     */
    public void setMonthPickerMode() {
        monthOnly = true;
        fromDatePicker = new DatePickerDialog(context,
                AlertDialog.THEME_HOLO_LIGHT,
                this,
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
        fromDatePicker.getDatePicker().setMaxDate(System.currentTimeMillis());
        // Looks up the framework's "day" view id by name at run time.
        fromDatePicker.getDatePicker().findViewById(context.getResources().getIdentifier("day", "id", "android")).setVisibility(View.GONE);

    }

    public void hideNotice() {
        binding.tilEndDate.setVisibility(View.GONE);
    }

    public void setButtonText(String text) {
        binding.btnSearch.setText(text);
    }

    public void setFieldHint(String hint) {
        binding.tilStartDate.setHint(hint);
    }

    public void setValueText(String text) {
        binding.textTitle.setText(text);
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

        // In month mode the replacement picker is matched as well, because fromDatePicker always
        // refers to the current instance.
        if (view.equals(fromDatePicker.getDatePicker())) {
            if (monthOnly) {
                binding.editStartDate.setText(new SimpleDateFormat(context.getString(R.string.month_format), Locale.getDefault()).format(calendar.getTime()));
            }  else {
                // In range mode, the end picker cannot go earlier than the chosen start date.
                toDatePicker.getDatePicker().setMinDate(calendar.getTime().getTime());
                binding.editStartDate.setText(dateFormat.format(calendar.getTime()));
            }
        } else {
            binding.editEndDate.setText(dateFormat.format(calendar.getTime()));
        }
    }
}
