package com.zalvitor.taxidriver.orderapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.zalvitor.taxidriver.orderapp.AppResources;

import androidx.viewbinding.ViewBindings;

/**
 * Automatic ViewBinding creation {@link LayoutCodePickerBinding} settings
 *
 * @noinspection FieldCanBeLocal
 */
public final class LayoutCodePickerBinding {
    /**
     * Root view
     */
    private final RelativeLayout rootView;

    /**
     * Binding layout_code_picker.xml:R.id.image_flag @{@link ImageView}
     */
    @NonNull
    public final ImageView imageFlag;

    /**
     * Binding layout_code_picker.xml:R.id.imageView_arrow @{@link ImageView}
     */
    @NonNull
    public final ImageView imageViewArrow;

    /**
     * Binding layout_code_picker.xml:R.id.linear_flag_border @{@link LinearLayout}
     */
    @NonNull
    public final LinearLayout linearFlagBorder;

    /**
     * Binding layout_code_picker.xml:R.id.linear_flag_holder @{@link LinearLayout}
     */
    @NonNull
    public final LinearLayout linearFlagHolder;

    /**
     * Binding layout_code_picker.xml root view @{@link RelativeLayout}
     */
    @NonNull
    public final RelativeLayout rlClickConsumer;

    private LayoutCodePickerBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageFlag, @NonNull ImageView imageViewArrow, @NonNull LinearLayout linearFlagBorder, @NonNull LinearLayout linearFlagHolder, @NonNull RelativeLayout rlClickConsumer) {
        this.rootView = rootView;
        this.imageFlag = imageFlag;
        this.imageViewArrow = imageViewArrow;
        this.linearFlagBorder = linearFlagBorder;
        this.linearFlagHolder = linearFlagHolder;
        this.rlClickConsumer = rlClickConsumer;
    }

    /**
     * Get root view
     *
     * @return {@link RelativeLayout}
     */
    @NonNull
    public RelativeLayout getRootView() {
        return rootView;
    }

    /**
     * Get root view
     *
     * @return View
     */
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Static method, obtain an view
     *
     * @param inflater {@link LayoutInflater}
     * @return {@link LayoutCodePickerBinding}
     */
    @NonNull
    public static LayoutCodePickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Static method, obtain an view
     *
     * @param inflater {@link LayoutInflater}
     * @param parent   View
     * @return {@link LayoutCodePickerBinding}
     */
    @NonNull
    public static LayoutCodePickerBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(AppResources.layout.layout_code_picker, parent, false);

        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    /**
     * Static method, Binded view by the ID
     *
     * @param rootView View
     * @return {@link LayoutCodePickerBinding}
     */
    @NonNull
    public static LayoutCodePickerBinding bind(@NonNull View rootView) {
        int id;

        id = AppResources.id.image_flag;
        final ImageView imageFlag = (ImageView) ViewBindings.findChildViewById(rootView, id);

        if (imageFlag != null) {
            id = AppResources.id.imageView_arrow;
            final ImageView imageViewArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);

            if (imageViewArrow != null) {
                id = AppResources.id.linear_flag_border;
                final LinearLayout linearFlagBorder = (LinearLayout) ViewBindings.findChildViewById(rootView, id);

                if (linearFlagBorder != null) {
                    id = AppResources.id.linear_flag_holder;
                    final LinearLayout linearFlagHolder = (LinearLayout) ViewBindings.findChildViewById(rootView, id);

                    if (linearFlagHolder != null) {
                        final RelativeLayout rlClickConsumer = (RelativeLayout) rootView;

                        return new LayoutCodePickerBinding(rlClickConsumer, imageFlag, imageViewArrow, linearFlagBorder, linearFlagHolder, rlClickConsumer);
                    }
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
