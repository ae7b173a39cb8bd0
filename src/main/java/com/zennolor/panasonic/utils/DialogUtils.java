package com.zennolor.panasonic.utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.zennolor.panasonic.R;

/**
 * Dialog helpers; the progress dialog is cached statically across calls.
 */
public class DialogUtils {
    private static AlertDialog alertDialog;
    private static Context alertDialogContext;

    public static AlertDialog getProgressBarDialog(Context context) {
        // Built once for each Context and reused while callers pass that same Context.
        if (alertDialog == null || alertDialogContext != context) {
            alertDialogContext = context;
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle("載入中...");
            ProgressBar progressBar = new ProgressBar(context);
            LinearLayout.LayoutParams lp=new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            progressBar.setLayoutParams(lp);
            // Padding is in pixels: 5 above and 50 below the spinner.
            progressBar.setPadding(0, 5, 0, 50);
            builder.setView(progressBar);
            alertDialog = builder.create();
        }
        return alertDialog;
    }

    /**
     * Instance method, so callers need a DialogUtils object even though the dialog is static; it
     * dismisses without clearing the cache.
     */
    public void dismissDialog() {
        if (alertDialog!=null){
            alertDialog.dismiss();
        }
    }

    /**
     * Uses the framework AlertDialog, not AppCompat; the button has no listener and just closes
     * the dialog.
     */
    public static void confirmDialog(Context context,String title, String message, String btnTitle){
        new android.app.AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(btnTitle, null)
                .show()
                .setCancelable(false);
    }

    /**
     * setCancelable(false) is applied after show(), so only the buttons close it, not back or
     * outside touches.
     */
    public static void customSystemDialog(Context context,String title, String message, String positiveButtonStr, DialogInterface.OnClickListener positiveButtonListener,
                                    String negativeButtonStr, DialogInterface.OnClickListener negativeButtonListener){
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positiveButtonStr, positiveButtonListener)
                .setNegativeButton(negativeButtonStr, negativeButtonListener)
                .show()
                .setCancelable(false);

    }

    public static void customConfirmDialog (Context context, ViewGroup parent, String info, View.OnClickListener callBackOnClickListener) {
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_common_dialog, parent, false);
        AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        // A transparent window background lets the custom layout's own shape show.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.setView(dialogView);
        alertDialog.setCancelable(false);
        TextView tvInfo = dialogView.findViewById(R.id.tvInfo);
        tvInfo.setText(info);
        dialogView.findViewById(R.id.btnConfirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first, then runs the optional callback; a null callback just closes
                // the dialog.
                alertDialog.dismiss();
                if (callBackOnClickListener != null) {
                    callBackOnClickListener.onClick(v);
                }
            }
        });
        alertDialog.show();
    }
    public static void customProductOrderDialog (Context context, Activity activity, ViewGroup parent, String info, View.OnClickListener onClickListener) {
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_order_success_dialog, parent, false);
        AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.setView(dialogView);
        alertDialog.setCancelable(false);

        TextView tvInfo = dialogView.findViewById(R.id.tvInfo);

        tvInfo.setText(info);
        dialogView.findViewById(R.id.btnConfirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                // Unlike customConfirmDialog, the listener is required here; null throws after
                // dismiss. The activity argument is unused.
                onClickListener.onClick(v);

            }
        });
        alertDialog.show();
    }


    public static void customSuccessDialog (Context context, ViewGroup parent, String title, View.OnClickListener callBackOnClickListener) {
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_success_dialog, parent, false);
        AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.setView(dialogView);
        alertDialog.setCancelable(false);
        TextView tvTitle = dialogView.findViewById(R.id.tvTitle);
        tvTitle.setText(title);
        dialogView.findViewById(R.id.btnConfirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                // The callback is required; passing null throws after the dialog is dismissed.
                callBackOnClickListener.onClick(v);
            }
        });
        alertDialog.show();
    }
}
