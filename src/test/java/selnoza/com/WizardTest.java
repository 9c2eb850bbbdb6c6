/*
 * Walks Wizard_Page from its first page to its last with the Next and Previous buttons. Along the
 * way it checks the page index, the Previous button's visibility, each demo page's icon size and
 * the demo toast. It also checks that leaving the last page clears the FIRST_TIME preference and
 * finishes the activity.
 */
package selnoza.com;

import static org.junit.Assert.*;

import android.view.View;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import selnoza.com.Miscleneous.Preferences;

// The setup wizard
@RunWith(RobolectricTestRunner.class)
public class WizardTest {
	@Test
	public void wizardGoesThroughItsPagesAndRemembersItWasSeen() {
		Wizard_Page wizard = Robolectric.buildActivity(Wizard_Page.class).setup().get();
		Button next = wizard.findViewById(R.id.Next_Button);
		View previous = wizard.findViewById(R.id.previous_button);
		// Five Next clicks move from page 0 to page 5, with Previous visible on each page reached.
		for (int page = 1; page < 6; page++) {
			next.performClick();
			MainActivityTest.idle(500);
			assertEquals(page, wizard.viewPager.getCurrentItem());
			assertEquals(View.VISIBLE, previous.getVisibility());
		}
		// pages 2 to 5 sized their demo icon from their laid-out frame
		for (int page = 1; page < 5; page++)
			assertTrue(wizard.pagerAdapter.getItem(page).getView().findViewById(R.id.D_Button).getLayoutParams().height > 0);

		// From page 5, one Previous click returns to page 4.
		previous.performClick();
		assertEquals(4, wizard.viewPager.getCurrentItem());
		wizard.pagerAdapter.getItem(4).getView().findViewById(R.id.D_Button).performClick();
		assertEquals("This is only a Demo.", ShadowToast.getTextOfLatestToast());
		// This returns to the last page, page 5.
		next.performClick();

		// Reaching the last page has not yet cleared FIRST_TIME; it is either unwritten or still
		// true.
		assertTrue(Preferences.readBoolean(wizard, Preferences.FIRST_TIME, true));
		next.performClick();
		// The default is true, so reading false proves the flag was written by this last click.
		assertFalse(Preferences.readBoolean(wizard, Preferences.FIRST_TIME, true));
		assertTrue(wizard.isFinishing());
	}
}
