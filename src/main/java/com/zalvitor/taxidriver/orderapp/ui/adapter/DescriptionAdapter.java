/*
 * Lists GsonDescription entries by title and turns a tap into navigation on ActivityMain. A tap
 * follows one of three routes. The entry whose title matches the localized developer-message
 * string is tagged and shown as a description. An entry without a body opens its sub-entries as a
 * help list, and any other entry is shown as a description.
 */
package com.zalvitor.taxidriver.orderapp.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import logging.AppLogger;
import com.zalvitor.taxidriver.orderapp.AppResources;
import com.zalvitor.taxidriver.orderapp.gson.element.GsonBodyItem;
import com.zalvitor.taxidriver.orderapp.gson.element.GsonDescription;
import com.zalvitor.taxidriver.orderapp.ui.activity.ActivityMain;

public class DescriptionAdapter extends RecyclerView.Adapter<DescriptionAdapter.ViewHolder> {
    private final GsonDescription[] mArray;
    private final ActivityMain mActivityMain;

    public DescriptionAdapter(ActivityMain activityMain, GsonDescription[] array) {
        mActivityMain = activityMain;
        mArray = array;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mArray == null ? 0 : mArray.length;
    }

    @Override
    public void onBindViewHolder(DescriptionAdapter.ViewHolder viewHolder, int i) {
        viewHolder.title.setText(mArray[i].title);
    }

    @Override
    public DescriptionAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())//
                .inflate(AppResources.layout.view_description, parent, false);
        return new ViewHolder(v);
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView title;

        ViewHolder(View v) {
            super(v);
            title = v.findViewById(AppResources.id.tvTitle);
            v.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position is read at click time, so the entry matches the row's current adapter
            // position.
            GsonDescription top = mArray[getAdapterPosition()];

            // Matching compares the displayed title with the localized string, and the entry's id
            // is overwritten in the shared array before it is shown.
            if (mActivityMain.getString(AppResources.string.title_message_to_developers).equals(top.title)) {
                top.id = "DEVELOPER";
                mActivityMain.showDescription(top);
            } else if ((top.body == null) || (top.body.length == 0)) {
                if (((top.subs == null) || (top.subs.length == 0)))
                    AppLogger.log("empty subs");
                else
                    mActivityMain.showHelp(top.title, top.subs);
            } else {
                mActivityMain.showDescription(top);
            }
        }
    }
}
