/*
 * Mutable holder for three items, each made of an image URL, a title and a value, kept in nine
 * separate String fields. Nothing groups the fields per item or checks them; a field left unset
 * reads back as null. InfoDataViewPagerType2 uses the same layout for two items.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Common.Data;

public class InfoDataViewPagerType1 {

    /**
     * The fields follow one pattern per item: urlImgItemN, titleItemN and valueItemN for N from 1
     * to 3.
     */
    private String urlImgItem1;
    private String titleItem1;
    private String valueItem1;
    private String urlImgItem2;
    private String titleItem2;
    private String valueItem2;
    private String urlImgItem3;
    private String titleItem3;
    private String valueItem3;

    /**
     * Leaves all nine fields null; callers that use this constructor must set each item they
     * display.
     */
    public InfoDataViewPagerType1() {
    }

    /**
     * The arguments are grouped by item: image URL, title and value for item 1, then item 2, then
     * item 3. Because all nine are Strings, a misplaced argument is not caught at compile time.
     */
    public InfoDataViewPagerType1(String urlImgItem1, String titleItem1, String valueItem1, String urlImgItem2,
                                  String titleItem2, String valueItem2, String urlImgItem3, String titleItem3,
                                  String valueItem3) {

        this.urlImgItem1 = urlImgItem1;
        this.titleItem1 = titleItem1;
        this.valueItem1 = valueItem1;
        this.urlImgItem2 = urlImgItem2;
        this.titleItem2 = titleItem2;
        this.valueItem2 = valueItem2;
        this.urlImgItem3 = urlImgItem3;
        this.titleItem3 = titleItem3;
        this.valueItem3 = valueItem3;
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
     * The accessors are not listed in item order; the item 2 image URL comes before the item 1
     * value.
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

    public String getUrlImgItem3() {
        return urlImgItem3;
    }

    public void setUrlImgItem3(String urlImgItem3) {
        this.urlImgItem3 = urlImgItem3;
    }

    public String getTitleItem3() {
        return titleItem3;
    }

    public void setTitleItem3(String titleItem3) {
        this.titleItem3 = titleItem3;
    }

    public String getValueItem3() {
        return valueItem3;
    }

    public void setValueItem3(String valueItem3) {
        this.valueItem3 = valueItem3;
    }
}
