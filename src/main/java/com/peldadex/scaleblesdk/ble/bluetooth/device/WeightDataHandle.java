/*
 * Translates between an app and a Bluetooth body-fat scale by building outgoing command frames and
 * parsing incoming frames into callbacks on the message callback held by the superclass. Outgoing
 * frames go through sendDataToDevice. That method can XOR-mask the bytes and, when isNeedEncrypt
 * is set, can also encrypt them before writing. Incoming frames enter handlerData, which can first
 * rejoin two encrypted halves, then checks the header and length and dispatches on the command
 * byte at index 2. Commands sent through safeguardSendData are retried by a RepeatSendThread until
 * handlerData records the matching reply in expectAck. A HandlerThread, created by
 * startConnHeartbeat, sends heartbeats whenever nothing has been written for two seconds, and it
 * also runs the delayed clock resend.
 */
package com.peldadex.scaleblesdk.ble.bluetooth.device;

import android.os.Handler;
import android.os.HandlerThread;

import com.peldadex.scaleblesdk.ble.bluetooth.IWeightMessageCallBack;
import com.peldadex.scaleblesdk.ble.model.AlarmClock;
import com.peldadex.scaleblesdk.ble.model.FatResult;
import com.peldadex.scaleblesdk.model.Scale;
import com.peldadex.scaleblesdk.model.ScaleUser;
import com.peldadex.scaleblesdk.model.Weight;
import com.peldadex.scaleblesdk.util.EncryptUtilNew;
import com.peldadex.scaleblesdk.util.ULog;

import java.util.Calendar;
import java.util.HashSet;

public class WeightDataHandle extends AbstractDeviceDataHandle {

    /**
     * Every valid incoming frame must start with this byte, or handlerData rejects it or treats it
     * as an SDK auth reply.
     */
    private final static byte HEAD_UP = (byte) 0x8d; //接收设备数据，头部 0x8d
    /**
     * Only frames starting with this byte get the XOR mask and the optional encryption in
     * sendDataToDevice; frames with other heads such as 0xDB or 0xAD are written unchanged.
     */
    private final static byte HEAD_DOWN = (byte) 0xab; //发送数据到设备，数据头部 0xab
    static final byte[] SecretKey = {};

    protected Handler mHandler = null;
    /**
     * Time of the last write. The heartbeat runnable compares it with sendDataTimeout so that it
     * only sends a heartbeat when the link has been idle.
     */
    private long sendDataTime = 0;
    private int sendDataTimeout = 2000;
    /**
     * Phone time in milliseconds that was last sent to the scale by a clock sync. The 0x98 handler
     * compares the clock the scale reports against it to decide whether the sync took.
     */
    private long setClockTime = 0;
    /**
     * Time of the most recent 0x90 wake frame.
     */
    private long scaleWakedTime = 0;
    //是否需要加密
    private boolean isNeedEncrypt= false;

    /**
     * Timestamps of fat results already delivered, keyed as "year-month-day-hour-minute-second".
     * It is cleared on scale wake and sleep, so duplicates are only suppressed within one wake
     * period.
     */
    private HashSet<String> recordSet = new HashSet<>();

    //当前等待的应答类型
    EnumAck expectAck = null;
    /**
     * Only the most recent retry thread is kept here; safeguardSendData stops it before starting a
     * new one.
     */
    RepeatSendThread repeatSendThread = null;

    public enum WeightUnit {
        UNIT_KG,
        UNIT_POWND
    }

    /**
     * Each of these four values is a distinct single bit.
     */
    public final static int OTA_TYPE_BLE = 1;
    public final static int OTA_TYPE_SCALE = 2;
    public final static int OTA_TYPE_COEFFIIENT = 4;
    public final static int OTA_TYPE_FORMULA = 8;

    /**
     * Reply categories that the retry logic waits for; handlerData sets one of them for each reply
     * type it recognises.
     */
    enum EnumAck {
        ACK_GET_SDKAUTH,
        ACK_SET_CLOCK,
        ACK_SET_SCALEUNIT,
        ACK_SET_CUSTOM,
        ACK_GET_ALARM,
        ACK_SET_ALARM,
        ACK_DEL_ALARM,
        ACK_GET_CURRRESULT,
        ACK_GET_OTA_UPGRADE_REQ,
        ACK_SET_OTA,
        ACK_GET_RECOED,
        ACK_GET_VERSION,
        ACK_GET_LAST_MEASURE,
        ACK_BIND_USER,
        ACK_USER_AUTH;
    }

    /**
     * deviceType and TAG are superclass fields; TAG labels every log line written here.
     */
    public WeightDataHandle(IWeightMessageCallBack iWeightMessageCallBack) {
        super(iWeightMessageCallBack);
        deviceType = 0;
        TAG = "WeightDataHandle";
    }


    @Override
    protected void sendDataToDevice(final byte[] bytes) {
        sendDataTime = System.currentTimeMillis();
        ULog.i(TAG, "send data to device, data is : " + bytestoString(bytes));
        // The mask is applied only when the superclass reports encryption on and the frame uses
        // the outgoing head; the original array is cloned so the caller's bytes, which a retry
        // thread may resend, stay unmasked.
        if(isDataEncrypt() && bytes[0]== HEAD_DOWN){
            byte[] dataTemp = bytes.clone();
            int index = 0;
            // 数据内容加密
            for (int i = 3; i < dataTemp.length; i++) {
                // Bytes 0–2 (head, length, command) stay in the clear; each byte from index 3 on
                // is XORed with SecretKey entries taken in a cycle of six, so index 3 uses entry 0
                // and index 9 uses entry 0 again.
                dataTemp[i] = (byte) (dataTemp[i] ^ SecretKey[index++ % 6]);
            }
            ULog.d(TAG,"send data to device, data encrypt is :"
                    + bytestoString(dataTemp));

            //加密
            if(isNeedEncrypt){
                //授权命令时用其中的数据设置密钥
                if((dataTemp[2]&0xFF)==0x24){
                    // For command 0x24 the seven masked bytes after the header become the key for
                    // later EncryptUtilNew calls, so this frame must be sent before any frame that
                    // is encrypted or decrypted.
                    byte[] keyArr = new byte[7];
                    System.arraycopy(dataTemp,3,keyArr,0,7);
                    ULog.d(TAG,"set auth keyArr:"+bytestoString(keyArr));
                    EncryptUtilNew.setKeyBytes(keyArr);
                }
                // For command 0x09 everything after the three-byte header is replaced by its
                // encrypted form and the head becomes 0xDC. If encryption throws, encryData stays
                // null and the masked frame is sent as it is.
                if(dataTemp[2]==0x9){
                    byte[] sendData = new byte[dataTemp.length-3];
                    System.arraycopy(dataTemp,3,sendData,0,sendData.length);
                    byte[] encryData = null;
                    try {
                        encryData = EncryptUtilNew.encrypt(sendData);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if(encryData!=null){
                        byte[] sendEncryData = new byte[encryData.length+3];
                        System.arraycopy(dataTemp,0,sendEncryData,0,3);
                        System.arraycopy(encryData,0,sendEncryData,3,encryData.length);
                        sendEncryData[0] = (byte) 0xDC;
                        ULog.i(TAG, "" + bytestoString(sendEncryData));
                        dataTemp = sendEncryData;
                    }
                }
            }

            // cmdCode is only logged; the write below sends whichever frame the steps above
            // produced.
            final int cmdCode = dataTemp[2] & 0xff;
            ULog.i(TAG,"-------sendDataToDevice--------cmdCode = "+cmdCode);
            msgCallBack.writeData(dataTemp);
        }else{
            msgCallBack.writeData(bytes);
        }
    }

    /**
     * Holds the first 16-byte encrypted half of a split frame until its partner arrives; it is
     * reset to null after every attempt to join a pair.
     */
    byte[] firstPkgData = null;
    @Override
    public void handlerData(byte[] data, String dataStr) {
        //处理秤发送过来的加密数据

        if(data.length >= 3 && (data[0]&0xFF)==0xbc && isNeedEncrypt){

            // Encrypted frames from the scale come in pairs: 0x0E then 0x8E, or 0x10 then 0x90.
            // The first of a pair is only stored and the method returns; each half carries 16
            // bytes from index 3, and a shorter frame makes arraycopy throw, which is caught and
            // leaves firstPkgData as a fresh zeroed array.
            if((data[2]&0xFF)==0x0E){
                //保存第一个加密拆包
                try {
                    firstPkgData = new byte[16];
                    System.arraycopy(data,3,firstPkgData,0,16);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }else if((data[2]&0xFF)==0x8E && firstPkgData!=null){
                try{
                    byte[] secondPkgData = new byte[16];
                    System.arraycopy(data,3,secondPkgData,0,16);

                    //解密
                    byte[] encryData1 = null;
                    byte[] encryData2 = null;
                    try {
                        encryData1 = EncryptUtilNew.decrypt(firstPkgData);
                        encryData2 = EncryptUtilNew.decrypt(secondPkgData);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if(encryData1==null || encryData2==null){
                        return;
                    }
                    //合并解密后的数据
                    byte[] newData = new byte[encryData1.length+3+encryData2.length];
                    // The two decrypted halves are rebuilt as a normal frame with head 0x8d, the
                    // length byte from the second packet and command 0x0E or 0x10, so it passes
                    // the same checks below as an unencrypted frame.
                    newData[0] = HEAD_UP;
                    newData[1] = data[1];
                    newData[2] = 0x0E;
                    System.arraycopy(encryData1,0,newData,3,encryData1.length);
                    System.arraycopy(encryData2,0,newData,3+encryData1.length,encryData2.length);
                    ULog.i(TAG,""+bytestoString(newData));
                    data = newData;
                }catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    firstPkgData = null;
                }

            }else if((data[2]&0xFF)==0x10){
                //保存第一个加密拆包
                try {
                    // Same pairing as the 0x0E/0x8E case, for the 0x10/0x90 pair.
                    firstPkgData = new byte[16];
                    System.arraycopy(data,3,firstPkgData,0,16);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }else if((data[2]&0xFF)==0x90 && firstPkgData!=null){
                try{
                    byte[] secondPkgData = new byte[16];
                    System.arraycopy(data,3,secondPkgData,0,16);

                    //解密
                    byte[] encryData1 = null;
                    byte[] encryData2 = null;
                    try {
                        encryData1 = EncryptUtilNew.decrypt(firstPkgData);
                        encryData2 = EncryptUtilNew.decrypt(secondPkgData);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if(encryData1==null || encryData2==null){
                        return;
                    }
                    //合并解密后的数据
                    byte[] newData = new byte[encryData1.length+3+encryData2.length];
                    newData[0] = HEAD_UP;
                    newData[1] = data[1];
                    newData[2] = 0x10;
                    System.arraycopy(encryData1,0,newData,3,encryData1.length);
                    System.arraycopy(encryData2,0,newData,3+encryData1.length,encryData2.length);
                    ULog.i(TAG,""+bytestoString(newData));
                    data = newData;
                }catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    firstPkgData = null;
                }

            }

        }

        // A valid frame has total length equal to the length byte plus 3; for example a length
        // byte of 0x08 needs exactly 11 bytes. A frame that fails this check but starts 0x05 0xFA
        // is passed through raw as the SDK auth result.
        if (data.length < 2 || data[0] != HEAD_UP || data.length != (data[1] & 0xff) + 3) {
            if (data.length >= 2 && (data[0] & 0xff) == 0x05 && (data[1] & 0xff) == 0xFA) {
                msgCallBack.onSDKAuthResult(data);
            } else {
                ULog.e(TAG, "receive error data package:" + data);
            }
            return;
        }
        final int cmdCode = data[2] & 0xff;
        ULog.i(TAG,"-------handlerData--------cmdCode = "+cmdCode);
        // minPacketLength guards the fixed indexes each case reads below, so a truncated frame is
        // dropped instead of throwing ArrayIndexOutOfBoundsException.
        if (data.length < minPacketLength(cmdCode)) {
            ULog.e(TAG, "receive short data package, cmdCode = " + cmdCode);
            return;
        }
        switch (cmdCode){
            // The error code at index 3 is passed to the callback unchanged.
            case 0xA5:
                ULog.i(TAG,"receive fat measure error message.");
                int errorCode = data[3]&0xFF;
                msgCallBack.onFatMeasureError(errorCode);
                break ;
            // This records ACK_SET_ALARM, so it ends the retries of sendSetAlarmClock and
            // sendDeleteAlarmClock.
            case 0xA6:
                ULog.i(TAG,"receive set clock ack.");
                expectAck = EnumAck.ACK_SET_ALARM;
                msgCallBack.onSetClockAck();
                break;
            case 0x93:
                ULog.i(TAG,"receive scale clock data.");
                expectAck = EnumAck.ACK_GET_ALARM;
                int no = data[3]&0xFF;
                int hour = data[8]&0xFF;
                int minute = data[9]&0xFF;
                int clockRepeat = data[11]&0xFF;
                // Bit 7 of the repeat byte is the on/off switch and bits 0–6 are the seven
                // weekdays. For example 0x85 gives on, with days 0 and 2 set.
                boolean onOff = (clockRepeat&0x80)>0;
                int loonState = data[12]&0xFF;

                int[] clockRepeatArr = new int[7];
                clockRepeatArr[0] = ((clockRepeat&0x01)>0)?1:0;
                clockRepeatArr[1] = ((clockRepeat&0x02)>0)?1:0;
                clockRepeatArr[2] = ((clockRepeat&0x04)>0)?1:0;
                clockRepeatArr[3] = ((clockRepeat&0x08)>0)?1:0;
                clockRepeatArr[4] = ((clockRepeat&0x10)>0)?1:0;
                clockRepeatArr[5] = ((clockRepeat&0x20)>0)?1:0;
                clockRepeatArr[6] = ((clockRepeat&0x40)>0)?1:0;

                ULog.i(TAG,"receive clock data,no: "+no+",hour: "+hour+",minute: "+minute
                        +",clockRepeat: "+ Integer.toBinaryString(clockRepeat));
                AlarmClock bean = new AlarmClock();
                bean.setNo(no);
                bean.setHour(hour);
                bean.setMinute(minute);
                bean.setOnOff(onOff);
                bean.setWeekRepeat(clockRepeatArr);
                // A raw state byte of 0 is reported to the bean as true.
                bean.setLoonState(loonState==0);
                msgCallBack.onGotAlarm(bean);
                break ;
            // The scale echoes its clock after a sync; the year is little-endian, so bytes 0x34
            // 0x12 give 0x1234 = 4660.
            case 0x98:
                ULog.i(TAG,"receive scale clock.");
                expectAck = EnumAck.ACK_SET_CLOCK;

                int year1 = data[3]&0xFF;
                int year2 = data[4]&0xFF;
                int year = (year2<<8 | year1);
                int month = data[5]&0xFF;
                int date = data[6]&0xFF;
                hour = data[7]&0xFF;
                minute = data[8]&0xFF;
                int second = data[9]&0xFF;
                int weekOfYear = data[10]&0xFF;

                ULog.i(TAG,"got scale curr clock info."
                        +"year:"+year+"month:"+month+"date:"+date+"hour:"+hour
                        +"minute:"+minute+"second:"+second+""+weekOfYear);

                // getInstance starts from the current time and only the fields set here are
                // replaced, so the millisecond field comes from now and the comparison below can
                // be off by up to about a second.
                Calendar cal1 = Calendar.getInstance();
                cal1.set(Calendar.YEAR,year);
                cal1.set(Calendar.MONTH,month-1);
                cal1.set(Calendar.DAY_OF_MONTH,date);
                cal1.set(Calendar.HOUR_OF_DAY,hour);
                cal1.set(Calendar.MINUTE,minute);
                cal1.set(Calendar.SECOND,second);
                long scaleDateLong = cal1.getTimeInMillis();
                ULog.i(TAG,"scaleDateLong:"+scaleDateLong+",feng:"+setClockTime);

                // A scale clock within 2000 ms of the time last sent counts as a successful sync
                // and triggers a version query. Otherwise the sync is resent after 500 ms on
                // mHandler, which exists only after startConnHeartbeat has been called.
                if(Math.abs(scaleDateLong-setClockTime)<2000){
                    msgCallBack.onGotScaleClock(year,month,date,hour,minute,second,weekOfYear);
                    //每次设置时间后，再取一次版本号
                    sendGetVersion();
                }else{
                    ULog.e(TAG,"receive error clock data, do resend set clock cmd.");
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            sendSyncSystemClock();
                        }
                    },500);
                }

                break ;
            // Four 16-bit little-endian version numbers come in at indexes 3–10.
            case 0x9C:
                ULog.i(TAG,"receive scale version info.");
                expectAck = EnumAck.ACK_GET_VERSION;

                int bleVer0 = data[3]&0xFF;
                int bleVer1 = data[4]&0xFF;
                int scaleVer0 = data[5]&0xFF;
                int scaleVer1 = data[6]&0xFF;
                int coefficientVer0 = data[7]&0xFF;
                int coefficientVer1 = data[8]&0xFF;
                int arithmeticVer0 = data[9]&0xFF;
                int arithmeticVer1 = data[10]&0xFF;

                int bleVer = bleVer1<<8 | bleVer0;
                int scaleVer = scaleVer1<<8 | scaleVer0;
                int coefficientVer = coefficientVer1<<8 | coefficientVer0;
                int arithmeticVer = arithmeticVer1<<8 | arithmeticVer0;
                ULog.i(TAG,"receive scale version info."+"bleVer:"+bleVer
                        +"scaleVer:"+scaleVer+"coefficientVer:"+coefficientVer+"arithmeticVer:"+arithmeticVer);
                // The scale firmware version is also stored on the Scale singleton.
                msgCallBack.onGotScaleVersion(bleVer,scaleVer,coefficientVer,arithmeticVer);

                // 保存 ota版本号
                Scale.getInstance().setOtaVersion(scaleVer);
                break;
            // History records use the same layout as the 0x8E fat result, but they are not
            // deduplicated and are not acknowledged here.
            case 0xA0:
                ULog.i(TAG,"receive weight record data.");
                expectAck = EnumAck.ACK_GET_RECOED;
                int rUserId = data[3]&0xFF;
                int rWeight0 = data[4]&0xFF;
                int rWeight1 = data[5]&0xFF;
                // Weight and fat are little-endian tenths, so bytes 0x02 0x03 give 0x0302 = 770,
                // reported as 77.0.
                int rWeight = rWeight1<<8 | rWeight0;
                int rFat0 = data[6]&0xFF;
                int rFat1 = data[7]&0xFF;
                int rFat = rFat1<<8 | rFat0;
                int rYear0 = data[8]&0xFF;
                int rYear1 = data[9]&0xFF;
                int rYear = rYear1<<8 | rYear0;
                int rMonth = data[10]&0xFF;
                int rDate = data[11]&0xFF;
                int rHour = data[12]&0xFF;
                int rMinute = data[13]&0xFF;
                int rSecond = data[14]&0xFF;
                int rWeekOfYear = data[15]&0xFF;
                int resistance0 = data[16]&0xFF;
                int resistance1 = data[17]&0xFF;
                int resistance = (resistance1<<8 | resistance0);
                // The byte at index 18 marks the record as suspected only when it equals 0xAA.
                int suspectedData = data[18];

                FatResult fatResultBean = new FatResult();
                fatResultBean.setYear(rYear);
                fatResultBean.setMonth(rMonth);
                fatResultBean.setDay(rDate);
                fatResultBean.setHour(rHour);
                fatResultBean.setMinute(rMinute);
                fatResultBean.setSecond(rSecond);
                fatResultBean.setWeekOfYear(rWeekOfYear);
                fatResultBean.setResistance(resistance);
                fatResultBean.setUserId(rUserId);
                fatResultBean.setWeight(rWeight * 1f / 10);
                fatResultBean.setFat(rFat * 1f / 10);
                fatResultBean.setSuspectedData((suspectedData&0xFF)==0xAA);
                ULog.i(TAG,"receive history data : "+fatResultBean.toString());
                msgCallBack.onReceiveHistoryRecord(fatResultBean);
                break;
            // A status byte above 1 is reported as true; for 0 and 1 the flag is true only for 0.
            case 0xA1:
                expectAck = EnumAck.ACK_SET_OTA;
                int packageupgradeResponse0 = data[3]&0xFF;
                int packageupgradeResponse1 = data[4]&0xFF;
                int packageupgradeResponse = packageupgradeResponse1<<8 | packageupgradeResponse0;
                ULog.i(TAG,"redevice packageupgradeResponse is:"+packageupgradeResponse);
                int isCan = data[5]&0xFF;
                if(isCan>1){
                    msgCallBack.onUpgradeResponse(packageupgradeResponse,true);
                }else{
                    msgCallBack.onUpgradeResponse(packageupgradeResponse,(data[5]&0xFF)==0);
                }
                break ;
            // Passes the upgrade result code and type straight to the callback; like 0xA1 it
            // records ACK_SET_OTA, which ends the retries of sendOTAPackage.
            case 0xA2:
                expectAck = EnumAck.ACK_SET_OTA;
                int result = data[3]&0xFF;
                int type = data[4]&0xFF;
                ULog.i(TAG,"package upgrade result:"+result);
                msgCallBack.onUpgradeResult(result,type);
                break;
            // Live weight frame. Bit 6 of the status byte means overload and is reported on its
            // own.
            case 0xA3:
                int rStatus = data[3]&0xff;
                boolean isOverLoad  = (rStatus&0x40)>0;
                if(isOverLoad){
                    ULog.e(TAG,"weight over load.");
                    msgCallBack.onWeightOverLoad();
                    break;
                }
                // The 16-bit weight at indexes 4–5 needs six bytes, more than minPacketLength
                // demands for this command.
                if (data.length < 6) {
                    ULog.e(TAG, "receive short weight data package.");
                    break;
                }

                // Bit 7 clear means the reading is still settling; bit 0 selects kg or pound.
                // These values and the weight are only logged and no callback is made.
                boolean isMeasuring = ((rStatus&0x80)==0);
                WeightUnit unit;
                if((rStatus&0x01)==0){
                    unit = WeightUnit.UNIT_KG;
                }else{
                    unit = WeightUnit.UNIT_POWND;
                }
                int weight0 = (data[4]&0xff);
                int weight1 = (data[5]&0xff);
                int weightKg = weight1<<8 | weight0;
                ULog.i(TAG,"weight data is :"+weightKg+",isMeasuring is :"+isMeasuring+",unit is : "+((rStatus&0x01)==0?"":""));
                break;
            case 0xA4:
                ULog.i(TAG,"receive device low power message.");
                msgCallBack.onLowPower();
                break;
            // Wake and sleep both clear recordSet, so a fat result the scale repeats after waking
            // up again is delivered again.
            case 0x90:
                ULog.i(TAG,"receive scale wakeup."+"data[2] = "+data[2]);
                msgCallBack.onScaleWake();
                scaleWakedTime = System.currentTimeMillis();
                //反复开关，清空记录。
                recordSet.clear();
                break;

            case 0x91:
                ULog.i(TAG,"receive scale sleeped.");
                msgCallBack.onScaleSleep();
                recordSet.clear();
                break;
            // Payload 1 means kg; any other value maps to pound.
            case 0x92:
                ULog.i(TAG,"receive scale change unit.");
                expectAck = EnumAck.ACK_SET_SCALEUNIT;
                WeightUnit newUnit = data[3]==1 ? WeightUnit.UNIT_KG : WeightUnit.UNIT_POWND;
                msgCallBack.onUnitSet(newUnit);
                break;
            // Payload 0 means the scale is ready for an upgrade.
            case 0xA7:
                ULog.i(TAG,"receive OTA upgrade ready.");
                expectAck = EnumAck.ACK_GET_OTA_UPGRADE_REQ;
                msgCallBack.onOtaUpgradeReady(data[3]==0);
                break;
            // After the scale confirms a user list update, the phone clock is synced straight
            // away.
            case 0xB0:
                ULog.i(TAG,"scale response update list.");
                expectAck = EnumAck.ACK_SET_CUSTOM;
                msgCallBack.onListUpdate();
                sendSyncSystemClock();
                break;
            // Reports that the scale holds no measurement from before this connection; records
            // ACK_GET_LAST_MEASURE, which ends sendGetLastRecord's retries.
            case 0xB1:
                ULog.i(TAG,"scale response no before connect data.");
                expectAck = EnumAck.ACK_GET_LAST_MEASURE;
                msgCallBack.onGotLastRecordEmpty();
                break;
            // A fat result is acknowledged before the duplicate check, so a repeated frame is
            // still acknowledged even though it is not delivered twice.
            case 0x8E :
                ULog.i(TAG,"receive fat result.");
                sendFatResultAck();
                int userId = data[3]&0xff;
                int fatResultWeight0 = data[4]&0xFF;
                int fatResultWeight1 = data[5]&0xFF;
                // Little-endian tenths of a kilogram or pound, as in the history record.
                int fatResultWeight = (fatResultWeight1<<8 | fatResultWeight0);
                int fat0 = data[6]&0xFF;
                int fat1 = data[7]&0xFF;
                int fat = (fat1<<8 | fat0);
                int testYear0 = data[8]&0xFF;
                int testYear1 = data[9]&0xFF;
                int testYear = (testYear1<<8 | testYear0);
                month = data[10]&0xFF;
                date = data[11]&0xFF;
                hour = data[12]&0xFF;
                minute = data[13]&0xFF;
                second = data[14]&0xFF;
                weekOfYear = data[15]&0xFF;
                // The measurement timestamp is the duplicate key; two results within the same
                // second count as one.
                String testTime = testYear+"-"+month+"-"+date+"-"+hour+"-"+minute+"-"+second;
                if (recordSet.contains(testTime)){
                    ULog.e(TAG,"receive same test time."+testTime);
                    break;
                }
                recordSet.add(testTime);

                resistance0 = data[16]&0xFF;
                resistance1 = data[17]&0xFF;
                int resistance2 = (resistance1<<8 | resistance0);
                FatResult fatResultBean2 = new FatResult();
                fatResultBean2.setYear(testYear);
                fatResultBean2.setMonth(month);
                fatResultBean2.setDay(date);
                fatResultBean2.setHour(hour);
                fatResultBean2.setMinute(minute);
                fatResultBean2.setSecond(second);
                fatResultBean2.setWeekOfYear(weekOfYear);
                fatResultBean2.setResistance(resistance2);
                fatResultBean2.setUserId(userId);
                fatResultBean2.setWeight(fatResultWeight * 1f / 10);
                fatResultBean2.setFat(fat * 1f / 10);

                // A unit byte of 1 marks the result as not in kg; any other value counts as kg.
                int unitByte = data[18]&0xFF;
                fatResultBean2.setUnitIsKG(1!=unitByte);
                ULog.i(TAG,fatResultBean2.toString());
                msgCallBack.onFatMeasureResult(fatResultBean2);
                break;
            // Same field order as the fat result minus fat and resistance, so the date starts at
            // index 6 instead of 8.
            case 0x9F:
                ULog.i(TAG,"receive weight measureing data.");
                int wUserId = data[3]&0xFF;
                int wWeight0 = data[4]&0xFF;
                int wWeight1 = data[5]&0xFF;
                int wWeight = (wWeight1<<8 | wWeight0);
                int wYear0 = data[6]&0xFF;
                int wYear1 = data[7]&0xFF;
                int wYear = (wYear1<<8 | wYear0);
                month = data[8]&0xFF;
                date = data[9]&0xFF;
                hour = data[10]&0xFF;
                minute = data[11]&0xFF;
                second = data[12]&0xFF;
                weekOfYear = data[13]&0xFF;
                Weight weightBean = new Weight();
                weightBean.setUserId(wUserId);
                weightBean.setYear(wYear);
                weightBean.setMonth(month);
                weightBean.setDate(date);
                weightBean.setHour(hour);
                weightBean.setMinute(minute);
                weightBean.setSecond(second);
                weightBean.setWeekOfYear(weekOfYear);
                weightBean.setWeight(wWeight * 1f / 10);
                ULog.i(TAG,weightBean.toString());
                msgCallBack.onWeightMeasureResult(weightBean);
                break;
            // Bytes 4–9 are formatted as a MAC string of two-digit hex pairs separated by colons,
            // for example 0x0A gives "0a". The string and the mark are only logged.
            case 0xA8:
                int mark =  data[3]&0xFF;
                StringBuilder macSb = new StringBuilder();
                macSb.append( Integer.toHexString(data[4]&0xFF).length()==1 ? "0"+Integer.toHexString(data[4]&0xFF):Integer.toHexString(data[4]&0xFF)    ).append(":");
                macSb.append( Integer.toHexString(data[5]&0xFF).length()==1 ? "0"+Integer.toHexString(data[5]&0xFF):Integer.toHexString(data[5]&0xFF)    ).append(":");
                macSb.append( Integer.toHexString(data[6]&0xFF).length()==1 ? "0"+Integer.toHexString(data[6]&0xFF):Integer.toHexString(data[6]&0xFF)    ).append(":");
                macSb.append( Integer.toHexString(data[7]&0xFF).length()==1 ? "0"+Integer.toHexString(data[7]&0xFF):Integer.toHexString(data[7]&0xFF)    ).append(":");
                macSb.append( Integer.toHexString(data[8]&0xFF).length()==1 ? "0"+Integer.toHexString(data[8]&0xFF):Integer.toHexString(data[8]&0xFF)    ).append(":");
                macSb.append( Integer.toHexString(data[9]&0xFF).length()==1 ? "0"+Integer.toHexString(data[9]&0xFF):Integer.toHexString(data[9]&0xFF)    );
                ULog.i(TAG,"receive user mark response."+"mark:"+mark+",mac:"+macSb.toString());
                break;
            // Records ACK_GET_RECOED like each record frame, so a history request stops retrying
            // once either arrives.
            case 0xA9:
                ULog.i(TAG,"scale history uploaded done.");
                expectAck = EnumAck.ACK_GET_RECOED;
                msgCallBack.onHistoryUploadDone();
                break;
            // Only a payload of exactly 0x01 counts as auth success.
            case 0xB6:
                if(data[3]==0x01){
                    msgCallBack.onAuthSuccess();
                }else{
                    msgCallBack.onAuthFailed();
                }
                break;
            case 0xB7:
                msgCallBack.onBindSuccess();
                break;
            // Payload 0x01 selects the first SHA-256 package callback; any other value selects the
            // second.
            case 0xB8:
                if (data[3]==0x01){
                    msgCallBack.onReceiveSha256PkgOne();
                }else{
                    msgCallBack.onReceiveSha256PkgTwo();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Each value is one more than the highest index its case in handlerData reads; for example
     * 0x8E reads up to data[18] and so needs 19 bytes. Commands that only use the command byte
     * fall back to 3.
     */
    private static int minPacketLength(int cmdCode) {
        switch (cmdCode) {
            case 0xA5:
            case 0xA3:
            case 0x92:
            case 0xA7:
            case 0xB6:
            case 0xB8:
                return 4;
            case 0xA2:
                return 5;
            case 0xA1:
                return 6;
            case 0xA8:
                return 10;
            case 0x98:
            case 0x9C:
                return 11;
            case 0x93:
                return 13;
            case 0x9F:
                return 14;
            case 0xA0:
            case 0x8E:
                return 19;
            default:
                return 3;
        }
    }

    /**
     * Retried with a 200 ms wait and stopped by the 0x92 unit reply.
     */
    public void sendSetUnit(WeightUnit weightUnit){
        ULog.i(TAG,"send set scale device unit cmd.");
        byte[] bytes = {};
        if(weightUnit==WeightUnit.UNIT_KG){
            bytes[3] = 0x01;
        }else{
            bytes[3] = 0x02;
        }
        safeguardSendData(bytes,200, EnumAck.ACK_SET_SCALEUNIT);
    }

    /**
     * The frame layout is left to AlarmClock.buildCmdBytes; the scale's 0xA6 reply ends the
     * retries.
     */
    public void sendSetAlarmClock(AlarmClock clock){
        ULog.i(TAG,"send set alarm clock cmd.");
        byte[] bytes = clock.buildCmdBytes();
        safeguardSendData(bytes,1000,EnumAck.ACK_SET_ALARM);
    }

    /**
     * Deleting one alarm is sent as a set-alarm command for the same slot.
     */
    public void sendDeleteAlarmClock(int no){
        ULog.i(TAG,"send delete alarm clock by no cmd.");
        AlarmClock clockBean = new AlarmClock();
        // 0xFF in hour, minute and second together with no repeat days is the form sent to delete
        // a slot.
        clockBean.setHour(0xFF);
        clockBean.setMinute(0xFF);
        clockBean.setSecond(0xFF);
        clockBean.setNo(no);
        clockBean.setWeekRepeat(new int[]{0,0,0,0,0,0,0});
        safeguardSendData(clockBean.buildCmdBytes(),1000,EnumAck.ACK_SET_ALARM);
    }

    public void sendDeleteAllAlarmClock(){
        ULog.i(TAG,"send delete all alarm clock cmd.");
        byte[] bytes = new byte[]{};
        safeguardSendData(bytes,500,EnumAck.ACK_DEL_ALARM);
    }

    /**
     * Retried every 200 ms until a 0x93 alarm frame arrives.
     */
    public void sendGetAlarmClockByNo(int no){
        ULog.i(TAG,"send get alarm clock by no cmd.");
        byte[] bytes = new byte[]{HEAD_DOWN,0x02,(byte)0x96,(byte) no};
        safeguardSendData(bytes,200,EnumAck.ACK_GET_ALARM);
    }

    /**
     * Sends the phone's current local time. setClockTime records that instant so the 0x98 echo can
     * be checked against it, and that check can call this again after 500 ms if it fails.
     */
    public void sendSyncSystemClock(){
        ULog.i(TAG,"send sync system time cmd.");
        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH)+1;
        int date = cal.get(Calendar.DAY_OF_MONTH);
        int hour = cal.get(Calendar.HOUR_OF_DAY);
        int minute = cal.get(Calendar.MINUTE);
        int second = cal.get(Calendar.SECOND);
        setClockTime = cal.getTimeInMillis();

        // Calendar numbers Sunday as 1 and Saturday as 7; the scale is sent Monday as 1 through
        // Sunday as 7, so Sunday (1) becomes 7 and Monday (2) becomes 1.
        int fulWeekOfYear = cal.get(Calendar.DAY_OF_WEEK);
        int weekOfYear;
        if(fulWeekOfYear == 1){
            weekOfYear = 7;
        }else{
            weekOfYear = fulWeekOfYear-1;
        }

        // The year is sent little-endian, low byte first, and read back the same way in the 0x98
        // handler.
        int year0 = year&0xff;
        int year1 = (year>>8)&0xff;
        byte[] bytes = new byte[]{HEAD_DOWN,0x09,(byte)0x98,(byte)year0,(byte)year1,(byte)month,(byte)date,
                (byte)hour,(byte)minute,(byte)second,(byte)weekOfYear};

        safeguardSendData(bytes,500,EnumAck.ACK_SET_CLOCK);
    }

    /**
     * Like sendSyncSystemClock but with a caller-chosen time; month is 1-based here and the
     * weekday is derived from the given date.
     */
    public void sendSyncSystemClock2(int year, int month, int date, int hour, int minute, int second){
        ULog.i(TAG,"send sync system time cmd2.");
        Calendar cal = Calendar.getInstance();
        // set leaves the millisecond field at its current value, so setClockTime carries that
        // fraction.
        cal.set(year, month-1, date, hour, minute, second);
        setClockTime = cal.getTimeInMillis();
        int fulWeekOfYear = cal.get(Calendar.DAY_OF_WEEK);
        int weekOfYear = fulWeekOfYear == 1 ? 7 : fulWeekOfYear-1;

        int year0 = year&0xff;
        int year1 = (year>>8)&0xff;
        byte[] bytes = new byte[]{HEAD_DOWN,0x09,(byte)0x98,(byte)year0,(byte)year1,(byte)month,(byte)date,
                (byte)hour,(byte)minute,(byte)second,(byte)weekOfYear};

        safeguardSendData(bytes,500,EnumAck.ACK_SET_CLOCK);
    }

    /**
     * The payload comes from ScaleUser.buildScaleUserData; the 0xB0 list-update reply ends the
     * retries and also triggers a clock sync.
     */
    public void sendUserInfo(ScaleUser user){
        ULog.i(TAG,"send user body info cmd."+user.getBtId());
        safeguardSendData(user.buildScaleUserData(),1000,EnumAck.ACK_SET_CUSTOM);
    }

    /**
     * Sent once without retry, because no reply type is waited for.
     */
    public void sendSelectUser(int userId){
        ULog.i(TAG,"send select user cmd.");
        byte[] bytes = {HEAD_DOWN,0x02,(byte) 0x9A,(byte) userId};
        sendDataToDevice(bytes);

    }

    /**
     * The uid must be seven hex parts separated by colons. Any other count sends seven zero bytes;
     * a part that is not hex throws NumberFormatException from parseInt.
     */
    public void sendGetRecord(String uid){
        ULog.i(TAG,"send get record cmd, uid is : "+uid);

        String[] uidArr = uid.split(":");
        if(uidArr.length!=7){
            uidArr = new String[]{"0","0","0","0","0","0","0"};
        }
        // Each parsed part is cast to byte, so only its low 8 bits are sent.
        byte[] bytes = {HEAD_DOWN,0x07,(byte) 0x9B,(byte) Integer.parseInt(uidArr[0],16),(byte) Integer.parseInt(uidArr[1],16),
                (byte)Integer.parseInt(uidArr[2],16),(byte) Integer.parseInt(uidArr[3],16),(byte) Integer.parseInt(uidArr[4],16),
                (byte)Integer.parseInt(uidArr[5],16),(byte) Integer.parseInt(uidArr[6],16),0x00
        };
        safeguardSendData(bytes,1000,EnumAck.ACK_GET_RECOED);
    }

    /**
     * Waits up to 1000 ms per try for a history record or the upload-done frame.
     */
    public void sendGetRecord(){
        ULog.i(TAG,"send get record cmd.");
        byte[] bytes = new byte[]{};
        safeguardSendData(bytes,1000,EnumAck.ACK_GET_RECOED);
    }

    /**
     * Fire-once sends below skip the retry thread, so their delivery is not confirmed here.
     */
    public void sendGetRecordAck(){
        ULog.i(TAG,"send get record ack cmd.");
        byte[] bytes = new byte[]{};
        sendDataToDevice(bytes);
    }

    /**
     * Also called after each successful clock sync; stopped by the 0x9C version frame.
     */
    public void sendGetVersion(){
        ULog.i(TAG,"send get version cmd.");
        byte[] bytes = new byte[]{};
        safeguardSendData(bytes,500,EnumAck.ACK_GET_VERSION);
    }


    /**
     * The package length goes out little-endian, so 300 becomes 0x2C 0x01; cs is cast to one byte.
     * The scale's 0xA7 reply ends the retries.
     */
    public void sendOTAUpdateRequest(int type, int pkgLen,int cs){
        ULog.i(TAG,"send ota updarge request cmd.");
        int len0 = pkgLen&0xff;
        int len1 = (pkgLen>>8)&0xff;
        byte[] bytes = new byte[]{HEAD_DOWN, 0x05, (byte) 0x9D, (byte) type,(byte)len0,(byte)len1,(byte)cs};

        safeguardSendData(bytes,1000,EnumAck.ACK_GET_OTA_UPGRADE_REQ);
    }

    /**
     * Same request with one extra trailing zero byte and the length byte raised to 0x06.
     */
    public void sendOTAUpdateRequestCRC(int type, int pkgLen, int cs){
        ULog.i(TAG,"send ota updarge request cmd. cs:"+Integer.toHexString(cs));
        int len0 = pkgLen&0xff;
        int len1 = (pkgLen>>8)&0xff;
        byte[] bytes = new byte[]{HEAD_DOWN, 0x06, (byte) 0x9D, (byte) type,(byte)len0,(byte)len1,(byte)cs,0x00};
        safeguardSendData(bytes,1000,EnumAck.ACK_GET_OTA_UPGRADE_REQ);
    }

    public void sendOtaFinishCmd(){
        ULog.i(TAG,"send ota finish cmd.");
        sendDataToDevice(new byte[]{});
    }
    public void sendGetScaleClock(){
        ULog.i(TAG,"send get scale clock cmd.");
        sendDataToDevice(new byte[]{});
    }

    public void sendGetUserListMark(){
        ULog.i(TAG,"send get user list mark cmd.");
        sendDataToDevice(new byte[]{});
    }

    /**
     * The MAC must be six hex parts separated by colons; any other count is logged and replaced by
     * zeros before parsing.
     */
    public void sendUpdateSign(String mac, int mark){
        ULog.i(TAG,"send update sign user mark cmd.");
        String[] macArr = mac.split(":");
        if(macArr.length!=6){
            ULog.e(TAG,"mac is error");
            macArr = new String[]{"0","0","0","0","0","0"};
        }

        byte[] bytes = new byte[]{HEAD_DOWN, 0x08, (byte)0xA0,(byte) mark, (byte) Integer.parseInt(macArr[0],16),
                (byte) Integer.parseInt(macArr[1],16), (byte)Integer.parseInt(macArr[2],16),(byte) Integer.parseInt(macArr[3],16),
                (byte)Integer.parseInt(macArr[4],16), (byte) Integer.parseInt(macArr[5],16)};

        sendDataToDevice(bytes);
    }

    /**
     * Retried each 1000 ms up to twice; no case in handlerData records ACK_GET_SDKAUTH, and the
     * raw 0x05 0xFA reply goes to onSDKAuthResult.
     */
    public void sendGetSDKAuth(byte[] bytes){
        ULog.i(TAG,"");
        safeguardSendData(bytes, 1000, EnumAck.ACK_GET_SDKAUTH);
    }

    /**
     * Only one retried command is active at a time: a running thread is told to stop and exits
     * after its current sleep, and a new thread takes its place.
     */
    private void safeguardSendData(final byte[] bytes, final int timeout, EnumAck ack) {
        if(repeatSendThread!=null && repeatSendThread.isAlive()){
            repeatSendThread.setRunState(false);
        }
        // Set here and then cleared again by the new thread's run, so a reply that arrived for an
        // earlier send cannot end the new one early.
        expectAck = ack;
        repeatSendThread = new RepeatSendThread(bytes,timeout,ack);
        repeatSendThread.start();
    }

    /**
     * Builds a fixed 20-byte OTA frame: head 0xAD, checksum, packet number, then 16 payload bytes.
     * Payload beyond 16 bytes is dropped and a shorter payload is padded with 0xFF.
     */
    public void sendOTAPackage(byte[] bytes,int pkgNo){
        ULog.i(TAG,"send ota package data cmd.");
        int packageLen = bytes.length;
        ULog.i(TAG,"pkg data len:"+packageLen+",data is : "+bytestoString(bytes));
        int no0 = pkgNo&0xff;
        int no1 = (pkgNo>>8)&0xff;
        // Indexes 2–3 first hold the packet number, low byte first, because the checksum below is
        // computed over them.
        byte[] data = new byte[20];
        data[0] = (byte)0xAD;//head
        data[1] = (byte)18;
        data[2] = (byte)no0;
        data[3] = (byte)no1;

        for(int i=4,j=0;i<data.length;i++,j++){
            if(j>=packageLen){
                data[i] = (byte)0xFF;
            }else{
                data[i] = bytes[j];
            }

        }

        //计算校验和
        byte cs = 0;
        // XOR of indexes 2–19, taken while index 2 still holds the raw low byte of the packet
        // number.
        for(int i=2;i<data.length;i++){
            cs = (byte) (cs^data[i]);
        }
        // The checksum replaces the length byte, and index 2 becomes the packet number plus 0x90,
        // kept to 8 bits; pkgNo 5 gives 0x95 and 0x70 wraps to 0x00.
        data[1] = cs;
        data[2] = (byte) (((pkgNo&0xff)+0x90)&0xff);
        safeguardSendData(data,1000,EnumAck.ACK_SET_OTA);
    }

    /** 删除所有秤用户 */
    public void sendDelAllUser(){
        // Sent once with no reply awaited.
        ULog.i(TAG,"send delete all user list cmd.");
        sendDataToDevice(new byte[]{});
    }


    /** 设置蓝牙广播时长 */
    public void sendSetBleBroadcastTime(int seconds){
        ULog.i(TAG,"send set ble broadcast time cmd.");
        // The scale takes the time in half-second units, little-endian; 30 seconds becomes 60,
        // sent as 0x3C 0x00.
        int time = seconds*2;
        int time0 = time&0xff;
        int time1 = (time>>8)&0xff;
        byte[] bytes = new byte[]{(byte)0xdb, 0x03, 0x12,(byte)time0,(byte)time1};
        sendDataToDevice(bytes);
    }

    /** 获取蓝牙秤上次测量数据 */
    public void sendGetLastRecord(){
        // Ended by the 0xB1 "no earlier data" reply or by the second try.
        ULog.i(TAG,"send get last record data cmd.");
        byte[] bytes = new byte[]{};
        safeguardSendData(bytes,500,EnumAck.ACK_GET_LAST_MEASURE);
    }

    /**
     * Called from handlerData for every 0x8E frame, including duplicates.
     */
    public void sendFatResultAck(){
        ULog.i(TAG,"send fat result ack response.");
        sendDataToDevice(new byte[]{});
    }

    /**
     * Sent once; nothing here waits for the device to drop the link.
     */
    @Override
    public void sendDisconnectBt(){
        ULog.i(TAG,"send disconnect bluetooth device.");
        sendDataToDevice(new byte[]{});
    }

    /**
     * Any write resets sendDataTime, so a heartbeat also delays the next one by two seconds.
     */
    public void sendHeartBeatCmd(){
        ULog.d(TAG,"send bt heartbeat cmd.");
        byte[] bytes = new byte[]{};
        sendDataToDevice(bytes);
    }

    /**
     * Needs at least seven deviceId bytes, copied after head 0xDB and command 0x24; the 0xB6 reply
     * reports the result.
     */
    public void sendAuthCmd(byte[] deviceId){
        byte[] bytes = new byte[]{(byte)0xDB,0x08,(byte)0x24,deviceId[0],deviceId[1],deviceId[2],deviceId[3],deviceId[4],deviceId[5],deviceId[6]};
        safeguardSendData(bytes, 500, EnumAck.ACK_USER_AUTH);
    }

    /**
     * Same layout as the auth command with command 0x25; the 0xB7 reply reports success.
     */
    public void sendBindUserCmd(byte[] deviceId){
        byte[] bytes = new byte[]{(byte)0xDB,0x08,(byte)0x25,deviceId[0],deviceId[1],deviceId[2],deviceId[3],deviceId[4],deviceId[5],deviceId[6]};
        safeguardSendData(bytes, 500, EnumAck.ACK_BIND_USER);
    }

    /**
     * Copies exactly 16 bytes of shaBytes into indexes 3–18, so shaBytes must hold at least 16
     * bytes. Command 0x04 marks the first half and 0x05 the second.
     */
    public void sendSha256PkgOne(byte[] shaBytes){
        byte[] bytes = new byte[19];
        bytes[0] = (byte)0xDB;
        bytes[1] = 0x10;
        bytes[2] = 0x04;
        for(int i=3,j=0;i<bytes.length;i++,j++){
            bytes[i] = shaBytes[j];
        }
        sendDataToDevice(bytes);
    }

    public void sendSha256PkgTwo(byte[] shaBytes){
        byte[] bytes = new byte[19];
        bytes[0] = (byte)0xDB;
        bytes[1] = 0x10;
        bytes[2] = 0x05;
        for(int i=3,j=0;i<bytes.length;i++,j++){
            bytes[i] = shaBytes[j];
        }
        sendDataToDevice(bytes);
    }




    /**
     * 开始发送心跳包
     */
    public void startConnHeartbeat(){
        // The HandlerThread and its Handler are made only once and reused; the clock resend in
        // handlerData also depends on mHandler being created here.
        if(mHandler==null){
            HandlerThread thread = new HandlerThread("WeightDataHandle");
            thread.start();
            mHandler = new Handler(thread.getLooper());
        }
        // Removing first keeps repeated start calls from running two heartbeat loops at once.
        mHandler.removeCallbacks(heartbeatRunnable);
        mHandler.post(heartbeatRunnable);
    }

    /**
     * 暂停发送心跳
     */
    public void stopConnHeartbeat(){
        // Only the pending heartbeat is removed; a clock resend already posted on mHandler still
        // runs.
        if(mHandler!=null){
            mHandler.removeCallbacks(heartbeatRunnable);
        }
    }

    /**
     * Stops the heartbeat loop and tells the current retry thread to stop after its present sleep.
     */
    public void release(){
        if(mHandler!=null){
            mHandler.removeCallbacks(heartbeatRunnable);
        }
        if(repeatSendThread!=null){
            repeatSendThread.isRunning = false;
        }
    }

    /**
     * Wakes every 300 ms but sends a heartbeat only when more than sendDataTimeout (2000 ms) has
     * passed since the last write, so a busy link gets none.
     */
    Runnable heartbeatRunnable = new Runnable() {
        @Override
        public void run() {
            if(System.currentTimeMillis()-sendDataTime>sendDataTimeout){
                sendHeartBeatCmd();
            }
            // Reposts itself each time, so the loop runs until its callbacks are removed.
            mHandler.postDelayed(this, 300);
        }
    };


    /** 通过线程重复发送数据（最多两次），收到对应应答后结束线程 */
    class RepeatSendThread extends Thread{
        /**
         * The exact frame to resend; it is passed to sendDataToDevice again on each try.
         */
        private byte[] bytes;
        private int timeout = 1000;

        /**
         * Cleared by safeguardSendData or release; the loop checks it only before each send, not
         * during the sleep.
         */
        public boolean isRunning = true;
        private EnumAck enumAck;

        public RepeatSendThread(byte[] bytes,int timeout, EnumAck enumAck){
            this.bytes = bytes;
            this.timeout = timeout;
            this.enumAck = enumAck;
        }

        public void setRunState(boolean isRun){
            isRunning = isRun ;
        }

        /**
         * Each loop pass sends unless the awaited reply has already arrived, then sleeps for the
         * timeout. With timeout 500 a frame goes out at about 0 ms and, if there is still no
         * reply, again at about 500 ms, and the thread ends after about 1000 ms.
         */
        @Override
        public void run() {
            // Clears any reply left from an earlier command so the first pass always sends.
            expectAck = null;
            int count = 0;
            // count++ < 2 allows exactly two passes, so a frame is written at most twice.
            int countMax = 2;
            while (isRunning && count++<countMax){
                // A match means handlerData saw the reply during the previous sleep, so the thread
                // stops without resending.
                if(expectAck!=enumAck){
                    ULog.e("RepeatSendThread","send cmd thread. type is :"+enumAck+","+System.currentTimeMillis());
                    sendDataToDevice(bytes);
                }else{
                    ULog.e("RepeatSendThread","same expectAck, return thread.,"+System.currentTimeMillis());
                    break;
                }

                // An interrupt only cuts the wait short; the loop then goes on to the next try.
                try {
                    Thread.sleep(timeout);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }




}
