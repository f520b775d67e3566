// Stand-in for the video report SDK's default data processor (the SDK can't be had).
package video.report.api.processor.impl;

import video.report.api.processor.DataProcessor;

public class DefaultDataProcessor implements DataProcessor {
}
