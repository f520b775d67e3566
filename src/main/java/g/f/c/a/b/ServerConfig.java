/*
 * Host name and request path of the recognition server, kept as mutable statics.
 */
package g.f.c.a.b;

public class ServerConfig {
    public static String host = "api.pr.weixin.qq.com";
    public static String path = "/cgi-bin/wxvoicereco";
}
