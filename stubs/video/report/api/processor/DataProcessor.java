// Stand-in for the video report SDK's data processor (the SDK can't be had; it is only kept in the config).
package video.report.api.processor;

public interface DataProcessor {
}
