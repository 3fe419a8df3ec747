/*
 * Handles a tap on a push notification from the Umeng push channel: it shows a layout, reads the
 * JSON "body" extra, and routes on the "type" field inside that body's "extra" object. Type "1"
 * opens the app-store page, "3" launches a WeChat mini program, "5" opens a URL, and any other
 * type or a JSON parse failure opens SplashActivity. After routing, the activity finishes itself,
 * so it only relays the tap.
 */
package com.android.blerc;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.misator.blerc.util.WeChatUtil;
import com.rcfans.R;
import com.umeng.message.UmengNotifyClickActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class PushChannelClickActivity extends UmengNotifyClickActivity {

    /**
     * Values of the payload's "type" field. Type 3 also needs miniProgramId and
     * miniProgramProductPath, and type 5 needs url.
     */
    public static final String TYPE_UPDATE = "1";
    public static final String TYPE_MINI_PROGRAM = "3";
    public static final String TYPE_WEB = "5";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_push);
    }

    @Override
    public void onMessage(Intent intent) {
        super.onMessage(intent);
        // The raw push payload as a JSON string. Its nested "extra" object holds the routing
        // fields read below.
        String body = intent.getStringExtra("body");
        Log.d("mipushdd", body);
        try {
            JSONObject bodyJson = new JSONObject(body);
            // getJSONObject and getString throw JSONException when a key is absent. So a payload
            // with no "extra" or no "type" goes to the catch below and opens the splash screen.
            JSONObject msgJson = bodyJson.getJSONObject("extra");
            String type = msgJson.getString("type");
            if (type != null) {

                if (type.equals(TYPE_UPDATE)) {
                    Intent storeIntent = new Intent(Intent.ACTION_VIEW);
                    storeIntent.setData(Uri.parse("market://details?id=com.rcfans"));
                    // The store opens in its own task, because this activity finishes right after.
                    // With no app store, this is only logged.
                    storeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    try {
                        startActivity(storeIntent);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }

                } else if (type.equals(TYPE_MINI_PROGRAM)) {
                    // Both keys are required. If either is missing, the JSONException skips the
                    // launch and falls through to the splash fallback.
                    String miniProgramId = msgJson.getString("miniProgramId");
                    String miniProgramProductPath = msgJson.getString("miniProgramProductPath");
                    WeChatUtil.launchMiniProgram(PushChannelClickActivity.this, miniProgramId, miniProgramProductPath);
                } else if (type.equals(TYPE_WEB)) {
                    // This broader catch covers both a missing url and a URI with no handling
                    // activity. In either case the error is only logged and nothing opens.
                    try {
                        String url = msgJson.getString("url");
                        // An empty url opens nothing, but the activity still finishes below.
                        if (!TextUtils.isEmpty(url)) {
                            Uri uri = Uri.parse(url);
                            Intent webIntent = new Intent(Intent.ACTION_VIEW, uri);
                            startActivity(webIntent);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // Unknown types such as "2" or "4" open the splash screen as a new task.
                    Intent mainIntent = new Intent(PushChannelClickActivity.this, SplashActivity.class);
                    mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(mainIntent);
                }
            } else {
                Intent mainIntent = new Intent(PushChannelClickActivity.this, SplashActivity.class);
                mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(mainIntent);
            }

        } catch (JSONException e) {
            e.printStackTrace();
            Intent mainIntent = new Intent(PushChannelClickActivity.this, SplashActivity.class);
            mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(mainIntent);
        }
        // Runs after every branch above, so this activity does not stay on the back stack behind
        // what it launched.
        finish();
    }
}
