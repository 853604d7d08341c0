/*
 * List item holding a fixed title and content plus a mutable checked flag, shaped like CheckInfo.
 */
package com.zallalio.bean;

public class HelpQuestion {


    private final String title;
    private final String content;
    private boolean isCheck;

    public HelpQuestion(boolean isCheck, String title, String content) {
        this.title = title;
        this.content = content;
        this.isCheck = isCheck;
    }

    public String getContent() {
        return content;
    }

    public String getTitle() {
        return title;
    }

    public boolean isCheck() {
        return isCheck;
    }

    /**
     * The only mutator; title and content are final.
     */
    public void setCheck(boolean check) {
        isCheck = check;
    }
}
