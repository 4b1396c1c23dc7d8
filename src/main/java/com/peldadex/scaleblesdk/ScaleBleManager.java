/*
 * Wraps the scale SDK behind a singleton that the static init method sets up. init builds or
 * reuses WeightMessage and WeightDataHandle and fetches BlueToothMessageListener and
 * FirmwareUpgrader, then wires them with listeners. Outgoing scale writes flow through the
 * listener, while connect, delete-all and measurement events come back into the manager. startScan
 * installs scanResultCallback. That callback auto-connects a discovered device whose address
 * matches the stored MAC, updates mConnectStatus and forwards events to the registered
 * ConnectCallback and ScanResultCallback. A screen on/off receiver reconnects or drops the current
 * device, and releaseOnActivityDestroy tears everything down and nulls instance until the next
 * init.
 */
package com.peldadex.scaleblesdk;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.peldadex.scaleblesdk.ble.bluetooth.BlueToothMessageListener;
import com.peldadex.scaleblesdk.ble.bluetooth.OnDeviceConnectedListener;
import com.peldadex.scaleblesdk.ble.bluetooth.callback.BleSatusCallback;
import com.peldadex.scaleblesdk.ble.bluetooth.callback.ConnectCallback;
import com.peldadex.scaleblesdk.ble.bluetooth.callback.FirmwareUpgradeCallback;
import com.peldadex.scaleblesdk.ble.bluetooth.callback.ScanResultCallback;
import com.peldadex.scaleblesdk.ble.bluetooth.device.WeightDataHandle;
import com.peldadex.scaleblesdk.ble.bluetooth.impl.IDeviceAlarmCallback;
import com.peldadex.scaleblesdk.ble.bluetooth.impl.IDeviceCommandCallback;
import com.peldadex.scaleblesdk.ble.bluetooth.impl.IDeviceConnectCallback;
import com.peldadex.scaleblesdk.ble.bluetooth.impl.IMeasureResultCallback;
import com.peldadex.scaleblesdk.ble.bluetooth.impl.IUserInfoChangedCallback;
import com.peldadex.scaleblesdk.ble.bluetooth.impl.WeightMessage;
import com.peldadex.scaleblesdk.ble.model.UserCommand;
import com.peldadex.scaleblesdk.ble.upgrade.FirmwareUpgrader;
import com.peldadex.scaleblesdk.helper.SharePrefrenceHelper;
import com.peldadex.scaleblesdk.model.FileType;
import com.peldadex.scaleblesdk.model.ScaleUser;
import com.peldadex.scaleblesdk.util.SystemTool;
import com.peldadex.scaleblesdk.util.ULog;

public class ScaleBleManager {
	private static final String TAG = "ScaleBleManager";
	/**
	 * Request code passed with the enable-Bluetooth intent in open, so the Activity's
	 * onActivityResult can recognise the answer.
	 */
	private static int REQUEST_ENABLE_BT = 101;
	/**
	 * Set only by init and cleared only by releaseOnActivityDestroy, so getInstance returns null
	 * before init and after release.
	 */
	private static ScaleBleManager instance;
	private ScaleUser curUser;
	/**
	 * Used to register and unregister the screen receiver and as the Context for preference reads
	 * in onDiscovered; it is null after release.
	 */
	private static Activity mActivity;
	/**
	 * These three are static and survive release; only instance and mActivity are cleared there.
	 */
	private static BlueToothMessageListener btMsgListener;
	private static WeightDataHandle weightDataHandler;
	private static WeightMessage mWeightMessage;
	private BluetoothDevice curDevice;	// 当前连接的设备
	public ConnectCallback mConnectCallback;
	public ScanResultCallback mScanResultCallback;
	/**
	 * Written only by scanResultCallback's onDisConnected and onDeviceConnected; nothing in this
	 * class sets CONNECTING.
	 */
	public ConnectStatus mConnectStatus = ConnectStatus.DISCONNECTED;
	public enum ConnectStatus {	// 连接状态(用于返回指定连接状态)
		CONNECTED, CONNECTING, DISCONNECTED
	}

	private ScaleBleManager() {
	}
	private boolean isRigisterSreenStatusReceiverFlag = false;

	/**
	 * A null Activity is ignored entirely, leaving the manager uninitialised.
	 */
	public static void init(Activity aty) {
			if(aty != null){
				mActivity = aty;
				// Setup runs only on the first call. Later calls just swap mActivity, so the
				// receiver and all listeners stay tied to the first Activity's application
				// context. Calling again after releaseOnActivityDestroy sets everything up again,
				// because release clears instance; the message and data handler are kept, since the
				// Bluetooth link singleton stays bound to the first ones.
				if (instance == null) {
					instance = new ScaleBleManager();		
					// Only launches the enable request; setup continues without waiting for the
					// user's answer.
					open(aty);
					// Puts the value from SystemTool.genertMac on the shared ScaleUser singleton
					// before any user info can be sent.
					ScaleUser.getUser().setMac(SystemTool.genertMac(aty));
					if (mWeightMessage == null) {
						mWeightMessage = new WeightMessage();
						weightDataHandler = new WeightDataHandle(mWeightMessage);
					}
					btMsgListener = BlueToothMessageListener.getInstance(aty.getApplicationContext(), weightDataHandler);
					FirmwareUpgrader mFirmwareUpgrader = FirmwareUpgrader.getInstance();
					// The upgrader's callback is handed to WeightMessage before
					// mFirmwareUpgrader.init runs.
					mWeightMessage.setFirmwareUpgradeCallback(mFirmwareUpgrader.getFirmwareUpgradeCallback());
					mFirmwareUpgrader.init(aty.getApplicationContext(), weightDataHandler);
					// 设置秤写特征回调
					mWeightMessage.setOnWriteDataListener(new WeightMessage.OnWriteDataListener() {
						@Override
						public void onWriteData(byte[] data) {
							// WeightMessage holds no link of its own, so every byte array it
							// produces is written through btMsgListener.writeLlsAlertLevel.
							btMsgListener.writeLlsAlertLevel(data);
						}
					});
					// 设置设备连接回调(用于记录当前设备)
					btMsgListener.setOnDeviceConnectedListener(new OnDeviceConnectedListener() {
						@Override
						public void onDeviceConnected(BluetoothDevice device) {
							// Stored so the delete-all handler and the screen-on receiver can
							// reconnect to this device; ConnectCallback.onConnected can also fire
							// a second time from scanResultCallback.onDeviceConnected.
							instance.curDevice = device;
							if(instance.mConnectCallback != null){
								instance.mConnectCallback.onConnected(device);
							}
						}
					});
					// 删除所有用户响应回调
					mWeightMessage.setOnDeleteAllUserListener(new WeightMessage.OnDeleteAllUserListener() {
						@Override
						public void onDeleteAllUser() {
							// After the scale reports all users deleted, the link is dropped and
							// reopened to the same recorded device.
							btMsgListener.disConnectDevice();
							btMsgListener.startConnectDevice(instance.curDevice);
						}
					});
					mWeightMessage.setOnReceiveMeasureResultListener(new WeightMessage.OnReceiveMeasureResultListener() {
						@Override
						public void onReceiveMeasureResult() {
							// Each live measurement result makes the manager resend the shared
							// ScaleUser's info.
							instance.sendUserInfo(ScaleUser.getUser());
						}

						@Override
						public void onReceiveHistoryResult() {
							// 收到历史称重数据后向秤回复确认
							if(weightDataHandler != null){
								// Acknowledges each received history record through the data
								// handler.
								weightDataHandler.sendGetRecordAck();
							}
						}
					});

					// Registered on mActivity, which here is the same Activity as aty.
					instance.registSreenStatusReceiver();
				}
			}
	}

	public static void open(Activity aty) {
		if(aty != null){
			BluetoothManager bluetoothManager = (BluetoothManager) aty.getSystemService(Context.BLUETOOTH_SERVICE);
			BluetoothAdapter mBluetoothAdapter = bluetoothManager.getAdapter();
			ULog.i(TAG, "---open---mBluetoothAdapter = "+ mBluetoothAdapter);
			// Asks for Bluetooth when the adapter is absent or switched off; the next log shows
			// the state before any answer arrives.
			if (mBluetoothAdapter == null || !mBluetoothAdapter.isEnabled()) {
				Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
				aty.startActivityForResult(enableBtIntent, REQUEST_ENABLE_BT);
			}
			ULog.i(TAG, "---open---isEnabled = "+ (mBluetoothAdapter != null && mBluetoothAdapter.isEnabled()));
		}
	}

	/**
	 * 获取ScaleBleManager实例
	 * @return ScaleBleManager实例
	 */
	public synchronized static ScaleBleManager  getInstance() {
		return instance;
	}

	/**
	 * 注册连接状态回调(需在release()调用注销)
	 * @param callback 连接状态回调
	 */
	public void registerConnectCallback(ConnectCallback callback){
		this.mConnectCallback = callback;
	}

	/**
	 * 注册用户信息更新回调(需在release()调用注销)
	 * @param callback 用户信息更新回调
	 */
	public void registerUserInfoChangedCallback(IUserInfoChangedCallback callback){
		// Unlike the other register methods this dereferences mWeightMessage directly, so init
		// must have run first.
		mWeightMessage.setUserInfoChangedCallback(callback);
	}

	/**
	 * 注册测量结果回调(需在release()调用注销)
	 * @param callback 测量结果回调
	 */
	public void registerMeasureResultCallback(IMeasureResultCallback callback){
		if(mWeightMessage != null){
			mWeightMessage.setMeasureResultCallback(callback);
		}
	}

	/**
	 * 注册固件升级回调(需在release()调用注销)
	 * @param callback 固件升级回调
	 */
	public void registerFirmwareUpgradeCallback(FirmwareUpgradeCallback callback){
		if(mWeightMessage != null){
			// Although the check is on mWeightMessage, the callback goes to the FirmwareUpgrader
			// singleton, so this registration is skipped before the first init.
			FirmwareUpgrader.getInstance().registerFirmwareUpgradeCallback(callback);
		}
	}

	/**
	 * 获取蓝牙连接状态回调(需在release()调用注销)
	 * @param callback 蓝牙连接状态回调
	 */
	public void registerBleSatusCallback(BleSatusCallback callback){
		// Dereferences btMsgListener directly; requires init.
		btMsgListener.setBleSatusCallback(callback);
	}
	public void registerDeviceCommandCallback(IDeviceCommandCallback callback){
		if(mWeightMessage != null){
			mWeightMessage.setDeviceCommandCallback(callback);
		}
	}
	public void registerDeviceAlarmCallback(IDeviceAlarmCallback callback){
		if(mWeightMessage != null){
			mWeightMessage.setDeviceAlarmCallback(callback);
		}
	}
	/**
	 * 注册搜索结果(需在release()调用注销)
	 * @param callback 搜索结果回调
	 */
	public void setScanResultCallback(ScanResultCallback callback) {
		mScanResultCallback = callback;
	}

	/**
	 * 开始搜索秤
	 */
	public void startScan(){
		if(mWeightMessage != null){
			// Reinstalled on every scan so discovery and connection events route through
			// scanResultCallback to the registered callbacks.
			mWeightMessage.setDeviceConnectCallback(scanResultCallback);
			btMsgListener.startScanDevice();
		}
	}

	/**
	 * 获取蓝牙扫描状态
	 * @return true 扫描中/false 未扫描
	 */
	public boolean isScanning(){
		if(btMsgListener != null){
			return btMsgListener.ismScanning();
		}else{
			return false;
		}
	}

	/**
	 * 停止搜索蓝牙
	 */
	public void stopScan() {
		if(btMsgListener != null){
			btMsgListener.stopScanDevice();
		}
	}

	/**
	 * 开始连接秤
	 * @param device 需要连接的设备
	 */
	public void startConnect(BluetoothDevice device) {
		if(btMsgListener != null){
			btMsgListener.startConnectDevice(device);
		}
	}

	/**
	 * 取消绑定
	 */
	public void unbindDevice() {
		if(btMsgListener != null){
			btMsgListener.unbindDevice();
		}
	}

	/**
	 * 断开连接
	 */
	public void disConnectDevice() {
		if(btMsgListener != null){
			btMsgListener.disConnectDevice();
		}
	}

	/**
	 * 设备是否已经绑定
	 * @param context 上下文环境
	 * @return true 已绑定 / false 未绑定
	 */
	public boolean isDeviceBound(Context context) {
		// A device counts as bound solely when getString returns a non-null "device_mac" from the
		// "string_file" preferences.
		SharePrefrenceHelper spf = new SharePrefrenceHelper(context);
		spf.open("string_file");
		String mac = spf.getString("device_mac");
		return mac != null;
	}


	/**
	 * 设置用户信息
	 * @param user 用户信息
	 */
	public void sendUserInfo(ScaleUser user) {
		if(weightDataHandler != null){
			// Remembered so onScaleWake can resend the same user; it stays null until this method
			// first runs with a handler present.
			curUser = user;
			// The command type is set on WeightMessage before the write, in the same order
			// sendDelAllUser uses.
			mWeightMessage.setUserCommand(UserCommand.SEND_USER_INFO);
			weightDataHandler.sendUserInfo(user);
		}
	}

	/**
	 * 删除秤上的所有用户
	 */
	public void sendDelAllUser() {
		if(weightDataHandler != null){
			mWeightMessage.setUserCommand(UserCommand.DELETE_ALL_USER);
			weightDataHandler.sendDelAllUser();
		}
	}

	/**
	 * 获取离线数据
	 * @param btId 请求离线数据所用的id
	 */
	public void requestOfflineData(String btId) {
		if(weightDataHandler != null){

			weightDataHandler.sendGetRecord(btId);
		}

	}

	/**
	 * 获取秤固件版本号
	 */
	public void requestFirmwareVersion() {
		ULog.i( TAG,"----------requestFirmwareVersion-----------");
		if(weightDataHandler != null){
			// Sends the shared user's info before asking for the version.
			weightDataHandler.sendUserInfo(ScaleUser.getUser());
			weightDataHandler.sendGetVersion();
		}
	}

	/**
	 * 检查/升级秤固件版本
	 */
	public void requestScaleFirmwareUpgrade() {
		if(weightDataHandler != null){
			// The guard checks the handler, but the upgrade request itself is a static call on
			// FirmwareUpgrader.
			FirmwareUpgrader.requestFirmwareUpgrade(FileType.SCALE_FIRMWARE);
		}
	}

	/**
	 * 检查/升级蓝牙模块固件版本
	 */
	public void requestBleFirmwareUpgrade() {
		if(weightDataHandler != null){
			FirmwareUpgrader.requestFirmwareUpgrade(FileType.BLE_FIRMWARE);
		}
	}

	/**
	 * 获取已绑定设备的连接状态
	 * @return true 已连接
	 */
	public boolean isConnected() {
		// Reflects only the last connect or disconnect event reported to scanResultCallback.
		if(mConnectStatus == ConnectStatus.CONNECTED){
			return true;
		}else{
			return false;
		}
	}

	/**
	 * The flag lets releaseOnActivityDestroy unregister the receiver at most once.
	 */
	private void registSreenStatusReceiver(){
		IntentFilter screenStatusIF = new IntentFilter();
		screenStatusIF.addAction(Intent.ACTION_SCREEN_ON);
		screenStatusIF.addAction(Intent.ACTION_SCREEN_OFF);
		mActivity.registerReceiver(mScreenStatusReceiver, screenStatusIF);
		isRigisterSreenStatusReceiverFlag = true;
	}

	/**
	 * 屏幕开启时重新连接设备,屏幕关闭时断开连接
	 */
	BroadcastReceiver mScreenStatusReceiver = new BroadcastReceiver() {
		// These strings match the values of Intent.ACTION_SCREEN_ON and ACTION_SCREEN_OFF
		// registered in the filter.
		String SCREEN_ON = "android.intent.action.SCREEN_ON";
		String SCREEN_OFF = "android.intent.action.SCREEN_OFF";
		@Override
		public void onReceive(Context context, Intent intent) {
			if(SCREEN_ON.equals(intent.getAction())){
				ULog.i(TAG, "-----SCREEN_ON-----startConnect");
                // Screen-on reconnects only when a device was recorded by the connected listener.
                if(instance.curDevice != null) {
                    instance.startConnect(instance.curDevice);
                }
			}else if(SCREEN_OFF.equals(intent.getAction()) ){
				instance.disConnectDevice();
				ULog.i(TAG, "-----SCREEN_OFF-----disConnectDevice");
			}
		}
	};
	/**
	 * 在Activity生命周期onDestroy()中必须调用release方法来释放资源
	 * Activity的引用，以及其它ScaleBleManager中注册的回调对象
	 */
	public void releaseOnActivityDestroy() {
		
		//注销屏幕广播监听
		if(isRigisterSreenStatusReceiverFlag && mActivity != null){
			// The flag is cleared before unregistering, so a failed unregister is printed and
			// never retried.
			isRigisterSreenStatusReceiverFlag = false;
			try {
				mActivity.unregisterReceiver(mScreenStatusReceiver);
			} catch (Exception e) {
				e.printStackTrace();
			}
			mActivity = null;
		}
		/** 注销sdk用到的回调以及对象 */
		disConnectDevice();
		mConnectCallback = null;
		mScanResultCallback = null;
		mWeightMessage.release();
		weightDataHandler.release();
		btMsgListener.release();
		FirmwareUpgrader.release();
		// The static message, handler and listener fields keep their references, so the next init
		// reuses the same WeightMessage pair.
		instance = null;
	}
	

	private IDeviceConnectCallback scanResultCallback =new IDeviceConnectCallback() {
		@Override
		public void onDiscovered(BluetoothDevice device) {
			ULog.i(TAG, "-----onDiscovered------name = " + device.getName() + ", Addr = "+ device.getAddress());
			// A discovered device is connected automatically when its address matches the MAC
			// stored in preferences.
			if(isDeviceBound(mActivity)){
				SharePrefrenceHelper spf = new SharePrefrenceHelper(mActivity);
				spf.open("string_file");
				if(device.getAddress() != null && device.getAddress().equalsIgnoreCase(spf.getString("device_mac"))){
					startConnect(device);
				}
			}
			// Every discovered device is forwarded to the scan callback, whether or not it was
			// auto-connected.
			if(mScanResultCallback != null){
				mScanResultCallback.onDiscovered(device);
			}
		}

		@Override
		public void onDisConnected() {
			ULog.i(TAG, "-----onDisConnected------");
			mConnectStatus = ConnectStatus.DISCONNECTED;
			if(mConnectCallback != null){
				mConnectCallback.onDisConnected();
			}
		}
		
		@Override
		public void onDeviceConnected() {
			ULog.i(TAG, "-----onDeviceConnected------");
			if(btMsgListener != null){
				// Scanning is stopped on connection, as the inline note requires, before the
				// status is set to CONNECTED.
				btMsgListener.stopScanDevice();	// 连接成功后必须关闭蓝牙扫描
			}
            mConnectStatus = ConnectStatus.CONNECTED;
			if(mConnectCallback != null){
				// Passes curDevice, which is null unless the listener's onDeviceConnected already
				// recorded it.
				mConnectCallback.onConnected(curDevice);
			}
		}
		
		@Override
		public void onScaleWake() {
			ULog.i(TAG, "-----onScaleWake------");
			if(mConnectCallback != null){
				mConnectCallback.onScaleWake();
			}
			// Resends curUser, the user from the last sendUserInfo call, each time the scale
			// wakes.
			sendUserInfo(curUser);
		}

		@Override
		public void onScaleSleep() {
			ULog.i(TAG, "-----onScaleSleep------");
			if(mConnectCallback != null){
				mConnectCallback.onScaleSleep();
			}
		}

		@Override
		public void onBindSuccess() {
			// Binding success is only logged; no callback is notified.
			ULog.i(TAG, "-----onBindSuccess------");
		}
	};
}
