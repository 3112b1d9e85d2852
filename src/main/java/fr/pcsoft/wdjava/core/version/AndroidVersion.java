/*
 * Named Android versions with their API level, for checks such as WDProjet.isVersionCompatible.
 */
package fr.pcsoft.wdjava.core.version;

import android.os.Build;

public enum AndroidVersion
{
	GINGERBREAD(Build.VERSION_CODES.GINGERBREAD);

	private final int m_nNumero;

	AndroidVersion(int nNumero)
	{
		m_nNumero = nNumero;
	}

	public int getNumero()
	{
		return m_nNumero;
	}
}
