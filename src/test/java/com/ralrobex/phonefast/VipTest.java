/*
 * Drives VipActivity and AlertActivity after caching a user in CleanInfoDataHolder, either one
 * fetched from the getUserInfo endpoint under ConstantEnum.MY_PRE_URL or a VIP set up by vipUser.
 * The cases cover exclusive prices for a just-registered user, standard prices once the exclusive
 * window is over, a lifetime VIP, no cached user at all, and the two ways out of the alert.
 * Payment always ends unpaid, because PayTask answers result status 6001.
 */
package com.ralrobex.phonefast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.ralrobex.phonefast.activity.AlertActivity;
import com.ralrobex.phonefast.activity.HomeActivity;
import com.ralrobex.phonefast.activity.VipActivity;
import com.ralrobex.phonefast.activity.webViewActivity;
import com.ralrobex.phonefast.domain.queryUserInfo.QueryUserInfoReq;
import com.ralrobex.phonefast.domain.queryUserInfo.QueryUserInfoResp;
import com.ralrobex.phonefast.enums.ConstantEnum;
import com.ralrobex.phonefast.enums.VipTypeEnum;
import com.ralrobex.phonefast.holder.CleanInfoDataHolder;
import com.ralrobex.phonefast.utils.HttpUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import java.util.Date;
import java.util.concurrent.TimeUnit;

/** The VIP purchase page and the alert in front of it. */
public class VipTest extends AppTest {

    /** A new phone's user from the server stand-in, cached as HomeActivity and RotateActivity cache it. */
    private static QueryUserInfoResp standInUser() {
        QueryUserInfoReq req = new QueryUserInfoReq();
        // System.nanoTime gives a new phone id on each call, so no two calls ask for the same
        // phone.
        req.setPhoneId("vip-test-" + System.nanoTime());
        QueryUserInfoResp resp = HttpUtils.httpPost(ConstantEnum.MY_PRE_URL + "phoneClean/getUserInfo", req, QueryUserInfoResp.class);
        CleanInfoDataHolder.getInstance().setQueryUserInfoResp(resp);
        return resp;
    }

    private static VipActivity open(Intent intent) throws Exception {
        VipActivity vip = Robolectric.buildActivity(VipActivity.class, intent).setup().get();
        // Prices are awaited only when a user is cached, until the third price no longer shows
        // "--"; with no user the page is returned at once.
        if (CleanInfoDataHolder.getInstance().getQueryUserInfoResp() != null) {
            waitFor(() -> !text(vip, R.id.start_vip_select3_money).contains("--"));
        }
        return vip;
    }

    private static boolean logged(String event) {
        // Matches the exact message AppLog.onEventV3 writes under the AppLog tag: "event: "
        // followed by the event name.
        return ShadowLog.getLogsForTag("AppLog").stream().anyMatch(l -> l.msg.equals("event: " + event));
    }

    @Test
    public void newUserSeesExclusivePricesAndCannotPayHere() throws Exception {
        standInUser();
        VipActivity vip = open(new Intent(app(), VipActivity.class).putExtra("comeFrom", "rotate"));
        assertEquals("￥ 0.01", text(vip, R.id.start_vip_select1_money));
        assertEquals("￥ 68", text(vip, R.id.start_vip_select2_money));
        assertEquals("￥ 128", text(vip, R.id.start_vip_select3_money));
        assertEquals("1分立即试用超级会员", text(vip, R.id.start_vip_button));
        assertEquals("1小时后自动续费超级会员68元/年，可随时关闭", text(vip, R.id.start_vip_detail));
        // The countdown starts at 0 days 23:59 for a user registered moments ago; the seconds are
        // left unchecked because they depend on timing.
        assertTrue(text(vip, R.id.start_vip_timeout).startsWith("专享倒计时：0天23:59:"));

        ((RadioGroup) vip.findViewById(R.id.selectVip)).check(R.id.second_vip_select);
        assertEquals("￥ 68立即开通年度超级会员", text(vip, R.id.start_vip_button));
        assertEquals("到期自动续费68元，可随时关闭", text(vip, R.id.start_vip_detail));

        // The first press is refused with a toast because the agreement box is unchecked; the
        // payment starts only after the box is checked.
        vip.findViewById(R.id.start_vip_button).performClick();
        assertEquals("请阅读自动付费协议并同意", toast());
        ((CheckBox) vip.findViewById(R.id.vip_agree_selector)).setChecked(true);
        vip.findViewById(R.id.start_vip_button).performClick();
        // the stand-in's order string goes to PayTask, which answers unpaid
        waitFor(() -> logged("pay_failed"));
        // With 6001 the page logs pay_failed, stays open, leaves the cached user non-VIP and
        // starts no other screen.
        assertFalse(vip.isFinishing());
        assertFalse(CleanInfoDataHolder.getInstance().getQueryUserInfoResp().ifVip());
        assertNull(nextStarted());

        vip.findViewById(R.id.start_vip_radio_auto).performClick();
        Intent clause = nextStarted();
        assertEquals(webViewActivity.class.getName(), clause.getComponent().getClassName());
        WebView page = Robolectric.buildActivity(webViewActivity.class, clause).setup().get().findViewById(R.id.web_view);
        assertEquals("http://127.0.0.1:" + port + "/automaticRenewalClauseCB.html", shadowOf(page).getLastLoadedUrl());

        ((ViewGroup) vip.findViewById(R.id.vip_page)).getChildAt(0).performClick(); // 跳过
        assertEquals(HomeActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(vip.isFinishing());
    }

    @Test
    public void outsideTheExclusiveWindowStandardPrices() throws Exception {
        // Moving the register date back 25 hours puts it past the 24 hours the countdown starts
        // from. Standard prices then show and the countdown is hidden, while the one-cent trial
        // button stays.
        standInUser().getUserInfoVo().setRegisterDate(new Date(System.currentTimeMillis() - TimeUnit.HOURS.toMillis(25)));
        VipActivity vip = open(new Intent(app(), VipActivity.class));
        assertEquals("￥ 98", text(vip, R.id.start_vip_select2_money));
        assertEquals("￥ 198", text(vip, R.id.start_vip_select3_money));
        assertEquals("1分立即试用超级会员", text(vip, R.id.start_vip_button));
        assertEquals(View.GONE, vip.findViewById(R.id.start_vip_timeout).getVisibility());
    }

    @Test
    public void lifetimeVipAndMissingUserCannotBuy() throws Exception {
        vipUser(VipTypeEnum.LIFE_VIP).getUserInfoVo().setVipEndDate(null);
        VipActivity vip = open(new Intent(app(), VipActivity.class));
        assertEquals("您已经是终身会员了", text(vip, R.id.start_vip_button));
        // A lifetime member gets a fixed text on a button that no longer takes clicks.
        assertFalse(vip.findViewById(R.id.start_vip_button).isClickable());

        CleanInfoDataHolder.getInstance().setQueryUserInfoResp(null);
        // With no cached user, open skips the price wait, and the purchase press reports a network
        // failure.
        open(new Intent(app(), VipActivity.class)).findViewById(R.id.start_vip_button).performClick();
        assertEquals("请求失败，请检查网络", toast());
    }

    @Test
    public void alertLeadsToPurchaseOrHome() throws Exception {
        standInUser();
        // -65536 is the int 0xFFFF0000, opaque red; it is passed as a string in the alert's intent
        // and must reach the detail text of the purchase page.
        AlertActivity alert = Robolectric.buildActivity(AlertActivity.class,
                new Intent(app(), AlertActivity.class).putExtra("alertColor", "-65536")).setup().get();
        ((CheckBox) alert.findViewById(R.id.vip_agree_selector)).setChecked(true);
        alert.findViewById(R.id.alert_button).performClick();
        Intent purchase = nextStarted();
        assertEquals(VipActivity.class.getName(), purchase.getComponent().getClassName());
        assertTrue(alert.isFinishing());
        // the colour is applied on the purchase page
        VipActivity vip = open(purchase);
        assertEquals(0xFFFF0000, ((TextView) vip.findViewById(R.id.start_vip_detail)).getCurrentTextColor());

        // Without a colour extra, the pass button skips the purchase, opens HomeActivity and
        // closes the alert.
        alert = Robolectric.buildActivity(AlertActivity.class, new Intent(app(), AlertActivity.class)).setup().get();
        alert.findViewById(R.id.alert_pass).performClick();
        assertEquals(HomeActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(alert.isFinishing());
    }
}
