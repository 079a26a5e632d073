// Replaces QMUI 1.x com.qmuiteam.qmui.widget.dialog.QMUIDialog and its message / edit-text builders, built on the support AlertDialog.
package com.qmuiteam.qmui.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class QMUIDialog extends AlertDialog {

    public QMUIDialog(Context context) {
        super(context);
    }

    /**
     * Actions become the AlertDialog buttons (the app adds two): the last one BUTTON_POSITIVE, the
     * first BUTTON_NEGATIVE. A click does not dismiss the dialog by itself; the action's listener decides.
     */
    @SuppressWarnings("unchecked")
    public static abstract class Builder<T extends Builder> {

        private final Context mContext;
        private CharSequence mTitle;
        private CharSequence mMessage;
        private final List<QMUIDialogAction> mActions = new ArrayList<>();

        public Builder(Context context) {
            mContext = context;
        }

        public T setTitle(CharSequence title) {
            mTitle = title;
            return (T) this;
        }

        public T setMessage(CharSequence message) {
            mMessage = message;
            return (T) this;
        }

        public T addAction(CharSequence text, QMUIDialogAction.ActionListener listener) {
            mActions.add(new QMUIDialogAction(text, listener));
            return (T) this;
        }

        protected View onCreateContent(Context context) {
            return null;
        }

        /**
         * With three or more actions, every one but the last maps to BUTTON_NEGATIVE, so each
         * later one replaces the earlier one. QMUI itself gives each action its own button.
         */
        private int buttonOf(int index) {
            return index == mActions.size() - 1 ? BUTTON_POSITIVE : BUTTON_NEGATIVE;
        }

        public QMUIDialog show() {
            final QMUIDialog dialog = new QMUIDialog(mContext);
            dialog.setTitle(mTitle);
            dialog.setMessage(mMessage);
            dialog.setView(onCreateContent(mContext));
            for (int i = 0; i < mActions.size(); i++) {
                dialog.setButton(buttonOf(i), mActions.get(i).getText(), (DialogInterface.OnClickListener) null);
            }
            dialog.show();
            for (int i = 0; i < mActions.size(); i++) {
                final int index = i;
                final QMUIDialogAction action = mActions.get(i);
                dialog.getButton(buttonOf(i)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        action.getListener().onClick(dialog, index);
                    }
                });
            }
            return dialog;
        }
    }

    public static class MessageDialogBuilder extends Builder<MessageDialogBuilder> {
        public MessageDialogBuilder(Context context) {
            super(context);
        }
    }

    /** The message, when set, shows above the input field. */
    public static class EditTextDialogBuilder extends Builder<EditTextDialogBuilder> {

        private final EditText mEditText;

        public EditTextDialogBuilder(Context context) {
            super(context);
            mEditText = new EditText(context);
        }

        public EditTextDialogBuilder setInputType(int inputType) {
            mEditText.setInputType(inputType);
            return this;
        }

        public EditText getEditText() {
            return mEditText;
        }

        @Override
        protected View onCreateContent(Context context) {
            FrameLayout frame = new FrameLayout(context);
            int padding = (int) (20 * context.getResources().getDisplayMetrics().density);
            frame.setPadding(padding, padding / 2, padding, 0);
            frame.addView(mEditText);
            return frame;
        }
    }
}
