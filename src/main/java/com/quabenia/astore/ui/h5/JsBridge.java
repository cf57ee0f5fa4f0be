package com.quabenia.astore.ui.h5;

import android.content.Context;

import com.just.agentweb.AgentWeb;

/**
 * The object the shop's H5 pages reach under the JavaScript name "android" (see
 * ShoppingCartFragment). It keeps the context and the AgentWeb it was made for.
 */
public class JsBridge {

    private Context context;

    private AgentWeb agentWeb;

    public JsBridge(Context context, AgentWeb agentWeb) {
        this.context = context;
        this.agentWeb = agentWeb;
    }
}
