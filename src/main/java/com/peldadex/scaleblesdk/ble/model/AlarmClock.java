/*
 * Holds one alarm's settings (slot number, time, on/off, per-day repeat flags and the lazy-alarm
 * flag) and packs them into the 13-byte command sent to the scale. The setters fill the fields,
 * and buildCmdBytes reads them all, calling getWeekRepeat to fold the on/off flag and the seven
 * day flags into one byte, so weekRepeat must be set before a frame is built.
 */
package com.peldadex.scaleblesdk.ble.model;

import com.peldadex.scaleblesdk.util.ULog;

/**
 * 
* 闹钟设置 所用到的实体类
 */

public class AlarmClock {
    public static final String TAG="AlarmClockBean";
    /**
     * 闹钟的编号，有效范围0-4
     */
    private int no;
    /**
     * 时
     */
    private int hour;
    /**
     * 分
     */
    private int minute;
    /**
     * 秒，默认0
     */
    private int second=0;
    /**
     * 闹钟的开关
     */
    private boolean onOff=false;
    /**
     * 懒人闹钟状态，默认false
     */
    private boolean isLoonState=false;

    /**
     * 星期0-6，每个星期闹钟的开关状态
     */
    private int[] weekRepeat;

    /**
     * 懒人闹钟，是否打开
     */
    public boolean isLoonState() {
        return isLoonState;
    }

    public void setLoonState(boolean loonState) {
        isLoonState = loonState;
    }

    /**
     * 获取闹钟的开关状态
     */
    public boolean isOnOff() {
        return onOff;
    }

    /**
     * 设置闹钟的开关状态
     */
    public void setOnOff(boolean onOff) {
        this.onOff = onOff;
    }

    /**
     * 星期0-6，每个星期闹钟的开关状态
     */
    public int[] getWeekRepeatNum() {
        return weekRepeat;
    }

    /**
     * 组装闹钟重复信息字节：
     * 最高位为闹钟开关，其后依次为 weekRepeat[6] 到 weekRepeat[0]
     */
    public int getWeekRepeat() {
        // A wrong length is only logged; the loop below still uses whatever entries the array has,
        // so the result is no longer one bit per day.
        if (weekRepeat.length != 7) {
            ULog.e(TAG,"clock weekRepeat data is wrong.");
        }
        StringBuilder sb = new StringBuilder();
        //闹钟的开关作为最高位
        sb.append(onOff ? "1" : "0");
        // Days are appended from index 6 down to 0, so day 0 lands in the lowest bit. Each entry
        // must be 0 or 1, since any other digit makes parseInt throw NumberFormatException.
        // Example: onOff true and weekRepeat {1,0,0,0,0,0,1} give "11000001", which is 193.
        for (int i = weekRepeat.length-1; i >=0; i--) {
            sb.append(weekRepeat[i]);
        }
        //将二进制字符串转换为 int
        ULog.i(TAG,"下发的闹钟信息 周期 = "+sb.toString());
        return Integer.parseInt(sb.toString(), 2);
    }

    /**
     * 设置每周重复信息，星期0-6，每位为该天闹钟的开关状态
     *
     * @param weekRepeat
     */
    public void setWeekRepeat(int[] weekRepeat) {
        this.weekRepeat = weekRepeat;
    }

    /**
     * 获取闹钟的小时
     */
    public int getHour() {
        return hour;
    }

    /**
     * 设置闹钟的小时
     */
    public void setHour(int hour) {
        this.hour = hour;
    }

    /**
     * 获取闹钟的分钟
     */
    public int getMinute() {
        return minute;
    }

    /**
     * 设置分钟
     */
    public void setMinute(int minute) {
        this.minute = minute;
    }

    /**
     * 获取闹钟编号
     * @return
     */
    public int getNo() {
        return no;
    }

    /**
     * 设置闹钟的编号，
     * 0-4，超出范围时置为0
     * @param no
     */
    public void setNo(int no) {
        // Out-of-range numbers fall back to slot 0 instead of being rejected, so 7 becomes 0.
        if(no<0||no>4){
            no=0;
        }
        this.no = no;
    }

    /**
     * @Description 闹钟组装 byte[]数据 发送给蓝牙秤
     */
    public byte[] buildCmdBytes(){
        ULog.i(TAG,"构建第几组闹钟 ="+no);
        byte[] cmdData=new byte [13];
        cmdData[0]= ((byte)0XDB);
        cmdData[1]= ((byte)(0X0C-2));
        cmdData[2]= ((byte)3);
        cmdData[3]= ((byte)no);
        //保留字节，填0
        cmdData[4]= ((byte)0);
        cmdData[5]= ((byte)0);
        cmdData[6]= ((byte)0);
        cmdData[7]= ((byte)0);
        //时 byte
        cmdData[8]=((byte)hour);
        cmdData[9]=((byte)minute);
        //秒
        cmdData[10]=((byte)second);
        // The int from getWeekRepeat is cut to its low 8 bits, so 193 is stored as byte -63
        // (0xC1).
        cmdData[11]=((byte)getWeekRepeat());
        // The lazy-alarm flag is inverted in the frame: true writes 0x00 and false writes 0xFF.
        cmdData[12]= ((byte) (isLoonState?0:0xff));
        return cmdData;
    }

    public int getSecond() {
        return second;
    }

    public void setSecond(int second) {
        this.second = second;
    }

    @Override
    public String toString() {
        return "获取到闹钟信息，编号：" + no + ",时间：" + hour +",分钟："+minute+ ",是否打开："+onOff+",闹钟重复信息"+weekRepeat+",是否懒人闹钟:"+isLoonState;
    }
}
