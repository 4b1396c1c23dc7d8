/*
 * Supplies four strings: name, center name, photo and QR code.
 */
package com.Zaltalin.TgApp.V2.Common.Model;

public interface IQRActivityModel {

    String getName();
    String getCenterName();
    String getPhoto();
    String getQRCode();

}
