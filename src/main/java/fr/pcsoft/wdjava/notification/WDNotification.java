/*
 * Collects a notification's title, message, icons and tap behaviour through setProp. construire
 * then turns them into an Android Notification on one low-importance channel. Icons are resolved
 * by name through WDProjet only when the notification is built, so an unregistered name fails only
 * then. WDAPIThread.threadPersistant calls construire and posts the result.
 */
package fr.pcsoft.wdjava.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.drawable.Icon;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDProjet;

/**
 * Keeps the properties of a notification and builds the Android notification from them. The
 * icons are names of the project's associated files.
 */
public class WDNotification extends WDObjet
{
	/**
	 * One channel id shared by every notification; the channel is named after the application.
	 */
	private static final String CANAL = "WDNotification";

	private String m_sTitre = "";
	private String m_sMessage = "";
	private boolean m_bActiveApplication;
	private String m_sGrandeIcone;
	/**
	 * Has no default: unless PROP_ICONE is set, construire throws from getIdFichierAssocie.
	 */
	private String m_sIcone;

	@Override
	public void setProp(EWDPropriete prop, WDObjet valeur)
	{
		switch (prop)
		{
			case PROP_TITRE:
				m_sTitre = valeur.getString();
				break;
			case PROP_MESSAGE:
				m_sMessage = valeur.getString();
				break;
			case PROP_ACTIVEAPPLICATION:
				m_bActiveApplication = valeur.getBoolean();
				break;
			case PROP_GRANDEICONE:
				m_sGrandeIcone = valeur.getString();
				break;
			case PROP_ICONE:
				m_sIcone = valeur.getString();
				break;
			default:
				// Any other property goes to WDObjet, which throws.
				super.setProp(prop, valeur);
				break;
		}
	}

	/**
	 * @return an ongoing notification; a tap on it opens the application when
	 *         PROP_ACTIVEAPPLICATION is set.
	 */
	public Notification construire(Context contexte)
	{
		WDProjet projet = WDProjet.getInstance();
		// Runs on every build; creating a channel with an existing id again does not add a second
		// channel.
		contexte.getSystemService(NotificationManager.class).createNotificationChannel(
				new NotificationChannel(CANAL, contexte.getString(projet.getIdNomApplication()), NotificationManager.IMPORTANCE_LOW));
		// Ongoing, so the user cannot swipe it away; it goes only through cancel, as the watcher
		// in WDAPIThread does.
		Notification.Builder builder = new Notification.Builder(contexte, CANAL)
				.setContentTitle(m_sTitre)
				.setContentText(m_sMessage)
				.setOngoing(true)
				.setSmallIcon(projet.getIdFichierAssocie(m_sIcone));
		// The large icon is optional, unlike the small one.
		if (m_sGrandeIcone != null)
		{
			builder.setLargeIcon(Icon.createWithResource(contexte, projet.getIdFichierAssocie(m_sGrandeIcone)));
		}
		if (m_bActiveApplication)
		{
			// Request code 0 with the app's launch intent, so a tap opens the app; the pending
			// intent is immutable.
			builder.setContentIntent(PendingIntent.getActivity(contexte, 0,
					contexte.getPackageManager().getLaunchIntentForPackage(contexte.getPackageName()),
					PendingIntent.FLAG_IMMUTABLE));
		}
		return builder.build();
	}
}
