/*
 * One option's text and picture, plus a selection flag kept on the item itself. The flag is false
 * until setCheck is called.
 */
package com.dratato.stampbusiness.mvp.model;

/**
 * One selectable value of an attribute.
 */
public class ValueModel extends BaseModel {

    private String text = "";
    private String pic = "";
    /**
     * Primitive boolean, so a fresh instance is always unchecked rather than null.
     */
    private boolean check;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
