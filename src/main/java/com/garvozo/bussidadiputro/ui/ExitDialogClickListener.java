/*
 * Handles the two buttons of the exit dialog. Mode 0 opens the app's store page through a VIEW
 * intent and closes the dialog. Any other mode closes the dialog and finishes the home activity.
 */
package com.garvozo.bussidadiputro.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

public final class ExitDialogClickListener implements View.OnClickListener {

    public final int mode;
    public final HomeV3Activity owner;
    public final androidx.appcompat.app.AlertDialog dialog;

    public ExitDialogClickListener(HomeV3Activity homeV3Activity, androidx.appcompat.app.AlertDialog dialog, int i) {
        this.mode = i;
        this.owner = homeV3Activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=com.garvozo.bussidadiputro"));
                this.owner.startActivity(intent);
                this.dialog.dismiss();
                return;
            default:
                // The dialog is dismissed before finish so it does not outlive the window of the
                // activity it belongs to.
                this.dialog.dismiss();
                this.owner.finish();
                return;
        }
    }
}
