/*
 * Confirming exit deletes the "one_ceshi" cache file, resets the pending push test id to 0,
 * requests garbage collection and finishes MainActivity.
 */
package com.pritero.ceshi.activity;

import android.content.DialogInterface;

import com.pritero.ceshi.FileCache;

class ExitClickListener implements DialogInterface.OnClickListener {
  final MainActivity mainActivity;
  
  ExitClickListener(MainActivity mainActivity) {
    this.mainActivity = mainActivity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    FileCache.deleteCacheFile("one_ceshi");
    mainActivity.app.setPendingTestId(0);
    System.gc();
    mainActivity.finish();
  }
}
