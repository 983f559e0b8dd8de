/*
 * Static helpers that read and write Android system properties by reflection and check a date and
 * time against fixed ranges. The property helpers look SystemProperties up by name at run time and
 * swallow every failure.
 */
package startest.ys.com.poweronoff;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class Utils {
    public static void setValueToProp(String key, String value) {
        try {
            Class propsClass = Class.forName("android.os.SystemProperties");
            Method setMethod = propsClass.getDeclaredMethod("set", new Class[]{String.class, String.class});
            // The target method is static, so the receiver argument is ignored; an exception
            // thrown by set is printed and dropped.
            setMethod.invoke(propsClass, new Object[]{key, value});
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static String getValueFromProp(String key) {
        // Returned as is when any step throws, since the catch discards the exception.
        String value = "";

        try {
            Class propsClass = Class.forName("android.os.SystemProperties");
            Method getMethod = propsClass.getDeclaredMethod("get", new Class[]{String.class});
            value = (String)getMethod.invoke(propsClass, new Object[]{key});
        } catch (Exception e) {
        }

        return value;
    }

    public static boolean validate(int year, int month, int dayOfMonth, int hourOfDay, int minuteOfHour) {
        // Days per month; index 0 is December, index 2 (February) is set below.
        int[] daysInMonth = new int[]{31, 31, -1, 31, 30, 31, 30, 31, 31, 30, 31, 30};
        if (year > 2099 || year < 2017) {
            return false;
        } else if (month >= 0 && month <= 11) {
            if (isLeapYear(year)) {
                daysInMonth[2] = 29;
            } else {
                daysInMonth[2] = 28;
            }

            // For example, validate(2020, 2, 29, 10, 30) sets index 2 to 29 because 2020 is a leap
            // year, so it passes; with 2019 the limit is 28 and it fails.
            int maxDayOfMonth = daysInMonth[month];
            return dayOfMonth >= 1 && dayOfMonth <= maxDayOfMonth && hourOfDay >= 0 && hourOfDay <= 23 && minuteOfHour >= 0 && minuteOfHour <= 59;
        } else {
            return false;
        }
    }

    private static boolean isLeapYear(int year) {
        // Gregorian rule: 2000 is a leap year, 1900 is not.
        return year % 4 == 0 && year % 100 != 0 || year % 400 == 0;
    }
}
