package com.Zaltalin.TgApp.V2.Loyalty.Common.Data;

/**
 * Same layout as InfoDataViewPagerType1, cut down to two items of image URL, title and value each.
 */
public class InfoDataViewPagerType2 {

    private String urlImgItem1;
    private String titleItem1;
    private String valueItem1;
    private String urlImgItem2;
    private String titleItem2;
    private String valueItem2;

    /**
     * Leaves all six fields null until they are set.
     */
    public InfoDataViewPagerType2() {
    }

    /**
     * The parameters are grouped per item: URL, title and value for item 1, then the same for item
     * 2. Since every parameter is a String, swapping any two compiles without error.
     */
    public InfoDataViewPagerType2(String urlImgItem1, String titleItem1, String valueItem1, String urlImgItem2, String titleItem2, String valueItem2) {
        this.urlImgItem1 = urlImgItem1;
        this.titleItem1 = titleItem1;
        this.valueItem1 = valueItem1;
        this.urlImgItem2 = urlImgItem2;
        this.titleItem2 = titleItem2;
        this.valueItem2 = valueItem2;
    }

    public String getUrlImgItem1() {
        return urlImgItem1;
    }

    public void setUrlImgItem1(String urlImgItem1) {
        this.urlImgItem1 = urlImgItem1;
    }

    public String getTitleItem1() {
        return titleItem1;
    }

    public void setTitleItem1(String titleItem1) {
        this.titleItem1 = titleItem1;
    }

    /**
     * As in the three-item class, accessors are interleaved rather than grouped per item.
     */
    public String getUrlImgItem2() {
        return urlImgItem2;
    }

    public void setUrlImgItem2(String urlImgItem2) {
        this.urlImgItem2 = urlImgItem2;
    }

    public String getValueItem1() {
        return valueItem1;
    }

    public void setValueItem1(String valueItem1) {
        this.valueItem1 = valueItem1;
    }

    public String getTitleItem2() {
        return titleItem2;
    }

    public void setTitleItem2(String titleItem2) {
        this.titleItem2 = titleItem2;
    }

    public String getValueItem2() {
        return valueItem2;
    }

    public void setValueItem2(String valueItem2) {
        this.valueItem2 = valueItem2;
    }
}
