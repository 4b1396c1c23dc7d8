/*
 * VCard subclass that adds a photo URL field next to the standard vCard data; VCardProviderPhoto
 * fills it while parsing.
 */
package com.Zaltalin.TgApp.V2.Chat_V3.chat_implementation.extension;

import org.jivesoftware.smackx.vcardtemp.packet.VCard;

public class CustomVCard extends VCard {

    private String photoUrl;

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }
}
