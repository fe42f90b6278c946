/*
 * Handles the server reply to a Sina invite from InviteFragment.sendInvites. On success it reads
 * the returned mid, sends each selected friend a message built from the test's absolute URL, and
 * clears that friend's selection. It then redraws the Sina list and shows a success toast. The
 * progress shown in onStart is dismissed on success, on a parse failure and on a network failure.
 */
package com.pritero.ceshi.fragment;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.pritero.ceshi.model.Invitee;
import com.pritero.ceshi.model.TestInfo;

class InviteCallback extends JsonHttpResponseHandler {
    final InviteFragment fragment;
    /**
     * Elements must be Invitee, since they are cast back when the response arrives.
     */
    private final ArrayList selectedFriends;
    private final TestInfo inviteInfo;

    InviteCallback(InviteFragment inviteFragment, ArrayList checkedFriends, TestInfo testInfo) {
        fragment = inviteFragment;
        selectedFriends = checkedFriends;
        inviteInfo = testInfo;
    }

    @Override
    public void onSuccess(JSONObject rootObject) {
        try {
            // A missing mid throws before any message goes out, so no friend is deselected and the
            // failure toast shows instead.
            String mid = rootObject.getString("mid");
            for (Object item : selectedFriends) {
                Invitee invitee = (Invitee) item;
                String message = invitee.buildInviteMessage(inviteInfo.getAbsoluteUrl());
                // Each per-friend send uses the same token and mid. Its InviteResultCallback only
                // defers to default handling, and the success toast shows before any of these
                // sends completes.
                fragment.api.sendInviteMessage(fragment.accessToken, mid, message, new InviteResultCallback(this));
                // Clearing the flag means pressing invite again right away finds no selected
                // friends.
                invitee.setEnabled(Boolean.valueOf(false));
            }
            fragment.sinaAdapter.notifyDataSetChanged();
            fragment.application.showToast(fragment.activity, "邀请成功");
            fragment.application.dismissProgress();
        } catch (JSONException e) {
            e.printStackTrace();
            fragment.application.showToast(fragment.activity, "邀请失败");
            fragment.application.dismissProgress();
        }
    }

    @Override
    public void onFailure(Throwable error, String content) {
        super.onFailure(error, content);
        fragment.application.dismissProgress();
        fragment.showNetworkError();
    }

    @Override
    public void onFinish() {
        super.onFinish();
    }

    @Override
    public void onStart() {
        super.onStart();
        fragment.application.showProgress(fragment.activity);
    }
}
