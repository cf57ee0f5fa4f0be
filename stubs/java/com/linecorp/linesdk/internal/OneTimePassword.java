// Shape for the LINE SDK's internal API client (com.linecorp.linesdk.internal.nwclient.LineAuthenticationApiClient), which nothing in the app calls: a one-time password.
package com.linecorp.linesdk.internal;

public class OneTimePassword {
    public final String otpId;
    public final String otp;

    public OneTimePassword(String otpId, String otp) {
        this.otpId = otpId;
        this.otp = otp;
    }
}
