package com.misator.blerc.http;

import android.content.Context;
import android.content.Intent;

import com.google.gson.annotations.SerializedName;
import com.misator.blerc.NewsDetailActivity;

/**
 * One message of the news list. createdAt is in milliseconds since the epoch.
 */
public class MessageEntity {
    @SerializedName("title")
    private String title;

    @SerializedName("content")
    private String content;

    @SerializedName("created_at")
    private long createdAt;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    /**
     * Opens this message on the detail screen.
     */
    public void onNewsListClick(Context context) {
        Intent intent = new Intent(context, NewsDetailActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("content", content);
        context.startActivity(intent);
    }
}
