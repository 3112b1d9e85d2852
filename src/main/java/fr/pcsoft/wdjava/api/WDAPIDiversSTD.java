/*
 * Static helper that returns a random version 4 UUID, in its 36-character hyphenated text form, as
 * a Unicode string value.
 */
package fr.pcsoft.wdjava.api;

import java.util.UUID;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;

public final class WDAPIDiversSTD
{
	private WDAPIDiversSTD()
	{
	}

	/**
	 * @return a new GUID as text.
	 */
	public static WDObjet donneGUID(int nFormat)
	{
		return new WDChaineU(UUID.randomUUID().toString());
	}
}
