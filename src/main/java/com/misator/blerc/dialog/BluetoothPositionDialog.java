/*
 * Shows the bluetooth-position layout in the "dialog" style, and touches outside cannot cancel it.
 * Tapping submit closes the dialog and then notifies the optional SubmitListener.
 */
package com.misator.blerc.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.misator.blerc.R;

public class BluetoothPositionDialog extends BaseDialog implements View.OnClickListener {

    private SubmitListener listener = null;
    private TextView textView = null;

    public BluetoothPositionDialog(Context context, SubmitListener listener) {
        super(context, R.style.dialog);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_bluetooth_positon);
        setCanceledOnTouchOutside(false);

        textView = findViewById(R.id.submit);
        textView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.submit) {
            // The dialog closes before the callback, so the listener runs after it is gone. With a
            // null listener, the tap only closes the dialog.
            dismiss();
            if (listener != null) {
                listener.onClick();
            }
        }
    }

    public interface SubmitListener {
        void onClick();
    }
}
