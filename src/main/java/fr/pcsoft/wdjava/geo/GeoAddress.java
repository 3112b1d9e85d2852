package fr.pcsoft.wdjava.geo;

/**
 * A geographic address, which a contact's postal address can be set from.
 */
public interface GeoAddress
{
}
