/*
 * Filter over a fixed list that returns the whole list for any constraint and shows TextItem
 * results as their text.
 */
package app.list;

import android.widget.Filter;

import java.util.List;

public final class ItemFilter extends Filter {

    private final List<?> items;

    public ItemFilter(List<?> itemList) {
        super();
        this.items = itemList;
    }

    @Override
    public CharSequence convertResultToString(Object obj) {
        Object itemObj;
        if (obj instanceof TextItem) {
            itemObj = obj;
        } else {
            itemObj = null;
        }
        // Anything that is not a TextItem, including null, becomes null here and ends up as an
        // empty string, as does a TextItem whose text is null.
        TextItem item = (TextItem) itemObj;
        String text = item != null ? item.getText() : null;
        CharSequence result = text;
        if (text == null) {
            result = "";
        }
        return result;
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        FilterResults results = new FilterResults();
        // The constraint is never consulted: the result holds this same list object and its full
        // size.
        results.values = items;
        results.count = items.size();
        return results;
    }

    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {

    }

}
