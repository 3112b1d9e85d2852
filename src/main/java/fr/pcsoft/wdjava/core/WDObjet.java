/*
 * Root of every project value: each accessor, setter and operator throws
 * UnsupportedOperationException unless a subclass overrides it. The overloads of setValeur and
 * setProp wrap plain Java values and pass them to the WDObjet versions, so a subclass only has to
 * override those. Error messages name the class, the operation and, when one is known, the
 * procedure that the current thread runs.
 */
package fr.pcsoft.wdjava.core;

import fr.pcsoft.wdjava.core.application.WDCollProcAndroid;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;

/**
 * Base of every value. What a value does not support is an error.
 */
public abstract class WDObjet
{
	public String getString()
	{
		throw erreur("getString");
	}

	public boolean getBoolean()
	{
		throw erreur("getBoolean");
	}

	public int getInt()
	{
		throw erreur("getInt");
	}

	public void setValeur(WDObjet valeur)
	{
		throw erreur("setValeur");
	}

	public void setValeur(boolean valeur)
	{
		setValeur(new WDBooleen(valeur));
	}

	public WDObjet opUnaireNon()
	{
		// Works for any subclass that supports getBoolean; it returns a new WDBooleen and leaves
		// this value unchanged.
		return new WDBooleen(!getBoolean());
	}

	public WDObjet opPlus(WDObjet valeur)
	{
		throw erreur("opPlus");
	}

	public WDObjet getProp(EWDPropriete prop)
	{
		// The message names the enum constant, for example PROP_TITRE.
		throw erreur(prop.name());
	}

	public void setProp(EWDPropriete prop, WDObjet valeur)
	{
		throw erreur(prop.name());
	}

	public void setProp(EWDPropriete prop, String valeur)
	{
		setProp(prop, new WDChaineU(valeur));
	}

	public void setProp(EWDPropriete prop, boolean valeur)
	{
		setProp(prop, new WDBooleen(valeur));
	}

	public void setProp(EWDPropriete prop, int valeur)
	{
		setProp(prop, new WDEntier(valeur));
	}

	/**
	 * @return this object when it is of the given class, else null.
	 */
	public <T> T checkType(Class<T> classe)
	{
		// Returns null rather than throwing, so callers must test the result.
		return classe.isInstance(this) ? classe.cast(this) : null;
	}

	private UnsupportedOperationException erreur(String operation)
	{
		// The stack is kept per thread, so this is the procedure that the failing thread runs.
		String procedure = WDCollProcAndroid.getProcedureEnCours();
		return new UnsupportedOperationException(getClass().getSimpleName() + " ne supporte pas " + operation
				+ (procedure != null ? " (procédure " + procedure + ")" : ""));
	}
}
