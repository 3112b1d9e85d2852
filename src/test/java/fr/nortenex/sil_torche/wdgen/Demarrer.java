/*
 * Robolectric run that registers camera "0" with a flash and launches the launcher activity
 * through its full lifecycle. It then prints the trimmed class name of each of the two windows
 * that reports itself open. Finally it renders the activity's decor view into a bitmap and writes
 * it out as a PNG file.
 */
package fr.nortenex.sil_torche.wdgen;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCameraCharacteristics;

import fr.pcsoft.wdjava.ui.WDFenetre;

/**
 * Starts the app as Android does, on a stand-in camera with a flash, prints which window is open
 * and saves a picture of the screen to target/ecran.png. Run: mvn -B -q test -Dtest=Demarrer
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Demarrer
{
	@Test
	public void demarrer() throws Exception
	{
		CameraCharacteristics flash = ShadowCameraCharacteristics.newCameraCharacteristics();
		shadowOf(flash).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
		// The camera is registered before the activity is built, so it is already present during
		// the launcher's first lifecycle callbacks.
		shadowOf(RuntimeEnvironment.getApplication().getSystemService(CameraManager.class)).addCamera("0", flash);

		// setup() also makes the activity visible, which lays out the decor view; without it the
		// width and height read below would be zero and createBitmap would throw.
		Activity activite = Robolectric.buildActivity(GWDPSil_Torche.WDLanceur.class).setup().get();

		for (WDFenetre fenetre : new WDFenetre[] { GWDPSil_Torche.ms_Project.mWD_FEN_TORCHE, GWDPSil_Torche.ms_Project.mWD_FEN_Policy })
		{
			try
			{
				// A closed window throws IllegalStateException, which the catch treats as "not
				// open"; any other exception still fails the run.
				fenetre.verifierOuverte();
				// substring(4) drops the first four characters, so a class named GWDFFEN_TORCHE
				// prints as FEN_TORCHE.
				System.out.println("Fenêtre ouverte : " + fenetre.getClass().getSimpleName().substring(4));
			}
			catch (IllegalStateException e)
			{
				// Not open.
			}
		}
		View ecran = activite.getWindow().getDecorView();
		Bitmap image = Bitmap.createBitmap(ecran.getWidth(), ecran.getHeight(), Bitmap.Config.ARGB_8888);
		ecran.draw(new Canvas(image));
		// The path is relative to the working directory, so the target directory must already
		// exist; try-with-resources closes the stream even if compress fails.
		try (FileOutputStream fichier = new FileOutputStream("target/ecran.png"))
		{
			image.compress(Bitmap.CompressFormat.PNG, 100, fichier);
		}
		System.out.println("Écran enregistré : target/ecran.png");
	}
}
