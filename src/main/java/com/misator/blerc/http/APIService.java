/*
 * Retrofit interface for the backend calls. Each call returns an RxJava Observable that wraps the
 * reply in HttpResponse, and the request is sent when the Observable is subscribed.
 */
package com.misator.blerc.http;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * "car" and "message/page" resolve against the base URL's path. "/api/car/agree" starts with a
 * slash, so Retrofit resolves it from the host root instead.
 */
public interface APIService {

    /**
     * 提交车辆信息
     */
    @POST("car")
    Observable<HttpResponse<Object>> uploadCarInfo(@Body CarInfoRequestBody requestBody);

    /**
     * app意见书
     */
    @POST("/api/car/agree")
    Observable<HttpResponse<Object>> submitCarAgree(@Body CarAgreeRequestBody carAgreeRequestBody);


    /**
     * 消息列表
     */
    @GET("message/page")
    Observable<HttpResponse<HttpPaginationDTO<List<MessageEntity>>>> messageList(@Query("page") Integer page, @Query("size") Integer size);
}
