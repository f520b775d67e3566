// Stand-in for the video report SDK's event pool entry (the SDK can't be had; nothing reads its content).
package video.report.api.event;

public class EventItem {
}
