/*
 * initData creates the four lists, attaches the Sina adapter and calls checkSinaBinding, which
 * validates a stored token; BindCheckCallback then shows the friends panel and loads friends. The
 * radio group picks the channel, and the title-bar button calls sendInvites, which collects the
 * flagged entries of the current filtered list. Search re-filters a list and clears every
 * selection; check-all and item listeners set the flags that sendInvites later reads.
 * SinaFriendAdapter reads sinaFilteredFriends directly, so any change to it needs a
 * notifyDataSetChanged call.
 */
package com.pritero.ceshi.fragment;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;

import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMediaObject;
import com.umeng.socialize.weixin.media.CircleShareContent;
import com.umeng.socialize.weixin.media.WeiXinShareContent;

import com.pritero.ceshi.R;
import com.pritero.ceshi.model.Invitee;
import com.pritero.ceshi.model.TestDetail;
import com.pritero.ceshi.model.TestInfo;

import java.util.ArrayList;

/**
 * Invite screen with three channels: Weixin share, Sina friends via a stored access token, and SMS
 * to phone contacts. Sina and contacts each keep a full list and a filtered list. A person is
 * selected when the enabled flag on their Invitee is set.
 */
public class InviteFragment extends BaseFragment {
    View sinaLayout;
    View weixinLayout;
    View contactLayout;
    private EditText contactSearchInput;
    private View contactSearchButton;
    private CheckBox contactCheckAll;
    public String shareType = "invite";

    private TestDetail inviteModel;
    private RadioGroup shareTypeGroup;
    private ListView sinaFriendList;
    View sinaFriendsPanel;
    private CheckBox sinaCheckAll;
    private EditText sinaSearchInput;
    private View sinaSearchButton;
    /**
     * The filtered lists hold the same Invitee objects as the full lists, so a flag set through
     * one is seen through the other.
     */
    ArrayList<Invitee> sinaAllFriends;
    ArrayList<Invitee> sinaFilteredFriends;
    /**
     * The first part of the stored snsToken preference, set by checkSinaBinding and used for
     * binding and for sending Sina invites.
     */
    String accessToken;
    String logTag = "InviteFragment";

    /**
     * Fetched with the same descriptor string that shareInvite uses for its own service instance.
     */
    final UMSocialService socialService = UMServiceFactory.getUMSocialService("com.pritero.ceshi");
    /**
     * Built while the fields are initialized, before the lists exist. Its getCount reads
     * sinaFilteredFriends, which initData creates before calling setAdapter.
     */
    BaseAdapter sinaAdapter = new SinaFriendAdapter(this);
    BaseAdapter contactAdapter = new ContactAdapter(this);
    ListView contactList;
    ArrayList<Invitee> contactsAll;
    ArrayList<Invitee> contactsFiltered;
    /**
     * Its visibility serves as the binding state: sendInvites refuses Sina invites while it is
     * visible.
     */
    View bindPanel;
    private Button bindButton;
    private Button weixinButton;

    @Override
    public TestDetail getCurrentTest() {
        return inviteModel;
    }

    @Override
    public void setCurrentTest(TestDetail model) {
        inviteModel = model;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.page_invitation, container, false);
        initTitleBar(rootView);
        bindViews(rootView);
        return rootView;
    }

    /**
     * onCreateView calls initTitleBar before this method, and the loginButton wiring at the end
     * depends on that order.
     */
    private void bindViews(View rootView) {
        sinaLayout = rootView.findViewById(R.id.page_invitation_mFlSina);
        weixinLayout = rootView.findViewById(R.id.page_invitation_weixinll);
        contactLayout = rootView.findViewById(R.id.page_invitation_contactLl);
        weixinButton = (Button) rootView.findViewById(R.id.page_invitation_weixinbtn);
        weixinButton.setOnClickListener(new WeixinShareClickListener(this));
        contactSearchInput = (EditText) rootView.findViewById(R.id.page_invitation_contactSearch);
        contactSearchInput.setOnEditorActionListener(new SearchEditorActionListener(this));
        contactSearchButton = rootView.findViewById(R.id.page_invitation_contactSearchBtn);
        contactSearchButton.setOnClickListener(new SearchClickListener(this));
        contactList = (ListView) rootView.findViewById(R.id.page_invitation_contactList);
        contactList.setOnItemClickListener(new ContactItemClickListener(this));
        contactCheckAll = (CheckBox) rootView.findViewById(R.id.page_invitation_contactCheckAll);
        contactCheckAll.setOnCheckedChangeListener(new CheckAllListener(this));

        shareTypeGroup = (RadioGroup) rootView.findViewById(R.id.page_invitation_mRdoGrp);
        shareTypeGroup.setOnCheckedChangeListener(new InvitationCheckListener(this));
        sinaFriendList = (ListView) rootView.findViewById(R.id.page_invitation_sinaFriendList);
        sinaFriendList.setOnItemClickListener(new SinaFriendItemClickListener(this));
        sinaFriendsPanel = rootView.findViewById(R.id.page_invitation_sinaFriends);
        bindPanel = rootView.findViewById(R.id.page_invitation_bind);
        bindButton = (Button) rootView.findViewById(R.id.page_invitation_bindBtn);
        bindButton.setOnClickListener(new BindSinaClickListener(this));
        sinaCheckAll = (CheckBox) rootView.findViewById(R.id.page_invitation_sinaCheckAll);
        sinaCheckAll.setOnCheckedChangeListener(new SinaCheckAllListener(this));
        sinaSearchInput = (EditText) rootView.findViewById(R.id.page_invitation_sinaSearch);
        sinaSearchInput.setOnEditorActionListener(new SinaSearchActionListener(this));
        sinaSearchButton = rootView.findViewById(R.id.page_invitation_sinaSearchBtn);
        sinaSearchButton.setOnClickListener(new SinaSearchClickListener(this));

        loginButton.setOnClickListener(new InviteClickListener(this));
    }

    final void shareInvite() {
        // Share text, cover image and title come from getActiveTest, and the link is the test's
        // absolute URL with ?share=1 appended.
        TestInfo testInfo = getActiveTest();
        String inviteMessage = testInfo.buildShareText();

        String coverUrl = testInfo.getWeixinCover();

        UMImage localImage = new UMImage(this.activity, coverUrl);
        String targetUrl = testInfo.getAbsoluteUrl() + "?share=1";

        UMSocialService controller = UMServiceFactory.getUMSocialService("com.pritero.ceshi");
        controller.a(testInfo.buildShareText());
        controller.a((UMediaObject) new UMImage(activity, testInfo.getWeixinCover()));

        new com.umeng.socialize.weixin.a.a_2(activity, weixinAppId).i();

        WeiXinShareContent weixinContent = new WeiXinShareContent();
        weixinContent.d(inviteMessage);
        weixinContent.a(testInfo.getTitle());
        weixinContent.b(targetUrl);
        weixinContent.a(localImage);
        controller.a(weixinContent);

        com.umeng.socialize.weixin.a.a_2 weixinCircleHandler = new com.umeng.socialize.weixin.a.a_2(activity, weixinAppId);
        weixinCircleHandler.d(true);
        weixinCircleHandler.i();

        // The moments content gets the same text, title, image and link as the Weixin content;
        // ShareResultListener receives the outcome of the Weixin post.
        CircleShareContent circleContent = new CircleShareContent();
        circleContent.d(inviteMessage);
        circleContent.a(testInfo.getTitle());
        circleContent.a(localImage);
        circleContent.b(targetUrl);
        controller.a(circleContent);
        controller.b(activity, com.umeng.socialize.bean.SHARE_MEDIA.WEIXIN, new ShareResultListener(this));
    }

    /**
     * Every selection in the full list is cleared first, so each search starts with nothing
     * selected. Matching is a case-sensitive substring test: the query "an" keeps "Dan" but not
     * "Anna", and an empty query keeps everyone.
     */
    final void filterSinaFriends() {
        for (Invitee invitee : sinaAllFriends) {
            invitee.setEnabled(Boolean.valueOf(false));
        }
        sinaFilteredFriends.clear();
        String name = sinaSearchInput.getText().toString().trim();
        for (Invitee friend : sinaAllFriends) {
            if (friend.getUserName().indexOf(name) >= 0) {
                sinaFilteredFriends.add(friend);
            }
        }
        sinaAdapter.notifyDataSetChanged();
    }

    /**
     * Uses the same rules as filterSinaFriends, applied to contactsAll and contactsFiltered.
     */
    final void filterContacts() {
        for (Invitee contact : contactsAll) {
            contact.setEnabled(Boolean.valueOf(false));
        }
        contactsFiltered.clear();
        String name = contactSearchInput.getText().toString().trim();
        for (Invitee contact : contactsAll) {
            if (contact.getUserName().indexOf(name) >= 0) {
                contactsFiltered.add(contact);
            }
        }
        contactAdapter.notifyDataSetChanged();
    }

    final void sendInvites() {
        TestInfo testInfo = getActiveTest();
        ArrayList<Invitee> checkedFriends = new ArrayList<Invitee>();
        // Any checked id other than the Sina and contact buttons, including -1 when nothing is
        // checked, falls through the switch with no effect.
        int shareType = shareTypeGroup.getCheckedRadioButtonId();
        switch (shareType) {
            case R.id.page_invitation_mRdoBtnSina:
                // A visible bind panel means no token has been validated, so the toast shows and
                // no request is made.
                if (bindPanel.getVisibility() == View.VISIBLE) {
                    application.showToast(activity, "请先绑定新浪账号");
                    break;
                }
                // Only entries in the current filtered list are scanned.
                for (Invitee friend : sinaFilteredFriends) {
                    if (friend.getEnabled()) {
                        checkedFriends.add(friend);
                    }
                }
                if (checkedFriends.size() == 0) {
                    application.showToast(activity, "请选择邀请好友");
                } else {
                    // The share text and cover are sent once. InviteCallback gets the selected
                    // friends and the test so it can send a message to each friend after the
                    // server returns a mid.
                    api.sendInvite(accessToken, testInfo.buildShareText(), testInfo.getCover(), new InviteCallback(this, checkedFriends, testInfo));
                }

                break;
            case R.id.page_invitation_mRdoBtnContact:
                // Recipients are the checked contacts' phone numbers, each followed by ';', e.g.
                // "smsto:123;456;".
                StringBuilder recipients = new StringBuilder();
                recipients.append("smsto:");
                for (Invitee contact : contactsFiltered) {
                    if (contact.getEnabled()) {
                        checkedFriends.add(contact);
                        recipients.append(contact.getPhoneNumber()).append(";");
                    }
                }
                if (checkedFriends.size() == 0) {
                    application.showToast(activity, "请选择邀请好友");
                } else {
                    // ACTION_SENDTO with an smsto: URI opens an SMS app with the recipients and
                    // the sms_body text filled in; the user sends the message from there.
                    Uri smsToUri = Uri.parse(recipients.toString());
                    Intent intent = new Intent(android.content.Intent.ACTION_SENDTO, smsToUri);
                    intent.putExtra("sms_body", testInfo.buildShareText());
                    activity.startActivity(intent);
                }
                break;
        }
    }

    @Override
    protected void initData() {
        // The lists are rebuilt on every initData, which drops friends and contacts loaded
        // earlier. They must exist before setAdapter and checkSinaBinding, because the adapter and
        // the callbacks read them.
        super.initData();
        titleView.setText("邀请好友");
        loginButton.setText("邀请");

        sinaAllFriends = new ArrayList<Invitee>();
        sinaFilteredFriends = new ArrayList<Invitee>();
        contactsAll = new ArrayList<Invitee>();
        contactsFiltered = new ArrayList<Invitee>();

        sinaFriendList.setAdapter(sinaAdapter);
        checkSinaBinding();
    }

    final void checkSinaBinding() {
        // The panels start in the unbound state, and only a successful check in BindCheckCallback
        // flips them.
        sinaFriendsPanel.setVisibility(View.GONE);
        bindPanel.setVisibility(View.VISIBLE);
        // The preference is stored as "token;expiry", e.g. "abc;12345" gives accessToken "abc" and
        // an expiry of 12345. With no preference no request is made and the bind panel stays.
        String account = application.getPreferences().getString("snsToken", null);
        if (account != null) {
            String[] parts = account.split(";");
            accessToken = parts[0];
            long expireMsSeconds = Long.valueOf(parts[1]).longValue();
            api.checkBinding(accessToken, new BindCheckCallback(this));
        }
    }

    void bindAccount(String token, String openId) {
        // Called by BindCheckCallback with the uid from the check reply; FriendListCallback
        // handles the response.
        api.bindAccount(token, openId, 200, new FriendListCallback(this));
    }

    final void authorizeSina() {
        // An object from the library's sso package is handed to socialService before authorization
        // with SHARE_MEDIA.SINA starts; AuthListener receives the result.
        socialService.c().a(new com.umeng.socialize.sso.i());
        socialService.a(activity, com.umeng.socialize.bean.SHARE_MEDIA.SINA, new AuthListener(this));
    }

    /**
     * Adds one entry per phone row, so a contact with two numbers appears twice, once with each
     * number. Entries are appended without clearing, so a second call duplicates them.
     */
    final void loadContacts(){
        Cursor cursor = null;
        // 联系人的Uri
        Uri uri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
        // 获取姓名、号码、头像ID和联系人ID四列数据
        String[] projection = {ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.CommonDataKinds.Phone.PHOTO_ID, ContactsContract.CommonDataKinds.Phone.CONTACT_ID};
        // No selection and no sort order, so every phone row of every contact is returned in the
        // provider's default order.
        cursor = this.activity.getContentResolver().query(uri, projection, null, null, null);
        // A null cursor leaves both lists unchanged.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                Invitee invitee = new Invitee();
                String name = cursor.getString(0);// 姓名
                String number = cursor.getString(1);// 号码
                invitee.setUserName(name);
                invitee.setPhoneNumber(number);
                invitee.setEnabled(Boolean.valueOf(false));
                this.contactsAll.add(invitee);
                // The same object goes into both lists, so its selection flag stays in step across
                // filtering.
                this.contactsFiltered.add(invitee);
            }
            cursor.close();
        }
    }
}
