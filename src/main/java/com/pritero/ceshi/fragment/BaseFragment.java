/*
 * Base class for the app's page fragments. On creation it caches the activity, its application,
 * the fragment manager, the API client and the display metrics, then calls initData once the
 * activity exists. Pages are stacked with showFragment, which pushes a title onto the
 * application's title stack and adds the fragment with a back-stack entry; popFragment pops both,
 * so the two stacks move together. Test navigation reads and writes the application's current test
 * and picks its list from static state that setTestList shares across all pages. Menu, title-bar
 * and SNS wiring, login-result storage and sharing are shared helpers here.
 */
package com.pritero.ceshi.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMediaObject;
import com.umeng.socialize.weixin.media.CircleShareContent;
import com.umeng.socialize.weixin.media.WeiXinShareContent;
import com.pritero.ceshi.CeshiApplication;
import com.pritero.ceshi.FragmentAnimations;
import com.pritero.ceshi.R;
import com.pritero.ceshi.api.ApiClient;
import com.pritero.ceshi.model.NavItem;
import com.pritero.ceshi.model.TestDetail;
import com.pritero.ceshi.model.TestInfo;
import com.pritero.ceshi.model.UserProfile;
import com.pritero.ceshi.util.ViewUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseFragment extends Fragment {

    /**
     * Static, so every page shares it, and setTestList writes it. getTestList only uses testList
     * when this equals modeSingle or modeMulti (1 or 2); the initial -1 selects the application's
     * items instead.
     */
    private static int currentIndex = -1;
    /**
     * Static list set together with currentIndex; it outlives the page that set it until the next
     * setTestList call.
     */
    private static List<TestInfo> testList = null;
    /**
     * Shared by all pages. initMenuButtons reads it, and onDetach() clears it.
     */
    public static boolean navDisabled = false;

    protected CeshiApplication application;
    protected FragmentManager fragmentManager;
    protected FragmentActivity activity;
    protected ApiClient api;

    protected Button backButton;
    protected Button commentButton; 
    protected View listBackView;
    protected TextView titleView;
    protected Button shareButton;
    protected Button previousButton;
    protected Button nextButton;
    protected Button loginButton;
    
    public String placeholder = "";

    protected String tag = "BaseFragment";

    /**
     * Page length for paged requests; CommentFragment asks for this many comments per call.
     */
    protected final int pageSize = 10;
    
    protected Boolean testInProgress = false;

    // Authorization bindings
    protected View qqLoginView;
    protected View sinaLoginView;
    protected View renrenLoginView;
    
    protected String weixinAppId = "YOUR_WEIXIN_APP_ID";
    
    /**
     * Filled once per instance in onCreate, together with displayMetrics, which then holds the
     * default display's size and density.
     */
    protected WindowManager windowManager = null;
    protected DisplayMetrics displayMetrics = null;

    protected final int modeSingle = 1;
    protected final int modeMulti = 2;
    protected final int modeRecommend = 2;

    /**
     * Writes the static pair, so the choice affects getTestList on every page, including pages
     * opened later. An index other than 1 or 2 makes getTestList fall back to the application's
     * items.
     */
    public void setTestList(List<TestInfo> list, int index){
    	currentIndex = index;
    	testList = list;
    }
    
    protected TestDetail currentTest;


    public TestDetail getCurrentTest(){
        return this.currentTest;
    }

    public void setCurrentTest(TestDetail testDetail){
        this.currentTest = testDetail;
    }

    /**
     * A TestDetail given to this page wins; with none, the application's current test is returned,
     * which may itself be null.
     */
    protected TestInfo getActiveTest(){
    	TestInfo testInfo;
    	if (this.currentTest == null) {
			testInfo = application.getCurrent();
		} else {
			testInfo = currentTest.getTestInfo();
		}
    	return testInfo;
    }
    
    /**
     * Caches the host activity, its application cast to CeshiApplication and the API client before
     * any view is built, so subclasses can use them in onCreateView and initData.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        fragmentManager = getSupportFragmentManager();
        activity = (FragmentActivity) getActivity();
        application = (CeshiApplication) activity.getApplication();

        api = ApiClient.getInstance();
        
        if (windowManager == null) {
        	windowManager = getActivity().getWindowManager();
            displayMetrics = new DisplayMetrics();
            windowManager.getDefaultDisplay().getMetrics(displayMetrics);
		}
        
    }

    /**
     * initData runs here, after onCreateView, so subclasses may use views bound there;
     * CommentFragment relies on this to attach its adapter to a list found in onCreateView.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.initData();
    }

    /**
     * Empty by default; subclasses override it and call super.
     */
    protected void initData() {

    }

    /**
     * Both listeners are built at field init with this page, so each page instance owns its own
     * pair.
     */
    protected View.OnClickListener snsClickListener = new SnsLoginClickListener(this);

    protected View.OnClickListener menuClickListener = new MenuClickListener(this);

    /**
     * Every menu button is optional: a layout without one leaves the field null and attaches no
     * listener. All present buttons share menuClickListener.
     */
    protected void initMenuButtons(View view) {
        backButton = (Button) view.findViewById(R.id.page_menu_back);
        commentButton = (Button) view.findViewById(R.id.page_menu_comment);
        shareButton = (Button) view.findViewById(R.id.page_menu_share);
        previousButton = (Button) view.findViewById(R.id.page_menu_pre);
        nextButton = (Button) view.findViewById(R.id.page_menu_next);

        if (backButton != null) {
            backButton.setOnClickListener(menuClickListener);
        }

        if (commentButton != null) {
            commentButton.setOnClickListener(menuClickListener);
        }

        if (shareButton != null) {
            shareButton.setOnClickListener(menuClickListener);
        }

        if (previousButton != null) {
            previousButton.setOnClickListener(menuClickListener);
        }

        if (nextButton != null) {
            nextButton.setOnClickListener(menuClickListener);
        }
        
        // Runs after the listeners are set, so when navDisabled is on, previous and next stay
        // visible but cannot be clicked.
        if (navDisabled) {
        	if (previousButton != null) {
				previousButton.setEnabled(false);
			}
        	if (nextButton != null) {
				nextButton.setEnabled(false);
			}
		}
    }

    /**
     * The layout must contain the list-back view, which gets a listener without a null check; the
     * login button may be absent and then stays null.
     */
    protected void initTitleBar(View view) {
        titleView = (TextView) view.findViewById(R.id.page_ceshi_list_title);
        listBackView = view.findViewById(R.id.page_ceshi_list_back);
        listBackView.setOnClickListener(new ToolbarClickListener(this));
        loginButton = (Button) view.findViewById(R.id.page_login_login);
        
    }

    /**
     * All three SNS views must exist in the layout, since each gets snsClickListener without a
     * null check.
     */
    protected void initSnsViews(View view) {
        qqLoginView = view.findViewById(R.id.page_sns_qqlogin);
        sinaLoginView = view.findViewById(R.id.page_sns_sinalogin);
        renrenLoginView = view.findViewById(R.id.page_sns_renrenlogin);

        qqLoginView.setOnClickListener(snsClickListener);
        sinaLoginView.setOnClickListener(snsClickListener);
        renrenLoginView.setOnClickListener(snsClickListener);

    }

    /**
     * Expects a JSON object with a "data" object and a "token" string. The profile is parsed
     * first, so a missing "data" throws before anything is stored, while a missing "token" throws
     * after the user is already saved. On success it stores user and token, shows a toast,
     * notifies handlers with 101, sets the application's user, hides the keyboard, broadcasts the
     * login-success action and pops this page.
     */
    protected void handleLoginResult(JSONObject jsonObject) throws JSONException {
        UserProfile profile = new UserProfile();

        profile.loadFromJson(jsonObject.getJSONObject("data"));
        // store user as string.
        String profileString = profile.toString();

        profile.toJsonString();

        // commit() writes synchronously, so both values are stored before the handlers and the
        // broadcast run.
        application.getPrefs().edit().putString("user", profileString).commit();
        // store token.
        String token = jsonObject.getString("token");
        application.getPrefs().edit().putString("token", token).commit();

        // notify login success.
        application.showToast(activity, "登录成功");

        application.notifyHandlers(101);

        application.setUser(profile);

        // hide keyboard.
        ViewUtils.hideKeyboard(activity);

        // notify activity
        Activity mainActivity = getActivity();
        Intent loginSuccessIntent = new Intent("com.pritero.ceshi.login_success");
        mainActivity.sendBroadcast(loginSuccessIntent);

        popFragment();
    }

    /**
     * Pops the current page before pushing the bind page, so the bind page takes its slot on the
     * stack.
     */
    protected void onSnsLoginResult(String flag, String openid, String nickname) {
        popFragment();
        showSnsNew(flag, openid, nickname);

    }

    /**
     * Uses the social service registered under the app's package name; the auth result goes to
     * ThirdPartyAuthListener, which gets this page, the flag and the controller.
     */
    protected void loginWithPlatform(SHARE_MEDIA platform, final String flag) {

        UMSocialService controller = UMServiceFactory.getUMSocialService("com.pritero.ceshi");
        controller.c().a(new com.umeng.socialize.sso.i());
        com.umeng.socialize.sso.b_2 qqSsoHandler = new com.umeng.socialize.sso.b_2(getActivity(), "YOUR_QQ_APP_ID",
                "YOUR_QQ_APP_KEY");
        qqSsoHandler.i();
        controller.a(activity, platform, new ThirdPartyAuthListener(this, flag, controller));
    
    }

    /**
     * Reads the application's current test, not getActiveTest, so that test must be set or the
     * first call throws a NullPointerException. The same text, title, cover image and URL go into
     * both WeiXinShareContent and CircleShareContent, and the text and image are set on the
     * controller as well.
     */
    protected void share() {
    	
    	TestInfo testInfo = application.getCurrent();
    	String shareText = testInfo.buildShareText();
    	String cover = testInfo.getWeixinCover();
    	UMImage umImage = new UMImage(this.activity, cover);
    	// 微信链接需要在 url 后加  ?share=1 参数
    	String shareUrl = testInfo.getAbsoluteUrl() + "?share=1";
    	
        UMSocialService controller = UMServiceFactory.getUMSocialService("com.pritero.ceshi");
        SocializeConfig config = controller.c();
        
        com.umeng.socialize.sso.k qqSsoHandler = new com.umeng.socialize.sso.k(this.activity, "YOUR_QQ_APP_ID",
                "YOUR_QQ_APP_KEY");
        qqSsoHandler.i();
        
        com.umeng.socialize.weixin.a.a_2 wxHandler = new com.umeng.socialize.weixin.a.a_2(this.activity, weixinAppId);
        wxHandler.i();

        WeiXinShareContent weixinContent = new WeiXinShareContent();
        weixinContent.d(shareText);
        weixinContent.a(testInfo.getTitle());
        weixinContent.b(shareUrl);
        weixinContent.a(umImage);
        controller.a(weixinContent);

        com.umeng.socialize.weixin.a.a_2 wxCircleHandler = new com.umeng.socialize.weixin.a.a_2(this.activity, weixinAppId);
        wxCircleHandler.d(true);
        wxCircleHandler.i();
        CircleShareContent circleMedia = new CircleShareContent();
        circleMedia.d(shareText);
        circleMedia.a(testInfo.getTitle());
        circleMedia.a(umImage);
        circleMedia.b(shareUrl);
        controller.a(circleMedia);
        
        config.a(new com.umeng.socialize.sso.i());
        config.a(SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.SINA);
        config.b(false);
        config.a(false);
        config.c(SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.QQ, SHARE_MEDIA.SINA);

        controller.a(shareText);
        controller.a((UMediaObject) umImage);
        // Any exception from the final call is printed and swallowed, so a failure leaves the page
        // as it was.
        try {
        	controller.a(this.activity, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
    }

    /**
     * Example: after setTestList(list, 2) this returns list; after setTestList(list, 5), or with
     * no call at all (index -1), it returns application.getItems().
     */
    protected List<TestInfo> getTestList() {
        
        if ((currentIndex == this.modeSingle) || (currentIndex == modeMulti) || (currentIndex == modeRecommend)) {
        	return testList;
        }else{
        	return application.getItems();
        }
    }
   
    /**
     * Moves to the entry before the application's current test. Example: with three tests and the
     * current one at index 1, index 0 becomes current. A current test not found in the list gives
     * -1 and takes the first-test toast branch.
     */
    protected void showPreviousTest() {
        if (getTestList().size() == 0) {
            application.showToast(activity, "测试精选只有一个");
            return;
        }
        int currentPosition = getTestList().indexOf(application.getCurrent());
        if (currentPosition > 0) {
            application.setCurrent(getTestList().get(currentPosition - 1));
            // When the top page is a "ceshi" detail page it is popped first, so the new detail
            // page replaces it instead of stacking on it.
            if (application.peekTitle() == "ceshi") {
                popFragment();
            }
            gotoCurrentTest();
        } else {
            application.showToast(activity, "已经是第一个测试了");
        }
    }

    /**
     * Example: with five tests and the current one at index 3, index 4 becomes current and, being
     * the last, triggers notifyHandlers(201). A current test not found in the list gives -1, so
     * the first entry opens; with a single entry that also counts as reaching the last one.
     */
    protected void showNextTest() {
        if (getTestList().size() == 0) {
            application.showToast(activity, "测试精选只有一个");
            return;
        }
        int currentPosition = getTestList().indexOf(application.getCurrent());
        int maxLength = getTestList().size(); 
        if (currentPosition < maxLength - 1) {
            application.setCurrent(getTestList().get(currentPosition + 1));
            // moved onto the last test of the list
            if(currentPosition + 1 == maxLength - 1){
            	application.notifyHandlers(201);
            }
            if (application.peekTitle() == "ceshi") {
                popFragment();
            }
            gotoCurrentTest();
        } else {
            application.showToast(activity, "已经是最后一个测试了");
        }

    }

    protected void onAfterNavigate() {
    }

    /**
     * The caller's listener runs on confirm; the neutral button dismisses through
     * DialogDismissListener.
     */
    protected void showGiveUpDialog(DialogInterface.OnClickListener listener) {

        new AlertDialog.Builder(activity)
                .setMessage("真的放弃当前测试吗？")
                .setPositiveButton(R.string.common_ok,
                        listener)
                .setNeutralButton(R.string.cancel, new DialogDismissListener(this)).show();

    }

    /**
     * Keeps the title stack and the back stack in step: the title is removed at once, while
     * popBackStack only schedules the fragment removal for later.
     */
    protected void popFragment() {
        application.popTitle();
        fragmentManager.popBackStack();
    }

    /**
     * Reads the title count once and pops one fewer than that, leaving the bottom page. Example:
     * four titles give three pops; zero or one title gives none.
     */
    protected void popAllFragments() {
        int count = application.getTitles().size();
        for (int i = 1; i < count; i++) {
            popFragment();
        }
    }

    protected void showNetworkError() {
        application.showToastResId(activity, R.string.network_error);
    }

    protected void showFragment(Fragment fragment, String title) {
        // The title is pushed before the transaction and is also used as its tag. If the final
        // call throws, the exception is printed and the title is popped again.
        application.pushTitle(title);
        // Pages are added over the previous ones rather than replacing them, so the page below
        // stays in place under the new one.
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        FragmentAnimations.applyHorizontalSlide(transaction);

        transaction.add(R.id.fragmentRoot, fragment, title);

        transaction.addToBackStack(title);

        try {
            transaction.commit();
        } catch (Exception e) {
            e.printStackTrace();
            application.popTitle();
        }
    }

    /**
     * Passes null, so the new detail page has no TestDetail and its getActiveTest falls back to
     * the application's current test.
     */
    protected void gotoCurrentTest() {
        openTest(null);
    }

    /**
     * Clears the current test and empties the application's items list in place before opening the
     * detail page by id. Outside modes 1 and 2, previous and next then find an empty list and only
     * show a toast.
     */
    public void startTestById(int paramId) {
        application.setCurrent(null);
        application.getItems().clear();
        CeshiDetailFragment ceshiFragment = new CeshiDetailFragment();
        ceshiFragment.setCurrentTest(null);
        ceshiFragment.setCeshiId(paramId);
        showFragment(ceshiFragment, "ceshi");        
    }
    
    /**
     * When the top page is a question or result page, two entries are popped before the new detail
     * page is pushed.
     */
    protected void openTest(TestDetail testDetail) {

        if (application.peekTitle() == "question"
                || application.peekTitle() == "result") {
            popFragment();
            popFragment();
        }
        
        CeshiDetailFragment ceshiFragment = new CeshiDetailFragment();
        ceshiFragment.setCurrentTest(testDetail);
        showFragment(ceshiFragment, "ceshi");
    }

    /**
     * The list page receives title, rmd and categoryId as arguments under those keys.
     */
    public void showTestList(String paramTitle, int paramRmd, int categoryId) {
        Bundle bundle = new Bundle();
        bundle.putString("title", paramTitle);
        bundle.putInt("rmd", paramRmd);
        bundle.putInt("categoryId", categoryId);
        CeshiListFragment testListFragment = new CeshiListFragment();
        testListFragment.setArguments(bundle);
        showFragment(testListFragment, "ceshilist");
    }

    protected void showQuestions() {
        showFragment(new QuestionFragment(), "question");
    }
    
    protected void showQuestion(TestDetail testDetail) {
    	QuestionFragment questionFragment = new QuestionFragment();
    	questionFragment.setCurrentTest(testDetail);
        showFragment(questionFragment, "question");
    }

    protected void showComments() {
    	
        showFragment(new CommentFragment(), "comment");
    }

    protected void showResult(TestInfo testInfo) {
    	ResultFragment resultFragment = new ResultFragment();

    	resultFragment.setTestResult(testInfo);
    	
        showFragment(resultFragment, "result");
    }

    /**
     * A non-null detail becomes the application's current test before the result page opens; null
     * leaves the current test unchanged.
     */
    protected void showResultFor(TestDetail testDetail) {
    	if (testDetail != null) {
    		application.setCurrent(testDetail.getTestInfo());
		}
    	ResultFragment resultFragment = new ResultFragment();
    	resultFragment.setCurrentTest(testDetail);
    	
        showFragment(resultFragment, "result");
    }

    protected void showLogin() {
    	
        showFragment(new LoginFragment(), "login");
    }

    protected void showRegister() {
    	
        showFragment(new RegisterFragment(), "register");
    }

    protected void showRecommendApp() {
        showFragment(new RecommendedAppsFragment(), "rmdapp");
    }

    /**
     * flag, openid and nickname reach BindFragment through its arguments bundle.
     */
    protected void showSnsNew(String flag, String openid, String nickname) {
    	
        Bundle bundle = new Bundle();
        bundle.putString("flag", flag);
        bundle.putString("openid", openid);
        bundle.putString("nickname", nickname);

        BindFragment bindFragment = new BindFragment();

        bindFragment.setArguments(bundle);
        
        showFragment(bindFragment, "snsnew");
    }

    protected void showInvite() {
        showInviteFor(null);
    }

    protected void showInviteFor(TestDetail testDetail) {
        InviteFragment inviteFragment = new InviteFragment();
        inviteFragment.setCurrentTest(testDetail);
        showFragment(inviteFragment, "invite");
    }

    protected void showForgetPassword() {
        showFragment(new ForgetPasswordFragment(), "forgetpassword");
    }

    protected void showResetPassword(){
    	showFragment(new ChangePasswordFragment(), "forgetpassword");
    }

    protected void showChangeNickname(){
    	showFragment(new ChangeNicknameFragment(), "changenickname");
    }

    protected void showSetting(){
        showFragment(new SettingFragment(), "setting");
    }

    public void showUser(UserProfile user) {
        UserFragment userFragment = new UserFragment();
        userFragment.setPageUser(user);
        showFragment(userFragment, "user");
    }

    /**
     * startActivity throws ActivityNotFoundException when no installed app can view the URI.
     */
    public void openUrl(String url) {
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        this.startActivity(intent);
    }

    /**
     * Only the "ceshi" and "url" types act, and any other type is ignored. For "ceshi" the value
     * must parse as an int or Integer.parseInt throws; nothing is requested while api is null, and
     * OpenCeshiCallback receives the response.
     */
    protected void handleLink(NavItem navItem) {
        if ("ceshi".equals(navItem.getItemType()) && api != null) {
            api.getCeshi(Integer.parseInt(navItem.getItemValue()), new OpenCeshiCallback(this));
        }
        if ("url".equals(navItem.getItemType())) {
            openUrl(navItem.getItemValue());
        }
    }

    /**
     * Any page that detaches resets the shared flag, not only the page that set it.
     */
    @Override
    public void onDetach() {
        navDisabled = false;
        super.onDetach();
    }
}
