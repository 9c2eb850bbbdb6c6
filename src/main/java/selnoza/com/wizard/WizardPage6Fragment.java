/*
 * Inflates the wizard6 layout into its container, stores the shared context from Wizard_Page, then
 * calls the empty setup hook.
 */
package selnoza.com.wizard;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import selnoza.com.R;
import selnoza.com.Wizard_Page;

public class WizardPage6Fragment extends Fragment {

	Context context;
	
	//nothing to set up on this page
	public void setup() {
		 
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		View rootView = null;
		
		// With no container the page shows no view, and context stays unset.
		if (container == null) {
			return null;
		}
		
		rootView = inflater.inflate(R.layout.wizard6, container, false);
		context = Wizard_Page.appContext;
		
		this.setup();
		
		return rootView;
	}
	
}
