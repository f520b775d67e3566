package app.net.connect;

/**
 * Server endpoint info<br>
 * 服务器连接地址信息
 */
public class ServerEndpoint {
    /** apn code<br> apn 的索引 */
    public int apn;
    /** the ip of this address<br> 地址的ip */
    public String ip;
    /** the port of this address<br> 地址的端口 */
    public int port = 0;

    /** address type */
    public int type;

    public String getIp() {
        return ip;
    }

    /**
     * Returns 0 until a caller sets the port.
     */
    public int getPort() {
        return port;
    }

    @Override
    public String toString() {
        StringBuilder p = new StringBuilder();
        p.append("apn = ").append(apn).append(" ");
        p.append("ip = ").append(ip).append(" ");
        p.append("port = ").append(port).append(" ");
        p.append("type = ").append(type);
        return p.toString();
    }
}
