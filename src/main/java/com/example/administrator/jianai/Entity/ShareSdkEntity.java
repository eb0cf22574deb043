/*
 * Plain mutable bean with four independent string fields; each starts null, and each getter
 * returns what its setter last stored, with no checks.
 */
package com.example.administrator.jianai.Entity;

/**
 * What is handed to ShareUtil for one share.
 */
public class ShareSdkEntity {
    /**
     * Setting one field never touches the others, so a partly filled share leaves the rest null.
     */
    private String image;
    private String text;
    private String title;
    private String url;

    public String getImage() {
        return image;
    }

    public String getText() {
        return text;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
