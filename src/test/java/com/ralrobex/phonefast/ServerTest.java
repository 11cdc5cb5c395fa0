package com.ralrobex.phonefast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.alibaba.fastjson.JSON;
import com.ralrobex.phonefast.base.IHttpCallback;
import com.ralrobex.phonefast.domain.contact.SaveFeedbackRequest;
import com.ralrobex.phonefast.domain.permissionSetup.permissionSetupReq;
import com.ralrobex.phonefast.domain.permissionSetup.permissionSetupResp;
import com.ralrobex.phonefast.domain.queryUserInfo.QueryUserInfoReq;
import com.ralrobex.phonefast.domain.queryUserInfo.QueryUserInfoResp;
import com.ralrobex.phonefast.domain.queryUserInfo.UserInfo;
import com.ralrobex.phonefast.enums.ConstantEnum;
import com.ralrobex.phonefast.utils.HttpUtils;

import org.junit.Test;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import stubs.server.PhoneFastServer;

/** Issue 3: real requests through HttpUtils to the server stand-in, and what a caller sees when it is down. */
public class ServerTest extends AppTest {

    /** Sends through httpPostSync as RotateActivity and ContactActivity do; completes with the body or the IOException. */
    private static CompletableFuture<Object> postAsync(String path, Object bean) {
        CompletableFuture<Object> answer = new CompletableFuture<>();
        HttpUtils.httpPostSync(path, bean, new IHttpCallback() {
            @Override
            public void onSuccess(String result) {
                answer.complete(result);
            }

            @Override
            public void onFailure(IOException e) {
                answer.complete(e);
            }
        });
        return answer;
    }

    private static UserInfo user(String phoneId) {
        return HttpUtils.httpPost(ConstantEnum.MY_PRE_URL + "phoneClean/getUserInfo", req(phoneId), QueryUserInfoResp.class).getUserInfoVo();
    }

    @Test
    public void codeAddressIsRedirectedToTheStandIn() {
        // checked before any request, so a broken redirect never sends anything to the code's address
        assertTrue(HttpUtils.mapUrl(ConstantEnum.MY_PRE_URL).startsWith("http://127.0.0.1:" + port + "/"));
        String page = HttpUtils.httpPost("http://203.0.113.10:8000/automaticRenewalClauseCB.html", null);
        assertTrue(page, page.contains("自动续费服务协议"));
    }

    @Test
    public void newPhoneGetsNewUnpaidUserAndSamePhoneTheSameUser() throws Exception {
        String phoneId = "phone-" + System.nanoTime();
        Object body = postAsync("phoneClean/getUserInfo", req(phoneId)).get(10, TimeUnit.SECONDS);
        QueryUserInfoResp first = JSON.parseObject((String) body, QueryUserInfoResp.class);
        assertFalse(first.ifVip());
        assertEquals("0", first.getUserInfoVo().getVipType());
        assertTrue(System.currentTimeMillis() - first.getUserInfoVo().getRegisterDate().getTime() < 60000);

        assertEquals(first.getUserInfoVo().getUserId(), user(phoneId).getUserId());
        assertNotEquals(first.getUserInfoVo().getUserId(), user(phoneId + "-other").getUserId());
    }

    @Test
    public void permissionSetupChangesWhatGetUserInfoAnswers() {
        String phoneId = "phone-" + System.nanoTime();
        UserInfo before = user(phoneId);
        assertEquals("1", before.getPersonalizedAd());
        permissionSetupReq req = new permissionSetupReq();
        req.setUserId(before.getUserId());
        req.setPersonalizedAd("0");
        HttpUtils.httpPost(ConstantEnum.MY_PRE_URL + "phoneClean/permissionSetup", req, permissionSetupResp.class);
        assertEquals("0", user(phoneId).getPersonalizedAd());
    }

    @Test
    public void feedbackIsStored() throws Exception {
        SaveFeedbackRequest feedback = new SaveFeedbackRequest();
        feedback.setQuestionType("2");
        feedback.setFeedbackContent("清理后闪退 " + System.nanoTime());
        feedback.setUserPhone("13800000000");
        feedback.setUserId(user("phone-" + System.nanoTime()).getUserId());
        feedback.setApplicationId("com.ralrobex.phonefast");
        assertTrue(postAsync("phoneClean/submitFeedback", feedback).get(10, TimeUnit.SECONDS) instanceof String);
        String stored = PhoneFastServer.feedback().get(PhoneFastServer.feedback().size() - 1);
        assertTrue(stored, stored.contains(feedback.getFeedbackContent()) && stored.contains("\"" + feedback.getUserId() + "\""));
    }

    @Test
    public void unreachableServerReachesOnFailureAndTheCallersCatch() throws Exception {
        int closed;
        try (ServerSocket socket = new ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        String server = System.getProperty(HttpUtils.SERVER_PROPERTY);
        System.setProperty(HttpUtils.SERVER_PROPERTY, "http://127.0.0.1:" + closed);
        try {
            assertTrue(postAsync("phoneClean/getUserInfo", req("p")).get(10, TimeUnit.SECONDS) instanceof IOException);
            assertNull(HttpUtils.httpPost(ConstantEnum.MY_PRE_URL + "aliPay/toPayAsApp", req("p")));
            try {
                user("p");
                fail("no exception for an unreachable server");
            } catch (Exception expected) {
                // PermissionActivity and MyFragment catch Exception here
            }
        } finally {
            System.setProperty(HttpUtils.SERVER_PROPERTY, server);
        }
    }

    private static QueryUserInfoReq req(String phoneId) {
        QueryUserInfoReq req = new QueryUserInfoReq();
        req.setPhoneId(phoneId);
        return req;
    }
}
