/*
 * Holds a contact's postal address entries, read through a cursor. query passes the parent contact
 * and nine of the eleven columnNames to WDContact.queryData, and createElement wraps each row in a
 * WDContactAdressePostale. Reads and writes convert between address forms. get hands back a new
 * object of the class named by columnNames[1], carrying seven address properties copied from the
 * stored entry. setElement turns an incoming GeoAddress into a WDContactAdressePostale before the
 * base class stores it. newElement and getElementClass both use WDContactAdressePostale, and
 * getTypeId returns 2010.
 */
package fr.pcsoft.wdjava.contact.data;

import android.database.Cursor;

import fr.pcsoft.wdjava.contact.WDContact;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.core.poo.data.CursorCollection;
import fr.pcsoft.wdjava.geo.GeoAddress;

public class ContactPostalAddressCollection extends
		CursorCollection<WDContact, WDContactAdressePostale>
{
	/**
	 * @param o
	 *            WDObjet parent
	 */
	public ContactPostalAddressCollection(WDContact o)
	{
		super(o);
	}

	/* (non-Javadoc)
	 * 
	 * @see fr.pcsoft.wdjava.core.poo.data.CursorCollection#query(fr.pcsoft.wdjava.core.WDObjet) */
	@Override
	protected Cursor query(WDContact poParent)
	{
		// Indexes 5, 3, 7, 6, 8, 10, 2, 9, 4 are passed in that order. Index 0 serves as the log
		// argument and index 1 as the class name in get, so neither belongs in the query.
		return WDContact.queryData(
				poParent, columnNames[5], columnNames[3], columnNames[7], columnNames[6],
				columnNames[8], columnNames[10], columnNames[2], columnNames[9],
				columnNames[4]);
	}

	/* (non-Javadoc)
	 * 
	 * @see fr.pcsoft.wdjava.core.poo.data.CursorCollection#getElementClass() */
	@Override
	public Class<WDContactAdressePostale> getElementClass()
	{
		return WDContactAdressePostale.class;
	}

	/* (non-Javadoc)
	 * 
	 * @see fr.pcsoft.wdjava.core.poo.data.CursorCollection#createElement(android.database.Cursor) */
	@Override
	protected WDContactAdressePostale createElement(Cursor cur)
	{
		return new WDContactAdressePostale(cur);
	}

	/* (non-Javadoc)
	 * 
	 * @see fr.pcsoft.wdjava.core.poo.data.CursorCollection#getTypeId() */
	@Override
	public int getTypeId()
	{
		return 2010;
	}

	/* (non-Javadoc)
	 * 
	 * @see fr.pcsoft.wdjava.core.poo.data.CursorCollection#get(int) */
	@Override
	public WDObjet get(int pos)
	{
		// The base lookup runs first, and the conversion below is applied only when checkType
		// yields a WDContactAdressePostale.
		WDObjet elem = super.get(pos);
		WDContactAdressePostale adressePostale = elem
				.checkType(WDContactAdressePostale.class);
		if (adressePostale != null)
		{
			try
			{
				// The class named by columnNames[1] is loaded by reflection and needs a public
				// no-argument constructor. A failed load, constructor call or cast to WDObjet
				// lands in the catch below.
				WDObjet newElem = (WDObjet) Class.forName(
						columnNames[1]).newInstance();
				// Seven properties are copied: type, label, city, country, region, postal code and
				// street. Any other property of the stored entry is not carried over.
				newElem.setProp(EWDPropriete.PROP_TYPE, adressePostale
						.getProp(EWDPropriete.PROP_TYPE));
				newElem.setProp(EWDPropriete.PROP_ETIQUETTE, adressePostale
						.getProp(EWDPropriete.PROP_ETIQUETTE));
				newElem.setProp(EWDPropriete.PROP_VILLE, adressePostale
						.getProp(EWDPropriete.PROP_VILLE));
				newElem.setProp(EWDPropriete.PROP_PAYS, adressePostale
						.getProp(EWDPropriete.PROP_PAYS));
				newElem.setProp(EWDPropriete.PROP_REGION, adressePostale
						.getProp(EWDPropriete.PROP_REGION));
				newElem.setProp(EWDPropriete.PROP_CODEPOSTAL, adressePostale
						.getProp(EWDPropriete.PROP_CODEPOSTAL));
				newElem.setProp(EWDPropriete.PROP_RUE, adressePostale
						.getProp(EWDPropriete.PROP_RUE));
				// elem is replaced only after every copy has succeeded, so a failure partway
				// through still returns the stored entry unchanged.
				elem = newElem;
			}
			catch (Exception e)
			{
				// The exception is logged with columnNames[0] and otherwise swallowed, and the
				// caller gets the unconverted entry.
				DebugLog.logException(columnNames[0], e);
			}
		}
		return elem;
	}

	/* (non-Javadoc)
	 * 
	 * @see fr.pcsoft.wdjava.core.poo.data.CursorCollection#setElement(fr.pcsoft.wdjava.core.WDObjet, fr.pcsoft.wdjava.core.WDObjet) */
	@Override
	public void setElement(WDObjet poValeurInput, WDObjet poIndice)
	{
		// Values that are not a GeoAddress skip the conversion and go to the base class as given.
		GeoAddress objetGeo = poValeurInput.checkType(GeoAddress.class);
		if (objetGeo != null)
		{
			WDObjet geoObject = (WDObjet) objetGeo;
			WDContactAdressePostale adressePostale = new WDContactAdressePostale();
			// Reassigning the parameter makes super.setElement store the new postal address
			// instead of the GeoAddress. The same seven properties that get copies are then filled
			// in from the GeoAddress.
			poValeurInput = adressePostale;
			adressePostale.setProp(EWDPropriete.PROP_TYPE, geoObject
					.getProp(EWDPropriete.PROP_TYPE));
			adressePostale.setProp(EWDPropriete.PROP_ETIQUETTE, geoObject
					.getProp(EWDPropriete.PROP_ETIQUETTE));
			adressePostale.setProp(EWDPropriete.PROP_VILLE, geoObject
					.getProp(EWDPropriete.PROP_VILLE));
			adressePostale.setProp(EWDPropriete.PROP_PAYS, geoObject
					.getProp(EWDPropriete.PROP_PAYS));
			adressePostale.setProp(EWDPropriete.PROP_REGION, geoObject
					.getProp(EWDPropriete.PROP_REGION));
			adressePostale.setProp(EWDPropriete.PROP_CODEPOSTAL, geoObject
					.getProp(EWDPropriete.PROP_CODEPOSTAL));
			adressePostale.setProp(EWDPropriete.PROP_RUE, geoObject
					.getProp(EWDPropriete.PROP_RUE));
		}
		// Reached for both converted and unconverted input.
		super.setElement(poValeurInput, poIndice);
	}

	/* (non-Javadoc)
	 * 
	 * @see fr.pcsoft.wdjava.core.poo.data.CursorCollection#newElement() */
	@Override
	public WDObjet newElement()
	{
		return new WDContactAdressePostale();
	}

	// Strings are stored XOR-encoded and decoded when the class is loaded.
	private static String decode(char[] chars)
	{
		int length = chars.length;
		// Cycles five keys by index modulo 5 and interns the result.
		for (int i = 0; length > i; i++)
		{
			char c = chars[i];
			int key;
			switch (i % 5)
			{
				case 0:
					key = 94;
					break;
				case 1:
					key = 7;
					break;
				case 2:
					key = 3;
					break;
				case 3:
					key = 29;
					break;
				default:
					key = 100;
					break;
			}
			chars[i] = (char) (key ^ c);
		}
		return new String(chars).intern();
	}

	private static char[] prepare(String s)
	{
		char[] chars = s.toCharArray();
		// A one-char input is first XORed with the fifth key's value.
		if (chars.length < 2)
		{
			chars[0] ^= 0x64;
		}
		return chars;
	}

	/**
	 * Eleven names filled at class load. query, get and the log call all use them by index.
	 */
	private static final String[] columnNames = {
			decode(prepare("")),
			decode(prepare("")),
			decode(prepare("")),
			decode(prepare("")),
			decode(prepare("")),
			decode(prepare("")),
			decode(prepare("")),
			decode(prepare("")),
			decode(prepare("")),
			decode(prepare("")),
			decode(prepare("")) };
}
