/*
 * Wraps a contact id of the Contacts provider and queries that contact's rows in the
 * ContactsContract.Data table.
 */
package fr.pcsoft.wdjava.contact;

import android.database.Cursor;
import android.provider.ContactsContract;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDProjet;

/**
 * A contact of the Contacts provider, by its id.
 */
public class WDContact extends WDObjet
{
	private final long m_nId;

	public WDContact(long nId)
	{
		m_nId = nId;
	}

	/**
	 * @return the given columns of this contact's rows of one kind of data (MIME type).
	 */
	public static Cursor queryData(WDContact contact, String sMimeType, String... tabColonnes)
	{
		// Matches the contact id and MIME type through bound arguments, with no sort order; the
		// caller owns the returned cursor, which may be null, and must close it.
		return WDProjet.getInstance().getActivite().getContentResolver().query(
				ContactsContract.Data.CONTENT_URI, tabColonnes,
				ContactsContract.Data.CONTACT_ID + " = ? AND " + ContactsContract.Data.MIMETYPE + " = ?",
				new String[] { String.valueOf(contact.m_nId), sMimeType }, null);
	}
}
