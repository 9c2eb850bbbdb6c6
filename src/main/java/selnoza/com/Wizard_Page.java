/*
 * Runs the first-launch tutorial: six fragment pages in a ViewPager with a line indicator, moved
 * with the next and previous button handlers. Stepping past the last page writes FIRST_TIME as
 * false through Preferences and closes the activity. Page-change events go to WizardPageListener
 * through the indicator. The two demo handlers only show a toast.
 */
package selnoza.com;

import android.animation.ArgbEvaluator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import java.util.ArrayList;

import selnoza.com.Adapters.LinePageIndicator;
import selnoza.com.Adapters.TutorialPagerAdapter;
import selnoza.com.Miscleneous.Preferences;
import selnoza.com.wizard.WizardPage1Fragment;
import selnoza.com.wizard.WizardPage2Fragment;
import selnoza.com.wizard.WizardPage3Fragment;
import selnoza.com.wizard.WizardPage4Fragment;
import selnoza.com.wizard.WizardPage5Fragment;
import selnoza.com.wizard.WizardPage6Fragment;

public class Wizard_Page extends FragmentActivity{

	TutorialPagerAdapter pagerAdapter;
	
	ViewPager viewPager;
	Button nextButton;
	ImageView previousButton;
	LinePageIndicator pageIndicator;
	
	/**
	 * Static and set in onCreate; holds the application context, used for toasts and the
	 * FIRST_TIME write.
	 */
	public static Context appContext;

	ArgbEvaluator colorEvaluator;
    Integer[] pageColors =  {
    		Color.parseColor("#0c9afe"),
    		Color.parseColor("#44a04e"),
   		 	Color.parseColor("#c3731d"),
   		 	Color.parseColor("#9332d1"),
   		 	Color.parseColor("#0885f4")
   		 	};
    SharedPreferences preferences;

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, as the framework rejects window features requested
		// after content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // From Lollipop on, the status bar takes the saved theme color.
            getWindow().setStatusBarColor(selnoza.com.Miscleneous.ThemeUtils.getThemeColor(this));
        }
		setContentView(R.layout.activity_wizard__page);
		
		appContext=getApplicationContext();
		colorEvaluator = new ArgbEvaluator();

		// The order pages are added is the page order. next_Tut treats the index after the last
		// page as the end of the tutorial.
		ArrayList<Fragment> fragments = new ArrayList<Fragment>();
		fragments.add(Fragment.instantiate(this, WizardPage1Fragment.class.getName()));
		fragments.add(Fragment.instantiate(this, WizardPage2Fragment.class.getName()));
		fragments.add(Fragment.instantiate(this, WizardPage3Fragment.class.getName()));
		fragments.add(Fragment.instantiate(this, WizardPage4Fragment.class.getName()));
		fragments.add(Fragment.instantiate(this, WizardPage5Fragment.class.getName()));
		fragments.add(Fragment.instantiate(this, WizardPage6Fragment.class.getName()));
		
		preferences=getSharedPreferences("APP_SETTINGS", Context.MODE_PRIVATE);

		pagerAdapter  = new TutorialPagerAdapter(super.getSupportFragmentManager(), fragments);

		nextButton=(Button)findViewById(R.id.Next_Button);
		previousButton=(ImageView) findViewById(R.id.previous_button);
		
		viewPager=(ViewPager)findViewById(R.id.content_View_Pager);
		viewPager.setAdapter(pagerAdapter);
		
		pageIndicator=(LinePageIndicator)findViewById(R.id.linePageIndicator1);
		// setViewPager links the indicator to the pager first. WizardPageListener is then
		// registered on the indicator, not on the pager.
		pageIndicator.setViewPager(viewPager);
		// Keeps up to three pages on each side of the current one alive, so with six pages most
		// fragments stay in memory while swiping.
		viewPager.setOffscreenPageLimit(3);
		
		pageIndicator.setOnPageChangeListener(new WizardPageListener(this));

	}
	

	public void next_Tut(View v){
		// On index 4 of 6, next moves to 5. On index 5, pageCount is 6, equal to getCount(), so
		// the tutorial is marked done and the activity finishes.
		int pageCount=viewPager.getCurrentItem()+1;
		if(pageCount<pagerAdapter.getCount())
			viewPager.setCurrentItem(pageCount,true);
		else if(pageCount==pagerAdapter.getCount()){
			Preferences.writeBoolean(appContext, Preferences.FIRST_TIME,false);
			finish();
		}
	}
	
	public void prev_Tut(View v){
		// On the first page pageCount is -1, so nothing happens.
		int pageCount=viewPager.getCurrentItem()-1;
		if(pageCount>-1)
			viewPager.setCurrentItem(pageCount,true);
	}
	

	/**
	 * Stands in for a real download on a tutorial page and only shows a toast.
	 */
	public void Download_Video(View v){
		Toast.makeText(appContext, "This is only a Demo.", Toast.LENGTH_SHORT).show();
	}
	
	public void click_demo(View v){
		Toast.makeText(appContext, "This is only a Demo.", Toast.LENGTH_SHORT).show();
	}
	
	/**
	 * Both onCreateView overrides just delegate to the superclass.
	 */
	@Override
	public View onCreateView(String name, Context context, AttributeSet attrs) {
		return super.onCreateView(name, context, attrs);
	}
	@Override
	public View onCreateView(View view, String name, Context context,AttributeSet attrs) {
		return super.onCreateView(view, name, context, attrs);
	}

	
	
}
