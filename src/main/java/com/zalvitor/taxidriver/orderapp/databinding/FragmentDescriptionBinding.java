/*
 * Binds the fragment_description layout's comment field, title and submit control to fields of one
 * object. inflate hands the inflated root to bind. bind resolves btnSubmit, edtComment and
 * tvCommentTitle in that order and builds the binding only when all three exist. Otherwise it
 * throws NullPointerException with the missing id's resource name.
 */
package com.zalvitor.taxidriver.orderapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.zalvitor.taxidriver.orderapp.R;

public final class FragmentDescriptionBinding {
    /**
     * Typed TextView, so the layout may hold a TextView or any subclass of it, such as a Button,
     * under this id.
     */
    @NonNull
    public final TextView btnSubmit;

    @NonNull
    public final EditText edtComment;

    @NonNull
    public final TextView tvCommentTitle;

    @NonNull
    private final RelativeLayout rootView;

    private FragmentDescriptionBinding(
            @NonNull RelativeLayout rootView,
            @NonNull TextView btnSubmit,
            @NonNull EditText edtComment,
            @NonNull TextView tvCommentTitle) {
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
        this.edtComment = edtComment;
        this.tvCommentTitle = tvCommentTitle;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attach is always false so the root is what reaches bind. A true attachToParent adds the root
     * with addView afterwards and then needs a non-null parent.
     */
    @NonNull
    public static FragmentDescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_description, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Also casts the root to RelativeLayout, so a layout with a different top view fails even when
     * all three children exist.
     */
    @NonNull
    public static FragmentDescriptionBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.btnSubmit;
            TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.edtComment;
            EditText edtComment = ViewBindings.findChildViewById(rootView, id);
            if (edtComment == null) {
                break missingId;
            }

            id = R.id.tvCommentTitle;
            TextView tvCommentTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCommentTitle == null) {
                break missingId;
            }

            return new FragmentDescriptionBinding((RelativeLayout) rootView, btnSubmit, edtComment,
                    tvCommentTitle);
        }
        // id still holds the failed lookup, so the message names the first absent view among
        // btnSubmit, edtComment and tvCommentTitle.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
