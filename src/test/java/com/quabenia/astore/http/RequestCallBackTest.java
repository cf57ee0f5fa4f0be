/*
 * Drives an anonymous RequestCallBack by calling onResponse directly with successful bodies. Each
 * onSuccess data and each onFinish is recorded in order.
 */
package com.quabenia.astore.http;

import static org.junit.Assert.assertEquals;

import com.quabenia.astore.StoreTestBase;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Response;

/** RequestCallBack's unwrapping, which every request rests on: a 200 hands on its data whatever its type, and every answer ends in onFinish. */
public class RequestCallBackTest extends StoreTestBase {

    /**
     * Shared by all three answers so their combined order is checked in one assertion.
     */
    private final List<String> seen = new ArrayList<>();

    private void answer(String body) {
        new RequestCallBack(null) {
            @Override
            public void onSuccess(String data) {
                seen.add(data);
            }

            @Override
            public void onFinish() {
                seen.add("finish");
            }
        }.onResponse(null, Response.success(body));
    }

    @Test
    public void aDataOfAnyTypeIsHandedOnAndEveryAnswerFinishes() {
        answer("{\"code\":200,\"data\":null,\"message\":\"sent\"}");
        answer("{\"code\":200,\"data\":3,\"message\":\"ok\"}");
        answer("<html>Service unavailable</html>");
        // Null data arrives as the string "null" and the number as "3"; the HTML body produces no
        // onSuccess but still a finish.
        assertEquals(Arrays.asList("null", "finish", "3", "finish", "finish"), seen);
    }
}
