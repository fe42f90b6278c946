/*
 * Runs once on the launcher's Timer thread after the splash delay. When the stored launch counter
 * is above 0 it opens MainActivity. Otherwise it stores the counter plus one and opens the guide,
 * so only a launch with no counter set shows the guide.
 */
package com.pritero.ceshi.activity;

import android.content.Intent;

import java.util.TimerTask;

class LaunchTask extends TimerTask {

  final LauncherActivity launcher;

  LaunchTask(LauncherActivity launcher) {
    this.launcher = launcher;
  }

  @Override
  public void run() {
    if (launcher.app.getPrefs().getInt("launchTime", 0) > 0) {
      Intent intent = new Intent(launcher.getApplicationContext(), MainActivity.class);
      launcher.startActivity(intent);
      launcher.finish();
    } else {
      int launchTime = launcher.app.getPrefs().getInt("launchTime", 0) + 1;
      launcher.app.getPrefs().edit().putInt("launchTime", launchTime).commit();
      Intent intent = new Intent(launcher.getApplicationContext(), GuideActivity.class);
      launcher.startActivity(intent);
      launcher.finish();
    }
    // The one task has run, so the timer's thread ends.
    launcher.timer.cancel();
  }
}
