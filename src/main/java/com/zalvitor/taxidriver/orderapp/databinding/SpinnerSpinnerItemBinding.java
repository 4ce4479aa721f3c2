package com.zalvitor.taxidriver.orderapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.zalvitor.taxidriver.orderapp.AppResources;

/**
 * Automatic ViewBinding creation {@link SpinnerSpinnerItemBinding} settings
 *
 * @noinspection FieldCanBeLocal
 */
public final class SpinnerSpinnerItemBinding {
    /**
     * Root view
     */
    private final AppCompatTextView rootView;

    /**
     * Binding spinner_spinner_item.xml root view @{@link AppCompatTextView}
     */
    @NonNull
    public final AppCompatTextView text1;

    private SpinnerSpinnerItemBinding(@NonNull AppCompatTextView rootView, @NonNull AppCompatTextView text1) {
        this.rootView = rootView;
        this.text1 = text1;
    }

    /**
     * Get root view
     *
     * @return {@link AppCompatTextView}
     */
    @NonNull
    public AppCompatTextView getRootView() {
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
     * @return {@link SpinnerSpinnerItemBinding}
     */
    @NonNull
    public static SpinnerSpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Static method, obtain an view
     *
     * @param inflater {@link LayoutInflater}
     * @param parent   View
     * @return {@link SpinnerSpinnerItemBinding}
     */
    @NonNull
    public static SpinnerSpinnerItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(AppResources.layout.spinner_spinner_item, parent, false);

        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    /**
     * Static method, Binded the root view
     *
     * @param rootView View
     * @return {@link SpinnerSpinnerItemBinding}
     */
    @NonNull
    public static SpinnerSpinnerItemBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new SpinnerSpinnerItemBinding((AppCompatTextView) rootView, (AppCompatTextView) rootView);
    }
}
