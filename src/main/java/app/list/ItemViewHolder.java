/*
 * View holder that finds the text view once, at construction, and fills it from a TextItem on each
 * bind.
 */
package app.list;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.R;

public final class ItemViewHolder extends RecyclerView.ViewHolder {

    private final View rootView;
    private final TextView textView;

    public ItemViewHolder(View rootView) {
        super(rootView);
        this.rootView = rootView;
        // The lookup runs once here so bind does no view search; if the layout lacks textView_text
        // the field is null and bind will fail.
        View view = rootView.findViewById(R.id.textView_text);
        this.textView = (TextView) view;
    }

    public final void bind(TextItem item) {
        this.textView.setText(item.getText());
    }

}
