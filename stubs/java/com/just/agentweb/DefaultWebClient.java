// Stand-in for AgentWeb's DefaultWebClient (not served): only the setting this app names.
package com.just.agentweb;

public class DefaultWebClient {

    /** Whether links into other apps may open them. */
    public enum OpenOtherPageWays {
        DISALLOW
    }
}
