/*
 * Hands out CommonLog instances: the tagged variant builds a new logger on every call, while the
 * untagged one lazily creates one shared logger and resets its tag to "CommonLog" each time.
 */
package com.dratato.stampbusiness.database;

public class LogFactory {

    private static final String TAG = "CommonLog";
    private static CommonLog log = null;

    public static CommonLog createLog(String TAG) {
        {
            CommonLog _log = new CommonLog();
            _log.setTag(TAG);
            return _log;
        }
    }

    public static CommonLog createLog() {
        {
            if (log == null) log = new CommonLog();
            log.setTag(TAG);
            return log;
        }
    }
}
