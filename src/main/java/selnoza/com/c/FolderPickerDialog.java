/*
 * Shows the subfolders of one folder at a time in a list, with the open folder's path above it.
 * open replaces both the list and the current folder. A tap on an entry opens that subfolder or
 * the parent, and the Select and Cancel buttons call back the hosting activity. The path and type
 * given to newInstance travel in the fragment's arguments, so they survive recreation.
 */
package selnoza.com.c;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.util.Arrays;

import selnoza.com.R;

/**
 * Browses folders from a start path: a tap on a folder opens it, ".." goes up;
 * Select reports the open folder to the hosting activity's DismissListener.
 */
public class FolderPickerDialog extends DialogFragment implements AdapterView.OnItemClickListener, View.OnClickListener {
	File folder;
	TextView pathView;
	ArrayAdapter<String> adapter;

	public static FolderPickerDialog newInstance(String path, int type) {
		FolderPickerDialog dialog = new FolderPickerDialog();
		Bundle args = new Bundle();
		args.putString("path", path);
		args.putInt("type", type);
		dialog.setArguments(args);
		return dialog;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.folder_picker, container, false);
		((TextView) view.findViewById(R.id.folder_title)).setText(getArguments().getInt("type") == 0 ? "Select Video Folder" : "Select Audio Folder");
		pathView = (TextView) view.findViewById(R.id.folder_path);
		adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1);
		ListView list = (ListView) view.findViewById(R.id.folder_list);
		list.setAdapter(adapter);
		list.setOnItemClickListener(this);
		view.findViewById(R.id.folder_select).setOnClickListener(this);
		view.findViewById(R.id.folder_cancel).setOnClickListener(this);
		// Start in the nearest folder of the path that exists
		File dir = new File(getArguments().getString("path"));
		while (!dir.isDirectory() && dir.getParentFile() != null) dir = dir.getParentFile();
		open(dir);
		return view;
	}

	void open(File dir) {
		folder = dir;
		pathView.setText(dir.getPath());
		adapter.clear();
		// Only a root folder has no parent, so ".." is offered everywhere else.
		if (dir.getParentFile() != null) adapter.add("..");
		File[] files = dir.listFiles();
		// An unreadable folder lists as null, so the list then shows only "..".
		if (files == null) return;
		// Sorting is by path, so folders appear in name order; plain files are left out.
		Arrays.sort(files);
		for (File f : files) if (f.isDirectory()) adapter.add(f.getName());
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		String name = adapter.getItem(position);
		open(name.equals("..") ? folder.getParentFile() : new File(folder, name));
	}

	@Override
	public void onClick(View v) {
		// The hosting activity must implement DismissListener, or this cast fails.
		DismissListener listener = (DismissListener) getActivity();
		if (v.getId() == R.id.folder_select) listener.onFolderSelected(folder.getPath());
		else listener.onDismiss();
	}
}
