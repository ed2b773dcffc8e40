package com.solvator.basiclib.data.objectbox;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * A request a web page wants made before it opens.
 */
@Entity
public class RequestUrlEntity {
    @Id
    public long id;
    public String name;
    public String url;
}
