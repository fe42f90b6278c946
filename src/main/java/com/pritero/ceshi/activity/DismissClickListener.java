/*
 * Closes the dialog when its button is pressed. MainActivity uses it as the cancel button of the
 * leave-test prompt.
 */
package com.pritero.ceshi.activity;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {
  final MainActivity mainActivity;
  
  DismissClickListener(MainActivity mainActivity) {
    this.mainActivity = mainActivity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
  }
}
