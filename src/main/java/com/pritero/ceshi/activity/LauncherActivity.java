package com.pritero.ceshi.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushManager;
import com.pritero.ceshi.CeshiApplication;
import com.pritero.ceshi.R;

import java.util.Timer;

import org.json.JSONException;
import org.json.JSONObject;

public class LauncherActivity extends Activity {
  protected CeshiApplication app;
  Timer timer;
  
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.page_launcher_activity);

    app = (CeshiApplication) getApplication();
    addShortcut();
    handlePushClick();
    
    //显示3s后离开
    timer = new Timer();
    // After 3000 ms LaunchTask chooses the guide or the main screen. It runs on the Timer's
    // thread, not the UI thread.
    timer.schedule(new LaunchTask(this), 3000);
  }
  
  private void addShortcut() {
    //加快捷方式
    boolean addHeadShortcut = app.getPrefs().getBoolean("head_shortcut", false);
    // The preference flag makes this a one-time broadcast. It is set after sending, whether or not
    // a launcher acted on it.
    if (!addHeadShortcut) {
      Intent shortcut = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
      //快捷方式的图标
      Intent.ShortcutIconResource iconRes = Intent.ShortcutIconResource.fromContext(this, R.drawable.icon);
      //是否允许重复创建
      shortcut.putExtra("duplicate", false);
      //要启动的Intent
      Intent action = new Intent(this, this.getClass());
      //快捷方式的名称
      shortcut.putExtra(Intent.EXTRA_SHORTCUT_NAME, getString(R.string.app_name));
      shortcut.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, iconRes);
      // The shortcut opens this launcher activity again.
      shortcut.putExtra(Intent.EXTRA_SHORTCUT_INTENT, action);
      sendBroadcast(shortcut);
      app.getPrefs().edit().putBoolean("head_shortcut", true).commit();
    }
  }
  
  /**
   * A non-null result means the activity was opened from a push click. The title is stored as the
   * push message and the pending test id is the "id" from the custom content. Empty content, a
   * missing id or bad JSON leave it at 0.
   */
  private void handlePushClick() {
    XGPushClickedResult click = XGPushManager.onActivityStarted(this);
    if (click != null) { // 判断是否来自信鸽的打开方式
      String title = click.getTitle();
      app.setPushPending(true);
      app.setPushMessage(title);
      app.setPendingTestId(0);
      
      String customContent = click.getCustomContent();
      if (customContent.length() != 0) {
        try {
          JSONObject jsonObject = new JSONObject(customContent);
          if (!jsonObject.isNull("id")) {
            app.setPendingTestId(jsonObject.getInt("id"));
          }
        } catch (JSONException e) {
          e.printStackTrace();
        } 
      }
    }
  }
  
  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // Stores the new intent so getIntent() returns it when the push click is checked again.
    setIntent(intent);
    handlePushClick();
  }
}
