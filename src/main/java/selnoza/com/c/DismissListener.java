package selnoza.com.c;

/** The activity hosting a FolderPickerDialog hears the choice through this. */
public interface DismissListener {
	void onFolderSelected(String path);

	void onDismiss();
}
