/*
 * Offers static entry points that all end in ReportDbStore.save, with report defaulting
 * delayChecker to false and earlyCommand to true. reportSafely turns any thrown error into a false
 * return, so true only means that save returned.
 */
package app.report.store;

import java.util.Map;

public class ReportFacade {

	public static boolean report(String eventCode, boolean isRealtime,
			Map<String, String> params) {
		return ReportFacade.reportWithOptions(eventCode, isRealtime, params,
				false, true);
	}

	public static boolean reportWithOptions(String eventCode,
											boolean isRealtime, Map<String, String> params,
											boolean delayChecker, boolean earlyCommand) {
		return reportSafely(eventCode, isRealtime, params, delayChecker,
				earlyCommand);
	}
	
	public static boolean reportSafely(String eventCode,
			boolean isRealtime, Map<String, String> params,
			boolean delayChecker, boolean earlyCommand) {
		boolean success = false;
		try {
			ReportDbStore.getInstance().save(eventCode, isRealtime, params,
					delayChecker, earlyCommand);
			success = true;
		} catch (Throwable e) {
			e.printStackTrace();
		}
		
		return success;
	}
}
