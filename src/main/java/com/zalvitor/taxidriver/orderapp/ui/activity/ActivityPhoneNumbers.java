/*
 * Lists phone numbers passed in the intent, narrows them as the search text changes, and returns
 * the tapped row as the activity's result code.
 */
package com.zalvitor.taxidriver.orderapp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.widget.SearchView;

import com.zalvitor.taxidriver.orderapp.AppResources;
import com.zalvitor.taxidriver.orderapp.ui.adapter.PhoneAdapter;
import com.zalvitor.taxidriver.orderapp.util.CrashHelper;

import java.util.ArrayList;

/**
 * Activity being shown to choose a phone number from a list. It shows a search on top of the list.
 */
public class ActivityPhoneNumbers extends BaseActionbarActivity implements AdapterView.OnItemClickListener, SearchView.OnQueryTextListener {

    public static final String KEY_LIST = "list";

    private PhoneAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.layout.activity_phone_numbers);
        ListView listView = findViewById(AppResources.id.list);
        SearchView searchView = findViewById(AppResources.id.search);
        searchView.setIconified(false);
        searchView.setOnQueryTextListener(this);
        listView.requestFocus();

        ArrayList list = (ArrayList) getIntent().getSerializableExtra(KEY_LIST);
        // A null or empty list is only reported to CrashHelper; the adapter is still built with
        // it.
        if (list == null || list.size() == 0) {
            CrashHelper.getInstance().log("list null=" + (list == null));
        }
        listView.setAdapter(adapter = new PhoneAdapter(this, list));
        listView.setOnItemClickListener(this);
        // RESULT_OK is set up front, so leaving without picking a row returns that code.
        setResult(RESULT_OK);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row id cast to int becomes the result code itself, so callers read the choice from
        // resultCode rather than from an Intent.
        setResult((int) id);
        finish();
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submit to SearchView's default handling; filtering already
        // happens on each text change.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        adapter.getFilter().filter(newText);
        return true;
    }

}
