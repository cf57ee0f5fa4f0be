package com.quabenia.astore.widgets.waiting;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import com.quabenia.astore.R;

/**
 * Modal "please wait" dialog: a spinner and a message. The user cannot cancel it; the screen
 * that shows it dismisses it when its request ends.
 */
public class LoadingDialog extends Dialog {

    private final TextView messageView;

    private LoadingDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.widget_loading_dialog);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        messageView = findViewById(R.id.tv_loading_dialog_message);
    }

    public static LoadingDialog create(Context context, String message) {
        LoadingDialog dialog = new LoadingDialog(context);
        dialog.setMessage(message);
        return dialog;
    }

    public void setMessage(String message) {
        messageView.setText(message);
    }

    /**
     * A locked dialog stays up when its screen hides the loading state. Nothing in the app locks
     * one, so this is always false.
     */
    public boolean isLocked() {
        return false;
    }
}
