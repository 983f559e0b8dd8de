/*
 * Defines the integer callback IDs of the main callback component in one place, giving each module
 * its own block of IDs with block starts 0x1000 apart. An ID is formed as its module's start plus
 * a small index. It also offers a helper that reads a line number of this class from the current
 * thread's stack trace.
 */
package com.talrarex.unf.client;

/** 主回调组件回调ID定义位置
 *  方便统一查看所有回调ID
 */
public class UNF_CB_ID {

    /**
     * Walks the current stack trace for this method's own frame and returns the line it is
     * executing. It returns 0 when no frame matches, such as when file or line information is
     * absent.
     */
    public static int getUNF_CB_ID_LINE(){
        StackTraceElement[] elems = Thread.currentThread().getStackTrace();
        int line = 0;
        for (StackTraceElement e : elems) {
            if ("UNF_CB_ID.java".equals(e.getFileName()) && "getUNF_CB_ID_LINE".equals(e.getMethodName())) {
                line = e.getLineNumber();
                break;
            }

        }
        return line;
    }
//    各模块的起始值按 0x1000 递增, 模块内回调ID = 起始值 + 序号
//    32768 = 0x8000
    private static final int CALLBACK_CUSTOMER_APP_START = 0 ;
//
//    设备 device
//    输入源 source
//    网络 network
//    显示 Picture
//    声音 Sound
//    system
//    数据库 Database

    private static final int CALLBACK_CUSTOMER_DEVICE_START = 0x1000 ;
    private static final int CALLBACK_CUSTOMER_INPUT_SOURCE_START = 0x2000 ;
    private static final int CALLBACK_CUSTOMER_INPUT_NETWORK_START = 0x3000 ;
    private static final int CALLBACK_CUSTOMER_PICTURE_START = 0x4000 ;
    private static final int CALLBACK_CUSTOMER_SOUND_START = 0x5000 ;
    private static final int CALLBACK_CUSTOMER_SYSTEM_START = 0x6000 ;
    public static final int CALLBACK_CUSTOMER_COMMON_DATABASE_START= 0x7000;
    public static final int CALLBACK_CUSTOMER_PLATFORM_DATABASE_START = 0x8000;
    public static final int CALLBACK_CUSTOMER_LOCAL_OTA_CHECK_PROGRESS_START = 0x9000;


    //	device 开始
    public static final int CALLBACK_DEVICE_TEMP_SENSOR_VALUE = CALLBACK_CUSTOMER_DEVICE_START + 1;
    /**
     * Device start 0x1000 plus 2 gives 0x1002, which is 4098.
     */
    public static final int CALLBACK_DEVICE_LIGHT_SENSOR_VALUE = CALLBACK_CUSTOMER_DEVICE_START + 2;

//	input source modules  开始
    public static final int CALLBACK_SOURCE_STATUE_CHANGE = CALLBACK_CUSTOMER_INPUT_SOURCE_START + 1 ;

//	picture modules  开始  
    public static final int CALLBACK_PIC_BACKLIGHT_CHANGE = CALLBACK_CUSTOMER_PICTURE_START + 1 ;

//	sound modules  开始  
    public static final int CALLBACK_SUD_SPEAKER_VOL_CHANGE = CALLBACK_CUSTOMER_SOUND_START + 1 ;

//	system modules  开始  
    public static final int CALLBACK_SYSTEM_USERKEY_KEYEVENT = CALLBACK_CUSTOMER_SYSTEM_START + 1 ;
    public static final int CALLBACK_SYSTEM_TOUCHINDUCTION_CHANGE= CALLBACK_CUSTOMER_SYSTEM_START + 2;

}
