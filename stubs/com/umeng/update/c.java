package com.umeng.update;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for Umeng's UmengUpdateAgent. No update server is asked: a check answers "no update"
 * unless a test or a run set a newer version with {@link #setLatest}.
 */
public final class c {

    private static k listener;
    private static boolean autoPopup = true;
    private static int latestCode;
    private static o latest;

    private c() {
    }

    /** Sets the version a check reports when its code is above the installed one; null clears. */
    public static void setLatest(int versionCode, o response) {
        latestCode = versionCode;
        latest = response;
    }

    /** setDefault: drops the listener and turns the automatic dialog back on. */
    public static void a() {
        listener = null;
        autoPopup = true;
    }

    /** setUpdateAutoPopup. */
    public static void c(boolean popup) {
        autoPopup = popup;
    }

    /** setUpdateListener. */
    public static void a(k updateListener) {
        listener = updateListener;
    }

    /** silentUpdate: there is nothing to download in the background. */
    public static void a(Context context) {
    }

    /**
     * update: answers on the main looper, so a listener set right after this call still hears it.
     */
    public static void c(final Context context) {
        int installed = 0;
        try {
            installed = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // keep 0
        }
        final int installedCode = installed;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                o found = latest != null && latestCode > installedCode ? latest : null;
                if (found != null && autoPopup) {
                    a(context, found);
                }
                if (listener != null) {
                    listener.a(found != null ? 0 : 1, found);
                }
            }
        });
    }

    /** showUpdateDialog: the version's notes, and a button opening its path when there is one. */
    public static void a(final Context context, final o response) {
        if (response == null || !(context instanceof Activity) || ((Activity) context).isFinishing()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle("发现新版本 " + response.version)
                .setMessage(response.updateLog)
                .setNegativeButton("以后再说", null);
        if (response.path != null) {
            builder.setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    try {
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(response.path)));
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
        builder.show();
    }
}
