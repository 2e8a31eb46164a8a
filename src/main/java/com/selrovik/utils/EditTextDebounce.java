/*
 * create wraps a field and a delay; watch adds a TextWatcher whose every edit cancels the pending
 * report and schedules a new one, so only the last text of a burst is reported.
 */
package com.selrovik.utils;

import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Reports an EditText's text once typing has paused for the given delay, instead of on every
 * keystroke.
 */
public class EditTextDebounce {

    public interface DebounceCallback {
        void onFinished(String text);
    }

    private final EditText editText;
    private final long delayMillis;
    /**
     * Bound to the main looper, so onFinished always runs on the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    private EditTextDebounce(EditText editText, long delayMillis) {
        this.editText = editText;
        this.delayMillis = delayMillis;
    }

    public static EditTextDebounce create(EditText editText, long delayMillis) {
        return new EditTextDebounce(editText, delayMillis);
    }

    public void watch(DebounceCallback callback) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clears every pending post of this instance's handler: with a 500 ms delay,
                // typing "a" and then "b" 200 ms later reports only "ab", 500 ms after the "b".
                handler.removeCallbacksAndMessages(null);
                // Copied now, so the report carries the text as it stood at the last edit.
                final String text = s.toString();
                handler.postDelayed(() -> callback.onFinished(text), delayMillis);
            }
        });
    }
}
