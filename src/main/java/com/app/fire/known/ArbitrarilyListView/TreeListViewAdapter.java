/*
 * Turns a flat list of annotated beans into an indented, collapsible tree list for a ListView. The
 * constructor reads each bean's annotated fields into a Node by reflection, links every node to
 * its parent by id, and orders all nodes depth-first into mAllNodes, marking shallow levels
 * expanded. mNodes is then derived from mAllNodes by keeping only visible nodes, and it is the
 * list that getCount, getItem and getView read. A row click flips the node's expanded flag,
 * rebuilds mNodes from mAllNodes and refreshes the list, so mAllNodes is the lasting state and
 * mNodes must be rebuilt after any change to expansion.
 */
package com.app.fire.known.ArbitrarilyListView;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * A ListView adapter that shows beans as a tree. Each bean marks its id, parent id and label (and
 * the equipment columns) with the TreeNode* annotations; a bean whose parent id matches no id is a
 * root. Nodes above defaultExpandLevel start expanded. Clicking a row with children opens or
 * closes it, then the click listener (if any) is told.
 */
public abstract class TreeListViewAdapter<T> extends BaseAdapter {

    /**
     * Kept only for subclasses; the adapter itself never reads it.
     */
    protected Context mContext;
    /**
     * Every node in tree order (each parent followed by its subtree).
     */
    protected List<Node> mAllNodes;
    /**
     * The nodes shown: those whose ancestors are all expanded.
     */
    protected List<Node> mNodes;
    /**
     * Optional; when null a click still expands or collapses the row.
     */
    private OnTreeNodeClickListener onTreeNodeClickListener;

    public interface OnTreeNodeClickListener {
        void onClick(Node node, int position);
    }

    /**
     * Can be set at any time, since the click handler reads the field on each click.
     */
    public void setOnTreeNodeClickListener(OnTreeNodeClickListener onTreeNodeClickListener) {
        this.onTreeNodeClickListener = onTreeNodeClickListener;
    }

    public TreeListViewAdapter(ListView mTree, Context context, List<T> datas, int defaultExpandLevel)
            throws IllegalArgumentException, IllegalAccessException {
        mContext = context;
        mAllNodes = sortNodes(convertDatas(datas), defaultExpandLevel);
        mNodes = filterVisible(mAllNodes);
        mTree.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The toggle runs first, so the callback below reads mNodes after it has been
                // rebuilt.
                expandOrCollapse(position);
                if (onTreeNodeClickListener != null) {
                    onTreeNodeClickListener.onClick(mNodes.get(position), position);
                }
            }
        });
    }

    private void expandOrCollapse(int position) {
        Node n = mNodes.get(position);
        // Only nodes for which isLeaf reports false are toggled; clicking a leaf changes nothing
        // and causes no refresh.
        if (!n.isLeaf()) {
            n.isExpand = !n.isExpand;
            // mNodes is rebuilt from the full list rather than edited in place, so hidden
            // descendants reappear with whatever expanded state they kept.
            mNodes = filterVisible(mAllNodes);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return mNodes.size();
    }

    @Override
    public Object getItem(int position) {
        return mNodes.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the row position, so it changes when rows above are expanded or collapsed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Node node = mNodes.get(position);
        convertView = getConvertView(node, position, convertView, parent);
        // Each level is indented 30 px further.
        convertView.setPadding(node.getLevel() * 30, 3, 3, 3);
        return convertView;
    }

    /**
     * Subclasses build or reuse the row view for the node; the returned view must not be null,
     * because getView sets its padding.
     */
    public abstract View getConvertView(Node node, int position, View convertView, ViewGroup parent);

    /**
     * Reads the annotated fields of each bean into a Node.
     */
    private static <T> List<Node> convertDatas(List<T> datas) throws IllegalArgumentException, IllegalAccessException {
        // One Node per bean, in the order of datas; an empty datas gives an empty tree.
        List<Node> nodes = new ArrayList<Node>();
        for (T t : datas) {
            Node node = new Node();
            // getDeclaredFields covers only fields declared on the bean's own class, so annotated
            // fields inherited from a superclass are not read.
            for (Field f : t.getClass().getDeclaredFields()) {
                f.setAccessible(true);
                Object v = f.get(t);
                // Values become strings, so ids of any type compare by text; a null field leaves
                // the matching Node field null.
                String s = v == null ? null : String.valueOf(v);
                // If a field carries more than one of these annotations, only the first in this
                // chain takes effect.
                if (f.getAnnotation(TreeNodeId.class) != null) {
                    node.id = s;
                } else if (f.getAnnotation(TreeNodePid.class) != null) {
                    node.pId = s;
                } else if (f.getAnnotation(TreeNodeLabel.class) != null) {
                    node.name = s;
                } else if (f.getAnnotation(TreeNodeStation.class) != null) {
                    node.station = s;
                } else if (f.getAnnotation(TreeNodeStations.class) != null) {
                    node.stations = s;
                } else if (f.getAnnotation(TreeNodeStationq.class) != null) {
                    node.stationq = s;
                } else if (f.getAnnotation(TreeNodeRemark.class) != null) {
                    node.remark = s;
                } else if (f.getAnnotation(TreeNodeApplication.class) != null) {
                    node.application = s;
                } else if (f.getAnnotation(TreeNodeTechnical.class) != null) {
                    node.technical = s;
                }
            }
            nodes.add(node);
        }
        // Link each node to the node whose id is its parent id.
        for (Node m : nodes) {
            for (Node n : nodes) {
                // A node never becomes its own parent; if several nodes share the wanted id, the
                // earliest in datas wins because of the break.
                if (m != n && m.pId != null && m.pId.equals(n.id)) {
                    m.parent = n;
                    n.children.add(m);
                    break;
                }
            }
        }
        return nodes;
    }

    /**
     * Nodes without a parent (null pId or a pId matching no id) start at level 1, and each root is
     * followed by its whole subtree in children order.
     */
    private static List<Node> sortNodes(List<Node> nodes, int defaultExpandLevel) {
        List<Node> result = new ArrayList<Node>();
        for (Node n : nodes) {
            if (n.parent == null) {
                addNode(result, n, defaultExpandLevel, 1);
            }
        }
        return result;
    }

    private static void addNode(List<Node> result, Node node, int defaultExpandLevel, int currentLevel) {
        result.add(node);
        // With defaultExpandLevel 1 the roots (level 1) start expanded and their children (level
        // 2) do not; with 0 nothing starts expanded.
        if (defaultExpandLevel >= currentLevel) {
            node.isExpand = true;
        }
        for (Node child : node.children) {
            addNode(result, child, defaultExpandLevel, currentLevel + 1);
        }
    }

    /**
     * Walks the full list in order, so visible rows keep the parent-before-subtree order.
     */
    private static List<Node> filterVisible(List<Node> nodes) {
        List<Node> result = new ArrayList<Node>();
        for (Node n : nodes) {
            if (n.isParentExpand()) {
                result.add(n);
            }
        }
        return result;
    }
}
