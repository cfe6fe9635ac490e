/*
 * Holds one static int, status, shared process-wide without any instance.
 */
package letsgo.flashlightcall;

public class CallState {
public static int status;
}
