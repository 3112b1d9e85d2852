/*
 * Subtype of WDChaine with no behaviour of its own; WDObjet uses it to wrap String arguments.
 */
package fr.pcsoft.wdjava.core.types;

/**
 * The project's Unicode string.
 */
public class WDChaineU extends WDChaine
{
	public WDChaineU()
	{
	}

	public WDChaineU(String sValeur)
	{
		super(sValeur);
	}
}
