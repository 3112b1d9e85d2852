/*
 * Builds the project as a singleton when the class loads, and registers its two windows and one
 * procedure collection by name. The launcher first runs initialiserProjet, then lancerProjet. The
 * other overrides return fixed settings. initProjet and initCollections create the global
 * variables and the thread and notification state, so a change to a name must be matched wherever
 * that name is looked up.
 */
package fr.nortenex.sil_torche.wdgen;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.application.EWDInfoPlateforme;
import fr.pcsoft.wdjava.core.application.WDAbstractLanceur;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;

public class GWDPSil_Torche extends WDProjet
{
	/**
	 * Set in the static block and set to null by GWDPSil_Torche_TermineProjet. After that,
	 * WDLanceur.run would fail on a null reference.
	 */
	public static GWDPSil_Torche ms_Project;



	
								/**
								 * These start as the shared unallocated reference and get real
								 * values only in initProjet.
								 */
								public static WDObjet vWD_gbFlash=WDVarNonAllouee.ref;
									public static WDObjet vWD_gbFlashOff=WDVarNonAllouee.ref;
									public static WDObjet vWD_gbFlashTorche=WDVarNonAllouee.ref;
									public static WDObjet vWD_sListeParamFlash=WDVarNonAllouee.ref;
									public static WDObjet vWD_gbAllume=WDVarNonAllouee.ref;


	/**
	 *  GWDPSil_Torche
	 *  
	 * Projet::fr.nortenex.sil_torche::PGWDPSil_Torche
	 */
   	public GWDFFEN_TORCHE mWD_FEN_TORCHE;
   	public GWDFFEN_Policy mWD_FEN_Policy;
   	

	/**
	 * Runs at class load, so ms_Project exists before WDLanceur calls into it. The collection name
	 * must match the class whose init is called in initCollections.
	 */
	static
	{
		ms_Project = new GWDPSil_Torche();
		ms_Project.setLangueProjet(new int[]{1},new int[]{0},1,false);
		ms_Project.setNomCollectionProcedure(new String[] {"GWDCPCOL_Thread_Persistant"});
	}
	
	/**
	 * Each window is created and then registered under the string name that the project uses to
	 * find it.
	 */
	public GWDPSil_Torche()
	{
		mWD_FEN_TORCHE=new GWDFFEN_TORCHE();
		ajouterFenetre("FEN_TORCHE",mWD_FEN_TORCHE);

		mWD_FEN_Policy=new GWDFFEN_Policy();
		ajouterFenetre("FEN_Policy",mWD_FEN_Policy);
	}
	
    public GWDFFEN_TORCHE getFEN_TORCHE()
    {
		// Calls verifierOuverte before the window is returned.
		mWD_FEN_TORCHE.verifierOuverte();
		return mWD_FEN_TORCHE;
	}
    public GWDFFEN_Policy getFEN_Policy()
    {
		mWD_FEN_Policy.verifierOuverte();
		return mWD_FEN_Policy;
	}
	

	

		
			@Override
			public void initProjet()
		{
					// The booleans are set to false explicitly. sListeParamFlash keeps whatever
					// value a new WDChaineU holds.
					vWD_gbFlash=new WDBooleen();
					vWD_gbFlash.setValeur(false);
					super.ajouterVariableGlobale("gbFlash",vWD_gbFlash);

						vWD_gbFlashOff=new WDBooleen();
					vWD_gbFlashOff.setValeur(false);
					super.ajouterVariableGlobale("gbFlashOff",vWD_gbFlashOff);

						vWD_gbFlashTorche=new WDBooleen();
					vWD_gbFlashTorche.setValeur(false);
					super.ajouterVariableGlobale("gbFlashTorche",vWD_gbFlashTorche);

						vWD_sListeParamFlash=new WDChaineU();
					super.ajouterVariableGlobale("sListeParamFlash",vWD_sListeParamFlash);

						vWD_gbAllume=new WDBooleen();
					vWD_gbAllume.setValeur(false);
					// The name registered here is "gbAllumé", with an accent, unlike the Java
					// field name.
					super.ajouterVariableGlobale("gbAllumé",vWD_gbAllume);
			}
			

	@Override
	public String getVersionApplication()
	{
		return "2.0.1.6";
	}
	
	@Override
	public String getNomSociete()
	{
		return "acmesoft";
	}
	
	@Override
	public String getNomAPK()
	{
		return "Sil_Torche";
	}
		
	@Override
	public int getIdNomApplication()
	{
		return fr.nortenex.sil_torche.R.string.app_name;
	}
		
	@Override
	public boolean isModeAnsi()
	{
		return false;
	}
	
	@Override
	public boolean isAffectationTableauParCopie()
	{
		return true;
	}
	
	@Override
	public boolean isAssistanceAutoHFActive()
	{
		return true;
	}
	
	@Override
	public String getPackageRacine()
	{
		return "fr.nortenex.sil_torche";
	}
	
	@Override
	public int getIdIconeApplication()
	{
		return fr.nortenex.sil_torche.R.drawable.i_c_o_n_e________0;
	}
	
    @Override
    public int getInfoPlateforme(EWDInfoPlateforme nTypeInfo) 
    {
		// Returns fixed metrics for a 320 by 480 screen at 160 dpi. For example, HAUTEUR_ECRAN
		// gives 480, and any type not listed falls through to 0.
		switch(nTypeInfo){
			case LARGEUR_ECRAN:
				return 320;
			case HAUTEUR_ECRAN:
				return 480;
			case DPI_ECRAN:
				return 160;
			case HAUTEUR_BARRE_SYSTEME:
				return 24;
			case HAUTEUR_BARRE_TITRE:
				return 48;
			case HAUTEUR_BARRE_BAS:
				return 0;
			case HAUTEUR_ACTION_BAR:
				return 48;
		}
		return 0;
    }
    
	@Override
	public boolean isActiveThemeMaterialDesign()
	{
		return true;
	}
	
	@Override
	public boolean isIgnoreErreurCertificatHTTPS()
	{
		return false;
	}
	
	@Override
	public boolean isUniteAffichageLogique()
	{
		return false;
	}
	
	@Override
	protected void declarerRessources()
	{
		super.ajouterFichierAssocie("D:\\MES PROJETS MOBILE\\SIL_TORCHE\\FERME.PNG",fr.nortenex.sil_torche.R.drawable.ferme_6,"");
		super.ajouterFichierAssocie("D:\\MES PROJETS MOBILE\\SIL_TORCHE\\ETEINT.PNG",fr.nortenex.sil_torche.R.drawable.eteint_5,"");
		super.ajouterFichierAssocie("D:\\MES PROJETS MOBILE\\SIL_TORCHE\\ALLUME_CERCLE.PNG",fr.nortenex.sil_torche.R.drawable.allume_cercle_4,"");
		super.ajouterFichierAssocie("D:\\MES PROJETS MOBILE\\SIL_TORCHE\\GABARITS\\WM\\140 PURE SUMMER\\PURE SUMMER_EDT.GIF?E5_3NP_8_8_8_8",fr.nortenex.sil_torche.R.drawable.pure_summer_edt_3_np3_8_8_8_8_selector,"");
		// These names are the same strings that GWDCPCOL_Thread_Persistant sets as the
		// notification icons, so renaming one means renaming the other.
		super.ajouterFichierAssocie("notif_permanent.png",fr.nortenex.sil_torche.R.drawable.notif_permanent_2,"");
		super.ajouterFichierAssocie("notif_grande.png",fr.nortenex.sil_torche.R.drawable.notif_grande_1,"");
	}

	@Override
	public void initCollections()
	{
					// Creates the running flag as a new WDBooleen and builds the notification with
					// its title, message and icons. fWD_demarreThreadPesistant reads both, so this
					// must run before a thread is started.
					GWDCPCOL_Thread_Persistant.init();
		
	}
	
	
    static void GWDPSil_Torche_InitProjet(String[] pMessageErreurInit) 
    {
    	ms_Project.initialiserProjet("Sil_Torche","Application Android",pMessageErreurInit);
    }
	
	protected static void GWDPSil_Torche_TermineProjet()
	{
		ms_Project=null;
	}


	/**
	 * Both methods use ms_Project. init calls GWDPSil_Torche_InitProjet with no error array, and
	 * run then calls lancerProjet.
	 */
	public static class WDLanceur extends WDAbstractLanceur
	{
		@Override
		public void init()
		{
			GWDPSil_Torche.GWDPSil_Torche_InitProjet(null);
		}
		
		@Override
		public void run()
		{
			GWDPSil_Torche.ms_Project.lancerProjet();
		}
	}

}
