package com.ralrenix.mrp.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;

import app.ui.BaseRequest;
import app.ui.FriendsDetailsActivity;
import app.ui.FriendsListActivity;

import com.ralrenix.mrp.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class FriendsTest extends SocialTestBase {
    @Test
    public void friendsListShowsBothLevelsAndOpensAFriendsProfile() throws Exception {
        login();
        FriendsListActivity friends = open(FriendsListActivity.class, new Intent());
        settle();
        ListView list = (ListView) friends.findViewById(R.id.list);
        assertEquals("张敏\n陈杰\n刘芳\n刘强\n", texts(list));

        list.performItemClick(null, 2, 0);
        Intent profile = next(friends);
        assertEquals(FriendsDetailsActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("liufang@pointme.cn", profile.getStringExtra("USERID"));

        FriendsDetailsActivity details = open(FriendsDetailsActivity.class, profile);
        settle();
        assertTrue(texts(details.getWindow().getDecorView()).contains("刘芳\n(liufang@pointme.cn)\n1992-01-01\n150 点币\n5,100 积分"));
        assertEquals(5, ((ViewGroup) details.findViewById(R.id.hobbylayout)).getChildCount());
    }

    @Test
    public void friendsListThatTheBrokerRefusesSaysWhy() throws Exception {
        // The app still counts itself logged in, but the broker knows no member on this device.
        BaseRequest.loggedIn = true;
        open(FriendsListActivity.class, new Intent());
        settle();
        assertTrue(answerDialog().contains("请先登录"));
    }

    @Test
    public void inviteSharesTheAppWithTheMembersId() throws Exception {
        login();
        FriendsListActivity friends = open(FriendsListActivity.class, new Intent());
        settle();
        friends.findViewById(R.id.myfriends_list_invite_btn).performClick();
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("短信", picker.getListView().getAdapter().getItem(6));
        shadowOf(picker).clickOnItem(6);
        Intent sms = shadowOf(friends).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertTrue(sms.getStringExtra("sms_body").startsWith("分享账号:test@pointme.cn"));
    }
}
