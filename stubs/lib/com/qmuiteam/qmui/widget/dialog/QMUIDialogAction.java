// Replaces QMUI 1.x com.qmuiteam.qmui.widget.dialog.QMUIDialogAction: a dialog button's text and click listener.
package com.qmuiteam.qmui.widget.dialog;

public class QMUIDialogAction {

    public interface ActionListener {
        /** index: the action's place in the order the builder added them. */
        void onClick(QMUIDialog dialog, int index);
    }

    private final CharSequence mText;
    private final ActionListener mListener;

    public QMUIDialogAction(CharSequence text, ActionListener listener) {
        mText = text;
        mListener = listener;
    }

    public CharSequence getText() {
        return mText;
    }

    public ActionListener getListener() {
        return mListener;
    }
}
