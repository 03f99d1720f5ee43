/*
 * Adds ListView-style single or multiple choice tracking to a cursor adapter. It stores checked
 * positions and, when the adapter has stable ids, a map from item id to the position where the
 * item was last seen. setItemChecked updates both, keeps a running count and informs the
 * SelectionListener. After a cursor swap, syncSelectionWithIds uses the id map to move checks to
 * the rows' new positions, or drops rows that are gone. Selection storage is created only by
 * setChoiceMode, or for the id map also by onContentChanged.
 */
package com.orange.cygnus.reading.ui;

import android.content.Context;
import android.database.Cursor;
import android.support.v4.widget.SimpleCursorAdapter;
import android.util.SparseBooleanArray;
import android.widget.ListView;

public class SelectableCursorAdapter extends SimpleCursorAdapter {

    SparseBooleanArray selectedPositions;
    /**
     * Maps item id to the position where the item was last seen; null unless choice mode is on and
     * ids are stable.
     */
    android.util.LongSparseArray<Integer> selectedIds;
    /**
     * Kept up to date step by step in setItemChecked and syncSelectionWithIds, not recounted from
     * the arrays.
     */
    int selectedCount;
    int choiceMode = ListView.CHOICE_MODE_NONE;
    
    private SelectionListener selectionListener;

    public SelectableCursorAdapter(Context context, int layout, Cursor c, String[] from, int[] to, int flags) {
        super(context, layout, c, from, to, flags);
    }

    @Override
    public Cursor swapCursor(Cursor cursor) {
        Cursor oldCursor = super.swapCursor(cursor);
        // Remaps only when ids are stable, because positions alone cannot follow rows into a new
        // cursor.
        if (choiceMode != ListView.CHOICE_MODE_NONE && hasStableIds()) {
            syncSelectionWithIds();
        }
        return oldCursor;
    }
    
	@Override
	protected void onContentChanged() {
		super.onContentChanged();
		
        // Also creates the id map here, for the case where setChoiceMode ran while hasStableIds
        // was still false.
        if (choiceMode != ListView.CHOICE_MODE_NONE && 
        		hasStableIds() &&
        		selectedIds == null) {
            selectedIds = new android.util.LongSparseArray<Integer>();
		}
	}

    public boolean isItemSelectable(int position) {
        return true;
    }

    public boolean isItemChecked(int position) {
        return choiceMode != ListView.CHOICE_MODE_NONE && selectedPositions != null ?
                selectedPositions.get(position) : false;
    }

    public int getSelectedCount() {
        return selectedCount;
    }

    public void setChoiceMode(int mode) {
        choiceMode = mode;

        // Switching back to CHOICE_MODE_NONE keeps the existing arrays and count; they are ignored
        // until choice mode is turned on again.
        if (choiceMode != ListView.CHOICE_MODE_NONE) {
            if (selectedPositions == null) {
                selectedPositions = new SparseBooleanArray();
            }
            if (selectedIds == null && hasStableIds()) {
                selectedIds = new android.util.LongSparseArray<Integer>();
            }
        }
    }

    public void setMultiSelectEnabled(boolean enabled) {
        setChoiceMode(enabled ?
                ListView.CHOICE_MODE_MULTIPLE : 
                ListView.CHOICE_MODE_NONE);
    }

    public boolean isMultiSelectMode() {
        return choiceMode == ListView.CHOICE_MODE_MULTIPLE;
    }

    public SparseBooleanArray getCheckedItemPositions() {
        return choiceMode != ListView.CHOICE_MODE_NONE ? selectedPositions : null;
    }

    public void clearSelection() {
        if (selectedPositions != null) {
            selectedPositions.clear();
        }

        if (selectedIds != null) {
        	selectedIds.clear();
        }
        selectedCount = 0;
    }

    public void setItemChecked(int position, boolean value) {
        if (choiceMode == ListView.CHOICE_MODE_NONE
                || !isItemSelectable(position)) {
            return;
        }

        if (choiceMode == ListView.CHOICE_MODE_MULTIPLE) {
            // SparseBooleanArray.get returns false for a position never stored, so the first check
            // of a row counts as a change.
            boolean oldValue = selectedPositions.get(position);
            selectedPositions.put(position, value);

            if (selectedIds != null && hasStableIds()) {
                if (value) {
                    selectedIds.put(getItemId(position), position);
                } else {                        
                    selectedIds.delete(getItemId(position));
                }
            }

            // The count moves only on a real transition, so checking an already checked row again
            // leaves it unchanged.
            if (oldValue != value) {
            	if (value) {
            		selectedCount++;
            	} else {
            		selectedCount--;
            	}
            }
            
            // The listener is called on every multiple-choice call, even when the value did not
            // change.
            if (selectionListener != null) {
            	final long itemId = getItemId(position);
            	selectionListener.onSelectionChanged(this, position, itemId, value);
            }
        } else {
            final boolean trackIds = selectedIds != null && hasStableIds();                

            // Single choice: checking a row, or unchecking the one that is checked, clears all
            // previous marks first.
            if (value || isItemChecked(position)) {
                selectedPositions.clear();

                if (trackIds) {
                    selectedIds.clear();
                }
            }

            if (value) {
                selectedPositions.put(position, true);
                if (trackIds) {
                    selectedIds.put(getItemId(position), position);
                }

                selectedCount = 1;
            } else if (selectedPositions.size() == 0 || !selectedPositions.valueAt(0)) {
                selectedCount = 0;
            }
        }

        notifyDataSetChanged();
    }
    
    public void setSelectionListener(SelectionListener listener) {
    	this.selectionListener = listener;
    }
    
    void syncSelectionWithIds() {
        selectedPositions.clear();
        
        boolean selectionChanged = false;
        final int maxScan = 20;
        for (int oldPos = 0; oldPos < selectedIds.size(); oldPos++) {
            final long id = selectedIds.keyAt(oldPos);
            final int position = selectedIds.valueAt(oldPos);
            
            final long curId = getItemId(position);
            // Fast path: the item at its recorded position still has the same id.
            if (id == curId) {
                selectedPositions.put(position, true);
                continue;
            }
            
            /* start scan from (position - maxScan) -> (position + maxScan),
             * if it was not found during the scan, then it is removed 
             * from the selected 
             */
            boolean scanned = false;
            // Searches 20 rows on either side of the old position, clipped to the cursor; an item
            // recorded at 5 is looked for in rows 0 to 24.
            for (int scanPos = Math.max(0, position - maxScan), 
                        end = Math.min(position + maxScan, getCount());
                    scanPos < end; scanPos++) {
                final long scanId = getItemId(scanPos);
                if (id != scanId) {
                    continue;
                }
                
                selectedPositions.put(scanPos, true);
                // Updates the id map in place with the row's new position.
                selectedIds.setValueAt(oldPos, scanPos);
                
                scanned = true;
                break;
            }
            
            if (!scanned) {
                selectedIds.delete(id);
                // Stepping the index back makes up for the deletion shifting later entries down,
                // so no entry is skipped.
                oldPos--;
                
                selectedCount--;
                
                selectionChanged = true;
                
                // The listener receives the old position, because the row no longer exists in the
                // new cursor.
                if (choiceMode != ListView.CHOICE_MODE_NONE && selectionListener != null) {
                	selectionListener.onSelectionChanged(this, position, id, false);
                }
            }
        }
        
        if (selectionChanged && selectionListener != null) {
        	
        } 
    }

}
