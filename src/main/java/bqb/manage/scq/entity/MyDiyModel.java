/*
 * A LitePal record whose img and title fields map to columns; save, and finds through LitePal,
 * store and read the rows of saved works.
 */
package bqb.manage.scq.entity;

import org.litepal.crud.LitePalSupport;

/** A saved DIY work: the picture's path and its title. */
public class MyDiyModel extends LitePalSupport {
    private String img;
    private String title;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
