/*
 * Bottom-anchored, full-width dialog with two labelled action buttons and a cancel button; labels
 * come from the constructor and click handlers from the setters, and all are applied to the
 * buttons when the dialog first builds its content.
 */
package com.solravo.lovelicheng.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.solravo.lovelicheng.R;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

public class ChoiceDialog extends AlertDialog {
    private Activity context;
    private Button button1, button2;
    private String text1, text2;
    private View.OnClickListener clickListener1, clickListener2;

    /**
     * The Activity is kept for measuring the screen width in onCreate.
     */
    public ChoiceDialog(Activity context, String btn1, String btn2) {
        super(context);
        this.context = context;
        text1 = btn1;
        text2 = btn2;
    }

    /**
     * 点击事件
     */
    public void setBtn1Onclick(View.OnClickListener clickListener) {
        // Must be called before the dialog is first shown; onCreate reads this field once, so a
        // later call does not reach the button.
        this.clickListener1 = clickListener;
    }

    /**
     * 点击事件
     */
    public void setBtn2Onclick(View.OnClickListener clickListener) {
        this.clickListener2 = clickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.choice_dialog);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The width is the full screen width, and the gravity pins the window to the bottom edge.
        lp.width = QMUIDisplayHelper.getScreenWidth(context);
        dialogWindow.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        dialogWindow.setAttributes(lp);
        // Clearing the window background leaves only the background drawn by the layout itself.
        dialogWindow.setBackgroundDrawable(null);
        dialogWindow.setWindowAnimations(R.style.comment_dialog_anim_style);
        Button cancel = findViewById(R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChoiceDialog.this.dismiss();
            }
        });
        button1 = findViewById(R.id.btn1);
        button2 = findViewById(R.id.btn2);
        // Only cancel dismisses; the two action buttons run their listeners and leave the dialog
        // open unless the listener dismisses it, and a null listener leaves the button with no
        // action.
        button1.setOnClickListener(clickListener1);
        button2.setOnClickListener(clickListener2);
        button1.setText(text1);
        button2.setText(text2);
    }
}
