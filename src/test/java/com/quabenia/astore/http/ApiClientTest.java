package com.quabenia.astore.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.quabenia.astore.StoreTestBase;
import com.quabenia.astore.http.api.UserApi;

import org.json.JSONObject;
import org.junit.Test;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

/** The sign SignInterceptor adds: the server takes a request as the app signed it, and refuses it once a parameter is changed. */
public class ApiClientTest extends StoreTestBase {

    private static int code(OkHttpClient client, HttpUrl url) throws Exception {
        try (okhttp3.Response r = client.newCall(new Request.Builder().url(url).build()).execute()) {
            return new JSONObject(r.body().string()).getInt("code");
        }
    }

    @Test
    public void signCoversEveryParameter() throws Exception {
        retrofit2.Response<String> sent = ApiClient.create(UserApi.class).getSearchKeywords("bag").execute();
        assertEquals(200, new JSONObject(sent.body()).getInt("code"));
        HttpUrl signed = sent.raw().request().url();
        OkHttpClient plain = new OkHttpClient();
        assertEquals(200, code(plain, signed));
        assertEquals(403, code(plain, signed.newBuilder().setQueryParameter("key", "shoe").build()));
        assertEquals(403, code(plain, signed.newBuilder().setQueryParameter("language_id", "1").build()));
    }

    interface Path {
        @GET
        Call<String> get(@Url String path);
    }

    /** A query name with no value after it ("&all") is signed as an empty value, which the sign leaves out. */
    @Test
    public void aNameWithoutAValueIsSigned() throws Exception {
        assertEquals(200, new JSONObject(ApiClient.create(Path.class).get("searchkeyword?key=bag&all").execute().body()).getInt("code"));
    }
}
