/*
 * Builds the policy window: a vertical layout with the shared close button at the top, then a text
 * area that fills the rest and shows the policy string resource. The close button calls fermer(),
 * which puts back the view that was shown before this window opened.
 */
package fr.nortenex.sil_torche.wdgen;

import android.app.Activity;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.ui.WDFenetre;

public class GWDFFEN_Policy extends WDFenetre
{
	/**
	 * Name under which the edit's background image is registered; getIdFichierAssocie throws
	 * IllegalArgumentException if declarerRessources did not register this exact name.
	 */
	static final String IMG_SAISIE = "D:\\MES PROJETS MOBILE\\SIL_TORCHE\\GABARITS\\WM\\140 PURE SUMMER\\PURE SUMMER_EDT.GIF?E5_3NP_8_8_8_8";

	public ImageButton mWD_BTN_Ferme;
	public EditText mWD_SAI_Politique;

	public GWDFFEN_Policy()
	{
		super("FEN_Policy");
	}

	@Override
	protected View creerChamps(Activity activite)
	{
		LinearLayout fenetre = new LinearLayout(activite);
		fenetre.setOrientation(LinearLayout.VERTICAL);

		mWD_BTN_Ferme = GWDFFEN_TORCHE.creerBoutonFerme(fenetre, v -> fermer());

		// Read-only multi-line edit.
		mWD_SAI_Politique = new EditText(activite);
		mWD_SAI_Politique.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
		mWD_SAI_Politique.setText(fr.nortenex.sil_torche.R.string.politique);
		mWD_SAI_Politique.setGravity(Gravity.TOP);
		// setFocusable comes after setKeyListener(null), so the later call decides whether the
		// field can take focus.
		mWD_SAI_Politique.setKeyListener(null);
		mWD_SAI_Politique.setFocusable(true);
		mWD_SAI_Politique.setBackgroundResource(WDProjet.getInstance().getIdFichierAssocie(IMG_SAISIE));
		// A height of 0 with weight 1 gives the text area all the height left under the close
		// button.
		fenetre.addView(mWD_SAI_Politique, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
		return fenetre;
	}
}
