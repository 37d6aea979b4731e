/*
 * Collects its texts, listeners and request code in Builder, then builds the platform AlertDialog
 * once in the private constructor. show, isShowing and dismiss all act on that one dialog. The
 * positive button's handler builds the settings intent only when it is pressed, reading the
 * builder's context and request code at that moment.
 */
package com.zalveria.myphotowall.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * 权限被拒后的提示框: its positive button opens this app's page in the system settings (for
 * result with the request code, when shown from an activity) so that the permission can be
 * granted there.
 */
public class AppSettingsDialog {
    /**
     * Created once per build and never replaced, so dismiss and isShowing refer to the same dialog
     * that show opened.
     */
    private final AlertDialog mDialog;

    private AppSettingsDialog(final Builder builder) {
        // Fields the builder never set stay null and are passed to the platform builder as they
        // are.
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(builder.context)
                .setTitle(builder.title)
                .setMessage(builder.rationale)
                .setPositiveButton(builder.positiveButton, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // A "package" URI with this app's package name selects this app's own
                        // details page.
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", builder.context.getPackageName(), null));
                        // From an activity, the result comes back to its onActivityResult with
                        // requestCode, which is 0 unless setRequestCode was called.
                        if (builder.context instanceof Activity) {
                            ((Activity) builder.context).startActivityForResult(intent, builder.requestCode);
                        } else {
                            // A context that is not an activity has no task to start into, so the
                            // intent needs FLAG_ACTIVITY_NEW_TASK.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            builder.context.startActivity(intent);
                        }
                    }
                })
                .setNegativeButton(builder.negativeButton, builder.negativeListener)
                .setOnCancelListener(builder.cancelListener);
        // The dialog is only created here; nothing appears until show is called.
        mDialog = dialogBuilder.create();
    }

    public void show() {
        mDialog.show();
    }

    public boolean isShowing() {
        return mDialog.isShowing();
    }

    public void dismiss() {
        mDialog.dismiss();
    }

    /**
     * Context and rationale are required through the constructor; every other setting is optional
     * and each setter returns the builder for chaining.
     */
    public static class Builder {
        private final Context context;
        private final String rationale;
        private String title;
        private String positiveButton;
        private String negativeButton;
        private DialogInterface.OnClickListener negativeListener;
        private DialogInterface.OnCancelListener cancelListener;
        private int requestCode;

        public Builder(Context context, String rationale) {
            this.context = context;
            this.rationale = rationale;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setPositiveButton(String text) {
            positiveButton = text;
            return this;
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            negativeButton = text;
            negativeListener = listener;
            return this;
        }

        public Builder setRequestCode(int requestCode) {
            this.requestCode = requestCode;
            return this;
        }

        public Builder setCancelListener(DialogInterface.OnCancelListener listener) {
            cancelListener = listener;
            return this;
        }

        /**
         * Each call makes a new, separate dialog from the current settings.
         */
        public AppSettingsDialog build() {
            return new AppSettingsDialog(this);
        }
    }
}
