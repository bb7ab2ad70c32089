/*
 * A dialog that cannot be cancelled; the message is set only when the layout has a view with id
 * text.
 */
package com.prideza.sdk2;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

/** A small modal progress dialog (layout psdk_dialog_loading) with a message. */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context, String message) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.psdk_dialog_loading);
        setCancelable(false);
        TextView text = findViewById(R.id.text);
        if (text != null) {
            text.setText(message);
        }
    }
}
