/*
 * Holds eight String fields, from author to title, and is Serializable, so a whole instance can be
 * written and read by Java serialization.
 */
package com.example.administrator.jianai.Entity;

import java.io.Serializable;

public class FashionDetailEntity implements Serializable{
    /**
     * A fixed serialVersionUID lets data written earlier still load after compatible field
     * changes, as long as this value is kept. Changing it makes older streams fail with
     * InvalidClassException.
     */
    private static final long serialVersionUID=6377251606121624322L;
    /**
     * Every field is a String, which is itself Serializable, so default serialization covers all
     * of them.
     */
    private String author;
    private String author_email;
    private String content;
    private String crt_time;
    private String description;
    private String fashion_id;
    private String img_url;
    private String title;

    public String getAuthor() {
        return author;
    }

    public String getAuthor_email() {
        return author_email;
    }

    public String getContent() {
        return content;
    }

    public String getCrt_time() {
        return crt_time;
    }

    public String getDescription() {
        return description;
    }

    public String getFashion_id() {
        return fashion_id;
    }

    public String getImg_url() {
        return img_url;
    }

    public String getTitle() {
        return title;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setAuthor_email(String author_email) {
        this.author_email = author_email;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCrt_time(String crt_time) {
        this.crt_time = crt_time;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFashion_id(String fashion_id) {
        this.fashion_id = fashion_id;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
