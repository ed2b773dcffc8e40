package com.solvator.basiclib.data.objectbox;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * A host whose pages get the native bridge.
 */
@Entity
public class HostEntity {
    @Id
    public long id;
    public String host;
}
