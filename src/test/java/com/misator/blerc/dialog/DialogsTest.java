package com.misator.blerc.dialog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;

import com.misator.blerc.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<Dialog> handed = new ArrayList<>();

    /** Shows the dialog, checks that a touch outside can't close it, and taps submit. */
    private void showAndSubmit(Dialog dialog) {
        dialog.show();
        assertFalse(shadowOf(dialog).isCancelableOnTouchOutside());
        assertTrue(dialog.findViewById(R.id.submit).performClick());
    }

    @Test
    public void submitHandsTheDialogToItsListener() {
        Dialog[] dialogs = {
                new AdjustmentDialog(activity, R.style.dialog, handed::add),
                new LowBattery10Dialog(activity, R.style.dialog, handed::add),
                new LowBattery25Dialog(activity, R.style.dialog, handed::add),
        };
        for (Dialog dialog : dialogs) {
            showAndSubmit(dialog);
            assertSame(dialog, handed.get(handed.size() - 1));
            assertTrue(dialog.isShowing());
        }
    }

    @Test
    public void bluetoothPositionDismissesThenCallsItsListener() {
        Dialog[] dialog = new Dialog[1];
        dialog[0] = new BluetoothPositionDialog(activity, () -> handed.add(dialog[0].isShowing() ? null : dialog[0]));
        showAndSubmit(dialog[0]);
        assertSame(dialog[0], handed.get(0));
    }
}
