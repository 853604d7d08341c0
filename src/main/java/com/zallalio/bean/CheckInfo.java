/*
 * Selectable item with an immutable tag and content and a mutable checked flag for toggling.
 */
package com.zallalio.bean;

public class CheckInfo {

    private final String tag;
    private final String content;
    private boolean isCheck;

    public CheckInfo(boolean isCheck, String tag, String content) {
        this.tag = tag;
        this.content = content;
        this.isCheck = isCheck;
    }

    public String getContent() {
        return content;
    }

    public String getTag() {
        return tag;
    }

    /**
     * Returns the same tag value as getTag(), so title and tag can never differ.
     */
    public String getTitle() {
        return tag;
    }

    public boolean isCheck() {
        return isCheck;
    }

    /**
     * The only mutator; tag and content are final and fixed by the constructor.
     */
    public void setCheck(boolean check) {
        isCheck = check;
    }
}
