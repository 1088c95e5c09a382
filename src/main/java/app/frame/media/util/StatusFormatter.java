/*
 * Gives the sign-up button label for an activity: one text at delFlag 4 and another for any other
 * value.
 */
package app.frame.media.util;

/**
 * The sign-up button text for an activity's delFlag.
 */
public class StatusFormatter {

    /**
     * Sign-up is open only at delFlag 4, the one state in which the button is enabled; every
     * other state reads as closed.
     */
    public static String format(int delFlag) {
        return delFlag == 4 ? "立即报名" : "暂不可报名";
    }
}
