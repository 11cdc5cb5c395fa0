/*
 * Pairs a list of CleanFileItem entries with one checked flag for the whole group, which starts
 * false; the list is kept by reference and stays null after the no-argument constructor.
 */
package com.ralrobex.phonefast.domain.storage;

import com.ralrobex.phonefast.entity.CleanFileItem;

import java.util.List;

public class FileGroup {

    private boolean isChecked = false;

    private List<CleanFileItem> cleanFileItems;

    public FileGroup(){};

    public FileGroup(List<CleanFileItem> cleanFileItems){
        this.cleanFileItems = cleanFileItems;
    };

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public List<CleanFileItem> getCleanFileItems() {
        return cleanFileItems;
    }

    public void setCleanFileItems(List<CleanFileItem> cleanFileItems) {
        this.cleanFileItems = cleanFileItems;
    }

}
