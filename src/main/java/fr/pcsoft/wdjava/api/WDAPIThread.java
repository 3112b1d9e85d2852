/*
 * Starts named threads that run a project procedure found by reflection, and shows a notification
 * for as long as such a thread lives. threadExecute puts each thread in a shared concurrent map
 * under its name before starting it, and the thread removes itself when it ends. threadPersistant
 * looks the name up in that map, so it acts only after threadExecute and while the thread still
 * runs.
 */
package fr.pcsoft.wdjava.api;

import android.app.Activity;
import android.app.NotificationManager;

import java.lang.reflect.Method;
import java.text.Normalizer;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.notification.WDNotification;

public final class WDAPIThread
{
	/**
	 * Maps a name to its running thread. A second thread with the same name replaces the entry;
	 * remove(name, thread) then drops the entry only if it still holds the thread that is ending.
	 */
	private static final Map<String, Thread> ms_threads = new ConcurrentHashMap<>();

	private WDAPIThread()
	{
	}

	/**
	 * Runs the procedure "COL_x.Procedure" in a thread named sNom.
	 */
	public static void threadExecute(final String sNom, int nMode, WDObjet procedure)
	{
		// Resolved before the thread is created, so an unknown procedure throws
		// IllegalArgumentException in the caller and no thread starts.
		final Method methode = getProcedure(procedure.getString());
		Thread thread = new Thread(() -> {
			try
			{
				methode.invoke(null);
			}
			catch (ReflectiveOperationException e)
			{
				// invoke wraps anything the procedure throws in InvocationTargetException, a
				// ReflectiveOperationException, so it is logged under the thread's name rather
				// than propagated.
				DebugLog.logException(sNom, e);
			}
			finally
			{
				ms_threads.remove(sNom, Thread.currentThread());
			}
		}, sNom);
		// Put before start, so the thread's own removal in finally cannot run before the entry
		// exists.
		ms_threads.put(sNom, thread);
		thread.start();
	}

	/**
	 * Resolves "COL_x.Procedure" to the static method fWD_procedure of the class GWDCPCOL_x of
	 * the project's package, when COL_x is one of the project's collections.
	 */
	private static Method getProcedure(String sProcedure)
	{
		WDProjet projet = WDProjet.getInstance();
		int nPoint = sProcedure.indexOf('.');
		// Example: "COL_Outils.Éteint" gives the class GWDCPCOL_Outils and, after accents are
		// stripped and the first letter is lowered, the method fWD_eteint.
		String sClasse = "GWDCP" + sProcedure.substring(0, Math.max(nPoint, 0));
		// NFD splits an accented letter into its base letter and combining marks; removing \p{M}
		// keeps only the base letter.
		String sMethode = Normalizer.normalize(sProcedure.substring(nPoint + 1), Normalizer.Form.NFD).replaceAll("\\p{M}", "");
		try
		{
			// The class must be one of the project's collections, and an empty method name is
			// refused before charAt(0) could throw.
			if (!sMethode.isEmpty() && projet.getNomCollectionProcedure().contains(sClasse))
			{
				Method methode = Class.forName(projet.getPackageRacine() + ".wdgen." + sClasse)
						.getDeclaredMethod("fWD_" + Character.toLowerCase(sMethode.charAt(0)) + sMethode.substring(1));
				// Lets invoke reach the method even when it is not public.
				methode.setAccessible(true);
				return methode;
			}
		}
		catch (ReflectiveOperationException e)
		{
			// Reported below.
		}
		// Reached both when the checks fail and when the class or method cannot be found.
		throw new IllegalArgumentException("La procédure " + sProcedure + " n'existe pas.");
	}

	/**
	 * Shows the notification while the thread sNom lives.
	 */
	public static void threadPersistant(String sNom, WDObjet notification)
	{
		final Thread thread = ms_threads.get(sNom);
		if (thread == null)
		{
			// The thread has already ended.
			return;
		}
		Activity activite = WDProjet.getInstance().getActivite();
		final NotificationManager manager = activite.getSystemService(NotificationManager.class);
		// The name's hash is the notification id, so two names with the same hash share one
		// notification.
		final int nId = sNom.hashCode();
		manager.notify(nId, notification.checkType(WDNotification.class).construire(activite));
		// A watcher thread waits for the worker to end and then removes the notification; if it is
		// interrupted, it sets the interrupt flag again and cancels at once.
		new Thread(() -> {
			try
			{
				thread.join();
			}
			catch (InterruptedException e)
			{
				Thread.currentThread().interrupt();
			}
			manager.cancel(nId);
		}).start();
	}
}
