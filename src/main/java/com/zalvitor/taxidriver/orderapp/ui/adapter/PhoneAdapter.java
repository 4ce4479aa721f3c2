/*
 * Drop-down adapter of countries for phone input, showing flag, translated name and dialing code,
 * with text filtering on the country name. The full list is kept unchanged in origData, while
 * filteredList is what the list shows; the filter runs on the original data and swaps filteredList
 * when results are published. getCount, getItem and getView all read filteredList, so the
 * ArrayAdapter's own item storage is not used.
 */
package com.zalvitor.taxidriver.orderapp.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalvitor.taxidriver.orderapp.AppResources;
import com.zalvitor.taxidriver.orderapp.model.other.CCPCountry;
import com.zalvitor.taxidriver.orderapp.util.CrashHelper;

import java.util.ArrayList;
import java.util.List;

import flag.FlagDrawableProvider;

public class PhoneAdapter extends ArrayAdapter<CCPCountry> implements Filterable {

    /**
     * Full country list; the filter always searches this list, never the previous result.
     */
    private final ArrayList<CCPCountry> origData;
    /**
     * Rows currently shown; starts as the same list object as origData and is replaced, not
     * modified, by each filter result.
     */
    private ArrayList<CCPCountry> filteredList;

    public PhoneAdapter(Context context, ArrayList<CCPCountry> countryList) {
        // Only the layout is given to the superclass; rows come from filteredList through the
        // overrides below.
        super(context, AppResources.layout.phone_list_item);
        origData = countryList;
        filteredList = countryList;
    }

    @Override
    public int getCount() {
        // Shows no rows if filteredList is null.
        return filteredList == null ? 0 : filteredList.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                final FilterResults results = new FilterResults();

                // An empty or null constraint restores the whole list.
                if (constraint == null || constraint.length() == 0) {
                    results.values = origData;
                    results.count = origData.size();
                } else {
                    final List<CCPCountry> tmp = new ArrayList<>();
                    for (CCPCountry item : origData) {
                        String countryName = item.getTranslatedCountryName(getContext());
                        // Case-insensitive substring match on the translated name: "ger" matches
                        // "Germany" and "Niger".
                        if (countryName.toLowerCase().contains(constraint.toString().toLowerCase())) {
                            tmp.add(item);
                        }
                    }
                    results.values = tmp;
                    results.count = tmp.size();
                }

                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {

                // A missing result is logged with its constraint and recorded as a handled
                // exception, and the list is emptied instead of keeping stale rows.
                if (results == null) {
                    CrashHelper.getInstance().log("constraint: " + constraint);
                    CrashHelper.getInstance().recordException(new NullPointerException("handled:1"));
                    filteredList = new ArrayList<>();
                    notifyDataSetInvalidated();
                    return;
                }


                if (results.values == null) {
                    CrashHelper.getInstance().log("constraint: " + constraint);
                    CrashHelper.getInstance().recordException(new NullPointerException("handled:2"));
                    filteredList = new ArrayList<>();
                    notifyDataSetInvalidated();
                } else {
                    // Safe to cast here because performFiltering only ever stores an ArrayList in
                    // values.
                    filteredList = (ArrayList<CCPCountry>) results.values;
                    notifyDataSetChanged();
                }
            }
        };
    }

    @Override
    public CCPCountry getItem(int position) {
        return filteredList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the country's index in the full list, so it stays the same while the visible
        // list is filtered, and is -1 if the item is not in origData.
        return origData.indexOf(getItem(position));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows are reused; only the three views are filled in again.
        if (convertView == null) {
            convertView = View.inflate(getContext(), AppResources.layout.phone_list_item, null);
        }

        ImageView imageFlag = convertView.findViewById(AppResources.id.image_flag);
        TextView textCountryName = convertView.findViewById(AppResources.id.tvCountry);
        TextView textCountryPhoneCode = convertView.findViewById(AppResources.id.tvNumber);

        // A flag that fails to load leaves the image empty and the rest of the row shown.
        try {
            imageFlag.setImageDrawable(FlagDrawableProvider.getFlagDrawable(getContext(), getItem(position).getCountryCode().toLowerCase()));
        } catch (Exception e) {
            imageFlag.setImageDrawable(null);
        }
        textCountryName.setText(getItem(position).getTranslatedCountryName(getContext()));
        textCountryPhoneCode.setText(getItem(position).getPhoneCode());
        return convertView;
    }

}
