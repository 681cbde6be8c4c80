/*
 * Lists this app's running processes and finds the current one. getSameUidProcesses asks
 * ActivityManager for running processes, drops null entries and keeps those with the app's uid. It
 * wraps each one in an AppProcessInfo, flagged when its name equals the application's process
 * name. getCurrentProcessInfo picks the entry with this pid, or builds one from the platform's
 * process name when the list has none.
 */
package unnamed;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

public abstract class ProcessUtils {

    public static ArrayList getSameUidProcesses(Context context) {
        int uid = context.getApplicationInfo().uid;
        String processName = context.getApplicationInfo().processName;
        Object systemService = context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager activityManager;
        if (systemService instanceof ActivityManager) {
            activityManager = (ActivityManager) systemService;
        } else {
            activityManager = null;
        }
        Iterable iterable;
        // A missing ActivityManager or a null process list gives an empty result rather than an
        // exception.
        if (activityManager == null || (iterable = activityManager.getRunningAppProcesses()) == null) {
            iterable = EmptyCollection.INSTANCE;
        }
        ArrayList nonNullProcesses = new ArrayList();
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            Object obj = it.next();
            if (obj != null) {
                nonNullProcesses.add(obj);
            }
        }
        ArrayList sameUidProcesses = new ArrayList();
        it = nonNullProcesses.iterator();
        while (it.hasNext()) {
            Object obj = it.next();
            if (((ActivityManager.RunningAppProcessInfo) obj).uid == uid) {
                sameUidProcesses.add(obj);
            }
        }
        ArrayList result = new ArrayList(CollectionUtils.sizeOrDefault(sameUidProcesses, 10));
        it = sameUidProcesses.iterator();
        while (it.hasNext()) {
            ActivityManager.RunningAppProcessInfo info = (ActivityManager.RunningAppProcessInfo) it.next();
            // requireNonNull throws NullPointerException if a same-uid process reports no name.
            result.add(new AppProcessInfo(Objects.requireNonNull(info.processName), info.pid, info.importance,
                    ObjectUtil.areEqual(info.processName, processName)));
        }
        return result;
    }

    public static AppProcessInfo getCurrentProcessInfo(Context context) {
        int myPid = android.os.Process.myPid();
        AppProcessInfo current = null;
        Iterator it = getSameUidProcesses(context).iterator();
        while (it.hasNext()) {
            AppProcessInfo candidate = (AppProcessInfo) it.next();
            if (candidate.pid == myPid) {
                current = candidate;
                break;
            }
        }
        if (current == null) {
            int sdkInt = Build.VERSION.SDK_INT;
            String processName;
            // Above API 33 Process.myProcessName is used, and from 28 to 33
            // Application.getProcessName. Below 28, or when that returns null,
            // ProcessUtil.getProcessName is used, with the empty string as the last fallback.
            if (sdkInt > 33) {
                processName = android.os.Process.myProcessName();
            } else if (sdkInt < 28 || (processName = Application.getProcessName()) == null) {
                processName = ProcessUtil.getProcessName();
                if (processName == null) {
                    processName = "";
                }
            }
            // The fallback entry always has importance 0 and a false name-match flag, even when
            // its name equals the app's process name.
            return new AppProcessInfo(processName, myPid, 0, false);
        }
        return current;
    }
}
