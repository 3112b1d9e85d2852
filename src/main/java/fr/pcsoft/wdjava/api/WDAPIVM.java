/*
 * Sleeps the calling thread; the sign is dropped, so 50 and -50 both wait 500 ms, and an interrupt
 * ends the wait with the flag set again.
 */
package fr.pcsoft.wdjava.api;

public final class WDAPIVM
{
	private WDAPIVM()
	{
	}

	/**
	 * Waits |nCentiemes| hundredths of a second.
	 */
	public static void multitache(int nCentiemes)
	{
		try
		{
			Thread.sleep(Math.abs(nCentiemes) * 10L);
		}
		catch (InterruptedException e)
		{
			Thread.currentThread().interrupt();
		}
	}
}
