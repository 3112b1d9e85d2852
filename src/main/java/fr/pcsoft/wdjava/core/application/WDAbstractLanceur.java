/*
 * Entry activity of the app: it stores itself in the project after init and before run.
 */
package fr.pcsoft.wdjava.core.application;

import android.app.Activity;
import android.os.Bundle;

/**
 * The activity that Android starts: init() initialises the project, then run() launches it in
 * this activity.
 */
public abstract class WDAbstractLanceur extends Activity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		init();
		// getInstance must be non-null once init returns, and run may open a window only because
		// the activity is stored here first.
		WDProjet.getInstance().m_activite = this;
		run();
	}

	public abstract void init();

	public abstract void run();
}
