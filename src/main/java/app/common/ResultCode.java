/*
 * Names the value 1 as the success result code.
 */
package app.common;

public class ResultCode {
    public static final int SUCCESS = 1;
}
