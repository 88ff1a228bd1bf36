/*
 * A mutable article row, set field by field, that XueTangAdapter displays. Title and content are
 * shown as text, and thumb is the image path appended to the adapter's root; aid is not shown
 * there.
 */
package com.app.fire.home.model;

public class OwnArticleEntity {
    private String aid;
    private String articleTitle;
    private String content;
    private String thumb;

    public String getAid() {
        return aid;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public String getArticleTitle() {
        return articleTitle;
    }

    public void setArticleTitle(String articleTitle) {
        this.articleTitle = articleTitle;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }
}
