/*
 * Closes the dialog when its button is pressed. MainActivity uses it as the cancel button of the
 * exit prompt.
 */
package com.pritero.ceshi.activity;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {
  final MainActivity mainActivity;
  
  CancelClickListener(MainActivity mainActivity) {
    this.mainActivity = mainActivity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
  }
}
