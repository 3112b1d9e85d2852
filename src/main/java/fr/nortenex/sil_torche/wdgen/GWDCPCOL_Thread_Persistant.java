package fr.nortenex.sil_torche.wdgen;

import fr.pcsoft.wdjava.api.WDAPIDiversSTD;
import fr.pcsoft.wdjava.api.WDAPIThread;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.application.WDCollProcAndroid;
import fr.pcsoft.wdjava.core.poo.WDInstance;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.notification.WDNotification;

class GWDCPCOL_Thread_Persistant extends WDCollProcAndroid
{
			public static WDObjet vWD_gbThreadPersistEnCours=WDVarNonAllouee.ref;
			public static WDObjet vWD_gNotification=WDVarNonAllouee.ref;
	

	

			public static void init() 
			{
			vWD_gbThreadPersistEnCours=new WDBooleen();
			vWD_gNotification=new WDInstance(new WDNotification());//$nr=gNotification$
			vWD_gNotification.setProp(EWDPropriete.PROP_TITRE, "Sil_Torche");//$nr=gNotification$
			vWD_gNotification.setProp(EWDPropriete.PROP_MESSAGE, "Appuyez pour allumer.");//$nr=gNotification$
			vWD_gNotification.setProp(EWDPropriete.PROP_ACTIVEAPPLICATION, true);//$nr=gNotification$
			vWD_gNotification.setProp(EWDPropriete.PROP_GRANDEICONE, "notif_grande.png");//$nr=gNotification$
			vWD_gNotification.setProp(EWDPropriete.PROP_ICONE, "notif_permanent.png");//$nr=gNotification$
			}
			

		/**
		* @wd Démarre_Thread_Pesistant
		*/
		public static void fWD_demarreThreadPesistant()
			{
				initExecProcGlobale("D\u00e9marreThreadPesistant");//$NON-NLS-1$
				try
				{
					WDObjet vWD_sThread = new WDChaineU();//$nr=sThread$

// gbThreadPersistEnCours est nécessaire pour maintenir le processus de création du thread à jour.
// Il est aussi utile pour passer l'état du thread persistant à la fonction __ActionThread.
// Le nom du thread comporte un GUID pour le rendre unique.
				vWD_sThread.setValeur(new WDChaineU("TP_Sil_Torche_").opPlus(WDAPIDiversSTD.donneGUID(0)));//$nr=1$
		// Start only when no persistent thread is flagged as running, so a second call while one
		// runs creates no second thread.
		if (vWD_gbThreadPersistEnCours.opUnaireNon().getBoolean())//$nr=3$
		{//$nr=2$
// Set the flag before starting the thread: __ActionThread loops only while it is true, so setting
// it afterwards could let the thread end at its first check.
vWD_gbThreadPersistEnCours.setValeur(true);//$nr=gbThreadPersistEnCours$
WDAPIThread.threadExecute(vWD_sThread.getString(), 2, new WDChaineU("COL_Thread_Persistant.__ActionThread"));//$nr=sThread$ à $nr=5$

// Personnalisation de la notification.
			vWD_gNotification.setProp(EWDPropriete.PROP_GRANDEICONE, "notif_grande.png");//$nr=gNotification$
			vWD_gNotification.setProp(EWDPropriete.PROP_ICONE, "notif_permanent.png");//$nr=gNotification$


WDAPIThread.threadPersistant(vWD_sThread.getString(), vWD_gNotification);//$nr=sThread$ à $nr=10$

		}//$nr=12$
				}
				finally
				{
					finExecProcGlobale();
				}
			}
		

		/**
		* @wd.signature
		* @wd Arrête_Thread_Pesistant
		*/
		public static void fWD_arreteThreadPesistant()
			{
				initExecProcGlobale("Arr\u00eateThreadPesistant");//$NON-NLS-1$
				try
				{
// Stopping only clears the flag; the thread ends when its loop next reads it, not immediately.
vWD_gbThreadPersistEnCours.setValeur(false);//$nr=gbThreadPersistEnCours$
				}
				finally
				{
					finExecProcGlobale();
				}
			}
		

		/**
		* @wd.signature
		* @wd Retourne Thread_Persist_En_Cours 
		*/
		public static WDObjet fWD_threadPersistEnCours()
			{
				initExecProcGlobale("ThreadPersistEnCours");//$NON-NLS-1$
				try
				{
					
return vWD_gbThreadPersistEnCours;//$nr=gbThreadPersistEnCours$
				}
				finally
				{
					finExecProcGlobale();
				}
			}
		

		/**
		* @wd.signature
		* @wd __ActionThread
		*/
		public static void fWD___ActionThread()
			{
				initExecProcGlobale("__ActionThread");//$NON-NLS-1$
				try
				{
// Polls the shared flag on each pass; the thread stays alive exactly as long as it is true.
while(fWD_threadPersistEnCours().getBoolean())//$nr=threadPersistEnCours$ à $nr=2$
{//$nr=1$
// Pause between checks so the loop does not spin continuously.
WDAPIVM.multitache(-10);//$nr=3$
}//$nr=7$
				}
				finally
				{
					finExecProcGlobale();
				}
			}
			
}
