package com.misator.blerc.http;

import com.google.gson.annotations.SerializedName;

/**
 * The page that a response holds and the last page there is; pages count from 1.
 */
public class Pagination {
    @SerializedName("page")
    private int page;

    @SerializedName("last")
    private int last;

    public int getPage() {
        return page;
    }

    public int getLast() {
        return last;
    }
}
