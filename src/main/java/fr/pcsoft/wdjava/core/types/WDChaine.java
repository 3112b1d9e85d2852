/*
 * Mutable string value that can be read as an integer and joined to other values.
 */
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

public class WDChaine extends WDObjet
{
	private String m_sValeur;

	public WDChaine()
	{
		this("");
	}

	public WDChaine(String sValeur)
	{
		m_sValeur = sValeur;
	}

	@Override
	public String getString()
	{
		return m_sValeur;
	}

	@Override
	public int getInt()
	{
		// Surrounding spaces are ignored, so " 42 " gives 42; text that is not a number throws
		// NumberFormatException.
		return Integer.parseInt(m_sValeur.trim());
	}

	@Override
	public void setValeur(WDObjet valeur)
	{
		m_sValeur = valeur.getString();
	}

	@Override
	public WDObjet opPlus(WDObjet valeur)
	{
		// Returns a new string and leaves both operands as they are; "ab" plus a WDEntier of 3
		// gives "ab3".
		return new WDChaine(m_sValeur + valeur.getString());
	}
}
