// Stand-in for PayU's SDK (billing, not served): the card number field, an EditText that tells a
// listener of its edits (the add card screen listens and declares no callbacks of its own).
package com.payu.ui.model.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class MonitoringEditText extends AppCompatEditText {
    public interface OnMonitorListener {
    }

    private OnMonitorListener monitorListener;

    public MonitoringEditText(Context context) {
        super(context);
    }

    public MonitoringEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnMonitorListener(OnMonitorListener listener) {
        monitorListener = listener;
    }
}
