/*
 * Wraps ActionReporter.report so any throwable, such as from a null map, is printed and turned
 * into false.
 */
package report.store;

import java.util.Map;

public class ReportHelper {

  public static boolean report(String toTable, boolean success, Map<String, String> params, boolean serverLog, boolean useToLogAndForceUpload, long startTimeStamp) {
    try {
      ActionReporter.getInstance().report(toTable, success, params, serverLog, useToLogAndForceUpload, startTimeStamp);
      return true;
    } catch (Throwable th) {
      th.printStackTrace();
    }
    return false;
  }
}
