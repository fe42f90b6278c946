/*
 * Confirms leaving a running test by popping two entries from MainActivity's back stack, with a
 * title popped after each. This keeps the application's title stack matched to the back stack.
 */
package com.pritero.ceshi.activity;

import android.content.DialogInterface;

class LeaveTestClickListener implements DialogInterface.OnClickListener {
  final MainActivity mainActivity;
  
  LeaveTestClickListener(MainActivity mainActivity) {
    this.mainActivity = mainActivity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    mainActivity.fragmentManager.popBackStack();
    mainActivity.app.popTitle();
    mainActivity.fragmentManager.popBackStack();
    mainActivity.app.popTitle();
  }
}
