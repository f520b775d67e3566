/*
 * Holds the last result code and the last request time for one APN key.
 */
package app.network;

public class ApnRecord {
    public int lastCode;
    public long lastRequestTime;
}
