/*
 * Holds the single project. The subclass constructor registers the instance and initialiserProjet
 * fills its tables once. The launcher activity then stores itself, and lancerProjet opens the
 * first window that was added. Windows are kept in insertion order, so the first ajouterFenetre
 * call picks the start window. Associated files map names to Android resource ids, which windows
 * and notifications look up.
 */
package fr.pcsoft.wdjava.core.application;

import android.app.Activity;
import android.os.Build;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.WDFenetre;

/**
 * The project: there is one instance. It keeps the procedure collection names, the windows, the
 * global variables and the associated files that it is given, and the activity it runs in.
 */
public abstract class WDProjet
{
	/**
	 * Set by the last WDProjet constructed; getInstance returns null before any is constructed.
	 */
	private static WDProjet ms_instance;

	/**
	 * Empty until setNomCollectionProcedure runs; WDAPIThread checks class names against this
	 * list.
	 */
	private List<String> m_listeCollections = Arrays.asList();
	private final LinkedHashMap<String, WDFenetre> m_fenetres = new LinkedHashMap<>();
	private final Map<String, WDObjet> m_variablesGlobales = new HashMap<>();
	private final Map<String, Integer> m_fichiersAssocies = new HashMap<>();
	private boolean m_bInitialise;
	/**
	 * Package-private so that WDAbstractLanceur can set it; every onCreate replaces it, for
	 * example when the activity is recreated.
	 */
	Activity m_activite;

	protected WDProjet()
	{
		ms_instance = this;
	}

	public static WDProjet getInstance()
	{
		return ms_instance;
	}

	public void setLangueProjet(int[] tabLangues, int[] tabLanguesSecours, int nLangueDefaut, boolean bMultiLangue)
	{
		// The project has one language and no translated texts: nothing reads these.
	}

	public void setNomCollectionProcedure(String[] tabNoms)
	{
		// Arrays.asList wraps the given array without copying it, so later writes to the array
		// show in the list.
		m_listeCollections = Arrays.asList(tabNoms);
	}

	public List<String> getNomCollectionProcedure()
	{
		return m_listeCollections;
	}

	protected void ajouterFenetre(String sNom, WDFenetre fenetre)
	{
		// Putting an existing name again replaces the window but keeps its first position in the
		// order.
		m_fenetres.put(sNom, fenetre);
	}

	protected void ajouterVariableGlobale(String sNom, WDObjet variable)
	{
		m_variablesGlobales.put(sNom, variable);
	}

	protected void ajouterFichierAssocie(String sNom, int nIdRessource, String sOptions)
	{
		// When a name is repeated, the last id given wins.
		m_fichiersAssocies.put(sNom, nIdRessource);
	}

	/**
	 * @return the resource id of an associated file, by the name that declarerRessources gives it.
	 */
	public int getIdFichierAssocie(String sNom)
	{
		Integer nId = m_fichiersAssocies.get(sNom);
		if (nId == null)
		{
			// An unknown name is an error, not a 0 id.
			throw new IllegalArgumentException("Fichier associé inconnu : " + sNom);
		}
		return nId;
	}

	/**
	 * Declares the resources, initialises the globals, then the collections; once per process, so
	 * that a re-created activity finds the project as it left it.
	 */
	public void initialiserProjet(String sNomProjet, String sTypeProjet, String[] tabMessageErreur)
	{
		// The flag is set only after all three steps, so if one throws, the next call runs them
		// all again.
		if (m_bInitialise)
		{
			return;
		}
		declarerRessources();
		initProjet();
		initCollections();
		m_bInitialise = true;
	}

	/**
	 * Opens the first window in the activity, titled with the application name.
	 */
	public void lancerProjet()
	{
		m_activite.setTitle(getIdNomApplication());
		// Needs m_activite set by the launcher; throws NoSuchElementException if no window was
		// added.
		m_fenetres.values().iterator().next().ouvrir();
	}

	public Activity getActivite()
	{
		return m_activite;
	}

	public boolean isVersionCompatible(int nVersion)
	{
		// Compares with the device's API level: AndroidVersion.GINGERBREAD.getNumero() gives 9,
		// which is true on any device at API 9 or above.
		return Build.VERSION.SDK_INT >= nVersion;
	}

	public abstract void initProjet();

	public abstract String getVersionApplication();

	public abstract String getNomSociete();

	public abstract String getNomAPK();

	public abstract int getIdNomApplication();

	public abstract boolean isModeAnsi();

	public abstract boolean isAffectationTableauParCopie();

	public abstract boolean isAssistanceAutoHFActive();

	public abstract String getPackageRacine();

	public abstract int getIdIconeApplication();

	public abstract int getInfoPlateforme(EWDInfoPlateforme nTypeInfo);

	public abstract boolean isActiveThemeMaterialDesign();

	public abstract boolean isIgnoreErreurCertificatHTTPS();

	public abstract boolean isUniteAffichageLogique();

	protected abstract void declarerRessources();

	public abstract void initCollections();
}
