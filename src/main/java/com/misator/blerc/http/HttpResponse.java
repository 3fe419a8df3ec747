package com.misator.blerc.http;

import com.google.gson.annotations.SerializedName;

/**
 * The server's envelope: the payload stands under "data".
 */
public class HttpResponse<T> {
    @SerializedName("data")
    private T data;

    public T getData() {
        return data;
    }
}
