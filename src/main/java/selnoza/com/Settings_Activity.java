/*
 * Shows the settings screen: a themed list whose row taps go to SettingsItemClickListener. The
 * show methods open option lists and confirmation dialogs, and each attaches a listener object
 * that holds this activity. Choices are read from and written to Preferences. Folder picking runs
 * through FolderPickerDialog, which calls back onFolderSelected and onDismiss, and folderType
 * records which folder is being picked. onCreate must run initViews before applyThemeColor and
 * setupList, since both use the fields it fills.
 */
package selnoza.com;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import selnoza.com.Adapters.DeviceAdapter;
import selnoza.com.Adapters.OptionAdapter;
import selnoza.com.Adapters.SettingsAdapter;
import selnoza.com.dialog.AlertDialogBuilder;
import selnoza.com.dialog.ListDialogBuilder;
import selnoza.com.c.DismissListener;
import selnoza.com.c.FolderPickerDialog;
import selnoza.com.config.Constants;

public class Settings_Activity extends Activity implements DismissListener{

	LinearLayout menuLayout;
	ListView settingsList;
	
	/**
	 * Set to this activity in initViews; every helper below reads it, so none may run before
	 * initViews.
	 */
	Context context;
	Context mainContext;
	private FolderPickerDialog dialog;
	/**
	 * 0 means the video folder and 1 the audio folder. Set by showFolderPicker and read in
	 * onFolderSelected.
	 */
	int folderType=0;//0 for video, 1 for audio
	
	/**
	 * Starts MainActivity with the intent's EXTRA_TEXT set to "FROMPJ", then finishes this
	 * activity so it leaves the back stack.
	 */
	public void go_back(View v){
		Intent intent=new Intent(Settings_Activity.this,MainActivity.class);intent.putExtra(Intent.EXTRA_TEXT, "FROMPJ");
		startActivity(intent);
		finish();
	}
	
	@Override
	public void onFolderSelected(String path) {
		// Paths are stored with a trailing slash, so picking ".../Movies" stores ".../Movies/". A
		// folderType other than 0 or 1 saves nothing, but the picker is still dismissed.
		if(folderType==0){
			selnoza.com.Miscleneous.Preferences.writeString(context, selnoza.com.Miscleneous.Preferences.VIDEO_SAVE_PATH, path+"/");
			Toast.makeText(context, "Videos will be saved at : "+path, Toast.LENGTH_LONG).show();
		}else if(folderType==1){
			selnoza.com.Miscleneous.Preferences.writeString(context, selnoza.com.Miscleneous.Preferences.AUDIO_SAVE_PATH, path+"/");
			Toast.makeText(context, "Audios will be saved at : "+path, Toast.LENGTH_LONG).show();	
		}
		dialog.dismiss();
		
	}


	@Override
	public void onDismiss() {
		// Closes the picker opened by showFolderPicker; dialog is null if no picker has been shown
		// yet.
		dialog.dismiss();
	}
	
	public void showFolderPicker(int type){//type 0 for video, other for audio
		String path;
		// The picker starts at the saved folder, or at the default from Constants when nothing is
		// saved. Any type other than 0 opens the audio folder.
		if(type==0){
			path=selnoza.com.Miscleneous.Preferences.readString(context, selnoza.com.Miscleneous.Preferences.VIDEO_SAVE_PATH, Constants.GLOBAL_DOWNLOAD_FOLDER_VIDEO);
			Toast.makeText(context, "Video are Saved here", Toast.LENGTH_SHORT).show();
		}else{
			path=selnoza.com.Miscleneous.Preferences.readString(context, selnoza.com.Miscleneous.Preferences.AUDIO_SAVE_PATH, Constants.GLOBAL_DOWNLOAD_FOLDER_AUDIO);
			Toast.makeText(context, "Audios are Saved here", Toast.LENGTH_SHORT).show();	
		}

		dialog = FolderPickerDialog.newInstance(path,type);
		dialog.setStyle(DialogFragment.STYLE_NO_FRAME, R.style.Dialog);
		// Stored before the picker is shown, so onFolderSelected knows which preference to write.
		folderType=type;
		dialog.show(getFragmentManager(), null);
	}
	
	@SuppressLint("NewApi") public void show_theme_Choose_Dialog(){
		selnoza.com.Theming.ThemeDialog themeDialog=new selnoza.com.Theming.ThemeDialog(context);
		themeDialog.show("","No", "Ok", "Select Color", R.drawable.theme_icon,true,false);
		// The positive button is wired to a ThemeSelectListener that receives both this activity
		// and the dialog.
		themeDialog.getPositiveButton().setOnClickListener(new ThemeSelectListener(this,themeDialog));
	}
	
	public void showRedirectionDialog(){
		// The options must stay in the order MainWebViewClient.onPageStarted checks: 0 same tab, 1
		// ignore, 2 ask, 3 new tab. The stored I_R_ALLOWED value, default 3, marks the current
		// row.
		final String optionArray[]={"Redirect on Same Page","Disable Redirections","Ask me for Redirection", "Create New Tab"};
		final String descArray[]={"Redirects to webpage on same Tab.","Denies Redirections Automatically.","Ask you whether to redirect or not.","open page by creating a new tab."};
		OptionAdapter adapter=new OptionAdapter(context, optionArray, descArray, selnoza.com.Miscleneous.Preferences.readInt(context, selnoza.com.Miscleneous.Preferences.I_R_ALLOWED, 3));
		ListDialogBuilder listDialogBuilder=new ListDialogBuilder();
		listDialogBuilder.show(context, "Select Option", R.drawable.redirections, adapter, false, false);
		listDialogBuilder.setListener(new RedirectionOptionListener(this,listDialogBuilder));
	}
	
	public void showDownloadModeDialog(){
		AlertDialogBuilder downloadModeBuilder = new AlertDialogBuilder(context);
		// The negative button reads "Set OFF" and the positive "Set ON". SettingsToggleListener
		// receives the presses and holds this activity.
		downloadModeBuilder.show("Setting Download Mode<b> ON/OFF </b> will make this app a Normal Browser</b><br/><br/>Although,The Normal Downloading(i.e like Browser App) is still available.<br/><b>Advantages:</b>" +
				"<br/>1. Faster Web Browsing(As Not Checking for Videos/Audios in background)<br/>2. Better Performance(App runs perfectly smooth)<br/><br/><b>Disadvantages:</b>1. Actually Non," +
				"When You think the Website has Video you want,just turn it on.", "Set OFF", "Set ON", "What is Download Mode?", R.drawable.download_mode, false, 1);
		downloadModeBuilder.setListener(new SettingsToggleListener(this));
		
	}
	
	/**
	 * Writes the flag and confirms it with a toast. A null argument fails when unboxed for the if.
	 */
	public void setDownloadMode(Boolean enable){
		selnoza.com.Miscleneous.Preferences.writeBoolean(context, selnoza.com.Miscleneous.Preferences.DOWNLOAD_MODE, enable);
        if (enable)
            Toast.makeText(context, "Download Mode Turned ON", Toast.LENGTH_SHORT).show();
        else
            Toast.makeText(context, "Download Mode Turned OFF", Toast.LENGTH_SHORT).show();
	}
	
	public void showClearBookmarksDialog(){
		AlertDialogBuilder clearBookmarksBuilder = new AlertDialogBuilder(context);
		// BookmarkClearListener receives the button presses and holds this activity.
		clearBookmarksBuilder.show("<b>Sure to Delete All Bookmarks?</b>", "Cancel", "Yes", "Clear Bookmarks?", R.drawable.about_icon,false);
		clearBookmarksBuilder.setListener(new BookmarkClearListener(this));
		
	}
	
	/**
	 * Type 0 refers to the video folder and any other value to the audio folder. The message shows
	 * the default path the folder would revert to, and DownloadFolderListener gets the same type.
	 */
	public void showResetFolderDialog(final int type){
		AlertDialogBuilder resetFolderBuilder = new AlertDialogBuilder(context);
		if(type==0){
			resetFolderBuilder.show("Sure to Reset Video Folder To : \n"+Constants.GLOBAL_DOWNLOAD_FOLDER_VIDEO, "Cancel", "Reset", "Reset Confirmation?", R.drawable.download_icon,false);
		}else{
			resetFolderBuilder.show("Sure to Reset Audio Folder To : \n"+Constants.GLOBAL_DOWNLOAD_FOLDER_AUDIO, "Cancel", "Reset", "Reset Confirmation?", R.drawable.music_icon,false);
		}
		resetFolderBuilder.setListener(new DownloadFolderListener(this,type));
	}
	
	public void showSwapDialog(){
		final String optionArray[]={"Set Swapping Off","Set Swapping ON"};
		final String descArray[]={"Tabs on Left","Tabs on Right"};
		// The stored SWAP_LAYOUT value, default 0, marks the current row: 0 is off (tabs on left),
		// 1 is on (tabs on right).
		OptionAdapter adapter=new OptionAdapter(context, optionArray, descArray, selnoza.com.Miscleneous.Preferences.readInt(context, selnoza.com.Miscleneous.Preferences.SWAP_LAYOUT, 0));
		ListDialogBuilder listDialogBuilder=new ListDialogBuilder();
		listDialogBuilder.show(context, "Select Option", R.drawable.swap_layout, adapter, false, false);
		listDialogBuilder.setListener(new SwapToggleListener(this,listDialogBuilder));
	}
	
	public void showSoundDialog(){
		final String optionArray[]={"Set Sound ON","Set Sound Off"};
		final String descArray[]={"Notifies with Sound.","Doesn't Notifies wih Sound."};
		// Row 0 is "Set Sound ON", so a NOTIFICATION_SOUND of 0, the default, means sound is on
		// and 1 means off.
		OptionAdapter adapter=new OptionAdapter(context, optionArray, descArray, selnoza.com.Miscleneous.Preferences.readInt(context, selnoza.com.Miscleneous.Preferences.NOTIFICATION_SOUND, 0));
		ListDialogBuilder listDialogBuilder=new ListDialogBuilder();
		listDialogBuilder.show(context, "Select Option", R.drawable.notification_sound, adapter, false, false);
		listDialogBuilder.setListener(new SoundToggleListener(this,listDialogBuilder));
	}
	
	
	
	
	@SuppressLint("NewApi")
	public void applyThemeColor(int themeColor){
		menuLayout.setBackgroundColor(themeColor);
		settingsList.invalidateViews();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(selnoza.com.Miscleneous.ThemeUtils.getThemeColor(context));
        }
	}
	
	public void showDeviceSelection(){
		// Constants.DEVICE_NAMES and userAgents are given to DeviceAdapter together.
		// ToggleOptionListener receives this activity and the dialog.
		DeviceAdapter adapter=new DeviceAdapter(context, Constants.DEVICE_NAMES, userAgents);
		ListDialogBuilder listDialogBuilder=new ListDialogBuilder();
		listDialogBuilder.show(context, "Select Device", R.drawable.device_icon, adapter, false, false);
		listDialogBuilder.disableAutoDismiss();
		listDialogBuilder.setListener(new ToggleOptionListener(this,listDialogBuilder));
	}

    @SuppressLint("NewApi") @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because the framework rejects window features requested
        // after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The status bar can only be colored from Lollipop on; older versions keep the default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(selnoza.com.Miscleneous.ThemeUtils.getThemeColor(this));
        }
        setContentView(R.layout.activity_settings);
        
        //Banner Ad
        selnoza.com.utils.AdHelper.initialize(getApplicationContext());
		View containerView = findViewById(R.id.adView);
		// The banner is loaded into the adView container after AdHelper is initialized with the
		// application context.
		selnoza.com.utils.AdHelper.loadBanner(getApplicationContext(), containerView);
        
        // initViews must come first, since it sets context, menuLayout and settingsList, which the
        // next two calls use.
        initViews();
        applyThemeColor(selnoza.com.Miscleneous.ThemeUtils.getThemeColor(context));
        setupList();
    }

    public void initViews(){
    	mainContext=MainActivity.context;
    	context=this;
    	menuLayout=(LinearLayout)findViewById(R.id.setting_menu_layout);
    	settingsList=(ListView)findViewById(R.id.setting_list);
    }
    
    public void setupList(){
    	SettingsAdapter adapter=new SettingsAdapter(context, Constants.SETTING_NAMES, Constants.SETTING_DETAILS, Constants.SETTING_ICONS);
		settingsList.setAdapter(adapter);
		settingsList.setOnItemClickListener(new SettingsItemClickListener(this));
    }
    
    /**
     * User-agent strings offered by showDeviceSelection, passed to DeviceAdapter alongside
     * Constants.DEVICE_NAMES. Being public and static, they can be read without an instance of
     * this activity.
     */
    public static String[] userAgents={
    		"",
    		"Mozilla/5.0 (iPhone; CPU iPhone OS 8_1 like Mac OS X) AppleWebKit/600.1.4 (KHTML, like Gecko) Version/8.0 Mobile/12B411 Safari/600.1.4",
    		"Opera/9 . 80 ( Android ; Opera Mini/ 7. 5 . 35613 / 37 . 6645; U ; en )Presto /2 . 12 . 423 Version /12 . 16",
    		"Mozilla/5.0 (compatible; MSIE 10.0; Windows Phone 8.0; Trident/6.0; IEMobile/10.0; ARM; Touch; NOKIA; Lumia 920)",
    		"Mozilla/5.0 (Windows NT 6.3; rv:36.0) Gecko/20100101 Firefox/36.0",
    		"Mozilla/5.0 (iPad; CPU OS 6_0 like Mac OS X) AppleWebKit/536.26 (KHTML, like Gecko) Version/6.0 Mobile/10A403 Safari/8536.25",
    		"Mozilla/5.0 (Linux; Android 4.4.2; SM-T530 Build/KOT49H) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/37.0.2062.117 Safari/537.36",
    		"Mozilla/5.0 (iPhone; U; CPU iPhone OS 3_0 like Mac OS X; en-us) AppleWebKit/528.18 (KHTML, like Gecko) Version/4.0 Mobile/7A341 Safari/528.16",
    		"Mozilla/5.0 (Windows NT 6.1) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/41.0.2228.0 Safari/537.36"
    };
    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed and always returns to MainActivity through go_back. Other keys return
		// false without calling Activity.onKeyDown.
		int action = event.getKeyCode();
		switch (action) {
		case KeyEvent.KEYCODE_BACK:{
			go_back(null);
			return true;
		}default:break;
		}
		return false;
	}
    
}
