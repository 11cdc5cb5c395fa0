/*
 * Shows two settings rows: whether the storage permissions are granted, and the personalized-ad
 * setting, which only VIP users may change. onCreate only checks storage permission; the system
 * prompt appears only after a click on the first checkbox, and onRequestPermissionsResult locks
 * the row on once every permission is granted. A background thread fetches the user info and posts
 * it to mHandler, which sets or disables the ad checkbox on the main thread. close_ad flips that
 * checkbox at once, sends the new value from another thread, and mHandler flips it back if that
 * request throws.
 */
package com.ralrobex.phonefast.activity;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ralrobex.phonefast.R;
import com.ralrobex.phonefast.domain.permissionSetup.permissionSetupReq;
import com.ralrobex.phonefast.domain.permissionSetup.permissionSetupResp;
import com.ralrobex.phonefast.domain.queryUserInfo.QueryUserInfoReq;
import com.ralrobex.phonefast.domain.queryUserInfo.QueryUserInfoResp;
import com.ralrobex.phonefast.domain.queryUserInfo.UserInfo;
import com.ralrobex.phonefast.enums.ConstantEnum;
import com.ralrobex.phonefast.holder.CleanInfoDataHolder;
import com.ralrobex.phonefast.utils.DeviceUtils;
import com.ralrobex.phonefast.utils.HttpUtils;

import java.util.ArrayList;
import java.util.List;

public class PermissionActivity extends Activity {
    //权限判断和申请
    private String[] permissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    @BindView(R.id.permission_first_false)
    CheckBox permission_first_false;
    @BindView(R.id.permission_first_txt)
    TextView permission_first_txt;
    @BindView(R.id.permission_second_false)
    CheckBox permission_second_false;
    @BindView(R.id.permission_second_txt)
    TextView permission_second_txt;
    /**
     * Written by the fetch thread in onCreate and again by mHandler when the result arrives.
     */
    QueryUserInfoResp userInfoResp;

    private Unbinder unBinder;

    /**
     * Message codes: 0 means user info loaded, 1 means the ad setting was saved, 2 means saving it
     * threw, and ConstantEnum.NET_WORK_ERROR means the user info could not be loaded.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Replies can arrive after the screen is closed; onDestroy unbinds and nulls the view
            // fields, so handling a late message would touch views that are gone.
            if (isDestroyed()) {
                return;
            }
            // Tested before the numeric codes, so it wins even if its value matches one of them.
            if (ConstantEnum.NET_WORK_ERROR == msg.what) {
                Toast.makeText(PermissionActivity.this, "请求失败，请检查网络", Toast.LENGTH_SHORT).show();
                // With no user info the ad checkbox cannot be toggled at all.
                permission_second_false.setClickable(false);
            } else {
                if (msg.what == 0) {
                    userInfoResp = (QueryUserInfoResp) msg.obj;
                    if (userInfoResp.ifVip()) {
                        // Checked only when personalizedAd is exactly "1"; any other value shows
                        // the box unchecked with the "not enabled" text.
                        permission_second_false.setChecked(userInfoResp.getUserInfoVo().getPersonalizedAd().equals("1"));
                        if (userInfoResp.getUserInfoVo().getPersonalizedAd().equals("1")) {
                            permission_second_txt.setText("已开启");
                        } else {
                            permission_second_txt.setText("未开启");
                        }
                    } else {
                        // For non-VIP users the box is locked, but a click on the click_ad row
                        // still reaches close_ad, which shows the VIP prompt.
                        permission_second_false.setClickable(false);
                    }
                } else if (msg.what == 1) {
                    Log.e("123", "");
                } else if (msg.what == 2) {
                    Toast.makeText(PermissionActivity.this, "请求失败，请检查网络", Toast.LENGTH_SHORT).show();
                    // close_ad already flipped the box before sending, so flipping it again
                    // restores the old state: for example, on, then clicked to off, then the
                    // request fails, so it shows on again.
                    permission_second_false.setChecked(!permission_second_false.isChecked());
                    permission_second_txt.setText(permission_second_false.isChecked() ? "已开启" : "未开启");
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new StatusBar(this).setColor(R.color.transparent);
        setContentView(R.layout.activity_jdp_permission);
        unBinder = ButterKnife.bind(this);
        initViews();
        // The request blocks, so it runs off the main thread and hands its result to mHandler.
        new Thread(new Runnable() {
            @Override
            public void run() {
                String fullURL = "http://203.0.113.10:8000/phone-fast/phoneClean/getUserInfo";
                QueryUserInfoReq queryUserInfoReq = new QueryUserInfoReq();
                queryUserInfoReq.setPhoneId(DeviceUtils.getUniqueDeviceId(PermissionActivity.this));
                Message message = new Message();
                try {
                    userInfoResp = HttpUtils.httpPost(fullURL, queryUserInfoReq, QueryUserInfoResp.class);
                    if (userInfoResp != null) {
                        // Cached so close_ad can read it without another request.
                        CleanInfoDataHolder.getInstance().setQueryUserInfoResp(userInfoResp);
                    }
                    // A null response is reported the same way as a thrown error.
                    message.what = userInfoResp != null ? 0 : ConstantEnum.NET_WORK_ERROR;
                    message.obj = userInfoResp;
                    mHandler.sendMessage(message);
                } catch (Exception e) {
                    // Any exception from the request or its parsing is reported as a network
                    // error.
                    message = new Message();
                    message.what = ConstantEnum.NET_WORK_ERROR;
                    mHandler.sendMessage(message);
                }
            }
        }).start();
    }

    /**
     * Closes the screen; the View parameter gives it the shape of a click handler.
     */
    public void go_back_my(View view) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unbind clears the bound view fields and click listeners.
        if (unBinder != null) {
            unBinder.unbind();
        }
    }

    public void initViews() {
        // Passing false only reflects a grant made earlier; opening the screen never triggers the
        // system prompt.
        permissionHandler(false);
    }

    private void checkedStoragePermission() {
        // Once granted, the box stays checked and can't be clicked, since the permission can't be
        // revoked from here.
        permission_first_false.setChecked(true);
        permission_first_false.setClickable(false);
        permission_first_txt.setText("已开启");
    }

    @OnClick(R.id.permission_first_false)
    public void checkedPermission_first() {
        // A CheckBox toggles itself before this runs; resetting it keeps it unchecked until a
        // grant is confirmed through checkedStoragePermission.
        permission_first_false.setChecked(false);
        permissionHandler(true);
    }

    @OnClick(R.id.click_ad)
    public void close_ad() {
        // Uses the holder's cached response, not the field; if the fetch has not succeeded yet,
        // the click does nothing.
        final QueryUserInfoResp queryUserInfoResp = CleanInfoDataHolder.getInstance().getQueryUserInfoResp();
        if(queryUserInfoResp != null){
            boolean ifVip = queryUserInfoResp.ifVip();
            final UserInfo userInfo = queryUserInfoResp.getUserInfoVo();
            if (ifVip) {
                // The new state is shown at once; the request below only reports failure, and then
                // mHandler reverts it.
                permission_second_false.setChecked(!permission_second_false.isChecked());
                if (permission_second_false.isChecked()) {
                    permission_second_txt.setText("已开启");
                } else {
                    permission_second_txt.setText("未开启");
                }
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        String fullURL = "http://203.0.113.10:8000/phone-fast/phoneClean/permissionSetup";
                        permissionSetupReq req = new permissionSetupReq();
                        req.setUserId(userInfo.getUserId());
                        // Sends the state after the flip: "1" when checked, "0" when not.
                        req.setPersonalizedAd(permission_second_false.isChecked() ? "1" : "0");
                        Message message = new Message();
                        try {
                            permissionSetupResp resp = HttpUtils.httpPost(fullURL, req, permissionSetupResp.class);
                            // Success only means no exception; the response body is not examined.
                            message.what = 1;
                        } catch (Exception e) {
                            message.what = 2;
                        }
                        mHandler.sendMessage(message);
                    }
                }).start();
            } else {
                Toast.makeText(this, "开通VIP会员可关闭", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void permissionHandler(boolean isNeedAuth) {
        // Below API 23 permissions are granted at install, so the row is shown as granted with no
        // check.
        if (Build.VERSION.SDK_INT >= 23) {
            List<String> permissionList = new ArrayList<>();
            for (String str : permissions) {
                if (ContextCompat.checkSelfPermission(this, str) != PackageManager.PERMISSION_GRANTED) {
                    permissionList.add(str);
                }
            }
            // When permissions are missing and isNeedAuth is false, nothing changes and the row
            // stays unchecked.
            if (permissionList.size() > 0) {
                if (isNeedAuth) {
                    String[] p = new String[permissionList.size()];
                    permissionList.toArray(p);
                    // Request code 0 is the one onRequestPermissionsResult handles.
                    requestPermissions(p, 0);
                }
            } else {
                checkedStoragePermission();
            }
        } else {
            checkedStoragePermission();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 0: {
                int num = 0;
                for (int result : grantResults) {
                    if (result == PackageManager.PERMISSION_GRANTED) {
                        num++;
                    }
                }
                // Every result must be a grant, and an empty array, as from an interrupted
                // request, counts as refused: for example, 2 asked, 1 granted gives num 1 against
                // length 2, so the toast asks the user to finish granting.
                if (grantResults.length > 0 && num == grantResults.length) {
                    checkedStoragePermission();
                } else {
                    Toast.makeText(this, "请完成授权", Toast.LENGTH_SHORT).show();
                }
            }
            break;
        }
    }
}
