package com.android.blerc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PushChannelClickActivityTest {

    /** Calls onMessage as the push SDK does and returns what the activity started, after checking that it finished. */
    private static Intent click(String body) {
        PushChannelClickActivity activity = Robolectric.buildActivity(PushChannelClickActivity.class).setup().get();
        activity.onMessage(new Intent().putExtra("body", body));
        assertTrue(activity.isFinishing());
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void updateAndWebOpenTheirPages() {
        Intent store = click("{\"extra\":{\"type\":\"1\"}}");
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.rcfans", store.getDataString());
        assertTrue((store.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        Intent web = click("{\"extra\":{\"type\":\"5\",\"url\":\"https://example.com/a\"}}");
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("https://example.com/a", web.getDataString());
        assertNull(click("{\"extra\":{\"type\":\"5\",\"url\":\"\"}}"));
    }

    @Test
    public void miniProgramGoesToWeChatOnly() {
        ShadowLog.clear();
        assertNull(click("{\"extra\":{\"type\":\"3\",\"miniProgramId\":\"gh_1\",\"miniProgramProductPath\":\"p/1\"}}"));
        // No WeChat app is installed here, so the SDK reports the request that it was handed as failed.
        boolean sent = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            sent |= item.tag.startsWith("MicroMsg.SDK") && item.msg.startsWith("sendReq");
        }
        assertTrue(sent);
    }

    @Test
    public void anythingElseOpensSplash() {
        String[] bodies = {
                "{\"extra\":{\"type\":\"3\",\"miniProgramId\":\"gh_1\"}}",
                "{\"extra\":{\"type\":\"9\"}}",
                "not json",
                "{\"type\":\"1\"}",
        };
        for (String body : bodies) {
            Intent splash = click(body);
            assertEquals(body, SplashActivity.class.getName(), splash.getComponent().getClassName());
            assertTrue(body, (splash.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        }
    }
}
