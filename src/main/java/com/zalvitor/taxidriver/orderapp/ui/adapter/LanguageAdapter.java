/*
 * Backs a language picker: each entry is a language id read from a string-array resource, shown
 * only as a flag image. The language id is lowercased and mapped to the country code whose flag
 * stands for it, then the flag drawable is looked up by that code. Positions match the resource
 * array's order, and item ids are the positions.
 */
package com.zalvitor.taxidriver.orderapp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.zalvitor.taxidriver.orderapp.AppResources;

import java.util.Arrays;

import flag.FlagDrawableProvider;

public class LanguageAdapter extends BaseAdapter {

    private final LayoutInflater mInflater;
    private final String[] mLanguagesId;

    public LanguageAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
        mLanguagesId = context.getResources().getStringArray(AppResources.array.languages_id);
    }

    // some languages use a flag of a country with a different code
    private String getCountryCode(String code) {
        switch (code) {
            case "da":
                return "dk";
            case "en":
                return "gb";
            case "cs":
                return "cz";
            default:
                return code;
        }
    }

    @Override
    public int getCount() {
        return mLanguagesId.length;
    }

    /**
     * Despite its name, returns the position of the given language id, falling back to 0, the
     * first language, when the id is not in the array.
     */
    public int getItemCount(String id) {
        final int index = Arrays.asList(mLanguagesId).indexOf(id);
        return index < 0 ? 0 : index;
    }

    @Override
    public String getItem(int position) {
        return mLanguagesId[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates a new view on every call and does not reuse convertView.
        View item = mInflater
                .inflate(AppResources.layout.view_language_icon, null);
        ImageView ivFlag = item.findViewById(AppResources.id.ivFlag);
        // The id is lowercased before mapping, so "EN" becomes "en" and then "gb" for the flag
        // lookup.
        ivFlag.setImageDrawable(FlagDrawableProvider.getFlagDrawable(item.getContext(), getCountryCode(getItem(position).toLowerCase())));
        return item;
    }

}
