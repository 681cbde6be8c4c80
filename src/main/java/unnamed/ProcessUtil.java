/*
 * Finds the name of the current process and caches it in processName. From API level 28 the
 * platform call supplies it; before that, the name is read from /proc/<pid>/cmdline, and the pid
 * is cached too.
 */
package unnamed;

import android.app.Application;
import android.os.Build;
import android.os.StrictMode;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

/** Utility for getting information about the current process. */
public abstract class ProcessUtil {

  public static String processName;
  public static int processPid;
  public static Boolean cachedFlag;

  public static String getProcessName() {
    if (processName == null) {
      if (Build.VERSION.SDK_INT >= 28) {
        processName = Application.getProcessName();
      } else {
        if (processPid == 0) {
          processPid = android.os.Process.myPid();
        }
        String name = null;
        if (processPid > 0) {
          name =
              getProcessNameFromPid(processPid);
        }
        // A null result is stored as null, so the lookup runs again on the next call.
        processName = name;
      }
    }
    return processName;
  }

  private static String getProcessNameFromPid(int pid) {
    String processNamePtr = null;
    BufferedReader cmdlineReader = null;
    try {
      // The disk-read allowance covers only opening the file, because the previous policy is
      // restored before reading.
      StrictMode.ThreadPolicy policy = StrictMode.allowThreadDiskReads();
      try {
        cmdlineReader =
            new BufferedReader(
                new FileReader("/proc/" + pid + "/cmdline"));
      } finally {
        StrictMode.setThreadPolicy(policy);
      }
      String line = cmdlineReader.readLine();
      Checks.checkNotNull(line);
      // trim removes chars at or below space at both ends, which includes NUL separators there. An
      // IOException leaves the result null.
      processNamePtr = line.trim();
    } catch (IOException ignored) {
    } finally {
      StreamCloser.closeQuietly(cmdlineReader);
    }
    return processNamePtr;
  }

}
