package com.zalvitor.taxidriver.orderapp.ui.activity;

import android.os.Bundle;

import androidx.appcompat.app.ActionBar;

/**
 * A BaseActivity whose action bar shows the up arrow; up closes the screen as back does.
 */
public abstract class BaseActionbarActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
