/*
 * Boolean value held in a volatile field, so a write on one thread is seen by reads on other
 * threads.
 */
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

public class WDBooleen extends WDObjet
{
	// Written by the UI thread and read by the persistent thread.
	private volatile boolean m_bValeur;

	public WDBooleen()
	{
	}

	public WDBooleen(boolean bValeur)
	{
		m_bValeur = bValeur;
	}

	@Override
	public boolean getBoolean()
	{
		return m_bValeur;
	}

	@Override
	public void setValeur(WDObjet valeur)
	{
		// Uses the other value's getBoolean, so assigning a type that does not support it throws.
		m_bValeur = valeur.getBoolean();
	}
}
