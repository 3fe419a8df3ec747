package com.misator.blerc.http;

import static org.junit.Assert.assertEquals;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class APIServiceTest {
    private final MockWebServer server = new MockWebServer();
    private APIService api;

    @Before
    public void setUp() throws Exception {
        server.start();
        RetrofitManager.baseUrl = server.url("/api/").toString();
        api = RetrofitManager.retrofit().create(APIService.class);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void uploadCarInfoPostsItsKeysToCar() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"data\":{\"id\":7}}"));
        HttpResponse<Object> response = api.uploadCarInfo(new CarInfoRequestBody("i1", "s1", "b1", "w1", "h1", null)).blockingFirst();
        RecordedRequest request = server.takeRequest();
        assertEquals("POST /api/car", request.getMethod() + " " + request.getPath());
        assertEquals("{\"isn\":\"i1\",\"sdk_version\":\"s1\",\"bluetooth_name\":\"b1\",\"software_version\":\"w1\",\"hardware_version\":\"h1\"}",
                request.getBody().readUtf8());
        assertEquals("{id=7.0}", response.getData().toString());
    }

    @Test
    public void submitCarAgreePostsItsKeysToCarAgree() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"data\":true}"));
        HttpResponse<Object> response = api.submitCarAgree(new CarAgreeRequestBody(5L, "1.0", "i1", "m1")).blockingFirst();
        RecordedRequest request = server.takeRequest();
        assertEquals("POST /api/car/agree", request.getMethod() + " " + request.getPath());
        assertEquals("{\"agree_at\":5,\"app_version\":\"1.0\",\"miui_version\":\"m1\",\"isn\":\"i1\"}", request.getBody().readUtf8());
        assertEquals(true, response.getData());
    }
}
