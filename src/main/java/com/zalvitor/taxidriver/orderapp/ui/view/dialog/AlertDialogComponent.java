/*
 * Builds and immediately shows modal alert dialogs from static helpers, each configuring an
 * AlertDialog.Builder, creating the dialog and calling show(). Every helper sets
 * setCancelable(false), so back presses and outside taps never close these dialogs; only their
 * buttons do. Two helpers recolour their buttons from an on-show listener, and the resource-id
 * overload adds each button only when its label id is given.
 */
package com.zalvitor.taxidriver.orderapp.ui.view.dialog;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.zalvitor.taxidriver.orderapp.AppResources;

public class AlertDialogComponent {
    private static final String TAG = "AlertDialogComponent";

    /**
     * Asks whether to cancel a ride: the positive button runs the caller's listener, while the
     * negative button only closes the dialog. A null or empty title leaves the dialog without a
     * title.
     */
    public static void showCancelOrderInfo(Context context, String title, String message, DialogInterface.OnClickListener positiveButtonListener){
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(message)
                .setCancelable(false)
                .setPositiveButton(context.getString(AppResources.string.cancel_my_ride), positiveButtonListener)
                .setNegativeButton(context.getString(AppResources.string.keep_my_ride), (dialog, id) -> dialog.cancel());
        if (title != null && title.length() > 0){
            builder.setTitle(title);
        }
        AlertDialog alertDialog = builder.create();
        // Colours are applied in the show listener because the dialog's button views are set up
        // when it is shown; looking them up before show() would not find them.
        alertDialog.setOnShowListener(dialog -> {
            alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(
                    ContextCompat.getColor(context, AppResources.color.alert_dialog_positive_button_color)
            );
            alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(
                    ContextCompat.getColor(context, AppResources.color.alert_dialog_negative_button_color)
            );
        });
        alertDialog.show();
    }

    /**
     * Same shape as the cancel prompt but with the platform's own OK and Cancel labels and one
     * shared colour for both buttons.
     */
    public static void showGetUnregisteredTaxiCardsPrompt(Context context, String title, String message, DialogInterface.OnClickListener positiveButtonListener){
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(message)
                .setCancelable(false)
                .setPositiveButton(context.getString(android.R.string.ok), positiveButtonListener)
                .setNegativeButton(context.getString(android.R.string.cancel), (dialog, id) -> dialog.cancel());
        if (title != null && title.length() > 0){
            builder.setTitle(title);
        }
        AlertDialog alertDialog = builder.create();
        alertDialog.setOnShowListener(dialog -> {
            int color = ContextCompat.getColor(context, AppResources.color.button_enabled);
            alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(color);
            alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(color);
        });
        alertDialog.show();
    }

    /**
     * A plain notice with a single OK button; since the dialog is not cancelable, that button is
     * the only way to close it.
     */
    public static void showMessageDialog(Context context, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(message)
                .setCancelable(false)
                .setPositiveButton(context.getString(android.R.string.ok), (dialog, id) -> {
                    dialog.cancel();
                });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Each button is added only when its label id is non-null, so passing null for both ids gives
     * a dialog with no buttons that the user cannot close. A non-null id with a null listener
     * still adds the button, which then just dismisses the dialog.
     */
    public static void showMessageDialog(Context context, int messageResId, Integer okButtonResId, DialogInterface.OnClickListener okButtonListener,
                                         Integer cancelButtonResId, DialogInterface.OnClickListener cancelButtonListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(context.getString(messageResId))
                .setCancelable(false);
        if(okButtonResId != null){
            builder.setPositiveButton(context.getString(okButtonResId), okButtonListener);
        }
        if(cancelButtonResId != null){
            builder.setNegativeButton(context.getString(cancelButtonResId), cancelButtonListener);
        }
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

}
