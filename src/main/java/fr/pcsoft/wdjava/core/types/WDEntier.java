/*
 * Immutable integer value whose text is its decimal form, so -5 gives "-5".
 */
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

public class WDEntier extends WDObjet
{
	private final int m_nValeur;

	public WDEntier(int nValeur)
	{
		m_nValeur = nValeur;
	}

	@Override
	public int getInt()
	{
		return m_nValeur;
	}

	@Override
	public String getString()
	{
		return String.valueOf(m_nValeur);
	}
}
