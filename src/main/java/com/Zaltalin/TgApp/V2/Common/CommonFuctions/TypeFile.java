package com.Zaltalin.TgApp.V2.Common.CommonFuctions;

/**
 * Type files
 * TYPE_IMAGE - image type
 * TYPE_YOUTUBE - youtube type
 */

public class TypeFile {
    public static final String TYPE_IMAGE = "image";
    /**
     * The YouTube type is stored as the string "video".
     */
    public static final String TYPE_YOUTUBE = "video";
}
