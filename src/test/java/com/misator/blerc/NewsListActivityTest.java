package com.misator.blerc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.android.blerc.SplashActivity;
import com.misator.blerc.http.RetrofitManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NewsListActivityTest {
    /** 2024-03-09 12:00 UTC: the same day in any time zone within 11 hours of UTC. */
    private static final long NOON = 1709985600000L;
    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        server.start();
        RetrofitManager.baseUrl = server.url("/api/").toString();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void launcherOpensNewsListAndFinishes() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.rcfans");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        assertEquals(NewsListActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void pagesUntilTheLastAndRefreshesFromTheFirst() throws Exception {
        server.enqueue(page(1, 2, 15, "a"));
        server.enqueue(page(2, 2, 5, "b"));
        server.enqueue(page(1, 2, 15, "c"));
        NewsListActivity activity = Robolectric.buildActivity(NewsListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        SmartRefreshLayout refresh = activity.findViewById(R.id.refreshLayout);
        awaitRows(list, 15);
        assertEquals("/api/message/page?page=1&size=15", server.takeRequest().getPath());
        assertEquals("News", ((TextView) activity.findViewById(R.id.tx_garage_title)).getText().toString());
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(row, 14);
        assertEquals("a14", ((TextView) row.itemView.findViewById(R.id.title)).getText().toString());
        assertEquals("text a14", ((TextView) row.itemView.findViewById(R.id.description)).getText().toString());
        assertEquals("2024/03/09", ((TextView) row.itemView.findViewById(R.id.date)).getText().toString());

        assertTrue(refresh.autoLoadMore());
        awaitRows(list, 20);
        assertEquals("/api/message/page?page=2&size=15", server.takeRequest().getPath());
        await(() -> refresh.getState() == RefreshState.None);
        assertFalse(refresh.autoLoadMore());

        assertTrue(refresh.autoRefresh());
        await(() -> server.getRequestCount() == 3 && list.getAdapter().getItemCount() == 15);
        assertEquals("/api/message/page?page=1&size=15", server.takeRequest().getPath());
        list.getAdapter().bindViewHolder(row, 0);
        assertEquals("c0", ((TextView) row.itemView.findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void failedRequestShowsItsMessageEndsTheSpinnerAndBackCloses() {
        server.enqueue(new MockResponse().setResponseCode(500));
        server.enqueue(new MockResponse().setResponseCode(500));
        server.enqueue(new MockResponse().setResponseCode(500));
        NewsListActivity activity = Robolectric.buildActivity(NewsListActivity.class).setup().get();
        SmartRefreshLayout refresh = activity.findViewById(R.id.refreshLayout);
        await(() -> ShadowToast.shownToastCount() == 1);
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        assertEquals("HTTP 500 Server Error", toast.getText().toString());
        assertTrue(refresh.autoRefresh());
        await(() -> ShadowToast.shownToastCount() == 2 && refresh.getState() == RefreshState.None);
        assertTrue(refresh.autoLoadMore());
        await(() -> ShadowToast.shownToastCount() == 3 && refresh.getState() == RefreshState.None);
        activity.findViewById(R.id.garage_back_img).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rowOpensDetailWithItsTitleAndContent() {
        server.enqueue(page(1, 1, 1, "a"));
        NewsListActivity list = Robolectric.buildActivity(NewsListActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        awaitRows(rows, 1);
        rows.measure(0, 0);
        rows.layout(0, 0, 480, 800);
        rows.getChildAt(0).findViewById(R.id.container).performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), open.getComponent().getClassName());

        NewsDetailActivity detail = Robolectric.buildActivity(NewsDetailActivity.class, open).setup().get();
        assertEquals("a0", ((TextView) detail.findViewById(R.id.tx_garage_title)).getText().toString());
        assertEquals("text a0", ((TextView) detail.findViewById(R.id.content)).getText().toString());
        detail.findViewById(R.id.garage_back_img).performClick();
        assertTrue(detail.isFinishing());

        NewsDetailActivity empty = Robolectric.buildActivity(NewsDetailActivity.class).setup().get();
        assertEquals("", ((TextView) empty.findViewById(R.id.tx_garage_title)).getText().toString());
        assertEquals("", ((TextView) empty.findViewById(R.id.content)).getText().toString());
    }

    static MockResponse page(int page, int last, int count, String prefix) {
        StringBuilder content = new StringBuilder();
        for (int i = 0; i < count; i++) {
            content.append(i == 0 ? "" : ",").append("{\"title\":\"").append(prefix).append(i)
                    .append("\",\"content\":\"text ").append(prefix).append(i).append("\",\"created_at\":").append(NOON).append('}');
        }
        return new MockResponse().setBody("{\"data\":{\"pagination\":{\"page\":" + page + ",\"last\":" + last
                + "},\"content\":[" + content + "]}}");
    }

    static void awaitRows(RecyclerView list, int rows) {
        await(() -> list.getAdapter().getItemCount() == rows);
    }

    /** Runs the main looper until the condition holds, while the requests run on their own threads. */
    static void await(BooleanSupplier condition) {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue(condition.getAsBoolean());
    }
}
