/*
 * Collects user feedback and posts it to the server. A radio group sets the question type code,
 * and go_submit checks the text, builds a SaveFeedbackRequest from the form and the user id cached
 * in CleanInfoDataHolder, and sends it asynchronously with this activity as the callback. A
 * success reply closes the screen; a failure shows a toast. Views are bound by ButterKnife in
 * onCreate and released in onDestroy.
 */
package com.ralrobex.phonefast.activity;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralrobex.phonefast.R;
import com.ralrobex.phonefast.base.IHttpCallback;
import com.ralrobex.phonefast.domain.contact.SaveFeedbackRequest;
import com.ralrobex.phonefast.domain.queryUserInfo.QueryUserInfoResp;
import com.ralrobex.phonefast.domain.queryUserInfo.UserInfo;
import com.ralrobex.phonefast.holder.CleanInfoDataHolder;
import com.ralrobex.phonefast.utils.HttpUtils;

import java.io.IOException;

public class ContactActivity extends Activity implements IHttpCallback {

    @BindView(R.id.refundReason)
    RadioGroup radioGroup;
    @BindView(R.id.refund)
    RadioButton refund;
    @BindView(R.id.crash)
    RadioButton crash;
    @BindView(R.id.other)
    RadioButton other;

    @BindView(R.id.edit_text)
    EditText edit_text;
    @BindView(R.id.editTextPhone)
    EditText editTextPhone;
    private Unbinder unBinder;

    /**
     * Question type code sent with the feedback; it starts at "1", the code the refund option
     * sets, and the radio listener updates it.
     */
    private String checkType = "1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBar statusBar = new StatusBar(ContactActivity.this);
        statusBar.setColor(R.color.transparent);
        setContentView(R.layout.activity_jdp_contact);
        unBinder = ButterKnife.bind(this);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Maps the checked button to its code: refund "1", crash "2", other "99"; any
                // other id leaves checkType as it was.
                switch (i){
                    case R.id.refund:
                        Toast.makeText(getApplicationContext(), "你选了:" +
                                refund.getText(), Toast.LENGTH_SHORT).show();
                        checkType ="1";
                        break;
                    case R.id.crash:
                        Toast.makeText(getApplicationContext(), "你选了:" +
                                crash.getText(), Toast.LENGTH_SHORT).show();
                        checkType = "2";
                        break;
                    case R.id.other:
                        Toast.makeText(getApplicationContext(), "你选了:" +
                                other.getText(), Toast.LENGTH_SHORT).show();
                        checkType = "99";
                        break;
                }
            }
        });
    }

    public void go_submit(View view){
        String feedbackContent = edit_text.getText().toString();
        // Empty feedback text stops the submit; the phone field is not checked and may be sent as
        // an empty string.
        if(TextUtils.isEmpty(feedbackContent)){
            Toast.makeText(this,"请描述问题",Toast.LENGTH_SHORT).show();
            return;
        }
        QueryUserInfoResp queryUserInfoResp = CleanInfoDataHolder.getInstance().getQueryUserInfoResp();
        // A request needs a cached user id; without user info the network-failure toast is shown
        // and nothing is sent.
        if(queryUserInfoResp != null && queryUserInfoResp.getUserInfoVo() != null && queryUserInfoResp.getUserInfoVo().getUserId() != null){
            UserInfo userInfoVo = queryUserInfoResp.getUserInfoVo();
            SaveFeedbackRequest saveFeedbackRequest = new SaveFeedbackRequest();
            saveFeedbackRequest.setQuestionType(checkType);
            saveFeedbackRequest.setFeedbackContent(feedbackContent);
            saveFeedbackRequest.setUserPhone(editTextPhone.getText().toString());
            saveFeedbackRequest.setUserId(userInfoVo.getUserId());
            saveFeedbackRequest.setApplicationId("com.ralrobex.phonefast");
            // The version sent is the package versionName, or an empty string when the lookup
            // fails.
            saveFeedbackRequest.setApplicationVersion(getVersionCode(this));
            HttpUtils.httpPostAsync("phoneClean/submitFeedback",saveFeedbackRequest,this);
        }else{
            Toast.makeText(this,"请求失败，请检查网络",Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Reads the versionName of this package from PackageManager, returning "" if the package is
     * not found.
     */
    private String getVersionCode(Context context) {
        // 获取packagemanager的实例
        PackageManager packageManager = context.getPackageManager();
        // getPackageName()是当前应用的包名
        PackageInfo packInfo = null;
        String version = "";
        try {
            packInfo = packageManager.getPackageInfo(context.getPackageName(),0);

            version = packInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }
    public void go_back_my(View view){
        finish();
    }

    /**
     * Any reply counts as success: the screen closes without reading result.
     */
    @Override
    public void onSuccess(String result) {
        finish();
    }

    /**
     * The toast is posted with runOnUiThread so it is shown on the main thread whichever thread
     * delivers the callback.
     */
    @Override
    public void onFailure(IOException e) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(ContactActivity.this,"请求失败，请检查网络",Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unBinder stays null if onCreate did not reach the bind call.
        if (unBinder != null) {
            unBinder.unbind();
        }
    }
}
