/*
 * Calls HttpUtils directly against the test server in both of its forms. One is httpPostAsync with
 * an IHttpCallback, bridged here to a CompletableFuture; the other is the blocking httpPost that
 * parses the reply into a given class. The first test checks that getUserInfo creates an unpaid
 * user for an unknown phone id and returns the same userId for the same id. The second points the
 * phonefast.server property at a port with nothing listening, checks how each form fails, and
 * restores the property in finally.
 */
package com.ralrobex.phonefast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.alibaba.fastjson.JSON;
import com.ralrobex.phonefast.base.IHttpCallback;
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

/** HttpUtils' two forms against the server, and what its callers get when it is down. */
public class ServerTest extends AppTest {

    /** Sends through httpPostAsync as RotateActivity does; completes with the body or the IOException. */
    private static Object postAsync(String phoneId) throws Exception {
        // Either callback completes the future. The 10 s get turns a callback that never comes
        // into a TimeoutException.
        CompletableFuture<Object> answer = new CompletableFuture<>();
        HttpUtils.httpPostAsync("phoneClean/getUserInfo", req(phoneId), new IHttpCallback() {
            @Override
            public void onSuccess(String result) {
                answer.complete(result);
            }

            @Override
            public void onFailure(IOException e) {
                answer.complete(e);
            }
        });
        return answer.get(10, TimeUnit.SECONDS);
    }

    /** Sends through the blocking form as MyFragment does. */
    private static UserInfo user(String phoneId) {
        // This form takes the full URL built from MY_PRE_URL and the class to parse the reply
        // into.
        return HttpUtils.httpPost(ConstantEnum.MY_PRE_URL + "phoneClean/getUserInfo", req(phoneId), QueryUserInfoResp.class).getUserInfoVo();
    }

    @Test
    public void newPhoneGetsNewUnpaidUserAndSamePhoneTheSameUser() throws Exception {
        // nanoTime makes a phone id the server has not yet seen, so it has to create a new user.
        String phoneId = "phone-" + System.nanoTime();
        QueryUserInfoResp first = JSON.parseObject((String) postAsync(phoneId), QueryUserInfoResp.class);
        assertFalse(first.ifVip());
        assertEquals("0", first.getUserInfoVo().getVipType());
        // The same id sent through the blocking form returns the same user, and a different id
        // gets a different one.
        assertEquals(first.getUserInfoVo().getUserId(), user(phoneId).getUserId());
        assertNotEquals(first.getUserInfoVo().getUserId(), user(phoneId + "-other").getUserId());
    }

    @Test
    public void unreachableServerReachesOnFailureAndTheCallersCatch() throws Exception {
        int closed;
        // Binding port 0 and then closing the socket leaves a port number with nothing listening
        // on it.
        try (ServerSocket socket = new ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        String server = System.getProperty("phonefast.server");
        System.setProperty("phonefast.server", "http://127.0.0.1:" + closed);
        try {
            assertTrue(postAsync("p") instanceof IOException);
            // The two-argument form returns null when the server is unreachable. user() then ends
            // in an exception, because it reads getUserInfoVo from the result.
            assertNull(HttpUtils.httpPost(ConstantEnum.MY_PRE_URL + "aliPay/toPayAsApp", req("p")));
            try {
                user("p");
                fail("no exception for an unreachable server");
            } catch (Exception expected) {
                // MyFragment and PermissionActivity catch Exception here
            }
        } finally {
            System.setProperty("phonefast.server", server);
        }
    }

    private static QueryUserInfoReq req(String phoneId) {
        QueryUserInfoReq req = new QueryUserInfoReq();
        req.setPhoneId(phoneId);
        return req;
    }
}
