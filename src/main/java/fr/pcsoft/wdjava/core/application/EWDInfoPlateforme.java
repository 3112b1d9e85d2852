/*
 * Kinds of screen and bar measurement that a project reports through getInfoPlateforme.
 */
package fr.pcsoft.wdjava.core.application;

public enum EWDInfoPlateforme
{
	LARGEUR_ECRAN,
	HAUTEUR_ECRAN,
	DPI_ECRAN,
	HAUTEUR_BARRE_SYSTEME,
	HAUTEUR_BARRE_TITRE,
	HAUTEUR_BARRE_BAS,
	HAUTEUR_ACTION_BAR
}
