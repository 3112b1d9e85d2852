/*
 * Extends the data record with a string value and an integer type. Both are read from a cursor
 * through this class's own two columnNames entries and written back by the insert and update
 * builders under the same names. Property access routes PROP_VALEUR and PROP_TYPE to these fields,
 * and every other property goes to the base class. The setters track changes through modified. The
 * subclass hook normalizeType is applied to a type read from a cursor or copied from another
 * record, while setType stores the given int as is.
 */
package fr.pcsoft.wdjava.contact.data;

import android.content.ContentProviderOperation;
import android.database.Cursor;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.database.cursor.CursorReader;

public abstract class ContactTypedRecord extends ContactDataRecord
{
	/**
	 * Empty string by default and after razVariable; release sets it to null.
	 */
	protected String value = "";

	/**
	 * Zero by default and after razVariable.
	 */
	protected int type = 0;

	public ContactTypedRecord()
	{
	}

	public ContactTypedRecord(Cursor cur)
	{
		super(cur);
		// The raw int from columnNames[1] passes through normalizeType before it is stored, while
		// the string from columnNames[0] is kept as read.
		type = normalizeType(CursorReader.readInt(cur, columnNames[1]));
		value = CursorReader.readString(cur, columnNames[0]);
	}

	/**
	 * Maps a raw type value to the one kept in type. It runs on cursor reads and in copyFrom, but
	 * not in setType.
	 */
	protected abstract int normalizeType(int typeUtil);

	@Override
	public ContentProviderOperation.Builder buildInsert(long rawContactId)
	{
		// Adds type and value under the same two column names that the cursor constructor reads
		// them from, after the base builder has set the raw contact id and getData().
		return super.buildInsert(rawContactId).withValue(columnNames[1], type).withValue(
				columnNames[0], value);
	}

	@Override
	public ContentProviderOperation.Builder buildUpdate()
	{
		// Puts the current type and value on the base update builder, which already carries the id
		// selection.
		return super.buildUpdate().withValue(columnNames[1], type).withValue(
				columnNames[0], value);
	}

	protected void copyFrom(ContactTypedRecord cr)
	{
		// Base fields are copied by copyRecord first, and the other record's type is then
		// normalized again rather than copied verbatim.
		super.copyRecord(cr);
		type = normalizeType(cr.type);
		value = cr.value;
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see fr.pcsoft.wdjava.core.WDObjet#getProp(fr.pcsoft.wdjava.core.EWDPropriete)
	 */
	@Override
	public WDObjet getProp(EWDPropriete prop)
	{
		switch (prop)
		{
			case PROP_VALEUR:
				// A new WDChaine wraps the current value on every call.
				return new WDChaine(getValue());
			case PROP_TYPE:
				// getType builds a new WDEntier from the int field on each call.
				return getType();
			default:
				break;
		}
		return super.getProp(prop);
	}

	/**
	 * Returns the value of field 'value'.
	 * 
	 * @return the value of field 'value'.
	 */
	private final String getValue()
	{
		return value;
	}

	/**
	 * Returns the value of field 'type'.
	 * 
	 * @return the value of field 'type'.
	 */
	@Override
	public WDObjet getType()
	{
		return new WDEntier(type);
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see fr.pcsoft.wdjava.core.poo.data.CursorRecord#setProp(fr.pcsoft.wdjava.core.EWDPropriete,
	 *      fr.pcsoft.wdjava.core.WDObjet)
	 */
	@Override
	public void setProp(EWDPropriete prop, WDObjet val)
	{
		switch (prop)
		{
			case PROP_VALEUR:
				// WDObjet input is converted with getString for the value and getInt for the type,
				// then goes through the change-tracking setters.
				setValue(val.getString());
				break;
			case PROP_TYPE:
				setType(val.getInt());
				break;
			default:
				super.setProp(prop, val);
				break;
		}
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see fr.pcsoft.wdjava.core.poo.data.CursorRecord#setProp(fr.pcsoft.wdjava.core.EWDPropriete,
	 *      java.lang.String)
	 */
	@Override
	public void setProp(EWDPropriete prop, String val)
	{
		switch (prop)
		{
			// This String overload handles only PROP_VALEUR and passes every other property to the
			// base class.
			case PROP_VALEUR:
				setValue(val);
				break;
			default:
				super.setProp(prop, val);
				break;
		}
	}

	/* (non-Javadoc)
	 * 
	 * @see fr.pcsoft.wdjava.core.poo.data.CursorRecord#setProp(fr.pcsoft.wdjava.core.EWDPropriete, int) */
	@Override
	public void setProp(EWDPropriete prop, int val)
	{
		switch (prop)
		{
			// This int overload handles only PROP_TYPE and passes the rest to the base class.
			case PROP_TYPE:
				setType(val);
				break;
			default:
				super.setProp(prop, val);
				break;
		}
	}

	/**
	 * Sets the value of field 'value' to the given value.
	 * 
	 * @param value
	 *            valeur.
	 */
	private final void setValue(final String value)
	{
		// Only a real change touches the field. modified is then set from whether id is
		// non-negative, so a record with id -1 stays unmodified after the change, and a stored
		// record with id 5 becomes modified.
		if (!this.value.equals(value))
		{
			this.value = value;
			modified = (id >= 0L);
		}
	}

	/**
	 * Sets the value of field 'type' to the given value.
	 * 
	 * @param type
	 *            valeur.
	 */
	@Override
	public void setType(final int type)
	{
		// Same rule as setValue: an unchanged type is ignored, and a change sets modified to
		// whether id is non-negative.
		if (this.type != type)
		{
			this.type = type;
			modified = (id >= 0L);
		}
	}

	@Override
	public void razVariable()
	{
		super.razVariable();
		// After the base reset, the fields go back to the same defaults as a new record.
		type = 0;
		value = "";
	}

	@Override
	public void release()
	{
		// Only value is cleared here; type and the base state are left as they are.
		value = null;
	}

	// Strings are stored XOR-encoded and decoded when the class is loaded.
	private static String decode(char[] chars)
	{
		int length = chars.length;
		// Five keys cycle by index modulo 5, and the decoded string is interned.
		for (int i = 0; length > i; i++)
		{
			char c = chars[i];
			int key;
			switch (i % 5)
			{
				case 0:
					key = 7;
					break;
				case 1:
					key = 110;
					break;
				case 2:
					key = 100;
					break;
				case 3:
					key = 68;
					break;
				default:
					key = 97;
					break;
			}
			chars[i] = (char) (key ^ c);
		}
		return new String(chars).intern();
	}

	private static char[] prepare(String s)
	{
		char[] chars = s.toCharArray();
		// A one-char input gets an extra XOR with the fifth key's value before decoding.
		if (chars.length < 2)
		{
			chars[0] ^= 0x61;
		}
		return chars;
	}

	/**
	 * Separate from ContactDataRecord's private array. Index 0 names the value column and index 1
	 * the type column in every read and write above.
	 */
	private static final String[] columnNames = {
			decode(prepare("")),
			decode(prepare("")) };
}
