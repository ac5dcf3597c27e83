/*
 * Talks to the NAS for one BackupPlanConfig. preflight sends the item list and resumes with the
 * answer's raw text; decisions turns that text into a map by item id; upload streams one item's
 * bytes and resumes with their SHA-256. Every request goes through send and enqueue, which bridge
 * OkHttp callbacks into a suspending call. A 401 triggers one synchronous token refresh and one
 * rebuilt retry. accessToken is the only mutable state, and it is read each time a request is
 * built.
 */
package app.backup2;

import android.content.ContentResolver;
import android.content.Context;

import app.backup.BackupItem;
import app.backup.BackupPlanConfig;
import app.backup.BackupPreflightDecision;
import app.video.VideoPlayerPlugin;

import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.SafeContinuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.BufferedSink;
import okio.HashingSource;
import okio.Okio;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The NAS's backup API for one plan over OkHttp, with the plan's access token as bearer:
 * preflight, upload, and one token refresh when the NAS answers 401. Trusts only the plan's root
 * certificate, and pins leafSha256 when the plan gives one.
 */
public final class HubService {
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    private final BackupPlanConfig plan;
    private final ContentResolver resolver;
    private final HttpUrl baseUrl;
    private final OkHttpClient client;
    /**
     * Volatile because refresh writes it on an OkHttp callback thread while other threads build
     * requests with it.
     */
    private volatile String accessToken;

    public HubService(Context context, BackupPlanConfig plan) throws GeneralSecurityException, IOException {
        this.plan = plan;
        this.resolver = context.getContentResolver();
        // HttpUrl.get throws IllegalArgumentException for a serverUrl that is not an http or https
        // URL, so construction fails before any request is made.
        this.baseUrl = HttpUrl.get(plan.serverUrl);
        this.accessToken = plan.accessToken;
        if (StringsKt.isBlank(plan.rootCaPem)) {
            throw new IOException("缺少服务端根证书");
        }
        this.client = VideoPlayerPlugin.trustedClient(this.baseUrl.host(), plan.rootCaPem, plan.leafSha256);
    }

    /** POST api/backup/preflight with the items; resumes with the NAS's answer for decisions. */
    public Object preflight(List items, Continuation continuation) throws JSONException {
        JSONArray list = new JSONArray();
        // Items are sent by their MediaStore id, and decisions later matches the answer back by
        // that same id.
        for (BackupItem item : (List<BackupItem>) items) {
            list.put(new JSONObject().put("id", item.id).put("relativePath", item.remotePath).put("sizeBytes", item.sizeBytes).put("modifiedMs", item.modifiedMs).put("mimeType", item.mimeType));
        }
        String body = new JSONObject().put("deviceId", this.plan.deviceId).put("rootId", this.plan.rootId).put("items", list).toString();
        // The answer function is the identity, so the coroutine resumes with the response body
        // text.
        return send(() -> request("api/backup/preflight").post(RequestBody.create(body, JSON)).build(), text -> text, continuation);
    }

    /** The preflight answer as a decision per item id. */
    public static Map decisions(String answer) throws JSONException {
        JSONArray list = new JSONObject(answer).getJSONArray("decisions");
        // LinkedHashMap keeps the answer's order, and a repeated id keeps the later decision. A
        // missing array or field throws JSONException.
        Map decisions = new LinkedHashMap();
        for (int i = 0; i < list.length(); i++) {
            JSONObject decision = list.getJSONObject(i);
            decisions.put(decision.getString("id"), new BackupPreflightDecision(decision.getString("id"), decision.getString("action"), decision.getString("relativePath")));
        }
        return decisions;
    }

    /**
     * PUT api/backup/files?rootId=&path= with the item's bytes, path the decision's relativePath;
     * resumes with the SHA-256 (hex) of what was sent.
     */
    public Object upload(BackupItem item, BackupPreflightDecision decision, Continuation continuation) {
        String[] hash = new String[1];
        // The one-element array carries the digest out of writeTo to the answer function, which
        // ignores the response text and returns the digest.
        return send(() -> uploadRequest(item, decision, hash), text -> hash[0], continuation);
    }

    private Request uploadRequest(BackupItem item, BackupPreflightDecision decision, String[] hash) {
        InputStream in;
        // The stream is opened anew each time the request is built, so the retry after a 401 reads
        // the item from its start.
        try {
            in = this.resolver.openInputStream(item.uri);
        } catch (IOException | SecurityException e) {
            in = null;
        }
        // An unreadable item throws here while enqueue builds the request, and enqueue turns that
        // into the call's failure.
        if (in == null) {
            throw new IllegalStateException("无法读取媒体内容: " + item.displayName);
        }
        InputStream content = in;
        RequestBody body = new RequestBody() {
            @Override
            public MediaType contentType() {
                return item.mimeType == null ? null : MediaType.parse(item.mimeType);
            }

            // One-shot because the stream can be read only once: OkHttp will not replay this body,
            // and a 401 retry builds a new one.
            @Override
            public boolean isOneShot() {
                return true;
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                // Closing the hashing source also closes the item's stream, and the digest covers
                // exactly the bytes written to the sink.
                try (HashingSource hashing = HashingSource.sha256(Okio.source(content))) {
                    sink.writeAll(hashing);
                    hash[0] = hashing.hash().hex();
                }
            }
        };
        // addQueryParameter percent-encodes the path, so slashes and spaces in relativePath reach
        // the NAS as one query value.
        HttpUrl url = this.baseUrl.newBuilder().addPathSegments("api/backup/files").addQueryParameter("rootId", this.plan.rootId).addQueryParameter("path", decision.relativePath).build();
        return new Request.Builder().url(url).header("Authorization", "Bearer " + this.accessToken).put(body).build();
    }

    private Request.Builder request(String path) {
        return new Request.Builder().url(this.baseUrl.newBuilder().addPathSegments(path).build()).header("Authorization", "Bearer " + this.accessToken);
    }

    // Suspends until the NAS answers the request the function builds (built again after a
    // refresh), then resumes with answer applied to the response text.
    private Object send(Function0 request, Function1 answer, Continuation continuation) {
        // SafeContinuation lets a resume that happens before getOrThrow, such as a failed request
        // build, be returned or thrown at once instead of suspending.
        SafeContinuation done = new SafeContinuation(IntrinsicsKt.intercepted(continuation));
        enqueue(request, answer, done, true);
        return done.getOrThrow();
    }

    private void enqueue(Function0 request, Function1 answer, Continuation done, boolean mayRefresh) {
        Request built;
        try {
            // Invoked again for the retry after a refresh, so the rebuilt request carries the new
            // token.
            built = (Request) request.invoke();
        } catch (RuntimeException e) {
            done.resumeWith(ResultKt.createFailure(e));
            return;
        }
        this.client.newCall(built).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                done.resumeWith(ResultKt.createFailure(e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                Object result;
                try (response) {
                    // Only the first 401 refreshes. The retry passes mayRefresh false, so a second
                    // 401 fails in text as "HTTP 401".
                    if (response.code() == 401 && mayRefresh) {
                        // refresh makes a blocking call on this OkHttp callback thread; if it
                        // throws, the catch below turns that into the request's failure.
                        refresh();
                        enqueue(request, answer, done, false);
                        return;
                    }
                    // The answer function gets the body only for 2xx codes; text throws for every
                    // other code.
                    result = answer.invoke(text(response));
                } catch (Exception e) {
                    result = ResultKt.createFailure(e);
                }
                done.resumeWith(result);
            }
        });
    }

    // POST api/auth/refresh with the plan's refresh token; later requests carry the new token.
    private void refresh() throws IOException, JSONException {
        // The refresh request carries no Authorization header, only the plan's refresh token in
        // its body.
        String body = new JSONObject().put("refreshToken", this.plan.refreshToken).toString();
        Request request = new Request.Builder().url(this.baseUrl.newBuilder().addPathSegments("api/auth/refresh").build()).post(RequestBody.create(body, JSON)).build();
        try (Response response = this.client.newCall(request).execute()) {
            String token = new JSONObject(text(response)).optString("accessToken");
            // A missing or empty accessToken field fails the refresh and leaves the old token in
            // place.
            if (token.isEmpty()) {
                throw new IOException("服务端未返回 accessToken");
            }
            this.accessToken = token;
        }
    }

    private static String text(Response response) throws IOException {
        // Non-2xx responses become an IOException carrying the code and reason phrase, e.g. "HTTP
        // 500 Internal Server Error".
        if (!response.isSuccessful()) {
            throw new IOException("HTTP " + response.code() + " " + response.message());
        }
        return response.body().string();
    }
}
