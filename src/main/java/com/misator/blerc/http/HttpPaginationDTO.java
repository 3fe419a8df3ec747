/*
 * Generic wrapper for paged responses. Gson fills pagination, fills content as type T (for
 * example, List<MessageEntity> for messageList), and fills extra without a type.
 */
package com.misator.blerc.http;

import com.google.gson.annotations.SerializedName;

public class HttpPaginationDTO<T> {
    /**
     * Declared as Object, so Gson fills it with generic maps, lists or primitives rather than a
     * typed class.
     */
    @SerializedName("extra")
    private Object extra;

    @SerializedName("pagination")
    private Pagination pagination;

    @SerializedName("content")
    private T content;

    public void setPagination(Pagination pagination) {
        this.pagination = pagination;
    }

    public Pagination getPagination() {
        return pagination;
    }

    public void setExtra(Object extra) {
        this.extra = extra;
    }

    public Object getExtra() {
        return extra;
    }

    public void setContent(T content) {
        this.content = content;
    }

    public T getContent() {
        return content;
    }
}
