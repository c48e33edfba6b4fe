/*
 * Shows the guide screen and hands over to the main screen. The close icon and the start text both
 * open MainActivity and finish this activity.
 */
package com.zenmezo.android.cyyx.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenmezo.android.cyyx.R;

public class GuideActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);

        ImageView imvClose = findViewById(R.id.imv_close);
        imvClose.setOnClickListener(v -> {
            // Finishing after the start takes the guide off the back stack, so pressing back on
            // the main screen does not return here.
            Intent intent = new Intent(GuideActivity.this, MainActivity.class);
            startActivity(intent);
            finish();
        });

        TextView tvStart = findViewById(R.id.tv_start);
        tvStart.setOnClickListener(v -> {
            Intent intent = new Intent(GuideActivity.this, MainActivity.class);
            startActivity(intent);
            finish();
        });

    }
}
