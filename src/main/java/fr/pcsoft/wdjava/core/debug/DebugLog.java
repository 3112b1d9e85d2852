/*
 * Logs a message with the exception's stack trace at error level, under the tag WDJava.
 */
package fr.pcsoft.wdjava.core.debug;

import android.util.Log;

public final class DebugLog
{
	private DebugLog()
	{
	}

	public static void logException(String sMessage, Throwable e)
	{
		Log.e("WDJava", sMessage, e);
	}
}
