// Stand-in for the Facebook SDK: the "me" request answers, asynchronously on the main looper, with
// {"id","name","email"} of the account carried by the access token (null without a token).
package com.facebook;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class GraphRequest {
    private final AccessToken accessToken;
    private final GraphJSONObjectCallback callback;

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    private GraphRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        this.accessToken = accessToken;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, callback);
    }

    public void executeAsync() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback != null) {
                callback.onCompleted(me(), new GraphResponse());
            }
        });
    }

    /**
     * Built from the token with no network call, whereas the SDK sends a Graph API request.
     */
    private JSONObject me() {
        if (accessToken == null) {
            return null;
        }
        try {
            return new JSONObject()
                    .put("id", accessToken.userId)
                    .put("name", accessToken.name)
                    .put("email", accessToken.email);
        } catch (JSONException e) {
            throw new FacebookException(e.getMessage());
        }
    }
}
