// Stand-in for the LINE SDK's login listener: a(..) on a completed login, b(..) on a failed one.
package com.linecorp.linesdk;

import com.linecorp.linesdk.auth.LineLoginResult;

public interface g {

    void a(LineLoginResult result);

    void b(LineLoginResult result);
}
