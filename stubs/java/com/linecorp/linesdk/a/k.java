// Shape for the LINE SDK's internal API client (com.linecorp.linesdk.a.a.e_2), which nothing in the app calls: a one-time password.
package com.linecorp.linesdk.a;

public class k {
    public final String a;
    public final String b;

    public k(String otpId, String otp) {
        this.a = otpId;
        this.b = otp;
    }
}
