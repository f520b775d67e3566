/*
 * Data holder for one schedule unit: its name, code, creation time, port list and two address
 * lists, read by ScheManager when building server lists.
 */
package net.telderio;

import java.util.ArrayList;
import java.util.List;

public class ScheUnit {
    public String scheUnitName;
    public String schUnitCode;
    public String schCreateTime;
    /**
     * Lists start empty so callers can iterate them without null checks.
     */
    public List<Integer> tcpPorts = new ArrayList<>();
    public List<ScheAddr> accIPList = new ArrayList<>();
    public List<ScheAddr> bgpIPList = new ArrayList<>();

    @Override
    public String toString() {
        return "ScheUnit{" +
                "scheUnitName='" + scheUnitName + '\'' +
                ", schUnitCode='" + schUnitCode + '\'' +
                ", schCreateTime='" + schCreateTime + '\'' +
                ", tcpPort=" + tcpPorts +
                ", accIPList=" + accIPList +
                ", bgpIPList=" + bgpIPList +
                '}';
    }
}
