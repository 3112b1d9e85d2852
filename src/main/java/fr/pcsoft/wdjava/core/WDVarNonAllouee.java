/*
 * Single shared instance standing for an unallocated variable; every operation on it throws.
 */
package fr.pcsoft.wdjava.core;

/**
 * The value that a variable holds before it is allocated: it supports nothing.
 */
public final class WDVarNonAllouee extends WDObjet
{
	public static final WDVarNonAllouee ref = new WDVarNonAllouee();

	private WDVarNonAllouee()
	{
	}
}
