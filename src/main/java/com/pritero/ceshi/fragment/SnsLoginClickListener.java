/*
 * Maps the three social-login views to BaseFragment.loginWithPlatform by view id, passing a
 * SHARE_MEDIA value and a short platform string; the QQ view uses QZONE. Clicks from any other
 * view id are ignored.
 */
package com.pritero.ceshi.fragment;

import android.view.View;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.pritero.ceshi.R;

class SnsLoginClickListener implements View.OnClickListener {
    
    final BaseFragment owner;

    SnsLoginClickListener(BaseFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        case R.id.page_sns_qqlogin:
            owner.loginWithPlatform(SHARE_MEDIA.QZONE, "qq");
            break;
        case R.id.page_sns_sinalogin:
            owner.loginWithPlatform(SHARE_MEDIA.SINA, "sina");
            break;
        case R.id.page_sns_renrenlogin:
            owner.loginWithPlatform(SHARE_MEDIA.RENREN, "renren");
            break;
        default:
            break;
        }
    }
    
}
