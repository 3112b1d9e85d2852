/*
 * Builds the main torch window and handles its events. A tap on the image switches the camera
 * flash through CameraManager and keeps the project globals vWD_gbAllume and vWD_gbFlash in step
 * with it. The image is then redrawn from vWD_gbAllume, and the button under it opens the policy
 * window. finInitialisation starts the persistent thread once the window is shown. The close
 * button turns the torch off, stops that thread and then closes. creerBoutonFerme is shared with
 * the policy window.
 */
package fr.nortenex.sil_torche.wdgen;

import android.app.Activity;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.ui.WDFenetre;

public class GWDFFEN_TORCHE extends WDFenetre
{
	/**
	 * Associated-file names: each must be registered by declarerRessources, or getIdFichierAssocie
	 * throws when the image is looked up.
	 */
	static final String IMG_ETEINT = "D:\\MES PROJETS MOBILE\\SIL_TORCHE\\ETEINT.PNG";
	static final String IMG_ALLUME = "D:\\MES PROJETS MOBILE\\SIL_TORCHE\\ALLUME_CERCLE.PNG";
	static final String IMG_FERME = "D:\\MES PROJETS MOBILE\\SIL_TORCHE\\FERME.PNG";

	public ImageButton mWD_BTN_Ferme;
	public ImageView mWD_IMG_Torche;
	public Button mWD_BTN_Politique;

	public GWDFFEN_TORCHE()
	{
		super("FEN_TORCHE");
	}

	@Override
	protected View creerChamps(Activity activite)
	{
		LinearLayout fenetre = new LinearLayout(activite);
		fenetre.setOrientation(LinearLayout.VERTICAL);

		mWD_BTN_Ferme = creerBoutonFerme(fenetre, v -> clicBTN_Ferme());

		mWD_IMG_Torche = new ImageView(activite);
		// mWD_IMG_Torche must be assigned first, since afficherTorche sets its image; the state
		// comes from vWD_gbAllume, so a rebuilt window shows the torch as it was left.
		afficherTorche();
		mWD_IMG_Torche.setOnClickListener(v -> clicIMG_Torche());
		fenetre.addView(mWD_IMG_Torche, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));

		mWD_BTN_Politique = new Button(activite);
		mWD_BTN_Politique.setText(fr.nortenex.sil_torche.R.string.btn_politique);
		// ouvrir remembers this window's view, so closing the policy window brings this one back.
		mWD_BTN_Politique.setOnClickListener(v -> GWDPSil_Torche.ms_Project.mWD_FEN_Policy.ouvrir());
		fenetre.addView(mWD_BTN_Politique);
		return fenetre;
	}

	/**
	 * The FERME.PNG image button, at the top right of a window.
	 */
	static ImageButton creerBoutonFerme(LinearLayout fenetre, View.OnClickListener clic)
	{
		ImageButton bouton = new ImageButton(fenetre.getContext());
		bouton.setImageResource(WDProjet.getInstance().getIdFichierAssocie(IMG_FERME));
		bouton.setOnClickListener(clic);
		LinearLayout.LayoutParams position = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		// In a vertical layout, END gravity puts the button at the trailing edge of the row, the
		// right in left-to-right locales.
		position.gravity = Gravity.END;
		fenetre.addView(bouton, position);
		return bouton;
	}

	/**
	 * Fin d'initialisation de FEN_TORCHE
	 */
	@Override
	protected void finInitialisation()
	{
		// ouvrir calls this after the controls are in place, on every opening of this window.
		GWDCPCOL_Thread_Persistant.fWD_demarreThreadPesistant();
	}

	/**
	 * Shows ALLUME_CERCLE.PNG while the torch is on, ETEINT.PNG while it is off.
	 */
	private void afficherTorche()
	{
		mWD_IMG_Torche.setImageResource(WDProjet.getInstance().getIdFichierAssocie(
				GWDPSil_Torche.vWD_gbAllume.getBoolean() ? IMG_ALLUME : IMG_ETEINT));
	}

	/**
	 * Clic sur IMG_Torche : allume ou éteint le flash d'un appareil photo qui en a un.
	 */
	void clicIMG_Torche()
	{
		Activity activite = WDProjet.getInstance().getActivite();
		CameraManager cameras = activite.getSystemService(CameraManager.class);
		try
		{
			String sCamera = null;
			// Takes the first camera id that reports a flash; FLASH_INFO_AVAILABLE may be null,
			// and Boolean.TRUE.equals counts that as no flash.
			for (String sId : cameras.getCameraIdList())
			{
				if (Boolean.TRUE.equals(cameras.getCameraCharacteristics(sId).get(CameraCharacteristics.FLASH_INFO_AVAILABLE)))
				{
					sCamera = sId;
					break;
				}
			}
			// Set before the early return, so the global is also cleared when no camera has a
			// flash.
			GWDPSil_Torche.vWD_gbFlash.setValeur(sCamera != null);
			if (sCamera == null)
			{
				Toast.makeText(activite, fr.nortenex.sil_torche.R.string.msg_pas_de_flash, Toast.LENGTH_LONG).show();
				return;
			}
			// The torch is set to the opposite of the stored state first, and the global flips
			// only if setTorchMode did not throw; a CameraAccessException leaves both the global
			// and the image as they were. Example: stored false, so setTorchMode(id, true) runs,
			// the global becomes true and ALLUME_CERCLE.PNG is shown.
			cameras.setTorchMode(sCamera, GWDPSil_Torche.vWD_gbAllume.opUnaireNon().getBoolean());
			GWDPSil_Torche.vWD_gbAllume.setValeur(GWDPSil_Torche.vWD_gbAllume.opUnaireNon());
			afficherTorche();
		}
		catch (CameraAccessException e)
		{
			// The failure is shown as a toast and is not rethrown, so the caller carries on.
			Toast.makeText(activite, e.getMessage(), Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Clic sur BTN_Ferme : éteint la torche, arrête le thread persistant et ferme l'application.
	 */
	void clicBTN_Ferme()
	{
		// Reuses the toggle to turn the torch off only while it is on; closing goes on even if
		// that toggle fails.
		if (GWDPSil_Torche.vWD_gbAllume.getBoolean())
		{
			clicIMG_Torche();
		}
		GWDCPCOL_Thread_Persistant.fWD_arreteThreadPesistant();
		// fermer shows the previous view, or finishes the activity when this window was the first
		// one opened.
		fermer();
	}
}
