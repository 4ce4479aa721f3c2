/*
 * Base RecyclerView adapter that puts a click handler on each bound row. Each click is logged and
 * passed to an optional item-click listener.
 */
package app.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.adyen.checkout.core.log.LogUtil;
import com.adyen.checkout.core.log.Logger;

public abstract class ItemAdapter extends RecyclerView.Adapter {

    static final String TAG = LogUtil.getTag();
    OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.d(TAG, "click");
                final int adapterPosition = holder.getAdapterPosition();
                if (listener != null && adapterPosition != RecyclerView.NO_POSITION) {
                    // The position is read when the click happens, not when the row is bound, so
                    // it follows rows that have moved since binding. The listener field is also
                    // read at click time, so calling setListener after binding still takes effect.
                    listener.onItemClick(adapterPosition);
                }
            }
        });
    }

}
