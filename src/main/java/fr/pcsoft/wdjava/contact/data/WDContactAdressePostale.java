/*
 * Contact record for postal addresses. Besides the type handled by ContactTypedRecord, it keeps
 * six address parts, reads them from a cursor row and writes them into insert and update
 * operations. PROPRIETES and COLONNES are in the same order, so index i links a property, its
 * column and m_tabValeurs[i].
 */
package fr.pcsoft.wdjava.contact.data;

import android.content.ContentProviderOperation;
import android.database.Cursor;
import android.provider.ContactsContract.CommonDataKinds.StructuredPostal;

import java.util.Arrays;
import java.util.List;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.database.cursor.CursorReader;

/**
 * A postal address of a contact: its type and formatted value, and the parts of the address.
 */
public class WDContactAdressePostale extends ContactTypedRecord
{
	private static final List<EWDPropriete> PROPRIETES = Arrays.asList(EWDPropriete.PROP_ETIQUETTE,
			EWDPropriete.PROP_RUE, EWDPropriete.PROP_VILLE, EWDPropriete.PROP_REGION,
			EWDPropriete.PROP_CODEPOSTAL, EWDPropriete.PROP_PAYS);

	private static final String[] COLONNES = { StructuredPostal.LABEL, StructuredPostal.STREET,
			StructuredPostal.CITY, StructuredPostal.REGION, StructuredPostal.POSTCODE, StructuredPostal.COUNTRY };

	/**
	 * Parts start as empty strings, never null, so the equals call in setProp and the builder
	 * values always have a string.
	 */
	private final String[] m_tabValeurs = { "", "", "", "", "", "" };

	public WDContactAdressePostale()
	{
	}

	public WDContactAdressePostale(Cursor cur)
	{
		super(cur);
		for (int i = 0; i < COLONNES.length; i++)
		{
			// CursorReader reads an absent or null column as an empty string.
			m_tabValeurs[i] = CursorReader.readString(cur, COLONNES[i]);
		}
	}

	@Override
	protected String getData()
	{
		return StructuredPostal.CONTENT_ITEM_TYPE;
	}

	@Override
	protected int normalizeType(int typeUtil)
	{
		// Codes from TYPE_CUSTOM to TYPE_OTHER are kept; for example -1 becomes TYPE_OTHER.
		return typeUtil >= StructuredPostal.TYPE_CUSTOM && typeUtil <= StructuredPostal.TYPE_OTHER ? typeUtil : StructuredPostal.TYPE_OTHER;
	}

	@Override
	public ContentProviderOperation.Builder buildInsert(long rawContactId)
	{
		return withParties(super.buildInsert(rawContactId));
	}

	@Override
	public ContentProviderOperation.Builder buildUpdate()
	{
		return withParties(super.buildUpdate());
	}

	/**
	 * Adds every part, changed or not, to the operation that the superclass built.
	 */
	private ContentProviderOperation.Builder withParties(ContentProviderOperation.Builder builder)
	{
		for (int i = 0; i < COLONNES.length; i++)
		{
			builder.withValue(COLONNES[i], m_tabValeurs[i]);
		}
		return builder;
	}

	@Override
	public WDObjet getProp(EWDPropriete prop)
	{
		int i = PROPRIETES.indexOf(prop);
		// Properties outside the list go to the superclass; a part comes back as a new WDChaine,
		// so changing the result leaves this record as it is.
		return i >= 0 ? new WDChaine(m_tabValeurs[i]) : super.getProp(prop);
	}

	@Override
	public void setProp(EWDPropriete prop, WDObjet val)
	{
		int i = PROPRIETES.indexOf(prop);
		if (i < 0)
		{
			super.setProp(prop, val);
		}
		else if (!m_tabValeurs[i].equals(val.getString()))
		{
			m_tabValeurs[i] = val.getString();
			// Only a real change marks the record; a new record (id below 0) is never marked
			// modified, because buildInsert writes all its parts anyway.
			modified = (id >= 0L);
		}
	}
}
