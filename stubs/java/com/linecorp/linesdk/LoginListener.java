// Stand-in for the LINE SDK's login listener: told of a completed or a failed login.
package com.linecorp.linesdk;

import com.linecorp.linesdk.auth.LineLoginResult;

public interface LoginListener {

    void onLoginSuccess(LineLoginResult result);

    void onLoginFailure(LineLoginResult result);
}
