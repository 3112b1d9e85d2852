/*
 * Wrapper that passes property access and type checks on to the object it holds.
 */
package fr.pcsoft.wdjava.core.poo;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;

/**
 * Holds an object instance and hands property and type calls to it.
 */
public class WDInstance extends WDObjet
{
	private final WDObjet m_objet;

	public WDInstance(WDObjet objet)
	{
		m_objet = objet;
	}

	@Override
	public WDObjet getProp(EWDPropriete prop)
	{
		return m_objet.getProp(prop);
	}

	@Override
	public void setProp(EWDPropriete prop, WDObjet valeur)
	{
		m_objet.setProp(prop, valeur);
	}

	@Override
	public <T> T checkType(Class<T> classe)
	{
		// Passing checkType on lets the wrapper count as its object's class, as in
		// CursorCollection.setElement and WDAPIThread's notification cast.
		return m_objet.checkType(classe);
	}
}
