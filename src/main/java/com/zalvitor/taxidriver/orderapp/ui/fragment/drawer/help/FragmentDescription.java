/*
 * Adds a comment box to the help description screen, so text can be sent to the server under the
 * shown description's id. The base class first loads the description from the arguments, and the
 * screen is then shaped by it. The FAQ title adds nothing, the message-to-developers title hides
 * the web view, and an id of TERMS hides the comment box and its title. This class is its own
 * TextWatcher and shows the submit button only while the comment is non-empty. Sending disables
 * the box until a success or error reply arrives.
 */
package com.zalvitor.taxidriver.orderapp.ui.fragment.drawer.help;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.zalvitor.taxidriver.orderapp.AppResources;
import com.zalvitor.taxidriver.orderapp.communication.CommunicatorHelper;
import com.zalvitor.taxidriver.orderapp.communication.ServerResponse;
import com.zalvitor.taxidriver.orderapp.ui.activity.ActivityMain;

public class FragmentDescription extends FragmentDescriptionBase implements TextWatcher {
    private EditText edtComment;
    private View btnSubmit;

    //region -----LIFECYCLE-----
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(AppResources.layout.fragment_description, null);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ActivityMain.setupFragmentView(view, true);

        // For the FAQ title, setup stops here, so edtComment and btnSubmit stay null and no
        // listeners are attached.
        if (getString(AppResources.string.title_faq).equals(mGsonDescription.title)) // do not show anything
            return;

        if (getString(AppResources.string.title_message_to_developers).equals(mGsonDescription.title))
            mWvTermsAndConditionsWebView.setVisibility(View.GONE);

        edtComment = view.findViewById(AppResources.id.edtComment);
        edtComment.addTextChangedListener(this);
        // This check compares the id, not the title as the two checks above do.
        int vis = "TERMS".equals(mGsonDescription.id) ? View.GONE : View.VISIBLE;
        edtComment.setVisibility(vis);
        view.findViewById(AppResources.id.tvCommentTitle).setVisibility(vis);

        btnSubmit = view.findViewById(AppResources.id.btnSubmit);
        btnSubmit.setOnClickListener(view1 -> send());
    }
    //endregion

    //region -----LOGIC-----
    private void send() {
        // The box is disabled before the request so the text cannot change while it is being sent.
        // It is enabled again on success after the text is cleared, or on error if the fragment is
        // still attached.
        edtComment.setEnabled(false);
        CommunicatorHelper.comment(
                mGsonDescription.id, edtComment.getText().toString(),
                new Response.Listener<ServerResponse>() {
                    @Override
                    public void onResponse(ServerResponse response) {
                        if (skipToProcess(response))
                            return;
                        // Clearing the text triggers afterTextChanged with length 0, which hides
                        // the submit button again.
                        edtComment.setText("");
                        edtComment.setEnabled(true);
                        mBaseActivity.showToast(AppResources.string.message_successful_commit);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        getBaseErrorListener(error);
                        // After the base error handling, isAdded decides whether the view is still
                        // reachable, since the fragment may have been detached while the request
                        // was running.
                        if (isAdded())
                            edtComment.setEnabled(true);
                    }
                }
        );
    }
    //endregion

    //region -----Callbacks-----
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // For example, typing one character shows the button, and deleting back to empty sets it
        // to GONE, which frees its space.
        btnSubmit.setVisibility(s.length() == 0 ? View.GONE : View.VISIBLE);
    }
    //endregion
}
