// Stand-in for the video report SDK's processor callback (the SDK can't be had; it is only kept).
package video.report.api.processor;

public interface ProcessorCallback {
}
