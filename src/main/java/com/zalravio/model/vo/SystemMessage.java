package com.zalravio.model.vo;

import com.google.gson.annotations.SerializedName;

/**
 * One system message. url and html are both handed to the web page, which shows the url, or else
 * renders html.
 */
public class SystemMessage {

    @SerializedName("title")
    public String title;
    @SerializedName("content")
    public String content;
    /**
     * May be empty, in which case the list shows no picture.
     */
    @SerializedName("pic_address")
    public String pictureUrl;
    @SerializedName("url")
    public String url;
    @SerializedName("html")
    public String html;
}
