/*
 * Membership prompt with three ways out. A checkbox gates the buy button, which forwards to
 * VipActivity with the alert color it received and then closes this screen. The skip button goes
 * to HomeActivity and also closes it, and a link opens the renewal terms in webViewActivity.
 */
package com.ralrobex.phonefast.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.ralrobex.phonefast.R;
import com.ralrobex.phonefast.databinding.ActivityJdpAlertBinding;

/**
 * 启动后的会员弹窗：开通 → VipActivity，跳过 → HomeActivity
 */
public class AlertActivity extends AppCompatActivity {

    private ActivityJdpAlertBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new StatusBar(this).setColor(R.color.transparent);
        binding = ActivityJdpAlertBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.alertVipYear.setText("超级会员 全年畅享");

        binding.startVipRadioAuto2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // The terms page is passed as the "url" extra, which webViewActivity reads and
                // loads.
                intent.putExtra("url", "http://203.0.113.10:8000/automaticRenewalClauseCB.html");
                intent.setClass(AlertActivity.this, webViewActivity.class);
                startActivity(intent);
            }
        });

        binding.alertButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing opens until the agreement box is ticked; an unticked box only shows a
                // toast and leaves this screen up.
                if (!binding.vipAgreeSelector.isChecked()) {
                    Toast.makeText(AlertActivity.this, "请阅读自动付费协议并同意", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent(AlertActivity.this, VipActivity.class);
                intent.putExtra("comeFrom", "rotate");
                // The "alertColor" extra is copied through unchanged; if this activity got none,
                // null is forwarded.
                intent.putExtra("alertColor", getIntent().getStringExtra("alertColor"));
                startActivity(intent);
                // Finishing here means pressing back from VipActivity does not return to this
                // prompt.
                finish();
            }
        });

        binding.alertPass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(AlertActivity.this, HomeActivity.class));
                finish();
            }
        });
    }
}
