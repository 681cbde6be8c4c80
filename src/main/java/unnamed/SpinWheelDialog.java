/*
 * Maps each item index to its LABELS text in the given order, so the wheel's labels follow the
 * items list. The landing target goes back through items.get before the listener is called. The
 * dialog cannot be cancelled, so it closes only when the wheel stops. The spin itself is left to
 * ActionClickListener, which reaches the wheel through WheelState.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;

import com.bluehomestudio.luckywheel.LuckyWheel;
import com.lorvovik.sinif5.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The prize wheel in a dialog. Each item is an index into LABELS ("<amount> Joker|Puan"). The
 * spin button sends the wheel to a random item; when it gets there the dialog closes and the
 * listener gets that item.
 */
public final class SpinWheelDialog {
    public interface ResultListener {
        void onWheelResult(int item);
    }

    public static final String[] LABELS = {"1 Joker", "50 Puan", "2 Joker", "100 Puan", "3 Joker", "200 Puan"};
    public final Object dialog;

    public SpinWheelDialog(Activity activity, final List<Integer> items, final ResultListener listener) {
        final Dialog wheelDialog = new Dialog(activity, R.style.SonucDialog);
        wheelDialog.setContentView(R.layout.dialog_spin_wheel);
        wheelDialog.setCancelable(false);
        List<String> labels = new ArrayList<>();
        for (Integer item : items) {
            // An item outside 0 to 5 throws ArrayIndexOutOfBoundsException here, before any wheel
            // is built.
            labels.add(LABELS[item]);
        }
        WheelState state = new WheelState();
        LuckyWheel wheel = wheelDialog.findViewById(R.id.lucky_wheel);
        wheel.addWheelItems(labels);
        wheel.setListener(target -> {
            wheelDialog.dismiss();
            listener.onWheelResult(items.get(target));
        });
        state.wheel = wheel;
        wheelDialog.findViewById(R.id.spin_wheel_button).setOnClickListener(new ActionClickListener(state, 10, labels));
        this.dialog = wheelDialog;
    }
}
