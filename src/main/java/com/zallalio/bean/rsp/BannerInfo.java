/*
 * Holds one banner entry: its code, name, business code, language, picture url, type, link url and
 * weight. It is plain data with no logic. The weight is a nullable Integer, so code that unboxes
 * it into an int must check for null first.
 */
package com.zallalio.bean.rsp;

public class BannerInfo {

    private String bannerCode;

    private String bannerName;

    private String bizCode;

    private String language;

    private String pictureUrl;

    private String type;

    private String url;

    /**
     * Boxed rather than int, so a missing weight stays null instead of reading as 0; comparing two
     * weights with == compares the objects, not their values.
     */
    private Integer weight;

    public String getBannerCode() {
        return bannerCode;
    }

    public String getBannerName() {
        return bannerName;
    }

    public String getBizCode() {
        return bizCode;
    }

    public String getLanguage() {
        return language;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public Integer getWeight() {
        return weight;
    }

    public void setBannerCode(String bannerCode) {
        this.bannerCode = bannerCode;
    }

    public void setBannerName(String bannerName) {
        this.bannerName = bannerName;
    }

    public void setBizCode(String bizCode) {
        this.bizCode = bizCode;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setWeight(Integer weight) {
        this.weight = weight;
    }

}
