/*
 * Shows the 10% battery layout as a dialog that an outside touch cannot cancel. Its single submit
 * view forwards the tap to the OnCloseListener from the constructor. The dialog stays open until
 * that listener closes it, because it never calls dismiss itself.
 */
package com.misator.blerc.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.misator.blerc.R;

public class LowBattery10Dialog extends BaseDialog implements View.OnClickListener {

    private Boolean isChecked = false;
    private TextView submitTxt;
    private Context mContext;
    private boolean negativeShow = true;
    private OnCloseListener listener;

    /**
     * Leaves the listener null, so submit taps are ignored when this constructor is used.
     */
    public LowBattery10Dialog(Context context) {
        super(context);
        this.mContext = context;
    }

    public LowBattery10Dialog(Context context, int themeResId, OnCloseListener listener) {
        super(context, themeResId);
        this.mContext = context;
        this.listener = listener;
    }


    /**
     * Returns this so it can be chained after construction.
     */
    public LowBattery10Dialog setNegativeShow(boolean negativeShow) {
        this.negativeShow = negativeShow;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_battery_10);
        setCanceledOnTouchOutside(false);
        // Must follow setContentView, because the submit view is looked up in the layout just
        // inflated.
        initView();
    }

    private void initView() {
        submitTxt = findViewById(R.id.submit);
        submitTxt.setOnClickListener(this);
    }

    /**
     * The dialog instance is handed over so the listener can dismiss it.
     */
    public interface OnCloseListener {
        void onClick(Dialog dialog);

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.submit) {
            if (listener != null) {
                listener.onClick(this);
            }
        }
    }
}
