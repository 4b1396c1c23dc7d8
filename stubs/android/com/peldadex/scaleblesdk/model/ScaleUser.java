// Stand-in for the scale SDK's ScaleUser: the user profile the scale needs, and the frame that sends it.
package com.peldadex.scaleblesdk.model;

import java.nio.charset.StandardCharsets;

public class ScaleUser {

    private static final byte HEAD_DOWN = (byte) 0xab;
    private static final byte CMD_SET_USER = (byte) 0x99;

    private static ScaleUser user;

    private int uid;
    private String btId;
    private int age;
    private int sex;
    private int impedance;
    private int height;
    private int roleType;
    private float weight;
    private String mac;

    public static synchronized ScaleUser getUser() {
        if (user == null) {
            user = new ScaleUser();
        }
        return user;
    }

    /** The scale-side id of a user: the text's bytes, right-aligned in 7 bytes, as hex pairs "00:00:30:...". */
    public static String toBtId(String userText) {
        byte[] text = userText.getBytes(StandardCharsets.UTF_8);
        byte[] id = new byte[7];
        for (int i = 0; i < 7 && i < text.length; i++) {
            id[6 - i] = text[text.length - 1 - i];
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < id.length; i++) {
            if (i > 0) {
                sb.append(':');
            }
            sb.append(String.format("%02x", id[i] & 0xFF));
        }
        return sb.toString();
    }

    /** {0xab, length, 0x99, btId (7 bytes), uid, sex, age, height, roleType}. */
    public byte[] buildScaleUserData() {
        byte[] data = new byte[15];
        data[0] = HEAD_DOWN;
        data[1] = (byte) (data.length - 2);
        data[2] = CMD_SET_USER;
        String[] parts = btId == null ? new String[0] : btId.split(":");
        for (int i = 0; i < 7; i++) {
            data[3 + i] = parts.length == 7 ? (byte) Integer.parseInt(parts[i], 16) : 0;
        }
        data[10] = (byte) uid;
        data[11] = (byte) sex;
        data[12] = (byte) age;
        data[13] = (byte) height;
        data[14] = (byte) roleType;
        return data;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getBtId() {
        return btId;
    }

    public void setBtId(String btId) {
        this.btId = btId;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setImpedance(int impedance) {
        this.impedance = impedance;
    }

    /** Centimetres. */
    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setRoleType(int roleType) {
        this.roleType = roleType;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    @Override
    public String toString() {
        return "ScaleUser{uid=" + uid + ", btId=" + btId + ", age=" + age + ", sex=" + sex + ", height=" + height
                + ", roleType=" + roleType + ", weight=" + weight + ", impedance=" + impedance + ", mac=" + mac + "}";
    }
}
