/*
 * Leaf node of the history tree that holds one titled value and its position. getChildNode always
 * returns null, so the node has no children to expand.
 */
package com.solvator.basiclib.data.viewmodel;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

public class HistorySecondNodeModel extends BaseNode {
    @Override
    public List<BaseNode> getChildNode() {
        return null;
    }

    private int position;
    private String title;
    private String value;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * The no-argument form leaves title and value null and position 0, so the setters have to fill
     * them before the node is shown.
     */
    public HistorySecondNodeModel() {
    }

    /** One detail cell: its title, its value and its place (0 to 7) in the two-column grid. */
    public HistorySecondNodeModel(String title, String value, int position) {
        this.title = title;
        this.value = value;
        this.position = position;
    }
}
