/*
 * Shows the reading list and switches its action bar between a normal mode (filter spinner, edit
 * and sync buttons) and an edit mode (selection count, select-all box, bottom bar with delete and
 * mark-read). onCreate builds the views, loads the bar animations and starts a full sync through
 * CygReadSyncService. It then reads the external storage state, registers the sync receiver,
 * dismisses leftover dialogs and reattaches a pending delete task. Edit mode is not stored here
 * but read from the list fragment's selection state, and entering it needs both listLoaded and
 * extStorageReady. Row clicks open an article by URL, and long clicks open a context menu whose
 * first item leads to a single-article delete confirmation.
 */
package com.orange.cygnus.reading.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.LoaderManager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.orange.cygnus.reading.AnimRes;
import com.orange.cygnus.reading.ArrayRes;
import com.orange.cygnus.reading.CygReadSyncService;
import com.orange.cygnus.reading.DrawableIds;
import com.orange.cygnus.reading.LayoutIds;
import com.orange.cygnus.reading.ResourceIds;
import com.orange.cygnus.reading.ViewIds;
import com.orange.cygnus.reading.database.ReadingItemObject;
import com.orange.cygnus.reading.sync.SyncNotifier;
import com.orange.cygnus.reading.ui.FilterAdapter;
import com.orange.cygnus.reading.ui.ReadingTaskManager;
import com.orange.cygnus.reading.ui.SelectionListener;
import com.orange.cygnus.reading.ui.fragment.AlertDialogFragment;
import com.orange.cygnus.reading.ui.fragment.ContextMenuDialogFragment;
import com.orange.cygnus.reading.ui.fragment.CursorClickCallback;
import com.orange.cygnus.reading.ui.fragment.CursorLongClickCallback;
import com.orange.cygnus.reading.ui.fragment.DialogButtonListener;
import com.orange.cygnus.reading.ui.fragment.ExtStorageLowAlertDialogFragment;
import com.orange.cygnus.reading.ui.fragment.ExtStorageNotReadyAlertDialogFragment;
import com.orange.cygnus.reading.ui.fragment.ReadingListFragment;
import com.orange.cygnus.reading.ui.object.FilterObject;
import com.orange.cygnus.reading.utils.ActivityStarter;
import com.orange.cygnus.reading.utils.ExternalStorageUtils;

import java.util.List;

public class ReadingListActivity extends FragmentActivity 
								 implements CursorLongClickCallback, CursorClickCallback {
	
	Spinner filterSpinner;
	FilterAdapter filterAdapter;
	private View normalNameView;
	private ImageView editButton;
	private ImageView syncButton;
	TextView deleteButton;
	TextView markReadButton;
	
	private CheckBox selectButton;
	private TextView selectionCountView;
	
	private View normalActionBar;
	private View editActionBar;
	private View bottomBar;
	private View bottomSpacer;
	private Animation bottomInAnim;
	private Animation bottomOutAnim;
	private Animation leftInAnim;
	private Animation centerInAnim;
	private Animation rightInAnim;
	
	/**
	 * Sent as the read-state extra when an article is opened; no method in this class assigns it
	 * after this initial 3.
	 */
	int readState = 3;
	
	/**
	 * While true, updateDeleteButtons returns at once and leaves the delete and mark-read buttons
	 * as they are; this class never sets it.
	 */
	volatile boolean updatingSelection = false;


	/**
	 * Set by initStorageState; while false, row clicks show the not-ready dialog, editing is
	 * refused and no low-storage check runs.
	 */
	boolean extStorageReady = false;

    /**
     * Combined with extStorageReady in updateEditButton; both must be true for the edit button to
     * be enabled.
     */
    boolean listLoaded = false;
	
	private BrowserTaskHolder browserTaskHolder = new BrowserTaskHolder();
	
	/**
	 * Id of a pending delete task in ReadingTaskManager, or -1 for none; it survives recreation
	 * through the saved-instance bundle.
	 */
	int deleteTaskId = -1;
	
	/**
	 * Once true, checkLowStorage returns early, so this instance shows the low-storage dialog at
	 * most once; this class never resets it.
	 */
	boolean lowStorageAlertShown = false;
	AlertDialogFragment lowStorageDialog = null;
	
	LoaderManager.LoaderCallbacks<List<FilterObject>> loaderCallbacks =
			new FilterLoaderCallbacks(this);
	
	private AdapterView.OnItemSelectedListener itemSelectedListener = new FilterSelectListener(this);
	private SyncNotifier.SyncUpdateReceiver syncReceiver = new ReadingListSyncReceiver(this);
	
	private SelectionListener selectionListener = new ReadingListSelectionListener(this);
	private ExternalStorageUtils.ExternalStorageBroadcastReceiver storageReceiver = new ReadingListStorageReceiver(this);
	/**
	 * Created with the activity, so the runnables posted by startSyncAnimation and
	 * stopSyncAnimation run on the thread that built the activity.
	 */
	Handler handler = new Handler();
	
	DialogButtonListener deleteConfirmListener = new ReadingListDeleteConfirmListener(this);


	/**
	 * deleteTaskId is cleared only when the saved id no longer maps to a DeleteItemsTask. A task
	 * that is FINISHED or for which isCancelled() is true keeps its id but gets no dialog.
	 */
	private void restoreDeleteTask(Bundle savedInstanceState) {
		if (savedInstanceState == null) {
			return;
		}
		
		// The key must match the one written in onSaveInstanceState; a missing key yields -1 and
		// nothing is restored.
		deleteTaskId = savedInstanceState.getInt(
				"reading_list.delete_task", -1);
		if (deleteTaskId == -1) {
			return;
		}
		
		ReadingTaskManager mgr = ReadingTaskManager.getInstance();
		if (mgr == null) {
			return;
		}
		
		com.dailystudio.registry.KeyedObject<Integer> task = mgr.get(deleteTaskId);
		if (task == null 
				|| task instanceof DeleteItemsTask == false) {
			deleteTaskId = -1;
			return;
		}
		
		DeleteItemsTask deleteTask = (DeleteItemsTask) task;
		
		if (deleteTask.getStatus() == com.dailystudio.task.TaskStatus.FINISHED
				|| deleteTask.isCancelled()) {
			return;
		}
		
		// The task is attached to this new instance before it is asked to show its progress
		// dialog.
		deleteTask.attachContext(this);
		deleteTask.showProgressDialog();
		
	}

	/**
	 * The dialogs tagged "alert-delete" and "alert-context-menu" can be restored by the fragment
	 * manager after recreation. A restored copy would hold no article URL, because setArticleUrl
	 * keeps it only in a field that is never saved to a bundle.
	 */
	private void dismissAlertDialogs() {
		Fragment f = getSupportFragmentManager().findFragmentByTag("alert-delete");
		com.dailystudio.log.Logger.debug("f = %s", f);
		if (f instanceof AlertDialogFragment) {
			((AlertDialogFragment) f).dismiss();
		}
		
		f = getSupportFragmentManager().findFragmentByTag("alert-context-menu");
		com.dailystudio.log.Logger.debug("f = %s", f);
		if (f instanceof AlertDialogFragment) {
			((AlertDialogFragment) f).dismiss();
		}
	}
	
	/**
	 * The ready flag is read first, because checkLowStorage and updateEditButton both depend on
	 * it; onCreate and onNewIntent both call this.
	 */
	private void initStorageState() {
		extStorageReady = ExternalStorageUtils.isExternalStorageWritable();
		
		checkLowStorage();
		
		updateEditButton();
		
		ExternalStorageUtils.registerStorageReceiver(this, storageReceiver);
	}

	/**
	 * Each view is looked up and null-checked on its own, so a layout without some of them still
	 * works. The filter list starts from the adapter's default filters, and loader 8192 then
	 * delivers further FilterObjects through loaderCallbacks. The edit button starts disabled and
	 * is enabled later by updateEditButton.
	 */
	private void initViews() {
		filterSpinner = (Spinner) findViewById(ViewIds.actbar_filter);
		if (filterSpinner != null) {
			filterAdapter = new FilterAdapter(this);
			filterAdapter.loadDefaultFilters();
			
			filterSpinner.setAdapter(filterAdapter);
			filterSpinner.setOnItemSelectedListener(itemSelectedListener);
			
			getSupportLoaderManager().initLoader(8192, 
					null, 
					loaderCallbacks);
		}
		
		editButton = (ImageView) findViewById(ViewIds.actbar_edit_button);
		if (editButton != null) {
		    editButton.setEnabled(false);

            editButton.setOnClickListener(new ReadingListEditClickListener(this));
		}
		syncButton = (ImageView) findViewById(ViewIds.actbar_sync_button);
		if (syncButton != null) {
            syncButton.setOnClickListener(new ReadingListSyncClickListener(this));
		}
		
		selectButton = (CheckBox) findViewById(ViewIds.actbar_select_button);
		if (selectButton != null) {
			selectButton.setOnCheckedChangeListener(new ReadingListSelectAllListener(this));
	        selectButton.setOnClickListener(new NoopClickListener(this));
		}
		
		deleteButton = (TextView) findViewById(ViewIds.actbar_delete_button);
		if (deleteButton != null) {
			deleteButton.setOnClickListener(new DeleteArticlesClickListener(this));
		}
		
		markReadButton = (TextView) findViewById(ViewIds.actbar_mark_read_button);
		if (markReadButton != null) {
			markReadButton.setOnClickListener(new ReadingListMarkReadClickListener(this));
		}

		selectionCountView = (TextView) findViewById(ViewIds.actbar_selection_count);
		updateSelectedCountText();
		
		normalActionBar = findViewById(ViewIds.rlist_action_bar_layout_normal);
		editActionBar = findViewById(ViewIds.rlist_action_bar_layout_edit);
		bottomBar = findViewById(ViewIds.rlist_action_bar_layout_bottom);
		bottomSpacer = findViewById(ViewIds.rlist_action_bar_layout_bottom_spacer);
		
		normalNameView = findViewById(ViewIds.actbar_rlist_normal_name);
		
		updateDeleteButtons();
	}
	
	private int getSelectedCount() {
		int count = 0;
		ReadingListFragment readingListFragment = 
				getListFragment();
		if (readingListFragment != null) {
			count = readingListFragment.getSelectedCount();
		}
		
		return count; 
	}
	
	/**
	 * Builds the label by inserting a space and then the count at index 0 of the suffix string.
	 * For example, a count of 4 and the suffix "selected" give "4 selected".
	 */
	final void updateSelectedCountText() {
		if (selectionCountView != null) {
			String suffix = 
					getString(ResourceIds.actbar_selected_count_suffix);
			
			if (suffix != null) {
				int count = getSelectedCount();
				
				StringBuilder builder = 
						new StringBuilder(suffix);
				builder.insert(0, ' ');
				builder.insert(0, count);
				
				selectionCountView.setText(builder.toString());
			}
		}
	}

	/**
	 * Both buttons are enabled exactly when the list fragment reports a nonzero selection; with no
	 * fragment the count is 0 and they are disabled.
	 */
	final void updateDeleteButtons() {
		if (updatingSelection) {
			return;
		}
		
		boolean needEnable = false;
		int selected = getSelectedCount();
		if (selected != 0) {
			needEnable = true;
		}
		
		if (deleteButton != null) {
			deleteButton.setEnabled(needEnable);
		}
		
		if (markReadButton != null) {
			markReadButton.setEnabled(needEnable);
		}
	}

	/**
	 * An explicit intent to CygReadSyncService that carries the sync action and the
	 * "full-sync-with-check" sync name.
	 */
	final void startFullSync() {
		Intent i = new Intent("com.orange.cygnus.reading.ACTION_SYNC");
		i.setClass(getApplicationContext(), CygReadSyncService.class);
		
		i.putExtra("com.orange.cygnus.reading.EXTRA_SYNC_NAME", 
				"full-sync-with-check");
		
		startService(i);
	}
	
	/**
	 * Disables editing as soon as either the list or the storage becomes unavailable, and also
	 * leaves an edit session that is already running.
	 */
	final void updateEditButton() {
		if (editButton != null) {
			editButton.setEnabled(listLoaded && extStorageReady);
		}
		
		if (isEditing() && (listLoaded == false ||
						   extStorageReady == false)) {
			exitEditMode();
		}
	}

	/**
	 * Returns null when no fragment is attached to rlist_fragment; every caller checks for that.
	 */
	final ReadingListFragment getListFragment() {
		return (ReadingListFragment) getSupportFragmentManager()
				.findFragmentById(ViewIds.rlist_fragment);
	}
	
	/**
	 * The normal bar is made INVISIBLE rather than GONE, so it keeps its space under the edit bar.
	 * The select-all box is unchecked before selection starts. Once the fragment has the selection
	 * listener and startSelection has been called, isEditing returns true.
	 */
	final void enterEditMode() {
		if (normalActionBar != null) {
			normalActionBar.setVisibility(View.INVISIBLE);
		}
		if (editActionBar != null) {
			editActionBar.setVisibility(View.VISIBLE);
			
			if (selectionCountView != null) {
				selectionCountView.startAnimation(leftInAnim);
			}
			
			if (selectButton != null) {
				selectButton.setChecked(false);
				selectButton.startAnimation(rightInAnim);
			}
		}		
		if (bottomBar != null) {
			bottomBar.setVisibility(View.VISIBLE);
			
			if (bottomInAnim != null) {
				bottomBar.startAnimation(bottomInAnim);
			}
		}
		if (bottomSpacer != null) {
			bottomSpacer.setVisibility(View.VISIBLE);
		}
		
		ReadingListFragment readingListFragment = 
				getListFragment();
		if (readingListFragment != null) {
			readingListFragment.setItemListener(selectionListener);
			readingListFragment.startSelection();
		}
	}
	
	/**
	 * This reverses enterEditMode. The bottom bar's out animation is started before the bar is set
	 * to GONE. The fragment loses its item listener and stops selecting, which makes isEditing
	 * false. The select-all box is unchecked after selection has stopped.
	 */
	final void exitEditMode() {
		if (normalActionBar != null) {
			normalActionBar.setVisibility(View.VISIBLE);
			
			if (normalNameView != null) {
				normalNameView.startAnimation(leftInAnim);
			}
			if (filterSpinner != null) {
				filterSpinner.startAnimation(centerInAnim);
			}
			if (editButton != null) {
				editButton.startAnimation(rightInAnim);
			}
		}
		if (editActionBar != null) {
			editActionBar.setVisibility(View.INVISIBLE);
		}
		if (bottomBar != null) {
			if (bottomOutAnim != null) {
				bottomBar.startAnimation(bottomOutAnim);
			}
			
			bottomBar.setVisibility(View.GONE);
		}
		if (bottomSpacer != null) {
			bottomSpacer.setVisibility(View.GONE);
		}
		
		ReadingListFragment readingListFragment = 
				getListFragment();
		if (readingListFragment != null) {
			readingListFragment.setItemListener(null);
			readingListFragment.stopSelection();
		}
		
		if (selectButton != null) {
			selectButton.setChecked(false);
		}
	}
	
	/**
	 * Edit mode is derived from the fragment alone, so it is false whenever the fragment is
	 * missing.
	 */
	final boolean isEditing() {
		ReadingListFragment readingListFragment = 
				getListFragment();
		if (readingListFragment == null 
				|| readingListFragment.isSelecting() == false) {
			return false;
		}
		
		return true;
	}
	
	private void showExtStorageNotReadyDialog() {
		AlertDialogFragment alertFragment = 
				new ExtStorageNotReadyAlertDialogFragment();
		try {
			alertFragment.show(
						getSupportFragmentManager(), "alert-ext-not-ready");
		} catch (IllegalStateException e) {
			com.dailystudio.log.Logger.warn("show dialog failure: %s", e.toString());
		}
	}
	
	/**
	 * Warns only when storage is writable and no warning has been shown yet, at 3 MB or less.
	 */
	final void checkLowStorage() {
		com.dailystudio.log.Logger.debug("mExtStorageReady = %s, mLowExtAlertShown = %s", extStorageReady, lowStorageAlertShown);
		if (extStorageReady == false
				|| lowStorageAlertShown == true) {
			return;
		}
		
		long available = ExternalStorageUtils.getExternalStorageAvailableSize();
		com.dailystudio.log.Logger.debug("available = %.2f MB (LOW = %.2f MB)",
				available / 1048576.0F, 
				3.0F);
		
		/* warn when 3 MB or less are left */
		if (available <= 3145728L) {
			lowStorageDialog = 
					new ExtStorageLowAlertDialogFragment(); 
			
			lowStorageDialog.setListener(new LowStorageDialogListener(this));
			try {
				lowStorageDialog.show(
						getSupportFragmentManager(), "alert-ext-low");
			} catch (IllegalStateException e) {
				com.dailystudio.log.Logger.warn("show dialog failure: %s", e.toString());
			}
			
			// The flag is set even when show throws, so a failed show is not retried by later
			// calls.
			lowStorageAlertShown = true;
		}
	}

    /**
     * The button shows the sync icon and stops taking clicks while a sync runs; if that drawable
     * is an AnimationDrawable, its start is posted to the handler.
     */
    final void startSyncAnimation() {
        if (syncButton != null) {
            syncButton.setImageResource(DrawableIds.ic_popup_sync);
            syncButton.setClickable(false);

            Drawable d = syncButton.getDrawable();
            if (d instanceof AnimationDrawable) {
                handler.post(new AnimationStartRunnable(this, (AnimationDrawable) d));
            }
        }

    }

    /**
     * The drawable is read before the image is replaced, so the posted stop targets the animated
     * sync drawable. Clicks are allowed again afterwards.
     */
    final void stopSyncAnimation() {
        if (syncButton != null) {

            Drawable d = syncButton.getDrawable();
            if (d instanceof AnimationDrawable) {
                handler.post(new AnimationStopRunnable(this, (AnimationDrawable) d));
            }

            syncButton.setImageResource(DrawableIds.ic_menu_refresh);
            syncButton.setClickable(true);
        }
    }

	/**
	 * The storage check comes first, so the not-ready dialog appears even for a null cursor. A row
	 * without a URL is ignored.
	 */
	@Override
	public void onCursorClicked(Cursor cursor) {
		if (extStorageReady == false) {
			showExtStorageNotReadyDialog();
			
			return;
		}
		
		if (cursor == null) {
			return;
		}
		
		ReadingItemObject item = new ReadingItemObject(this);
		item.fromCursor(cursor);

		String url = item.getUrl();
		
		if (url == null) {
			return;
		} 
		
		Intent i = new Intent("com.orange.cygnus.reading.ACTION_VIEW_ARTICLES");
		i.putExtra("com.orange.cygnus.reading.EXTRA_READ_STATE", readState);
		i.putExtra("com.orange.cygnus.reading.EXTRA_SEARCH_URL", url);
		
		ActivityStarter.startActivitySafely(this, i);
	}

	@Override
	public void onCursorLongClicked(Cursor cursor) {
		/*
		 * When the read list is in editing, it's not allowed to
		 * pop up the context menu.
		 */
		if (isEditing()) {
			return;
		}
		
		if (extStorageReady == false) {
			showExtStorageNotReadyDialog();
			
			return;
		}
		
		if (cursor == null) {
			return;
		}
		
		ReadingItemObject item = new ReadingItemObject(this);
		item.fromCursor(cursor);
		
		com.dailystudio.log.Logger.debug("item = %s", item);
		
		ReadingListContextMenuDialogFragment alertFragment = 
				new ReadingListContextMenuDialogFragment();
		try {
			alertFragment.setArticleUrl(item.getUrl());
			alertFragment.show(
						getSupportFragmentManager(), "alert-context-menu");
		} catch (IllegalStateException e) {
			com.dailystudio.log.Logger.warn("show dialog failure: %s", e.toString());
		}
	}

	@Override
	public void onBackPressed() {
		// In edit mode, Back only leaves edit mode. Otherwise the shared low-storage alert state
		// is reset, the activity is finished by super, and the task recorded by browserTaskHolder
		// is brought to the front.
		if (isEditing()) {
			exitEditMode();
		} else {
			ExtStorageLowAlertDialogFragment.resetAlertShown();
			
			super.onBackPressed();
		
			browserTaskHolder.bringTaskToFront(this);
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The browser task id is read from the launching intent before anything else, so
		// onBackPressed can return to that task later.
		browserTaskHolder.readTaskId(getIntent());
		
		setContentView(LayoutIds.activity_reading_list);
		
		initViews();
		
		bottomInAnim = AnimationUtils.loadAnimation(this, AnimRes.actbar_bottom_in);
		bottomOutAnim = AnimationUtils.loadAnimation(this, AnimRes.actbar_bottom_out);

		leftInAnim = AnimationUtils.loadAnimation(this, AnimRes.actbar_left_in);
		centerInAnim = AnimationUtils.loadAnimation(this, AnimRes.actbar_center_in);
		rightInAnim = AnimationUtils.loadAnimation(this, AnimRes.actbar_right_in);

        startFullSync();

		initStorageState();
		
		SyncNotifier.registerReceiver(this, syncReceiver);
		
		// This runs after super.onCreate has restored fragments, so any restored delete or
		// context-menu dialog is removed.
		dismissAlertDialogs();
		
		// The delete task is restored last, once the views and receivers are in place.
		restoreDeleteTask(savedInstanceState);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		ExternalStorageUtils.unregisterStorageReceiver(this, storageReceiver);
		
		SyncNotifier.unregisterReceiver(this, syncReceiver);
		
		// Only the pending delete task's progress dialog is dismissed, not the task itself.
		// Returning early here when the manager or task is missing also skips exitEditMode below.
		if (deleteTaskId != -1) {
			ReadingTaskManager mgr = ReadingTaskManager.getInstance();
			if (mgr == null) {
				return;
			}
			
			com.dailystudio.registry.KeyedObject<Integer> task = mgr.get(deleteTaskId);
			if (task == null 
					|| task instanceof DeleteItemsTask == false) {
				return;
			}
			
			DeleteItemsTask deleteTask = (DeleteItemsTask) task;
			deleteTask.dismissProgressDialog();
		}

        exitEditMode();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		
		// A reused instance reads the new browser task id, rechecks storage and registers its
		// receivers again.
		browserTaskHolder.readTaskId(intent);
		
		initStorageState();
		
		SyncNotifier.registerReceiver(this, syncReceiver);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		
		if (outState == null) {
			return;
		}
		
		// Nothing is written when no delete is pending; restoreDeleteTask then reads the -1
		// default.
		if (deleteTaskId != -1) {
			outState.putInt(
					"reading_list.delete_task", 
					deleteTaskId);
		}
	}

	/**
	 * Confirmation dialog built from the multi-item delete strings with confirm and cancel labels;
	 * both click hooks are empty.
	 */
	public static class DeleteArticlesAlertDialogFragment extends AlertDialogFragment {

		@Override
		protected CharSequence getPositiveText() {
			return getString(ResourceIds.dialog_button_confirm);
		}

		@Override
		protected CharSequence getNegativeText() {
			return getString(ResourceIds.dialog_button_cancel);
		}

		@Override
		protected CharSequence getTitleText() {
			return getString(ResourceIds.dialog_alert_title_delete_items);
		}

		@Override
		protected CharSequence getMessageText() {
			return getString(ResourceIds.dialog_alert_message_delete_items);
		}

		@Override
		protected View getCustomView() {
			return null;
		}

		@Override
		protected void onPositiveClick(DialogInterface dialog, int which) {
		}

		@Override
		protected void onNegativeClick(DialogInterface dialog, int which) {
		}
	
	}

	public static class DeleteSingleArticleAlertDialogFragment extends AlertDialogFragment {
	
		private String articleUrl = null;
	
		@Override
		protected CharSequence getPositiveText() {
			return getString(ResourceIds.dialog_button_confirm);
		}

		@Override
		protected CharSequence getNegativeText() {
			return getString(ResourceIds.dialog_button_cancel);
		}

		@Override
		protected CharSequence getTitleText() {
			return getString(ResourceIds.dialog_alert_title_delete_item);
		}

		@Override
		protected CharSequence getMessageText() {
			return getString(ResourceIds.dialog_alert_message_delete_item);
		}

		@Override
		protected View getCustomView() {
			return null;
		}

		/**
		 * Runs a DeleteUrlTask for the stored article URL; a null URL means no task is started.
		 */
		@Override
		protected void onPositiveClick(DialogInterface dialog, int which) {
			if (articleUrl != null) {
				DeleteUrlTask task = 
						new DeleteUrlTask(getActivity());
				task.execute(new String[] { articleUrl });
			}
		}

		public void setArticleUrl(String articleUrl) {
			this.articleUrl = articleUrl;
		}
	
		@Override
		protected void onNegativeClick(DialogInterface dialog, int which) {
		}
	
	}

	/**
	 * Context menu for one list row, with items read from the context_menu_reading_list array.
	 * Only position 0 has an action: it opens the single-article delete confirmation tagged
	 * "alert-delete", the tag that dismissAlertDialogs looks for. getItems returns null when no
	 * resources are available.
	 */
	public static class ReadingListContextMenuDialogFragment 
							extends ContextMenuDialogFragment {
	
		private String articleUrl = null;

		@Override
		protected CharSequence getMessageText() {
			return null;
		}

		@Override
		protected String[] getItems() {
			Resources res = getResources();
			if (res == null) {
				return null;
			}
		
			return res.getStringArray(ArrayRes.context_menu_reading_list);
		}

		@Override
		protected void onItemSelected(int which, String item) {
			com.dailystudio.log.Logger.debug("position = %d, item = %s", which, item);
		
			switch (which) {
			case 0:
				if (articleUrl != null) {
					DeleteSingleArticleAlertDialogFragment alertFragment = 
							new DeleteSingleArticleAlertDialogFragment();
					try {
						alertFragment.setArticleUrl(articleUrl);
						alertFragment.show(
								getActivity().getSupportFragmentManager(), "alert-delete");
					} catch (IllegalStateException e) {
						com.dailystudio.log.Logger.warn("show dialog failure: %s", e.toString());
					}
				}
				break;
			}
		
		}
	
		public void setArticleUrl(String articleUrl) {
			this.articleUrl = articleUrl;
		}

	}

}
