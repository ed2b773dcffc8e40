/*
 * Row of one label picked for a draft; entityID is the store key, kept apart from the label's own
 * string id.
 */
package com.solvator.basiclib.data.objectbox;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * A label chosen for a blog draft.
 */
@Entity
public class BlogLabelsEntity {
    @Id
    public long entityID;
    public String id;
    public String title;
    public String type;
    public boolean isSelected;
    public boolean isCanNotChange;
    public int ownerId;
    public boolean isShowSettle;
    public boolean isShowClose;
    public boolean isShowArrow;
}
