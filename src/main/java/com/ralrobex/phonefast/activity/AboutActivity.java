/*
 * Shows the app's label and version on a static page; the label comes from the installed
 * application info, the version from MyFragment.getVersionCode, and the back handler only finishes
 * the activity.
 */
package com.ralrobex.phonefast.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ralrobex.phonefast.R;
import com.ralrobex.phonefast.fragment.MyFragment;

/**
 * 关于：应用名称和版本号
 */
public class AboutActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new StatusBar(this).setColor(R.color.transparent);
        setContentView(R.layout.activity_about);
        TextView about_name = findViewById(R.id.about_name);
        // loadLabel resolves the manifest label through the package manager, so a localized label
        // follows the device language.
        about_name.setText(getApplicationInfo().loadLabel(getPackageManager()));
        TextView about_version = findViewById(R.id.about_version);
        about_version.setText("版本号：" + MyFragment.getVersionCode(this));
    }

    public void go_back_my(View view) {
        finish();
    }
}
