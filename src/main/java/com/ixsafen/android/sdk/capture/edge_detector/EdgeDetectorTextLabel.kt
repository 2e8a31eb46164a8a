/*
 * A FrameLayout that inflates its label layout into itself during construction and lets callers
 * replace the text of the labelText view inside it.
 */
package com.ixsafen.android.sdk.capture.edge_detector

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import com.ixsafen.android.sdk.capture.R

class EdgeDetectorTextLabel : FrameLayout {
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs, 0) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleRes
    ) {
        init()
    }

    private fun init() {
        View.inflate(context, R.layout.ixsafen_edge_detection_label, this)
    }

    /**
     * Looks up labelText on every call; the view is there because both constructors inflate the
     * layout first.
     */
    fun updateText(text: String) {
        val label = findViewById<TextView>(R.id.labelText)
        label.text = text
    }

}
