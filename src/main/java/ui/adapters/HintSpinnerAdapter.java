/*
 * Wraps another SpinnerAdapter so that position 0 becomes a hint row and the wrapped items move
 * down by one. Each position-based call is translated to position - 1 before it is passed on,
 * while data-set observers, stable-ID checks and emptiness checks go straight to the wrapped
 * adapter. The hint row is disabled in the drop-down, and its drop-down view is an empty View when
 * no drop-down layout is given.
 */
package ui.adapters;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.selrovik.remit.R;

public class HintSpinnerAdapter implements SpinnerAdapter, ListAdapter {

    protected SpinnerAdapter adapter;
    protected Context context;
    protected int hintLayoutId;
    protected int dropDownLayoutId;
    protected LayoutInflater inflater;
    /**
     * Optional text written into the view with id hint; null leaves the layout's own text.
     */
    private String hint = null;

    public HintSpinnerAdapter(SpinnerAdapter adapter, int hintLayoutId, int dropDownLayoutId, Context context) {

        this.adapter = adapter;
        this.context = context;
        this.hintLayoutId = hintLayoutId;
        this.dropDownLayoutId = dropDownLayoutId;

        inflater = LayoutInflater.from(context);
    }

    public HintSpinnerAdapter(SpinnerAdapter adapter, String hint, Context context) {

        // Uses the shared hint layout and -1 as the drop-down layout, which makes getDropDownView
        // return an empty View at position 0.
        this(adapter, R.layout.item_hint, -1, context);
        this.hint = hint;
    }

    @Override
    public boolean areAllItemsEnabled() {
        // False because position 0, the hint, is disabled.
        return false;
    }

    protected View inflateDropDownHint(ViewGroup parent) {
        return inflater.inflate(dropDownLayoutId, parent, false);
    }

    protected View inflateHint(ViewGroup parent) {

        View view = inflater.inflate(hintLayoutId, parent, false);

        if (hint != null)
            ((TextView) view.findViewById(R.id.hint)).setText(hint);

        return view;
    }

    @Override
    public int getCount() {
        int count = adapter.getCount();
        // An empty wrapped adapter yields 0 rows, which hides the hint as well; with 3 items the
        // count is 4.
        return count == 0 ? 0 : count + 1;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {

        if (position == 0) {
            return dropDownLayoutId == -1 ? new View(context) : inflateDropDownHint(parent);
        }

        // Passes null instead of convertView: every row reports view type 0, so a recycled view
        // could be the hint layout, which the wrapped adapter must not receive.
        return adapter.getDropDownView(position - 1, null, parent);
    }

    @Override
    public Object getItem(int position) {
        // The hint has no item, so a selection at position 0 reads as null.
        return position == 0 ? null : adapter.getItem(position - 1);
    }

    @Override
    public long getItemId(int position) {
        // The hint gets id -1, and position 2 maps to the wrapped item's id at position 1.
        return position >= 1 ? adapter.getItemId(position - 1) : position - 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {

        if (position == 0) {
            return inflateHint(parent);
        }

        return adapter.getView(position - 1, null, parent);
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public boolean hasStableIds() {
        return adapter.hasStableIds();
    }

    @Override
    public boolean isEmpty() {
        return adapter.isEmpty();
    }

    @Override
    public boolean isEnabled(int position) {
        return position != 0;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        adapter.registerDataSetObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        adapter.unregisterDataSetObserver(observer);
    }
}
