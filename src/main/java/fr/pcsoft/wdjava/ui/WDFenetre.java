/*
 * Shows one window at a time in the project's activity. ouvrir builds the controls with
 * creerChamps, remembers the view it replaces and then runs finInitialisation. fermer puts that
 * view back, or finishes the activity when there was none.
 */
package fr.pcsoft.wdjava.ui;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import fr.pcsoft.wdjava.core.application.WDProjet;

/**
 * Base of the windows: a window opens as the content of the project's activity, over what that
 * activity showed, and closing it shows that again or, when there was nothing, ends the activity.
 */
public abstract class WDFenetre
{
	private final String m_sNom;
	private boolean m_bOuverte;
	private View m_vuePrecedente;

	protected WDFenetre(String sNom)
	{
		m_sNom = sNom;
	}

	/**
	 * Builds the window's controls.
	 */
	protected abstract View creerChamps(Activity activite);

	/**
	 * The window's end-of-initialisation event, once its controls are shown.
	 */
	protected void finInitialisation()
	{
	}

	public void ouvrir()
	{
		Activity activite = WDProjet.getInstance().getActivite();
		ViewGroup contenu = activite.findViewById(android.R.id.content);
		// The first child of the content frame is the view shown until now, or null when the
		// activity had no content yet.
		m_vuePrecedente = contenu.getChildAt(0);
		activite.setContentView(creerChamps(activite));
		m_bOuverte = true;
		finInitialisation();
	}

	public void fermer()
	{
		verifierOuverte();
		// Cleared before the view is swapped, so a second fermer throws IllegalStateException.
		m_bOuverte = false;
		Activity activite = WDProjet.getInstance().getActivite();
		if (m_vuePrecedente != null)
		{
			activite.setContentView(m_vuePrecedente);
			// Cleared so that the closed window no longer holds the previous view.
			m_vuePrecedente = null;
		}
		else
		{
			activite.finish();
		}
	}

	public void verifierOuverte()
	{
		if (!m_bOuverte)
		{
			throw new IllegalStateException("La fenêtre " + m_sNom + " n'est pas ouverte.");
		}
	}
}
