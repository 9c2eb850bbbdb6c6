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

// Job 11: the setup wizard
@RunWith(RobolectricTestRunner.class)
public class WizardTest {
	@Test
	public void wizardGoesThroughItsPagesAndRemembersItWasSeen() {
		Wizard_Page wizard = Robolectric.buildActivity(Wizard_Page.class).setup().get();
		Button next = wizard.findViewById(R.id.Next_Button);
		View previous = wizard.findViewById(R.id.previous_button);
		for (int page = 1; page < 6; page++) {
			next.performClick();
			assertEquals(page, wizard.viewPager.getCurrentItem());
			assertEquals(View.VISIBLE, wizard.viewPager.getChildAt(page).getVisibility());
			assertEquals(View.GONE, wizard.viewPager.getChildAt(page - 1).getVisibility());
		}
		assertEquals(6, wizard.viewPager.getChildCount());
		assertEquals(View.VISIBLE, previous.getVisibility());

		previous.performClick();
		assertEquals(4, wizard.viewPager.getCurrentItem());
		wizard.viewPager.getChildAt(4).findViewById(R.id.D_Button).performClick();
		assertEquals("This is only a Demo.", ShadowToast.getTextOfLatestToast());

		// a tap on the indicator's first line opens the first page
		View indicator = wizard.findViewById(R.id.linePageIndicator1);
		indicator.layout(0, 0, 600, 40);
		SettingsTest.tap(indicator, 10, 20);
		assertEquals(0, wizard.viewPager.getCurrentItem());
		assertEquals(View.INVISIBLE, previous.getVisibility());

		wizard.viewPager.setCurrentItem(5, true);
		assertTrue(Preferences.readBoolean(wizard, Preferences.FIRST_TIME, true));
		next.performClick();
		assertFalse(Preferences.readBoolean(wizard, Preferences.FIRST_TIME, true));
		assertTrue(wizard.isFinishing());
	}
}
