/*
 * Handles MainActivity's broadcasts. Login success reloads the user tab and logout clears it. A
 * push-test broadcast starts the pending test in the first tab when the id is non-zero. Every
 * broadcast then refreshes the first SettingFragment the fragment manager holds.
 */
package com.pritero.ceshi.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.pritero.ceshi.fragment.SettingFragment;
import com.pritero.ceshi.fragment.UserFragment;

class LoginStateReceiver extends BroadcastReceiver {

  final MainActivity mainActivity;

  LoginStateReceiver(MainActivity mainActivity) {
    this.mainActivity = mainActivity;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    String action = intent.getAction();
    // instanceof is false while slot 3 is still null, so login and logout broadcasts received
    // before the user tab exists are ignored.
    if (mainActivity.fragments[3] instanceof UserFragment) {
      UserFragment userPage = (UserFragment) mainActivity.fragments[3];

      if (action.equals("com.pritero.ceshi.login_success")) {
        userPage.reload();
      }

      if (action.equals("com.pritero.ceshi.logout_success")) {
        userPage.clearPageUser();
      }
    }

    if (action.equals("push_ceshi_id")) {
      int id = mainActivity.app.getPendingTestId();
      if (id != 0) {
        if (mainActivity.fragments[0] != null) {
          mainActivity.fragments[0].startTestById(id);
        }
      }
    }

    for (Fragment fragment : mainActivity.fragmentManager.getFragments()) {
      if (fragment instanceof SettingFragment) {
        ((SettingFragment) fragment).refreshView();
        break;
      }
    }
  }
}
