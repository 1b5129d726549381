package common.lang.text.util;

/**
 * Joins two strings; Global.printLog builds its log titles with it.
 */
public class StringConcat {

    public static String concat(String first, String second) {
        return first + second;
    }
}
