/*
 * Robolectric tests of the torch app. Each test builds the launcher activity, sometimes after
 * registering camera "0" with or without a flash. It then clicks controls on windows reached
 * through GWDPSil_Torche.ms_Project and checks the torch mode, the static vWD_gbAllume flag, image
 * resources, toasts and notifications. The persistent thread and the flag outlive an activity, so
 * every test is followed by arreter, which stops the thread and resets the flag. Threads are found
 * by name prefix because the tests hold no reference to them.
 */
package fr.nortenex.sil_torche.wdgen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowToast;

import fr.nortenex.sil_torche.R;
import fr.pcsoft.wdjava.api.WDAPIThread;
import fr.pcsoft.wdjava.core.types.WDChaineU;

@RunWith(RobolectricTestRunner.class)
public class SilTorcheTest
{
	/**
	 * Each call builds a new activity instance taken through create, start, resume and visible.
	 */
	private static Activity lancer()
	{
		return Robolectric.buildActivity(GWDPSil_Torche.WDLanceur.class).setup().get();
	}

	/**
	 * Call before lancer so the app finds the camera. bFlash sets FLASH_INFO_AVAILABLE, and the
	 * returned manager lets the test read the torch mode through its shadow.
	 */
	private static CameraManager ajouterCamera(boolean bFlash)
	{
		CameraManager cameras = RuntimeEnvironment.getApplication().getSystemService(CameraManager.class);
		CameraCharacteristics caracteristiques = ShadowCameraCharacteristics.newCameraCharacteristics();
		shadowOf(caracteristiques).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, bFlash);
		shadowOf(cameras).addCamera("0", caracteristiques);
		return cameras;
	}

	/**
	 * The result is a snapshot, empty when no thread is running; its order follows the key set,
	 * not the start order.
	 */
	private static List<Thread> threadsPersistants()
	{
		return Thread.getAllStackTraces().keySet().stream()
				.filter(t -> t.getName().startsWith("TP_Sil_Torche_") && t.isAlive()).collect(Collectors.toList());
	}

	private static int image(ImageView vue)
	{
		return shadowOf(vue.getDrawable()).getCreatedFromResId();
	}

	@After
	public void arreter() throws InterruptedException
	{
		// The stop is requested first, then each thread gets up to 2 s to end. join does not fail
		// if the thread is still alive, so cleanup never blocks longer than that per thread.
		GWDCPCOL_Thread_Persistant.fWD_arreteThreadPesistant();
		for (Thread thread : threadsPersistants())
		{
			thread.join(2000);
		}
		// The flag is static; leaving it true would make the next test start with the torch
		// considered on.
		GWDPSil_Torche.vWD_gbAllume.setValeur(false);
	}

	@Test
	public void leLanceurOuvreFenTorcheEtSeRelance()
	{
		Activity activite = lancer();
		assertEquals("Sil_Torche", activite.getTitle().toString());
		GWDFFEN_TORCHE fenetre = GWDPSil_Torche.ms_Project.getFEN_TORCHE();
		assertEquals(R.drawable.eteint_5, image(fenetre.mWD_IMG_Torche));

		// A second launch rebinds the same window object to the new activity and starts no extra
		// persistent thread, so the count stays at 1.
		Activity seconde = lancer();
		assertSame(seconde, fenetre.mWD_IMG_Torche.getContext());
		assertEquals(1, threadsPersistants().size());
	}

	@Test
	public void unClicAllumeLaTorcheUnSecondLEteint()
	{
		CameraManager cameras = ajouterCamera(true);
		lancer();
		GWDFFEN_TORCHE fenetre = GWDPSil_Torche.ms_Project.getFEN_TORCHE();

		// The first click turns torch mode on for camera "0", sets the flag and swaps the image;
		// the second click undoes all three.
		fenetre.mWD_IMG_Torche.performClick();
		assertTrue(shadowOf(cameras).getTorchMode("0"));
		assertTrue(GWDPSil_Torche.vWD_gbAllume.getBoolean());
		assertEquals(R.drawable.allume_cercle_4, image(fenetre.mWD_IMG_Torche));

		fenetre.mWD_IMG_Torche.performClick();
		assertFalse(shadowOf(cameras).getTorchMode("0"));
		assertFalse(GWDPSil_Torche.vWD_gbAllume.getBoolean());
		assertEquals(R.drawable.eteint_5, image(fenetre.mWD_IMG_Torche));
	}

	@Test
	public void sansFlashUnMessageEtRienNeChange()
	{
		ajouterCamera(false);
		Activity activite = lancer();
		GWDFFEN_TORCHE fenetre = GWDPSil_Torche.ms_Project.getFEN_TORCHE();

		// With FLASH_INFO_AVAILABLE false, the click only shows the toast; the flag and the image
		// keep their initial values.
		fenetre.mWD_IMG_Torche.performClick();
		assertEquals(activite.getString(R.string.msg_pas_de_flash), ShadowToast.getTextOfLatestToast());
		assertFalse(GWDPSil_Torche.vWD_gbAllume.getBoolean());
		assertEquals(R.drawable.eteint_5, image(fenetre.mWD_IMG_Torche));
	}

	@Test
	public void fermeEteintArreteLeThreadEtTermine() throws InterruptedException
	{
		CameraManager cameras = ajouterCamera(true);
		Activity activite = lancer();
		GWDFFEN_TORCHE fenetre = GWDPSil_Torche.ms_Project.getFEN_TORCHE();
		fenetre.mWD_IMG_Torche.performClick();
		// The thread is captured before closing, because once stopped it drops out of
		// threadsPersistants and could no longer be joined.
		Thread thread = threadsPersistants().get(0);

		// Closing turns the torch off, stops the persistent thread and finishes the activity,
		// after which the window accessor throws IllegalStateException.
		fenetre.mWD_BTN_Ferme.performClick();
		assertFalse(shadowOf(cameras).getTorchMode("0"));
		assertFalse(GWDPSil_Torche.vWD_gbAllume.getBoolean());
		thread.join(2000);
		assertFalse(thread.isAlive());
		assertTrue(activite.isFinishing());
		assertThrows(IllegalStateException.class, GWDPSil_Torche.ms_Project::getFEN_TORCHE);
	}

	@Test
	public void laPolitiqueSOuvreEtSeFerme()
	{
		Activity activite = lancer();
		GWDFFEN_TORCHE torche = GWDPSil_Torche.ms_Project.getFEN_TORCHE();
		ViewGroup contenu = activite.findViewById(android.R.id.content);
		// The torch window's root view is kept so the test can check it returns once the policy
		// window closes.
		Object vueTorche = contenu.getChildAt(0);

		torche.mWD_BTN_Politique.performClick();
		GWDFFEN_Policy politique = GWDPSil_Torche.ms_Project.getFEN_Policy();
		// The policy layout replaces the first child of the content view. A null key listener
		// means the text field cannot be edited.
		assertSame(politique.mWD_SAI_Politique.getParent(), contenu.getChildAt(0));
		assertEquals(activite.getString(R.string.politique), politique.mWD_SAI_Politique.getText().toString());
		assertNull(politique.mWD_SAI_Politique.getKeyListener());
		assertEquals(R.drawable.pure_summer_edt_3_np3_8_8_8_8_selector,
				shadowOf(politique.mWD_SAI_Politique.getBackground()).getCreatedFromResId());

		// Closing the policy window restores the torch view without finishing the activity. The
		// final getFEN_TORCHE call would throw if the torch window were no longer open.
		politique.mWD_BTN_Ferme.performClick();
		assertThrows(IllegalStateException.class, GWDPSil_Torche.ms_Project::getFEN_Policy);
		assertSame(vueTorche, contenu.getChildAt(0));
		assertFalse(activite.isFinishing());
		GWDPSil_Torche.ms_Project.getFEN_TORCHE();
	}

	@Test
	public void leThreadPersistantMontreSaNotificationTantQuIlVit() throws InterruptedException
	{
		// The shadow is taken before launching so it sees the notification posted when the thread
		// starts.
		ShadowNotificationManager notifications = shadowOf(
				RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class));
		lancer();
		List<Thread> threads = threadsPersistants();
		assertEquals(1, threads.size());
		Notification notification = notifications.getAllNotifications().get(0);
		assertEquals("Sil_Torche", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		assertEquals("Appuyez pour allumer.", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		assertEquals(R.drawable.notif_permanent_2, notification.getSmallIcon().getResId());
		assertEquals(R.drawable.notif_grande_1, notification.getLargeIcon().getResId());
		assertEquals(GWDPSil_Torche.WDLanceur.class.getName(),
				shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());

		// A second start while a thread runs is a no-op: the same thread list and still running.
		GWDCPCOL_Thread_Persistant.fWD_demarreThreadPesistant();
		assertEquals(threads, threadsPersistants());
		assertTrue(GWDCPCOL_Thread_Persistant.fWD_threadPersistEnCours().getBoolean());

		GWDCPCOL_Thread_Persistant.fWD_arreteThreadPesistant();
		threads.get(0).join(2000);
		assertFalse(threads.get(0).isAlive());
		// The notification goes just after its thread.
		for (int i = 0; i < 100 && notifications.size() > 0; i++)
		{
			Thread.sleep(20);
		}
		assertEquals(0, notifications.size());
	}

	@Test
	public void lesNomsDeProcedureSeResolventCommeLesMethodesGenerees() throws InterruptedException
	{
		lancer();
		// The procedure is named as collection and procedure; it runs on a thread called "T", so
		// the flag is polled for up to 2 s instead of read at once.
		WDAPIThread.threadExecute("T", 2, new WDChaineU("COL_Thread_Persistant.Arr\u00eateThreadPesistant"));
		for (int i = 0; i < 100 && GWDCPCOL_Thread_Persistant.fWD_threadPersistEnCours().getBoolean(); i++)
		{
			Thread.sleep(20);
		}
		assertFalse(GWDCPCOL_Thread_Persistant.fWD_threadPersistEnCours().getBoolean());

		// An unknown procedure, or a known procedure name under another collection, is rejected
		// synchronously with IllegalArgumentException.
		assertThrows(IllegalArgumentException.class,
				() -> WDAPIThread.threadExecute("T", 2, new WDChaineU("COL_Thread_Persistant.Inconnue")));
		assertThrows(IllegalArgumentException.class,
				() -> WDAPIThread.threadExecute("T", 2, new WDChaineU("COL_Autre.__ActionThread")));
	}
}
