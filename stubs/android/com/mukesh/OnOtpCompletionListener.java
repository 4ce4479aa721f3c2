/* Stand-in for com.mukesh:otpview (OnOtpCompletionListener): called members only. */
package com.mukesh;

public interface OnOtpCompletionListener {
    void onOtpCompleted(String otp);
}
