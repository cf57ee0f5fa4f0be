/*
 * Turns JSON replies of the authentication API into SDK result objects, and holds the two endpoint
 * Uris and the HTTP client those replies arrive through. Most parsers are shared static instances
 * because they need nothing but the JSON object. The issue-token parser belongs to one client,
 * because an id_token in its reply is checked with that client's signing-key resolver. Both token
 * parsers reject any token_type other than "Bearer" and store lifetimes in milliseconds.
 */
package com.linecorp.linesdk.internal.nwclient;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.linecorp.linesdk.LineIdToken;
import com.linecorp.linesdk.Scope;
import com.linecorp.linesdk.internal.AccessTokenVerificationResult;
import com.linecorp.linesdk.internal.InternalAccessToken;
import com.linecorp.linesdk.internal.IssueAccessTokenResult;
import com.linecorp.linesdk.internal.JWKSet;
import com.linecorp.linesdk.internal.OneTimePassword;
import com.linecorp.linesdk.internal.OpenIdDiscoveryDocument;
import com.linecorp.linesdk.internal.RefreshTokenResult;
import com.linecorp.linesdk.internal.nwclient.core.ChannelServiceHttpClient;
import com.linecorp.linesdk.internal.nwclient.core.ResponseDataParser;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class LineAuthenticationApiClient {
    /**
     * The byte argument is ignored; it only selects the non-private constructor, which delegates
     * to the private no-argument one. The same pattern repeats for the parsers below.
     */
    public static final ResponseDataParser<OneTimePassword> ONE_TIME_PASSWORD_PARSER = new OneTimePasswordParser((byte) 0);
    public static final ResponseDataParser<AccessTokenVerificationResult> VERIFICATION_RESULT_PARSER = new VerificationResultParser((byte) 0);
    public static final ResponseDataParser<RefreshTokenResult> REFRESH_TOKEN_RESULT_PARSER = new RefreshTokenResultParser((byte) 0);
    /**
     * Used where a call's reply body does not matter. Every use gets the same shared object back.
     */
    public static final ResponseDataParser<?> NO_RESULT_RESPONSE_PARSER = new NoResultResponseParser();
    static final ResponseDataParser<OpenIdDiscoveryDocument> OPEN_ID_DISCOVERY_DOCUMENT_PARSER = new OpenIdDiscoveryDocumentParser();
    static final ResponseDataParser<JWKSet> JWK_SET_PARSER = new JWKSetParser();
    /**
     * This is an instance field, unlike the other parsers, because IssueAccessTokenResultParser is
     * an inner class that needs this client's signingKeyResolver when parsing id tokens.
     */
    public final ResponseDataParser<IssueAccessTokenResult> issueAccessTokenResultParser = new IssueAccessTokenResultParser((byte) 0);
    public final Uri apiBaseUrl;
    final Uri openidDiscoveryDocumentUrl;
    public final ChannelServiceHttpClient httpClient;
    /**
     * The issue-token parser above reads this field only while parsing, through its outer
     * instance. So this field being initialized after that parser does no harm.
     */
    private final OpenIdSigningKeyResolver signingKeyResolver = new OpenIdSigningKeyResolver(this);

    private static final class VerificationResultParser extends JsonToObjectBaseResponseParser {
        private VerificationResultParser() {
        }

        VerificationResultParser(byte ignored) {
            this();
        }

        /**
         * getString and getLong throw JSONException when client_id, expires_in or scope is
         * missing, so a partial reply fails as a whole.
         */
        @Override
        final Object parseJsonToObject(JSONObject json) throws JSONException {
            // expires_in comes in seconds and is stored in milliseconds, so 3600 becomes 3600000.
            return new AccessTokenVerificationResult(json.getString("client_id"), json.getLong("expires_in") * 1000L, Scope.parseToList(json.getString("scope")));
        }
    }

    private static final class OneTimePasswordParser extends JsonToObjectBaseResponseParser {
        private OneTimePasswordParser() {
        }

        OneTimePasswordParser(byte ignored) {
            this();
        }

        @Override
        final Object parseJsonToObject(JSONObject json) throws JSONException {
            // Both otpId and otp are required; a missing one ends in JSONException.
            return new OneTimePassword(json.getString("otpId"), json.getString("otp"));
        }
    }

    private static final class RefreshTokenResultParser extends JsonToObjectBaseResponseParser {
        private RefreshTokenResultParser() {
        }

        RefreshTokenResultParser(byte ignored) {
            this();
        }

        @Override
        final Object parseJsonToObject(JSONObject json) throws JSONException {
            String tokenType = json.getString("token_type");
            // Only the exact, case-sensitive type "Bearer" is accepted. Anything else, including a
            // missing field, ends in JSONException.
            if ("Bearer".equals(tokenType)) {
                // access_token, refresh_token and scope are all required. For example, an
                // expires_in of 2592000 seconds is stored as 2592000000 milliseconds.
                return new RefreshTokenResult(json.getString("access_token"), 1000L * json.getLong("expires_in"), json.getString("refresh_token"), Scope.parseToList(json.getString("scope")));
            }
            throw new JSONException("Illegal token type. token_type=" + tokenType);
        }
    }

    /**
     * Argument order matters: the first Uri is stored in openidDiscoveryDocumentUrl and the second
     * in apiBaseUrl.
     */
    private LineAuthenticationApiClient(Uri openidDiscoveryDocumentUrl, Uri apiBaseUrl, ChannelServiceHttpClient httpClient) {
        this.openidDiscoveryDocumentUrl = openidDiscoveryDocumentUrl;
        this.apiBaseUrl = apiBaseUrl;
        this.httpClient = httpClient;
    }

    public LineAuthenticationApiClient(Context context, Uri openidDiscoveryDocumentUrl, Uri apiBaseUrl) {
        // Builds its own ChannelServiceHttpClient from the context and the string "5.0.0". The
        // private constructor takes a ready client instead.
        this(openidDiscoveryDocumentUrl, apiBaseUrl, new ChannelServiceHttpClient(context, "5.0.0"));
    }

    /**
     * Not static, so it can only be created with an enclosing client. That client is how it
     * reaches signingKeyResolver.
     */
    private final class IssueAccessTokenResultParser extends JsonToObjectBaseResponseParser {
        private IssueAccessTokenResultParser() {
        }

        IssueAccessTokenResultParser(byte ignored) {
            this();
        }

        @Override
        final Object parseJsonToObject(JSONObject json) throws JSONException {
            return parseIssueAccessTokenResult(json);
        }

        private IssueAccessTokenResult parseIssueAccessTokenResult(JSONObject json) throws JSONException {
            String tokenType = json.getString("token_type");
            if ("Bearer".equals(tokenType)) {
                // The issue time is the moment of parsing, not a server value, so a delayed parse
                // shortens the token's remaining life.
                InternalAccessToken accessToken = new InternalAccessToken(json.getString("access_token"), 1000L * json.getLong("expires_in"), System.currentTimeMillis(), json.getString("refresh_token"));
                // scope is required here as well; it is parsed before the id token, so a missing
                // scope fails first.
                List<Scope> scopes = Scope.parseToList(json.getString("scope"));
                LineIdToken idToken;
                try {
                    // id_token is optional: absent or empty gives a null idToken rather than an
                    // error.
                    String idTokenString = json.optString("id_token");
                    idToken = TextUtils.isEmpty(idTokenString) ? null : IdTokenParser.parse(idTokenString, LineAuthenticationApiClient.this.signingKeyResolver);
                } catch (Exception e) {
                    // Any failure from IdTokenParser is rethrown as JSONException carrying only
                    // its message, so callers handle a single exception type for the whole reply.
                    throw new JSONException(e.getMessage());
                }
                return new IssueAccessTokenResult(accessToken, scopes, idToken);
            } else {
                throw new JSONException("Illegal token type. token_type=" + tokenType);
            }
        }
    }
}
