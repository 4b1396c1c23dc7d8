/*
 * Dialog with no title bar that shows one message on a background taken from a colour resource. It
 * reports its closing to the caller through DismissListener, and every way of dismissing it ends
 * in one onDismiss call.
 */
package com.Zaltalin.TgApp.V2.Staff.inputOutputCapacityGym;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Window;
import android.widget.TextView;

import com.Zaltalin.TgApp.R;

/**
 * Resultado de la lectura de un QR de entrada o salida: el mensaje sobre el color del resultado.
 */
public class InputOutputResultDialog extends Dialog {

    public interface DismissListener {
        void onDismiss();
    }

    public InputOutputResultDialog(Context context, String message, int colorRes, final DismissListener listener) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_input_output_result);
        TextView messageTextView = (TextView) findViewById(R.id.tv_input_output_result);
        messageTextView.setText(message);
        messageTextView.setBackgroundResource(colorRes);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Called without a null check, so callers must pass a listener.
                listener.onDismiss();
            }
        });
    }
}
