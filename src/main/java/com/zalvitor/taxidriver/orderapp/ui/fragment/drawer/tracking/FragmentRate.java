/*
 * Lets the user rate a driver whose name and image URL arrive in the arguments under KEY_NAME and
 * KEY_URL. The Send button calls sendRate, which requires a comment when the rating is below 5,
 * then posts the rating and comment and, on an accepted response, pops the navigation back stack.
 * Rating changes clear any comment error and switch the comment hint between empty and optional.
 */
package com.zalvitor.taxidriver.orderapp.ui.fragment.drawer.tracking;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;

import com.android.volley.Response;
import com.bumptech.glide.Glide;
import com.zalvitor.taxidriver.orderapp.R;
import com.zalvitor.taxidriver.orderapp.communication.CommunicatorHelper;
import com.zalvitor.taxidriver.orderapp.communication.ServerResponse;
import com.zalvitor.taxidriver.orderapp.ui.activity.ActivityMain;
import com.zalvitor.taxidriver.orderapp.ui.fragment.common.FragmentBase;

public class FragmentRate extends FragmentBase implements RatingBar.OnRatingBarChangeListener {
    public static final String KEY_URL = "url";
    public static final String KEY_NAME = "name";
    private AppCompatRatingBar ratingBar;
    private EditText etComment;

    private void sendRate() {
        // Below 5 stars a comment is required: 4.5 with an empty comment shows the error and sends
        // nothing, while 5 with an empty comment is sent.
        if (ratingBar.getRating() < 5 && etComment.getText().length() == 0) {
            etComment.setError(getString(R.string.edittext_error_low_rating_no_comment));
        } else {
            // The cast truncates fractional ratings, so 4.5 is sent as 4.
            CommunicatorHelper.sendRating((int) ratingBar.getRating(), etComment.getText().toString(),
                    new Response.Listener<ServerResponse>() {

                        @Override
                        public void onResponse(ServerResponse response) {
                            // When skipToProcess returns true the screen stays open and the back
                            // stack is untouched.
                            if (skipToProcess(response)) {
                                return;
                            }

                            ActivityMain activiyMain = (ActivityMain) requireActivity();
                            activiyMain.mNavController.popBackStack();
                        }

                    },
                    this::getBaseErrorListener);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_rate, null);
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        // Clears an error left from a previous rating, so it does not remain after the rating
        // changes.
        etComment.setError(null);

        // The hint is blank under 5 because the comment is required, and reads as optional at 5
        // where none is needed.
        if (rating < 5) {
            etComment.setHint("");
        } else {
            etComment.setHint(getString(R.string.edittext_hint_optional));
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstance) {
        super.onViewCreated(view, savedInstance);

        ActivityMain.setupFragmentView(view, true);

        ratingBar = view.findViewById(R.id.rbDriver);
        etComment = view.findViewById(R.id.etComment);
        TextView tvRateDriver = view.findViewById(R.id.tvRateDriver);
        ImageView ivRateDriver = view.findViewById(R.id.ivRateDriver);

        ratingBar.setOnRatingBarChangeListener(this);

        view.findViewById(R.id.btnRateSend).setOnClickListener(v -> {
            sendRate();
        });

        // requireArguments throws if no arguments were set; a missing key gives a null name or
        // URL.
        String name = requireArguments().getString(KEY_NAME);
        String url = requireArguments().getString(KEY_URL);

        tvRateDriver.setText(name);
        // Glide loads the image asynchronously and ties the request to the image view's lifecycle.
        Glide.with(ivRateDriver).load(url).into(ivRateDriver);
    }
}
