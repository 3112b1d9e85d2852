/*
 * Keeps a stack of the names of running procedures for each thread, so that when a nested call
 * ends, the outer name applies again.
 */
package fr.pcsoft.wdjava.core.application;

import java.util.ArrayDeque;

/**
 * Base of the procedure collections: initExecProcGlobale and finExecProcGlobale bracket each
 * procedure, so that each thread knows which procedure it runs.
 */
public abstract class WDCollProcAndroid
{
	/**
	 * ThreadLocal gives each thread its own stack, created empty on first use.
	 */
	private static final ThreadLocal<ArrayDeque<String>> ms_procedures = ThreadLocal.withInitial(ArrayDeque::new);

	protected static void initExecProcGlobale(String sNomProcedure)
	{
		ms_procedures.get().push(sNomProcedure);
	}

	protected static void finExecProcGlobale()
	{
		// Must pair with an initExecProcGlobale on the same thread; pop on an empty stack throws
		// NoSuchElementException.
		ms_procedures.get().pop();
	}

	/**
	 * @return the procedure that this thread runs, or null outside any procedure.
	 */
	public static String getProcedureEnCours()
	{
		// peek returns null when the stack is empty.
		return ms_procedures.get().peek();
	}
}
