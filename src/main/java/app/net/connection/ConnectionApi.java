/*
 * Declares the operations a connection offers: connecting to and disconnecting from a server,
 * posting typed messages with a result listener, sending raw bytes under a send id, checking
 * completion, and starting, stopping or waking the connection.
 */
package app.net.connection;

import app.net.message.ResultListener;

public abstract interface ConnectionApi
{
  public abstract boolean PostMessage(int messageType, Object payload, int param, ResultListener listener);
  
  /**
   * The sendId given here is the same kind of value that isSendDone takes when asking whether a
   * send has finished.
   */
  public abstract boolean SendData(byte[] data, int sendId, int sendTimeout, int receiveTimeout);
  
  public abstract boolean connect(String serverIp, int serverPort, String localIp, int localPort, int connectionType, int timeout);
  
  public abstract boolean disconnect();
  
  public abstract int getConnectionType();
  
  public abstract String getServerIP();
  
  public abstract int getServerPort();
  
  public abstract int getSessionType();
  
  public abstract boolean isSendDone(int sendId);
  
  public abstract void setSessionType(int sessionType);
  
  public abstract boolean start();
  
  public abstract boolean stop();
  
  public abstract void wakeUp();
}
