/*
 * Exposes board hardware controls: feature probes, I2C and GPIO access, panel, USB, 12V and 4G
 * module power, watchdogs, and generic device controls. Each method asks
 * XbhManagerInf.isSupprotMW3 and, when it is true, forwards its arguments to the matching
 * UNFDevice call. Otherwise, most methods fetch XbhManagerInf for that one call, print any
 * exception, and return false, 0 or null. A few calls work only on the isSupprotMW3 path and
 * return a fixed false, 0 or empty string elsewhere. Enum arguments travel as ordinals, so enum
 * order matters.
 */
package com.talrarex.sdk3.Device;

import android.security.KeyStore;

import com.talrarex.Inf.XbhManagerInf;
import com.talrarex.unf.Device.UNFDevice;

public class DeviceHelper {
    /**
     * The feature is sent as its ordinal, so CAMERA goes out as 6. Off the isSupprotMW3 path every
     * feature reports false.
     */
    public boolean isSupport(EnumDeviceHardwareInterface item){
        if (XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext()))
            return UNFDevice.getInstance().UNFIsSupport(item.ordinal());
        return false;
    }

    /**
     * Returns nothing, so a failed write on either path is invisible to the caller; fallback
     * exceptions are only printed.
     */
    public void setI2CData(int dev_addr, int[] buf, int[] wchannel){
        if (XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext()))
            UNFDevice.getInstance().UNFSetI2CData(dev_addr,buf,wchannel);
        else {
            try {
                // XbhManagerInf is fetched on each call here and in every fallback below. A
                // failure to fetch it lands in the same catch as the call itself.
                XbhManagerInf sdk = XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext());
                sdk.setI2CData(dev_addr, buf,wchannel);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public int[] getI2CData(int dev_addr, int[] buf, int rchannel){
        if (XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext()))
            return UNFDevice.getInstance().UNFGetI2CData(dev_addr,buf,rchannel);
        // Stays null if fetching XbhManagerInf or the read throws, so callers must check for null
        // before using the array.
        int[] val = null;
        try {
            XbhManagerInf sdk = XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext());
            val = sdk.getI2CData(dev_addr,buf,rchannel);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return val;
    }

    public boolean setGpioDirection(int group, int pin, int dir){
        if (XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext()))
            return UNFDevice.getInstance().UNFsetGpioDirection(group,pin,dir);
        // False here covers both a refused direction change and an exception in the fallback.
        boolean val = false;
        try {
            XbhManagerInf sdk = XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext());
            val = sdk.setGpioDirection(group, pin, dir);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return val;
    }

    /**
     * As with setI2CData, failures are not reported back to the caller.
     */
    public void setGpioData(int pin, boolean bOn){
        if (XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext()))
            UNFDevice.getInstance().UNFSetGpioData(pin,bOn);
        else {
            try {
                XbhManagerInf sdk = XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext());
                sdk.setGpioData(pin, bOn);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public boolean getGpioData(int pin){
        if (XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext()))
            return UNFDevice.getInstance().UNFGetGpioData(pin);
        boolean val = false;
        try {
            XbhManagerInf sdk = XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext());
            val = sdk.getGpioData(pin);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return val;
    }

    public boolean getGpioInputData(int pin){
        if (XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext()))
            return UNFDevice.getInstance().UNFGetGpioInputData(pin);
        boolean val = false;
        try {
            XbhManagerInf sdk = XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext());
            // Off the isSupprotMW3 path this reads through getGpioData, so it returns the same
            // value that getGpioData would for that pin.
            val = sdk.getGpioData(pin);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return val;
    }

    public boolean getPanelTconPower(){
        if (XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext()))
            return UNFDevice.getInstance().UNFGetPanelTconPower();
        // False means either power off or a failed call; the return value cannot tell the two
        // apart.
        boolean val = false;
        try {
            XbhManagerInf sdk = XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext());
            val = sdk.getPanelTconPower();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return val;
    }

    public void setPanelTconPower(boolean bOn){
        if (XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext()))
            UNFDevice.getInstance().UNFSetPanelTconPower(bOn);
        else {
            try {
                XbhManagerInf sdk = XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext());
                sdk.setPanelTconPower(bOn);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The port group is sent as its ordinal on both paths, so EXT becomes 2 and SD becomes 3.
     * port_num and on pass through unchanged.
     */
    public boolean setUsbPower(EnumDeviceUSB usb, int port_num, int on){
        if (XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext()))
            return UNFDevice.getInstance().UNFSetUsbPower(usb.ordinal(), port_num, on);
        boolean val = false;
        try {
            XbhManagerInf sdk = XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext());
            val = sdk.setUsbPower(usb.ordinal(), port_num, on);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return val;
    }

    public boolean set12VOutPower(boolean bOn){
        if (XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext()))
            return UNFDevice.getInstance().UNFSet12VOutPower(bOn);
        boolean val = false;
        try {
            XbhManagerInf sdk = XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext());
            val = sdk.set12VOutPower(bOn);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return val;
    }

    public boolean setHwWatchDogEnable(boolean enable){
        if (XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext()))
            return UNFDevice.getInstance().UNFSetHwWatchDogEnable(enable);
        boolean val = false;
        try {
            XbhManagerInf sdk = XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext());
            val = sdk.setHwWatchDogEnable(enable);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return val;
    }

    public boolean hwWatchDogFeed(){
        if (XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext()))
            return UNFDevice.getInstance().UNFHwWatchDogFeed();
        boolean val = false;
        try {
            XbhManagerInf sdk = XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext());
            val = sdk.hwWatchDogFeed();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return val;
    }

    /**
     * Soft watchdogs are addressed by index, which is passed unchanged to whichever backend
     * handles the call.
     */
    public boolean setSoftWatchDogEnable(int index, boolean enable){
        if (XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext()))
            return UNFDevice.getInstance().UNFSetSoftWatchDogEnable(index, enable);
        boolean val = false;
        try {
            XbhManagerInf sdk = XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext());
            val = sdk.setSoftWatchDogEnable(index, enable);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return val;
    }

    public boolean softWatchDogFeed(int index){
        if (XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext()))
            return UNFDevice.getInstance().UNFSoftWatchDogFeed(index);
        boolean val = false;
        try {
            XbhManagerInf sdk = XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext());
            val = sdk.softWatchDogFeed(index);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return val;
    }

    /**
     * The time is passed through as given in seconds; no range check is made here.
     */
    public boolean setSoftWatchDogTime(int index, int watchDogTimeSeconds){
        if (XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext()))
            return UNFDevice.getInstance().UNFSetSoftWatchDogTime(index,watchDogTimeSeconds);
        boolean val = false;
        try {
            XbhManagerInf sdk = XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext());
            val = sdk.setSoftWatchDogTime(index, watchDogTimeSeconds);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return val;
    }

    public boolean set4gModulePower(boolean bOn){
        if (XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext()))
            return UNFDevice.getInstance().UNFSet4gModulePower(bOn);
        boolean val = false;
        try {
            XbhManagerInf sdk = XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext());
            val = sdk.set4gModulePower(bOn);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return val;
    }

    /**
     * Like the power call, this returns false both when the reset is refused and when the fallback
     * throws.
     */
    public boolean set4gModuleReset(boolean bOn){
        if (XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext()))
            return UNFDevice.getInstance().UNFSet4gModuleReset(bOn);
        boolean val = false;
        try {
            XbhManagerInf sdk = XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext());
            val = sdk.set4gModuleReset(bOn);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return val;
    }

    public int setDeviceControl(EnumDeviceCtrl item, int enable, int param){
        if (XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext()))
            return UNFDevice.getInstance().UNFSetDeviceControl(item.ordinal(),enable,param) == true ? 1 : 0;
        // 0 is also what an exception in the fallback leaves, so it cannot be told apart from a
        // genuine 0 result.
        int val = 0;
        try {
            XbhManagerInf sdk = XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext());
            val = sdk.setDeviceControl(item.ordinal(), enable, param);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return val;
    }

    public String getDeviceControl(EnumDeviceCtrl spec, int channel){
        if (XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext()))
            return UNFDevice.getInstance().UNFGetDeviceControl(spec.ordinal(), channel);
        // Off the isSupprotMW3 path no lookup is made, and the empty string is returned for every
        // control and channel.
        return "";
    }

    /**
     * This call and the two timeout calls below act only on the isSupprotMW3 path. Elsewhere they
     * do nothing and return false or 0.
     */
    public boolean setHwWatchDogManualMode(boolean enater){
        if (XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext()))
            return UNFDevice.getInstance().UNFSetHwWatchDogManualMode(enater);
        return false;
    }

    public boolean setHwWatchDogTimeOut(int timeout){
        if (XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext()))
            return UNFDevice.getInstance().UNFSetHwWatchDogTimeOut(timeout);
        return false;
    }

    public int getHwWatchDogTimeOut(){
        if (XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext()))
            return UNFDevice.getInstance().UNFGetHwWatchDogTimeOut();
        return 0;
    }

}
