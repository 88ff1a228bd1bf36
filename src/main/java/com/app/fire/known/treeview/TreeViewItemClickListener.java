package com.app.fire.known.treeview;

import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

/**
 * Opens or closes a department row. Opening inserts its children (rows of elementsData whose
 * parendId is its id) right below it; closing removes every row below it of a deeper level and
 * closes those too. Person rows do nothing.
 */
public class TreeViewItemClickListener implements AdapterView.OnItemClickListener {

    private TreeViewAdapter treeViewAdapter;

    public TreeViewItemClickListener(TreeViewAdapter treeViewAdapter) {
        this.treeViewAdapter = treeViewAdapter;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Element element = treeViewAdapter.getItem(position);
        ArrayList<Element> elements = treeViewAdapter.getElements();
        ArrayList<Element> elementsData = treeViewAdapter.getElementsData();
        if (!element.isHasChildren()) {
            return;
        }
        if (element.isExpanded()) {
            element.setExpanded(false);
            while (position + 1 < elements.size() && elements.get(position + 1).getLevel() > element.getLevel()) {
                elements.remove(position + 1).setExpanded(false);
            }
        } else {
            element.setExpanded(true);
            int i = 1;
            for (Element e : elementsData) {
                if (element.getId().equals(e.getParendId())) {
                    e.setExpanded(false);
                    elements.add(position + i, e);
                    i++;
                }
            }
        }
        treeViewAdapter.notifyDataSetChanged();
    }
}
