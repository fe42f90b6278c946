package com.pritero.ceshi;

import android.app.Application;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.pritero.ceshi.model.Choice;
import com.pritero.ceshi.model.TestDetail;
import com.pritero.ceshi.model.TestInfo;
import com.pritero.ceshi.model.UserProfile;

import java.util.ArrayList;
import java.util.List;

/**
 * Application-wide state shared by the pages: preferences, the registered message handlers, the
 * current test and its test list, the chosen answers, the page title stack, the signed-in user,
 * a pending push click, and the one loading dialog. Several callers use different names for one
 * member; those names all reach the same state here.
 */
public class CeshiApplication extends Application {

    private static final String PREFS_NAME = "ceshi";

    private static int screenWidth = 0;

    private final List<Handler> handlers = new ArrayList<Handler>();
    /** The shared test list: a category's pages, and the list previous/next step through. */
    private final ArrayList<TestInfo> items = new ArrayList<TestInfo>();
    /** The choices picked in the running test, in order. */
    private final List<Choice> answers = new ArrayList<Choice>();
    /** Page titles, one per page shown with BaseFragment.showFragment; the top is last. */
    private final List<String> titles = new ArrayList<String>();
    private final List<TestDetail> pendingTests = new ArrayList<TestDetail>();

    private TestInfo current;
    private UserProfile user;
    private int rmd = -1;
    private int categoryId = 0;
    private boolean needRefresh = false;

    // push click state
    private boolean pushPending = false;
    private String pushMessage;
    private int pendingTestId = 0;

    private ProgressDialog loadingDialog;

    @Override
    public void onCreate() {
        super.onCreate();
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        FileCache.setDirectory(getCacheDir());
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
    }

    public static int getScreenWidth() {
        return screenWidth;
    }

    // ---- preferences ----

    public SharedPreferences getPrefs() {
        return getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public SharedPreferences getPreferences() {
        return getPrefs();
    }

    public SharedPreferences preferences() {
        return getPrefs();
    }

    // ---- handlers and messages ----

    public void addHandler(Handler handler) {
        synchronized (handlers) {
            if (handler != null && !handlers.contains(handler)) {
                handlers.add(handler);
            }
        }
    }

    public void registerHandler(Handler handler) {
        addHandler(handler);
    }

    public void removeHandler(Handler handler) {
        synchronized (handlers) {
            handlers.remove(handler);
        }
    }

    public void unregisterHandler(Handler handler) {
        removeHandler(handler);
    }

    /** Sends a Message (what, obj) to every registered handler. */
    public void postMessage(int what, Object obj) {
        List<Handler> targets;
        synchronized (handlers) {
            targets = new ArrayList<Handler>(handlers);
        }
        for (Handler handler : targets) {
            Message.obtain(handler, what, obj).sendToTarget();
        }
    }

    public void postMessage(int what) {
        postMessage(what, null);
    }

    public void sendMessage(int what) {
        postMessage(what, null);
    }

    public void sendMessage(int what, Object obj) {
        postMessage(what, obj);
    }

    public void notifyHandlers(int what) {
        postMessage(what, null);
    }

    public void sendEmptyMessage(int what) {
        postMessage(what, null);
    }

    // ---- current test and test list ----

    public TestInfo getCurrent() {
        return current;
    }

    public void setCurrent(TestInfo testInfo) {
        current = testInfo;
    }

    public void setCurrentTest(TestInfo testInfo) {
        setCurrent(testInfo);
    }

    public List<TestInfo> getItems() {
        return items;
    }

    public ArrayList<TestInfo> getCeshiList() {
        return items;
    }

    public List<TestInfo> getTestList() {
        return items;
    }

    public void addCeshi(TestInfo testInfo) {
        items.add(testInfo);
    }

    public int getRmd() {
        return rmd;
    }

    public void setRmd(int rmd) {
        this.rmd = rmd;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setNeedRefresh(boolean needRefresh) {
        this.needRefresh = needRefresh;
    }

    // ---- answers ----

    public List<Choice> getAnswers() {
        return answers;
    }

    public List<Choice> getChoices() {
        return answers;
    }

    public void addChoice(Choice choice) {
        answers.add(choice);
    }

    public void removeLastChoice() {
        if (!answers.isEmpty()) {
            answers.remove(answers.size() - 1);
        }
    }

    // ---- title stack ----

    public List<String> getTitles() {
        return titles;
    }

    public void pushTitle(String title) {
        titles.add(title);
    }

    /** Removes and returns the top title, or null when the stack is empty. */
    public String popTitle() {
        return titles.isEmpty() ? null : titles.remove(titles.size() - 1);
    }

    /** The top title (the same String the caller pushed), or null when the stack is empty. */
    public String peekTitle() {
        return titles.isEmpty() ? null : titles.get(titles.size() - 1);
    }

    // ---- signed-in user ----

    // No getUser(): android.content.ContextWrapper already has getUser() returning a UserHandle,
    // so callers use getLoginUser().
    public UserProfile getLoginUser() {
        return user;
    }

    public void setUser(UserProfile user) {
        this.user = user;
    }

    // ---- push click ----

    /** Marks a push click as waiting to be handled, or handled. */
    public void setPushPending(boolean pending) {
        pushPending = pending;
    }

    public boolean hasPushMessage() {
        return pushPending;
    }

    /** The pushed message's text. */
    public void setPushMessage(String message) {
        pushMessage = message;
    }

    public String getPushMessage() {
        return pushMessage;
    }

    /** The pushed test id; 0 means none. */
    public void setPendingTestId(int testId) {
        pendingTestId = testId;
    }

    public int getPendingTestId() {
        return pendingTestId;
    }

    public List<TestDetail> getPendingTests() {
        return pendingTests;
    }

    /** The latest pending test, or null. */
    public TestDetail getPendingTest() {
        return pendingTests.isEmpty() ? null : pendingTests.get(pendingTests.size() - 1);
    }

    /** The push was shown to the user (e.g. as an "alert"), so it is no longer pending. */
    public void markPushShown(String how) {
        pushPending = false;
    }

    // ---- toasts and the loading dialog ----

    public void showToast(Context context, String text) {
        Toast.makeText(context != null ? context : this, text, Toast.LENGTH_SHORT).show();
    }

    public void showToastResId(Context context, int resId) {
        Toast.makeText(context != null ? context : this, resId, Toast.LENGTH_SHORT).show();
    }

    /** Shows the loading dialog over the given activity; one dialog at a time. */
    public void showLoading(Context context) {
        if (context == null || (loadingDialog != null && loadingDialog.isShowing())) {
            return;
        }
        try {
            loadingDialog = ProgressDialog.show(context, null, "加载中...", true, true);
        } catch (RuntimeException e) {
            // the activity's window is gone
            loadingDialog = null;
        }
    }

    /** Hides the loading dialog; does nothing when none is shown. */
    public void hideLoading() {
        ProgressDialog dialog = loadingDialog;
        loadingDialog = null;
        if (dialog != null) {
            try {
                dialog.dismiss();
            } catch (RuntimeException e) {
                // the activity's window is gone
            }
        }
    }

    public void showProgress(Context context) {
        showLoading(context);
    }

    public void hideProgress() {
        hideLoading();
    }

    public void dismissProgress() {
        hideLoading();
    }

    public void dismissDialog() {
        hideLoading();
    }
}
